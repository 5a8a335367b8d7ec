/*
 * Drives the card detail screen: each public method asks the model to send a request and handles
 * the reply in an anonymous ResponseCallback. queryCard parses a SmartCarCardDetail and either
 * reports failure or passes the card and its remaining seconds to the view. deleteCard parses a
 * DataStringBean and passes its state flag to setLoading. Both reply handlers stop early when
 * getView() is null, so a reply that arrives after the view is gone changes nothing.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.vipCard.checkType;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.DataStringBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartCarCardDetail;
import com.dd2007.app.zhihuixiaoqu.tools.TimeFormatUtils;

import okhttp3.Call;

public class CheckTypePresenter extends BasePresenter<CheckTypeContract.CheckTypeView> {

    private CheckTypeContract.CheckTypeModel model;

    /**
     * The tag goes to the model, which passes it on to RequestHelper.
     */
    public CheckTypePresenter(String tag) {
        model = new CheckTypeModelImpl(tag);
    }

    public void queryCard(String wyUrl, String cardId) {
        model.queryCard(wyUrl, cardId, new ResponseCallback() {
            @Override
            public void handleResponse(String response, int id) {
                super.handleResponse(response, id);
                if (getView() == null) {
                    return;
                }
                // A null parse result only hides the progress bar; no message or failure callback
                // reaches the view.
                SmartCarCardDetail cardDetail = JsonUtils.parseToT(response, SmartCarCardDetail.class);
                if (cardDetail == null) {
                    getView().hideProgressBar();
                } else if (!cardDetail.isState()) {
                    getView().showMsg(cardDetail.getMsg());
                    getView().onLoadFailed();
                } else {
                    // 剩余秒数 = 更新时间 + 24小时 - 服务器当前时间
                    long currTimestampSeconds = TimeFormatUtils.parseTimeToSeconds(cardDetail.getTime(), "yyyy-MM-dd HH:mm:ss");
                    // Both times use the same pattern. For example, an update at 08:00 and a
                    // server time of 18:00 the same day give 08:00 + 24 h − 18:00 = 14 h = 50400
                    // seconds. The value goes negative once more than 24 hours have passed.
                    long expiredTimestampSeconds = TimeFormatUtils.parseTimeToSeconds(cardDetail.getData().getUpdateTime(), "yyyy-MM-dd HH:mm:ss") + 24 * 60 * 60;
                    getView().showCardDetail(expiredTimestampSeconds - currTimestampSeconds, cardDetail);
                    getView().hideProgressBar();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (getView() == null) {
                    return;
                }
                getView().hideProgressBar();
            }


            // The raw reply is cast to String and routed through handleResponse, so all parsing
            // happens there.
            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

        });
    }

    public void deleteCard(String wyUrl, String cardId) {
        model.deleteCard(wyUrl, cardId, new ResponseCallback() {
            @Override
            public void handleResponse(String response, int id) {
                super.handleResponse(response, id);

                if (getView() == null) {
                    return;
                }
                // The progress bar is hidden before parsing, so it is cleared even when the body
                // cannot be parsed.
                getView().hideProgressBar();
                DataStringBean body = JsonUtils.parseToT(response, DataStringBean.class);
                if (body == null) {
                    return;
                }
                // The view gets the server's state flag directly, true or false.
                getView().setLoading(body.isState());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // An error here only runs the base handling; unlike queryCard, the view's progress
                // bar is not touched.
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }
        });
    }
}
