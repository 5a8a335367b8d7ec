package com.dd2007.app.zhihuixiaoqu.MVP.fragment.cos.storeEvaluate;

import com.dd2007.app.zhihuixiaoqu.base.BaseView;

/**
 * Model and View add no methods; View only inherits BaseView.
 */
public class StoreEvaluateContract {
    public interface Model {

    }

    public interface View extends BaseView {

    }
}
