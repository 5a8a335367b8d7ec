package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.QueryRecord;

import com.dd2007.app.zhihuixiaoqu.base.BaseView;

/**
 * 查询记录
 */
public class QueryRecordContract {
    /**
     * Has no methods, so the model adds no behaviour.
     */
    public interface Model {
        
    }

    /**
     * The view type that QueryRecordActivity implements; it adds nothing to BaseView.
     */
    public interface View extends BaseView {
        
    }
}
