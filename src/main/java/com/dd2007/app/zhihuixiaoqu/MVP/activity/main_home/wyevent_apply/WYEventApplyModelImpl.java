/*
 * Builds and sends the two POST form requests for signing up to an event, using the form builder
 * from RequestHelper, and hands each raw reply to the caller's StringCallback. loadSpecs asks for
 * the specification list of one event, and submitApply sends a filled-in form. Both read the
 * current home detail from BaseApplication, so it must be set before either call.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.main_home.wyevent_apply;

import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.request.ExtendedForm;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * 报名model实现类
 */
public class WYEventApplyModelImpl extends RequestHelper implements WYEventApplyContract.WYEventApplyModel {


    /**
     * The name is passed to RequestHelper unchanged.
     */
    public WYEventApplyModelImpl(String simpleName) {
        super(simpleName);
    }

    @Override
    public void loadSpecs(String id, StringCallback callback) {
        // Sends the event id as hdId, together with the property id of the current home.
        getPostFormBuilder()
                .url(ApiUrls.WyUrls.findPersonSpeciUrl)
                .addParams("hdId", id)
                .addParams("propertyId", BaseApplication.getHomeDetailBean().getPropertyId())
                .build()
                .execute(callback);
    }

    @Override
    public void submitApply(ExtendedForm form, StringCallback callback) {
        // Each ExtendedForm getter carries one apply field under a different name, so the caller
        // must fill the form by this mapping. Title is sent as totalspecinum, subtitle as
        // totalmoney, cover as hdId, author as propertyId, and source and publishTime as the
        // applicant's name and phone. The house and company ids come from the current home, not
        // from the form.
        getPostFormBuilder()
                .url(ApiUrls.WyUrls.saveInsuranceFormUrl)
                .addParams("totalspecinum", form.getTitle())
                .addParams("totalmoney", form.getSubtitle())
                .addParams("hdId", form.getCover())
                .addParams("propertyId", form.getAuthor())
                .addParams("baoomingren_name", form.getSource())
                .addParams("baomingren_phone", form.getPublishTime())
                .addParams("speciprice", form.getUpdateTime())
                .addParams("speciId", form.getSummary())
                .addParams("specinum", form.getTag())
                .addParams("customerName", form.getCategory())
                .addParams("customerIDCardNo", form.getLink())
                .addParams("houseId", BaseApplication.getHomeDetailBean().getWyHouseId())
                .addParams("wyPropertyId", BaseApplication.getHomeDetailBean().getWycompanyId())
                .build()
                .execute(callback);
    }

}
