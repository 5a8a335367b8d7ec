package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew;

import java.util.List;

public class MeterEmployDetailResponse {
    private boolean state;
    private ParmsBean parms;
    private List<DataBean> data;

    public boolean isState() {
        return state;
    }

    public ParmsBean getParms() {
        return parms;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String deductionAmount;
        private String nowDate;
        private String theDosage;

        public String getDeductionAmount() {
            return deductionAmount;
        }

        public String getNowDate() {
            return nowDate;
        }

        public String getTheDosage() {
            return theDosage;
        }
    }

    public static class ParmsBean {
        private int pageCount;
        private int pageIndex;

        public int getPageCount() {
            return pageCount;
        }

        public int getPageIndex() {
            return pageIndex;
        }
    }
}
