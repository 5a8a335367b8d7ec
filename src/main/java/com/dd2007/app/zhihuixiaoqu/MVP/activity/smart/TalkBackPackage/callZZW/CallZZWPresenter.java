/*
 * Runs the call screen's two network actions through CallZZWRepository and reports back to the
 * view. connectCall only hides the progress bar once a reply arrives, while openDoor also shows
 * the server's message and ends the call. Both callbacks route onResponse through handleResponse
 * and leave errors to the base callback.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.TalkBackPackage.callZZW;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;

import okhttp3.Call;

public class CallZZWPresenter extends BasePresenter<CallZZWContract.CallZZWView> {
    private CallZZWContract.CallZZWModel model;

    /**
     * The tag goes straight to the repository's RequestHelper base, and the presenter keeps no
     * other state.
     */
    public CallZZWPresenter(String tag) {
        model = new CallZZWRepository(tag);
    }

    public void connectCall(String serialNumber) {
        model.requestCallBySerial(serialNumber, new ResponseCallback() {
            @Override
            public void onResponse(String response, int id) {
                handleResponse(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void handleResponse(String response, int id) {
                super.handleResponse(response, id);
                // The reply body is not read here, so any response, success or not, only clears
                // the progress bar.
                getView().hideProgressBar();
            }
        });
    }

    public void openDoor(String intercomId, String serialNumber) {
        model.requestOpenDoor(intercomId, serialNumber, new ResponseCallback() {
            @Override
            public void onResponse(String response, int id) {
                handleResponse(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void handleResponse(String response, int id) {
                super.handleResponse(response, id);
                getView().hideProgressBar();
                // If the reply does not parse, this returns early. No message or finishCall follows,
                // but the progress bar is already hidden.
                JsonUtils jsonUtils = JsonUtils.parseToT(response, JsonUtils.class);
                if (jsonUtils == null) {
                    return;
                }
                getView().showMsg(jsonUtils.getMsg());
                // finishCall runs whatever the server's message says, because no result code is
                // checked.
                getView().finishCall();
            }
        });
    }
}
