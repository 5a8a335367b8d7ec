/*
 * Declares the two sides of the balance screen's MVP contract. The model sends four form requests,
 * and each is answered through a presenter-owned ResponseCallback. The view receives the package
 * menu, the transferable card list and a balance string, or an empty-state call when the
 * recharge-card request fails.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.one_card.balance;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.ChargeSetMenuResponse;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.AllChargeCardResponse;

import java.util.List;

public class BalanceContract {
    interface BalanceModel{
        void loadChargeMenus(String houseId,BasePresenter<BalanceView>.ResponseCallback responseCallback);
        void loadCardList(String cardNo,String houseId,BasePresenter<BalanceView>.ResponseCallback responseCallback);
        void loadCardBalance(String cardNo,BasePresenter<BalanceView>.ResponseCallback responseCallback);
        void loadRechargeInfo(String cardNo,BasePresenter<BalanceView>.ResponseCallback responseCallback);
    }
    interface BalanceView extends BaseView{
        void showChargeMenus(List<ChargeSetMenuResponse.DataBean> dataBeanList);

        void setCardList(List<AllChargeCardResponse.DataBean> dataList);

        void setCardBalance(String money);

        void onEmptyState();
    }
}
