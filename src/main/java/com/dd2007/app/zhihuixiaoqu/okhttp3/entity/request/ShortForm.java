package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.request;

import java.io.Serializable;

public class ShortForm implements Serializable {
    private static final long serialVersionUID = 1L;

    private String code;
    private String title;
    private String content;
    private String image;
    private String url;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
