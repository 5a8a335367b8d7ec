/*
 * Drives the scan screen's request chain and turns each JSON reply into a call on the view. A
 * charging scan starts with queryRechargeFacility, which on success stores credentials and calls
 * queryChairCard, which then calls submitRecharge. The card reply is kept in cardInfo so the later
 * submitRecharge reply can read its operator and house ids. queryChair and confirm are separate
 * single requests. A reply that parses with a false state usually ends the screen through
 * showMessageAndFinish, and in queryChair, queryRechargeFacility and queryChairCard a reply that
 * parses to null is dropped with no view call.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.scan;

import android.text.TextUtils;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.DataStringBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.ChairClubCardBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.RechargeSocketInfo;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartChairResponseBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.RechargeFacilityResponse;

import okhttp3.Call;

/**
 * Presenter for the scan and charge flow. Every request goes through ScanModel, the
 * model, and every result is pushed to the view.
 */
public class ScanPresenter extends BasePresenter<ScanContract.View> implements BasePresenter.ResultListener{

    /**
     * Created in the constructor and used for every request this presenter sends.
     */
    private ScanContract.Model model;
    /**
     * Written by each queryChairCard reply and read by a later submitRecharge reply, so it only
     * ever holds the most recent card reply.
     */
    ChairClubCardBean cardInfo;

    public ScanPresenter(String simpleName){
        model=new ScanModel(simpleName);
    }

    public void queryChair(String s){
        model.loadMassagerMsg(s, new ResponseCallback() {
            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(Call call, Exception error, int id) {
                super.onError(call, error, id);
            }

            @Override
            public void handleResponse(String data, int id) {
                // A null parse returns without touching the view, so the screen stays as it is; a
                // false state finishes the screen with the server message.
                SmartChairResponseBean baseEntity = JsonUtils.parseToT(data, SmartChairResponseBean.class);
                if(baseEntity==null){
                    return;
                }
                if(!baseEntity.isState()){
                    getView().showMessageAndFinish(baseEntity.getMsg());
                    return;
                }
                getView().onChairInfo(baseEntity.getData());
            }
        });
    }

    //查询充电设施
    public void queryRechargeFacility(String deviceCode){
        model.loadSocketInfo(deviceCode, new ResponseCallback() {
            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String)response,id);
            }

            @Override
            public void handleResponse(String data, int id) {
                RechargeFacilityResponse response=JsonUtils.parseToT(data,RechargeFacilityResponse.class);
                if(response==null){
                    return;
                }
                if(response.isState()){
                    // The facility's operator id is reused as the id for the club-card lookup, and
                    // deviceCode is carried through as chairNo.
                    getView().saveCredentials(response.getData().getOperatorId(),response.getData().getProjectId());
                    queryChairCard(response.getData().getOperatorId(),deviceCode);
                }else {
                    getView().showMessageAndFinish(response.getMsg());
                }
            }
        });
    }

    public void queryChairCard(String configId, final String chairNo) {
        model.loadClubCard(configId, new ResponseCallback() {
            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            @Override
            public void handleResponse(String data, int id) {
                super.handleResponse(data, id);
                // Assigned before the null check, so a failed parse also clears any card left from
                // an earlier reply.
                cardInfo = JsonUtils.parseToT(data, ChairClubCardBean.class);
                if (cardInfo == null) {
                    return;
                }
                // Example: state true with an empty or null cardNo submits with ""; state false
                // with an empty msg also submits with ""; state false with a msg finishes the
                // screen and submits nothing.
                if (cardInfo.isState()) {
                    // The pile id starts as the card record's id and may be replaced by the socket
                    // reply's cardId in submitRecharge.
                    getView().setPileId(cardInfo.getData().getId());
                    if (!TextUtils.isEmpty(cardInfo.getData().getCardNo())) {
                        submitRecharge(chairNo, cardInfo.getData().getCardNo());
                    } else {
                        submitRecharge(chairNo, "");
                    }
                } else {
                    if (TextUtils.isEmpty(cardInfo.getMsg())) {
                        submitRecharge(chairNo, "");
                    } else {
                        getView().showMessageAndFinish(cardInfo.getMsg());
                    }
                }
            }
        });
    }

    //提交充电
    public void submitRecharge(final String deviceCode, String cardNo){
        BasePresenter.ResponseCallback callback =new BasePresenter.ResponseCallback() {
            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            @Override
            public void handleResponse(String data, int id) {
                // Loading is hidden before any parsing, so every branch below leaves it hidden.
                getView().hideLoading();
                // The reply is first tried as DataStringBean; any non-null result finishes the
                // screen here and the socket parse is skipped. Example: state false with data "X"
                // shows "X", while state true, or empty data, shows msg.
                DataStringBean dto=JsonUtils.parseToT(data,DataStringBean.class);
                if(dto!=null){
                    if(!TextUtils.isEmpty(dto.getData())&&!dto.isState()){
                        getView().showMessageAndFinish(dto.getData());
                    }else{
                        getView().showMessageAndFinish(dto.getMsg());
                    }
                    return;
                }
                // Reached only when the DataStringBean parse gave null; a null here as well ends
                // with a fixed message.
                RechargeSocketInfo socketInfo=JsonUtils.parseToT(data,RechargeSocketInfo.class);
                if(socketInfo!=null){
                    if(socketInfo.isState()&&socketInfo.getData()!=null){
                        // The ids from the card reply overwrite the facility ids stored earlier,
                        // but only when that card reply had a non-empty houseId.
                        if(cardInfo!=null&&cardInfo.getData()!=null&&!TextUtils.isEmpty(cardInfo.getData().getHouseId())){
                            getView().saveCredentials(cardInfo.getData().getOperatorId(),cardInfo.getData().getHouseId());
                        }
                        // A non-empty cardId replaces the pile id that queryChairCard set from the
                        // club card.
                        if(!TextUtils.isEmpty(socketInfo.getData().getCardId())){
                            getView().setPileId(socketInfo.getData().getCardId());
                        }
                        getView().onSocketInfo(socketInfo.getData());
                    }else {
                        getView().showMessageAndFinish(socketInfo.getMsg());
                    }
                }else{
                    getView().showMessageAndFinish("非本平台设备！");
                }
            }
        };
        // The callback is built first and then handed to the request together with the device code
        // and card number.
        model.verifyCard(deviceCode,cardNo,callback);
    }


    //确认充电
    public void confirm(String deviceCode) {
        // deviceCode is handed to loadRechargeInfo, which sends it under cardNo together with the
        // current user's id, name and phone.
        model.loadRechargeInfo(deviceCode, new ResponseCallback() {
            @Override
            public void handleResponse(String data, int id) {
                super.handleResponse(data, id);
                // Once the view is gone, the reply is ignored.
                if (getView() == null) {
                    return;
                }
                // A failed parse shows a toast and leaves loading visible; otherwise loading is
                // hidden and the reply's state and msg go to onCardBindResult.
                JsonUtils result = JsonUtils.parseToT(data, JsonUtils.class);
                if (result == null) {
                    getView().showMessageToast("数据解析错误");
                } else {
                    getView().hideLoading();
                    getView().onCardBindResult(result.isState(),result.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception error, int id) {
                super.onError(call, error, id);
            }

            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }
        });
    }

    @Override
    public void onSuccess(String result, int code) {

    }

    @Override
    public void onRequestLog(String url, int code, int subCode) {

    }
}
