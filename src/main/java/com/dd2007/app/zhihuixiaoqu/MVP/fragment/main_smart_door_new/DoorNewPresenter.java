/*
 * Starts the key-list request and builds the open-record upload for the door-access page.
 * uploadOpenRecord reads the logged-in user and the selected home from BaseApplication. It fills a
 * parameter map that depends on whether the key is the owner's or a visitor's, saves that map as
 * JSON through SpHelper and only then sends it. OpenRecordCallback clears the saved copy when the
 * server reports success, so a record whose upload fails remains stored.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_smart_door_new;

import android.text.TextUtils;

import com.blankj.utilcode.util.DeviceUtils;
import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MyLocksNewBean;
import com.dd2007.app.zhihuixiaoqu.tools.GsonHolder;
import com.dd2007.app.zhihuixiaoqu.tools.SignUtils;
import com.dd2007.app.zhihuixiaoqu.tools.SpHelper;

import java.util.Map;

public class DoorNewPresenter extends BasePresenter<DoorNewContract.DoorNewView> {
    private DoorNewContract.DoorNewModel model;


    public DoorNewPresenter(String tag) {
        model = new DoorNewModelImpl(tag);
    }

    /**
     * Results arrive in KeyListCallback, which passes the raw JSON to the view.
     */
    public void loadKeys() {
        model.requestKeyList(new KeyListCallback(this));
    }

    public void uploadOpenRecord(MyLocksNewBean.GuardListBean guardListBean) {
        UserBean user = BaseApplication.getUser();
        UserHomeBean.DataBean homeDetailBean = BaseApplication.getHomeDetailBean();
        // Both stay empty when no home is selected and are still sent as empty parameters.
        String userHouseAddress = "";
        String unitId = "";
        if (homeDetailBean != null){
            // Concatenated with no separator; example: names A, B, C and D give ABCD.
            userHouseAddress = homeDetailBean.getHouseName() + homeDetailBean.getBuildingName()
                    + homeDetailBean.getUnitName() + homeDetailBean.getPropertyName();
            homeDetailBean.getHouseId();
            unitId = homeDetailBean.getUnintId();
        }
        Map<String, String> params = SignUtils.createParams();

        // isUser 1 marks an owner key, whose name and phone come from the logged-in user (user
        // must be non-null); any other value is treated as a visitor key and uses the key's own
        // fields.
        if (guardListBean.getIsUser() == 1) {//业主钥匙
            params.put("name", user.getUserName());//名字设置用户真实名字
            params.put("mobile", user.getPhone());
        } else {//访客钥匙
            params.put("name", guardListBean.getName());
            params.put("mobile", guardListBean.getMobile());//访客号码
            params.put("visiterPhone",guardListBean.getVisiterPhone());
            params.put("shareRecordId", guardListBean.getShareRecordId());
            params.put("startTime", guardListBean.getStartTime());
        }
        // openFloor is left out entirely when no property was selected, rather than sent empty.
        if (!TextUtils.isEmpty(guardListBean.getSelectPropertyName())) {
            params.put("openFloor", guardListBean.getSelectPropertyName());
        }

        params.put("houseId", guardListBean.getHouseId());//房屋id
        params.put("unitId", unitId);//单位id
        // Example: isUser 1 gives userType 1, and isUser 0 gives 0.
        params.put("userType", guardListBean.getIsUser() + "");//用户类型（业主或者用户）
        params.put("guardId", guardListBean.getGuardId());//门卡id
        params.put("openType", "2");//开门方式
        params.put("mobileType", DeviceUtils.getModel());//设备型号
        params.put("userHouseAddress", userHouseAddress);//房屋各种名称的拼接
        params.put("appType", "ZHXQ");
        // Saved before the request so the record survives a failed upload; OpenRecordCallback
        // empties it on success.
        SpHelper.setBleDoorOpenRecord(GsonHolder.getGson().toJson(params));
        model.requestOpenRecord(params, new OpenRecordCallback(this));
    }

 
}
