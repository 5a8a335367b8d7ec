/*
 * Presenter for the intercom tab. loadKeys fetches the user's intercom keys and passes them to
 * showKeyList, which is how the fragment fills its device set. addDevice sends the open-door
 * request and reports the result as message state 1 for success or 2 for failure, following the
 * state 0 that the fragment set before calling it. A network error in addDevice also closes the
 * status dialog and reports failure. A null or failed key response leaves the view's device list
 * as it was.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_smart_talkback;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MyTalkBackZZWResponse;

import okhttp3.Request;

public class TalkBackPresenter extends BasePresenter<TalkBackContract.TalkBackView> {
    private TalkBackContract.TalkBackModel model;

    public TalkBackPresenter(String tag) {
        model = new TalkBackModelImpl(tag);
    }

    public void loadKeys() {
        model.loadKeys(new ResponseCallback() {
            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            @Override
            public void handleResponse(String response, int id) {
                // Runs the base response handling before hiding the loading view and parsing.
                super.handleResponse(response, id);
                getView().hideLoading();
                MyTalkBackZZWResponse result = JsonUtils.parseToT(response, MyTalkBackZZWResponse.class);
                // A null parse or a false state shows nothing, so the fragment keeps any devices
                // it already had.
                if (null != result && result.isState()) {
                    getView().showKeyList(result.getData());
                }
            }

            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                super.onError(call, e, id);

            }
        });

    }

    public void addDevice(String intercomId, String serialNumber) {
        model.addDevice(intercomId, serialNumber, new ResponseCallback() {
            // Overridden with an empty body, so the base onBefore step does not run for this
            // request.
            @Override
            public void onBefore(Request request, int id) {
            }

            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                super.onError(call, e, id);
                // A network failure closes the status dialog and moves the message to failure
                // state 2.
                getView().dismissStatusDialog(false);
                getView().showLoadingMessage(2);
            }

            @Override
            public void handleResponse(String response, int id) {
                super.handleResponse(response, id);
                getView().hideLoading();
                // The response is parsed into JsonUtils only to read its state flag. A null result
                // returns after hiding loading, which leaves message state 0 in place.
                JsonUtils jsonData = JsonUtils.parseToT(response, JsonUtils.class);
                if (null == jsonData ) {
                    return;
                } else {
                    getView().dismissStatusDialog(false);
                    if (jsonData.isState()) {

                        // State 1 marks a successful open. State 2 below marks a failure reported
                        // by the server.
                        getView().showLoadingMessage(1);
                    } else {
                        getView().showLoadingMessage(2);
                    }
                }

            }

            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

        });
    }


}
