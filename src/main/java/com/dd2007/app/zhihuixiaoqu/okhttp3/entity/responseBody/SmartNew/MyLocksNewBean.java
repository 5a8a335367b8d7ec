package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class MyLocksNewBean implements MultiItemEntity {
    private String endTime;
    private List<GuardListBean> guardList;
    private String houseId;
    private String houseName;
    private int isHaveOld;
    private int isUser;
    private String password;
    private String shareRecordId;
    private String startTime;
    private String userId;
    private String userName;
    private String userPhone;
    private String visiterPhone;

    public String getEndTime() {
        return endTime;
    }

    public List<GuardListBean> getGuardList() {
        return guardList;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getHouseName() {
        return houseName;
    }

    public int getIsHaveOld() {
        return isHaveOld;
    }

    public int getIsUser() {
        return isUser;
    }

    public String getPassword() {
        return password;
    }

    public String getShareRecordId() {
        return shareRecordId;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getVisiterPhone() {
        return visiterPhone;
    }

    @Override
    public int getItemType() {
        return isUser;
    }

    public static class GuardListBean implements Serializable {
        private String activityType;
        private String deviceAddress;
        private int deviceClass;
        private String frtkMac;
        private String guardId;
        private String guardName;
        private String houseId;
        private String houseName;
        private int isUser;
        private String mac;
        private String mobile;
        private String name;
        private String propertyName;
        private String selectPropertyName;
        private String shareRecordId;
        private String startControl;
        private String startTime;
        private String type;
        private String visiterPhone;
        private boolean online;
        private String propertyId;

        public String getActivityType() {
            return activityType;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }

        public String getDeviceAddress() {
            return deviceAddress;
        }

        public int getDeviceClass() {
            return deviceClass;
        }

        public String getFrtkMac() {
            return frtkMac;
        }

        public void setFrtkMac(String frtkMac) {
            this.frtkMac = frtkMac;
        }

        public String getGuardId() {
            return guardId;
        }

        public String getGuardName() {
            return guardName;
        }

        public String getHouseId() {
            return houseId;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public String getHouseName() {
            return houseName;
        }

        public void setHouseName(String houseName) {
            this.houseName = houseName;
        }

        public int getIsUser() {
            return isUser;
        }

        public void setIsUser(int isUser) {
            this.isUser = isUser;
        }

        public String getMac() {
            return mac;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPropertyName() {
            return propertyName;
        }

        public String getSelectPropertyName() {
            return selectPropertyName;
        }

        public void setSelectPropertyName(String selectPropertyName) {
            this.selectPropertyName = selectPropertyName;
        }

        public String getShareRecordId() {
            return shareRecordId;
        }

        public void setShareRecordId(String shareRecordId) {
            this.shareRecordId = shareRecordId;
        }

        public String getStartControl() {
            return startControl;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getType() {
            return type;
        }

        public String getVisiterPhone() {
            return visiterPhone;
        }

        public void setVisiterPhone(String visiterPhone) {
            this.visiterPhone = visiterPhone;
        }

        public boolean isOnline() {
            return online;
        }

        public void setPropertyId(String propertyId) {
            this.propertyId = propertyId;
        }
    }
}
