/*
 * Base presenter that keeps its view through a weak reference and supplies ResponseCallback, an
 * OkHttp string callback. The callback shows the loading dialog before a request, logs, and routes
 * results. attachView must run before any callback fires, since getView dereferences viewRef.
 * Successful bodies reach onSuccess only when the subclass implements ResultListener. Failures are
 * reported to analytics, turned into a user message, and on an error text containing 401 trigger
 * logout followed by onSessionExpired.
 */
package com.dd2007.app.zhihuixiaoqu.base;

import com.dd2007.app.zhihuixiaoqu.tools.Logger;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 描述：P层的基类
 */

public abstract class BasePresenter<V extends BaseView> {
    /**
     * Weak so a pending request does not keep a destroyed fragment alive; getView returns null
     * after the view is collected.
     */
    private WeakReference<V> viewRef = null;
    /**
     * True through the no-argument constructor; false suppresses the dialog in onBefore.
     */
    private boolean showLoading;//默认开启加载中动画
    private String loadingText = "加载中...";
    /**
     * Points at this presenter itself when it implements ResultListener; otherwise it stays null
     * and responses are only logged.
     */
    private ResultListener listener;//网络请求回调监听
    private String presenterName;

    protected BasePresenter(){
        showLoading = true;
    }
    protected BasePresenter(boolean showLoading){
        this.showLoading = showLoading;
    }

    public void attachView(V pView) {
        // presenterName is set only in this case, so log lines of other presenters show null for
        // it.
        if (this instanceof ResultListener) {
            bindListener();
            presenterName = getClass().getSimpleName();
        }
        viewRef = new WeakReference<>(pView);
    }
    public void bindListener() {
        listener = (ResultListener) this;
    }

    /**
     * 设置加载动画是否显示这只有两个值
     * @param showLoading
     */
    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    /**
     * 配置加载内容
     */
    public void setLoadingConfig(boolean showLoading, String loadingText) {
        this.showLoading = showLoading;
        this.loadingText = loadingText;
    }

    public interface ResultListener {
        void onSuccess(String result, int id);
        void onRequestLog(String message, int requestId, int queueItemId);
    }


    /**
     * 将网络请求异常转换为提示信息，并用友盟上报
     * @param e
     * @return
     */
    private String getErrorMessage(Exception e, String requestUrl) {
        //出错时把错误信息和请求的URL用友盟记录下来
        MobclickAgent.reportError(BaseApplication.getInstance().getApplication().getApplicationContext()
                , "错误：" + e.toString() + "  请求URL: " + requestUrl);
        // Order matters: ConnectException, UnknownHostException and SocketTimeoutException are all
        // IOExceptions, so they must be tested before the general IOException branch. Non-IO
        // exceptions return their raw toString.
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return "网络未连接，请检查网络设置";
        } else if (e instanceof SocketTimeoutException) {
            return "连接超时，请重试";
        } else if (e instanceof IOException) {
            String error = e.toString();
            // Matching is on the exception text, e.g. an IOException whose text contains 429
            // yields the retry message; 404 and any other IO text give the same generic network
            // message.
            if (error.contains("404")) {
                return "网络异常";
            } else if (error.contains("429")) {
                return "连接失败，请重新再试";
            } else if(error.contains("401")){
                return "您的账号在别处登录，请重新登录";
            }else{
                return "网络异常";
            }
        } else {
            return e.toString();
        }
    }

    /**
     * 获取V层实例
     * @return
     */
    public V getView() {
        // Throws NullPointerException if attachView was never called; returns null once the view
        // is collected.
        return viewRef.get();
    }

    /**
     * 网络请求回调类
     */
    public class ResponseCallback extends StringCallback {
        @Override
        public void onBefore(Request request, int id) {
            // The dialog appears only while the view is alive and showLoading is set.
            super.onBefore(request, id);
            //请求前添加加载动画
            if (getView() != null && showLoading)
                getView().showLoadingMessage(loadingText);
            Logger.infoWithTag("DD2007onBefore", "okhttp: before" + presenterName + "-----" +
                    "\nRequestInfoBefore:  requestURL:  " + request.url().toString() + "   requestID:  " + id);
        }

        /**
         * 请求数据成功回调函数
         * @param response
         * @param id
         */
        @Override
        public void onResponse(String response, int id) {
            handleResponse(response, id);
        }

        /**
         * 请求数据失败回调函数
         * @param call
         * @param e
         * @param id
         */
        @Override
        public void onError(Call call, Exception e, int id) {
            Logger.infoWithTag("DD2007onError","" + presenterName + "----" +
                    "\nRequestInfo:  requestURL:  " + call.request().url().toString() + "    Exception:  "
                    + e.toString() + "   requestID:  " + id);
            // When the view is gone the error is only logged, and the listener is not told.
            if (getView() != null) {
                getView().hideLoading();
                getView().showError(getErrorMessage(e,call.request().url().toString()));
                if(listener!=null)
                    listener.onRequestLog("RequestInfo:  requestURL:  "+ call.request().url().toString() + "    Exception:  "
                            + e.toString() + "   requestID:  " + id, id, 0);
                // Uses the same substring test as getErrorMessage; the error toast is shown before
                // logout and onSessionExpired run.
                if(e.toString().contains("401")){
                    getView().logout();
                    getView().onSessionExpired();
                }
            } else {
                Logger.infoWithTag("DD2007onError", "okhttp: onError  " + presenterName + "-----" +
                        "\nmDDStringCallBack:  null   requestID:  " + id);
            }
        }

        /**
         *  网络请求结果回调
         * @param response
         * @param id
         */
        public void handleResponse(String response, int id) {
            Logger.infoWithTag("DD2007onResponse", "okhttp: onResponse " + presenterName+"---"+"\n"+  response+"   requestID:  "+ id);
            // viewRef being non-null only proves attachView ran, not that the view is still alive,
            // so onSuccess implementations must handle getView returning null.
            if (listener != null && viewRef != null){
                listener.onSuccess(response, id);
            }else{
                Logger.infoWithTag("DD2007onResponse", "okhttp: onResponse " + presenterName+"-----" +
                        "\nmDDStringCallBack:  null   requestID:  "+ id);
            }
        }
    }
}
