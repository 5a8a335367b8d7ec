/*
 * Links the sign-up screen to its data source. The model loads specs for an event id and submits
 * an ExtendedForm, and each call returns the raw string to a StringCallback. The view receives the
 * parsed spec list and a success flag.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.main_home.wyevent_apply;

import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.request.ExtendedForm;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.WYEventSpecResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

public class WYEventApplyContract {
    public interface WYEventApplyView extends BaseView {
        void showSpecs(List<WYEventSpecResponse> specs);

        /**
         * The flag is the submit outcome: WYEventApplyActivity treats true as success and closes,
         * and treats false as failure and stays open.
         */
        void setLoading(boolean b);
    }

    public interface WYEventApplyModel {
        void loadSpecs(String eventId, StringCallback stringCallback);

        void submitApply(ExtendedForm extendedForm, StringCallback stringCallback);
    }
}
