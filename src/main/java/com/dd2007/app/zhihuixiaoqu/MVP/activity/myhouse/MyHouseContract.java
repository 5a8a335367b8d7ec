/*
 * Defines the contract between the house screen and its data layer. MyHouseView lists the screen
 * states a presenter or callback can show. MyHouseModel lists the network requests and the local
 * save, and each request reports through a BasePresenter.ResponseCallback supplied by the caller.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.myhouse;

import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.DataStringBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.HomeBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.NewUserHomeBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserHomeBean;

import java.util.List;
import java.util.Map;

public class MyHouseContract {
    /**
     * Methods the presenter and its callbacks call to switch the screen between house details,
     * review states, the member list, detail data and error states.
     */
    public interface MyHouseView extends BaseView{

        void showHouses(List<UserHomeBean.DataBean> list);

        void showHouseInfo(NewUserHomeBean bean);

        void showAddPrompt(NewUserHomeBean bean);

        void showLoadError();

        void showNoCertifiedHouse();

        void showUnderReview();

        void showMembers(List<HomeBean> data);

        void showDetail(DataStringBean bean);

        void showNoNetwork();

    }

    public interface MyHouseModel{

        void requestUserHouses(BasePresenter<MyHouseView>.ResponseCallback callback);

        void saveHouses(List<UserHomeBean.DataBean> data);

        /**
         * requestId is attached to the request so a shared callback can tell replies apart;
         * requestTenant takes it the same way.
         */
        void requestOwnerMember(UserHomeBean.DataBean home, BasePresenter<MyHouseView>.ResponseCallback callback, int requestId);

        void requestTenant(UserHomeBean.DataBean home, BasePresenter<MyHouseView>.ResponseCallback callback, int requestId);

        void requestMembers(String wyId, BasePresenter.ResponseCallback callback);

        void submitForm(Map<String, String> params, BasePresenter.ResponseCallback callback);

    }
}
