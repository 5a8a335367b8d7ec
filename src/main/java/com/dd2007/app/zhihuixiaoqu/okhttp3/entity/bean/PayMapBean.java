package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * The pay request handed to the cashier: the order URL and the form it posts.
 */
public class PayMapBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String url;
    private Map<String, String> map;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Map<String, String> getMap() {
        return map;
    }

    public void setMap(Map<String, String> map) {
        this.map = map;
    }
}
