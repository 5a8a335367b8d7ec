package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody;

import com.dd2007.app.zhihuixiaoqu.base.JsonUtil;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.AreaDataBean;

import java.util.List;

public class GetAreaDataResponse extends JsonUtil {
    private boolean state;
    private String msg;
    private List<AreaDataBean> data;

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public List<AreaDataBean> getData() {
        return data;
    }
}
