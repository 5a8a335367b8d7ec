/*
 * Store goods presenter. It passes false to BasePresenter's constructor and builds its model with
 * the tag that the fragment derives from its own tag and type.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.store_info_goods;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

public class StoreInfoGoodsPresenter extends BasePresenter<StoreInfoGoodsContract.View>  {
    private StoreInfoGoodsContract.Model model;

    public StoreInfoGoodsPresenter(String tag) {
        super(false);
        model=new StoreInfoGoodsModel(tag);
    }
}
