/*
 * Model for the open-records screen; it only passes the given name to the RequestHelper
 * constructor.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.TalkBackPackage.OpenRecordsFrag;

import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;

public class OpenRecordsModelImpl extends RequestHelper implements OpenRecordsContract.OpenRecordsModel {
    public OpenRecordsModelImpl(String simpleName) {
        super(simpleName);
    }
}
