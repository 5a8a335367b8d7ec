/*
 * Presenter for the open-records view; its only work is building its private model from the
 * caller's name.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.TalkBackPackage.OpenRecordsFrag;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

public class OpenRecordsPresenter extends BasePresenter<OpenRecordsContract.OpenRecordsView> {
    private OpenRecordsContract.OpenRecordsModel model;

    public OpenRecordsPresenter(String simpleName) {
        this.model = new OpenRecordsModelImpl(simpleName);
    }
}
