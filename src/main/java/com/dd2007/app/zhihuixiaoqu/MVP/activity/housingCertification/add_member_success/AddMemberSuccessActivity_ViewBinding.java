/*
 * Wires the views of AddMemberSuccessActivity from its layout. The two share rows and the tips
 * text are looked up as required views and cast into the activity's fields, and both rows get a
 * debouncing click listener that forwards the tapped view to onViewClicked. unbind reverses this
 * by clearing the fields and listeners before the base binding unbinds, and it may run only once.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.add_member_success;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class AddMemberSuccessActivity_ViewBinding extends BaseActivity_ViewBinding {
	private AddMemberSuccessActivity target;

	/**
	 * Kept so that unbind can still remove the click listeners after the activity's fields are
	 * nulled.
	 */
	private View viewShareWechat;
	private View viewShareQq;

	@UiThread
	public AddMemberSuccessActivity_ViewBinding(AddMemberSuccessActivity target, View source) {
		super(target, source);

		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.share_wechat, "field 'shareWechat' and method 'onViewClicked'");
		target.shareWechat = Utils.castView(view, R.id.share_wechat, "field 'shareWechat'", LinearLayout.class);
		viewShareWechat = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.share_qq, "field 'shareQq' and method 'onViewClicked'");
		target.shareQq = Utils.castView(view, R.id.share_qq, "field 'shareQq'", LinearLayout.class);
		viewShareQq = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.tipsView = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tipsView'", TextView.class);
	}

	@Override
	public void unbind() {
		AddMemberSuccessActivity target = this.target;
		// A second unbind finds target null and throws, so callers must unbind exactly once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.shareWechat = null;
		target.shareQq = null;
		target.tipsView = null;

		viewShareWechat.setOnClickListener(null);
		viewShareWechat = null;
		viewShareQq.setOnClickListener(null);
		viewShareQq = null;

		super.unbind();
	}
}
