/*
 * Runs the smart-card recharge screen. loadCard fetches the user's card, hands its operator and
 * house ids to the view, and then chains into queryRechargeInfo with the card number, which shows
 * the card's details. recharge submits a RecordForm and, depending on the result, asks the view to
 * schedule a refresh or a retry refresh with the form's status. Results and errors reach the view
 * only through these callbacks, and most failure paths end in finishRefreshing so the refresh
 * indicator stops.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_smart_recharge;

import android.text.TextUtils;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.DataStringBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.request.RecordForm;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.ChairClubCardBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.RechargeCardInfoResponse;

/**
 * description : 充值
 */


public class SmartRechargePresenter extends BasePresenter<RechargeContract.RechargeView> implements BasePresenter.ResultListener {
    /**
     * Built once in the constructor from the presenter's tag and used by all three request
     * methods.
     */
    private RechargeModel model;

    public SmartRechargePresenter(String tag) {
        model = new RechargeModel(tag);
    }


    public void loadCard() {
        setShowLoading(false);

        model.queryCardInfo(new ResponseCallback() {
            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                getView().finishRefreshing();
            }

            @Override
            public void handleResponse(String response, int id) {
                getView().hideLoading();
                // A null parse and a false state both stop the chain at finishRefreshing. The card
                // query below is issued only when the state is true and the card number is not
                // empty.
                ChairClubCardBean result = JsonUtils.parseToT(response, ChairClubCardBean.class);
                if (result != null) {
                    if (result.isState()) {
                        if (!TextUtils.isEmpty(result.getData().getCardNo()))  {
                            ChairClubCardBean.DataBean data = result.getData();
                            // The operator and house ids are stored on the view before the second
                            // request starts, so they are set before showCardInfo can run.
                            getView().saveOperatorInfo(data.getOperatorId(), data.getHouseId());
                            queryRechargeInfo(result.getData().getCardNo());
                        }
                    } else {
                        getView().finishRefreshing();
                    }
                } else {
                    getView().finishRefreshing();
                }
            }
        });
    }

    public void queryRechargeInfo(String chargeInput) {
        setShowLoading(false);

        model.queryCardByNo(chargeInput, new ResponseCallback() {
            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                getView().finishRefreshing();
            }

            @Override
            public void handleResponse(String response, int id) {
                getView().hideLoading();
                // The response is first read as a DataStringBean. Any non-null result ends
                // handling at the return below, and an error is shown only when its data text is
                // non-empty and its state is false.
                DataStringBean error = JsonUtils.parseToT(response, DataStringBean.class);
                if (error != null) {
                    if (!TextUtils.isEmpty(error.getData())) {
                        if (!error.isState()) {
                            getView().showError(error.getData());
                            getView().finishRefreshing();
                        }
                    }
                    return;
                }
                // This parse is reached only when the DataStringBean parse above returned null.
                RechargeCardInfoResponse result = JsonUtils.parseToT(response, RechargeCardInfoResponse.class);
                if (result != null && result.isState()) {
                    getView().showCardInfo(result.getData());
                } else {
                    getView().finishRefreshing();
                }
            }
        });
    }

    public void recharge(RecordForm recordForm) {
        model.submitRecharge(recordForm, new ResponseCallback() {
            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            @Override
            public void handleResponse(String resp, int id) {
                // A false state shows the server message and schedules a refresh with a 1000
                // argument. A true state calls scheduleRetryRefresh with only the status. A null
                // parse schedules the same 1000 refresh and then shows a parse-error text.
                DataStringBean result = JsonUtils.parseToT(resp, DataStringBean.class);
                if (result != null) {
                    if (!result.isState())  {
                        getView().showError(result.getMsg());
                        getView().scheduleRefresh(recordForm.getStatus(), 1000);
                    } else {
                        getView().scheduleRetryRefresh(recordForm.getStatus());
                    }
                } else {
                    getView().scheduleRefresh(recordForm.getStatus(), 1000);
                    getView().showError("数据解析错误");
                }
            }

            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                // Runs the base error handling first, then schedules the same 1000 refresh used
                // for failed submissions.
                super.onError(call, e, id);
                getView().scheduleRefresh(recordForm.getStatus(), 1000);
            }
        });
    }

    @Override
    public void onSuccess(String json, int type) {

    }

    @Override
    public void onRequestLog(String log, int id, int elapsed) {
        // Stops the refresh indicator each time the base presenter reports a request log.
        getView().finishRefreshing();
    }
}
