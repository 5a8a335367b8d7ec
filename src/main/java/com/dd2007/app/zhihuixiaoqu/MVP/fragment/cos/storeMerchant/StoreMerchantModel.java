/*
 * Model for the merchant screen, built on RequestHelper with the caller's tag; it declares no
 * requests of its own.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.cos.storeMerchant;

import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;

public class StoreMerchantModel
        extends RequestHelper
        implements StoreMerchantContract.Model {

    public StoreMerchantModel(String tag) {
        super(tag);
    }
}
