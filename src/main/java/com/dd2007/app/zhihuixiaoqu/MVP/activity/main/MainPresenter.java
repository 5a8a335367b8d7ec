/*
 * Main-screen presenter that sends an update check, a lock-list fetch and a parameter upload
 * through MainModelImpl, each with its own callback that reaches the view through this presenter.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.main;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

import java.util.Map;

public class MainPresenter extends BasePresenter<MainContract.MainView> {
    private MainContract.MainModel model;

    public MainPresenter(String tag, boolean isHideLoading) {
        super(isHideLoading);
        model = new MainModelImpl(tag);
    }

    public  void checkUpdate( String pack, String id, String versionNo){
        // Update checks run without the loading indicator.
        setShowLoading(false);
        model.checkUpdate(pack, id, versionNo, new CheckUpdateCallback(this));
    }

    public void loadLocks(){
        model.getRequest(new LoadLocksCallback(this));
    }

    public void uploadParams(Map<String, String> params) {
        model.postRequest(params, new UploadParamsCallback(this));
    }
}
