package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody;

import java.io.Serializable;
import java.util.List;

public class MenuDialogBean implements Serializable {
    private List<MenuDialogBeanData> list;

    public List<MenuDialogBeanData> getList() {
        return list;
    }

    public void setList(List<MenuDialogBeanData> list) {
        this.list = list;
    }

    public static class MenuDialogBeanData implements Serializable {
        private String content;
        private String tag;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }
}
