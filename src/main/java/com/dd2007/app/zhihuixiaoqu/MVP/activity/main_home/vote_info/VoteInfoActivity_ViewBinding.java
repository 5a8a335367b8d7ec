/*
 * Connects VoteInfoActivity's fields to the views in its layout with ButterKnife and routes taps
 * on the three vote buttons to the activity's onClick. The constructor looks up each view by id
 * and assigns it. unbind clears every field and listener so the activity no longer holds views,
 * and it may run only once.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.main_home.vote_info;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;
import com.dd2007.app.zhihuixiaoqu.view.NumberProgressView;

public class VoteInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared on unbind; a null value means the bindings are already released.
   */
  private VoteInfoActivity target;

  /**
   * The buttons are kept here as plain views so unbind can detach their click listeners.
   */
  private View btnYesView;
  private View btnNoView;
  private View btnGiveupView;

  @UiThread
  public VoteInfoActivity_ViewBinding(final VoteInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and names the
    // field in the message.
    target.tvVoteScope = Utils.findRequiredViewAsType(source, R.id.tv_vote_scope, "field 'tvVoteScope'", TextView.class);
    target.tvVoteEndtime = Utils.findRequiredViewAsType(source, R.id.tv_vote_endtime, "field 'tvVoteEndtime'", TextView.class);
    target.tvVoteContent = Utils.findRequiredViewAsType(source, R.id.tv_vote_content, "field 'tvVoteContent'", TextView.class);
    target.tvVoteType = Utils.findRequiredViewAsType(source, R.id.tv_vote_type, "field 'tvVoteType'", TextView.class);
    // Buttons are found untyped first because the same view both fills a field and gets the click
    // listener; castView then checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.btn_yes, "field 'btnYes' and method 'onClick'");
    target.btnYes = Utils.castView(view, R.id.btn_yes, "field 'btnYes'", Button.class);
    btnYesView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the next frame after
    // one is handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the tapped view along, so onClick tells the three buttons apart by id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_no, "field 'btnNo' and method 'onClick'");
    target.btnNo = Utils.castView(view, R.id.btn_no, "field 'btnNo'", Button.class);
    btnNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_giveup, "field 'btnGiveup' and method 'onClick'");
    target.btnGiveup = Utils.castView(view, R.id.btn_giveup, "field 'btnGiveup'", Button.class);
    btnGiveupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llVoteJoin = Utils.findRequiredViewAsType(source, R.id.ll_vote_join, "field 'llVoteJoin'", LinearLayout.class);
    target.progressYes = Utils.findRequiredViewAsType(source, R.id.progress_yes, "field 'progressYes'", NumberProgressView.class);
    target.tvVoteYes = Utils.findRequiredViewAsType(source, R.id.tv_vote_yes, "field 'tvVoteYes'", TextView.class);
    target.rlVoteYes = Utils.findRequiredViewAsType(source, R.id.rl_vote_yes, "field 'rlVoteYes'", RelativeLayout.class);
    target.progressNo = Utils.findRequiredViewAsType(source, R.id.progress_no, "field 'progressNo'", NumberProgressView.class);
    target.tvVoteNo = Utils.findRequiredViewAsType(source, R.id.tv_vote_no, "field 'tvVoteNo'", TextView.class);
    target.rlVoteNo = Utils.findRequiredViewAsType(source, R.id.rl_vote_no, "field 'rlVoteNo'", RelativeLayout.class);
    target.progressGiveup = Utils.findRequiredViewAsType(source, R.id.progress_giveup, "field 'progressGiveup'", NumberProgressView.class);
    target.tvVoteGiveup = Utils.findRequiredViewAsType(source, R.id.tv_vote_giveup, "field 'tvVoteGiveup'", TextView.class);
    target.rlVoteGiveup = Utils.findRequiredViewAsType(source, R.id.rl_vote_giveup, "field 'rlVoteGiveup'", RelativeLayout.class);
    target.llVoteResult = Utils.findRequiredViewAsType(source, R.id.ll_vote_result, "field 'llVoteResult'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VoteInfoActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind.
    target.tvVoteScope = null;
    target.tvVoteEndtime = null;
    target.tvVoteContent = null;
    target.tvVoteType = null;
    target.btnYes = null;
    target.btnNo = null;
    target.btnGiveup = null;
    target.llVoteJoin = null;
    target.progressYes = null;
    target.tvVoteYes = null;
    target.rlVoteYes = null;
    target.progressNo = null;
    target.tvVoteNo = null;
    target.rlVoteNo = null;
    target.progressGiveup = null;
    target.tvVoteGiveup = null;
    target.rlVoteGiveup = null;
    target.llVoteResult = null;

    // The listeners are removed so the buttons stop referring back to the activity through target.
    btnYesView.setOnClickListener(null);
    btnYesView = null;
    btnNoView.setOnClickListener(null);
    btnNoView = null;
    btnGiveupView.setOnClickListener(null);
    btnGiveupView = null;

    // Base bindings are released last, after this class has cleared its own.
    super.unbind();
  }
}
