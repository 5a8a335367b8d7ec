/*
 * Declares the empty View and Model interfaces that link the collect-oneself activity, presenter
 * and model.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.FaceCollect.CollectOneself;

import com.dd2007.app.zhihuixiaoqu.base.BaseView;

/**
 *@function 采集自己
 */
public class CollectOneselfContract {

    public interface View extends BaseView {


    }

    public interface Model {


    }
}
