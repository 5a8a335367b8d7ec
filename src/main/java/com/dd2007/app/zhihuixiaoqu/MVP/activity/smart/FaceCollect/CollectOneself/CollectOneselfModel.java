/*
 * Model for collect-oneself with no requests of its own; it only passes the tag on to
 * RequestHelper.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.FaceCollect.CollectOneself;

import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;

/**
 * @function 采集自己
 */
public class CollectOneselfModel extends RequestHelper implements CollectOneselfContract.Model {
    public CollectOneselfModel(String tag) {
        super(tag);
    }
}
