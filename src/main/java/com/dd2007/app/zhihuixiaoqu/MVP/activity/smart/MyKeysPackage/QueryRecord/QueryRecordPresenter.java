package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.QueryRecord;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

/**
 * Builds a QueryRecordModel with the same tag the activity passes in.
 */
public class QueryRecordPresenter extends BasePresenter<QueryRecordContract.View> {

    private QueryRecordContract.Model model;

    public QueryRecordPresenter(String tag) {
        this.model = new QueryRecordModel(tag);
    }
}
