/*
 * Declares empty Model and View interfaces for the store goods screen; View only inherits
 * BaseView.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.store_info_goods;

import com.dd2007.app.zhihuixiaoqu.base.BaseView;

public class StoreInfoGoodsContract {
    public interface Model {

    }

    public interface View extends BaseView {

    }
}
