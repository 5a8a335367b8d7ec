/*
 * Model and View contracts for the merchant-info screen; both are empty, and View adds nothing to
 * BaseView.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.cos.storeMerchant;

import com.dd2007.app.zhihuixiaoqu.base.BaseView;

public class StoreMerchantContract {
    public interface Model {

    }

    public interface View extends BaseView {

    }
}
