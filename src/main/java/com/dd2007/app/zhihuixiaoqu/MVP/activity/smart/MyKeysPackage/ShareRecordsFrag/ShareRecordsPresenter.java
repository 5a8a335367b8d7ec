package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.ShareRecordsFrag;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.MyKayShareInfoBean;

/**
 * Presenter for the share-record list. It passes work to a ShareRecordsModel and supplies the
 * callbacks that report back to this presenter's view.
 */
public class ShareRecordsPresenter extends BasePresenter<ShareRecordsContract.View> {
    private ShareRecordsContract.Model model;

    public ShareRecordsPresenter(String simpleName) {
        model = new ShareRecordsModel(simpleName);
    }

    public void loadRecords(int pageIndex) {
        model.loadRecords(pageIndex, new LoadRecordsCallback(this));
    }

    public void changeShareState(MyKayShareInfoBean shareInfo, int useState) {
        model.operateRecord(shareInfo, useState, new OperateRecordCallback(this));
    }
}
