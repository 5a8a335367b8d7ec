package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody;

import java.io.Serializable;
import java.util.HashMap;

public class MapBean implements Serializable {
    private HashMap<String, String> baseHashMap = new HashMap<>();
    private HashMap<String, String> map;
    private String URL;

    public HashMap<String, String> getBaseHashMap() {
        return baseHashMap;
    }

    public HashMap<String, String> getMap() {
        return map;
    }

    public void setMap(HashMap<String, String> map) {
        this.map = map;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }
}
