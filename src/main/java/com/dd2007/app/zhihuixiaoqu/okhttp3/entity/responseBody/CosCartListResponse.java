package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody;

import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.CosOrderInfoBean;

import java.util.List;

public class CosCartListResponse {
    private boolean state;
    private String msg;
    private List<CosOrderInfoBean> data;

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public List<CosOrderInfoBean> getData() {
        return data;
    }
}
