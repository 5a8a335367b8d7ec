/*
 * Connects FaceCollectHomeActivity to its layout: it fills the six view fields from the source
 * view and routes taps on three views to onViewClicked. unbind reverses all of this. Each lookup
 * is required, so a missing id or a view of the wrong type fails when the binding is made, not
 * later on use.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.FaceCollect.FaceCollectHome;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class FaceCollectHomeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FaceCollectHomeActivity target;

  /**
   * The three clickable views are kept only so that unbind can detach their listeners.
   */
  private View viewOneselfDetails;

  private View viewCollectMember;

  private View viewFaceCollectLogo;

  @UiThread
  public FaceCollectHomeActivity_ViewBinding(final FaceCollectHomeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.ivOwnerFace = Utils.findRequiredViewAsType(source, R.id.iv_owner_face, "field 'ivOwnerFace'", ImageView.class);
    target.tvOwnerName = Utils.findRequiredViewAsType(source, R.id.tv_owner_name, "field 'tvOwnerName'", TextView.class);
    target.tvOwnerPhone = Utils.findRequiredViewAsType(source, R.id.tv_owner_phone, "field 'tvOwnerPhone'", TextView.class);
    target.rlNohaveHome = Utils.findRequiredViewAsType(source, R.id.rl_nohaveHome, "field 'rlNohaveHome'", RelativeLayout.class);
    target.scrollHaveHome = Utils.findRequiredViewAsType(source, R.id.scroll_haveHome, "field 'scrollHaveHome'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.ll_oneself_details, "method 'onViewClicked'");
    viewOneselfDetails = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one call, so a double tap does
    // not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect_member, "method 'onViewClicked'");
    viewCollectMember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_facecollectlogo, "method 'onViewClicked'");
    viewFaceCollectLogo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    FaceCollectHomeActivity target = this.target;
    // target is cleared right after this check, so a second unbind call always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views once it is unbound.
    target.mRecyclerView = null;
    target.ivOwnerFace = null;
    target.tvOwnerName = null;
    target.tvOwnerPhone = null;
    target.rlNohaveHome = null;
    target.scrollHaveHome = null;

    viewOneselfDetails.setOnClickListener(null);
    viewOneselfDetails = null;
    viewCollectMember.setOnClickListener(null);
    viewCollectMember = null;
    viewFaceCollectLogo.setOnClickListener(null);
    viewFaceCollectLogo = null;

    // The base binding is cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}
