package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.QueryRecord;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

/**
 * 查询记录
 */
public class QueryRecordModule extends BasePresenter<QueryRecordContract.View> {

    private QueryRecordContract.Presenter presenter;
    /**
     * Only builds QueryRecordPresenterImpl from the given screen name.
     */
    public QueryRecordModule(String simpleName)
    {
        this.presenter =new QueryRecordPresenterImpl(simpleName);
    }
}
