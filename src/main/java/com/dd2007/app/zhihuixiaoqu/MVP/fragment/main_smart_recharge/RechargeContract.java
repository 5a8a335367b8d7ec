/*
 * Declares what the recharge presenter calls on its view: show card data, schedule delayed card
 * queries, store operator and house ids, and end a refresh.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_smart_recharge;

import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.RechargeCardInfoBean;

public class RechargeContract {
    public interface RechargeView extends BaseView {
        void showCardInfo(RechargeCardInfoBean entity);
        void scheduleRetryRefresh(String s);

        void scheduleRefresh(String value, int delay);

        void saveOperatorInfo(String operatorId, String houseId);

        @Override
        void finishRefreshing();
    }

}
