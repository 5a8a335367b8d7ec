/*
 * Sends the socket-charging requests for one charging screen: starting or stopping a socket,
 * polling a socket's status, reading an IC card, and fetching fee rules. Each method builds a POST
 * form from a RecordForm (or a card number) and hands the server's reply to the presenter's
 * ResponseCallback. The form's generic getters are mapped to the server's parameter names, and
 * each mapping differs by request. The status query also adds the house and operator ids kept in
 * SpHelper.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.smartRechargeNew.recharge_home;

import android.text.TextUtils;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.request.RecordForm;
import com.dd2007.app.zhihuixiaoqu.tools.SpHelper;
import com.zhy.http.okhttp.builder.PostFormBuilder;

/**
 * @description 插座充电模块
 */
public class RechargeHomeModel extends RequestHelper implements RechargeHomeContract.RechargeModel {

    public RechargeHomeModel(String simpleName) {
        super(simpleName);
    }

    @Override
    public void startRecharge(RecordForm charge, BasePresenter<RechargeHomeContract.RechargeView>.ResponseCallback callback) {
        // 仅用于访问静态地址字段
        ApiUrls.SmartGuardUrls.ChargeUrls chargeUrls = null;
        // The URL is read through a null local. This works only while these ApiUrls fields stay
        // static; an instance field would throw NullPointerException here. The form maps name to
        // code, status to operation, type to macid and code to cardNo.
        createPostFormBuilder().url(chargeUrls.chargeOperationUrl)
                .addParams("code", charge.getName())                  // 充电站编号
                .addParams("operation", charge.getStatus())
                .addParams("macid", charge.getType())                 // 充电插座UID
                .addParams("cardNo", charge.getCode())                // 用户卡号
                .build()
                .execute(callback);
    }

    @Override
    public void queryRechargeStatus(RecordForm charge, BasePresenter<RechargeHomeContract.RechargeView>.ResponseCallback callback) {
        ApiUrls.SmartGuardUrls.ChargeUrls chargeUrls = null;
        // The builder is kept in a variable because one parameter is optional and is added after
        // the fixed ones. houseId and operatorId come from saved preferences, not from the form.
        PostFormBuilder postFormBuilder = createPostFormBuilder()
                .url(chargeUrls.getSocketInfoUrl)
                .addParams("cardNo", charge.getCode())              // 用户卡号
                .addParams("stationno", charge.getName())           // 充电站编号
                .addParams("macid", charge.getType())               // 充电插座UID
                .addParams("houseId", SpHelper.getSmartHouseId())   // 房子ID
                .addParams("socketId", charge.getLevel())
                .addParams("type", charge.getRegion())
                .addParams("operatorId", SpHelper.getSmartOperatorId());
        // usemoney is sent only when category holds text. TextUtils.isEmpty treats both null and
        // "" as empty, so neither adds the parameter.
        if (!TextUtils.isEmpty(charge.getCategory()))
            postFormBuilder.addParams("usemoney", charge.getCategory());
        postFormBuilder
                .build()
                .execute(callback);
    }

    @Override
    public void loadCardInfo(String cardNo, BasePresenter<RechargeHomeContract.RechargeView>.ResponseCallback callback) {
        ApiUrls.SmartGuardUrls.ChargeUrls chargeUrls = null;
        // This is the only request here that takes a bare card number instead of a RecordForm.
        createPostFormBuilder().url(chargeUrls.queryCardInfoUrl)            // IC卡信息
                .addParams("cardNo", cardNo)            // 用户卡号
                .build()
                .execute(callback);
    }

    @Override
    public void loadFeeRules(RecordForm charge, BasePresenter<RechargeHomeContract.RechargeView>.ResponseCallback callback) {
        ApiUrls.SmartGuardUrls.ChargeUrls chargeUrls = null;
        // The form is mapped differently here: note becomes command, code becomes cardno and name
        // becomes params1, while code is always sent blank.
        createPostFormBuilder().url(chargeUrls.queryFeeRuleUrl)             // 计费规则
                .addParams("command", charge.getNote())
                .addParams("cardno", charge.getCode())
                .addParams("params1", charge.getName())
                .addParams("code", "")
                .build()
                .execute(callback);
    }

}
