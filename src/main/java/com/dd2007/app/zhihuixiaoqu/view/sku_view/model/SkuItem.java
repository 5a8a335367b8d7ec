package com.dd2007.app.zhihuixiaoqu.view.sku_view.model;

import java.io.Serializable;

/**
 * One attribute of a sku: the spec group name as key and the chosen value, for example
 * key "颜色" with value "红色".
 */
public class SkuItem implements Serializable {

    private String key;
    private String value;

    public SkuItem() {
    }

    public SkuItem(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
