/*
 * Builds the form POSTs for card records. postSignedForm copies every map entry into the form and
 * adds a sign header computed by SignUtils over the same map. The two paging calls send a fixed
 * page size of 15, with either the card number or the signed-in user's phone.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.one_card.swipe_record;

import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.tools.SignUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.Map;
import java.util.Set;

public class SwipeRecordModelImpl extends RequestHelper implements SwipeRecordContract.SwipeRecordModel {

    public SwipeRecordModelImpl(String simpleName) {
        super(simpleName);
    }

    @Override
    public void postSignedForm(Map<String, String> parametersMap, BasePresenter.ResponseCallback callback) {
        PostFormBuilder postFormBuilder = createPostFormBuilder();
        postFormBuilder.url(ApiUrls.CardUrls.queryCardRecordUrl);

        Set<Map.Entry<String, String>> entrySet = parametersMap.entrySet();
        for (Map.Entry<String, String> entry : entrySet) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Appending "" turns a null key or value into the text "null" instead of passing null
            // to the builder.
            postFormBuilder.addParams(key + "", value + "");
        }

        // The signature is computed over the same map that filled the form. A field added to the
        // builder after this point would not be covered.
        String sign = SignUtils.sign(parametersMap, "YOUR_SIGN_KEY");
        postFormBuilder.addHeader("sign", sign);

        postFormBuilder.build().execute(callback);
    }

    @Override
    public void loadRecordsByCardNo(int pageIndex, String cardNo, BasePresenter<SwipeRecordContract.SwipeRecordView>.ResponseCallback callback) {
        // The page size is fixed at 15 here rather than read from any caller's setting.
        getPostFormBuilder().url(ApiUrls.SmartGuardUrls.ChargeUrls.queryAppChargeRecordUrl)
                .addParams("cardNo", cardNo)
                .addParams("pageIndex", pageIndex + "")
                .addParams("pageSize", 15 + "")
                .build().execute(callback);
    }

    @Override
    public void loadRecordsByMobile(int pageIndex, BasePresenter<SwipeRecordContract.SwipeRecordView>.ResponseCallback callback) {
        // Sends the signed-in user's phone instead of a card number, so BaseApplication.getUser()
        // must be non-null.
        createPostFormBuilderWithAppType()
                .url(ApiUrls.CardUrls.querySuperScreenCardRecordUrl)
                .addParams("mobile", BaseApplication.getUser().getPhone())
                .addParams("pageIndex", pageIndex + "")
                .addParams("pageSize", 15 + "")
                .build().execute(callback);
    }
}
