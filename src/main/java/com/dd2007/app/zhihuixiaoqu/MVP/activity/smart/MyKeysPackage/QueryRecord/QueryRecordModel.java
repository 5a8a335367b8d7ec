/*
 * Gives QueryRecordPresenter request-helper behaviour under the given tag and adds no requests.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.QueryRecord;

import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;

public class QueryRecordModel extends RequestHelper implements QueryRecordContract.Model {
    public QueryRecordModel(String tag) {
        super(tag);
    }
}
