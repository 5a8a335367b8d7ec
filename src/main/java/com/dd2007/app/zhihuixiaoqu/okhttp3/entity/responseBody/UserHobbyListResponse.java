package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody;

import com.dd2007.app.zhihuixiaoqu.base.JsonUtil;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserHobbyBean;

import java.util.List;

public class UserHobbyListResponse extends JsonUtil {
    private boolean state;
    private String msg;
    private List<UserHobbyBean> data;

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public List<UserHobbyBean> getData() {
        return data;
    }
}
