/*
 * Loads the meter overview through MainSmartMeterModel and turns each outcome into calls on the
 * view. Every path shown ends the refresh first, then shows either the meters or the empty state,
 * so a failed load never leaves earlier meters on screen.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_smart_meter;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MeterViewDataResponse;

import okhttp3.Call;

/**
 * 智能抄表详情  Presenter层，处理关于智能抄表详情的业务逻辑
 *
 */

public class MainSmartMeterPresenter extends BasePresenter<MainSmartMeterContract.View> {
    
    private MainSmartMeterContract.Model model;
    
    public MainSmartMeterPresenter(String tag) {
        super(false);
        this.model = new MainSmartMeterModel(tag);
    }
    
    /**
     * 加载水电表数据
     */
    public void loadData(final boolean manual) {

        // manual is true for pull-to-refresh and false for the event-driven reload; only a manual
        // load shows the server's message on a failed state.
        model.requestData(new ResponseCallback() {
            @Override
            public void onResponse(Object response, int id) {
                // The callback delivers the body as an Object; it is cast to String and handled
                // below.
                handleResponse((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // After the base error handling, the refresh header is closed and the old meters
                // are cleared.
                super.onError(call, e, id);
                getView().finishRefreshing();
                getView().showEmptyMeters();
            }

            @Override
            public void handleResponse(String responseBody, int id) {
                // The refresh header and progress bar are closed before parsing, so they close
                // even when the body yields no data.
                super.handleResponse(responseBody, id);
                getView().finishRefreshing();
                getView().hideProgressBar();

                MeterViewDataResponse data = JsonUtils.parseToT(responseBody, MeterViewDataResponse.class);
                // A body that does not parse into the response type gives null and shows the empty
                // state without a message.
                if (data == null) {
                    getView().showEmptyMeters();
                    return;
                }
                // A false state shows the server's message only for a manual load, and the screen
                // is cleared either way.
                if (!data.isState()) {
                    if (manual) getView().showMsg(data.getMsg());
                    getView().showEmptyMeters();
                    return;
                }

                // A successful but empty or null list clears the display.
                if (data.getData() == null || data.getData().isEmpty()) {
                    getView().showEmptyMeters();
                    return;
                }

                getView().showMeterData(data);

            }
        });
    }

}
