/*
 * Binds QueryRecordActivity's two text buttons, the container and the TabLayout, and routes clicks
 * on both buttons to onViewClicked. unbind clears the fields and listeners it set before handing
 * over to the base class.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.QueryRecord;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class QueryRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
    private QueryRecordActivity target;

    private View paymentRecordsView;
    private View parkRecordsView;

    @UiThread
    public QueryRecordActivity_ViewBinding(QueryRecordActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the view is kept so unbind can remove its
        // click listener later.
        view = Utils.findRequiredView(source, R.id.tv_payment_records, "field 'tvPaymentRecords' and method 'onViewClicked'");
        target.tvPaymentRecords = Utils.castView(view, R.id.tv_payment_records, "field 'tvPaymentRecords'", TextView.class);
        paymentRecordsView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has run the
        // re-enable it posts after a click, so rapid repeated taps collapse.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_park_records, "field 'tvParkRecords' and method 'onViewClicked'");
        target.tvParkRecords = Utils.castView(view, R.id.tv_park_records, "field 'tvParkRecords'", TextView.class);
        parkRecordsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.container, "field 'mFrameLayout'", FrameLayout.class);
        target.recordsPark = Utils.findRequiredViewAsType(source, R.id.records_park, "field 'recordsPark'", TabLayout.class);
    }

    @Override
    public void unbind() {
        QueryRecordActivity target = this.target;
        // A second unbind throws because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPaymentRecords = null;
        target.tvParkRecords = null;
        target.mFrameLayout = null;
        target.recordsPark = null;

        // Removing the listeners detaches the anonymous listeners, which hold the activity through
        // target, from the views.
        paymentRecordsView.setOnClickListener(null);
        paymentRecordsView = null;
        parkRecordsView.setOnClickListener(null);
        parkRecordsView = null;

        super.unbind();
    }
}
