/*
 * Connects the payment activity's fields to the views of its layout and sends six tappable views
 * to onViewClicked. The constructor looks up each view by id, casts it into the matching activity
 * field and, for clickable ones, sets a debouncing listener and keeps the view in a field of its
 * own. unbind undoes this: it clears the activity fields, removes those listeners and then lets
 * the base class clear its own bindings. The activity must not touch these fields after unbind.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.tempPayNew;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class TempPayNewActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private TempPayNewActivity target;

  /**
   * Each of these six fields holds a view that has a click listener, so unbind can remove the
   * listener later. The clear-history view has no field of its own in the activity and is kept
   * only here.
   */
  private View provinceView;

  private View carNumView;

  private View queryLtfeeView;

  private View recordQueryView;

  private View tempPayView;

  private View clearRecordView;

  @UiThread
  public TempPayNewActivity_ViewBinding(TempPayNewActivity target, View source) {
    // The base binding runs first, so the views bound by the base class are set before any of this
    // class's.
    super(target, source);
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and method in that error message.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_templateSmart_cardApplyProvince, "field 'tvCarProvince' and method 'onViewClicked'");
    target.tvCarProvince = butterknife.internal.Utils.castView(view, R.id.tv_templateSmart_cardApplyProvince, "field 'tvCarProvince'", TextView.class);
    provinceView = view;
    // The debouncing listener drops taps that come in too quickly after one another, so a double
    // tap on pay or query starts only one action.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_smart_carApply_carNumber, "field 'tvCarNum' and method 'onViewClicked'");
    target.tvCarNum = butterknife.internal.Utils.castView(view, R.id.tv_smart_carApply_carNumber, "field 'tvCarNum'", TextView.class);
    carNumView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step, with no listener and no view
    // field kept.
    target.llCarnumRecord = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_carnum_record, "field 'llCarnumRecord'", LinearLayout.class);
    target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_query_ltfee, "field 'btnQueryLtfee' and method 'onViewClicked'");
    target.btnQueryLtfee = butterknife.internal.Utils.castView(view, R.id.btn_query_ltfee, "field 'btnQueryLtfee'", TextView.class);
    queryLtfeeView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivArrowsCarnumRecord = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_arrows_carnum_record, "field 'ivArrowsCarnumRecord'", ImageView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.ll_query_carnum_record, "field 'llQueryCarnumRecord' and method 'onViewClicked'");
    target.llQueryCarnumRecord = butterknife.internal.Utils.castView(view, R.id.ll_query_carnum_record, "field 'llQueryCarnumRecord'", LinearLayout.class);
    recordQueryView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCarLTFee = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_car_LTFee, "field 'tvCarLTFee'", TextView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_temp_pay, "field 'btnTempPay' and method 'onViewClicked'");
    target.btnTempPay = butterknife.internal.Utils.castView(view, R.id.btn_temp_pay, "field 'btnTempPay'", TextView.class);
    tempPayView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFreeOutHint = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_free_out_hint, "field 'tvFreeOutHint'", TextView.class);
    target.tvCarIntotime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_car_intotime, "field 'tvCarIntotime'", TextView.class);
    target.tvCarStoptime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_car_stoptime, "field 'tvCarStoptime'", TextView.class);
    target.ivCarPhoto = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_car_photo, "field 'ivCarPhoto'", ImageView.class);
    target.tvTempMoney = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_temp_money, "field 'tvTempMoney'", TextView.class);
    // The ad image is only bound to its field and has no click handling here.
    target.ivAdHome = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_adHome, "field 'ivAdHome'", ImageView.class);
    // This view is bound only for its click, so the activity has no field for it.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.ll_clear_carnum_record, "method 'onViewClicked'");
    clearRecordView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Calling this a second time throws, because target is already null.
   */
  @Override
  public void unbind() {
    TempPayNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field work means an exception partway through still stops a
    // second unbind from running.
    this.target = null;

    target.tvCarProvince = null;
    target.tvCarNum = null;
    target.llCarnumRecord = null;
    target.recyclerView = null;
    target.btnQueryLtfee = null;
    target.ivArrowsCarnumRecord = null;
    target.llQueryCarnumRecord = null;
    target.tvCarLTFee = null;
    target.btnTempPay = null;
    target.tvFreeOutHint = null;
    target.tvCarIntotime = null;
    target.tvCarStoptime = null;
    target.ivCarPhoto = null;
    target.tvTempMoney = null;
    target.ivAdHome = null;

    // Removing each listener breaks the link from the view to the activity, and the view field is
    // then cleared too.
    provinceView.setOnClickListener(null);
    provinceView = null;
    carNumView.setOnClickListener(null);
    carNumView = null;
    queryLtfeeView.setOnClickListener(null);
    queryLtfeeView = null;
    recordQueryView.setOnClickListener(null);
    recordQueryView = null;
    tempPayView.setOnClickListener(null);
    tempPayView = null;
    clearRecordView.setOnClickListener(null);
    clearRecordView = null;

    // The base class unbinds last, after this class's fields and listeners have been released.
    super.unbind();
  }
}
