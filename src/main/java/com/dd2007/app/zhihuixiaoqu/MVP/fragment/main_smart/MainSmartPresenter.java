/*
 * Presenter that only builds its model from the fragment's tag; it issues no requests and drives
 * no view.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_smart;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

public class MainSmartPresenter extends BasePresenter<MainSmartContract.MainSmartView> {
    private MainSmartContract.MainSmartModel model;

    public MainSmartPresenter(String tag) {
        model = new MainSmartModelImpl(tag);
    }

}
