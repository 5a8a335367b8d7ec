/*
 * Binds the card-application activity's widgets into the target's fields and attaches its click
 * handlers, using ButterKnife helper calls. The constructor looks up each required view by id and
 * casts it to its widget type. For each clickable view, it stores the view in a private field and
 * attaches a debounced listener. Most listeners forward to onViewClicked, and the two images
 * forward to PhotoViewClick. unbind undoes this: it clears the target's fields, removes each
 * stored listener and then calls the base unbind, and it can succeed only once per binding.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.vipCard.applyCard;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * {申请办卡}
 */
public class ApplyCarCard_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Holds the activity until unbind; once it is null, the bindings have already been released
     * and a further unbind throws.
     */
    private ApplyCarCard target;
    /**
     * Clickable views are stored here as well as in the target, because unbind still needs them to
     * remove listeners after it has nulled the target's fields.
     */
    private View viewProvince;
    private View viewCarNumAdd;
    private View viewCarPlace;
    private View viewCarCardType;
    private View viewStartTime;
    private View viewEndTime;
    private View viewCarNumber;
    private View viewImg1;
    private View viewImg2;
    private View viewApply;

    @UiThread
    public ApplyCarCard_ViewBinding(final ApplyCarCard target, View source) {
        // The base constructor runs first, before any field of this screen is assigned.
        super(target, source);
        this.target = target;

        // This variable is reused for each clickable view, because the raw View is needed both for
        // the cast into the target field and for attaching the listener.
        View view;
        // findRequiredView throws if the id is not found in source; the description string is used
        // only to word that error.
        view = Utils.findRequiredView(source, R.id.tv_templateSmart_cardApplyProvince, "field 'mTvTemplateSmartCardApplyProvince' and method 'onViewClicked'");
        target.mTvTemplateSmartCardApplyProvince = Utils.castView(view, R.id.tv_templateSmart_cardApplyProvince, "field 'mTvTemplateSmartCardApplyProvince'", TextView.class);
        viewProvince = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself,
        // so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only views use findRequiredViewAsType, which finds and casts in one step; they
        // get no listener and no private field.
        target.mTvTemplateSmartCarType = Utils.findRequiredViewAsType(source, R.id.tv_templateSmart_carType, "field 'mTvTemplateSmartCarType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_templateSmart_carNum_add, "field 'mTvTemplateSmartCarNumAdd' and method 'onViewClicked'");
        target.mTvTemplateSmartCarNumAdd = Utils.castView(view, R.id.tv_templateSmart_carNum_add, "field 'mTvTemplateSmartCarNumAdd'", TextView.class);
        viewCarNumAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These layouts and the text views that follow are only bound, so any code that shows,
        // hides or fills them sits in the activity.
        target.mLlTemplateSmartCarApplyNumAdd = Utils.findRequiredViewAsType(source, R.id.ll_templateSmart_carApplyNumAdd, "field 'mLlTemplateSmartCarApplyNumAdd'", LinearLayout.class);
        target.mLlTemplateSmartCarApplyCarNum = Utils.findRequiredViewAsType(source, R.id.ll_templateSmart_carApply_carNum, "field 'mLlTemplateSmartCarApplyCarNum'", LinearLayout.class);
        target.mLlSmartApplyCarNumAdd = Utils.findRequiredViewAsType(source, R.id.ll_smartApplyCarNum_Add, "field 'mLlSmartApplyCarNumAdd'", LinearLayout.class);
        target.mTvSmartApplyCarPlace = Utils.findRequiredViewAsType(source, R.id.tv_smart_apply_carPlace, "field 'mTvSmartApplyCarPlace'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_smart_applyCar_carPlace, "field 'mLlSmartApplyCarCarPlace' and method 'onViewClicked'");
        target.mLlSmartApplyCarCarPlace = Utils.castView(view, R.id.ll_smart_applyCar_carPlace, "field 'mLlSmartApplyCarCarPlace'", LinearLayout.class);
        viewCarPlace = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvSmartApplyCarCardType = Utils.findRequiredViewAsType(source, R.id.tv_smart_apply_carCardType, "field 'mTvSmartApplyCarCardType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_smart_applyCar_carCardType, "field 'mLlSmartApplyCarCarCardType' and method 'onViewClicked'");
        target.mLlSmartApplyCarCarCardType = Utils.castView(view, R.id.ll_smart_applyCar_carCardType, "field 'mLlSmartApplyCarCarCardType'", LinearLayout.class);
        viewCarCardType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvSmartApplyPermission = Utils.findRequiredViewAsType(source, R.id.tv_smart_apply_permission, "field 'mTvSmartApplyPermission'", TextView.class);
        target.mLlSmartApplyCarPermission = Utils.findRequiredViewAsType(source, R.id.ll_smart_applyCar_permission, "field 'mLlSmartApplyCarPermission'", LinearLayout.class);
        target.mEdtvSmartCarApplyOpenNum = Utils.findRequiredViewAsType(source, R.id.edtv_smart_carApply_openNum, "field 'mEdtvSmartCarApplyOpenNum'", EditText.class);
        target.mTvSmartCarApplyTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_smart_carApply_totalPrice, "field 'mTvSmartCarApplyTotalPrice'", TextView.class);
        target.mTvSmartApplyStartTime = Utils.findRequiredViewAsType(source, R.id.tv_smart_apply_startTime, "field 'mTvSmartApplyStartTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_smart_applyCar_startTime, "field 'mLlSmartApplyCarStartTime' and method 'onViewClicked'");
        target.mLlSmartApplyCarStartTime = Utils.castView(view, R.id.ll_smart_applyCar_startTime, "field 'mLlSmartApplyCarStartTime'", LinearLayout.class);
        viewStartTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Here the end-time text view itself is clickable, whereas the start-time click belongs to
        // its surrounding layout, ll_smart_applyCar_startTime.
        view = Utils.findRequiredView(source, R.id.tv_smart_carApply_endTime, "field 'mTvSmartCarApplyEndTime' and method 'onViewClicked'");
        target.mTvSmartCarApplyEndTime = Utils.castView(view, R.id.tv_smart_carApply_endTime, "field 'mTvSmartCarApplyEndTime'", TextView.class);
        viewEndTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_smart_carApply_carNumber, "field 'mTvSmartCarApplyCarNumber' and method 'onViewClicked'");
        target.mTvSmartCarApplyCarNumber = Utils.castView(view, R.id.tv_smart_carApply_carNumber, "field 'mTvSmartCarApplyCarNumber'", TextView.class);
        viewCarNumber = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTemplateTvSmartCarApplyTitle1 = Utils.findRequiredViewAsType(source, R.id.template_tv_smart_carApply_title1, "field 'mTemplateTvSmartCarApplyTitle1'", TextView.class);
        target.mTemplateSmartCarApplyTitle2 = Utils.findRequiredViewAsType(source, R.id.template_smart_carApply_title2, "field 'mTemplateSmartCarApplyTitle2'", TextView.class);
        // Both images send clicks to PhotoViewClick instead of onViewClicked; since they share one
        // handler, that method must tell them apart by the view it receives.
        view = Utils.findRequiredView(source, R.id.template_img_smart_carApply_img1, "field 'mTemplateImgSmartCarApplyImg1' and method 'PhotoViewClick'");
        target.mTemplateImgSmartCarApplyImg1 = Utils.castView(view, R.id.template_img_smart_carApply_img1, "field 'mTemplateImgSmartCarApplyImg1'", ImageView.class);
        viewImg1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.PhotoViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.template_img_smart_carApply_img2, "field 'mTemplateImgSmartCarApplyImg2' and method 'PhotoViewClick'");
        target.mTemplateImgSmartCarApplyImg2 = Utils.castView(view, R.id.template_img_smart_carApply_img2, "field 'mTemplateImgSmartCarApplyImg2'", ImageView.class);
        viewImg2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.PhotoViewClick(v);
            }
        });
        target.mTemplateLlSmartCarApplyCardPhoto = Utils.findRequiredViewAsType(source, R.id.template_ll_smart_carApply_cardPhoto, "field 'mTemplateLlSmartCarApplyCardPhoto'", LinearLayout.class);
        target.mLlSmartApplyPhotoLayout = Utils.findRequiredViewAsType(source, R.id.ll_smart_apply_photoLayout, "field 'mLlSmartApplyPhotoLayout'", LinearLayout.class);
        // The apply button also forwards to onViewClicked, so that single method serves eight
        // different views and must branch on the clicked view.
        view = Utils.findRequiredView(source, R.id.tv_smart_cardApply_apply, "field 'mTvSmartCardApplyApply' and method 'onViewClicked'");
        target.mTvSmartCardApplyApply = Utils.castView(view, R.id.tv_smart_cardApply_apply, "field 'mTvSmartCardApplyApply'", TextView.class);
        viewApply = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Releases everything the constructor set up, in three steps: target fields, then listeners,
     * then the base bindings.
     */
    @Override
    public void unbind() {
        ApplyCarCard target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The stored target is cleared before any field is touched, so a second call fails at the
        // null check instead of releasing things twice.
        this.target = null;

        // Every bound field is nulled, so the activity no longer refers to its views after unbind.
        target.mTvTemplateSmartCardApplyProvince = null;
        target.mTvTemplateSmartCarType = null;
        target.mTvTemplateSmartCarNumAdd = null;
        target.mLlTemplateSmartCarApplyNumAdd = null;
        target.mLlTemplateSmartCarApplyCarNum = null;
        target.mLlSmartApplyCarNumAdd = null;
        target.mTvSmartApplyCarPlace = null;
        target.mLlSmartApplyCarCarPlace = null;
        target.mTvSmartApplyCarCardType = null;
        target.mLlSmartApplyCarCarCardType = null;
        target.mTvSmartApplyPermission = null;
        target.mLlSmartApplyCarPermission = null;
        target.mEdtvSmartCarApplyOpenNum = null;
        target.mTvSmartCarApplyTotalPrice = null;
        target.mTvSmartApplyStartTime = null;
        target.mLlSmartApplyCarStartTime = null;
        target.mTvSmartCarApplyEndTime = null;
        target.mTvSmartCarApplyCarNumber = null;
        target.mTemplateTvSmartCarApplyTitle1 = null;
        target.mTemplateSmartCarApplyTitle2 = null;
        target.mTemplateImgSmartCarApplyImg1 = null;
        target.mTemplateImgSmartCarApplyImg2 = null;
        target.mTemplateLlSmartCarApplyCardPhoto = null;
        target.mLlSmartApplyPhotoLayout = null;
        target.mTvSmartCardApplyApply = null;

        // Listeners are removed through the stored views because the target's fields are already
        // null. Each listener holds the target, so leaving a listener attached would keep the
        // activity reachable from its views.
        viewProvince.setOnClickListener(null);
        viewProvince = null;
        viewCarNumAdd.setOnClickListener(null);
        viewCarNumAdd = null;
        viewCarPlace.setOnClickListener(null);
        viewCarPlace = null;
        viewCarCardType.setOnClickListener(null);
        viewCarCardType = null;
        viewStartTime.setOnClickListener(null);
        viewStartTime = null;
        viewEndTime.setOnClickListener(null);
        viewEndTime = null;
        viewCarNumber.setOnClickListener(null);
        viewCarNumber = null;
        viewImg1.setOnClickListener(null);
        viewImg1 = null;
        viewImg2.setOnClickListener(null);
        viewImg2 = null;
        viewApply.setOnClickListener(null);
        viewApply = null;

        // The base class releases its own bindings last, after this class's fields and listeners
        // are gone.
        super.unbind();
    }
}
