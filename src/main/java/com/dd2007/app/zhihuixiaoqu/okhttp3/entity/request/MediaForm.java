package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.request;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class MediaForm {
    private String title;
    private String content;
    private List<LocalMedia> pictures;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<LocalMedia> getPictures() {
        return pictures;
    }

    public void setPictures(List<LocalMedia> pictures) {
        this.pictures = pictures;
    }
}
