package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody;

import com.dd2007.app.zhihuixiaoqu.base.JsonUtil;

import java.io.Serializable;
import java.util.List;

public class UserAddressResponse extends JsonUtil {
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

    public static class DataBean implements Serializable {
        private int addressTag;
        private String areaId;
        private String areaName;
        private int defaultAddress;
        private String detialAddress;
        private String id;
        private String mobile;
        private String name;

        public int getAddressTag() {
            return addressTag;
        }

        public String getAreaId() {
            return areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public int getDefaultAddress() {
            return defaultAddress;
        }

        public String getDetialAddress() {
            return detialAddress;
        }

        public String getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }
    }
}
