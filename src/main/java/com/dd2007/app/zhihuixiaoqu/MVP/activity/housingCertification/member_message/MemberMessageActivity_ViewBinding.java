/*
 * Wires MemberMessageActivity's annotated fields to views under a given root and routes clicks on
 * three of them to onViewClicked. The constructor looks up each required view by id and casts it
 * to the field's type. For the clickable views it also keeps a reference, so that unbind can later
 * detach their listeners. unbind nulls every field on the activity, removes each listener and then
 * lets the base class clear its own bindings; a second call throws.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.member_message;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class MemberMessageActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private MemberMessageActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these views after the activity's
   * fields have been nulled.
   */
  private View memberTitleView;
  private View deleteMemberView;
  private View layoutRelationshipView;

  @UiThread
  public MemberMessageActivity_ViewBinding(MemberMessageActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.memberTitle, "field 'memberTitle' and method 'onViewClicked'");
    target.memberTitle = butterknife.internal.Utils.castView(view, R.id.memberTitle, "field 'memberTitle'", ImageView.class);
    memberTitleView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one, so a fast
    // double tap triggers onViewClicked only once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that need no listener are looked up and cast in one step.
    target.name = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phoneNumber = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'phoneNumber'", TextView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.deleteMember, "field 'deleteMember' and method 'onViewClicked'");
    target.deleteMember = butterknife.internal.Utils.castView(view, R.id.deleteMember, "field 'deleteMember'", TextView.class);
    deleteMemberView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.house = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.house, "field 'house'", TextView.class);
    target.sex = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    target.relationshipView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.relationship, "field 'relationshipView'", TextView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.layout_relationship, "field 'layoutRelationship' and method 'onViewClicked'");
    target.layoutRelationship = butterknife.internal.Utils.castView(view, R.id.layout_relationship, "field 'layoutRelationship'", LinearLayout.class);
    layoutRelationshipView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.addTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.addTime, "field 'addTime'", TextView.class);
    target.otherMember = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.otherMember, "field 'otherMember'", LinearLayout.class);
    target.identity = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.identity, "field 'identity'", TextView.class);
    target.identityNumber = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.identityNumber, "field 'identityNumber'", TextView.class);
    target.checkInTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.checkInTime, "field 'checkInTime'", TextView.class);
    target.selfMember = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.selfMember, "field 'selfMember'", LinearLayout.class);
    target.moreLogo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.moreLogo, "field 'moreLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    MemberMessageActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference view references already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.memberTitle = null;
    target.name = null;
    target.phoneNumber = null;
    target.deleteMember = null;
    target.house = null;
    target.sex = null;
    target.relationshipView = null;
    target.layoutRelationship = null;
    target.addTime = null;
    target.otherMember = null;
    target.identity = null;
    target.identityNumber = null;
    target.checkInTime = null;
    target.selfMember = null;
    target.moreLogo = null;

    // Listeners are removed through the saved views rather than the target fields, which are
    // already null at this point.
    memberTitleView.setOnClickListener(null);
    memberTitleView = null;
    deleteMemberView.setOnClickListener(null);
    deleteMemberView = null;
    layoutRelationshipView.setOnClickListener(null);
    layoutRelationshipView = null;

    // The base class releases its own bindings last.
    super.unbind();
  }
}
