package com.dd2007.app.zhihuixiaoqu.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.login.LoginActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.eventbus.EventFinishActivity;
import com.dd2007.app.zhihuixiaoqu.tools.DbHelper;
import com.dd2007.app.zhihuixiaoqu.tools.SpHelper;
import com.dd2007.app.zhihuixiaoqu.tools.ui.ProgressDialogManager;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity的基类
 * 带标题栏的基础布局(R.layout.activity_base)，子类的布局通过setContentLayout放入其中
 */
public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity implements BaseView {

    /**
     * The simple class name. onDestroy cancels every request carrying this tag, so all instances
     * of the same activity class share one tag. The other names below hold the same value.
     */
    public String tag = getClass().getSimpleName();//网络请求的标记 一个activity里只能是一个
    protected String simpleName = tag;
    protected String SIMPLENAME = tag;
    protected String TAG = tag;
    protected String activityName = tag;

    protected T presenter;
    protected SwipeBackLayout swipeBackLayout;

    // 标题栏
    protected View headerLayout;
    private TextView btnLeft;
    private TextView tvTitle;
    protected TextView btnRight;

    private boolean cancelOnDestroy = true;//退出界面的时候是否取消网络请求

    protected abstract void initView();
    protected abstract void initData();

    /**
     * Subclasses supply their presenter here, or through buildPresenter or newPresenter, which
     * this falls back to.
     */
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    protected BasePresenter buildPresenter() {
        return newPresenter();
    }

    protected BasePresenter newPresenter() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 沉浸状态栏，内容画到状态栏下面，由adjustStatusBar留出状态栏的高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        swipeBackLayout = new SwipeBackLayout(this);
        presenter = (T) createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    /**
     * 设置页面布局：基础布局带标题栏，layoutResId的内容放在标题栏下面。
     * Binds the views, then runs initView and initData.
     */
    protected void setContentLayout(int layoutResId) {
        setContentView(R.layout.activity_base);
        headerLayout = findViewById(R.id.base_header);
        btnLeft = (TextView) findViewById(R.id.base_left);
        tvTitle = (TextView) findViewById(R.id.base_title);
        btnRight = (TextView) findViewById(R.id.btnRight);
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLeftButtonClick(v);
            }
        });
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightButtonClick(v);
            }
        });
        FrameLayout content = (FrameLayout) findViewById(R.id.base_content);
        LayoutInflater.from(this).inflate(layoutResId, content, true);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    protected void setView(int layoutResId) {
        setContentLayout(layoutResId);
    }

    /**
     * 标题栏左边按钮，默认关闭页面
     */
    public void onLeftButtonClick(View v) {
        finish();
    }

    /**
     * 标题栏右边按钮
     */
    public void onRightButtonClick(View v) {

    }

    public void setTitleText(String title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    public void setTitleTextRes(int titleRes) {
        setTitleText(getString(titleRes));
    }

    /**
     * @param colorRes 颜色资源
     */
    @Override
    public void setTitleColor(int colorRes) {
        if (tvTitle != null) {
            tvTitle.setTextColor(getResources().getColor(colorRes));
        }
    }

    /**
     * @param colorRes 标题栏背景颜色资源
     */
    public void setTopBarColor(int colorRes) {
        if (headerLayout != null) {
            headerLayout.setBackgroundColor(getResources().getColor(colorRes));
        }
    }

    public void setTopBarHidden(boolean hidden) {
        if (headerLayout != null) {
            headerLayout.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
    }

    public void setLeftIcon(int iconRes) {
        if (btnLeft != null) {
            setCompoundIcon(btnLeft, iconRes);
            btnLeft.setVisibility(View.VISIBLE);
        }
    }

    public void setRightIcon(int iconRes) {
        if (btnRight != null) {
            setCompoundIcon(btnRight, iconRes);
            btnRight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An empty text hides the right button.
     */
    public void setRightText(String text) {
        if (btnRight != null) {
            btnRight.setText(text);
            btnRight.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
    }

    public void setRightTextRes(int textRes) {
        setRightText(getString(textRes));
    }

    private void setCompoundIcon(TextView view, int iconRes) {
        // setCompoundDrawables draws nothing without bounds, so the minimum size is set first.
        Drawable drawable = getResources().getDrawable(iconRes);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        view.setCompoundDrawables(drawable, null, null, null);
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }

    /**
     * 沉浸状态栏设置状态栏的高度
     */
    public void adjustStatusBar(Activity activity) {
        // 只有在Android4.4系统及以上版本，才需要动态设置这个高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View statusBar = activity.findViewById(R.id.SysStatusBar);
            if (statusBar != null) {
                ViewGroup.LayoutParams params = statusBar.getLayoutParams();
                params.height = getStatusBarHeight(activity);
                statusBar.setLayoutParams(params);
            }
        }
    }

    /**
     * 获得状态栏的高度
     * @return
     */
    public int getStatusBarHeight(Activity activity) {
        int statusHeight = 0;
        Rect localRect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(localRect);
        statusHeight = localRect.top;
        // A top of 0 means the visible frame gave no height, so the height is read from the
        // framework dimen resource.
        if (0 == statusHeight) {
            int dimenId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (dimenId > 0) {
                statusHeight = activity.getResources().getDimensionPixelSize(dimenId);
            }
        }
        return statusHeight;
    }

    public void hideSoftInput(Activity activity, EditText editText) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    protected void openActivity(Class<?> pClass) {
        openActivity(pClass, null);
    }

    protected void openActivity(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent(this, pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivity(intent);
    }

    public void openActivityWithBundle(Class<?> pClass, Bundle pBundle) {
        openActivity(pClass, pBundle);
    }

    /**
     * 打开页面，bundle作为名为key的extra整体传过去
     */
    public void openActivityWithExtraKey(Class<?> pClass, Bundle pBundle, String key) {
        Intent intent = new Intent(this, pClass);
        intent.putExtra(key, pBundle);
        startActivity(intent);
    }

    @Override
    public void showToast(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }

    @Override
    public void showMessageToast(String message) {
        showToast(message);
    }

    @Override
    public void showErrorToast(String message) {
        hideLoading();
        showToast(message);
    }

    public void showErrorToastRes(int messageRes) {
        showErrorToast(getString(messageRes));
    }

    @Override
    public void showMsg(String message) {
        showToast(message);
    }

    @Override
    public void showErrorMsg(String message) {
        showErrorToast(message);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void showLoading() {
        ProgressDialogManager.showDialog(this);
    }

    @Override
    public void showLoadingMessage(String message) {
        ProgressDialogManager.showDialog(this, message);
    }

    @Override
    public void showLoadingMessage(int status) {
        ProgressDialogManager.showLoadingDialog(this, status);
    }

    @Override
    public void showLoadingRes(int status) {
        showLoadingMessage(status);
    }

    @Override
    public void hideLoading() {
        ProgressDialogManager.dismissDialog();
    }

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

    @Override
    public void finishRefreshing() {

    }

    @Override
    public void dismissStatusDialog(boolean inReadMode) {
        ProgressDialogManager.dismissLoadingDialog(inReadMode);
    }

    @Override
    public void showError(String message) {
        hideLoading();
        showToast(message);
    }

    @Override
    public void showFailure(String message) {
        hideLoading();
        showToast(message);
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * 退出登录
     */
    @Override
    public void logout() {
        // Local data and the analytics profile are cleared before the login screen is opened.
        DbHelper.clearAll();
        MobclickAgent.onProfileSignOff();
        EventBus.getDefault().post(new EventFinishActivity(true));

        SpHelper.setFirstGo(false);
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onSessionExpired() {

    }

    @Override
    public void onLoginFailed() {
        logout();
    }

    /**
     * Passing false leaves this activity's tagged requests running after onDestroy.
     */
    public void setCancelOnDestroy(boolean cancelOnDestroy) {
        this.cancelOnDestroy = cancelOnDestroy;
    }

    /**
     * 在销毁的时候取消网络请求
     */
    @Override
    protected void onDestroy() {
        hideLoading();
        //取消该页面的网络请求
        if (cancelOnDestroy)
            OkHttpUtils.getInstance().cancelTag(tag);
        super.onDestroy();
    }
}
