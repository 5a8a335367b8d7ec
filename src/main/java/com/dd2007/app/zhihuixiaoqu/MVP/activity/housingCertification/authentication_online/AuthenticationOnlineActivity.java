/*
 * Online housing authentication screen. The user enters a name and phone number, requests an SMS
 * code, types the code, picks a person type from four radio buttons and may choose up to nine
 * photos. Clicks go through onViewClicked, which validates the input and calls
 * AuthenticationOnlinePresenter; the presenter calls back onCountdownTick, setVerifyKey and
 * gotoSelectProject. Picked photos come back through onActivityResult under request code 188 and
 * are shown in a grid. They are not part of the submit request; they are forwarded with the form
 * values to SelectProjectActivity once the submission is accepted.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.authentication_online;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.ImageShow.ImageShowActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.select_project.SelectProjectActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.PhotoGridAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuthenticationOnlineActivity extends BaseActivity
        implements AuthenticationOnlineContract.AuthenticationOnlineView {
    @BindView(R.id.customerName)
    EditText customerName;
    @BindView(R.id.customerPhoneNumber)
    EditText customerPhoneNumber;
    @BindView(R.id.authenticationCode)
    EditText authenticationCode;
    @BindView(R.id.getAuthenticationCode)
    TextView getAuthenticationCode;
    @BindView(R.id.selectPhoto)
    RecyclerView selectPhoto;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.radio1)
    RadioButton ownerRadio;
    @BindView(R.id.radio2)
    RadioButton ownerMemberRadio;
    @BindView(R.id.radio3)
    RadioButton tenantRadio;
    @BindView(R.id.radio4)
    RadioButton tenantMemberRadio;
    @BindView(R.id.authenticationType)
    RadioGroup authenticationType;

    /**
     * Length of the resend lockout in seconds; onCountdownTick compares the tick count against it
     * to decide when to stop and what time remains.
     */
    private static long countdownSeconds = 59;

    /**
     * Photos currently chosen. The grid adapter shows this list and item clicks index into it, so
     * onActivityResult replaces it and the adapter's list together.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    private PhotoGridAdapter imageAdapter;
    /**
     * Filled from the SMS code response through setVerifyKey.
     */
    private String verifyKey; //验证码标识码

    /**
     * Stays null until a radio button is chosen, and submit refuses an empty value; otherwise
     * holds owner, ownerMember, tenant or tenantMember.
     */
    private String peopleType; //认证类型
    private String nameText;
    /**
     * Read from the phone field at the start of every click, so gotoSelectProject forwards the
     * number as it was at the last click.
     */
    private String mobileText; //手机号码
    private String codeText; //验证码

    /**
     * Together with fileNames, rebuilt on each photo pick: full compressed paths here, their last
     * path segments in fileNames.
     */
    private ArrayList<String> compressPaths;

    private List<String> fileNames;

    @Override
    protected BasePresenter createPresenter() {
        // The base class builds the presenter here. Every cast to AuthenticationOnlinePresenter in
        // this class relies on buildPresenter returning that type.
        return buildPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_authentication_online);
    }

    /**
     * Factory used by createPresenter; simpleName is passed as the tag for the model's requests.
     */
    protected AuthenticationOnlinePresenter buildPresenter() {
        return new AuthenticationOnlinePresenter(simpleName);
    }

    @Override
    protected void initView() {
        adjustStatusBar(this);
        setTitleText("在线认证");
        setLeftIcon(R.mipmap.ic_back_black);

        // Four columns match imageSpanCount(4) in the picker.
        selectPhoto.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        imageAdapter = new PhotoGridAdapter(this, addPhotoListener);
        imageAdapter.setList(selectedMedia);
        // Nine matches maxSelectNum(9) in the picker, so the grid and the picker agree on the
        // limit.
        imageAdapter.setSelectMax(9);

        imageAdapter.setOnItemClickListener(new PhotoGridAdapter.OnPhotoItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {

                // The position indexes selectedMedia, the same list the adapter was given; the
                // preview screen receives the compressed path.
                LocalMedia localMedia = selectedMedia.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("imageUrl", localMedia.getCompressPath());
                openActivityWithBundle(ImageShowActivity.class, bundle);

            }
        });

        selectPhoto.setAdapter(imageAdapter);

        // When the caller passes a non-empty mobile extra, the name and phone fields are
        // pre-filled; without it both stay empty.
        String mobile = getIntent().getStringExtra("mobile");
        if (!TextUtils.isEmpty(mobile)) {
            customerName.setText(getIntent().getStringExtra("name"));
            customerPhoneNumber.setText(mobile);
        }

    }

    @Override
    protected void initData() {
        authenticationType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                group.check(checkedId);
                // Maps each radio id to the person-type string sent as peopleSign; an unknown id
                // leaves the previous value in place.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.radio1:
                        peopleType = "owner";
                        break;
                    case R.id.radio2:
                        peopleType = "ownerMember";
                        break;
                    case R.id.radio3:
                        peopleType = "tenant";
                        break;
                    case R.id.radio4:
                        peopleType = "tenantMember";
                        break;

                    default:
                        break;
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK for request 188, the code given to the photo picker, is handled; a
        // cancelled pick keeps the old selection.
        switch (resultCode) {
            case Activity.RESULT_OK:
                //图片选择回调
                if (requestCode == 188) {
                    //图片选取结果回调
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    // The lists are created on first use and cleared before refilling, so they
                    // mirror the new pick instead of accumulating.
                    if (compressPaths == null) {
                        compressPaths = new ArrayList<>();
                    }
                    if (fileNames == null) {
                        fileNames = new ArrayList<>();
                    }

                    fileNames.clear();
                    compressPaths.clear();

                    for (LocalMedia localMedia : selectedMedia) {
                        String path = localMedia.getCompressPath(); //压缩后的路径

                        compressPaths.add(path);
                        // Keeps only the last path segment as the file name, for example
                        // /storage/pics/a.jpg gives a.jpg.
                        String[] strings = path.split("/");
                        path = strings[strings.length - 1];
                        fileNames.add(path);

                    }

                    //相册选取图片后
                    imageAdapter.setList(selectedMedia);
                    imageAdapter.notifyDataSetChanged();

                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.getAuthenticationCode, R.id.submit})
    public void onViewClicked(View view) {
        // Read before the switch so both buttons check the current phone text.
        mobileText = customerPhoneNumber.getText().toString();

        switch (view.getId()) {
            case R.id.getAuthenticationCode:
                if (TextUtils.isEmpty(mobileText)) {
                    ToastUtils.showShort("手机号码不能为空");
                    return;
                }
                // The presenter starts the countdown as it sends this request, which locks the
                // button for the lockout period.
                if (RegexUtils.isMobileExact(mobileText)) {
                    //请求验证码
                    ((AuthenticationOnlinePresenter) presenter).requestSmsCode(mobileText);
                } else {
                    ToastUtils.showShort("请输入正确的手机号");
                }
                break;
            case R.id.submit:
                nameText = customerName.getText().toString();
                //提交认证在线信息
                if (TextUtils.isEmpty(nameText)) {
                    ToastUtils.showShort("客户名称不能为空");
                    return;
                }
                if (TextUtils.isEmpty(mobileText)) {
                    ToastUtils.showShort("手机号码不能为空");
                    return;
                }
                if (!RegexUtils.isMobileExact(mobileText)) {
                    ToastUtils.showShort("请输入正确的手机号");
                    return;
                }
                codeText = authenticationCode.getText().toString();
                if (TextUtils.isEmpty(codeText) || codeText.length() < 4) {
                    ToastUtils.showShort("验证码有误,请重新输入");
                    return;
                }
                if (TextUtils.isEmpty(peopleType)) {
                    ToastUtils.showShort("认证类型不能为空");
                    return;
                }

                //提交信息
                Map<String, String> map = new HashMap<>();
                // The model adds appType to this map and drops empty values before posting.
                map.put("name", nameText);
                map.put("mobile", mobileText);
                map.put("code", codeText);
                map.put("peopleSign", peopleType);

                ((AuthenticationOnlinePresenter) presenter).submitAuthentication(map);

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stopping the timer here keeps the interval from calling onCountdownTick on a destroyed
        // screen.
        if (presenter != null) {
            ((AuthenticationOnlinePresenter) presenter).stopCountdown(); //取消订阅
        }

        if (selectedMedia != null) {
            selectedMedia.clear();
        }
        selectedMedia = null;

        if (compressPaths != null) {
            compressPaths.clear();
        }
        compressPaths = null;

        // Deletes the photo picker's cache directory for this context.
        PictureFileUtils.deleteCacheDirFile(this);
    }

    /**
     * 更新UI
     *
     * @param tick 秒数
     */
    @Override
    public void onCountdownTick(long tick) {
        // Ticks count up from 0 once per second. At tick 0 the label reads 59s后重新发送 and at tick 10
        // it reads 49s. At tick 59 the timer stops and the button becomes clickable with its
        // original text.
        if (tick == countdownSeconds) { //如果到时间了

            ((AuthenticationOnlinePresenter) presenter).stopCountdown(); //取消订阅
            getAuthenticationCode.setClickable(true);
            getAuthenticationCode.setText("获取验证码");

        } else { //未到设定时间
            getAuthenticationCode.setClickable(false);
            getAuthenticationCode.setText(countdownSeconds - tick + "s后重新发送");

        }

    }

    /**
     * 设置验证码验证标识
     *
     * @param verifyKey 标识
     */
    @Override
    public void setVerifyKey(String verifyKey) {
        this.verifyKey = verifyKey;
    }

    /**
     * 添加图片监听
     */
    private PhotoGridAdapter.OnAddPhotoClickListener addPhotoListener = new PhotoGridAdapter.OnAddPhotoClickListener() {
        // Opens the gallery for images only, with one to nine compressed picks and the current
        // selection passed in. The result returns to onActivityResult under 188.
        @Override
        public void onAddPhotoClick() {
            PictureSelector.create(AuthenticationOnlineActivity.this)
                    .openGallery(PictureMimeType.ofImage())//图片
                    .maxSelectNum(9) // 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .compress(true)// 是否压缩 true or false
                    .previewImage(false)// 是否可预览图片 true or false
                    .selectionMedia(selectedMedia)
                    .forResult(188);//结果回调onActivityResult code

        }
    };

    @Override
    public void gotoSelectProject() {
        Bundle bundle = new Bundle();
        bundle.putString("mobile", mobileText);
        bundle.putString("name", nameText);
        bundle.putString("sign", peopleType);

        // The adapter's list holds the latest pick; its compressed paths go out under images,
        // beside mobile, name and sign.
        List<LocalMedia> images = imageAdapter.getList();
        ArrayList<String> list = new ArrayList<>();
        for (LocalMedia image : images) {
            list.add(image.getCompressPath());
        }

        bundle.putStringArrayList("images", list);

        openActivityWithBundle(SelectProjectActivity.class, bundle);
    }
}
