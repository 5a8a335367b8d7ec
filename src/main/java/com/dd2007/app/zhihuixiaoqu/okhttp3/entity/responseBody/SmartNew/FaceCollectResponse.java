package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew;

import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.FaceCollectHomeBean;

import java.io.Serializable;
import java.util.List;

public class FaceCollectResponse {
    private boolean state;
    private String msg;
    private DataBean data;

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<FaceCollectHomeBean> map0;
        private List<FaceCollectHomeBean> map1;

        public List<FaceCollectHomeBean> getMap0() {
            return map0;
        }

        public List<FaceCollectHomeBean> getMap1() {
            return map1;
        }
    }
}
