package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody;

import com.dd2007.app.zhihuixiaoqu.base.JsonUtil;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserHobbyBean;

public class UserHobbyInfoResponse extends JsonUtil {
    private boolean state;
    private String msg;
    private UserHobbyBean data;

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public UserHobbyBean getData() {
        return data;
    }
}
