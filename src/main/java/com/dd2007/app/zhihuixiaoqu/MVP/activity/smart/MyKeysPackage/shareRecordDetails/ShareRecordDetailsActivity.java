/*
 * Shows the details of one key-share record handed in by the launching screen. The record arrives
 * as a serializable extra under "data", and its values are copied into labelled rows whose views
 * are the @BindView fields filled by the matching ViewBinding class. The screen makes no presenter
 * calls, and initData is empty.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.shareRecordDetails;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.MyKayShareInfoBean;

public class ShareRecordDetailsActivity extends BaseActivity<ShareRecordDetailsPresenter> implements ShareRecordDetailsView {
    @BindView(R.id.house_name)
    TextView houseName;
    @BindView(R.id.ll_house_name)
    LinearLayout llHouseName;
    @BindView(R.id.phone_number)
    TextView phoneNumber;
    @BindView(R.id.ll_phone_number)
    LinearLayout llPhoneNumber;
    @BindView(R.id.password)
    TextView password;
    @BindView(R.id.ll_password)
    LinearLayout llPassword;
    @BindView(R.id.visit_status)
    TextView visitStatus;
    @BindView(R.id.ll_visit_status)
    LinearLayout llVisitStatus;
    @BindView(R.id.follow_car)
    TextView followCar;
    @BindView(R.id.ll_follow_car)
    LinearLayout llFollowCar;
    @BindView(R.id.invite_time)
    TextView inviteTime;
    @BindView(R.id.ll_invite_time)
    LinearLayout llInviteTime;
    @BindView(R.id.valid_time)
    TextView validTime;
    @BindView(R.id.ll_valid_time)
    LinearLayout llValidTime;

    @Override
    protected ShareRecordDetailsPresenter createPresenter() {
        return new ShareRecordDetailsPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_share_record_details);
    }

    @Override
    protected void initView() {

        adjustStatusBar(this);
        setTitleText("详情");
        setLeftIcon(R.mipmap.ic_back_black);

        // A missing extra yields null, and then every row keeps its layout text.
        MyKayShareInfoBean myKayShareInfoBean = (MyKayShareInfoBean) getIntent().getSerializableExtra("data");

        // Hidden before the null check, so the follow-car and password rows stay gone whether or
        // not a record was passed.
        llFollowCar.setVisibility(View.GONE);
        llPassword.setVisibility(View.GONE);

        if(myKayShareInfoBean != null) {
            // Each text field is written only when non-empty, so a null or empty value leaves the
            // layout's default text in place.
            if(!TextUtils.isEmpty(myKayShareInfoBean.getHouseName())) {
                houseName.setText(myKayShareInfoBean.getHouseName());
            }

            if(!TextUtils.isEmpty(myKayShareInfoBean.getVisiterPhone())) {
                phoneNumber.setText(myKayShareInfoBean.getVisiterPhone());
            }

            if(!TextUtils.isEmpty(myKayShareInfoBean.getPassword())) {
                password.setText(myKayShareInfoBean.getPassword());
            }

            // When useState is 0 the label follows visitState: 0 not opened, 1 opened, 2 expired,
            // and any other value leaves the label unchanged. A non-zero useState shows disabled
            // regardless of visitState, e.g. useState 1 with visitState 1 still reads disabled.
            if(myKayShareInfoBean.getUseState() == 0) {
                switch (myKayShareInfoBean.getVisitState()) {
                    case 0:
                        visitStatus.setText("未开门");
                        break;
                    case 1:
                        visitStatus.setText("已开门");
                        break;
                    case 2:
                        visitStatus.setText("已过期");
                        break;
                }
            } else {
                visitStatus.setText("禁用");
            }

            if(!TextUtils.isEmpty(myKayShareInfoBean.getShareTime())) {
                inviteTime.setText(myKayShareInfoBean.getShareTime());
            }

            // Written without an empty check, joining start and end with the word for "to", e.g.
            // start 08:00 and end 18:00 give "08:00 至 18:00".
            validTime.setText(myKayShareInfoBean.getStartTime() + " 至 " + myKayShareInfoBean.getEndTime());
        }

    }

    @Override
    protected void initData() {

    }
}
