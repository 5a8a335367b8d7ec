/*
 * Declares the two sides of the flash-sale list screen. The Model sends the list and reminder
 * requests and reports back through a presenter callback. The View receives each parsed page of
 * items or the reminder result.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.marketing.vie_buying_list;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.VieBuyingListBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.VieBuyingRemindBean;

import java.util.List;

public class VieBuyingListContract {
    public interface Model{
        //获取列表数据
        void loadList(String startDate, String endDate, String pageNum, BasePresenter<View>.ResponseCallback callback);

        //提醒
        void remind(String id, String status, BasePresenter<View>.ResponseCallback callback);
    }

    public interface View extends BaseView{
        void onListLoaded(List<VieBuyingListBean.DataBean> dataBeanList);

        void onRemindResult(VieBuyingRemindBean vieBuyingRemindBean);
    }
}
