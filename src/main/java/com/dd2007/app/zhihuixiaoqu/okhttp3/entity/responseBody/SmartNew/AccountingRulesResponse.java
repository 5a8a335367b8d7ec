package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew;

import java.util.List;

public class AccountingRulesResponse {
    private String degreePrice;
    private List<DegreePrice> degreePrices;
    private String moneyDegree;
    private String stationPos;

    public String getDegreePrice() {
        return degreePrice;
    }

    public List<DegreePrice> getDegreePrices() {
        return degreePrices;
    }

    public void setDegreePrices(List<DegreePrice> degreePrices) {
        this.degreePrices = degreePrices;
    }

    public String getMoneyDegree() {
        return moneyDegree;
    }

    public String getStationPos() {
        return stationPos;
    }

    public static class DegreePrice {
        private double groupEnd;
        private double groupHour;
        private double groupStart;

        public double getGroupEnd() {
            return groupEnd;
        }

        public double getGroupHour() {
            return groupHour;
        }

        public double getGroupStart() {
            return groupStart;
        }
    }
}
