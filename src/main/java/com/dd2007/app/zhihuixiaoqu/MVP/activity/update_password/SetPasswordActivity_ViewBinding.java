/*
 * Connects SetPasswordActivity's fields to the views in its layout and sends taps on the two eye
 * icons and the confirm button to its onClick. The constructor looks up each view by id, stores it
 * in the activity's field, and for clickable views keeps the view and attaches a click listener.
 * unbind reverses this in one pass and must not be called twice.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.update_password;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class SetPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Cleared in unbind, which is how a second unbind is detected.
     */
    private SetPasswordActivity target;

    /**
     * The clickable views are kept here so unbind can remove their listeners even after the
     * activity's fields are nulled.
     */
    private View viewIsHide;
    private View viewConfirmIsHide;
    private View viewConfirm;

    @UiThread
    public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
        super(target, source);

        this.target = target;

        // One local is reused for each clickable view, first to cast into the field and then to
        // attach the listener.
        View view;
        // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is
        // missing from the layout or the view has a different type.
        target.edtPassword = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
        view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_is_hide, "field 'ivIsHide' and method 'onClick'");
        target.ivIsHide = butterknife.internal.Utils.castView(view, R.id.iv_is_hide, "field 'ivIsHide'", ImageView.class);
        viewIsHide = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap on confirm does not
        // run onClick twice at once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.edtConfirmPassword = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.edt_password2, "field 'edtConfirmPassword'", EditText.class);
        view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_is_hide2, "field 'ivConfirmIsHide' and method 'onClick'");
        target.ivConfirmIsHide = butterknife.internal.Utils.castView(view, R.id.iv_is_hide2, "field 'ivConfirmIsHide'", ImageView.class);
        viewConfirmIsHide = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
        target.btnConfirm = butterknife.internal.Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        viewConfirm = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvHint = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        target.edtRecommendCode = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.edt_recommendCode, "field 'edtRecommendCode'", EditText.class);
        target.rlRecommendCode = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_recommendCode, "field 'rlRecommendCode'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SetPasswordActivity target = this.target;
        // A second unbind fails fast here instead of running on cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding on to views after unbinding.
        target.edtPassword = null;
        target.ivIsHide = null;
        target.edtConfirmPassword = null;
        target.ivConfirmIsHide = null;
        target.btnConfirm = null;
        target.tvHint = null;
        target.edtRecommendCode = null;
        target.rlRecommendCode = null;

        // Removing the listeners drops their references to the target activity.
        viewIsHide.setOnClickListener(null);
        viewIsHide = null;
        viewConfirmIsHide.setOnClickListener(null);
        viewConfirmIsHide = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;

        // The base class is released last, after this class's own bindings are cleared.
        super.unbind();
    }
}
