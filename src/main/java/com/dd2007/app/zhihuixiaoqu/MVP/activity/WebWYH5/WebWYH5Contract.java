package com.dd2007.app.zhihuixiaoqu.MVP.activity.WebWYH5;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;

/**
 * Contract of the property company web portal screen: the page itself plus its pay calls.
 */
public class WebWYH5Contract {

    public interface WebWYH5Model {

        /**
         * The reply's data is a page address, which the view loads.
         */
        void fetchPayParams(String orderId, BasePresenter<WebWYH5View>.ResponseCallback callback);

        void checkPayStatus(BasePresenter<WebWYH5View>.ResponseCallback callback);

        void submitPayment(String orderId, String price, BasePresenter<WebWYH5View>.ResponseCallback callback);
    }

    public interface WebWYH5View extends BaseView {

        void loadPage(String url);

        void showCheckResult(boolean paid);

        void showSubmitResult(boolean success);
    }
}
