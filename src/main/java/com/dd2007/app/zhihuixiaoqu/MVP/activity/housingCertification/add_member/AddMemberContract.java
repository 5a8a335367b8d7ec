/*
 * Declares the two sides the presenter sits between. The model sends QR-code and add-member
 * requests and reports to a ResponseCallback; the view receives the parsed QR data or the add
 * result. Both interfaces are package-private, so only code in this package can implement them.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.add_member;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.DataStringBean;

import java.util.Map;

public class AddMemberContract {
    interface AddMemberModel {
        void requestQrCode(Map<String, String> map, BasePresenter.ResponseCallback responseCallback);

        void requestAddMember(Map<String, String> map, BasePresenter.ResponseCallback responseCallback);

    }

    interface AddMemberView extends BaseView {
        void showQrCode(DataStringBean parseToT);

        void onAddMemberResult(JsonUtils parseToT);
    }
}
