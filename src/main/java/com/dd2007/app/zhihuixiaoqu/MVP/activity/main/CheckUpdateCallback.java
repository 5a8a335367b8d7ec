/*
 * Turns the update-check reply into an UpdateContentBean and hands it to the main view through the
 * MainPresenter that created this callback. The raw body arrives in onResponse as a String and
 * goes to handleResponse for parsing and mapping. An unparsable body, a false state, missing data
 * or a network error each end without calling the view.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.main;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UpdateBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.UpdateContentBean;

import okhttp3.Call;

class CheckUpdateCallback extends BasePresenter<MainContract.MainView>.ResponseCallback {
    private final MainPresenter presenter;

    CheckUpdateCallback(MainPresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }

    @Override
    public void handleResponse(String response, int id) {
        UpdateBean updateBean = JsonUtils.parseToT(response, UpdateBean.class);
        if (updateBean == null) {
            return;
        }
        if (!updateBean.isState() || updateBean.getData() == null) {
            return;
        }

        // If the update time holds no space, the whole string is used as the date.
        String[] times = new String[2];
        // split breaks on every space, so times[0] is the text before the first space: an update
        // time of "X Y" gives the date "X".
        if (updateBean.getData().getUpdateTime().contains(" ")) {
            times = updateBean.getData().getUpdateTime().split(" ");
        } else {
            times[0] = updateBean.getData().getUpdateTime();
        }
        UpdateContentBean updateContentBean = new UpdateContentBean();
        updateContentBean.setContent(updateBean.getMsg());
        updateContentBean.setVersion("v" + updateBean.getData().getValue());
        updateContentBean.setDate(times[0]);
        // A stateX of 1 or 2 both reach the view as 2; any other value passes through unchanged,
        // so 0 stays 0.
        if (updateBean.getData().getStateX() == 1) {
            //如果stateX==1，则强制更新
            updateContentBean.setIsForceUpdate(2);
        } else {
            updateContentBean.setIsForceUpdate(updateBean.getData().getStateX());
        }
        updateContentBean.setDownloadUrl(updateBean.getData().getUrl());
        presenter.getView().showUpdate(updateContentBean);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
    }
}
