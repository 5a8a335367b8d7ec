package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean;

public class ShopsListBean {
    private ShopCategoryBean.DataBean categoryBean;
    private ShopsBean shopsBean;

    public ShopCategoryBean.DataBean getCategoryBean() {
        return categoryBean;
    }

    public void setCategoryBean(ShopCategoryBean.DataBean categoryBean) {
        this.categoryBean = categoryBean;
    }

    public ShopsBean getShopsBean() {
        return shopsBean;
    }

    public void setShopsBean(ShopsBean shopsBean) {
        this.shopsBean = shopsBean;
    }
}
