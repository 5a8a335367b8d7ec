/*
 * Parses the update-check reply into an UpdateBean, maps its fields onto an UpdateContentBean and
 * passes it to the presenter's view. A failed state or missing data goes to showMsg instead.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.setting;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UpdateBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.UpdateContentBean;

class UpdateCallback extends BasePresenter<SettingContract.UpdateView>.ResponseCallback {

    final SettingPresenter presenter;

    UpdateCallback(SettingPresenter presenter) {
        // presenter.super() makes the given presenter the enclosing BasePresenter instance that
        // the inner ResponseCallback class requires.
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response, int code) {
        // The response is cast to String, so a non-String response throws ClassCastException here.
        handleResponse((String) response, code);
    }

    @Override
    public void handleResponse(String response, int code) {
        UpdateBean bean = JsonUtils.parseToT(response, UpdateBean.class);
        // A body that does not parse ends here, with no message and no view call.
        if(bean == null){
            return;
        }
        // The server's msg is shown when state is false or data is absent.
        if (!bean.isState() || bean.getData() == null) {
            presenter.getView().showMsg(bean.getMsg());
            return;
        }
        //获得发布时间
        String updateTime = bean.getData().getUpdateTime();
        // Without a space the whole string is used as the date; "<day> <time>" gives
        // "<day>".
        String[] dateStr = new String[2];
        //检查是否包含时间
        if (updateTime.contains(" ")) {
            // Only element 0 is read, so extra space-separated parts are ignored.
            dateStr = updateTime.split(" ");
        } else {
            dateStr[0] = updateTime;
        }

        UpdateContentBean contentBean = new UpdateContentBean();
        contentBean.setContent(bean.getMsg());
        // The version is the data value with "v" added in front, so a value of 3 becomes "v3".
        contentBean.setVersion("v" + bean.getData().getValue());
        contentBean.setDate(dateStr[0]);
        // A state of 1 becomes 2 and any other value is copied through: 0 stays 0, 1 gives 2, 2
        // stays 2.
        if (bean.getData().getStateX() == 1) {
            contentBean.setIsForceUpdate(2);
        } else {
            contentBean.setIsForceUpdate(bean.getData().getStateX());
        }
        contentBean.setDownloadUrl(bean.getData().getUrl());
        // The content field holds the reply's msg, not a field from data.
        presenter.getView().showUpdate(contentBean);
    }
}
