/*
 * Shows one visitor invitation and lets the user cancel it or pass it on. The record comes either
 * as a serialized intent extra or, when absent, is fetched through ShareInfoPresenter, whose
 * callback hands it to showShareInfo. Cancelling runs a confirm dialog, then changeShareState with
 * type 1, then reloadShareInfo on success, which fetches and re-renders the record. showShareInfo
 * stores the shown record in shareInfo and builds validPeriod. The re-share, WeChat and SMS
 * actions read these later, so they need a record to have been shown first.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.myKeysShareInfo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.TimeUtils;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.MyKeysShare.MyKeysShareActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.MyKayShareInfoBean;
import com.dd2007.app.zhihuixiaoqu.tools.AndroidUtils;
import com.dd2007.app.zhihuixiaoqu.view.dialog.TextDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.SimpleDateFormat;

public class MyKeysShareInfoActivity extends BaseActivity implements ShareInfoContract.ShareInfoView, TextDialog.ButtonListener {

    @BindView(R.id.tv_homeaddress)
    TextView tvHomeaddress;
    @BindView(R.id.tv_visiterPhone)
    TextView tvVisiterPhone;
    @BindView(R.id.tv_visitReason)
    TextView tvVisitReason;
    @BindView(R.id.tv_openPassword)
    TextView tvOpenPassword;
    @BindView(R.id.tv_startTime)
    TextView tvStartTime;
    @BindView(R.id.tv_validTime)
    TextView tvValidTime;
    @BindView(R.id.ll_share_home)
    LinearLayout llShareHome;
    @BindView(R.id.btn_anew_share)
    Button btnAnewShare;
    @BindView(R.id.iv_pastdue)
    ImageView ivPastdue;

    /**
     * Created in initView with the app id from resources; shareToWeChat sends its request through
     * it.
     */
    private IWXAPI wxApi;
    
    private MyKayShareInfoBean shareInfo;

    /**
     * Built in showShareInfo as the start and end times joined by 至; only the SMS text reads it.
     */
    private String validPeriod;

    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * Other methods cast presenter to ShareInfoPresenter, so an override must return that type or
     * a subclass.
     */
    protected ShareInfoPresenter buildPresenter() {
        return new ShareInfoPresenter(simpleName);
    }

    @Override
    protected void initView() {
        adjustStatusBar(this);
        setLeftIcon(R.mipmap.ic_back_black);
        setRightText("取消邀请");
        btnRight.setTextColor(getResources().getColor(R.color.themeRed));
        setTitleText("访客邀约");

        wxApi = WXAPIFactory.createWXAPI(this, getResources().getString(R.string.Wechat_APPID), true);

        // A record passed under shareInfo is shown at once. Otherwise the startTime and shareId
        // extras are used to fetch it, and the screen fills in only when the load callback calls
        // showShareInfo.
        shareInfo = (MyKayShareInfoBean)getIntent().getSerializableExtra("shareInfo");
        if (shareInfo == null){
            ((ShareInfoPresenter) presenter).loadShareInfo(getIntent().getStringExtra("startTime"), getIntent().getStringExtra("shareId"));
        }else {
            showShareInfo(shareInfo);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_my_keys_share_info);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onRightButtonClick(View v){
        // Confirming leads to onConfirmClick; cancelling sends no request, since onCancelClick is
        // empty.
        TextDialog.Builder dialog = new TextDialog.Builder(this).setContent("取消邀请后开门权限失效\n确认取消吗？").setListener(this);
        dialog.create().show();
    }

    /**
     * Type 1 is the same useState value that showShareInfo draws with the cancelled image; on
     * success the change callback reloads the record.
     */
    @Override
    public void onConfirmClick() {
        ((ShareInfoPresenter) presenter).changeShareState(shareInfo, 1);
    }

    @Override
    public void onSelect(int position) {

    }

    @Override
    public void onCancelClick() {

    }

    /*
    显示分享详情
     */
    @Override
    public void showShareInfo(MyKayShareInfoBean shareInfo) {
        // Stored so that later actions and reloadShareInfo use the record last shown, including
        // one that arrived through a reload.
        this.shareInfo = shareInfo;

        tvHomeaddress.setText(shareInfo.getHomeAddress());

        // An empty password shows a dash; otherwise it is wrapped in * and #, so 1234 shows as
        // *1234#.
        if (TextUtils.isEmpty(shareInfo.getPassword())){
            tvOpenPassword.setText("-");
        }else {
            tvOpenPassword.setText("*"+shareInfo.getPassword()+"#");
        }

        tvStartTime.setText(shareInfo.getStartTime());
        tvVisiterPhone.setText(shareInfo.getVisiterPhone());
        if (TextUtils.isEmpty(shareInfo.getVisitReason())){
            tvVisitReason.setText("-");
        }else {
            tvVisitReason.setText(shareInfo.getVisitReason());
        }


        // Both times must parse with this pattern. getTimeSpan measures their distance in whole
        // hours via TimeConstants.HOUR, and the hour suffix is appended to that number.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String validTime = TimeUtils.getTimeSpan(shareInfo.getStartTime(), shareInfo.getEndTime(), sdf, TimeConstants.HOUR) + "小时";
        tvValidTime.setText(validTime);

        validPeriod = shareInfo.getStartTime()+"至"+shareInfo.getEndTime();


        // States 2 and 1 differ only in the image. Both hide the share options, show the re-share
        // button and clear the right-button text. Any other state shows the share options and
        // hides the re-share button.
        if (shareInfo.getUseState() == 2){  //已失效
            ivPastdue.setVisibility(View.VISIBLE);
            ivPastdue.setImageDrawable(getResources().getDrawable(R.mipmap.ic_keyshare_pastdue));

            llShareHome.setVisibility(View.GONE);
            btnAnewShare.setVisibility(View.VISIBLE);

            setRightText("");
        }else if (shareInfo.getUseState() == 1){ //已取消
            ivPastdue.setVisibility(View.VISIBLE);
            ivPastdue.setImageDrawable(getResources().getDrawable(R.mipmap.ic_keyshare_cancel));

            llShareHome.setVisibility(View.GONE);
            btnAnewShare.setVisibility(View.VISIBLE);

            setRightText("");
        }else {
            ivPastdue.setVisibility(View.GONE);

            llShareHome.setVisibility(View.VISIBLE);
            btnAnewShare.setVisibility(View.GONE);
        }

    }

    /**
     * Refetches by the current record's start time and id; the change callback calls this after a
     * successful state change.
     */
    @Override
    public void reloadShareInfo() {
        ((ShareInfoPresenter) presenter).loadShareInfo(shareInfo.getStartTime(), shareInfo.getId());
    }


    @OnClick({R.id.btn_anew_share, R.id.ll_wx_share, R.id.ll_sms_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_anew_share:
                // Passes the current record to MyKeysShareActivity and finishes this screen, so
                // going back does not return here.
                Intent intent = new Intent(MyKeysShareInfoActivity.this, MyKeysShareActivity.class);
                intent.putExtra("myKeysShareInfo", shareInfo);
                startActivity(intent);
                finish();
                break;
            case R.id.ll_wx_share:
                // shareToWeChat hides the loading indicator again just before it sends the WX
                // request.
                showLoading();
                shareToWeChat();

                break;
            case R.id.ll_sms_share:
                shareInfo.getPassword();
                // The SMS body repeats the address, the *password# form and validPeriod, so it
                // depends on showShareInfo having already run.
                String content = "【智汇小区】您被邀请到"+shareInfo.getHomeAddress()+"拜访，开门密码为["+"*"+shareInfo.getPassword()+"#]，有效时间："+validPeriod+"。微信搜索“邻里通”小程序，一键开门。" +
                        "www.community-app.example";

                // The smsto: URI opens a messaging app addressed to the visitor's phone, and
                // sms_body prefills the text.
                Uri smsToUri = Uri.parse("smsto:"+shareInfo.getVisiterPhone());
                Intent sendIntent = new Intent(Intent.ACTION_SENDTO, smsToUri);
                sendIntent.putExtra("sms_body", content);
                startActivity(sendIntent);
                break;
        }
    }

    /**
     * Builds a mini program card for a WeChat chat. Its title carries the home address, and its
     * cover is a bundled image encoded as PNG bytes.
     */
    private void shareToWeChat(){
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl= ApiUrls.SmartGuardUrls.noOpenDoorUrl;// 兼容低版本的网页链接
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "YOUR_MINIPROGRAM_ID";// 小程序原始id
        miniProgramObj.path =  "pages/login/login";//小程序页面路径
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = "邀请您到\""+shareInfo.getHomeAddress()+"\"";// 小程序消息title

        msg.description = "";// 小程序消息desc
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.miniapp_share);

        msg.thumbData = AndroidUtils.bitmapToPngBytes(bmp, true);// 小程序消息封面图片

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds plus a suffix gives each request its own transaction
        // id.
        req.transaction = String.valueOf(System.currentTimeMillis()+"webpage");
        req.message = msg;
        // WXSceneSession sends the card to a single chat.
        req.scene = SendMessageToWX.Req.WXSceneSession;

        // The indicator shown by onViewClicked is hidden before the request is handed to the
        // WeChat app.
        hideLoading();

        wxApi.sendReq(req);
    }
}
