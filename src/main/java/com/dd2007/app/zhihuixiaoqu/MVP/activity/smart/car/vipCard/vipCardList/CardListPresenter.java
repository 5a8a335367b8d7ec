/*
 * Gathers cards from several property addresses one request at a time, passes the merged list to
 * the view, and deletes a card on request. loadUrls resets the shared cardList and urlIndex, then
 * loadCurrentUrl requests urls[urlIndex]. Each reply appends its cards, advances the index and
 * starts the next request. After the last address, the list is shown and loading is hidden.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.vipCard.vipCardList;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.DataStringBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartCarCardList;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartCarCardList.DataBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CardListPresenter extends BasePresenter<CardListContract.View> {
    private CardListContract.Model model;
    /**
     * Index into urls of the address being requested; advanced only after a reply is handled or an
     * error is skipped.
     */
    int urlIndex = 0;
    String[] urls;
    List<DataBean> cardList;

    public CardListPresenter(String baseUrl) {
        model = new CardListModel(baseUrl);
    }

    /**
     * Drops the previous results so each reload starts fresh from the given index.
     */
    public void loadUrls(String[] urls, int index) {
        this.urls = urls;
        // A new list object also marks older callbacks as stale, since they compare their captured
        // list against this field.
        cardList = new ArrayList<>();
        this.urlIndex = index;
        loadCurrentUrl();
    }

    public void deleteCard(String wyHouseUrl,String cardId){
        model.deleteCard(wyHouseUrl, cardId, new ResponseCallback() {

            @Override
            public void handleResponse(String response, int id) {
                super.handleResponse(response, id);
                if (getView() == null) {
                    return;
                }
                getView().hideLoading();
                DataStringBean entity = JsonUtils.parseToT(response, DataStringBean.class);
                if (entity == null) {
                    ToastUtils.showShort("数据解析错误");
                    return;
                }
                // The state flag is passed on; the view removes the selected row only when it is
                // true.
                getView().setLoading(entity.isState());
            }

            @Override
            public void onResponse(String response, int i) {
                handleResponse(response, i);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    // Loads the card list of the current address; moves on to the next one until all are done.
    final void loadCurrentUrl() {
        // Captures the list of the current load so callbacks can tell whether loadUrls has since
        // started a newer one.
        final List<DataBean> list = cardList;
        model.loadCardList(urls[urlIndex], new ResponseCallback() {
            @Override
            public void onResponse(String response, int i) {
                handleResponse(response, i);
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                if (list != cardList || getView() == null) {
                    return;
                }
                // A failed address is skipped: with two addresses and the first failing, the
                // second is still requested and its cards shown.
                urlIndex++;
                if (urlIndex >= urls.length) {
                    getView().showCardList(cardList);
                    getView().hideLoading();
                    return;
                }
                loadCurrentUrl();
            }

            @Override
            public void handleResponse(String response, int id) {
                super.handleResponse(response, id);
                if (list != cardList || getView() == null) {
                    return;
                }
                SmartCarCardList entity = JsonUtils.parseToT(response, SmartCarCardList.class);
                if (entity == null) {
                    ToastUtils.showShort("数据解析错误");
                    return;
                }
                // A parse failure or false state returns without advancing urlIndex, so no later
                // address is requested and showCardList is not called for this load.
                if (!entity.isState()) {
                    getView().showMessageToast(entity.getMsg());
                    return;
                }
                cardList.addAll(entity.getData());
                urlIndex++;
                if (urlIndex >= urls.length) {
                    getView().showCardList(cardList);
                    getView().hideLoading();
                    return;
                }
                loadCurrentUrl();
            }
        });
    }
}
