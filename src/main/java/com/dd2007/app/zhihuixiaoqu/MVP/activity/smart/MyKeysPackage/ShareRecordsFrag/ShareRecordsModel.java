/*
 * Sends the share-record requests for the signed-in user: a GET for one page of records and a form
 * POST that changes one record. Both start from SignUtils.createParams, add their fields, copy
 * every entry into the builder, sign the same map into a "sign" header and run the request with
 * the presenter's callback. Every parameter must be in the map before sign is computed, so the
 * header covers it.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.ShareRecordsFrag;

import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.MyKayShareInfoBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls.SmartGuardUrls;
import com.dd2007.app.zhihuixiaoqu.tools.SignUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.Map;

public class ShareRecordsModel extends RequestHelper implements ShareRecordsContract.Model {

    public ShareRecordsModel(String tag) {
        super(tag);
    }

    @Override
    public void loadRecords(int pageIndex, BasePresenter<ShareRecordsContract.View>.ResponseCallback callBack) {
        // getUser must return a user, since its id is read at once.
        UserBean user = BaseApplication.getUser();

        GetBuilder getBuilder = createGetBuilder().url(SmartGuardUrls.GuardUrls.queryShareRecordUrl);
        Map<String, String> params = SignUtils.createParams();
        params.put("userId", user.getUserId());
        params.put("pageIndex", pageIndex + "");
        // Pages are 1-based as sent by the fragment, and each holds 20 records.
        params.put("pageSize", 20 + "");
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Concatenating with "" turns a null key or value into the text "null" rather than
            // failing.
            getBuilder.addParams(entry.getKey() + "", entry.getValue() + "");
        }
        getBuilder.addHeader("sign", SignUtils.sign(params, "SIGN_KEY_PLACEHOLDER"));
        getBuilder.build().execute(callBack);
    }

    @Override
    public void operateRecord(MyKayShareInfoBean shareInfo, int operateType, BasePresenter<ShareRecordsContract.View>.ResponseCallback callBack) {
        UserBean user = BaseApplication.getUser();


        PostFormBuilder postFormBuilder = createPostFormBuilder().url(SmartGuardUrls.GuardUrls.updateShareRecordUrl);
        Map<String, String> params = SignUtils.createParams();
        params.put("userId", user.getUserId());
        params.put("recordId", shareInfo.getId());
        // type carries operateType, which is 2 for a delete coming from the fragment's swipe menu.
        params.put("type", operateType + "");
        params.put("startTime", shareInfo.getStartTime());

        for (Map.Entry<String, String> entry : params.entrySet()) {
            postFormBuilder.addParams(entry.getKey() + "", entry.getValue() + "");
        }
        postFormBuilder.addHeader("sign", SignUtils.sign(params, "SIGN_KEY_PLACEHOLDER"));
        postFormBuilder.build().execute(callBack);
    }
}
