/*
 * Room-certification screen opened from a scanned code. The intent's ewm_data is split into
 * request data and a millisecond timestamp, the name field is checked, and AffirmMemberPresenter
 * sends both. A success from either view callback posts EventHomesRefresh, opens MyHouseActivity
 * and closes this screen.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.affirm_member;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.myhouse.MyHouseActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.DataStringBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.eventbus.EventHomesRefresh;

import org.greenrobot.eventbus.EventBus;

public class AffirmMemberActivity extends BaseActivity implements AffirmMemberContract.AffirmMemberView {


    @BindView(R.id.edt_name)
    EditText edtName;

    String qrData = "";
    String qrTime = "";


    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String ewm_data = getIntent().getStringExtra("ewm_data");
        // ewm_data holds data and time joined by a comma; the first part becomes the request code
        // and the second is the creation time in milliseconds.
        if (!TextUtils.isEmpty(ewm_data)){
            String[] ss = ewm_data.split(",");
            qrData = ss[0];
            qrTime =ss[1];
        }
        setContentLayout(R.layout.activity_affirm_member);
    }

    protected AffirmMemberPresenter buildPresenter() {
        return new AffirmMemberPresenter(simpleName);
    }

    @Override
    protected void initView() {
        adjustStatusBar(this);
        setTitleText("认证房间");
        setLeftIcon(R.mipmap.ic_back_black);


        // Example: a code created at 10:00:00 and opened at 10:31:00 gives 1,860,000 ms, 1,860 s
        // and 31 minutes, which is over 30 and shows the expired toast. The check only shows a
        // toast.
        long schedule = Long.valueOf(qrTime);
        long currentTimeMillis = System.currentTimeMillis();
        long duration = (currentTimeMillis - schedule);
        long allSecond = duration / 1000;
        int minute=  (int) allSecond / 60;
        if (minute > 30){
            showErrorToast("二维码失效");
        }


    }

    @Override
    protected void initData() {

    }


    @OnClick(R.id.btn_affirm)
    public void onClick() {
        // A name made only of spaces fails this check, but the untrimmed text is what gets sent.
        if (TextUtils.isEmpty(edtName.getText().toString().trim())){
            showErrorToast("姓名不能为空");
        }else {
            ((AffirmMemberPresenter) presenter).affirm(qrData,edtName.getText().toString());
        }

    }

    @Override
    public void onSubmitResult(DataStringBean dataStringBean) {
        ToastUtils.showShort(dataStringBean.getMsg());
        // Only a true state refreshes homes and leaves; otherwise the server message toast is all
        // the user sees.
        if (dataStringBean.isState()){
            EventBus.getDefault().post(new EventHomesRefresh());

            openActivity(MyHouseActivity.class);
            finish();
        }
    }

    @Override
    public void onJoinSuccess() {
        EventBus.getDefault().post(new EventHomesRefresh());

        openActivity(MyHouseActivity.class);
        finish();
    }

    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }
}
