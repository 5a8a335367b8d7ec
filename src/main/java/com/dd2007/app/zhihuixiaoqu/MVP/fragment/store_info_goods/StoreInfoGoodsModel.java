/*
 * Store goods model that declares no requests and only forwards its tag to RequestHelper.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.store_info_goods;

import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;

public class StoreInfoGoodsModel extends RequestHelper implements StoreInfoGoodsContract.Model {
    public StoreInfoGoodsModel(String tag) {
        super(tag);
    }
}
