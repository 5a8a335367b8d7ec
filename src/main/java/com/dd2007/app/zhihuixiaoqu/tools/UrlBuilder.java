/*
 * Appends the stored user's and the selected home's identifiers, plus app and platform details, as
 * query parameters to a URL. Without a stored user or home detail it returns a fixed fallback
 * address instead.
 */
package com.dd2007.app.zhihuixiaoqu.tools;

import android.net.Uri;

import com.blankj.utilcode.util.AppUtils;
import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserHomeBean;

public class UrlBuilder {

    public static String buildUrl(String url) {
        UserBean user = DbHelper.getUser();
        UserHomeBean.DataBean bean = BaseApplication.getHomeDetailBean();
        if (user == null || bean == null)
            return "http://www.baidu.com";
        Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon();
        builder.appendQueryParameter("userId", user.getUserId());
        builder.appendQueryParameter("userName", user.getUserName());
        builder.appendQueryParameter("phone", user.getPhone());
        builder.appendQueryParameter("wyUrl", BaseApplication.getWYUrl());
        builder.appendQueryParameter("propertyId", bean.getPropertyId());
        builder.appendQueryParameter("houseId", bean.getWyHouseId());
        builder.appendQueryParameter("buildId", bean.getBuildingId());
        builder.appendQueryParameter("appId", AppUtils.getAppPackageName());
        builder.appendQueryParameter("mobileType", "Android");
        builder.appendQueryParameter("type", "Android");
        // The client id gets an "-Android" suffix, so "abc" becomes "abc-Android".
        builder.appendQueryParameter("clientId", BaseApplication.getClientid() + "-Android");
        return builder.build().toString();
    }
}
