/*
 * Binds the activity's RecyclerView from the inflated source view after the base binding runs, and
 * clears that field on unbind.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shopMarket.vieBuyingSearch;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class VieBuyingSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
    private VieBuyingSearchActivity activity;

    @UiThread
    public VieBuyingSearchActivity_ViewBinding(VieBuyingSearchActivity target, View source) {
        super(target, source);

        this.activity = target;

        // The lookup is required, so a missing or wrong-typed recyclerView id in the layout fails
        // here rather than later.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        VieBuyingSearchActivity target = this.activity;
        // A second unbind throws, since the target reference is dropped on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        target.recyclerView = null;

        super.unbind();
    }
}
