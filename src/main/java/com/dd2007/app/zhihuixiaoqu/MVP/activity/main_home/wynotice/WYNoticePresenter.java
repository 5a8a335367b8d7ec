/*
 * Looks up the selected home and asks WYNoticeModel for its notices, leaving
 * WYNoticePresenterCallback to deliver the results to the view.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.main_home.wynotice;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.zhihuixiaoqu.tools.DbHelper;

public class WYNoticePresenter extends BasePresenter<WYNoticeContract.View> implements BasePresenter.ResultListener {
    //物业管理--公告通知
    private WYNoticeContract.Model model;

    private UserHomeBean.DataBean userBean;

    public WYNoticePresenter(String simpleName) {
        model = new WYNoticeModel(simpleName);
    }

    //初始化数据
    public void loadData(){
        // With no selected home, no request is sent.
        userBean = DbHelper.findSelectedHome();

        //公告通知列表
        if(userBean != null)
            requestNotices();
    }

    //公告通知列表
    public void requestNotices() {
        // userBean must be set by loadData first, because the model reads the building id from it.
        model.loadNotices(userBean, new WYNoticePresenterCallback(this));
    }

    @Override
    public void onSuccess(String result, int requestCode) {

    }

    @Override
    public void onRequestLog(String logInfo, int requestCode, int flag) {

    }
}
