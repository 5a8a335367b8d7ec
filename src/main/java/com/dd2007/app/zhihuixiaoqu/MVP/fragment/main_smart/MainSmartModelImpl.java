/*
 * Model with no requests of its own; it only passes the tag to RequestHelper.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_smart;

import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;

public class MainSmartModelImpl extends RequestHelper implements MainSmartContract.MainSmartModel {

    public MainSmartModelImpl(String tag) {
        super(tag);
    }
}
