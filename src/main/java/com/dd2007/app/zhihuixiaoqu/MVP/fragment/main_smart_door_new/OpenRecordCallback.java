/*
 * Handles the open-record upload reply: a success state empties the record saved by
 * DoorNewPresenter, and an error or failed state leaves the record stored.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_smart_door_new;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.tools.SpHelper;

import okhttp3.Call;

class OpenRecordCallback extends BasePresenter<DoorNewContract.DoorNewView>.ResponseCallback {
    final DoorNewPresenter presenter;

    OpenRecordCallback(DoorNewPresenter doorNewPresenter) {
        doorNewPresenter.super();
        presenter = doorNewPresenter;
    }
    /**
     * Errors are not reported to the view, and the stored record is kept.
     */
    @Override
    public void onError(Call call, Exception e, int id) {

    }

    @Override
    public void onResponse(Object response, int id) {
        // The cast assumes the reply body is a String; any other type throws ClassCastException.
        handleResponse((String) response, id);
    }

    @Override
    public void handleResponse(String responso, int id) {
        super.handleResponse(responso, id);
        JsonUtils response = JsonUtils.parseToT(responso, JsonUtils.class);
        // An unparseable reply also keeps the stored record.
        if (response == null) {
            return;
        }
        if (response.isState()) {
            SpHelper.setBleDoorOpenRecord("");
        }
    }
}
