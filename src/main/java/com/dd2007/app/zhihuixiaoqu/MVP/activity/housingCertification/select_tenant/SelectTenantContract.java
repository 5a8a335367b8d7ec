package com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.select_tenant;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;

import java.util.Map;

/**
 * Model sends the chosen tenant. View is told only when the server reports success.
 */
public class SelectTenantContract {
    interface Model {
        void submit(Map<String, String> params, BasePresenter.ResponseCallback callback);
    }
    interface View extends BaseView {
        void onSubmitSuccess();
    }
}
