/*
 * Drives the new home screen: each public method asks MainHomeModel for data and supplies an
 * anonymous ResponseCallback. That callback parses the JSON with JsonUtils.parseToT and passes the
 * result to the view from getView(). A failed parse ends the flow early; a false state usually
 * ends in showError or an empty state. loadUserHouses also changes shared state: it sets the
 * global identity, may rewrite and save the stored user, sets up the house selection, and picks a
 * house id from the saved preference or the first house. Other calls touch BaseApplication too,
 * such as the meter flag.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_home_new;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.CallPropertyResultBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.CosMainItemsGroupResponse;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MeterViewDataResponse;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.UserMessagesResponse;
import com.dd2007.app.zhihuixiaoqu.tools.AndroidUtils;
import com.dd2007.app.zhihuixiaoqu.tools.DbHelper;
import com.dd2007.app.zhihuixiaoqu.tools.SpHelper;
import com.dd2007.app.zhihuixiaoqu.tools.UrlBuilder;

import java.util.List;

import okhttp3.Call;

public class MainHomePresenter extends BasePresenter<MainHomeContract.ContractView> {

    /**
     * Created in the constructor with the activity tag, which MainHomeModel passes to
     * RequestHelper.
     */
    private MainHomeContract.ContractModel model;

    public MainHomePresenter(String activityTag, boolean isShowLoading) {
        super(isShowLoading);
        model = new MainHomeModel(activityTag);
    }

    public void loadUserHouses() {
        model.loadUserHouses(new ResponseCallback() {
            @Override
            public void handleResponse(String response, int id) {
                // A null result means the reply could not be parsed into UserHomeBean.
                UserHomeBean homeBean = JsonUtils.parseToT(response, UserHomeBean.class);
                if (homeBean == null) {
                    // On an unparsable reply only the empty state and
                    // AndroidUtils.isHomeDetailMissing run; the ads are not reset, unlike the
                    // branch below.
                    getView().showEmptyState();
                    AndroidUtils.isHomeDetailMissing();
                    return;
                }
                // A false state, null data and an empty list all count as "no houses": the empty
                // state is shown and showAds(null) is called.
                if (!homeBean.isState() || homeBean.getData() == null || homeBean.getData().isEmpty()) {
                    getView().showEmptyState();
                    getView().showAds(null);
                    return;
                }

                // Read before the next line overwrites the identity; checked afterwards it would
                // always be false.
                boolean wasVisitor = "visitor".equals(BaseApplication.getIdentity());
                BaseApplication.setIdentity("houseUser");
                
                // Sets up the selection from the house list before the view receives that list.
                AndroidUtils.initHomeSelection(homeBean.getData());
                getView().showUserHouses(homeBean.getData());
                
                String savedHouseId = SpHelper.getHouseInfo();
                // A former visitor also has the identity written onto the user bean, which is
                // stored back in BaseApplication and saved through DbHelper.
                if (wasVisitor) {
                    BaseApplication.setIdentity("houseUser");
                    UserBean userBean = BaseApplication.getUser();
                    userBean.setIdentity("houseUser");
                    BaseApplication.setUser(userBean);
                    DbHelper.saveUser(userBean);
                }
                
                String targetHouseId = null;
                // A saved house id wins; otherwise the first house is used. Example: saved "" with
                // houses [h1, h2] gives h1's house id.
                if (!TextUtils.isEmpty(savedHouseId)) {
                    targetHouseId = savedHouseId;
                } else {
                    targetHouseId = homeBean.getData().get(0).getHouseId();
                }

                // If neither source gives an id, no house is selected.
                if (!TextUtils.isEmpty(targetHouseId)) {
                    onHouseSelected(targetHouseId);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // After the base error handling, the screen falls back to the empty state.
                super.onError(call, e, id);
                getView().showEmptyState();
            }
        });
    }

    /**
     * The raw response string goes to the view unparsed. With a null bean the model sends nothing,
     * so showHouseDetail is never called.
     */
    public void loadHouseDetail(UserHomeBean.DataBean houseId) {
        model.loadHouseDetail(houseId, new ResponseCallback() {
            @Override
            public void handleResponse(String response, int id) {

                getView().showHouseDetail(response);


            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });

    }

    public void onHouseSelected(String houseId) {

    }

    /**
     * Builds a full URL from ApiUrls.ShopUrls.queryQuestionnaireListUrl through UrlBuilder; no
     * request is made.
     */
    public String getHomeUrl() {
        return UrlBuilder.buildUrl(ApiUrls.ShopUrls.queryQuestionnaireListUrl);
    }

    /**
     * Same as above, built from ApiUrls.ShopUrls.queryFeeUrl.
     */
    public String getServiceUrl() {
        return UrlBuilder.buildUrl(ApiUrls.ShopUrls.queryFeeUrl);
    }

    public void checkMeterStatus(List<UserHomeBean.DataBean> houses) {
        model.checkMeterStatus(houses, new ResponseCallback() {
            @Override
            public void handleResponse(String response, int id) {
                super.handleResponse(response, id);
                getView().hideLoading();
                MeterViewDataResponse meterViewDataResponse = JsonUtils.parseToT(response, MeterViewDataResponse.class);
                if (meterViewDataResponse == null) {
                    return;
                }
                // Only sets the meter flag to true; a false state or an unparsable reply leaves
                // the global flag as it was.
                if (meterViewDataResponse.isState()) {
                    BaseApplication.setHasMeter(true);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);

            }
        });
    }

    /**
     * No onError override here, so failures get only the base ResponseCallback handling.
     */
    public void loadPropertyInfo(String propertyId) {
        model.loadPropertyInfo(propertyId, new ResponseCallback() {
            @Override
            public void handleResponse(String response, int id) {
                super.handleResponse(response, id);
                getView().hideLoading();
                CallPropertyResultBean data = JsonUtils.parseToT(response, CallPropertyResultBean.class);
                // A null parse, a false state and missing data all end in the same fixed toast,
                // and the view gets nothing.
                if (data == null || !data.isState() || data.getData() == null) {
                    ToastUtils.showShort("物业暂未设置");
                    return;
                }
                getView().showPropertyInfo(data.getData());
            }

        });
    }

    public void loadVisitPermission() {
        model.loadVisitPermission(new ResponseCallback() {
            @Override
            public void handleResponse(String response, int id) {
                super.handleResponse(response, id);
                // The reply is parsed into JsonUtils itself, used here as an envelope that holds
                // only the state and message.
                JsonUtils data = JsonUtils.parseToT(response, JsonUtils.class);
                if (data == null) {
                    return;
                }
                if (!data.isState()) {
                    // An empty server message is replaced with fixed text before it is shown.
                    getView().showError(TextUtils.isEmpty(data.getMsg()) ? "该小区无云门禁不可邀请":data.getMsg());
                    return;
                }

                getView().showInviteSuccess();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);

            }
        });
    }

    public void loadMainItems(String houseId) {
        model.loadMainItems(houseId, new ResponseCallback() {
            @Override
            public void handleResponse(String response, int id) {
                super.handleResponse(response, id);

                CosMainItemsGroupResponse data = JsonUtils.parseToT(response, CosMainItemsGroupResponse.class);
                // An unparsable reply is dropped silently; only a false state reaches showError,
                // with the server's message.
                if (data == null) {
                    return;
                }
                if (!data.isState()) {
                    getView().showError(data.getMsg());
                    return;
                }
                getView().showMainItems(data.getData());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);

            }
        });
    }

    public void loadMessages() {

        model.loadMessages(new ResponseCallback() {
            @Override
            public void handleResponse(String response, int id) {
                // finishRefreshing runs only on the failure paths. On success, showMessages gets the
                // list as parsed, which may be null.
                UserMessagesResponse messageBody = JsonUtils.parseToT(response, UserMessagesResponse.class);
                if (messageBody == null) {
                    getView().finishRefreshing();
                    return;
                }

                if (!messageBody.isState()) {
                    getView().finishRefreshing();
                    getView().showError(messageBody.getMsg());
                    return;
                }
                getView().showMessages(messageBody.getData());

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // No finishRefreshing here; whatever the base onError does is all that happens on
                // a network error.
                super.onError(call, e, id);
            }

        });
    }
}
