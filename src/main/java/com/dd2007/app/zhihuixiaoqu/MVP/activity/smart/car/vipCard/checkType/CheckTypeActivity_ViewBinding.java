/*
 * Binds CheckTypeActivity's fields to views by resource id and later releases them. The
 * constructor looks up each required view in the source view and casts it to TextView or
 * ImageView. For the pay, cancel and cancel-check buttons it also keeps the raw view and attaches
 * a debouncing click listener that forwards to target.onViewClicked. unbind reverses this: it
 * nulls every field it set on the target, detaches the three listeners, then calls the base
 * unbind. The constructor must run before unbind, and unbind may run only once.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.vipCard.checkType;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class CheckTypeActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Holds the activity so unbind can reach it; it is set to null by unbind, which is how a
     * second call is detected.
     */
    private CheckTypeActivity target;
    /**
     * The three clickable views are kept here because unbind must remove their listeners, not only
     * clear the activity's fields.
     */
    private View payView;
    private View cancelView;
    private View cancelCheckView;

    @UiThread
    public CheckTypeActivity_ViewBinding(CheckTypeActivity target, View source) {
        // The base binding runs first, so whatever it binds for BaseActivity is in place before
        // this class binds its own views.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType fails at bind time if the id is missing or the view has another
        // type, rather than leaving a null field for later.
        target.mTvCheckTypeExplain = Utils.findRequiredViewAsType(source, R.id.tv_check_type_explain, "field 'mTvCheckTypeExplain'", TextView.class);
        target.mSmartCarCheckTypeCarNumber = Utils.findRequiredViewAsType(source, R.id.smart_car_checkType_CarNumber, "field 'mSmartCarCheckTypeCarNumber'", TextView.class);
        target.mSmartCarCheckTypeCarPlace = Utils.findRequiredViewAsType(source, R.id.smart_car_checkType_CarPlace, "field 'mSmartCarCheckTypeCarPlace'", TextView.class);
        target.mSmartCarCheckTypeCardType = Utils.findRequiredViewAsType(source, R.id.smart_car_checkType_CardType, "field 'mSmartCarCheckTypeCardType'", TextView.class);
        target.mSmartCarCheckTypeStartEndTime = Utils.findRequiredViewAsType(source, R.id.smart_car_checkType_startEndTime, "field 'mSmartCarCheckTypeStartEndTime'", TextView.class);
        target.mSmartCarCheckTypePriceTotal = Utils.findRequiredViewAsType(source, R.id.smart_car_checkType_priceTotal, "field 'mSmartCarCheckTypePriceTotal'", TextView.class);
        // For clickable views the lookup and the cast are split so the raw View can be stored for
        // listener removal. The description string names both the field and the method in any
        // failure message.
        view = Utils.findRequiredView(source, R.id.btn_pay, "field 'mBtnPay' and method 'onViewClicked'");
        target.mBtnPay = Utils.castView(view, R.id.btn_pay, "field 'mBtnPay'", TextView.class);
        payView = view;
        // DebouncingOnClickListener drops clicks that arrive while an earlier click is still
        // pending, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // All three buttons call the same handler, and the activity tells them apart by
                // the view passed in.
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancle, "field 'mBtnCancle' and method 'onViewClicked'");
        target.mBtnCancle = Utils.castView(view, R.id.btn_cancle, "field 'mBtnCancle'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel_check, "field 'mBtnCancelCheck' and method 'onViewClicked'");
        target.mBtnCancelCheck = Utils.castView(view, R.id.btn_cancel_check, "field 'mBtnCancelCheck'", TextView.class);
        cancelCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.mImgDaojishi = Utils.findRequiredViewAsType(source, R.id.img_daojishi, "field 'mImgDaojishi'", ImageView.class);
        target.mTvSmartCarCheckTypePermission = Utils.findRequiredViewAsType(source, R.id.tv_smart_car_checkType_permission, "field 'mTvSmartCarCheckTypePermission'", TextView.class);
    }

    @Override
    public void unbind() {
        CheckTypeActivity target = this.target;
        // A second unbind throws. target is cleared before anything else, so the binding counts
        // as released even if a later step fails.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the activity drop its view references once it is unbound.
        target.mTvCheckTypeExplain = null;
        target.mSmartCarCheckTypeCarNumber = null;
        target.mSmartCarCheckTypeCarPlace = null;
        target.mSmartCarCheckTypeCardType = null;
        target.mSmartCarCheckTypeStartEndTime = null;
        target.mSmartCarCheckTypePriceTotal = null;
        target.mBtnPay = null;
        target.mBtnCancle = null;
        target.mBtnCancelCheck = null;
        target.mImgDaojishi = null;
        target.mTvSmartCarCheckTypePermission = null;

        // The listeners are removed because each anonymous listener captures the target.
        payView.setOnClickListener(null);
        payView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        cancelCheckView.setOnClickListener(null);
        cancelCheckView = null;

        // The base unbind runs last, after this class has released its own bindings.
        super.unbind();
    }
}
