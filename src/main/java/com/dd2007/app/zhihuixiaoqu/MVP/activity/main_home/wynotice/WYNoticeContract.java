/*
 * Declares the two sides of the notice feature: the Model fetches notices for a home and reports
 * through a presenter callback, and the View receives the parsed list.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.main_home.wynotice;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.FindAllggResponse;

import java.util.List;

/*
* 接口
* */
public class WYNoticeContract {
    //物业管理--公告通知
    public interface Model {
        /*公告列表*/
        void loadNotices(UserHomeBean.DataBean userHome, BasePresenter<View>.ResponseCallback callback);
    }
    /**
     * Both WYNoticeActivity and WYNoticeInfoActivity implement this.
     */
    public interface View extends BaseView {
        /*公告列表*/
        void showNotices(List<FindAllggResponse.NoticeBean> noticeBeans);
    }
}
