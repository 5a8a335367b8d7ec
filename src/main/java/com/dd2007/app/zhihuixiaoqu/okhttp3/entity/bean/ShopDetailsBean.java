package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean;

import com.dd2007.app.zhihuixiaoqu.view.sku_view.model.SkuItem;

import java.io.Serializable;
import java.util.List;

public class ShopDetailsBean {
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

    public static class DataBean {
        private String itemId;
        private String spuId;
        private String itemName;
        private String shopId;
        private String shopName;
        private String source;
        private String imagePath;
        private List<PathsBean> paths;
        private String price;
        private String oriPrice;
        private String activityPrice;
        private String singlePrice;
        private String monthSales;
        private int activityType;
        private String activityTypeName;
        private String startDate;
        private String endDate;
        private int isStart;
        private int isRemind;
        private String groupNumber;
        private String distributionType;
        private String param;
        private String nappintroduction;
        private List<String> specList;
        private List<SpecSkuBean> specSku;
        private SpecSkuBean selectSku;

        public String getItemId() {
            return itemId;
        }

        public String getSpuId() {
            return spuId;
        }

        public String getItemName() {
            return itemName;
        }

        public String getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public String getSource() {
            return source;
        }

        public String getImagePath() {
            return imagePath;
        }

        public List<PathsBean> getPaths() {
            return paths;
        }

        public String getPrice() {
            return price;
        }

        public String getOriPrice() {
            return oriPrice;
        }

        public String getActivityPrice() {
            return activityPrice;
        }

        public String getSinglePrice() {
            return singlePrice;
        }

        public String getMonthSales() {
            return monthSales;
        }

        public int getActivityType() {
            return activityType;
        }

        public String getActivityTypeName() {
            return activityTypeName;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public int getIsStart() {
            return isStart;
        }

        public int getIsRemind() {
            return isRemind;
        }

        public String getGroupNumber() {
            return groupNumber;
        }

        public String getDistributionType() {
            return distributionType;
        }

        public String getParam() {
            return param;
        }

        public String getNappintroduction() {
            return nappintroduction;
        }

        public List<String> getSpecList() {
            return specList;
        }

        public List<SpecSkuBean> getSpecSku() {
            return specSku;
        }

        public SpecSkuBean getSelectSku() {
            return selectSku;
        }

        public void setSelectSku(SpecSkuBean selectSku) {
            this.selectSku = selectSku;
        }

        public static class PathsBean implements Serializable {
            private static final long serialVersionUID = 1L;

            private String path;

            public String getPath() {
                return path;
            }
        }

        public static class SpecSkuBean {
            private String skuInfo;
            private List<String> spec;
            private List<SkuItem> attributes;
            private String imagePath;
            private String price;
            private String activityPrice;
            private String singlePrice;
            private String stock;
            private int itemNum;

            public String getSkuInfo() {
                return skuInfo;
            }

            public List<String> getSpec() {
                return spec;
            }

            public List<SkuItem> getAttributes() {
                return attributes;
            }

            public String getImagePath() {
                return imagePath;
            }

            public String getPrice() {
                return price;
            }

            public String getActivityPrice() {
                return activityPrice;
            }

            public String getSinglePrice() {
                return singlePrice;
            }

            public String getStock() {
                return stock;
            }

            public int getItemNum() {
                return itemNum;
            }

            public void setItemNum(int itemNum) {
                this.itemNum = itemNum;
            }
        }
    }
}
