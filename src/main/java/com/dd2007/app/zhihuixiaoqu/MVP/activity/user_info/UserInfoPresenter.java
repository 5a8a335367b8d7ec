/*
 * Drives the user-info screen. Each public method asks the model for one request and handles the
 * reply in an anonymous ResponseCallback, which parses the JSON and updates the view. The profile
 * returned by loadUserInfo is cached in userInfo, and updateInfo needs it for the person id, so a
 * profile load must succeed before any field edit can be sent. Each successful edit, avatar upload
 * or birthdate change reloads the profile so the screen shows the server's copy. Logout clears
 * local data and signals the view on both the success path and the error path.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.user_info;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.DataStringBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.UserHobbyListResponse;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.UserInfoResponse;

import okhttp3.Call;

public class UserInfoPresenter extends BasePresenter<UserInfoContract.UserInfoView> implements BasePresenter.ResultListener{
    /**
     * Created once in the constructor and used by every request method.
     */
    UserInfoContract.UserInfoModel model;

    /**
     * Replaced on each successful profile load; it stays null until the first one.
     */
    UserInfoResponse.DataBean userInfo;

    public UserInfoPresenter(String tag){
        this.model = new UserInfoModelImpl(tag);
    }

    //加载用户信息
    public void loadUserInfo() {

        model.getUserInfo(new ResponseCallback() {
            @Override
            public void onResponse(Object o, int i) {
                handleResponse((String) o,i);
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                super.onError(call, e, i);
            }

            @Override
            public void handleResponse(String response, int id) {
                // A reply that cannot be parsed is dropped silently. A reply with a false state
                // shows the server's message, or the text "null" if the message is missing.
                UserInfoResponse response1 = JsonUtils.parseToT(response,UserInfoResponse.class);
                if(response1==null){
                    return;
                }
                if(!response1.isState()){
                    getView().showErrorMsg(response1.getMsg()+"");
                    return;
                }
                // Cached for later edits, then passed to the view.
                userInfo = response1.getData();
                getView().showUserInfo(response1.getData());
            }
        });
    }

    /**
     * 修改信息
     * @param type 1:修改用户名，2:修改性别，3:修改商家地址
     */
    public void updateInfo(String type,String value) {
        // userInfo.getId() is read at call time. Without a loaded userInfo no request is sent.
        if(userInfo==null){
            getView().showMsg("修改失败");
            return;
        }
        model.updateInfo(userInfo.getId(),type,value, new ResponseCallback() {
            @Override
            public void onResponse(Object o, int i) {
                handleResponse((String) o,i);
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                super.onError(call, e, i);
            }

            @Override
            public void handleResponse(String response, int id) {
                JsonUtils result = JsonUtils.parseToT(response,JsonUtils.class);
                if(result==null){
                    return;
                }
                if(!result.isState()){
                    getView().showMsg("修改失败");
                    return;
                }
                // The success message appears straight away, while the reload runs as a separate
                // request and refreshes the fields when it returns.
                loadUserInfo();
                getView().showMsg("修改成功");
            }
        });
    }

    /**
     * 上传头像
     */
    public void uploadHead(String headUrl, String userId) {
        model.uploadHead(headUrl, userId, new ResponseCallback() {
            @Override
            public void onResponse(Object o, int i) {
                handleResponse((String) o,i);
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                super.onError(call, e, i);
            }

            @Override
            public void handleResponse(String response, int id) {
                // Only the state flag is checked; any data the reply carries is not used here.
                DataStringBean result = JsonUtils.parseToT(response,DataStringBean.class);
                if(result==null){
                    return;
                }
                if(!result.isState()){
                    getView().showMsg("头像修改失败");
                    return;
                }
                loadUserInfo();
                getView().showMsg("头像修改成功");
            }
        });
    }

    /**
     * 退出登录
     */
    public void logout() {
        model.logout(new ResponseCallback() {
            @Override
            public void onResponse(Object o, int i) {
                handleResponse((String) o,i);
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                super.onError(call, e, i);
                // Local data is cleared even when the server could not be reached, so the user is
                // still signed out on the device.
                model.clearCache();
                getView().onLoginFailed();
            }

            @Override
            public void handleResponse(String response, int id) {
                // The reply is not parsed, so any server answer counts as a completed logout.
                model.clearCache();
                getView().onLoginFailed();
            }
        });
    }

    public void updateBirthdate(String s) {
        model.updateBirthdate(s, new ResponseCallback() {
            @Override
            public void onResponse(Object o, int i) {
                handleResponse((String) o,i);
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                super.onError(call, e, i);
            }

            @Override
            public void handleResponse(String response, int id) {
                // Handled the same way as in updateInfo: nothing happens on an unparsable reply, a
                // false state shows a generic failure message, and otherwise the profile is
                // reloaded and success is confirmed.
                JsonUtils result = JsonUtils.parseToT(response,JsonUtils.class);
                if(result==null){
                    return;
                }
                if(!result.isState()){
                    getView().showMsg("修改失败");
                    return;
                }
                loadUserInfo();
                getView().showMsg("修改成功");
            }
        });
    }

    public void getHobbyList(){
        model.getHobbyList(new ResponseCallback() {
            @Override
            public void onResponse(Object o, int i) {
                handleResponse((String) o,i);
            }

            @Override
            public void handleResponse(String response, int id) {
                // Unlike the other callbacks, this one runs the base handling before parsing.
                super.handleResponse(response, id);
                UserHobbyListResponse response1 = JsonUtils.parseToT(response,UserHobbyListResponse.class);
                if(response1==null){
                    return;
                }
                // A false state shows nothing, so the hobby list stays as it was.
                if(response1.isState()){
                    getView().showHobbies(response1.getData());
                }
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                super.onError(call, e, i);
            }
        });
    }



    /**
     * Both ResultListener callbacks are left empty, because each request handles its reply in its
     * own callback.
     */
    @Override
    public void onSuccess(String response, int id) {

    }

    @Override
    public void onRequestLog(String msg, int code, int id) {

    }
}
