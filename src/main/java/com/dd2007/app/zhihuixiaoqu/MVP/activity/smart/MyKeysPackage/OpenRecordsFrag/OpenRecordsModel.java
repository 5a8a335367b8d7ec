/*
 * Builds and sends the three record requests for the current user's phone number. Door records go
 * out as a signed GET with pageIndex and a page size of 20. Super and lecture records go out as
 * form POSTs with pageNum and a page size of 10, to two different URLs. Each request runs with the
 * callback that OpenRecordsPresenter supplies, and that callback receives the reply. The
 * constructor passes its tag to RequestHelper.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.OpenRecordsFrag;

import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls.SmartGuardUrls.GuardUrls;
import com.dd2007.app.zhihuixiaoqu.tools.SignUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.Map;

/**
 * 开门记录
 */
public class OpenRecordsModel extends RequestHelper implements OpenRecordsContract.Model {

    public OpenRecordsModel(String tag) {
        super(tag);
    }

    @Override
    public void loadDoorRecords(int pageNum, BasePresenter<OpenRecordsContract.View>.ResponseCallback callback) {
        // A null user from BaseApplication.getUser() would throw NullPointerException at getPhone
        // below.
        UserBean user = BaseApplication.getUser();
        GetBuilder builder = createGetBuilder().url(GuardUrls.queryOpenRecordUrl);
        Map<String, String> params = SignUtils.createParams();
        params.put("mobile", user.getPhone());
        params.put("pageIndex", "" + pageNum);
        params.put("pageSize", "20");
        // Every entry in params, including those from SignUtils.createParams, is sent as a query
        // parameter; the "" + concatenation turns a null value into the text "null".
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addParams("" + entry.getKey(), "" + entry.getValue());
        }
        // The signature covers exactly the params map copied into the builder above, so any new
        // parameter must be put into params before both the loop and this line.
        String sign = SignUtils.sign(params, "SIGN_KEY_PLACEHOLDER");
        builder.addHeader("sign", sign);
        builder.build().execute(callback);
    }

    @Override
    public void loadSuperRecords(int pageNum, BasePresenter<OpenRecordsContract.View>.ResponseCallback callback) {
        UserBean user = BaseApplication.getUser();

        PostFormBuilder builder = createPostFormBuilderWithAppType();
        // The page size here is 10, against 20 for door records; the fragment ends paging by the
        // pageCount in the reply, not by this size.
        builder.url(GuardUrls.querySuperScreenAllOpenRecordUrl)
                .addParams("pageNum", "" + pageNum)
                .addParams("pageSize", "10")
                .addParams("mobile", user.getPhone());
        builder.build().execute(callback);
    }

    @Override
    public void loadLectureRecords(int pageNum, BasePresenter<OpenRecordsContract.View>.ResponseCallback callback) {
        UserBean user = BaseApplication.getUser();
        PostFormBuilder builder = createPostFormBuilderWithAppType();
        // Built the same way as loadSuperRecords; only the URL differs.
        builder.url(GuardUrls.querySuperScreenCallRecordUrl)
                .addParams("pageNum", "" + pageNum)
                .addParams("pageSize", "10")
                .addParams("mobile", user.getPhone());
        builder.build().execute(callback);
    }
}
