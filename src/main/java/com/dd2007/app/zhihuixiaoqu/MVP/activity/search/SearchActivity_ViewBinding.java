/*
 * Binds SearchActivity's view fields and click handling to its inflated layout. The constructor
 * looks up each required view by id, casts it to the field's type and assigns it. For iv_back,
 * clearHistory and btn_search it also installs a DebouncingOnClickListener that forwards to
 * SearchActivity.onClick. unbind reverses this: it nulls the fields, removes the three listeners
 * and then calls the base unbind, and it can succeed only once per binding.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.search;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;
import com.donkingliang.labels.LabelsView;

public class SearchActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null by unbind; a null target marks the binding as already released.
     */
    private SearchActivity target;

    /**
     * The clickable views are kept here so that unbind can still remove their listeners, including
     * btn_search, which has no field on SearchActivity.
     */
    private View backView;
    private View clearHistoryView;
    private View searchButtonView;

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is missing or the view has the wrong type, and
        // its error message names the field.
        target.shopRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'shopRecyclerview'", RecyclerView.class);
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
        target.searchRecord = Utils.findRequiredViewAsType(source, R.id.searchRecord, "field 'searchRecord'", LinearLayout.class);
        target.hotSearch = Utils.findRequiredViewAsType(source, R.id.hotSearch, "field 'hotSearch'", LabelsView.class);
        target.layoutHistorySearch = Utils.findRequiredViewAsType(source, R.id.layout_history_search, "field 'layoutHistorySearch'", LinearLayout.class);
        target.historySearch = Utils.findRequiredViewAsType(source, R.id.historySearch, "field 'historySearch'", LabelsView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.iv_back, "field 'back'", Button.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.clearHistory, "field 'clearHistory' and method 'onClick'");
        target.clearHistory = Utils.castView(view, R.id.clearHistory, "field 'clearHistory'", ImageView.class);
        clearHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // btn_search has no field on the activity, so it is looked up only to attach the click
        // listener.
        view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
        searchButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // Calling unbind a second time throws rather than clearing a binding that is already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shopRecyclerview = null;
        target.edtSearch = null;
        target.searchRecord = null;
        target.hotSearch = null;
        target.layoutHistorySearch = null;
        target.historySearch = null;
        target.back = null;
        target.clearHistory = null;

        backView.setOnClickListener(null);
        backView = null;
        clearHistoryView.setOnClickListener(null);
        clearHistoryView = null;
        searchButtonView.setOnClickListener(null);
        searchButtonView = null;

        // The base binding is released last, after this class's fields and listeners are cleared.
        super.unbind();
    }
}
