package com.dd2007.app.zhihuixiaoqu.MVP.fragment.cos.storeEvaluate;

import com.dd2007.app.zhihuixiaoqu.base.BaseView;

/**
 * Model and View2 add no methods; View2 only inherits BaseView.
 */
public class StoreEvaluateContract {
    public interface Model {

    }

    public interface View2 extends BaseView {

    }
}
