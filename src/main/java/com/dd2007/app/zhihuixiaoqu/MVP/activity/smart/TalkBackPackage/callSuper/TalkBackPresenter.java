/*
 * Forwards open-door, answer and hang-up requests to a TalkBackModel built with the same
 * simpleName, then reacts to replies on the bound view. Each callback casts the raw result to
 * String and passes it through handleResponse, which runs the base handling and then hides the
 * loading indicator. Only the open-door reply is parsed: a true state calls onDoorOpened,
 * otherwise the server message is shown. Accept and reject use the reply only to end loading.
 * Errors go to the base handler unchanged.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.TalkBackPackage.callSuper;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;

import okhttp3.Call;

public class TalkBackPresenter extends BasePresenter<TalkBackContract.View> {
    /**
     * Created in the constructor and used for the presenter's whole life.
     */
    private TalkBackContract.Model model;

    public TalkBackPresenter(String simpleName) {
        model = new TalkBackModel(simpleName);
    }

    public void openDoor(String deviceId, String recordId) {
        model.openDoor(deviceId, recordId, new ResponseCallback() {
            @Override
            public void onResponse(Object result, int id) {
                // The model's reply must be a String, or this cast throws.
                handleResponse((String) result, id);
            }

            @Override
            public void handleResponse(String json, int id) {
                super.handleResponse(json, id);
                getView().hideLoading();
                // A reply that cannot be parsed yields null; the view gets no further update after
                // loading is hidden.
                JsonUtils jsonUtils = JsonUtils.parseToT(json, JsonUtils.class);
                if (null == jsonUtils) {
                    return;
                }
                // Example: a reply whose state is false shows its msg as an error toast instead of
                // reporting the door opened.
                if (jsonUtils.isState()) {
                    getView().onDoorOpened( );
                } else {
                    getView().showErrorToast(jsonUtils.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }
    public void acceptCall(String recordId) {
        model.acceptCall(recordId, new ResponseCallback() {
            @Override
            public void onResponse(Object result, int id) {
                handleResponse((String) result, id);
            }

            @Override
            public void handleResponse(String json, int id) {
                // The body is not inspected, so success and failure look the same to the view.
                super.handleResponse(json, id);
                getView().hideLoading();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }
    public void rejectCall(String recordId) {
        model.rejectCall(recordId, new ResponseCallback() {
            @Override
            public void onResponse(Object result, int id) {
                handleResponse((String) result, id);
            }

            @Override
            public void handleResponse(String json, int id) {
                // As with accepting, the body is ignored beyond ending the loading state.
                super.handleResponse(json, id);
                getView().hideLoading();

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }
}
