/*
 * Drives a smart-door key screen: it loads the user's locks, opens doors remotely or with a key,
 * and uploads open records. Each request goes through the model with an anonymous ResponseCallback
 * whose onResponse forwards to handleResponse, where the body is parsed. State shared across calls
 * is the single model, the view reached through getView(), and SpHelper storage holding the last
 * lock list and a pending door-open record. openRemote feeds into updateKeyRecord for keys whose
 * isUser is 2.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.MyKeysList;

import android.text.TextUtils;

import com.blankj.utilcode.util.DeviceUtils;
import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MyLocksNewBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MyLocksNewResponse;
import com.dd2007.app.zhihuixiaoqu.tools.GsonHolder;
import com.dd2007.app.zhihuixiaoqu.tools.SignUtils;
import com.dd2007.app.zhihuixiaoqu.tools.SpHelper;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

/**
 * Presenter for the key list. All network calls go through the MyKeysModel built from
 * the tag, and results are pushed to the attached view.
 */
public class MyKeysListPresenter extends BasePresenter<MyKeysContract.MyKeysView> {
    /**
     * Built once in the constructor and reused by every request method, so the tag fixed at
     * construction applies to all calls.
     */
    private MyKeysContract.Model model;

    public MyKeysListPresenter(String tag) {
        model = new MyKeysModel(tag);
    }

    public void loadKeys() {
        model.loadLocks(new ResponseCallback() {
            @Override
            public void onResponse(String response, int id) {
                handleResponse(response, id);
            }

            @Override
            public void handleResponse(String s,int code) {
                super.handleResponse(s, code);
                // Hidden before parsing, so the progress bar also goes away when the body is
                // unparsable or the list is empty.
                getView().hideProgressBar();
                MyLocksNewResponse r = JsonUtils.parseToT(s, MyLocksNewResponse.class);
                // An unparsable body changes nothing on screen and shows no error message.
                if (r == null) return;
                if (!r.isState()) {
                    getView().showErrorMsg(r.getMsg());
                    return;
                }
                // A null or empty list returns before caching, so both the view and the stored
                // door data keep the previous list.
                if (r.getData() == null || r.getData().isEmpty()) return;
                // The raw response string is stored, not the parsed list, so readers of this value
                // must parse it again.
                SpHelper.setSmartDoorData(s);
                getView().showLocks(r.getData());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    public void submitOpenRecord(final MyLocksNewBean.GuardListBean bean) {
        final UserBean user = BaseApplication.getUser();
        UserHomeBean.DataBean dataBean = BaseApplication.getHomeDetailBean();
        String houseId = "";
        String unitId = "";
        String userHouseAddress = "";
        // Without home details, unitId and userHouseAddress are sent as empty strings.
        if (dataBean != null) {
            // Parts are joined with no separator, e.g. house "3", building "B", unit "2" and
            // property "X" give "3B2X".
            userHouseAddress = dataBean.getHouseName() + dataBean.getBuildingName() + dataBean.getUnitName() + dataBean.getPropertyName();
            houseId = dataBean.getHouseId();
            unitId = dataBean.getUnintId();
        }
        Map<String, String> map = SignUtils.createParams();
        // isUser equal to 1 sends the logged-in user's name and phone; any other value sends the
        // bean's own name, mobile and share fields instead.
        if (bean.getIsUser() == 1) {
            map.put("name", user.getUserName());
            map.put("mobile", user.getPhone());
        } else {
            map.put("name", bean.getName());
            map.put("mobile", bean.getMobile());
            map.put("visiterPhone", bean.getVisiterPhone());
            map.put("shareRecordId", bean.getShareRecordId());
            map.put("startTime", bean.getStartTime());
        }
        if (!TextUtils.isEmpty(bean.getSelectPropertyName())) {
            // Added only when a floor was selected, so the key is absent rather than empty
            // otherwise.
            map.put("openFloor", bean.getSelectPropertyName());//开门楼层信息
        }
        map.put("houseId", bean.getHouseId());
        map.put("unitId", unitId);
        // isUser is sent as its decimal text, e.g. 2 becomes "2".
        map.put("userType", "" + bean.getIsUser());
        map.put("guardId", bean.getGuardId());
        map.put("openType", "2");
        map.put("mobileType", DeviceUtils.getModel());
        map.put("userHouseAddress", userHouseAddress);
        map.put("appType", "ZHXQ");
        // The map is saved as JSON before the request, so the record survives a failed upload; it
        // is cleared only when the server answers with a true state.
        SpHelper.setBleDoorOpenRecord(GsonHolder.getGson().toJson(map));
        model.submitForm(map, new ResponseCallback() {
            @Override
            public void onResponse(String response, int id) {
                handleResponse(response, id);
            }

            @Override
            public void handleResponse(String s, int code) {
                super.handleResponse(s, code);
                JsonUtils r = JsonUtils.parseToT(s, JsonUtils.class);
                if (r != null && r.isState()) {
                    SpHelper.setBleDoorOpenRecord("");
                }
            }

            // Errors are ignored here, so the saved record stays in storage.
            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * showLoadingRes moves to 0 before the request, then to 1 on success or 2 on error, an
     * unparsable body or a failed state. Only keys with isUser 2 report the outcome through
     * updateKeyRecord, "1" for success and "0" otherwise.
     */
    public void openRemote(final MyLocksNewBean.GuardListBean bean) {
        model.openRemote(bean, new ResponseCallback() {
            @Override
            public void onResponse(String response, int id) {
                handleResponse(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                getView().showLoadingRes(2);
                //钥匙开门记录接口
                if (bean.getIsUser() == 2) updateKeyRecord(bean, "0");
            }

            @Override
            public void handleResponse(String s, int code) {
                super.handleResponse(s, code);
                // Runs before parsing, so the status dialog closes even when the body cannot be
                // parsed.
                getView().dismissStatusDialog(false);
                JsonUtils r = JsonUtils.parseToT(s, JsonUtils.class);
                if (r == null) {
                    getView().showLoadingRes(2);
                    //钥匙开门记录接口
                    if (bean.getIsUser() == 2) updateKeyRecord(bean, "0");
                    return;
                }
                //钥匙开门记录接口
                if (bean.getIsUser() == 2) updateKeyRecord(bean, r.isState() ? "1" : "0");
                if (r.isState()) {
                    getView().showLoadingRes(1);
                } else {
                    getView().showLoadingRes(2);
                }
            }

            @Override
            public void onBefore(Request request, int id) {
                getView().showLoadingRes(0);
            }
        });
    }

    public void openDoor(final MyLocksNewBean.GuardListBean bean, String key) {
        model.openDoor(bean, key, new ResponseCallback() {
            @Override
            public void onResponse(String response, int id) {
                handleResponse(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                getView().hideProgressBar();
                // A transport failure reports false with a fixed message, passing the bean so the
                // view knows which key failed.
                getView().onOpenResult(false, "网络异常", bean);
            }

            @Override
            public void handleResponse(String s, int code) {
                super.handleResponse(s, code);
                getView().hideProgressBar();
                JsonUtils r = JsonUtils.parseToT(s, JsonUtils.class);
                if (r == null) {
                    // An unparsable body is reported as a failure with a parse-error message
                    // instead of the server's text.
                    getView().onOpenResult(false, "数据解析错误", bean);
                    return;
                }
                // The server message is passed on whether the open succeeded or not.
                getView().onOpenResult(r.isState(), r.getMsg(), bean);
            }
        });
    }

    //钥匙开门记录接口
    public void updateKeyRecord(MyLocksNewBean.GuardListBean bean, String state) {
        // state is "1" or "0" as chosen by openRemote; the reply is not inspected beyond hiding
        // the progress bar.
        model.reportOpenState(bean, state, new ResponseCallback() {
            @Override
            public void onResponse(String response, int id) {
                handleResponse(response, id);
            }

            @Override
            public void handleResponse(String s, int code) {
                super.handleResponse(s, code);
                getView().hideProgressBar();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // This error path does not hide the progress bar, unlike the response path.
                super.onError(call, e, id);
            }
        });
    }
}
