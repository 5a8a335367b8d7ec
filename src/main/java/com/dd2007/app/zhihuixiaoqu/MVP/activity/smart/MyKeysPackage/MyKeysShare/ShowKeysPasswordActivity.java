/*
 * Shows a visitor password and its valid time range, both taken from the "password" and
 * "timeScope" extras of the launching intent. It creates a ShareKeysPresenter but makes no request
 * itself, and its showShareInfo callback takes no action.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.MyKeysShare;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.MyKayShareInfoBean;

public class ShowKeysPasswordActivity extends BaseActivity implements ShareKeysContract.ShareKeysView {

    @BindView(R.id.tv_share_password)
    TextView tvSharePassword;
    @BindView(R.id.tv_time_scope)
    TextView tvTimeScope;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_my_keys_password_show);
    }

    @Override
    protected ShareKeysPresenter createPresenter() {
        return new ShareKeysPresenter(simpleName);
    }

    @Override
    protected void initView() {
        adjustStatusBar(this);
        setLeftIcon(R.mipmap.ic_back_black);
        setTitleText("提交成功");
        // The password is shown as *password#; if the extra is missing, getStringExtra returns
        // null and the text reads *null#.
        tvSharePassword.setText("*" + getIntent().getStringExtra("password") + "#");
        tvTimeScope.setText(getIntent().getStringExtra("timeScope"));
    }

    @Override
    protected void initData() {
    }

    @Override
    public void showShareInfo(boolean state, MyKayShareInfoBean data, String msg) {

    }
}
