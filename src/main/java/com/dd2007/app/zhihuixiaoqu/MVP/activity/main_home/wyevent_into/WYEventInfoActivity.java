/*
 * Shows the details of one property event passed in the intent and decides whether to offer the
 * apply button. The button starts hidden. The presenter is only asked about it when the passed
 * count is below the event's people limit, the event time is still ahead and the event's isornot
 * flag is "1"; the button then becomes visible if the reply is "0". Tapping it opens the apply
 * screen with the same event and count, and a result of 102 for request 101 hides it again.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.main_home.wyevent_into;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.main_home.wyevent_apply.WYEventApplyActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.WYEventResponse;
import com.dd2007.app.zhihuixiaoqu.tools.AndroidUtils;
import com.dd2007.app.zhihuixiaoqu.tools.HtmlUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 物业活动详情activiy
 */
public class WYEventInfoActivity extends BaseActivity implements WYEventInfoContract.WYEventInfoView{

    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.tv_event_fanwei)
    TextView tvEventFanwei;
    @BindView(R.id.tv_event_starttime)
    TextView tvEventStarttime;
    @BindView(R.id.tv_event_endtime)
    TextView tvEventEndtime;
    @BindView(R.id.tv_event_QJtime)
    TextView tvEventJHtime;
    @BindView(R.id.tv_event_phone)
    TextView tvEventPhone;
    @BindView(R.id.tv_event_didian)
    TextView tvEventDidian;
    @BindView(R.id.web_event_content)
    WebView webEventContent;
    @BindView(R.id.btn_apply)
    Button btnApply;

    /**
     * Set in onCreate from the "eyeventbean" extra, before the layout is set, so initView can read
     * it.
     */
    private WYEventResponse event;
    /**
     * The count passed with the event as "eyeventnum", 0 when absent; it is compared with the
     * event's people limit.
     */
    private int eventNum;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        event= (WYEventResponse) getIntent().getSerializableExtra("eyeventbean");
        eventNum=getIntent().getIntExtra("eyeventnum",0);
        setContentLayout(R.layout.activity_wyevent_info);
    }

    /**
     * Builds the presenter with this activity's simpleName; createPresenter returns it, and
     * initView casts the base presenter field back to this type.
     */
    protected WYEventInfoPresenter newPresenter() {
        return new WYEventInfoPresenter(simpleName);
    }
    @Override
    protected void initView() {
        adjustStatusBar(this);

        setTitleText(event.getTitil());
        setLeftIcon(R.mipmap.ic_back_black);

        // The house name is shown with the suffix "小区" appended.
        tvEventFanwei.setText(event.getHouse()+"小区");
        tvEventStarttime.setText(event.getQJtime());
        tvEventEndtime.setText(event.getTime());
        tvEventJHtime.setText(event.getGathersj());
        // Places shorter than 14 characters are right-aligned.
        if(event.getGatherdd().length()<14){
            tvEventDidian.setGravity(Gravity.RIGHT);
        }
        tvEventDidian.setText(event.getGatherdd());
        tvEventPhone.setText(event.getPhone());

        String htmlContent = event.getContent();
        // HtmlUtil formats the body first, and the WebView then loads it as text/html in UTF-8
        // with no base URL.
        htmlContent = HtmlUtil.formatHtml(htmlContent);
        webEventContent.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null);

        // Double slashes in the image name are folded into single ones before the name is appended
        // to the base URL from BaseApplication; for example "//img//a.jpg" becomes "/img/a.jpg".
        String imgName = event.getImgname().replaceAll("//", "/");
        Glide.with(this)
            .load(BaseApplication.getWYUrl()+imgName)
            .apply(AndroidUtils.createPlaceholderOptions())
            .into(ivBanner);


        // The event time string must follow the pattern year-month-day hour:minute:second, or
        // parsing fails.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long eventTime=0;
        long now=0;
        try {
            eventTime=sdf.parse(event.getTime()).getTime();
            now=System.currentTimeMillis();
        } catch (ParseException e) {
            // both times stay 0, so the apply check below fails
        }

        // The button is hidden first, so it only appears after the server check reaches
        // showContent.
        btnApply.setVisibility(View.GONE);
        // Example: with a limit of 20 and 20 already counted, 20 < 20 is false and no check is
        // made. With 19 counted and a future time, the check runs if isornot is "1".
        if (eventNum < event.getPeopleNumber() && now<eventTime) {
            if (TextUtils.equals(event.getIsornot(), "1")) {
                ((WYEventInfoPresenter) presenter).loadContent(event.getId());
            }
        }
    }

    @Override
    protected void initData() {

    }


    /**
     * Bound to the apply button by the view binding class.
     */
    @OnClick
    public void onClick() {
        Intent intent = new Intent(this, WYEventApplyActivity.class);
        intent.putExtra("eyeventbean",event);
        intent.putExtra("eyeventnum",eventNum);
        // Request code 101 is matched in onActivityResult.
        startActivityForResult(intent,101);
    }

    @Override
    public void showContent(String isCheck) {
        // Any other answer, including null, leaves the button hidden.
        if(TextUtils.equals(isCheck,"0")){
            btnApply.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 102 for request 101 hides the button; other results leave it as it is.
        if(requestCode==101){
            if(resultCode==102){
                btnApply.setVisibility(View.GONE);
            }
        }
    }
}
