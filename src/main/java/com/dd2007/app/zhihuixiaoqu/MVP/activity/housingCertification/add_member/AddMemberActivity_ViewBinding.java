/*
 * Connects AddMemberActivity's view fields to views found by id in the given root, cast to each
 * field's declared type. Clicks on the relation row and the save button go to onViewClicked
 * through debouncing listeners. unbind reverses this: it nulls every field, detaches both click
 * listeners and then calls super.unbind. Because target is cleared first, a second unbind throws.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.add_member;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class AddMemberActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AddMemberActivity target;
    /**
     * Both clickable views are kept here so unbind can still remove their listeners after the
     * target's fields have been nulled.
     */
    private View layoutSelectRelationView;
    private View saveView;

    @UiThread
    public AddMemberActivity_ViewBinding(final AddMemberActivity target, View source) {
        super(target, source);
        this.target = target;
        target.addMemberTab = Utils.findRequiredViewAsType(source, R.id.add_member_tab, "field 'addMemberTab'", TabLayout.class);
        target.houseName = Utils.findRequiredViewAsType(source, R.id.houseName, "field 'houseName'", TextView.class);
        target.relationShip = Utils.findRequiredViewAsType(source, R.id.relationShip, "field 'relationShip'", TextView.class);
        View view;
        // One lookup serves both the field and the click handler, so its error text names both if
        // the view is absent.
        view = Utils.findRequiredView(source, R.id.layout_select_relation, "field 'layoutSelectRelation' and method 'onViewClicked'");
        target.layoutSelectRelation = Utils.castView(view, R.id.layout_select_relation, "field 'layoutSelectRelation'", LinearLayout.class);
        layoutSelectRelationView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, which keeps a
        // double tap from running onViewClicked twice, for example sending two save requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.memberName = Utils.findRequiredViewAsType(source, R.id.memberName, "field 'memberName'", EditText.class);
        target.memberNumber = Utils.findRequiredViewAsType(source, R.id.memberNumber, "field 'memberNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
        target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.manualLayout = Utils.findRequiredViewAsType(source, R.id.manual_layout, "field 'manualLayout'", LinearLayout.class);
        target.qrCode = Utils.findRequiredViewAsType(source, R.id.qrCode, "field 'qrCode'", ImageView.class);
        target.qrCodeLayout = Utils.findRequiredViewAsType(source, R.id.qrCode_layout, "field 'qrCodeLayout'", FrameLayout.class);
        target.nameByType = Utils.findRequiredViewAsType(source, R.id.nameByType, "field 'nameByType'", TextView.class);
    }

    @Override
    public void unbind() {
        final AddMemberActivity target = this.target;
        // A null target means unbind already ran on this binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.addMemberTab = null;
            target.houseName = null;
            target.relationShip = null;
            target.layoutSelectRelation = null;
            target.memberName = null;
            target.memberNumber = null;
            target.save = null;
            target.manualLayout = null;
            target.qrCode = null;
            target.qrCodeLayout = null;
            target.nameByType = null;
            // Removing the listeners stops the views from holding callbacks into the activity
            // after unbinding.
            layoutSelectRelationView.setOnClickListener(null);
            layoutSelectRelationView = null;

            saveView.setOnClickListener(null);
            saveView = null;
            super.unbind();
        }
    }
}
