/*
 * Connects MyHouseActivity's layout views to its fields and sets up click handlers, then undoes
 * this on unbind. The constructor finds each required view by id in source and stores it on the
 * target. Three views (addMember, addTenant and currentIdentity) also get a debouncing listener
 * that forwards to target.onViewClicked. They are kept in fields so that unbind can detach those
 * listeners. Call unbind once per binding; afterwards the target's fields and the listeners are
 * cleared.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.myhouse;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class MyHouseActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared by unbind; a null value means the binding is already
   * cleared.
   */
  private MyHouseActivity target;

  /**
   * Kept only so unbind can remove the click listener; the next two fields serve the same purpose.
   */
  private View viewAddMember;

  private View viewAddTenant;

  private View viewCurrentIdentity;

  @UiThread
  public MyHouseActivity_ViewBinding(MyHouseActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception that names the field if the id is missing or the
    // view has another type, so a layout mismatch shows up here at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.withoutValidHouse, "field 'linearLayout'", LinearLayout.class);
    target.withData = Utils.findRequiredViewAsType(source, R.id.withValidHouse, "field 'withData'", LinearLayout.class);
    target.housePic = Utils.findRequiredViewAsType(source, R.id.house_pic, "field 'housePic'", ImageView.class);
    target.houseName = Utils.findRequiredViewAsType(source, R.id.house_name, "field 'houseName'", TextView.class);
    target.houseNumber = Utils.findRequiredViewAsType(source, R.id.house_number, "field 'houseNumber'", TextView.class);
    target.switchHouse = Utils.findRequiredViewAsType(source, R.id.switchHouse, "field 'switchHouse'", LinearLayout.class);
    target.propertyCompanyName = Utils.findRequiredViewAsType(source, R.id.propertyCompanyName, "field 'propertyCompanyName'", TextView.class);
    target.projectAddress = Utils.findRequiredViewAsType(source, R.id.projectAddress, "field 'projectAddress'", TextView.class);
    target.viewMore = Utils.findRequiredViewAsType(source, R.id.viewMore, "field 'viewMore'", TextView.class);
    // The lookup and the cast are done in separate steps so the same raw View can both fill the
    // field and carry the listener; the description string names the field and the method for
    // error messages.
    view = Utils.findRequiredView(source, R.id.addMember, "field 'addMember' and method 'onViewClicked'");
    target.addMember = Utils.castView(view, R.id.addMember, "field 'addMember'", TextView.class);
    viewAddMember = view;
    // While an earlier click is still being debounced, further clicks are ignored, so rapid taps
    // reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addTenant, "field 'addTenant' and method 'onViewClicked'");
    target.addTenant = Utils.castView(view, R.id.addTenant, "field 'addTenant'", TextView.class);
    viewAddTenant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.currentProperty = Utils.findRequiredViewAsType(source, R.id.currentProperty, "field 'currentProperty'", TextView.class);
    target.memberTitle = Utils.findRequiredViewAsType(source, R.id.memberTitle, "field 'memberTitle'", ImageView.class);
    target.memberName = Utils.findRequiredViewAsType(source, R.id.memberName, "field 'memberName'", TextView.class);
    target.memberNumber = Utils.findRequiredViewAsType(source, R.id.memberNumber, "field 'memberNumber'", TextView.class);
    // currentIdentity has no field on the activity; only its click handler is bound, so the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.currentIdentity, "method 'onViewClicked'");
    viewCurrentIdentity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyHouseActivity target = this.target;
    // A second call to unbind throws here instead of failing later on the cleared listener views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are set to null so the activity no longer holds its views after unbinding.
    target.mRecyclerView = null;
    target.linearLayout = null;
    target.withData = null;
    target.housePic = null;
    target.houseName = null;
    target.houseNumber = null;
    target.switchHouse = null;
    target.propertyCompanyName = null;
    target.projectAddress = null;
    target.viewMore = null;
    target.addMember = null;
    target.addTenant = null;
    target.currentProperty = null;
    target.memberTitle = null;
    target.memberName = null;
    target.memberNumber = null;

    // The listeners are removed before the references are dropped, because each anonymous listener
    // captures target.
    viewAddMember.setOnClickListener(null);
    viewAddMember = null;
    viewAddTenant.setOnClickListener(null);
    viewAddTenant = null;
    viewCurrentIdentity.setOnClickListener(null);
    viewCurrentIdentity = null;

    // The base unbind runs last, after this class has cleared its own fields.
    super.unbind();
  }
}
