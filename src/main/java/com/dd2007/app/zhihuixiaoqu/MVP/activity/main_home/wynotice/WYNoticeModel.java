/*
 * Sends the notice list request as a form POST to the find-all notices URL, with the home's
 * building id as buildId, and delivers the answer through the given callback.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.main_home.wynotice;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserHomeBean;

/*
 * model
 * */
public class WYNoticeModel extends RequestHelper implements WYNoticeContract.Model {
    /**
     * tag is passed to RequestHelper, and the presenter supplies the activity's simpleName for it.
     */
    public WYNoticeModel(String tag) {
        super(tag);
    }

    @Override
    public void loadNotices(UserHomeBean.DataBean userHome, BasePresenter<WYNoticeContract.View>.ResponseCallback callback) {
        /*公告通知列表*/
        getPostFormBuilder().url(ApiUrls.WyUrls.findAllGgUrl).addParams("buildId", userHome.getBuildingId()).build().execute(callback);
    }
}
