package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody;

import java.util.List;
import java.util.Map;

public class ApplyCarCardBean {
    private String carNo;
    private String cardId;
    private String cardTypeId;
    private String cardTypeName;
    private String loseTime;
    private Map<String, List<Photo>> mapBean;
    private String number;
    private String propertyId;
    private String propertyName;
    private String real;
    private String takeTime;
    private String tcyYardId;
    private String totalamount;
    private String wyUrl;
    private String yardId;
    private String yardName;

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getCardTypeId() {
        return cardTypeId;
    }

    public void setCardTypeId(String cardTypeId) {
        this.cardTypeId = cardTypeId;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
    }

    public String getLoseTime() {
        return loseTime;
    }

    public void setLoseTime(String loseTime) {
        this.loseTime = loseTime;
    }

    public Map<String, List<Photo>> getMapBean() {
        return mapBean;
    }

    public void setMapBean(Map<String, List<Photo>> mapBean) {
        this.mapBean = mapBean;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public String getReal() {
        return real;
    }

    public void setReal(String real) {
        this.real = real;
    }

    public String getTakeTime() {
        return takeTime;
    }

    public void setTakeTime(String takeTime) {
        this.takeTime = takeTime;
    }

    public String getTcyYardId() {
        return tcyYardId;
    }

    public void setTcyYardId(String tcyYardId) {
        this.tcyYardId = tcyYardId;
    }

    public String getTotalamount() {
        return totalamount;
    }

    public void setTotalamount(String totalamount) {
        this.totalamount = totalamount;
    }

    public String getWyUrl() {
        return wyUrl;
    }

    public void setWyUrl(String wyUrl) {
        this.wyUrl = wyUrl;
    }

    public String getYardId() {
        return yardId;
    }

    public void setYardId(String yardId) {
        this.yardId = yardId;
    }

    public String getYardName() {
        return yardName;
    }

    public void setYardName(String yardName) {
        this.yardName = yardName;
    }

    public static class Photo {
        private String carNum;
        private String fileName;
        private String filePath;
        private String tag;
        private int type;

        public String getCarNum() {
            return carNum;
        }

        public void setCarNum(String carNum) {
            this.carNum = carNum;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
