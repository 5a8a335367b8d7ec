/*
 * Sends the invitation detail requests as signed form POSTs. Each method starts from
 * SignUtils.createParams, adds its own fields and copies every entry into the form. It then signs
 * that same map into a sign header and executes the request with the caller's callback.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.myKeysShareInfo;

import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.MyKayShareInfoBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserBean;
import com.dd2007.app.zhihuixiaoqu.tools.SignUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.Map;

public class ShareInfoHttpModel extends RequestHelper implements ShareInfoContract.ShareInfoModel
{

    public ShareInfoHttpModel(String simpleName) {
        super(simpleName);
    }

    @Override
    public void loadShareInfo(String startTime, String shareId, BasePresenter<ShareInfoContract.ShareInfoView>.ResponseCallback callback) {
        PostFormBuilder postFormBuilder = createPostFormBuilder()
                .url(ApiUrls.SmartGuardUrls.GuardUrls.queryInviteUrl);

        Map<String, String> map = SignUtils.createParams();
        map.put("recordId", shareId);  //记录id
        // The minute-precision start time shown on screen gets seconds appended, so 09:30 is sent
        // as 09:30:00.
        map.put("startTime", startTime+":00");

        for (Map.Entry<String, String> entry : map.entrySet()) {
            // Concatenating an empty string turns a null value into the text null instead of
            // throwing.
            postFormBuilder.addParams(entry.getKey() + "", entry.getValue() + "");
        }
        // The signature covers exactly the map's entries, so a new field must be put into the map
        // before this line to be both sent and signed.
        postFormBuilder.addHeader("sign", SignUtils.sign(map, "YOUR_SIGN_KEY"));
        postFormBuilder.build().execute(callback);
    }

    @Override
    public void changeShareState(MyKayShareInfoBean mKshareInfo, int state, BasePresenter<ShareInfoContract.ShareInfoView>.ResponseCallback callback) {

        // getUserId is called on the application-wide user, so a user must already be set.
        UserBean user = BaseApplication.getUser();

        PostFormBuilder postFormBuilder = createPostFormBuilder()
                .url(ApiUrls.SmartGuardUrls.GuardUrls.updateShareRecordUrl);

        Map<String, String> map = SignUtils.createParams();
        map.put("userId", user.getUserId());   //用户id
        map.put("recordId", mKshareInfo.getId());  //记录id
        map.put("type", state+"");  //操作类型
        // Unlike loadShareInfo, this sends the start time as stored, without appending seconds.
        map.put("startTime", mKshareInfo.getStartTime());

        for (Map.Entry<String, String> entry : map.entrySet()) {
            postFormBuilder.addParams(entry.getKey() + "", entry.getValue() + "");
        }
        postFormBuilder.addHeader("sign", SignUtils.sign(map, "YOUR_SIGN_KEY"));
        postFormBuilder.build().execute(callback);
    }


}
