/*
 * Declares both sides of the member-detail screen's MVP wiring. The view receives the parsed
 * JsonUtils results of a relationship update and of a deletion. The model issues those two
 * requests and reports each one through a BasePresenter.ResponseCallback.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.member_message;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;

public class MemberMessageContract {

    public interface MemberMessageView extends BaseView {

        void onRelationUpdated(JsonUtils jsonUtils);

        void onMemberDeleted(JsonUtils jsonUtils);

    }

    public interface MemberMessageModel {

        void updateMemberType(int memberType, String houseId, BasePresenter.ResponseCallback responseCallback);

        void deleteMember(String id, BasePresenter.ResponseCallback responseCallback);

    }
}
