/*
 * Model for the query-record screen; it only forwards the given name to the RequestHelper
 * constructor.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.TalkBackPackage.QueryRecord;

import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;

public class QueryRecordModelImpl extends RequestHelper implements QueryRecordContract.QueryRecordModel {
    public QueryRecordModelImpl(String simpleName) {
        super(simpleName);
    }
}
