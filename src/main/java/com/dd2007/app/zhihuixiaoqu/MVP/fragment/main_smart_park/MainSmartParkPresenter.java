/*
 * Loads the user's car cloud cards through the park model and passes a non-empty list to the view.
 * The base callback handles each response and error first. The view's loading indicator is hidden
 * before any check, so it clears even when nothing is shown.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_smart_park;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.CarCloudCardResponse;

import okhttp3.Call;

public class MainSmartParkPresenter extends BasePresenter<ParkContract.ParkView> {

    private ParkContract.ParkModel model;

    public MainSmartParkPresenter(String tag) {
        model = new ParkModelImpl(tag);
    }

    public void loadCards() {
        model.fetchCarCards(new ResponseCallback() {
            @Override
            public void onResponse(Object response, int id) {
                // The raw response is cast to String, so a body of any other type throws
                // ClassCastException here.
                handleResponse((String) response, id);
            }

            @Override
            public void handleResponse(String response, int id) {
                super.handleResponse(response, id);
                CarCloudCardResponse parsed = CarCloudCardResponse.parseToT(response, CarCloudCardResponse.class);
                getView().hideLoading();
                // A body that fails to parse, or an empty card list, leaves the view as it was
                // with no message; only a false state shows the server's msg.
                if (parsed == null) {
                    return;
                }
                if (!parsed.isState()) {
                    getView().showError(parsed.getMsg());
                    return;
                }
                if (parsed.getData() == null || parsed.getData().isEmpty()) {
                    return;
                }
                getView().showCarCards(parsed.getData());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }
}
