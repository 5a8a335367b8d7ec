package com.dd2007.app.zhihuixiaoqu.MVP.activity.WebWYH5;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;

/**
 * Pay calls of the property portal. The portal's pay endpoints are not among the app's URLs, so
 * no request is sent: every call answers at once with a failed state, which the callbacks show as
 * "not paid" / "not submitted" with the message below.
 */
public class WebWYH5ModelImpl extends RequestHelper implements WebWYH5Contract.WebWYH5Model {

    private static final String UNAVAILABLE = "{\"state\":false,\"msg\":\"暂不支持该支付方式\"}";

    public WebWYH5ModelImpl(String tag) {
        super(tag);
    }

    @Override
    public void fetchPayParams(String orderId, BasePresenter<WebWYH5Contract.WebWYH5View>.ResponseCallback callback) {
        callback.handleResponse(UNAVAILABLE, 0);
    }

    @Override
    public void checkPayStatus(BasePresenter<WebWYH5Contract.WebWYH5View>.ResponseCallback callback) {
        callback.handleResponse(UNAVAILABLE, 0);
    }

    @Override
    public void submitPayment(String orderId, String price, BasePresenter<WebWYH5Contract.WebWYH5View>.ResponseCallback callback) {
        callback.handleResponse(UNAVAILABLE, 0);
    }
}
