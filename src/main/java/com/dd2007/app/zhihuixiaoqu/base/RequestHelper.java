/*
 * Builds OkHttpUtils request builders that carry the tag given at construction, so
 * BaseFragment.onDestroy can cancel them as a group. The get methods take a builder from
 * BaseApplication and only add the tag. The create methods build a new builder with a Cookie uid
 * header and, when a user is stored, mobileToken and token headers holding the same value. The
 * WithAppType and WithUser variants also add an appType parameter, and WithUser adds userId.
 */
package com.dd2007.app.zhihuixiaoqu.base;

import android.text.TextUtils;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

/**
 * 描述：网络带请求参数的帮助工具,使构造带请求参数的网络请求实例过程简化
 *
 *  可用于统一修改请求参数类型和格式等,减少修改工作量
 */

public class RequestHelper {
    /**
     * A null or empty tag leaves the builders untagged, so their requests cannot be cancelled by
     * tag.
     */
    private String tag;

    public RequestHelper(String tag){
        this.tag=tag;
    }

    /**
     * 获取一个requestbuilder对象,
     * <p>
     * 可用于统一修改请求参数类型和格式等
     *
     */
    public  PostFormBuilder getPostFormBuilder() {
        // Headers and parameters are whatever BaseApplication configured; this method adds only
        // the tag.
        PostFormBuilder builder = BaseApplication.getInstance().getOkHttpInstance();
        if (!TextUtils.isEmpty(tag)) {
            builder.tag(tag);
        }
        return builder;
    }

    /**
     * 创建一个新的类型为PostFormBuilder的请求 builder 实体对象,
     * <p>
     * 可用于统一修改请求参数类型和格式等
     *
     */
    public  PostFormBuilder createPostFormBuilder() {
        PostFormBuilder builder = new PostFormBuilder();
        // The Cookie header is added even when no user is stored.
        builder.addHeader("Cookie", "uid=" + BaseApplication.getUid());
        // Token headers are added only while a user is stored; otherwise the request goes out
        // without them.
        if (BaseApplication.getUser() != null) {
            builder.addHeader("mobileToken", BaseApplication.getUser().getMobileToken());
            builder.addHeader("token", BaseApplication.getUser().getMobileToken());
        }
        if (!TextUtils.isEmpty(tag)) {
            builder.tag(tag);
        }

        return builder;
    }
    /**
     * 创建一个新的类型为PostFormBuilder的请求 builder 实体对象,
     * <p>
     * 含有参数appType，接口文档中需要appType请使用此方法
     *
     *
     */
    public  PostFormBuilder createPostFormBuilderWithAppType() {

        PostFormBuilder builder = new PostFormBuilder();
        builder.addHeader("Cookie", "uid=" + BaseApplication.getUid());
        if (BaseApplication.getUser() != null) {
            builder.addHeader("mobileToken", BaseApplication.getUser().getMobileToken());
            builder.addHeader("token", BaseApplication.getUser().getMobileToken());
        }
        if (!TextUtils.isEmpty(tag)){
            builder.tag(tag);
        }
        // Added after the tag for every call, whether or not a user is stored.
        builder.addParams("appType", "ZHXQ");
        return builder;
    }

    /**
     * 获取一个requestbuilder对象,
     * <p>
     * 可用于统一修改请求参数类型和格式等
     *
     */
    public  GetBuilder getGetBuilder() {
       // As with the POST variant, only the tag is added to the builder BaseApplication returns.
       GetBuilder builder = BaseApplication.getInstance().getOkHttpGet();
        if (!TextUtils.isEmpty(tag)){
            builder.tag(tag);
        }
        return builder;
    }

    /**
     * 创建一个新的类型为GetBuilder的请求 builder 实体对象,
     * <p>
     * 可用于统一修改请求参数类型和格式等
     *
     */
    public  GetBuilder createGetBuilder() {
        GetBuilder builder = new GetBuilder();
        builder.addHeader("Cookie", "uid=" + BaseApplication.getUid());
        if (BaseApplication.getUser() != null) {
            builder.addHeader("mobileToken", BaseApplication.getUser().getMobileToken());
            builder.addHeader("token", BaseApplication.getUser().getMobileToken());
        }
        if (!TextUtils.isEmpty(tag)){
            builder.tag(tag);
        }
        return builder;
    }
    /**
     * 创建一个新的类型为GetBuilder的请求 builder 含有登录用户实体对象且含参数appType,
     * <p>
     * 有参数userId,appType，接口文档中需要userId和appType请使用此方法
     *
     */
    public  GetBuilder createGetBuilderWithUser() {
        GetBuilder builder = new GetBuilder();
        builder.addHeader("Cookie", "uid=" + BaseApplication.getUid());
        if (BaseApplication.getUser() != null) {
            builder.addHeader("mobileToken", BaseApplication.getUser().getMobileToken());
            builder.addHeader("token", BaseApplication.getUser().getMobileToken());
            // userId is sent only when a user is stored, while appType below is always sent.
            builder.addParams("userId", BaseApplication.getUser().getUserId());
        }
        if (!TextUtils.isEmpty(tag)) {
            builder.tag(tag);
        }
        builder.addParams("appType", "ZHXQ");
        return builder;
    }
}
