/*
 * Turns the socket-charging screen's actions into model requests and routes each reply back to the
 * view. Every public method passes an anonymous ResponseCallback whose onResponse casts the reply
 * to String and hands it to handleResponse. handleResponse parses the JSON and picks the view
 * call. The start and stop flow differs from the others: success, a failed state, a parse failure
 * and a network error all make the view schedule another status query. The status, card and
 * fee-rule flows only show data or a message.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.smartRechargeNew.recharge_home;

import com.google.gson.reflect.TypeToken;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.DataStringBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.request.RecordForm;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.RechargeSocketInfo;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.AccountingRulesResponse;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.RechargeCardInfoResponse;
import com.dd2007.app.zhihuixiaoqu.tools.GsonHolder;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;

/**
 * @description 智能充电页面逻辑
 */
public class RechargeHomePresenter extends BasePresenter<RechargeHomeContract.RechargeView>
        implements BasePresenter.ResultListener {

    /**
     * Created once in the constructor. All requests go through this model, with this presenter's
     * simpleName passed on to RequestHelper.
     */
    private RechargeHomeContract.RechargeModel model;

    public RechargeHomePresenter(String simpleName) {
        super(false);
        model = new RechargeHomeModel(simpleName);
    }

    /**
     * 插座充电相关
     */
    public void controlSocket(RecordForm recordForm) {
        // The callback reads recordForm.getStatus() in every branch, so each later status query is
        // scheduled for the same operation that was just sent.
        model.startRecharge(recordForm, new ResponseCallback() {
            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // The base error handling runs first, then a retry query is scheduled with 1000 as
                // its delay argument.
                super.onError(call, e, id);
                //请求失败，都循环
                getView().scheduleStatusQuery(recordForm.getStatus(), 1000);
            }

            @Override
            public void handleResponse(String response, int id) {
                //=======================================开启、关闭插座返回结构 - 通用=========================================
                DataStringBean result = JsonUtils.parseToT(response, DataStringBean.class);
                if (result != null) {
                    if (result.isState()) {
                        // On success the view picks its own default delay. Every other outcome
                        // passes 1000 explicitly.
                        getView().scheduleDefaultStatusQuery(recordForm.getStatus());
                    } else {
                        //失败的时候
                        getView().showMessageToast(result.getMsg());
                        //失败的时候也循环
                        getView().scheduleStatusQuery(recordForm.getStatus(), 1000);
                    }
                } else {
                    //解析失败
                    // 请求失败，都循环
                    getView().scheduleStatusQuery(recordForm.getStatus(), 1000);
                    // The retry is scheduled before the toast, so the poll still starts even
                    // though nothing could be parsed.
                    getView().showMessageToast("数据解析错误");
                }
                //=======================================开启、关闭插座返回结构 - 通用=========================================
            }
        });
    }

    public void queryRechargeStatus(RecordForm recordForm) {
        // Unlike controlSocket, this callback schedules nothing. A failed query only shows a
        // message, so any further polling has to be driven by the view.
        model.queryRechargeStatus(recordForm, new ResponseCallback() {
            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            @Override
            public void handleResponse(String response, int id) {
                //============================发送插座充电指令 - 通用======================================
                RechargeSocketInfo result = JsonUtils.parseToT(response, RechargeSocketInfo.class);
                if (result != null) {
                    if (result.isState()) {
                        //只有成功的时候才回调
                        getView().showSocketInfo(result.getData());
                    } else {
                        // The server's msg is shown as is, and the socket info is left unchanged.
                        getView().showMessageToast(result.getMsg());
                    }
                } else {
                    //解析失败
                    getView().showMessageToast("数据解析错误");
                }
                //============================发送插座充电指令 - 通用======================================
            }
        });
    }

    /**
     * 查询IC卡信息
     */
    public void queryCardInfo(String cardNo) {
        // A response whose state is false shows the server's message.
        model.loadCardInfo(cardNo, new ResponseCallback() {
            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            @Override
            public void handleResponse(String response, int id) {
                //===================================查询IC卡信息-通用====================================
                RechargeCardInfoResponse result = JsonUtils.parseToT(response, RechargeCardInfoResponse.class);
                if (result != null) {
                    if (result.isState()) {
                        //成功的时候显示余额
                        getView().showCardInfo(result.getData());
                    } else {
                        //失败的时候弹吐司
                        getView().showMessageToast(result.getMsg());
                    }
                } else {
                    getView().showMessageToast("数据解析错误");
                }
                //===================================查询IC卡信息-通用====================================
            }
        });
    }

    /**
     * 计费规则
     */
    public void loadFeeRules(RecordForm charge) {
        // Unlike the other flows, this one parses with Gson directly and unwraps three layers.
        // First the outer DataStringBean, then its data string as AccountingRulesResponse, then
        // that object's degreePrice string as the list of price tiers.
        model.loadFeeRules(charge, new ResponseCallback() {
            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            @Override
            public void handleResponse(String response, int id) {
                //=====================================计费规则-通用======================================
                DataStringBean t = GsonHolder.getGson().fromJson(response, DataStringBean.class);
                // When state is false, the text shown comes from getData(), not getMsg() as in the
                // other flows.
                if (t.isState()) {
                    //成功的时候，解析数据
                    String data = t.getData();
                    AccountingRulesResponse tt = GsonHolder.getGson().fromJson(data, AccountingRulesResponse.class);
                    String priceStringJson = tt.getDegreePrice();
                    // The anonymous TypeToken subclass keeps the List's element type at runtime,
                    // so Gson builds DegreePrice objects rather than untyped maps.
                    Type price = new TypeToken<List<AccountingRulesResponse.DegreePrice>>() {
                    }.getType();
                    List<AccountingRulesResponse.DegreePrice> degreePrices = GsonHolder.getGson().fromJson(priceStringJson, price);
                    // A null or empty tier list ends the flow with no view call and no message, so
                    // the screen keeps whatever rules it showed before.
                    if (degreePrices != null && !degreePrices.isEmpty()) {
                        tt.setDegreePrices(degreePrices);
                        //只有存在有效的阶梯的时候才回调
                        getView().showAccountingRules(tt);
                    }
                } else {
                    //失败时提示
                    getView().showErrorToast(t.getData());
                }
                //=====================================计费规则-通用======================================
            }
        });
    }

    /**
     * Left empty, because every request above handles its reply inside its own ResponseCallback.
     */
    @Override
    public void onSuccess(String response, int id) {

    }

    @Override
    public void onRequestLog(String url, int id, int requestType) {

    }

}
