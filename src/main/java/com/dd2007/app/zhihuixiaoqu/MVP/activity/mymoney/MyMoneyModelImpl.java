/*
 * Builds and sends the two signed form POSTs for the balance screen: the balance query and the
 * paged record query. Each fills a parameter map from SignUtils.createParams, copies every entry
 * into the form, signs that same map into a sign header, and executes with the caller's callback.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.mymoney;

import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.tools.SignUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.Map;

public class MyMoneyModelImpl extends RequestHelper implements MyMoneyContract.MyMoneyModel {
    public MyMoneyModelImpl(String simpleName) {
        super(simpleName);
    }

    @Override
    public void loadMoneyAndScore(BasePresenter<MyMoneyContract.MyMoneyView>.ResponseCallback callback) {
        PostFormBuilder builder = createPostFormBuilder().url(ApiUrls.PayUrls.queryAppBalanceUrl);
        Map<String, String> param = SignUtils.createParams();
        param.put("userId", BaseApplication.getUser().getUserId());
        param.put("appType", "ZHXQ");
        for (Map.Entry<String, String> stringObjectEntry : param.entrySet()) {
            // Concatenating with an empty string turns a null key or value into the text null
            // instead of throwing.
            builder.addParams(stringObjectEntry.getKey() + "", stringObjectEntry.getValue() + "");
        }
        // The signature covers exactly the map sent as the form, so every parameter must be put
        // before this line.
        builder.addHeader("sign", SignUtils.sign(param, "YOUR_SIGN_KEY"));
        builder.build().execute(callback);
    }

    @Override
    public void loadDealRecords(int pageIndex, String cate, BasePresenter<MyMoneyContract.MyMoneyView>.ResponseCallback callback) {
        PostFormBuilder builder = createPostFormBuilder().url(ApiUrls.PayUrls.queryUserBalanceRecordUrl);
        Map<String, String> param = SignUtils.createParams();
        param.put("userId", BaseApplication.getUser().getUserId());
        param.put("type", cate);
        param.put("pageIndex", "" + pageIndex);
        // Page size is fixed at 10, so pageIndex 3 asks for records 21 to 30.
        param.put("pageSize", "10");
        for (Map.Entry<String, String> stringObjectEntry : param.entrySet()) {
            builder.addParams(stringObjectEntry.getKey() + "", stringObjectEntry.getValue() + "");
        }
        builder.addHeader("sign", SignUtils.sign(param, "YOUR_SIGN_KEY"));
        builder.build().execute(callback);
    }
}
