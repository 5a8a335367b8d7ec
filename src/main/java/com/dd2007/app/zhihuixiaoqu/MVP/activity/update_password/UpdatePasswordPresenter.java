/*
 * Handles registration, password reset and pay-password change for a SetPasswordView, passing a
 * ShortForm to the model and turning each JSON reply into view calls. Registration takes one of
 * two paths. If the form's url field holds a recommend code, the code is checked first,
 * registration runs only if the check passes, and then the new account is bound to the
 * recommender. If the field is empty, registration runs at once. A reply that parses to null is
 * dropped silently, a false state shows the server message, and success passes the new user id to
 * onUserIdReady, which also keeps it in userId for the user-home retries in onSuccess.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.update_password;

import android.text.TextUtils;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.DataStringBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.RecommendBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.request.ShortForm;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.RegisterResponse;
import com.dd2007.app.zhihuixiaoqu.tools.GsonHolder;

import okhttp3.Call;

/**
 * 更新密码
 */
public class UpdatePasswordPresenter extends BasePresenter<SetPasswordContract.SetPasswordView> implements BasePresenter.ResultListener {
    /**
     * Stays unset until a register reply arrives, because the constructor passes its id only to
     * the model.
     */
    String userId;
    /**
     * The form from the latest submitRequest. checkRecommendCode reads it, so it must be set first
     * or that call throws a NullPointerException.
     */
    ShortForm request;
    SetPasswordContract.SetPasswordModelApi model;
    int state;
    int itemCount;
    /**
     * Kept from the code check so the nested register callback can bind the recommender once the
     * account exists.
     */
    RecommendBean recommendBean;
    UserHomeBean userHomeBean;
    public UpdatePasswordPresenter(String userId) {
        model = new SetPasswordModel(userId);
        itemCount = 0;
        state = 0;
    }

    /**
     * 校验推荐码
     * @param url 网址
     */
    public void checkRecommendCode(String url) {
        // The code is read from the stored request, which submitRequest fills with the same value
        // it passes in.
        model.checkRecommendCode(request.getUrl(), new ResponseCallback() {
            @Override
            public void onResponse(String result, int requestType) {
                handleResponse(result, requestType);
            }

            @Override
            public void onError(Call call, Exception e, int requestType) {
                super.onError(call, e, requestType);
            }

            @Override
            public void handleResponse(String result, int requestType) {
                recommendBean = GsonHolder.getGson().fromJson(result, RecommendBean.class);
                // A null parse ends the flow with nothing shown, and a false state stops it before
                // any account is created.
                if (recommendBean == null) return;
                if (!recommendBean.isState()) {
                    getView().showError("推荐码错误，请重新输入");
                    return;
                }

                // Registration is nested in the check's success branch, so an account is created
                // only after the code is accepted, using the same stored form.
                model.register(request, new ResponseCallback() {
                    @Override
                    public void onResponse(String result, int requestType) {
                        handleResponse(result, requestType);
                    }

                    @Override
                    public void onError(Call call, Exception e, int requestType) {
                        super.onError(call, e, requestType);
                    }

                    @Override
                    public void handleResponse(String result, int requestType) {
                        RegisterResponse response = GsonHolder.getGson().fromJson(result, RegisterResponse.class);
                        if (response == null) return;
                        if (!response.isState()) {
                            getView().showMessageToast(response.getMsg());return;
                        }
                        // getData() is expected to be non-null once the state is true, and this id
                        // feeds both the binding and the view.
                        userId = response.getData().getId();
                        if (recommendBean != null) {
                            bindRecommend(recommendBean, response.getData().getId());
                        }
                        getView().onUserIdReady(userId);
                    }
                });
            }
        });
    }

    /**
     * 提交注册请求
     * @param request 用户注册信息实体
     */
    public void submitRequest(ShortForm request) {
        this.request = request;
        // TextUtils.isEmpty treats null and "" alike, so either one sends the form straight to
        // registration without a code check.
        if (!TextUtils.isEmpty(request.getUrl())) {
            checkRecommendCode(request.getUrl());
        } else {
            // Handles the reply the same way as the nested register call, but without the
            // recommender binding.
            model.register(request, new ResponseCallback() {
                @Override
                public void onResponse(String result, int requestType) {
                    handleResponse(result, requestType);
                }

                @Override
                public void onError(Call call, Exception e, int requestType) {
                    super.onError(call, e, requestType);
                }

                @Override
                public void handleResponse(String result, int requestType) {
                    RegisterResponse response = GsonHolder.getGson().fromJson(result, RegisterResponse.class);
                    if (response == null) return;
                    if (!response.isState()) {
                        getView().showMessageToast(response.getMsg());return;
                    }
                    userId = response.getData().getId();
                    getView().onUserIdReady(userId);
                }
            });
        }
    }

    /**
     * 绑定推荐码
     * @param recommendBean 推荐人信息
     * @param id 受推荐人id
     */
    public void bindRecommend(final RecommendBean recommendBean,String id) {
        // The success reply is discarded by the empty handleResponse. The caller goes on to
        // onUserIdReady without using any result from the bind.
        model.bindRecommender(recommendBean, id, new ResponseCallback() {
            @Override
            public void onResponse(String result, int requestType) {
                handleResponse(result, requestType);
            }

            @Override
            public void onError(Call call, Exception e, int requestType) {
                super.onError(call, e, requestType);
            }

            @Override
            public void handleResponse(String result, int requestType) {
            }
        });
    }

    /**
     * 用户基本信息
     * @param id 用户id
     */
    public void fetchUserHome(String id) {
        // Passes a plain ResponseCallback with request type 1, the value that case 1 in onSuccess
        // handles.
        model.fetchUserInfo(id, new ResponseCallback(), 1);
    }

    /**
     * 重置登录密码
     * @param request 请求体
     */
    public void resetPassword(ShortForm request) {
        model.resetPassword(request, new ResponseCallback() {
            @Override
            public void onResponse(String result, int requestType) {
                handleResponse(result, requestType);
            }

            @Override
            public void onError(Call call, Exception e, int requestType) {
                super.onError(call, e, requestType);
            }

            @Override
            public void handleResponse(String result, int requestType) {
                // Parsed with JsonUtils rather than Gson. On success, the server's own message is
                // shown as the confirmation.
                DataStringBean bean = JsonUtils.parseToT(result, DataStringBean.class);
                if (bean == null) return;
                if (!bean.isState()) {
                    getView().showMessageToast(bean.getMsg());
                    return;
                }
                getView().showSuccessMessage(bean.getMsg());
            }
        });
    }

    /**
     * 更改支付密码
     * @param payPassword 新的支付密码
     */
    public void updatePayPassword(ShortForm payPassword) {
        model.updatePayPassword(payPassword, new ResponseCallback() {
            @Override
            public void onResponse(String result, int requestType) {
                handleResponse(result, requestType);
            }

            @Override
            public void onError(Call call, Exception e, int requestType) {
                super.onError(call, e, requestType);
            }

            @Override
            public void handleResponse(String result, int requestType) {
                // Handles the reply exactly as resetPassword does: null is dropped, a false state
                // shows a toast, and true shows the message as success.
                DataStringBean bean = JsonUtils.parseToT(result, DataStringBean.class);
                if (bean == null) return;
                if (!bean.isState()) {
                    getView().showMessageToast(bean.getMsg());
                    return;
                }
                getView().showSuccessMessage(bean.getMsg());
            }
        });
    }

    @Override
    public void onSuccess(String result, int requestType) {
        // Routes a reply by its request type. Only 0 and 1 are handled, and any other value is
        // ignored.
        switch (requestType) {
            case 0:
                RegisterResponse response = GsonHolder.getGson().fromJson(result, RegisterResponse.class);
                if (response == null) return;
                if (!response.isState()) {
                    return;
                }
                // Unlike the register callbacks, a false state here shows nothing, and the id is
                // not stored in userId.
                getView().onUserIdReady(response.getData().getId());

                break;
            case 1:
                userHomeBean = JsonUtils.parseToT(result, UserHomeBean.class);
                if (userHomeBean == null) return;
                // Instead of showing an error, a false state asks for the user home again with the
                // same userId.
                if (!userHomeBean.isState()) {
                    fetchUserHome(userId);
                    return;
                }
                // A null or empty data list also triggers another fetchUserHome, so only a
                // non-empty list reaches the view.
                if (userHomeBean.getData() == null || (userHomeBean.getData() != null && userHomeBean.getData().isEmpty())) {
                    fetchUserHome(userId);return;
                }
                // The list size is recorded before the view is told the id is ready, so three
                // entries give an itemCount of 3.
                itemCount = userHomeBean.getData().size();
                getView().onUserIdReady(userId);
        }
    }

    @Override
    public void onRequestLog(String result, int requestType, int flag) {
    }

}
