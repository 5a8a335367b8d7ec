package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean;

import java.util.List;

public class ShopCategoryBean {
    private boolean state;
    private String msg;
    private List<DataBean> data;

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String category_id;
        private String category_name;
        private String imagePath;

        public String getCategory_id() {
            return category_id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public String getImagePath() {
            return imagePath;
        }
    }
}
