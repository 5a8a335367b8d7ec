/*
 * Binds the call screen's views into CallZZWActivity fields and routes taps on five layouts (mute,
 * accept, speakerphone, hang up, open) into the activity's single onViewClicked method. The
 * constructor looks up each view by id in the given root view and writes it into the activity. It
 * keeps the clickable views here so that unbind can detach their listeners later. Bind once after
 * the layout is set and unbind once, because a second unbind throws.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.TalkBackPackage.callZZW;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.webrtc.zzwtec.SurfaceViewRenderer;

public class CallZZWActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private CallZZWActivity activity;

  private View micmuteView;
  private View acceptCallView;
  private View speakerphoneView;
  private View hangupView;
  private View openView;

  @UiThread
  public CallZZWActivity_ViewBinding(final CallZZWActivity activity, View view) {
    super(activity, view);

    this.activity = activity;

    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // missing or of the wrong type, so a layout change that drops or retypes a view fails here
    // rather than later with a null.
    activity.remoteRender = Utils.findRequiredViewAsType(view, R.id.remoteRender, "field 'remoteRender'", SurfaceViewRenderer.class);
    activity.callTimeTv = Utils.findRequiredViewAsType(view, R.id.callTimeTv, "field 'callTimeTv'", TextView.class);
    activity.tvTalkbackName = Utils.findRequiredViewAsType(view, R.id.tv_talkback_name, "field 'tvTalkbackName'", TextView.class);
    activity.ivMicmute = Utils.findRequiredViewAsType(view, R.id.iv_micmute, "field 'ivMicmute'", ImageView.class);
    activity.tvMicmute = Utils.findRequiredViewAsType(view, R.id.tv_micmute, "field 'tvMicmute'", TextView.class);
    // Looked up once as a plain View so the same object both fills the typed activity field and
    // receives the click listener.
    View micmuteLayout = Utils.findRequiredView(view, R.id.ll_micmute, "field 'llMicmute' and method 'onViewClicked'");
    activity.llMicmute = Utils.castView(micmuteLayout, R.id.ll_micmute, "field 'llMicmute'", LinearLayout.class);
    micmuteView = micmuteLayout;
    // Every listener forwards to the same onViewClicked, so the activity must tell the buttons
    // apart by the clicked view's id, and the debouncing listener filters out rapid repeated taps.
    micmuteLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onViewClicked(view);
      }
    });
    View acceptCallLayout = Utils.findRequiredView(view, R.id.ll_accept_call, "field 'llAcceptCall' and method 'onViewClicked'");
    activity.llAcceptCall = Utils.castView(acceptCallLayout, R.id.ll_accept_call, "field 'llAcceptCall'", LinearLayout.class);
    acceptCallView = acceptCallLayout;
    acceptCallLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onViewClicked(view);
      }
    });
    activity.ivSpeakerphone = Utils.findRequiredViewAsType(view, R.id.iv_speakerphone, "field 'ivSpeakerphone'", ImageView.class);
    activity.tvSpeakerphone = Utils.findRequiredViewAsType(view, R.id.tv_speakerphone, "field 'tvSpeakerphone'", TextView.class);
    View speakerphoneLayout = Utils.findRequiredView(view, R.id.ll_speakerphone, "field 'llSpeakerphone' and method 'onViewClicked'");
    activity.llSpeakerphone = Utils.castView(speakerphoneLayout, R.id.ll_speakerphone, "field 'llSpeakerphone'", LinearLayout.class);
    speakerphoneView = speakerphoneLayout;
    speakerphoneLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onViewClicked(view);
      }
    });
    activity.ivRemoteRender = Utils.findRequiredViewAsType(view, R.id.iv_remoteRender, "field 'ivRemoteRender'", ImageView.class);
    // The hang-up and open layouts are bound only for clicks and get no activity field, so unbind
    // only detaches their listeners.
    View hangupCall = Utils.findRequiredView(view, R.id.ll_hangup_call, "method 'onViewClicked'");
    hangupView = hangupCall;
    hangupCall.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onViewClicked(view);
      }
    });

    View openButton = Utils.findRequiredView(view, R.id.ll_open_btn, "method 'onViewClicked'");
    openView = openButton;
    openButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    CallZZWActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.activity = null;

    // Nulling the activity fields drops its references to the views, so any later use fails with a
    // null instead of touching a detached view.
    activity.remoteRender = null;
    activity.callTimeTv = null;
    activity.tvTalkbackName = null;
    activity.ivMicmute = null;
    activity.tvMicmute = null;
    activity.llMicmute = null;
    activity.llAcceptCall = null;
    activity.ivSpeakerphone = null;
    activity.tvSpeakerphone = null;
    activity.llSpeakerphone = null;
    activity.ivRemoteRender = null;

    // Listeners are removed before the references are dropped, so a late tap cannot reach an
    // unbound activity.
    micmuteView.setOnClickListener(null);
    micmuteView = null;
    acceptCallView.setOnClickListener(null);
    acceptCallView = null;
    speakerphoneView.setOnClickListener(null);
    speakerphoneView = null;
    hangupView.setOnClickListener(null);
    hangupView = null;
    openView.setOnClickListener(null);
    openView = null;

    super.unbind();
  }
}
