/*
 * Binds OneCardActivity's layout views to its fields and routes clicks on five of them to
 * onViewClicked. The constructor looks up each view by id and stores it in the activity. For
 * clickable views it also keeps the view here, so unbind can detach its listener. unbind then
 * clears every field and listener and hands over to the base binding.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.one_card;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class OneCardActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private OneCardActivity target;
    /**
     * Views with click listeners are held here separately because unbind nulls the activity fields
     * before it removes these listeners.
     */
    private View withoutCardView;
    private View btnAddView;
    private View swipeRecordView;
    private View layoutBalanceView;
    private View cardManagerView;

    @UiThread
    public OneCardActivity_ViewBinding(final OneCardActivity target, View source) {
        // The base class binding is done before any of this screen's views.
        super(target, source);
        this.target = target;
        // The description string names the field and method and is used in the error Butterknife
        // raises when the id is missing from the layout.
        View view = Utils.findRequiredView(source, R.id.withoutCard, "field 'withoutCard' and method 'onViewClicked'");
        // The same view object serves both as the typed field and as the click source.
        target.withoutCard = Utils.castView(view, R.id.withoutCard, "field 'withoutCard'", CardView.class);
        this.withoutCardView = view;
        // Butterknife's debouncing listener ignores further clicks on any bound view until the
        // main thread has run its re-enable, which keeps a double tap from calling onViewClicked
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click bindings are looked up and cast in one call and are not kept here.
        target.oneCardList = Utils.findRequiredViewAsType(source, R.id.oneCardList, "field 'oneCardList'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
        target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", TextView.class);
        this.btnAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.withCard = Utils.findRequiredViewAsType(source, R.id.withCard, "field 'withCard'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.swipeRecord, "field 'swipeRecord' and method 'onViewClicked'");
        target.swipeRecord = Utils.castView(view, R.id.swipeRecord, "field 'swipeRecord'", FrameLayout.class);
        this.swipeRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_balance, "field 'layoutBalance' and method 'onViewClicked'");
        target.layoutBalance = Utils.castView(view, R.id.layout_balance, "field 'layoutBalance'", FrameLayout.class);
        this.layoutBalanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cardManager, "field 'cardManager' and method 'onViewClicked'");
        target.cardManager = Utils.castView(view, R.id.cardManager, "field 'cardManager'", FrameLayout.class);
        this.cardManagerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OneCardActivity target = this.target;
        if (target == null) {
            // Unbinding twice fails fast instead of silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.withoutCard = null;
            target.oneCardList = null;
            target.btnAdd = null;
            target.withCard = null;
            target.swipeRecord = null;
            target.balance = null;
            target.layoutBalance = null;
            target.cardManager = null;
            // Listeners are cleared so the views no longer call back into the released activity.
            this.withoutCardView.setOnClickListener(null);
            this.withoutCardView = null;
            this.btnAddView.setOnClickListener(null);
            this.btnAddView = null;
            this.swipeRecordView.setOnClickListener(null);
            this.swipeRecordView = null;
            this.layoutBalanceView.setOnClickListener(null);
            this.layoutBalanceView = null;
            this.cardManagerView.setOnClickListener(null);
            this.cardManagerView = null;
            // The base unbind runs last, after this class has released its own references.
            super.unbind();
        }
    }
}
