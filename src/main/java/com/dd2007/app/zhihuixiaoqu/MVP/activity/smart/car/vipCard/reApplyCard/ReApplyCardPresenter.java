/*
 * Connects the renewal view to the model. Each public method forwards its arguments to the
 * matching model request with a new callback built on this presenter, and that callback later
 * reports to getView().
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.vipCard.reApplyCard;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

public class ReApplyCardPresenter extends BasePresenter<ReApplyCardContract.ReApplyCardView>
{
    private ReApplyCardContract.ReApplyCardModel model;

    public ReApplyCardPresenter(String url) {
        // The constructor string is handed to ReApplyCardModelImpl, and the url for each request
        // is passed separately to every method.
        this.model = new ReApplyCardModelImpl(url);
    }

    public void queryCardById(String url,String cardId)
    {
        model.queryCardById(url,cardId,new QueryCardCallback(this));
    }

    public void getEndDate(String url,String startDate, String reApplyNumber)
    {
        model.getEndDate(url,startDate,reApplyNumber,new EndDateCallback(this));
    }

    public void saveCard(String url,String cardId, String takeTime, String loseTime, String totalPrice, String reApplyNumber)
    {
        model.saveCard(url,cardId,takeTime,loseTime,totalPrice,reApplyNumber,new SaveCardCallback(this));
    }

}
