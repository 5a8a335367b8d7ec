/*
 * Shows and edits the signed-in user's profile. initView starts the profile and hobby loads, and
 * the results fill the screen through showUserInfo and showHobbies; showUserInfo also writes name,
 * sex and birthdate back to the in-memory user and the local database. Edits go through dialogs, a
 * date picker and an image popup, each ending in a presenter call, while the password, address and
 * hobby rows open other screens. EventBus is registered in onCreate and unregistered in onDestroy,
 * and a posted "userHobby" string reloads the hobby count. onLoginFailed signs the profile off,
 * posts a finish event and opens the login screen.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.user_info;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.get_authcode.GetAuthcodeActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.login.LoginActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.receiving_address.ReceivingAddressActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.user_info.userHobby.UserHobbyActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserHobbyBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.eventbus.EventFinishActivity;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.UserInfoResponse;
import com.dd2007.app.zhihuixiaoqu.tools.DbHelper;
import com.dd2007.app.zhihuixiaoqu.tools.SpHelper;
import com.dd2007.app.zhihuixiaoqu.view.dialog.SexSelectDialog;
import com.dd2007.app.zhihuixiaoqu.view.dialog.TextDialog;
import com.dd2007.app.zhihuixiaoqu.view.dialog.UsernameDialog;
import com.dd2007.app.zhihuixiaoqu.view.popup.SelectImagePopup;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserInfoActivity extends BaseActivity implements UserInfoContract.UserInfoView, TextDialog.ButtonListener{

    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.tv_birthdate)
    TextView tvBirthdate;
    @BindView(R.id.tv_place)
    TextView tvPlace;
    @BindView(R.id.tv_user_priavte_hobby)
    TextView tvUserPrivateHobby;
    @BindView(R.id.iv_user_icon)
    CircleImageView ivUserIcon;

    private SelectImagePopup avatarPopup;
    /**
     * The working choice in the sex dialog: 1 shows the man icon selected and 0 the woman icon. It
     * is reset from userInfo each time the dialog opens.
     */
    int sex = 1;
    /**
     * Null until the first showUserInfo. Most click branches read it, which is why onClick ignores
     * them while it is null.
     */
    private UserInfoResponse.DataBean userInfo;

    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard prevents a second registration, which greenrobot EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setContentLayout(R.layout.activity_user_info);
    }

    protected UserInfoPresenter buildPresenter() {
        return new UserInfoPresenter(simpleName);
    }

    @Override
    protected void initView() {
        // The status bar and title are set up before the presenter calls that follow start the
        // profile and hobby loads.
        adjustStatusBar(this);
        setTitleText("个人资料");
        setLeftIcon(R.mipmap.ic_back_black);

        ((UserInfoPresenter) presenter).loadUserInfo();
        ((UserInfoPresenter) presenter).getHobbyList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(String value) {
        // Runs on the main thread for any String posted to the default bus. Only "userHobby"
        // refreshes the hobby count; other strings are ignored.
        if (value.equals("userHobby")) {
            ((UserInfoPresenter) presenter).getHobbyList();
        }
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.ll_head,  R.id.ll_username, R.id.ll_sex, R.id.ll_phone_number,
            R.id.ll_update_login_password, R.id.ll_select_date, R.id.ll_place, R.id.ll_hobby,
            R.id.ll_update_pay_password, R.id.ll_quit})
    public void onClick(View view) {
        // Quit works before the profile has loaded. Every other row does nothing until userInfo
        // arrives.
        if (view.getId() != R.id.ll_quit) {
            if (userInfo == null) return;
        }
        // A new Bundle is made on each click, but only the branches that open another screen fill
        // it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_head:
                avatarPopup = new SelectImagePopup(UserInfoActivity.this);
                // Turning clipping off lets the popup extend past the screen edges when it is
                // anchored at the bottom of the decor view.
                avatarPopup.setClippingEnabled(false);
                avatarPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

                break;

            case R.id.ll_username:
                showUsernameDialog();

                break;

            case R.id.ll_sex:
                showSexDialog();

                break;

            case R.id.ll_update_login_password:
                // Both password rows open the same auth-code screen with the account as
                // phone_number; they differ only in page_type, 10004 here and 10003 for the pay
                // password.
                bundle.putInt("page_type", 10004);
                bundle.putString("phone_number", userInfo.getAccount());
                openActivityWithBundle(GetAuthcodeActivity.class, bundle);

                break;

            case R.id.ll_select_date:
                showBirthdatePicker();

                break;

            case R.id.ll_place:
                bundle.putString("isUser", "isUser");
                openActivityWithBundle(ReceivingAddressActivity.class, bundle);

                break;

            case R.id.ll_hobby:

                openActivity(UserHobbyActivity.class);

                break;

            case R.id.ll_update_pay_password:
                bundle.putInt("page_type", 10003);
                bundle.putString("phone_number", userInfo.getAccount());
                openActivityWithBundle(GetAuthcodeActivity.class, bundle);

                break;

            case R.id.ll_quit:
                showLogoutDialog();

                break;
        }
    }

    /**
     * 展示用户名编辑框
     */
    private void showUsernameDialog() {
        // The dialog receives the presenter itself, so the name update is sent from inside the
        // dialog rather than from this activity.
        new UsernameDialog.Builder(this)
                .setUserInfo(userInfo)
                .setPresenter((UserInfoPresenter) presenter).create().show();
    }

    /**
     * 展示性别信息编辑框
     */
    private void showSexDialog() {
        sex = userInfo.getSex();
        final SexSelectDialog dialog = new SexSelectDialog(this, R.style.NPDialog);
        dialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = dialog.getWindow();
        WindowManager m = getWindowManager();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        dialogWindow.setGravity(Gravity.BOTTOM);
        // Bottom gravity and the full display width make the dialog span the bottom edge of the
        // screen.
        p.width = m.getDefaultDisplay().getWidth(); // 宽度设置为屏幕
        dialogWindow.setAttributes(p);
        dialog.show();

        // The icons are looked up after show(), once the dialog's layout is in place.
        final ImageView manView = (ImageView) dialog.findViewById(R.id.iv_select_man);
        final ImageView womanView = (ImageView) dialog.findViewById(R.id.iv_select_woman);

        // A value other than 0 or 1 leaves both icons as the layout draws them.
        if (sex == 0) {
            womanView.setImageDrawable(getResources().getDrawable(R.mipmap.ic_woman_select));
            manView.setImageDrawable(getResources().getDrawable(R.mipmap.ic_man_noselect));
        } else if (sex == 1) {
            womanView.setImageDrawable(getResources().getDrawable(R.mipmap.ic_woman_noselect));
            manView.setImageDrawable(getResources().getDrawable(R.mipmap.ic_man_select));
        }

        //男生
        manView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap saves at once: the icons flip, the presenter gets both values as strings,
                // for example ("2", "1") for man, and the dialog closes.
                sex = 1;
                womanView.setImageDrawable(getResources().getDrawable(R.mipmap.ic_woman_noselect));
                manView.setImageDrawable(getResources().getDrawable(R.mipmap.ic_man_select));
                ((UserInfoPresenter) presenter).updateInfo("" + 2, "" + sex);
                dialog.dismiss();
            }
        });

        //女生
        womanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sex = 0;
                womanView.setImageDrawable(getResources().getDrawable(R.mipmap.ic_woman_select));
                manView.setImageDrawable(getResources().getDrawable(R.mipmap.ic_man_noselect));
                ((UserInfoPresenter) presenter).updateInfo("" + 2, "" + sex);
                dialog.dismiss();
            }
        });
    }

    /**
     * 生日选择器
     */
    private void showBirthdatePicker() {
        // setType turns on only the year, month and day columns, so the picked Date carries no
        // useful time of day.
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The label is updated before the server call and keeps the picked date whether or
                // not the update succeeds.
                tvBirthdate.setTextColor(getResources().getColor(R.color.black));
                tvBirthdate.setText(formatDate(date));
                ((UserInfoPresenter) presenter).updateBirthdate(formatDate(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).setSubmitColor(getResources().getColor(R.color.themeGreen))
                .setCancelColor(Color.parseColor("#8a8a8a"))
                .setDividerColor(getResources().getColor(R.color.dividerLine_color))
                .build();

        // The picker's starting date when the profile has no birthdate.
        String time = "1990-06-16 00:00:00";
        String mTime = tvBirthdate.getText().toString();
        // "请选择" is the placeholder for an unset birthdate. Otherwise the shown yyyy-MM-dd text
        // gets " 00:00:00" appended so it matches the full pattern below.
        if (!mTime.equals("请选择")) {
            time = mTime + " 00:00:00";
        }
        Calendar selectedDate = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = simpleDateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        selectedDate.setTime(date);
        pvTime.setDate(selectedDate);
        pvTime.show();
    }

    private void showLogoutDialog() {
        // This activity is the listener, so confirm goes to onConfirmClick and cancel goes to the
        // empty onCancelClick.
        new TextDialog.Builder(this)
                .setTitle("提示")
                .setContent("您确认要退出登录吗？")
                .setConfirmVisible(true)
                .setCancelVisible(true)
                .setConfirmText("确认")
                .setCancelText("取消")
                .setListener(this)
                .create().show();
    }

    @Override
    public void onCancelClick() {

    }

    @Override
    public void onConfirmClick() {
        ((UserInfoPresenter) presenter).logout();
    }

    @Override
    public void onSelect(int which) {

    }

    /**
     * 用户退出登录之后，跳转至登录界面
     */
    @Override
    public void onLoginFailed() {
        //友盟统计账号退出
        MobclickAgent.onProfileSignOff();
        //关闭当前页面并且通知主页面关闭
        EventBus.getDefault().post(new EventFinishActivity(true));
        // The steps run in order: other screens are told to close, the first-run flag is cleared,
        // LoginActivity starts, and this screen finishes.
        SpHelper.setFirstGo(false);
        Intent intent = new Intent(this, LoginActivity.class);
        // If a LoginActivity already exists in the task, CLEAR_TOP closes the activities above it
        // instead of stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * 格式化日期
     */
    private String formatDate(Date date) {//格式化时间
        // The yyyy-MM-dd output is the same text that showBirthdatePicker later reads back from
        // the label and parses.
        SimpleDateFormat myFmt = new SimpleDateFormat("yyyy-MM-dd");
        return myFmt.format(date);
    }

    /**
     * 个人信息
     */
    @Override
    public void showUserInfo(UserInfoResponse.DataBean info) {
        hideLoading();
        if (info == null) return;
        //用户信息保存到本地
        UserBean user = BaseApplication.getUser();
        user.setSex(info.getSex() + "");
        user.setUserName(info.getName());
        user.setBirthdate(info.getBirthdate());
        BaseApplication.setUser(user);
        DbHelper.saveUser(user);

        userInfo = info;
        tvUsername.setText(info.getName());
        // Only 1 shows 男; any other value, including 0, shows 女.
        if (info.getSex() == 1) tvSex.setText("男");
        else tvSex.setText("女");
        tvPhoneNumber.setText(info.getAccount());
        // An empty birthdate leaves the placeholder text and color in place, which
        // showBirthdatePicker checks for.
        if (!TextUtils.isEmpty(info.getBirthdate())) {
            tvBirthdate.setTextColor(getResources().getColor(R.color.black));
            tvBirthdate.setText(info.getBirthdate());
        }

        // The avatar address is a fixed prefix plus the relative headImgUrl. If loading fails,
        // main_user_head is shown instead.
        String url = "http://user.example/userplat/" + info.getHeadImgUrl();
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.main_user_head);
        Glide.with(this).load(url).apply(options).into(ivUserIcon);
    }

    /**
     * 个人兴趣爱好
     */
    @Override
    public void showHobbies(List<UserHobbyBean> hobbies) {
        // For example, four hobbies show 已选择4个标签.
        tvUserPrivateHobby.setText("已选择" + hobbies.size() + "个标签");
    }

    /**
     * 照相和选择 照片 页面的返回信息
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result that is not RESULT_OK is dropped before the request code is checked.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 188:
                List<LocalMedia> picList = PictureSelector.obtainMultipleResult(data);
                // Only the first picked item is used, and only when it is compressed, in which
                // case its compressed path is uploaded.
                LocalMedia media = picList.get(0);
                if (media.isCompressed()) {
                    ((UserInfoPresenter) presenter).uploadHead(media.getCompressPath(), userInfo.getId());
                }

                break;
                
            case 10000:
                // sex defaults to 0 when the extra is missing, and an update is sent only when the
                // value differs from the loaded profile.
                int sex = data.getIntExtra("sex", 0);
                if (sex != userInfo.getSex()) {
                    ((UserInfoPresenter) presenter).updateInfo(2+"", sex+"");
                }
                
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the guarded register in onCreate, so the bus stops delivering to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
