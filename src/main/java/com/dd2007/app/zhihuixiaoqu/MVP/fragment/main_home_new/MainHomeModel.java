/*
 * Sends each home-screen request to its ApiUrls endpoint and hands the raw reply straight to the
 * caller's callback, without parsing it. Requests go through RequestHelper builders: form POST for
 * most, GET for messages, and an app-type POST variant for the item groups. Some parameters are
 * read from BaseApplication globals (the current user's phone, the stored home detail) instead of
 * being passed in. Those globals must be set before those calls.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_home_new;

import android.text.TextUtils;

import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserHomeBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

/**
 * The tag given to the constructor goes to RequestHelper, which receives it for the requests this
 * model builds.
 */
public class MainHomeModel extends RequestHelper implements MainHomeContract.ContractModel {

    public MainHomeModel(String tag) {
        super(tag);
    }

    @Override
    public void loadUserHouses(BasePresenter<MainHomeContract.ContractView>.ResponseCallback requestCallBack) {
        // No parameters are added; the server resolves the user's houses from the request as
        // RequestHelper builds it.
        getPostFormBuilder().url(ApiUrls.UserUrls.infoByMobileUrl).build().execute(requestCallBack);
    }

    @Override
    public void loadHouseDetail(UserHomeBean.DataBean houseId, StringCallback requestCallBack) {
        // With a null house no request is sent, so the callback never fires and the caller gets no
        // reply at all.
        if (houseId != null) {
            getPostFormBuilder().url(ApiUrls.WyUrls.findHousesPhoneUrl)
                    .addParams("houseId", houseId.getWyHouseId())
                    .build().execute(requestCallBack);
        }
    }

    @Override
    public void checkMeterStatus(List<UserHomeBean.DataBean> houses, BasePresenter<MainHomeContract.ContractView>.ResponseCallback requestCallBack) {
        // Comma separated list of "propertyId==companyId" pairs
        String propertyIds = "";
        // Builds "propertyId==companyId," for each house. For houses (p1,c1) and (p2,c2) the loop
        // yields "p1==c1,p2==c2,".
        for (int i = 0; i < houses.size(); i++) {
            String propertyId = houses.get(i).getPropertyId();
            propertyIds += propertyId + "==" + houses.get(i).getWycompanyId() + ",";
        }
        // Trims the trailing comma, giving "p1==c1,p2==c2". An empty list leaves the string empty,
        // and the guard avoids substring(0, -1), which would throw; the request still goes out
        // with an empty value.
        if (!TextUtils.isEmpty(propertyIds)) {
            propertyIds = propertyIds.substring(0, propertyIds.length() - 1);
        }
        getPostFormBuilder().url(ApiUrls.SmartGuardUrls.MeterUrls.queryMeterViewDataUrl)
                .addParams("propertyIds", propertyIds).build().execute(requestCallBack);
    }

    @Override
    public void loadPropertyInfo(String propertyId, BasePresenter.ResponseCallback requestCallBack) {
        // The mobile number comes from the logged-in user in BaseApplication, so getUser() must
        // not return null here.
        String mobile = BaseApplication.getUser().getPhone();
        getPostFormBuilder().url(ApiUrls.WyUrls.findHousePhoneUrl)
                .addParams("mobile", mobile)
                .addParams("propertyId", propertyId)
                .build().execute(requestCallBack);
    }

    @Override
    public void loadVisitPermission(BasePresenter.ResponseCallback requestCallBack) {
        // The house id is read from the home detail stored in BaseApplication, not passed by the
        // caller, so a house must already be selected.
        getPostFormBuilder()
                .url(ApiUrls.VisitorUrls.checkVisiterUrl)
                .addParams("houseId", BaseApplication.getHomeDetailBean().getHouseId())
                .build()
                .execute(requestCallBack);
    }

    @Override
    public void loadMainItems(String houseId, BasePresenter<MainHomeContract.ContractView>.ResponseCallback requestCallBack) {
        // Unlike the other requests, this one is built with createPostFormBuilderWithAppType.
        createPostFormBuilderWithAppType()
                .url(ApiUrls.ShoppingUrls.queryItemsGroupListUrl)
                .addParams("houseId", houseId)
                .build().execute(requestCallBack);
    }

    @Override
    public void loadMessages(BasePresenter<MainHomeContract.ContractView>.ResponseCallback requestCallBack) {
        // Always asks for page 1 with a page size of 3 and type "0". Only the newest three
        // messages are fetched, with no paging.
        getGetBuilder().url(ApiUrls.UserUrls.queryUserMessageUrl)
                .addParams("pageIndex", "1").addParams("pageSize", "3")
                .addParams("type", "0")
                .build().execute(requestCallBack);
    }
}
