/*
 * Model for the store evaluation screen; it only passes the tag to RequestHelper.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.cos.storeEvaluate;

import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;

public class StoreEvaluateModel extends RequestHelper implements StoreEvaluateContract.Model {
    public StoreEvaluateModel(String tag) {
        super(tag);
    }

}
