/*
 * Binds the activity's views when constructed, by finding each one in the source view, storing it
 * into the activity's fields and attaching click listeners that forward to onViewClicked. The
 * click sources are kept so that unbind can detach them and clear every field it set. Only views
 * in the inflated layout are wired here; plate rows added at runtime get their listeners in
 * addCarPlateView.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.MyKeysShare;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class MyKeysShareActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private MyKeysShareActivity target;

    /**
     * Views that received click listeners, kept only so unbind can remove those listeners.
     */
    private View tvOldKeyShareView;
    private View llSelectDateView;
    private View provinceView;
    private View phoneBookView;
    private View carNumAddView;
    private View carNumberView;

    @UiThread
    public MyKeysShareActivity_ViewBinding(final MyKeysShareActivity target, View source) {
        // The base binding handles the views shared by the base activity before this class binds
        // its own.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails with an exception naming the quoted field when the id is
        // absent or the view is of another type.
        target.tvHomeName = Utils.findRequiredViewAsType(source, R.id.tv_home_name, "field 'tvHomeName'", TextView.class);
        target.edtVisitorExplain = Utils.findRequiredViewAsType(source, R.id.edt_visitor_explain, "field 'edtVisitorExplain'", EditText.class);

        // One lookup serves both the field and the click listener, and castView then checks the
        // type.
        View view = Utils.findRequiredView(source, R.id.tv_old_key_share, "field 'tvOldKeyShare' and method 'onViewClicked'");
        target.tvOldKeyShare = Utils.castView(view, R.id.tv_old_key_share, "field 'tvOldKeyShare'", TextView.class);
        this.tvOldKeyShareView = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so one tap
        // starts a single share.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tvKeyShareDate = Utils.findRequiredViewAsType(source, R.id.tv_key_share_date, "field 'tvKeyShareDate'", TextView.class);

        view = Utils.findRequiredView(source, R.id.ll_select_date, "field 'llSelectDate' and method 'onViewClicked'");
        target.llSelectDate = Utils.castView(view, R.id.ll_select_date, "field 'llSelectDate'", LinearLayout.class);
        this.llSelectDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.edtvBleSharePhone = Utils.findRequiredViewAsType(source, R.id.edtv_ble_share_phone, "field 'edtvBleSharePhone'", EditText.class);
        target.edtValidTime = Utils.findRequiredViewAsType(source, R.id.edt_valid_time, "field 'edtValidTime'", EditText.class);
        target.mLlSmartApplyCarNumAdd = Utils.findRequiredViewAsType(source, R.id.ll_smartApplyCarNum_Add, "field 'mLlSmartApplyCarNumAdd'", LinearLayout.class);
        target.mLlTemplateSmartCarApplyCarNum = Utils.findRequiredViewAsType(source, R.id.ll_templateSmart_carApply_carNum, "field 'mLlTemplateSmartCarApplyCarNum'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.tv_templateSmart_cardApplyProvince, "field 'mTvTemplateSmartCardApplyProvince' and method 'onViewClicked'");
        target.mTvTemplateSmartCardApplyProvince = Utils.castView(view, R.id.tv_templateSmart_cardApplyProvince, "field 'mTvTemplateSmartCardApplyProvince'", TextView.class);
        this.provinceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.mTvTemplateSmart_carType = Utils.findRequiredViewAsType(source, R.id.tv_templateSmart_carType, "field 'mTvTemplateSmart_carType'", TextView.class);

        // The phone-book icon has no field; only its click is bound.
        view = Utils.findRequiredView(source, R.id.iv_phone_book, "method 'onViewClicked'");
        this.phoneBookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // This is the template row's add button; the "-" buttons on added rows get their own
        // listener in addCarPlateView.
        view = Utils.findRequiredView(source, R.id.tv_templateSmart_carNum_add, "method 'onViewClicked'");
        this.carNumAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Only the template row's number field is bound here; number fields on added rows route
        // through the activity's onClick.
        view = Utils.findRequiredView(source, R.id.tv_smart_carApply_carNumber, "method 'onViewClicked'");
        this.carNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears the activity's fields, detaches every stored listener and then lets the base class
     * unbind its views.
     */
    @Override
    public void unbind() {
        MyKeysShareActivity target = this.target;
        // A second call throws, because target is already null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvHomeName = null;
        target.edtVisitorExplain = null;
        target.tvOldKeyShare = null;
        target.tvKeyShareDate = null;
        target.llSelectDate = null;
        target.edtvBleSharePhone = null;
        target.edtValidTime = null;
        target.mLlSmartApplyCarNumAdd = null;
        target.mLlTemplateSmartCarApplyCarNum = null;
        target.mTvTemplateSmartCardApplyProvince = null;
        target.mTvTemplateSmart_carType = null;
        this.tvOldKeyShareView.setOnClickListener(null);
        this.tvOldKeyShareView = null;
        this.llSelectDateView.setOnClickListener(null);
        this.llSelectDateView = null;
        this.provinceView.setOnClickListener(null);
        this.provinceView = null;
        this.phoneBookView.setOnClickListener(null);
        this.phoneBookView = null;
        this.carNumAddView.setOnClickListener(null);
        this.carNumAddView = null;
        this.carNumberView.setOnClickListener(null);
        this.carNumberView = null;
        // Runs last, after this class has released its own views.
        super.unbind();
    }
}
