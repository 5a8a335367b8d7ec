package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.QueryRecord;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

/**
 * 查询记录
 */
public class QueryRecordPresenter extends BasePresenter<QueryRecordContract.View> {

    private QueryRecordContract.Model model;
    /**
     * Only builds QueryRecordModel from the given screen name.
     */
    public QueryRecordPresenter(String simpleName)
    {
        this.model =new QueryRecordModel(simpleName);
    }
}
