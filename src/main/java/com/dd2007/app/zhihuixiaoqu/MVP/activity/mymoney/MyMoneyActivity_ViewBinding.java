/*
 * Attaches MyMoneyActivity's recycler view, filter button and refresh layout from the given view
 * tree, after BaseActivity_ViewBinding's constructor has run, and clears them again on unbind.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.mymoney;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyMoneyActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MyMoneyActivity target;

    @UiThread
    public MyMoneyActivity_ViewBinding(MyMoneyActivity target,
                                       View source) {
        super(target, source);
        this.target = target;
        // Each lookup throws an exception naming the field if the view is absent or of another
        // type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.btn_cate = Utils.findRequiredViewAsType(source, R.id.btnRight, "field 'btn_cate'", Button.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'",
                SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MyMoneyActivity target = this.target;
        // A second unbind throws, because the target was already cleared by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mRecyclerView = null;
        target.btn_cate = null;
        target.mSmartRefreshLayout = null;

        // The base binding is unbound last, after this class's own fields are cleared.
        super.unbind();
    }
}
