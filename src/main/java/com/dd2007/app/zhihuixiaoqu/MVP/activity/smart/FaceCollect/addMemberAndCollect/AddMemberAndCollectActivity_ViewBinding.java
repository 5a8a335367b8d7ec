/*
 * Wires AddMemberAndCollectActivity's annotated fields and click handler to views found in the
 * given source view, and undoes that wiring in unbind. The constructor lets the base binding run
 * first and then assigns the four fields. It then attaches one listener each to ll_home_name,
 * btn_start_collect and ll_memberType, all forwarding to onViewClicked. The three view references
 * are kept so that unbind can detach those listeners.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.FaceCollect.addMemberAndCollect;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

/**
 * 添加成员并采集照片
 */
public class AddMemberAndCollectActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AddMemberAndCollectActivity target;
    private View llHomeNameView;
    private View btnStartCollectView;
    private View llMemberTypeView;

    @UiThread
    public AddMemberAndCollectActivity_ViewBinding(final AddMemberAndCollectActivity target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given class, so layout
        // changes must keep these ids and types.
        target.tvHomeName = Utils.findRequiredViewAsType(source, R.id.tv_home_name, "field 'tvHomeName'", TextView.class);
        target.tvMemberType = Utils.findRequiredViewAsType(source, R.id.tv_memberType, "field 'tvMemberType'", TextView.class);
        target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
        target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_home_name, "method 'onViewClicked'");
        llHomeNameView = view;
        // DebouncingOnClickListener ignores clicks that arrive before the previous click's
        // re-enable runs on the main thread, so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
                                 @Override
                                 public void doClick(View view) {
                                     target.onViewClicked(view);
                                 }
                             }
                );
        view = Utils.findRequiredView(source, R.id.btn_start_collect, "method 'onViewClicked'");
        btnStartCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                 @Override
                                 public void doClick(View view) {
                                     target.onViewClicked(view);
                                 }
                             }
                );
        view = Utils.findRequiredView(source, R.id.ll_memberType, "method 'onViewClicked'");
        llMemberTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                 @Override
                                 public void doClick(View view) {
                                     target.onViewClicked(view);
                                 }
                             }
                );
    }

    @Override
    public void unbind() {
        AddMemberAndCollectActivity target = this.target;
        // A second unbind throws instead of silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHomeName = null;
        target.tvMemberType = null;
        target.edtName = null;
        target.edtMobile = null;

        // Listeners are removed before the references are dropped, so the views no longer point
        // back to the activity.
        llHomeNameView.setOnClickListener(null);
        llHomeNameView = null;
        btnStartCollectView.setOnClickListener(null);
        btnStartCollectView = null;
        llMemberTypeView.setOnClickListener(null);
        llMemberTypeView = null;

        // The base binding is released last, after this class's own fields are cleared.
        super.unbind();
    }
}
