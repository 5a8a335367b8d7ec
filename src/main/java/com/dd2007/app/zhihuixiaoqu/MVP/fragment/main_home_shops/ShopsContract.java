/*
 * Declares the two sides of the shop-list flow: a view that receives a loaded ShopsBean, and a
 * model that fetches shops from a parameter map and reports back through a presenter callback.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_home_shops;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ShopsBean;

import java.util.Map;

public class ShopsContract {
    interface ShopsView extends BaseView{
        void showShops(ShopsBean shopsBean);
    }
    interface ShopsModel{
        void loadShops(Map<String,String> params,BasePresenter.ResponseCallback callback);
    }
}
