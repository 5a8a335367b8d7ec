/*
 * Sends the house-related requests through builders inherited from RequestHelper and saves fetched
 * houses locally. The owner-member and tenant requests post the same house fields to one URL and
 * differ only in their sign value. The member-list and form requests build their parameters into a
 * map, copy the map onto the form, then add a signature over that same map as a header. Each reply
 * goes to the callback the caller passes in.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.myhouse;

import android.text.TextUtils;

import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.zhihuixiaoqu.tools.DbHelper;
import com.dd2007.app.zhihuixiaoqu.tools.SignUtils;
import com.dd2007.app.zhihuixiaoqu.tools.SpHelper;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.List;
import java.util.Map;

public class MyHouseModelImpl extends RequestHelper implements MyHouseContract.MyHouseModel {


    public MyHouseModelImpl(String TAG) {
        super(TAG);
    }

    @Override
    public void requestUserHouses(BasePresenter<MyHouseContract.MyHouseView>.ResponseCallback callback) {
        // No parameters are added here.
        getPostFormBuilder()
                .url(ApiUrls.UserUrls.infoByMobileUrl)
                .build()
                .execute(callback);

    }

    @Override
    public void saveHouses(List<UserHomeBean.DataBean> list) {
        // The list is stored first. The first house becomes the selection only when no house is
        // selected yet, and a null or empty list leaves the selection unchanged. For example, with
        // houses A and B and no stored id, A's id and house id are saved.
        DbHelper.saveHomeBeans(list);
        if (list != null && !list.isEmpty() && TextUtils.isEmpty(SpHelper.getSelectHomeId())){
            SpHelper.setSelectHomeId(list.get(0).getId());
            SpHelper.setHouseInfo(list.get(0).getHouseId());
        }
    }

    @Override
    public void requestOwnerMember(UserHomeBean.DataBean home, BasePresenter<MyHouseContract.MyHouseView>.ResponseCallback callback, int requestId) {
        // The sign value "ownerMember" is the only difference from requestTenant; requestId
        // becomes the request id, so it arrives as the callback's id argument.
        getPostFormBuilder()
                .url(ApiUrls.UserUrls.ewmUrl)
                .addParams("sign", "ownerMember")
                .addParams("wyUrl", home.getWycompanyUrl())
                .addParams("propertyId", home.getPropertyId())
                .addParams("houseId", home.getHouseId())
                .addParams("wyCompanyId", home.getWycompanyId())
                .id(requestId)
                .build()
                .execute(callback);
    }

    @Override
    public void requestTenant(UserHomeBean.DataBean home, BasePresenter<MyHouseContract.MyHouseView>.ResponseCallback callback, int requestId) {
        getPostFormBuilder()
                .url(ApiUrls.UserUrls.ewmUrl)
                .addParams("sign", "tenant")
                .addParams("wyUrl", home.getWycompanyUrl())
                .addParams("propertyId", home.getPropertyId())
                .addParams("houseId", home.getHouseId())
                .addParams("wyCompanyId", home.getWycompanyId())
                .id(requestId)
                .build()
                .execute(callback);
    }

    @Override
    public void requestMembers(String wyId, BasePresenter.ResponseCallback callback) {
        // Requires a current user, since that user's phone number is sent as mobile.
        String phone = BaseApplication.getUser().getPhone();
        PostFormBuilder builder = createPostFormBuilder()
                .url(ApiUrls.PropertyUrls.queryPropertyListUrl);
        Map<String, String> map = SignUtils.createParams();
        map.put("mobile", phone);
        map.put("appType", "ZHXQ");
        // The id entry is added only for a non-empty wyId, so a null or empty wyId sends the
        // request without it.
        if (!TextUtils.isEmpty(wyId)){
            map.put("id", wyId);
        }
        // Every map entry becomes a form parameter, so the signed map and the sent form hold the
        // same pairs.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            builder.addParams(entry.getKey(), entry.getValue());
        }
        // The signature is computed over the finished map; a parameter added to the form after
        // this line would not be covered by it.
        builder.addHeader("sign", SignUtils.sign(map, "YOUR_SIGN_KEY"));
        builder.build().execute(callback);
    }

    @Override
    public void submitForm(Map<String, String> map, BasePresenter.ResponseCallback callback) {
        PostFormBuilder builder = createPostFormBuilder()
                .url(ApiUrls.PropertyUrls.getTenementsUrl);
        // The caller's map is sent and signed exactly as given; nothing is added here.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            builder.addParams(entry.getKey(), entry.getValue());
        }
        builder.addHeader("sign", SignUtils.sign(map, "YOUR_SIGN_KEY"));
        builder.build().execute(callback);
    }


}
