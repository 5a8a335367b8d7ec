/*
 * Declares the two halves of the new home screen's model–view split. ContractModel lists the
 * server requests, each of which reports back only through the callback it is given. ContractView
 * lists what a presenter can push to the screen once a response is parsed. MainHomePresenter sits
 * between them: it calls a ContractModel method and forwards parsed results to ContractView.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_home_new;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.CallPropertyResultBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.AdListResponse;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.CosMainItemsGroupResponse;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.UserMessagesResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

public class MainHomeContract {

    /**
     * Every method returns void and sends a request, so results exist only inside the callback
     * passed in.
     */
    public interface ContractModel {

        void loadUserHouses(BasePresenter<ContractView>.ResponseCallback requestCallBack);
        /**
         * Takes the whole house bean rather than an id, and a plain StringCallback rather than the
         * presenter's ResponseCallback type.
         */
        void loadHouseDetail(UserHomeBean.DataBean houseId, StringCallback requestCallBack);
        void checkMeterStatus(List<UserHomeBean.DataBean> houses, BasePresenter<ContractView>.ResponseCallback requestCallBack);
        void loadPropertyInfo(String propertyId, BasePresenter.ResponseCallback requestCallBack);
        void loadVisitPermission(BasePresenter.ResponseCallback requestCallBack);
        void loadMainItems(String houseId, BasePresenter<ContractView>.ResponseCallback requestCallBack);
        void loadMessages(BasePresenter<ContractView>.ResponseCallback requestCallBack);
    }

    /**
     * Extends BaseView, so calls such as showError, hideLoading and finishRefreshing come from
     * there rather than from this interface.
     */
    public interface ContractView extends BaseView {

        void showUserHouses(List<UserHomeBean.DataBean> houses);
        void showHouseDetail(String json);
        void showAds(List<AdListResponse.DataBean> data);
        void showMainItems(List<CosMainItemsGroupResponse.DataBean> data);
        void showMessages(List<UserMessagesResponse.DataBean> data);
        /**
         * Used when no houses can be shown, whether the reply could not be parsed or held no data.
         */
        void showEmptyState();
        void showInviteSuccess();
        void showPropertyInfo(CallPropertyResultBean.DataBean  dataBean);

    }
}
