/*
 * Sends the three door-related POST requests and hands each one to the caller's callback. openDoor
 * merges the logged-in user, the current home detail and the chosen guard into one map, and picks
 * visitor or own contact fields by userType. openRemote builds its form from the guard bean, the
 * user and the home address. updateShareState uses only the guard bean's share record fields.
 * openDoor and openRemote read the user and home from BaseApplication at call time, so they follow
 * whichever user and home are current then.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.OpenDoor;

import android.text.TextUtils;

import com.blankj.utilcode.util.DeviceUtils;
import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MyLocksNewBean;
import com.dd2007.app.zhihuixiaoqu.tools.SignUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.Map;

/**
 * openDoor is signed. openRemote and updateShareState use createPostFormBuilderWithAppType
 * with no sign header.
 */
public class OpenDoorModelImpl extends RequestHelper implements OpenDoorContract.OpenDoorModel {


    public OpenDoorModelImpl(String simpleName) {
        super(simpleName);
    }

    @Override
    public void openDoor(String userType, MyLocksNewBean.GuardListBean bean, String openFloor, BasePresenter<OpenDoorContract.OpenDoorView>.ResponseCallback responseCallback) {
        // Requires a logged-in user, because its getters are called without a null check; home, by
        // contrast, may be null.
        UserBean user = BaseApplication.getUser();
        UserHomeBean.DataBean home = BaseApplication.getHomeDetailBean();
        String address = "";
        String unitId = "";
        if (home != null) {
            // The address joins house, building, unit and property names with no separator; with
            // no home detail, both address and unitId stay empty strings.
            address = home.getHouseName() + home.getBuildingName() + home.getUnitName() + home.getPropertyName();
            home.getHouseId();
            unitId = home.getUnintId();
        }

        PostFormBuilder formBuilder = createPostFormBuilder()
                .url(ApiUrls.SmartGuardUrls.GuardUrls.openGuardUrl);
        Map<String, String> params = SignUtils.createParams();
        // An empty or null openFloor leaves the key out entirely, so it is neither sent nor
        // signed.
        if(!TextUtils.isEmpty(openFloor)) {
            params.put("openFloor", openFloor);     //开放楼层
        }
        params.put("guardId", bean.getGuardId());       //主机id
        params.put("userType", userType);
        params.put("houseId", bean.getHouseId());
        params.put("unitId", unitId);                   //单元Id
        params.put("userHouseAddress", address);        //用户房屋地址
        params.put("mobileType", DeviceUtils.getModel());   //手机型号
        params.put("appType", "ZHXQ");
        // userType must be non-null. "2" takes the share record, start time, visitor phone, name
        // and mobile from the guard bean; any other value sends the user's own name and phone.
        if (userType.equals("2")) {
            params.put("shareRecordId", bean.getShareRecordId());
            params.put("startTime", bean.getStartTime());
            params.put("visiterPhone", bean.getVisiterPhone());   //手机号
            params.put("name", bean.getName());                   //访客名字描述
            params.put("mobile", bean.getMobile());
        }else{
            params.put("name", user.getUserName());
            params.put("mobile", user.getPhone());
        }

        params.put("userId", user.getUserId());
        for (Map.Entry<String, String> entry : params.entrySet()) {
            formBuilder.addParams(entry.getKey()+"", entry.getValue()+"");
        }
        // Computed after the final put so the signature covers every field added to the form.
        formBuilder.addHeader("sign", SignUtils.sign(params, "YOUR_SIGN_KEY"));
        formBuilder.build()
                .execute(responseCallback);
    }

    @Override
    public void openRemote(MyLocksNewBean.GuardListBean bean,BasePresenter<OpenDoorContract.OpenDoorView>.ResponseCallback responseCallback) {
        UserBean user = BaseApplication.getUser();
        UserHomeBean.DataBean home = BaseApplication.getHomeDetailBean();
        String address = "" ;
        // Without home detail, the address falls back to the guard bean's house name.
        if (home != null) {
            address = home.getHouseName() + home.getBuildingName() + home.getUnitName() + home.getPropertyName();
        }else {
            address = bean.getHouseName();
        }
        // deviceId carries the guard id, and userType is the bean's isUser value turned into text;
        // OpenRemoteCallback checks that same value against 2 to decide on a share-state update.
        createPostFormBuilderWithAppType()
                .url(ApiUrls.SmartGuardUrls.GuardUrls.sendOpenGuardUrl)
                .addParams("deviceId",bean.getGuardId()) //主机编号
                .addParams("name",user.getUserName())           //用户名
                .addParams("mobile",user.getPhone())
                .addParams("userType",bean.getIsUser()+"")      //用户类型
                .addParams("homeAddress",address)               //房屋地址
                .build()
                .execute(responseCallback);
    }

    /**
     * 更新云app访客分享主机的改变
     */
    @Override
    public void updateShareState(MyLocksNewBean.GuardListBean bean, String openState, BasePresenter<OpenDoorContract.OpenDoorView>.ResponseCallback responseCallback) {

        // OpenRemoteCallback passes "1" on success and "0" otherwise; the share record is
        // identified by its id, start time and visitor phone.
        createPostFormBuilderWithAppType()
                .url(ApiUrls.SmartGuardUrls.GuardUrls.updateSuperScreenShareRecordUrl)
                .addParams("shareRecordId",bean.getShareRecordId())
                .addParams("startTime",bean.getStartTime())
                .addParams("visiterPhone",bean.getVisiterPhone())
                .addParams("openState",openState)
                .build()
                .execute(responseCallback);
    }

}
