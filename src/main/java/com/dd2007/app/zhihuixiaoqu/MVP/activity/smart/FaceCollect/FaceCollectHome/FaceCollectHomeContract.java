/*
 * Pairs the screen's two display callbacks with the model's two requests; each request takes a
 * presenter's ResponseCallback, which receives the raw response and calls back into the View.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.FaceCollect.FaceCollectHome;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.FaceCollectResponse;

public class FaceCollectHomeContract {

    public interface View extends BaseView {
        void showOwner(FaceCollectResponse.DataBean dataBean);
        void showMembers(FaceCollectResponse.DataBean dataBean);
    }

    public interface Model {
        void loadOwner(BasePresenter<View>.ResponseCallback callback);
        void loadMembers(BasePresenter<View>.ResponseCallback callback);
    }
}
