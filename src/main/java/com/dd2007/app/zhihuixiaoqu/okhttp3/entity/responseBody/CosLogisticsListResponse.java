package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody;

import java.io.Serializable;
import java.util.List;

public class CosLogisticsListResponse {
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
        private List<ItemBean> item;
        private List<OrderTrackBean> orderTrack;
        private List<WaybillCodeBean> waybillCode;

        public List<ItemBean> getItem() {
            return item;
        }

        public List<OrderTrackBean> getOrderTrack() {
            return orderTrack;
        }

        public List<WaybillCodeBean> getWaybillCode() {
            return waybillCode;
        }

        public static class ItemBean implements Serializable {
            private String itemInfo;
            private String itemNum;
            private String itemPath;
            private String itemPrice;
            private String itemType;

            public String getItemInfo() {
                return itemInfo;
            }

            public String getItemNum() {
                return itemNum;
            }

            public String getItemPath() {
                return itemPath;
            }

            public String getItemPrice() {
                return itemPrice;
            }

            public String getItemType() {
                return itemType;
            }
        }

        public static class OrderTrackBean implements Serializable {
            private String content;
            private String msgTime;

            public String getContent() {
                return content;
            }

            public String getMsgTime() {
                return msgTime;
            }
        }

        public static class WaybillCodeBean implements Serializable {
            private String deliveryOrderId;

            public String getDeliveryOrderId() {
                return deliveryOrderId;
            }
        }
    }
}
