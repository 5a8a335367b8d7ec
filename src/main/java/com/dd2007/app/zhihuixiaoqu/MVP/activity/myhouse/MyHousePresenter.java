/*
 * Coordinates the house screen. Each public method shows loading where needed, starts one model
 * request and passes a callback that turns the reply into view calls. Houses and members use their
 * own callback classes, and form submission uses HomeListCallback. The two bind methods use a
 * plain ResponseCallback with request id 0, and onSuccess handles flag 0.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.myhouse;

import android.text.TextUtils;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.DataStringBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserHomeBean;

import java.util.Map;

public class MyHousePresenter extends BasePresenter<MyHouseContract.MyHouseView> implements BasePresenter.ResultListener{

    /**
     * Package-visible so UserHousesCallback can save fetched houses through it.
     */
    MyHouseContract.MyHouseModel model;
    /**
     * Holds the house last passed to a bind method; it is set before the request is sent.
     */
    private UserHomeBean.DataBean selectedHouse;

    public MyHousePresenter(String TAG) {
        model = new MyHouseModelImpl(TAG);
    }

    public void loadUserHouses(){
        getView().showLoading();
        model.requestUserHouses(new UserHousesCallback(this));
    }

    public void bindOwnerHouse(UserHomeBean.DataBean home){
        selectedHouse = home;
        model.requestOwnerMember(home, new ResponseCallback(), 0);
    }

    public void bindTenantHouse(UserHomeBean.DataBean home){
        selectedHouse = home;
        model.requestTenant(home, new ResponseCallback(), 0);
    }

    public void loadMembers(String wyId){
        getView().showLoading();
        model.requestMembers(wyId, new OwnerMemberCallback(this));
    }

    public void submitParams(Map<String, String> params){
        model.submitForm(params, new HomeListCallback(this));
    }

    @Override
    public void onSuccess(String result, int flag) {
        // Only flag 0 is handled; any other flag does nothing.
        switch (flag){
            case 0:
                getView().hideLoading();
                // A reply that does not parse ends here without a message, after the loading
                // indicator has been hidden.
                DataStringBean bean = DataStringBean.parseToT(result, DataStringBean.class);
                if (bean == null) break;
                if (!bean.isState()){
                    // A false state shows the server message, or a fixed fallback text when the
                    // message is empty.
                    getView().showMessageToast(TextUtils.isEmpty(bean.getMsg())?"暂无数据":bean.getMsg());
                    break;
                }
                // A successful reply with no data shows nothing.
                if (bean.getData() == null) break;
                getView().showDetail(bean);
                break;

        }
    }

    @Override
    public void onRequestLog(String result, int requestId, int method) {

    }
}
