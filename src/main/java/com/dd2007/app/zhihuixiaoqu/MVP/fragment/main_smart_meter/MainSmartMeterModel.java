/*
 * Sends the meter overview request for the current home as a form POST to the meter view-data URL.
 * The raw response goes to the presenter's callback.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_smart_meter;

import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserHomeBean;

/**
 * Model层，请求网络得到智能抄表表详情数据
 *
 */
public class MainSmartMeterModel extends RequestHelper implements MainSmartMeterContract.Model {
    
    public MainSmartMeterModel(String tag) {
        super(tag);
    }

    /**
     * @param callback 回调
     */
    @Override
    public void requestData(final BasePresenter<MainSmartMeterContract.View>.ResponseCallback callback) {
        // Requires a current home from BaseApplication. getPropertyId and getWycompanyId are
        // joined with "==", so "p1" and "c9" give "p1==c9".
        UserHomeBean.DataBean userHome = BaseApplication.getHomeDetailBean();     
        String propertyIds = userHome.getPropertyId()+"=="+userHome.getWycompanyId();
        getPostFormBuilder()
                .url(ApiUrls.SmartGuardUrls.MeterUrls.queryMeterViewDataUrl)
                .addParams("propertyIds",propertyIds )
                .build()
                .execute(callback);
    }
}
