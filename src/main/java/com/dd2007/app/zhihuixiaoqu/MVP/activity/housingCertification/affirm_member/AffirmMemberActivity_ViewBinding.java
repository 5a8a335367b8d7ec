/*
 * Binds the name field of AffirmMemberActivity and attaches a debouncing click listener to the
 * confirm button that calls onClick. The button is kept only in viewBtnAffirm so that unbind can
 * detach its listener. unbind clears the field and the listener and throws if it is run twice.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.affirm_member;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class AffirmMemberActivity_ViewBinding extends BaseActivity_ViewBinding {
	private AffirmMemberActivity target;

	private View viewBtnAffirm;

	@UiThread
	public AffirmMemberActivity_ViewBinding(AffirmMemberActivity target, View source) {
		super(target, source);

		this.target = target;

		View view;
		target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
		view = Utils.findRequiredView(source, R.id.btn_affirm, "method 'onClick'");
		viewBtnAffirm = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick();
			}
		});
	}

	@Override
	public void unbind() {
		AffirmMemberActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Nulling target first makes any later unbind hit the exception above.
		this.target = null;

		target.edtName = null;

		viewBtnAffirm.setOnClickListener(null);
		viewBtnAffirm = null;

		super.unbind();
	}
}
