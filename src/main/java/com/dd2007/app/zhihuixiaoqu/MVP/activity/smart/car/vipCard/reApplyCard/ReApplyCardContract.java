/*
 * Defines both sides of the card-renewal screen: the model issues three requests, each reporting
 * to a presenter-bound ResponseCallback, and the view receives their parsed results.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.vipCard.reApplyCard;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartCarCardDetail;

public class ReApplyCardContract {
    /**
     * Each method takes the base url separately, plus the callback that delivers its result.
     */
    public interface ReApplyCardModel{
        /**获取会员卡信息*/
        void queryCardById(String url,String cardId,BasePresenter<ReApplyCardView>.ResponseCallback callback);
        /**获取到期日期*/
        void getEndDate(String url,String startTime,String reApplyNumber,BasePresenter<ReApplyCardView>.ResponseCallback callback);
        /**保存续期卡业务*/
        void saveCard(String url,String cardId,String startTime,String endTime,String totalPrice,String reApplyNumber,BasePresenter<ReApplyCardView>.ResponseCallback callback);
    }

    /**
     * These receive the parsed results alongside BaseView's loading and toast methods, and
     * showEndDate may get null on failure.
     */
    public interface ReApplyCardView extends BaseView{
        /**提交成功后，显示账单id*/
        void showBillId(String billId);
        /**显示后会员卡详情*/
        void showCardDetail(SmartCarCardDetail cardDetail);
        /**显示到期日期*/
        void showEndDate(String endDate);
    }
}
