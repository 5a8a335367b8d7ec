/*
 * Connects CallSuperActivity's fields and clicks to its layout. The constructor finds each
 * required view by id, casts it into the activity's field, and gives the five buttons a debouncing
 * listener that forwards to onViewClicked. It keeps the target and the clickable views so that
 * unbind can null the fields, detach each listener and then let the base class clear its own
 * bindings. unbind may run only once.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.TalkBackPackage.callSuper;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.rtc.RTCVideoView;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class CallSuperActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, which uses it to detect a second call.
   */
  private CallSuperActivity target;

  /**
   * Clickable views are held only so unbind can remove their listeners; hangup and open-door have
   * no activity field at all.
   */
  private View micmuteView;

  private View acceptCallView;

  private View speakerphoneView;

  private View hangupCallView;

  private View openDoorView;

  @UiThread
  public CallSuperActivity_ViewBinding(CallSuperActivity target, View source) {
    // The base binding runs first, then this class fills its own fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing or of another
    // type, so a layout change shows up at bind time.
    target.remotelayout = Utils.findRequiredViewAsType(source, R.id.remote_rtc_video_view, "field 'remotelayout'", RTCVideoView.class);
    target.locallayout = Utils.findRequiredViewAsType(source, R.id.local_rtc_video_view, "field 'locallayout'", RTCVideoView.class);
    target.callTimeTv = Utils.findRequiredViewAsType(source, R.id.callTimeTv, "field 'callTimeTv'", TextView.class);
    target.tvTalkbackName = Utils.findRequiredViewAsType(source, R.id.tv_talkback_name, "field 'tvTalkbackName'", TextView.class);
    target.ivMicmute = Utils.findRequiredViewAsType(source, R.id.iv_micmute, "field 'ivMicmute'", ImageView.class);
    target.tvMicmute = Utils.findRequiredViewAsType(source, R.id.tv_micmute, "field 'tvMicmute'", TextView.class);
    // Views that fill a field and also take a click are found once, so the same View is both the
    // field and the listener holder.
    view = Utils.findRequiredView(source, R.id.ll_micmute, "field 'llMicmute' and method 'onViewClicked'");
    target.llMicmute = Utils.castView(view, R.id.ll_micmute, "field 'llMicmute'", LinearLayout.class);
    micmuteView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a double tap on
    // accept or hangup reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_accept_call, "field 'llAcceptCall' and method 'onViewClicked'");
    target.llAcceptCall = Utils.castView(view, R.id.ll_accept_call, "field 'llAcceptCall'", LinearLayout.class);
    acceptCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivSpeakerphone = Utils.findRequiredViewAsType(source, R.id.iv_speakerphone, "field 'ivSpeakerphone'", ImageView.class);
    target.tvSpeakerphone = Utils.findRequiredViewAsType(source, R.id.tv_speakerphone, "field 'tvSpeakerphone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_speakerphone, "field 'llSpeakerphone' and method 'onViewClicked'");
    target.llSpeakerphone = Utils.castView(view, R.id.ll_speakerphone, "field 'llSpeakerphone'", LinearLayout.class);
    speakerphoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivRemoteRender = Utils.findRequiredViewAsType(source, R.id.iv_remoteRender, "field 'ivRemoteRender'", ImageView.class);
    // Hangup and open-door are click targets only, so no field is set for them.
    view = Utils.findRequiredView(source, R.id.ll_hangup_call, "method 'onViewClicked'");
    hangupCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_open_btn, "method 'onViewClicked'");
    openDoorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CallSuperActivity target = this.target;
    // A second unbind throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are nulled so the activity keeps no reference to the views after unbind.
    target.remotelayout = null;
    target.locallayout = null;
    target.callTimeTv = null;
    target.tvTalkbackName = null;
    target.ivMicmute = null;
    target.tvMicmute = null;
    target.llMicmute = null;
    target.llAcceptCall = null;
    target.ivSpeakerphone = null;
    target.tvSpeakerphone = null;
    target.llSpeakerphone = null;
    target.ivRemoteRender = null;

    // Each listener is detached before its saved view is dropped.
    micmuteView.setOnClickListener(null);
    micmuteView = null;
    acceptCallView.setOnClickListener(null);
    acceptCallView = null;
    speakerphoneView.setOnClickListener(null);
    speakerphoneView = null;
    hangupCallView.setOnClickListener(null);
    hangupCallView = null;
    openDoorView.setOnClickListener(null);
    openDoorView = null;

    // The base class clears its bindings last.
    super.unbind();
  }
}
