/*
 * Loads paged card swipe records for the current user and hands each parsed CardRecordResponse to
 * one of four view callbacks, chosen by the method that started the request. fetchPage builds a
 * signed form itself, while fetchByCard and fetchByMobile let the model build the request. All
 * three callbacks share one path: onResponse casts the body to a String and passes it to
 * handleResponse. handleResponse runs the base handling, hides the loading indicator, parses the
 * JSON and stops quietly if parsing yields null.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.one_card.swipe_record;

import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.CardRecordResponse;
import com.dd2007.app.zhihuixiaoqu.tools.SignUtils;

import java.util.Map;

import okhttp3.Call;

public class SwipeRecordPresenter extends BasePresenter<SwipeRecordContract.SwipeRecordView> {

    /**
     * Built once from the tag, and used by every fetch this presenter makes.
     */
    private SwipeRecordContract.SwipeRecordModel model;

    public SwipeRecordPresenter(String tag) {

        model = new SwipeRecordModelImpl(tag);

    }
    /**
     * 分页查询卡记录
     *
     * @param deviceType 设备类型
     * @param pageIndex  页码
     * @param cardNo     卡号
     */
    public void fetchPage(final int deviceType, int pageIndex, String cardNo) {

        // Params start from SignUtils.createParams and gain the user's phone, the card number, the
        // device type and the page index as strings. pageSize is fixed at 15, so if pages count
        // from 1, page 2 asks for records 16 to 30.
        UserBean user = BaseApplication.getUser();
        Map<String, String> map = SignUtils.createParams();
        map.put("mobile", user.getPhone());
        map.put("cardNo", cardNo);
        map.put("deviceType", String.valueOf(deviceType));
        map.put("pageIndex", String.valueOf(pageIndex));
        map.put("pageSize", "15");

        model.postSignedForm(map, new ResponseCallback() {

            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void handleResponse(String s, int id) {
                super.handleResponse(s, id);
                // The indicator is hidden before parsing, so it is cleared even when the body does
                // not parse and no view callback runs.
                getView().hideLoading();
                CardRecordResponse cardRecordResponse = JsonUtils.parseToT(s, CardRecordResponse.class);

                if (cardRecordResponse == null) return;

                // deviceType 0 is routed to onGateRecords, and any other value, such as 1 or -1,
                // to onScreenRecords. deviceType is final so this anonymous callback can read it.
                if (deviceType == 0) {
                    getView().onGateRecords(cardRecordResponse);
                } else {
                    getView().onScreenRecords(cardRecordResponse);
                }
            }
        });

    }
    /**
     * 按卡号查询卡记录
     */
    public void fetchByCard(final int pageIndex, String cardNo) {

        // The result always goes to onElevatorRecords.
        model.loadRecordsByCardNo(pageIndex, cardNo, new ResponseCallback() {

            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void handleResponse(String s, int id) {
                super.handleResponse(s, id);
                getView().hideLoading();
                CardRecordResponse cardRecordResponse = JsonUtils.parseToT(s, CardRecordResponse.class);
                if (cardRecordResponse == null) return;
                getView().onElevatorRecords(cardRecordResponse);
            }
        });
    }

    /**
     * 按手机号查询卡记录
     *
     * @param pageIndex 页码
     */
    public void fetchByMobile(int pageIndex) {

        // The result always goes to onChargeRecords.
        model.loadRecordsByMobile(pageIndex, new ResponseCallback() {

            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void handleResponse(String s, int id) {
                super.handleResponse(s, id);
                // Unlike fetchByCard, the presenter passes no card number or user here, so it is
                // up to the model to say whose records are loaded.
                getView().hideLoading();
                CardRecordResponse cardRecordResponse = JsonUtils.parseToT(s, CardRecordResponse.class);
                if (cardRecordResponse == null) return;
                getView().onChargeRecords(cardRecordResponse);
            }
        });
    }
}
