/*
 * Declares the empty View and Model interfaces that link the collect-member activity, presenter
 * and model.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.FaceCollect.CollectMember;

import com.dd2007.app.zhihuixiaoqu.base.BaseView;

/**
 *@function 采集成员
 */
public class CollectMemberContract {

    public interface View extends BaseView {


    }

    public interface Model {


    }
}
