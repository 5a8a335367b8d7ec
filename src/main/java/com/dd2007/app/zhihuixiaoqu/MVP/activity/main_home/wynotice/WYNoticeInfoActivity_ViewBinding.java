/*
 * Binds the five views of the notice detail page to WYNoticeInfoActivity's fields and clears them
 * again on unbind. Each lookup uses ButterKnife's findRequiredViewAsType, so the layout must hold
 * every id with the expected type, or binding throws an exception that names the field. unbind
 * works once: it clears target first, so a later call throws, then nulls every field before the
 * base class releases its own bindings.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.main_home.wynotice;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

/*
 * bindView
 * */
public class WYNoticeInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
    private WYNoticeInfoActivity target;

    @UiThread
    public WYNoticeInfoActivity_ViewBinding(WYNoticeInfoActivity target, View source) {
        super(target, source);
        // Keeping target lets unbind reach these fields later.
        this.target = target;
        //公告范围
        target.tvNoticeScope = Utils.findRequiredViewAsType(source, R.id.tv_notice_scope, "field 'tvNoticeScope'", TextView.class);
        //公告时间
        target.tvNoticeTime = Utils.findRequiredViewAsType(source, R.id.tv_notice_time, "field 'tvNoticeTime'", TextView.class);
        //公告内容
        target.webNoticeContent = Utils.findRequiredViewAsType(source, R.id.web_notice_content, "field 'webNoticeContent'", WebView.class);
        //物业管理中心
        target.tvNoticeHouse = Utils.findRequiredViewAsType(source, R.id.tv_notice_house, "field 'tvNoticeHouse'", TextView.class);
        //发送时间
        target.tvNoticeSendtime = Utils.findRequiredViewAsType(source, R.id.tv_notice_sendtime, "field 'tvNoticeSendtime'", TextView.class);
    }

    @Override
    public void unbind() {
        WYNoticeInfoActivity target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvNoticeScope = null;
            target.tvNoticeTime = null;
            // WYNoticeInfoActivity.onDestroy checks this field for null before it tears down the
            // WebView.
            target.webNoticeContent = null;
            target.tvNoticeHouse = null;
            target.tvNoticeSendtime = null;
            super.unbind();
        }
    }
}
