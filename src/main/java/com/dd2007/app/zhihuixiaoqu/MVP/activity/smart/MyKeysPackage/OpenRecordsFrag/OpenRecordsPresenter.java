/*
 * Starts each record request on the model and attaches a new callback of the matching type, which
 * later reports to this presenter's view. It keeps no page state, so the caller passes the page
 * number every time.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.OpenRecordsFrag;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

/**
 * 开门记录
 */
public class OpenRecordsPresenter extends BasePresenter<OpenRecordsContract.View> {
    private OpenRecordsContract.Model model;

    public OpenRecordsPresenter(String tag) {
        // Each presenter builds its own model from the tag it is given.
        model = new OpenRecordsModel(tag);
    }

    public void requestDoorRecords(int pageNum) {
        model.loadDoorRecords(pageNum, new DoorRecordCallback(this));
    }

    public void requestSuperRecords(int pageNum) {
        model.loadSuperRecords(pageNum, new SuperRecordCallback(this));
    }

    public void requestLectureRecords(int pageNum) {
        model.loadLectureRecords(pageNum, new LectureRecordCallback(this));
    }

}
