/*
 * Passes its simpleName argument to RequestHelper and adds no requests of its own.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.QueryRecord;

import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;

/**
 * 查询记录
 */
public class QueryRecordModel extends RequestHelper implements QueryRecordContract.Model{

    public QueryRecordModel(String simpleName)
    {
        super(simpleName);
    }
}
