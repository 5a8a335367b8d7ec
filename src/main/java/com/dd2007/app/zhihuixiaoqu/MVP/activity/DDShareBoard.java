/*
 * Bottom-sheet activity that reads a title, link, body text and an optional bundle of record
 * fields from its launching intent, then shares to one of four platforms through JShareInterface.
 * When the intent carries a link, a platform tap shares it directly. Without one, the record
 * fields plus the selected home's house and unit ids are posted to the server, and the returned
 * record id is appended to a fixed view URL, which is shared instead. The panel slides in on
 * create and slides out on close, back or a successful share; onAnimationEnd uses the container's
 * visibility to tell the two apart and finishes after the slide-out.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.qqmodel.QZone;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.DataStringBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SerMap;
import com.dd2007.app.zhihuixiaoqu.tools.DbHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Acts as its own animation listener and share callback, so both slide animations and every
 * platform result report back to methods of this class.
 */
public class DDShareBoard extends AppCompatActivity implements Animation.AnimationListener, PlatActionListener {
    @BindView(R.id.ll_share_qq)
    LinearLayout mLlShareQq;
    @BindView(R.id.ll_share_wechat)
    LinearLayout mLlShareWechat;
    @BindView(R.id.ll_share_container)
    LinearLayout mLlShareContainer;
    /**
     * platformName is set on each platform tap and read again inside the asynchronous record
     * response, so a second tap before that response arrives changes which platform receives the
     * record link.
     */
    private String shareTitle, shareUrl, shareContent, platformName;
    private final String defaultShareText = "智汇小区手机钥匙";
    /**
     * Both record fields stay null when the intent has no record bundle, which submitShareRecord
     * treats as nothing to submit.
     */
    private HashMap<String, Object> shareRecordMap;
    private SerMap shareRecord;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_bottom_hide, R.anim.activity_bottom_show);
        setContentView(R.layout.share_layout_board);
        ButterKnife.bind(this);
        // Only attaches the slide-in animation; when it ends, onAnimationEnd switches the
        // container's visibility.
        showView(mLlShareContainer);
        handleIntent(getIntent());
    }

    /**
     * Forces a 400 ms duration over whatever the resource declares, and fillAfter keeps the panel
     * at its end position instead of snapping back.
     */
    private void showView(View view) {
        Animation translateAnimation = AnimationUtils.loadAnimation(this, R.anim.activity_bottom_view_show);
        translateAnimation.setAnimationListener(this);
        translateAnimation.setFillAfter(true);
        translateAnimation.setDuration(400);
        view.setAnimation(translateAnimation);
    }

    /**
     * Missing extras come back as null. The record map is read only when the bundle is present,
     * under the same key inside it, and a later intent without the bundle leaves the previous
     * record fields in place.
     */
    private void handleIntent(Intent intent) {
        if (intent == null) {
            throw new NullPointerException("the intent is null");
        }
        shareTitle = intent.getStringExtra("share_title");
        shareUrl = intent.getStringExtra("share_url");
        shareContent = intent.getStringExtra("share_content");
        Bundle bundle = intent.getBundleExtra("add_share_record");
        if (bundle != null) {
            shareRecord = ((SerMap) bundle.get("add_share_record"));
            assert shareRecord != null;
            shareRecordMap = shareRecord.getMap();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending record request tagged SHARE_BOARD so its callback does not run after
        // the activity is gone.
        OkHttpUtils.getInstance().cancelTag("SHARE_BOARD");
    }

    /**
     * Each platform button stores its platform name, then shares the intent's link directly, or
     * takes the server record path when share_url is null or empty; the close button only slides
     * the panel out.
     */
    @OnClick({R.id.ll_share_qq, R.id.ll_share_wechat, R.id.fl_share_close, R.id.ll_share_wxcircle, R.id.ll_share_qzone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_share_qq:
                ToastUtils.showShort("启动QQ中");
                platformName = QQ.Name;
                if (TextUtils.isEmpty(shareUrl)) {
                    submitShareRecord();
                } else
                    shareLink(platformName, shareUrl, shareContent);
                break;
            case R.id.ll_share_qzone:
                ToastUtils.showShort("启动QQ中");
                platformName = QZone.Name;
                if (TextUtils.isEmpty(shareUrl)) {
                    submitShareRecord();
                } else
                    shareLink(platformName, shareUrl, shareContent);
                break;
            case R.id.ll_share_wechat:
                ToastUtils.showShort("启动微信中");
                platformName = Wechat.Name;
                if (TextUtils.isEmpty(shareUrl)) {
                    submitShareRecord();
                } else
                    shareLink(platformName, shareUrl, shareContent);
                break;
            case R.id.ll_share_wxcircle:
                ToastUtils.showShort("启动微信中");
                platformName = WechatMoments.Name;
                if (TextUtils.isEmpty(shareUrl)) {
                    submitShareRecord();
                } else
                    shareLink(platformName, shareUrl, shareContent);
                break;
            case R.id.fl_share_close:
                hideView(mLlShareContainer);
                break;
        }
    }

    /**
     * 提交分享的记录
     */
    private void submitShareRecord() {
        // Any missing or empty record input ends the flow by sliding the panel out without
        // sharing; for example, an intent with neither link nor bundle simply closes the board.
        if (shareRecord == null) {
            hideView(mLlShareContainer);
            return;
        }
        if (shareRecordMap == null) {
            hideView(mLlShareContainer);
            return;
        }
        if (shareRecordMap.size() == 0) {
            hideView(mLlShareContainer);
            return;
        }
        PostFormBuilder postFormBuilder = BaseApplication.getInstance().getOkHttpInstance();
        // The selected home from the local database supplies houseId and unitId, which are added
        // before the record fields.
        UserHomeBean.DataBean home = DbHelper.findSelectedHome();
        postFormBuilder.url(ApiUrls.SmartGuardUrls.OpenRecordUrls.getAddShareRecordUrl())
                .addParams("houseId", home.getHouseId())
                .addParams("unitId", home.getUnintId());
        for (Map.Entry<String, Object> stringObjectEntry : shareRecordMap.entrySet()) {
            // Each entry becomes a string form field; a null value is sent as the text "null"
            // because of the string concatenation.
            postFormBuilder.addParams("" + stringObjectEntry.getKey(), "" + (String) stringObjectEntry.getValue());
        }
        postFormBuilder
                .tag("SHARE_BOARD")
                .build().execute(new StringCallback() {
            // Request failures are ignored, so the board stays open with no message.
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                // An unparseable response is dropped silently and a false state shows the server's
                // message. Only a successful response leads to sharing, with its data used as
                // recordId; for example, data 42 gives shareFrtcViewUrl?recordId=42.
                DataStringBean dataStringBean = JsonUtils.parseToT(response, DataStringBean.class);
                if (dataStringBean == null) {
                    return;
                }
                if (!dataStringBean.isState()) {
                    ToastUtils.showShort(dataStringBean.getMsg());
                    return;
                }
                shareWithDefaultText(platformName, ApiUrls.SmartGuardUrls.shareFrtcViewUrl + "?recordId=" + dataStringBean.getData());
            }
        });
    }

    private void shareLink(String platform, String url, String shareText) {
        // Titles longer than 30 characters are cut to their first 26 plus an ellipsis, so a
        // 40-character title becomes 29. The shortened value is written back to shareTitle and is
        // reused by later shares.
        if (shareTitle.length() > 30) {
            shareTitle = shareTitle.substring(0, 26) + "...";
        }
        ShareParams params = new ShareParams();
        params.setShareType(3);
        params.setTitle(shareTitle);
        params.setText(shareText);
        params.setUrl(url);
        // The outcome comes back through onComplete, onError or onCancel of this activity.
        JShareInterface.share(platform, params, this);
    }

    private void hideView(View layout) {
        // Clearing any running slide-in first lets the slide-out replace it. Its end reaches
        // onAnimationEnd with a visible container, which finishes the activity.
        layout.clearAnimation();
        Animation translateAnimation = AnimationUtils.loadAnimation(this, R.anim.activity_bottom_view_hide);
        translateAnimation.setAnimationListener(this);
        translateAnimation.setFillAfter(true);
        translateAnimation.setDuration(400);
        layout.setAnimation(translateAnimation);
    }

    /**
     * 默认的分享词
     */
    private void shareWithDefaultText(String platform, String route) {
        ShareParams params = new ShareParams();
        params.setShareType(3);
        // The title gets a fixed prefix and the body is always the default text, never
        // share_content.
        params.setTitle("智汇小区" + shareTitle);
        params.setText(defaultShareText);
        params.setUrl(route);
        JShareInterface.share(platform, params, this);
    }

    @Override
    public void onBackPressed() {
        // Animates the panel out instead of finishing at once; onAnimationEnd finishes the
        // activity when the slide-out ends.
        hideView(mLlShareContainer);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A relaunch re-reads the extras into the same fields.
        handleIntent(intent);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The container's visibility tells which animation ended. INVISIBLE means the slide-in
        // finished, so the panel is shown; VISIBLE means the slide-out finished, so it is hidden,
        // the activity finishes and the exit transition plays. A GONE container matches neither
        // branch.
        if (mLlShareContainer.getVisibility() == View.INVISIBLE) {
            mLlShareContainer.setVisibility(View.VISIBLE);
        } else if (mLlShareContainer.getVisibility() == View.VISIBLE) {
            mLlShareContainer.setVisibility(View.INVISIBLE);
            finish();
            overridePendingTransition(R.anim.activity_bottom_show, R.anim.activity_bottom_hide);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // A successful share closes the board, while an error or cancel leaves it open so another
        // platform can be picked.
        hideBoard();
        ToastUtils.showShort("分享成功");
    }

    private void hideBoard() {
        hideView(mLlShareContainer);
    }

    @Override
    public void onError(Platform platform, int i, int i1, Throwable throwable) {
        // The third argument is the error code. Each code listed here gets its own message, and
        // any other shows the code together with the throwable's message.
        switch (i1) {
            case 40009:
                ToastUtils.showShort("没有安装客户端");
                break;
            case 41003:
                ToastUtils.showShort("图片大小超过限制");
                break;
            case 50001:
                ToastUtils.showShort("获取access token 错误");
                break;
            case 50004:
                ToastUtils.showShort("授权失败");
                break;
            case 50008:
                ToastUtils.showShort("发生未知的内部错误");
                break;
            default:
                ToastUtils.showShort("分享失败" + i1 + "  " + throwable.getMessage());
                break;
        }
    }

    @Override
    public void onCancel(Platform platform, int i) {
        ToastUtils.showShort("取消分享");
    }
}
