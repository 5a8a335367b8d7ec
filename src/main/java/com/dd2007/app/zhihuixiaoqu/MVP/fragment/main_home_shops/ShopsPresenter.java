/*
 * Presenter for the shop list: each loadShops call hands the parameter map to a ShopsModelImpl
 * along with a new ShopsPresenterCallback bound to this presenter, and that callback later
 * delivers the result to the view.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_home_shops;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

import java.util.Map;

public class ShopsPresenter extends BasePresenter<ShopsContract.ShopsView> {

    private ShopsContract.ShopsModel shopsModel;

    public ShopsPresenter(String type) {
        super(false);
        shopsModel=new ShopsModelImpl(type);
    }
    public void loadShops(Map<String,String> params){
        shopsModel.loadShops(params,new ShopsPresenterCallback(this));
    }



}
