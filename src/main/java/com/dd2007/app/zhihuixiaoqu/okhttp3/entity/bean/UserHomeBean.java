package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean;

import java.io.Serializable;
import java.util.List;

public class UserHomeBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private boolean state;
    private List<DataBean> data;

    public boolean isState() {
        return state;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String id;
        private String sign;
        private int auditState;
        private String biaoshi;
        private String wycompanyId;
        private String wycompanyName;
        private String wycompanyUrl;
        private String branchCompanyId;
        private String propertyId;
        private String propertyName;
        private String buildingId;
        private String buildingName;
        private String unintId;
        private String unitName;
        private String houseId;
        private String houseName;
        private String wyHouseId;

        public String getId() {
            return id;
        }

        public String getSign() {
            return sign;
        }

        public int getAuditState() {
            return auditState;
        }

        public String getBiaoshi() {
            return biaoshi;
        }

        public String getWycompanyId() {
            return wycompanyId;
        }

        public String getWycompanyName() {
            return wycompanyName;
        }

        public String getWycompanyUrl() {
            return wycompanyUrl;
        }

        public String getBranchCompanyId() {
            return branchCompanyId;
        }

        public String getPropertyId() {
            return propertyId;
        }

        public String getPropertyName() {
            return propertyName;
        }

        public String getBuildingId() {
            return buildingId;
        }

        public String getBuildingName() {
            return buildingName;
        }

        public String getUnintId() {
            return unintId;
        }

        public String getUnitName() {
            return unitName;
        }

        public String getHouseId() {
            return houseId;
        }

        public String getHouseName() {
            return houseName;
        }

        public String getWyHouseId() {
            return wyHouseId;
        }
    }
}
