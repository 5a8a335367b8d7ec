/*
 * Base fragment that pairs each screen with a presenter and implements the shared view callbacks.
 * onCreate sets the request tag to the concrete class's simple name, builds the presenter through
 * createPresenter and attaches this fragment to it. onDestroy dismisses the progress dialog and,
 * unless setCancelOnDestroy(false) was called, cancels every OkHttp request that carries that tag.
 * The many message and loading methods funnel into showToast, showError and hideLoading, which use
 * ToastUtils and the shared ProgressDialogManager. openActivity depends on onAttach having stored
 * the host activity first.
 */
package com.dd2007.app.zhihuixiaoqu.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.login.LoginActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.eventbus.EventFinishActivity;
import com.dd2007.app.zhihuixiaoqu.tools.DbHelper;
import com.dd2007.app.zhihuixiaoqu.tools.SpHelper;
import com.dd2007.app.zhihuixiaoqu.tools.ui.ProgressDialogManager;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * Fragment的基类
 */
public abstract class BaseFragment<V extends BaseView, T extends BasePresenter<V>> extends Fragment implements BaseView {

    /**
     * Set in onCreate to the subclass's simple name, so requests built with this tag are cancelled
     * together in onDestroy; two live instances of the same fragment class share one tag.
     */
    public String tag;//网络请求的标记 一个fragment里只能是一个
    protected T presenter;
    private Activity attachedActivity;

    /**
     * Defaults to true; when false, this fragment's tagged requests keep running after it is
     * destroyed.
     */
    private boolean cancelOnDestroy = true;//退出界面的时候是否取消网络请求

    protected abstract void initViews();
    protected abstract void initData();
    protected abstract T createPresenter();

    protected void openActivity(Class<?> pClass){
        openActivity(pClass, null);
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept as the launch origin for openActivity; the cast throws ClassCastException if the
        // host context is not an Activity.
        attachedActivity = (Activity)context;
    }
    /**
     * Extras are added only when a bundle is given; the one-argument overload passes null, so the
     * Intent carries no extras.
     */
    protected void openActivity(Class<?> pClass, Bundle pBundle){
        Intent intent=new Intent();
        intent.setClass(attachedActivity,pClass);
        if(pBundle!=null){
            intent.putExtras(pBundle);
        }
        startActivity(intent);
    }

    /**
     * 沉浸状态栏设置状态栏的高度,这个在任何需要的界面都适用。
     */
    public void applyStatusBarHeight(View view, Activity activity) {
        // 只有在Android4.4系统及以上版本，才需要动态设置这个高度。4.4以前的版本状态栏普通形式即可。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //status_bar是一个View，它被放在布局的最上方，但它里面并没有内容。它的高度就是系统状态栏的高度。
            View statusBar = view.findViewById(R.id.SysStatusBar);
            // Needs a view with id SysStatusBar in the layout, otherwise statusBar is null and
            // this line throws; below KitKat the placeholder keeps its layout height.
            ViewGroup.LayoutParams params = statusBar.getLayoutParams();
            params.height = getStatusBarHeight(activity);
            statusBar.setLayoutParams(params);
        }
    }

    /**
     * 获得状态栏的高度
     * @return
     */
    public int getStatusBarHeight(Activity activity) {
        // Falls back to 0 when both lookups fail, so callers get a zero-height bar rather than an
        // exception from the reflection branch.
        int statusHeight = 0;
        /*
        先通过DecorView (getWindowVisibleDisplayFrame) 获取statusBar的高度然后再尝试通过系统内部类获取高度。
         */
        Rect localRect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(localRect);
        // The top of the visible frame equals the bar height once the window is laid out, e.g. a
        // frame top of 63 returns 63; it reads 0 before layout or in full screen, which triggers
        // the fallback.
        statusHeight = localRect.top;
        if (0 == statusHeight) {
            Class<?> localClass;
            try {
                localClass = Class.forName("com.android.internal.R$dimen");
                Object localObject = localClass.newInstance();
                // The static field holds an int resource id; it is turned into text and parsed
                // back, then resolved to pixels below.
                int dimenId = Integer.parseInt(localClass.getField("status_bar_height").get(localObject)
                        .toString());
                statusHeight = activity.getResources().getDimensionPixelSize(dimenId);
            } catch (ClassNotFoundException | IllegalAccessException | java.lang.InstantiationException | IllegalArgumentException | SecurityException | NoSuchFieldException e) {
                e.printStackTrace();
            }
        }
        return statusHeight;
    }

    public void showLoading() {
        // getContext is null once the fragment is detached, so no dialog is shown for a late call.
        if (getContext() != null) {
            ProgressDialogManager.showDialog(getContext());
        }
    }
    public void showLoadingMessage(String message) {
        if (getContext() != null) {
            ProgressDialogManager.showDialog(getContext(),message);
        }
    }
    @Override
    public void hideLoading() {
        dismissDialog();
    }
    /**
     * Same behaviour as showError: the dialog is hidden first, and an empty or null message shows
     * no toast.
     */
    public void showFailure(String message) {
        hideLoading();
        if (!TextUtils.isEmpty(message)){
            ToastUtils.showShort(message);
        }
    }

    public void showError(String message) {
        hideLoading();
        if (!TextUtils.isEmpty(message)){
            ToastUtils.showShort(message);
        }
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }


    /**
     * 得到一个Fragment的标记，一个Fragment对应一个
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tag = getClass().getSimpleName();
        presenter = createPresenter();
        if (presenter != null) {
            // Attaches only when the subclass returned a presenter; the presenter keeps this view
            // through a weak reference.
            presenter.attachView((V) this);
        }
    }

    /**
     * 在销毁的时候取消网络请求
     * */
    @Override
    public void onDestroy() {
        // The dialog is closed before requests are cancelled and before super.onDestroy runs.
        dismissDialog();
        //取消该页面的网络请求
        if (cancelOnDestroy)
            OkHttpUtils.getInstance().cancelTag(tag);
        super.onDestroy();
    }

    private void dismissDialog(){
        ProgressDialogManager.dismissDialog();
    }

    /**
     * 退出登录
     */
    public void logout(){
        BaseApplication.getUser();
        // Clears the local database, signs out of analytics and posts EventFinishActivity(true)
        // for subscribed screens before the login screen is opened.
        DbHelper.clearAll();
        MobclickAgent.onProfileSignOff();
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventFinishActivity(true));

        SpHelper.setFirstGo(false);
        Intent intent = new Intent(getContext(), LoginActivity.class);
        // If LoginActivity is already in the task, the activities above it are finished instead of
        // stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
    /**
     * Empty by default; subclasses with pull-to-refresh override it.
     */
    @Override
    public void finishRefreshing() {

    }

    /**
     * Status follows BaseView: 0 in progress, 1 success, anything else failure; unlike showLoading
     * there is no null-context check here.
     */
    public void showLoadingMessage(int status) {
        ProgressDialogManager.showLoadingDialog(getContext(), status);
    }
    public void dismissStatusDialog(boolean inReadMode) {
        ProgressDialogManager.dismissLoadingDialog(inReadMode);
    }

    /**
     * Empty by default; ResponseCallback calls it right after logout when an error contains 401.
     */
    @Override
    public void onSessionExpired() {

    }

    @Override
    public void showLoadingRes(int status) {
        showLoadingMessage(status);
    }

    @Override
    public void showToast(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }

    /**
     * This method and the other message aliases below route to either showToast or showError, so
     * all messages share one empty-check.
     */
    @Override
    public void showMessageToast(String message) {
        showToast(message);
    }

    @Override
    public void showErrorToast(String message) {
        showError(message);
    }

    @Override
    public void showMsg(String message) {
        showToast(message);
    }

    @Override
    public void showErrorMsg(String message) {
        showError(message);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    /**
     * All three dismiss aliases end in ProgressDialogManager.dismissDialog.
     */
    @Override
    public void hideProgressBar() {
        hideLoading();
    }

    @Override
    public void dismissLoading() {
        hideLoading();
    }

    @Override
    public void dismissProgress() {
        hideLoading();
    }

    /**
     * 关闭所在的页面
     */
    @Override
    public void closePage() {
        // getActivity is null once detached, so a late close does nothing.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onLoginFailed() {
        // A failed login runs the full logout sequence.
        logout();
    }

    public void setCancelOnDestroy(boolean cancelOnDestroy) {
        this.cancelOnDestroy = cancelOnDestroy;
    }


}
