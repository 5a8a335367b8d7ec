/*
 * Builds the three form POST requests for card renewal with RequestHelper's builder. Each method
 * makes the base url end in a slash, appends a fixed endpoint path, adds form parameters and
 * executes the request with the given callback. The result arrives later through that callback
 * rather than as a return value.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.vipCard.reApplyCard;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;

public class ReApplyCardModelImpl extends RequestHelper
                                  implements ReApplyCardContract.ReApplyCardModel
{
    public ReApplyCardModelImpl(String token) {
        super(token);
    }

    @Override
    public void queryCardById(String url, String cardId, BasePresenter<ReApplyCardContract.ReApplyCardView>.ResponseCallback callback)
    {
        // A slash is added only when it is missing, so both "base" and "base/" become
        // "base/netPark/..." without a doubled or missing separator.
        if(!url.endsWith("/"))
        {
            url = url + "/";
        }
        getPostFormBuilder()
                .url(url + "netPark/appManagement/queryCardById.dd")
                .addParams("cardId",cardId)
                .build()
                .execute(callback);
    }

    @Override
    public void getEndDate(String url, String startTime, String reApplyNumber, BasePresenter<ReApplyCardContract.ReApplyCardView>.ResponseCallback callback)
    {
        if(!url.endsWith("/"))
        {
            url = url + "/";
        }
        getPostFormBuilder()
                .url(url + "netPark/appManagement/getEndDate.dd")
                .addParams("startDate",startTime)
                .addParams("number",reApplyNumber)
                .build()
                .execute(callback);

    }
    //netPark/appManagement/saveCardByApp.dd
    @Override
    public void saveCard(String url, String cardId, String startTime, String endTime, String totalPrice, String reApplyNumber, BasePresenter<ReApplyCardContract.ReApplyCardView>.ResponseCallback callback)
    {
        if(!url.endsWith("/"))
        {
            url = url + "/";
        }
        getPostFormBuilder()
                .url(url + "netPark/appManagement/saveCardByApp.dd")
                .addParams("cardId",cardId)
                .addParams("takeTime",startTime)
                .addParams("loseTime",endTime)
                .addParams("totalamount",totalPrice)
                .addParams("number",reApplyNumber)
                .build()
                .execute(callback);
    }
}
