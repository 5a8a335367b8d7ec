/*
 * Presenter for the query-record view; it does nothing beyond building its model from the name the
 * activity supplies.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.TalkBackPackage.QueryRecord;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

public class QueryRecordPresenter extends BasePresenter<QueryRecordContract.QueryRecordView> {
    private QueryRecordContract.QueryRecordModel model;

    public QueryRecordPresenter(String simpleName) {
        this.model = new QueryRecordModelImpl(simpleName);
    }
}
