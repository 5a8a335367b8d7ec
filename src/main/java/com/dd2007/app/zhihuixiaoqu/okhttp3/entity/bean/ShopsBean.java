package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean;

import java.util.List;

public class ShopsBean {
    private boolean state;
    private String msg;
    private int pageNum;
    private int pageCount;
    private List<ShopItem> data;

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageCount() {
        return pageCount;
    }

    public List<ShopItem> getData() {
        return data;
    }
}
