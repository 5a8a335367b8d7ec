package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.QueryRecord;

import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;

/**
 * Declares no requests of its own. The tag is handed to RequestHelper.
 */
public class QueryRecordPresenter extends RequestHelper implements QueryRecordContract.Presenter {
    public QueryRecordPresenter(String tag) {
        super(tag);
    }
}
