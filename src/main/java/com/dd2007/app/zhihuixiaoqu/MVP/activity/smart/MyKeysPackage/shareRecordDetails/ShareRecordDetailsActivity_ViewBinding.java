/*
 * Connects ShareRecordDetailsActivity's fields to views in an inflated hierarchy and releases them
 * again. The constructor lets the base binding run first, then looks up each of the fourteen ids
 * under source and assigns it to the matching field of the target. unbind clears those fields and
 * then defers to the base, and it can run only once per instance.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.shareRecordDetails;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class ShareRecordDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only until unbind; a null value marks the bindings as already released.
   */
  private ShareRecordDetailsActivity target;

  @UiThread
  public ShareRecordDetailsActivity_ViewBinding(ShareRecordDetailsActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails if the id is absent from source or the view is not of the given
    // class, and the quoted field name appears in that failure message.
    target.houseName = Utils.findRequiredViewAsType(source, R.id.house_name, "field 'houseName'", TextView.class);
    target.llHouseName = Utils.findRequiredViewAsType(source, R.id.ll_house_name, "field 'llHouseName'", LinearLayout.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", TextView.class);
    target.llPhoneNumber = Utils.findRequiredViewAsType(source, R.id.ll_phone_number, "field 'llPhoneNumber'", LinearLayout.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", TextView.class);
    target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
    target.visitStatus = Utils.findRequiredViewAsType(source, R.id.visit_status, "field 'visitStatus'", TextView.class);
    target.llVisitStatus = Utils.findRequiredViewAsType(source, R.id.ll_visit_status, "field 'llVisitStatus'", LinearLayout.class);
    target.followCar = Utils.findRequiredViewAsType(source, R.id.follow_car, "field 'followCar'", TextView.class);
    target.llFollowCar = Utils.findRequiredViewAsType(source, R.id.ll_follow_car, "field 'llFollowCar'", LinearLayout.class);
    target.inviteTime = Utils.findRequiredViewAsType(source, R.id.invite_time, "field 'inviteTime'", TextView.class);
    target.llInviteTime = Utils.findRequiredViewAsType(source, R.id.ll_invite_time, "field 'llInviteTime'", LinearLayout.class);
    target.validTime = Utils.findRequiredViewAsType(source, R.id.valid_time, "field 'validTime'", TextView.class);
    target.llValidTime = Utils.findRequiredViewAsType(source, R.id.ll_valid_time, "field 'llValidTime'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShareRecordDetailsActivity target = this.target;
    // A second unbind call throws here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.houseName = null;
    target.llHouseName = null;
    target.phoneNumber = null;
    target.llPhoneNumber = null;
    target.password = null;
    target.llPassword = null;
    target.visitStatus = null;
    target.llVisitStatus = null;
    target.followCar = null;
    target.llFollowCar = null;
    target.inviteTime = null;
    target.llInviteTime = null;
    target.validTime = null;
    target.llValidTime = null;

    // Base bindings are released last, after this class's own fields.
    super.unbind();
  }
}
