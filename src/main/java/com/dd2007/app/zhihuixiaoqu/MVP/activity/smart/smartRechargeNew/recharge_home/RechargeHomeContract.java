/*
 * Declares the contract between the smart-charging home screen and its presenter. RechargeModel
 * names four requests (fee rules, charging status, card info and start charging), and each reports
 * back through a BasePresenter<RechargeView>.ResponseCallback. RechargeView names the callbacks
 * that push card, socket and rule data to the screen and ask it to schedule follow-up status
 * polls.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.smartRechargeNew.recharge_home;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.request.RecordForm;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.RechargeSocketInfo;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.AccountingRulesResponse;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.RechargeCardInfoBean;

public class RechargeHomeContract {


    public interface RechargeModel {

        void loadFeeRules(RecordForm recordForm, BasePresenter<RechargeView>.ResponseCallback listener);

        void queryRechargeStatus(RecordForm recordForm, BasePresenter<RechargeView>.ResponseCallback listener);

        void loadCardInfo(String code, BasePresenter<RechargeView>.ResponseCallback listener);

        void startRecharge(RecordForm recordForm, BasePresenter<RechargeView>.ResponseCallback listener);

    }

    public interface RechargeView extends BaseView {

        void showCardInfo(RechargeCardInfoBean cardInfoBean);

        void showSocketInfo(RechargeSocketInfo.DataBean bean);

        /**
         * The delay is in milliseconds, because the implementing activity hands it straight to
         * Handler.postDelayed.
         */
        void scheduleStatusQuery(String status, int delay);

        void scheduleDefaultStatusQuery(String status);

        void showAccountingRules(AccountingRulesResponse response);

    }

}
