/*
 * Binds the notice list's RecyclerView to WYNoticeActivity, on top of the base activity's
 * bindings, and releases it on unbind.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.main_home.wynotice;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

/*
 * bindView
 * */
public class WYNoticeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private WYNoticeActivity target;

    /**
     * The lookup throws if the layout has no RecyclerView with id recyclerView, and the error
     * message names the field.
     */
    @UiThread
    public WYNoticeActivity_ViewBinding(WYNoticeActivity target, View source) {
        super(target, source);
        this.target = target;
        //公告列表
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WYNoticeActivity target = this.target;
        // A second call throws, because the first one clears target.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // Dropping the view reference keeps the RecyclerView from being held after unbind.
            target.mRecyclerView = null;
            super.unbind();
        }
    }
}
