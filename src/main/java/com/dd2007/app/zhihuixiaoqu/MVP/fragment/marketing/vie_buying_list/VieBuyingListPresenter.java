/*
 * Sits between the fragment and the model. Each public call forwards to the model with a new
 * callback. Each callback turns the response string from JSON into a bean and passes it to the
 * attached view. A response that fails to parse, or arrives while no view is attached, is dropped
 * without calling the view.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.marketing.vie_buying_list;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.VieBuyingListBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.VieBuyingRemindBean;

import java.util.List;

/**
 * 营销 > 抢购 > fragment
 */
public class VieBuyingListPresenter extends BasePresenter<VieBuyingListContract.View> implements BasePresenter.ResultListener{
    public VieBuyingListContract.Model model;


    public VieBuyingListPresenter(String tag) {
        // The tag goes to the model, which passes it on to RequestHelper.
        model = new VieBuyingListModel(tag);
    }

    //获取 数据
    public void loadList(String startDate, String endDate, String pageNum){
        model.loadList(startDate, endDate, pageNum, new LoadListCallback());
    }

    //提醒 数据
    public void remind(String id, String status){
        model.remind(id, status, new RemindCallback());
    }

    //获取 数据
    class LoadListCallback extends BasePresenter<VieBuyingListContract.View>.ResponseCallback{
        @Override
        public void onResponse(Object response, int id) {
            // The raw response is cast to String, so the request must deliver a string body.
            handleResponse((String)response, id);
        }

        @Override
        public void handleResponse(String responseString, int id) {
            VieBuyingListBean vieBuyingListBean = JsonUtils.parseToT(responseString, VieBuyingListBean.class);
            // When parsing fails the view is not called, so this response does not finish the
            // fragment's loading or refresh indicators.
            if (vieBuyingListBean == null) {
                return;
            }
            List<VieBuyingListBean.DataBean> allGoodsBeanList = vieBuyingListBean.getData();

            // getView() is checked because the view may be detached by the time the response
            // arrives. onListLoaded accepts a null list and then updates only the empty-state
            // display.
            if (getView()!=null) getView().onListLoaded(allGoodsBeanList);
        }
    }

    //提醒 数据
    class RemindCallback extends BasePresenter<VieBuyingListContract.View>.ResponseCallback{

        @Override
        public void onResponse(Object response, int id) {
            handleResponse((String)response, id);
        }

        @Override
        public void handleResponse(String responseString, int id) {
            VieBuyingRemindBean vieBuyingRemindBean = JsonUtils.parseToT(responseString, VieBuyingRemindBean.class);
            if (vieBuyingRemindBean == null) {
                return;
            }

            // Only a parsed result reaches the view, and the view then checks its state flag to
            // decide between reloading and showing the message.
            if (getView() != null){
                getView().onRemindResult(vieBuyingRemindBean);
            }
        }
    }


    @Override
    public void onSuccess(String url, int resultCode) {

    }

    @Override
    public void onRequestLog(String requestContent, int requestType, int logType) {

    }
}
