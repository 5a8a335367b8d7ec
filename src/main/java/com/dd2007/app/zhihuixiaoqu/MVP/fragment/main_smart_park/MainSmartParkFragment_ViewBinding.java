/*
 * Connects MainSmartParkFragment to its layout. The constructor finds two banners and three
 * clickable views and stores them in the fragment's fields. It sends clicks on the three clickable
 * views to the fragment's onClick. unbind clears the fields and detaches the listeners in that
 * order, and a second unbind throws.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_smart_park;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.superluo.textbannerlibrary.TextBannerView;

public class MainSmartParkFragment_ViewBinding implements Unbinder {
    private MainSmartParkFragment target;

    /**
     * The clickable views are also held here because unbind clears the fragment's fields before
     * removing their listeners.
     */
    private View viewRechargeOnline;
    private View viewParkTemporary;
    private View viewParkRecord;

    @UiThread
    public MainSmartParkFragment_ViewBinding(final MainSmartParkFragment target, View source) {
        this.target = target;

        View view;
        target.tvCarNumbers = Utils.findRequiredViewAsType(source, R.id.tv_banner1, "field 'tvCarNumbers'", TextBannerView.class);
        target.tvCarDays = Utils.findRequiredViewAsType(source, R.id.tv_banner2, "field 'tvCarDays'", TextBannerView.class);
        // The lookup and the type cast are separate steps, so a failure names both the field and
        // the onClick method tied to the id.
        view = Utils.findRequiredView(source, R.id.ll_container_rechargeOnline, "field 'll_onlineRecharge' and method 'onClick'");
        target.ll_onlineRecharge = Utils.castView(view, R.id.ll_container_rechargeOnline, "field 'll_onlineRecharge'", TextView.class);
        viewRechargeOnline = view;
        // The debouncing listener ignores a click that comes before its re-enable step has run on
        // the main thread, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Same lookup, cast and click routing as above, for the temporary-payment frame.
        view = Utils.findRequiredView(source, R.id.ll_park_temporary, "field 'll_parkTemporary' and method 'onClick'");
        target.ll_parkTemporary = Utils.castView(view, R.id.ll_park_temporary, "field 'll_parkTemporary'", FrameLayout.class);
        viewParkTemporary = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Same again for the parking-record text view.
        view = Utils.findRequiredView(source, R.id.ll_parkRecord, "field 'll_parkRecord' and method 'onClick'");
        target.ll_parkRecord = Utils.castView(view, R.id.ll_parkRecord, "field 'll_parkRecord'", TextView.class);
        viewParkRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainSmartParkFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first so that any later unbind call fails the check above.
        this.target = null;

        target.tvCarNumbers = null;
        target.tvCarDays = null;
        target.ll_onlineRecharge = null;
        target.ll_parkTemporary = null;
        target.ll_parkRecord = null;

        // Removing each listener stops a view that outlives the binding from calling back into the
        // fragment.
        viewRechargeOnline.setOnClickListener(null);
        viewRechargeOnline = null;
        viewParkTemporary.setOnClickListener(null);
        viewParkTemporary = null;
        viewParkRecord.setOnClickListener(null);
        viewParkRecord = null;
    }
}
