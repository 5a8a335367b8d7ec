/*
 * Binds the four views that NewExclusiveActivity declares with @BindView to the inflated layout,
 * and clears them again on unbind. The constructor looks each view up by id in source and casts it
 * to the field's type. findRequiredViewAsType throws when a view is missing, so the layout must
 * contain every id. unbind nulls the same fields and then lets the base binding clear its own.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shopMarket.NewExclusive;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewExclusiveActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Held only until unbind; null afterwards marks the binding as released.
     */
    private NewExclusiveActivity target;

    @UiThread
    public NewExclusiveActivity_ViewBinding(NewExclusiveActivity target, View source) {
        super(target, source);

        this.target = target;

        target.newExclusiveRecyclerview = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.new_exclusive_recyclerview, "field 'newExclusiveRecyclerview'", RecyclerView.class);
        target.newExclusiveSmartRefreshLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.new_exclusive_SmartRefreshLayout, "field 'newExclusiveSmartRefreshLayout'", SmartRefreshLayout.class);
        target.newExclusiveNullImg = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.new_exclusive_null_img, "field 'newExclusiveNullImg'", ImageView.class);
        target.newExclusiveNullText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.new_exclusive_null_text, "field 'newExclusiveNullText'", TextView.class);
    }

    @Override
    public void unbind() {
        NewExclusiveActivity target = this.target;
        // A second unbind call fails here instead of clearing a target that is already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.newExclusiveRecyclerview = null;
        target.newExclusiveSmartRefreshLayout = null;
        target.newExclusiveNullImg = null;
        target.newExclusiveNullText = null;

        // Runs after this class's fields are cleared, so the base binding releases its views last.
        super.unbind();
    }
}
