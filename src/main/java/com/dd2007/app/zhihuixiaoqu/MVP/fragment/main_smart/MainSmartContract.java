/*
 * Declares the view and model interfaces for the smart tab host; neither adds methods.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_smart;

import com.dd2007.app.zhihuixiaoqu.base.BaseView;

public class MainSmartContract {
    public interface MainSmartView extends BaseView {

    }

    public interface MainSmartModel {
    }
}
