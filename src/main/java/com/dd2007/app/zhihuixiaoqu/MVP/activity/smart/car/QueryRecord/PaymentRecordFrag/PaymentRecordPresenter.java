/*
 * Converts the raw response for one page of payment records into a view call. A false state goes
 * to showError with the server message, and a record list goes to appendData. Each loadRecords
 * call makes a new callback and hands it to a model created with the presenter's tag.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.QueryRecord.PaymentRecordFrag;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartCarPayHistory;

import okhttp3.Call;

public class PaymentRecordPresenter extends BasePresenter<PaymentRecordContract.PaymentRecordView> {
    private PaymentRecordContract.PaymentRecordModel model;

    public PaymentRecordPresenter(String tag) {
        model=new PaymentRecordModelImpl(tag);
    }

    public void loadRecords(int pageSize, int pageIndex) {
        model.loadRecords(pageSize, pageIndex, new ResponseCallback() {
            @Override
            public void onResponse(Object response, int id) {
                // The response object is cast to String and handled.
                handleResponse(((String) response), id);
            }

            @Override
            public void handleResponse(String response, int id) {
                super.handleResponse(response, id);
                // Returns without touching anything once the view is detached.
                if (getView() == null) return;
                if(getView()!=null)
                    getView().hideLoading();
                SmartCarPayHistory payHistory=JsonUtils.parseToT(response,SmartCarPayHistory.class);
                // A null parse result ends handling with no message to the view.
                if(payHistory==null) return;
                if(!payHistory.isState()){
                    getView().showError(payHistory.getMsg());
                    return;
                }
                // getData may be null, which appendData treats as the end of the list.
                getView().appendData(payHistory.getData());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }
}
