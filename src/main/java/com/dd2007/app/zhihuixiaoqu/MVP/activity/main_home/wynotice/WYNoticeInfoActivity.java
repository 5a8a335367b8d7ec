/*
 * Shows one notice that arrives as JSON: its title, scope, date, management center name and HTML
 * body in a WebView. onCreate parses the "notice_bean" extra written by WYNoticeActivity before
 * setting the layout. initView fills the views from that bean, and onDestroy tears down the
 * WebView.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.main_home.wynotice;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.FindAllggResponse;
import com.dd2007.app.zhihuixiaoqu.tools.GsonHolder;
import com.dd2007.app.zhihuixiaoqu.tools.HtmlUtil;

import java.util.List;

/**
 * 公告内容页
 */
public class WYNoticeInfoActivity extends BaseActivity implements WYNoticeContract.View {

    /*公告范围*/
    @BindView(R.id.tv_notice_scope)
    TextView tvNoticeScope;
    /*发起时间*/
    @BindView(R.id.tv_notice_time)
    TextView tvNoticeTime;
    /*公告内容*/
    @BindView(R.id.web_notice_content)
    WebView webNoticeContent;
    /*物业名称*/
    @BindView(R.id.tv_notice_house)
    TextView tvNoticeHouse;
    /*公告时间*/
    @BindView(R.id.tv_notice_sendtime)
    TextView tvNoticeSendtime;

    //物业公告实体类
    private FindAllggResponse.NoticeBean notice;

    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String bean = getIntent().getStringExtra("notice_bean");
        // notice must be set before initView reads it, and a missing extra makes fromJson return
        // null.
        notice = GsonHolder.getGson().fromJson(bean, FindAllggResponse.NoticeBean.class);
        setContentLayout(R.layout.activity_wy_notice_info);
    }

    protected WYNoticePresenter buildPresenter() {
        return new WYNoticePresenter(simpleName);
    }

    @Override
    protected void initView() {
        adjustStatusBar(this);
        setTitleText(notice.getGgname());
        setLeftIcon(R.mipmap.ic_back_black);

        // Both time fields show only the text before the first space, and a sendTime with no space
        // is shown whole.
        String[] split = notice.getSendTime().split(" ");

        // House name X and building name Y give 公告范围：XY所有业主, with no separator between them.
        tvNoticeScope.setText("公告范围：" + notice.getHouseName() + notice.getBuildName() + "所有业主");
        tvNoticeTime.setText("发起时间：" + split[0]);
        tvNoticeHouse.setText(notice.getHouseName() + "管理中心");
        tvNoticeSendtime.setText(split[0]);

        //公告内容
        webNoticeContent.loadDataWithBaseURL(null, HtmlUtil.formatHtml(notice.getRemark_txt()), "text/html", "utf-8", null);

    }

    @Override
    protected void initData() {

    }

    @Override
    public void showNotices(List<FindAllggResponse.NoticeBean> notices) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field may already be null, since the binding's unbind clears it, so teardown runs
        // only while the WebView is still referenced.
        if (webNoticeContent != null) {
            webNoticeContent.stopLoading();
            webNoticeContent.removeAllViews();
            // destroy is the last call made on the WebView, and the field is cleared right after
            // so nothing uses it again.
            webNoticeContent.destroy();
        }
        webNoticeContent = null;
    }
}
