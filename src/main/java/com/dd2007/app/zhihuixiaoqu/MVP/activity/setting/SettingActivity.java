/*
 * Shows the settings screen with the app version, a door-voice switch and four tappable rows:
 * update check, phone, feedback and the agreement text. Taps reach onClick through the view
 * binding. An update check goes from here to SettingPresenter, then to SettingModel's form post,
 * and UpdateCallback builds an UpdateContentBean from the reply and hands it back through
 * showUpdate. showUpdate opens UpdateTranparentBg with that bean only when it carries a download
 * URL.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.TextActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.UpdateTranparentBg;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.my.suggestions.SuggestionsActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.UpdateContentBean;
import com.dd2007.app.zhihuixiaoqu.tools.SpHelper;

/**
 * 设置界面
 */

public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingContract.UpdateView {

    @BindView(R.id.tv_version_name)
    TextView tvVersionName;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_checkUpdate)
    TextView tv_checkUpdate;
    @BindView(R.id.ll_suggestions)
    FrameLayout ll_suggestion;
    @BindView(R.id.switch_isOpen_DoorVoice)
    Switch mSwitchIsOpenDoorVoice;


    /**
     * Returns the same presenter as createPresenter, typed as the base class.
     */
    protected BasePresenter buildPresenter() {
        return createPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_setting);
    }

    protected SettingPresenter createPresenter() {
        // activityName comes from BaseActivity and is passed on to SettingModel, which hands it to
        // RequestHelper.
        return new SettingPresenter(activityName);
    }

    @Override
    protected void initView() {
        adjustStatusBar(this);
        setTitleText("设置");
        setLeftIcon(R.mipmap.ic_back_black);
        // Joining with "" means a null version name shows as the text "null" instead of reaching
        // setText as null.
        tvVersionName.setText("" + AppUtils.getAppVersionName());

        // The switch starts from the stored "doorVoice" flag and each toggle writes it back at
        // once. The listener is attached after setChecked, so restoring the stored state does not
        // trigger a write.
        mSwitchIsOpenDoorVoice.setChecked(SpHelper.getSettingBoolean("doorVoice"));
        mSwitchIsOpenDoorVoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SpHelper.setSettingBoolean("doorVoice", isChecked);
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * One handler serves four views, and each id in the annotation needs a matching case label. A
     * click on a view with no matching case does nothing.
     */
    @OnClick({R.id.tv_checkUpdate, R.id.tv_phone, R.id.ll_suggestions, R.id.tv_xieyi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_checkUpdate:
                //检查更新
                String appPackageName = AppUtils.getAppPackageName();
                // The version code is sent as a decimal string, the package name as appId and
                // "Android" as xtType.
                String appVersionCode = String.valueOf(AppUtils.getAppVersionCode());
                presenter.loadUpdate(appVersionCode, appPackageName, "Android");
                break;
            case R.id.tv_phone:
                // 拨打电话
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:000-0000-0000"));
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call, so no call permission is needed.
                startActivity(intent);
                break;
            case R.id.ll_suggestions:
                // 意见反馈
                openActivity(SuggestionsActivity.class);
                break;
            case R.id.tv_xieyi:
                // 协议
                openActivity(TextActivity.class);
                break;
        }
    }

    @Override
    public void showUpdate(UpdateContentBean update) {
        // Loading is hidden before the checks, so both the early return and the dialog path leave
        // it cleared.
        hideLoading();
        String content = update.getContent();
        String downloadUrl = update.getDownloadUrl();
        // TextUtils.isEmpty is true for both null and "", so either one gives a toast and no
        // dialog, whatever the force-update flag says.
        if (TextUtils.isEmpty(downloadUrl)) {
            ToastUtils.showShort("未获取到下载地址");
            return;
        }
        Intent intent = new Intent(this, UpdateTranparentBg.class);
        // UpdateTranparentBg receives dialog type 1000 and the whole bean. Passing the bean
        // through putExtra requires UpdateContentBean to be Serializable or Parcelable.
        intent.putExtra("type_dialog", 1000).putExtra("data_bean", update);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on RESULT_OK with request code 1001. Null data gives a short toast; otherwise
        // money, balance and pay way are joined with spaces into one long toast.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            if (data == null) {
                ToastUtils.showShort("data is null");
            } else {
                String money = data.getStringExtra("board_money");
                String balance = data.getStringExtra("board_balance");
                String payWay = data.getStringExtra("pay_way");
                ToastUtils.showLong(money + "      " + balance + "     " + payWay);
            }
        }
    }
}
