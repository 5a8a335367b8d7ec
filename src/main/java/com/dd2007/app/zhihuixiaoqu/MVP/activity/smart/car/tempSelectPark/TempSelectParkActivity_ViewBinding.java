/*
 * Butter Knife binding for the park-selection screen: the constructor looks up the recycler view
 * and assigns it, and unbind releases it.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.tempSelectPark;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class TempSelectParkActivity_ViewBinding extends BaseActivity_ViewBinding {
    private TempSelectParkActivity activity;

    @UiThread
    public TempSelectParkActivity_ViewBinding(TempSelectParkActivity activity, View source) {
        super(activity, source);
        this.activity = activity;
        // Throws if the layout has no recycler_view or if it is not a RecyclerView.
        activity.mRecyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TempSelectParkActivity activity = this.activity;
        // A second unbind fails here, because the first one nulled the activity reference.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        activity.mRecyclerView = null;
        super.unbind();
    }
}
