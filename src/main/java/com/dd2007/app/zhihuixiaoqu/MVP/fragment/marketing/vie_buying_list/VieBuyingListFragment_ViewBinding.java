/*
 * Connects the fragment's four @BindView fields to views found by id in the inflated layout, and
 * clears them again on unbind. ButterKnife.bind(this, rootView) in the fragment is what creates
 * this class.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.marketing.vie_buying_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dd2007.app.zhihuixiaoqu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 营销 > 抢购 > fragment  Bind
 */
public class VieBuyingListFragment_ViewBinding implements Unbinder {
    private VieBuyingListFragment target;

    @UiThread
    public VieBuyingListFragment_ViewBinding(VieBuyingListFragment target, View source) {
        this.target = target;

        // Each lookup searches source by id and casts the view to the given class. The quoted
        // field text is used in the error raised when a required view is missing.
        target.vieBuyingListRecyckerview = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.vie_buying_list_recyckerview, "field 'vieBuyingListRecyckerview'", RecyclerView.class);
        target.vieBuyingListSmartRefreshLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.vie_buying_list_SmartRefreshLayout, "field 'vieBuyingListSmartRefreshLayout'", SmartRefreshLayout.class);
        target.vieBuyingGoodsNullImg = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.vie_buying_null_img, "field 'vieBuyingGoodsNullImg'", ImageView.class);
        target.vieBuyingGoodsNullText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.vie_buying_null_text, "field 'vieBuyingGoodsNullText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VieBuyingListFragment target = this.target;
        // Calling unbind a second time throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first so the binding no longer refers to the fragment.
        this.target = null;

        // Nulling the fields means the fragment no longer holds these views after unbinding.
        target.vieBuyingListRecyckerview = null;
        target.vieBuyingListSmartRefreshLayout = null;
        target.vieBuyingGoodsNullImg = null;
        target.vieBuyingGoodsNullText = null;
    }
}
