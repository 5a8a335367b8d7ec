/*
 * Builds and sends the door-access HTTP requests for the key screens, handing each presenter
 * callback straight to execute. loadLocks, submitForm and openDoor fill a parameter map, add every
 * entry as a request parameter and put a signature of that same map in a sign header, so the
 * header matches the sent fields only if the map is complete before signing. openRemote and
 * reportOpenState instead use the app-type form builder with explicit parameters and no sign
 * header. Account and home details are read from BaseApplication at call time.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.MyKeysList;

import android.text.TextUtils;

import com.blankj.utilcode.util.DeviceUtils;
import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls.SmartGuardUrls.GuardUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MyLocksNewBean;
import com.dd2007.app.zhihuixiaoqu.tools.SignUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.Map;

public class MyKeysModel extends RequestHelper implements MyKeysContract.Model {

    public MyKeysModel(String tag) {
        super(tag);
    }

    @Override
    public void loadLocks(BasePresenter<MyKeysContract.MyKeysView>.ResponseCallback callback) {
        GetBuilder builder = createGetBuilder()
                .url(GuardUrls.queryGuardUrl);
        // SignUtils.createParams gives the base map; mobile and appType are added before signing
        // so the signature covers them.
        Map<String, String> map = SignUtils.createParams();
        map.put("mobile", BaseApplication.getUser().getPhone());
        map.put("appType", "ZHXQ");
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Joining with an empty string turns a null key or value into the text "null" instead
            // of passing null to the builder.
            builder.addParams(key + "", value + "");
        }
        // Signed after the loop over the same map, so every sent parameter is in the signature.
        builder.addHeader("sign", SignUtils.sign(map, "SIGN_SECRET_PLACEHOLDER"));
        builder.build().execute(callback);
    }

    @Override
    public void submitForm(Map<String, String> form, BasePresenter<MyKeysContract.MyKeysView>.ResponseCallback callback) {
        PostFormBuilder builder = createPostFormBuilder()
                .url(GuardUrls.addOpenRecordUrl);
        // Unlike loadLocks, no createParams base map is added; the form is sent and signed exactly
        // as passed in.
        for (Map.Entry<String, String> entry : form.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            builder.addParams(key + "", value + "");
        }
        builder.addHeader("sign", SignUtils.sign(form, "SIGN_SECRET_PLACEHOLDER"));
        builder.build().execute(callback);
    }

    /**
     * 门禁开门
     */
    @Override
    public void openDoor(MyLocksNewBean.GuardListBean bean, String property, BasePresenter<MyKeysContract.MyKeysView>.ResponseCallback callback) {
        UserBean userBean = BaseApplication.getUser();
        UserHomeBean.DataBean holderHomeBean = BaseApplication.getHomeDetailBean();

        // With no home detail loaded, unitId and userHouseAddress stay empty strings.
        String userHouseAddress = "";
        String unitId = "";
        if (holderHomeBean != null) {
            // House, building, unit and property names are joined with no separator, e.g. "A" +
            // "3" + "2" + "501" gives "A32501"; a null name appends the text "null".
            StringBuilder houseAddress = new StringBuilder();
            houseAddress.append(holderHomeBean.getHouseName());
            houseAddress.append(holderHomeBean.getBuildingName());
            houseAddress.append(holderHomeBean.getUnitName());
            houseAddress.append(holderHomeBean.getPropertyName());
            userHouseAddress = houseAddress.toString();
            holderHomeBean.getHouseId();
            unitId = holderHomeBean.getUnintId();
        }

        PostFormBuilder builder = createPostFormBuilder()
                .url(GuardUrls.openGuardUrl);
        Map<String, String> param = SignUtils.createParams();
        param.put("guardId", bean.getGuardId());
        // userType is isUser as text, e.g. 2 becomes "2", which also picks the branch below.
        param.put("userType", "" + bean.getIsUser());
        param.put("houseId", bean.getHouseId());
        param.put("unitId", unitId);
        param.put("userHouseAddress", userHouseAddress);
        param.put("mobileType", DeviceUtils.getModel());
        param.put("appType", "ZHXQ");
        // name and mobile start as the logged-in user's; below they are set to the door's shared
        // name and mobile for isUser 2, otherwise to the same user values again.
        param.put("name", userBean.getUserName());
        param.put("mobile", userBean.getPhone());
        param.put("userId", userBean.getUserId());
        if (bean.getIsUser() == 2) {
            param.put("shareRecordId", bean.getShareRecordId());
            param.put("startTime", bean.getStartTime());
            param.put("visiterPhone", bean.getVisiterPhone());
            param.put("name", bean.getName());
            param.put("mobile", bean.getMobile());
        } else {
            param.put("name", userBean.getUserName());
            param.put("mobile", userBean.getPhone());
        }
        // openFloor is added only for a non-empty property, so an empty or null value leaves it
        // out of both the parameters and the signature.
        if (!TextUtils.isEmpty(property)) {
            param.put("openFloor", property);
        }
        for (Map.Entry<String, String> entry : param.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            builder.addParams(key + "", value + "");
        }
        // The signature covers the final map, including the isUser 2 entries and openFloor.
        builder.addHeader("sign", SignUtils.sign(param, "SIGN_SECRET_PLACEHOLDER"));
        builder.build().execute(callback);
    }

    /**
     * 按设备ID发送开门请求
     *
     * @param bean bean
     */
    @Override
    public void openRemote(MyLocksNewBean.GuardListBean bean, BasePresenter<MyKeysContract.MyKeysView>.ResponseCallback callback) {
        UserBean userBean = BaseApplication.getUser();
        UserHomeBean.DataBean holderHomeBean = BaseApplication.getHomeDetailBean();
        // The door's house name is the address used when no home detail is loaded; openDoor uses
        // an empty string in that case.
        String userHouseAddress = bean.getHouseName();
        if (holderHomeBean != null) {
            StringBuilder houseAddress = new StringBuilder();
            houseAddress.append(holderHomeBean.getHouseName());
            houseAddress.append(holderHomeBean.getBuildingName());
            houseAddress.append(holderHomeBean.getUnitName());
            houseAddress.append(holderHomeBean.getPropertyName());
            userHouseAddress = houseAddress.toString();
        }

        // deviceId carries the door's guardId; this request has no sign header and no createParams
        // base map.
        createPostFormBuilderWithAppType()
                .url(GuardUrls.sendOpenGuardUrl)
                .addParams("deviceId", bean.getGuardId())
                .addParams("name", userBean.getUserName())
                .addParams("mobile", userBean.getPhone())
                .addParams("userType", bean.getIsUser() + "")
                .addParams("homeAddress", userHouseAddress)
                .build()
                .execute(callback);
    }

    /**
     * 上报分享记录的开门结果
     */
    @Override
    public void reportOpenState(MyLocksNewBean.GuardListBean bean, String result, BasePresenter<MyKeysContract.MyKeysView>.ResponseCallback callback) {
        // openState is whatever result string the caller passes; the share fields come from the
        // door, which MyKeysListNewActivity fills from its lock entry for isUser 2.
        createPostFormBuilderWithAppType()
                .url(GuardUrls.updateSuperScreenShareRecordUrl)
                .addParams("shareRecordId", bean.getShareRecordId())
                .addParams("startTime", bean.getStartTime())
                .addParams("visiterPhone", bean.getVisiterPhone())
                .addParams("openState", result)
                .build()
                .execute(callback);
    }

}
