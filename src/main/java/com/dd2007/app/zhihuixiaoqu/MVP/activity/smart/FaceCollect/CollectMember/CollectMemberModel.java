/*
 * Model for collect-member with no requests of its own; it only passes the tag on to
 * RequestHelper.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.FaceCollect.CollectMember;

import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;

/**
 * @function 采集成员
 */
public class CollectMemberModel extends RequestHelper implements CollectMemberContract.Model {
    public CollectMemberModel(String tag) {
        super(tag);
    }
}
