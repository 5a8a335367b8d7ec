/*
 * Connects StoreGoodsSortFragment's @BindView fields and its onViewClicked handler to views in the
 * inflated layout, and later disconnects them. ButterKnife.bind in the fragment creates an
 * instance and returns it as the Unbinder. The constructor looks up each required view, casting
 * where a field needs a type, and sets debouncing click listeners on the four tappable layouts
 * that forward to onViewClicked. unbind nulls those fields and listeners and may run only once.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.cos.storeGoodsSort;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;

public class StoreGoodsSortFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is caught.
     */
    private StoreGoodsSortFragment target;

    /**
     * Clickable views kept only so unbind can remove their listeners.
     */
    private View salesView;
    private View groupingView;
    private View inventoryView;
    private View priceView;

    @UiThread
    public StoreGoodsSortFragment_ViewBinding(final StoreGoodsSortFragment target, View source) {
        this.target = target;

        // Fails if the id is missing from the layout or the view has another type; the string
        // names the field in that error.
        target.goodsSortRecy = Utils.findRequiredViewAsType(source, R.id.goods_sort_recy, "field 'goodsSortRecy'", RecyclerView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvInventory = Utils.findRequiredViewAsType(source, R.id.tv_inventory, "field 'tvInventory'", TextView.class);
        target.ivInventory = Utils.findRequiredViewAsType(source, R.id.iv_inventory, "field 'ivInventory'", ImageView.class);
        target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
        target.ivSales = Utils.findRequiredViewAsType(source, R.id.iv_sales, "field 'ivSales'", ImageView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.ivPrice = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'ivPrice'", ImageView.class);
        View view;
        // ll_grouping is both a field and a click target, so it is found once, cast for the field
        // and kept for its listener.
        view = Utils.findRequiredView(source, R.id.ll_grouping, "field 'llGrouping' and method 'onViewClicked'");
        target.llGrouping = Utils.castView(view, R.id.ll_grouping, "field 'llGrouping'", LinearLayout.class);
        groupingView = view;
        // The debouncing listener guards against rapid repeat clicks before forwarding to the
        // fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvGrouping = Utils.findRequiredViewAsType(source, R.id.tv_grouping, "field 'tvGrouping'", TextView.class);
        // These three layouts are click targets only and set no field.
        view = Utils.findRequiredView(source, R.id.ll_inventory, "method 'onViewClicked'");
        inventoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sales, "method 'onViewClicked'");
        salesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_price, "method 'onViewClicked'");
        priceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreGoodsSortFragment target = this.target;
        // Blocks a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.goodsSortRecy = null;
        target.recyclerView = null;
        target.tvInventory = null;
        target.ivInventory = null;
        target.tvSales = null;
        target.ivSales = null;
        target.tvPrice = null;
        target.ivPrice = null;
        target.llGrouping = null;
        target.tvGrouping = null;

        // Removing listeners stops the detached views from still calling back into the fragment.
        groupingView.setOnClickListener(null);
        groupingView = null;
        inventoryView.setOnClickListener(null);
        inventoryView = null;
        salesView.setOnClickListener(null);
        salesView = null;
        priceView.setOnClickListener(null);
        priceView = null;
    }
}
