package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.QueryRecord;

import com.dd2007.app.zhihuixiaoqu.base.BaseView;

/**
 * Both interfaces are empty and serve only as types for the view and the model.
 */
public class QueryRecordContract {
    public interface View extends BaseView {

    }

    public interface Model {
    }
}
