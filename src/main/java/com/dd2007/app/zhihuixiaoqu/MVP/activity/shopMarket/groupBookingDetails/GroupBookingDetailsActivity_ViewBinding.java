/*
 * Connects the group-booking details activity to its inflated layout. The constructor looks up
 * each view by resource ID under the given root, checks its type and stores it in a field of the
 * target activity. For fourteen clickable views it also keeps a private reference and installs a
 * debounced listener that forwards every click to the activity's single onViewClicked(View).
 * unbind reverses this: it nulls the activity's view fields, detaches each stored listener and
 * then runs the base class cleanup, and it may run only once per binding.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shopMarket.groupBookingDetails;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Extends BaseActivity_ViewBinding so the base class binds and releases its own views; this class
 * handles only the views whose IDs carry the GroupBookingDetails_ prefix.
 */
public class GroupBookingDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set in the constructor and cleared in unbind; a null value here is how unbind detects that
     * it already ran.
     */
    private GroupBookingDetailsActivity target;
    /**
     * Each of these fourteen View fields holds a clickable view only so unbind can remove its
     * listener. The listener captures the activity, so leaving it attached would keep the activity
     * reachable from the view.
     */
    private View discountLayoutView;
    private View specificationsLayoutView;
    private View destinationLayoutView;
    private View freightLayoutView;
    private View transparentBackView;
    private View transparentShareView;
    private View transparentCollectionView;
    private View shopLayoutView;
    private View serviceLayoutView;
    private View cartLayoutView;
    private View checkAllView;
    private View attendView;
    private View aloneBuyView;
    private View startAloneView;

    /**
     * Must run on the main thread, as the annotation states, after the activity's layout exists.
     * view is the root searched for every ID below, and a missing ID or a wrong type makes the
     * lookup throw an error that quotes the description string.
     */
    @UiThread
    public GroupBookingDetailsActivity_ViewBinding(GroupBookingDetailsActivity target, View view) {
        // The base binding runs first, so its views are bound before this class assigns the
        // screen-specific ones.
        super(target, view);
        // Stored only for unbind. The click listeners below use the constructor parameter
        // directly, so clearing this field alone does not release them.
        this.target = target;
        // findRequiredViewAsType does lookup and type check in one call; it is used for views that
        // only display data and need no listener.
        target.shopImages = Utils.findRequiredViewAsType(view, R.id.GroupBookingDetails_shopImages, "field 'shopImages'", ViewPager.class);
        target.imageIndex = Utils.findRequiredViewAsType(view, R.id.GroupBookingDetails_imageIndex, "field 'imageIndex'", TextView.class);
        target.price = Utils.findRequiredViewAsType(view, R.id.GroupBookingDetails_price, "field 'price'", TextView.class);
        target.originalPrice = Utils.findRequiredViewAsType(view, R.id.GroupBookingDetails_originalPrice, "field 'originalPrice'", TextView.class);
        target.activityType = Utils.findRequiredViewAsType(view, R.id.GroupBookingDetails_activityType, "field 'activityType'", TextView.class);
        target.sealCount = Utils.findRequiredViewAsType(view, R.id.GroupBookingDetails_sealCount, "field 'sealCount'", TextView.class);
        target.shopIntro = Utils.findRequiredViewAsType(view, R.id.GroupBookingDetails_shopIntro, "field 'shopIntro'", TextView.class);
        // Clickable views take two steps. findRequiredView returns a plain View so it can be kept
        // for unbind, then castView checks that it is a LinearLayout before it is stored on the
        // activity. The description names both the field and onViewClicked, so a failure message
        // points at both uses.
        View view1 = Utils.findRequiredView(view, R.id.GroupBookingDetails_discountLayout, "field 'discountLayout' and method 'onViewClicked'");
        target.discountLayout = Utils.castView(view1, R.id.GroupBookingDetails_discountLayout, "field 'discountLayout'", LinearLayout.class);
        this.discountLayoutView = view1;
        // Every listener forwards to the same onViewClicked, so the activity must tell clicks
        // apart by the view's ID. The debouncing base class drops rapid repeat clicks before
        // doClick runs.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.group_item = Utils.findRequiredViewAsType(view, R.id.GroupBookingDetails_group_item, "field 'group_item'", LinearLayout.class);
        target.selectSku = Utils.findRequiredViewAsType(view, R.id.GroupBookingDetails_selectSku, "field 'selectSku'", TextView.class);
        // Same pattern as the discount layout: keep the view, cast it, then attach the shared
        // handler.
        View view2 =Utils.findRequiredView(view, R.id.GroupBookingDetails_specificationsLayout, "field 'specificationsLayout' and method 'onViewClicked'");
        target.specificationsLayout = Utils.castView(view2, R.id.GroupBookingDetails_specificationsLayout, "field 'specificationsLayout'", LinearLayout.class);
        this.specificationsLayoutView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.addressView = Utils.findRequiredViewAsType(view, R.id.GroupBookingDetails_address, "field 'addressView'", TextView.class);
        View view3 =Utils.findRequiredView(view, R.id.GroupBookingDetails_destinationLayout, "field 'destinationLayout' and method 'onViewClicked'");
        target.destinationLayout = Utils.castView(view3, R.id.GroupBookingDetails_destinationLayout, "field 'destinationLayout'", LinearLayout.class);
        this.destinationLayoutView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view4 =Utils.findRequiredView(view, R.id.GroupBookingDetails_freightLayout, "field 'freightLayout' and method 'onViewClicked'");
        target.freightLayout = Utils.castView(view4, R.id.GroupBookingDetails_freightLayout, "field 'freightLayout'", LinearLayout.class);
        this.freightLayoutView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_info_title = Utils.findRequiredViewAsType(view, R.id.GroupBookingDetails_tv_info_title, "field 'tv_info_title'", TextView.class);
        // The WebView is only located here; nothing in this binding configures it.
        target.shopWeb = Utils.findRequiredViewAsType(view, R.id.GroupBookingDetails_shopWeb, "field 'shopWeb'", WebView.class);
        target.tv_shop_infono = Utils.findRequiredViewAsType(view, R.id.GroupBookingDetails_tv_shop_infono, "field 'tv_shop_infono'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(view, R.id.GroupBookingDetails_scrollView, "field 'scrollView'", NestedScrollView.class);
        // The three transparent title-bar icons are cast to ImageView; a different view type in
        // the layout would make castView throw.
        View view5 =Utils.findRequiredView(view, R.id.GroupBookingDetails_transparent_back, "field 'transparent_back' and method 'onViewClicked'");
        target.transparent_back = Utils.castView(view5, R.id.GroupBookingDetails_transparent_back, "field 'transparent_back'", ImageView.class);
        this.transparentBackView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view6 =Utils.findRequiredView(view, R.id.GroupBookingDetails_transparent_share, "field 'transparent_share' and method 'onViewClicked'");
        target.transparent_share = Utils.castView(view6, R.id.GroupBookingDetails_transparent_share, "field 'transparent_share'", ImageView.class);
        this.transparentShareView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view7 =Utils.findRequiredView(view, R.id.GroupBookingDetails_transparent_collection, "field 'transparent_collection' and method 'onViewClicked'");
        target.transparent_collection = Utils.castView(view7, R.id.GroupBookingDetails_transparent_collection, "field 'transparent_collection'", ImageView.class);
        this.transparentCollectionView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.transparentTitleLayout = Utils.findRequiredViewAsType(view, R.id.GroupBookingDetails_transparentTitleLayout, "field 'transparentTitleLayout'", FrameLayout.class);
        target.tv_shop_hint = Utils.findRequiredViewAsType(view, R.id.GroupBookingDetails_tv_shop_hint, "field 'tv_shop_hint'", TextView.class);
        View view8 =Utils.findRequiredView(view, R.id.GroupBookingDetails_shopLayout, "field 'shopLayout' and method 'onViewClicked'");
        target.shopLayout = Utils.castView(view8, R.id.GroupBookingDetails_shopLayout, "field 'shopLayout'", LinearLayout.class);
        this.shopLayoutView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view9 =Utils.findRequiredView(view, R.id.GroupBookingDetails_serviceLayout, "field 'serviceLayout' and method 'onViewClicked'");
        target.serviceLayout = Utils.castView(view9, R.id.GroupBookingDetails_serviceLayout, "field 'serviceLayout'", LinearLayout.class);
        this.serviceLayoutView = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view10 =Utils.findRequiredView(view, R.id.GroupBookingDetails_cartLayout, "field 'cartLayout' and method 'onViewClicked'");
        target.cartLayout = Utils.castView(view10, R.id.GroupBookingDetails_cartLayout, "field 'cartLayout'", LinearLayout.class);
        this.cartLayoutView = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // checkAll and attend are cast to TextView, while aloneBuy and startAlone below are
        // LinearLayouts; the layout's view types must match these casts.
        View view11 =Utils.findRequiredView(view, R.id.GroupBookingDetails_checkAll, "field 'checkAll' and method 'onViewClicked'");
        target.checkAll = Utils.castView(view11, R.id.GroupBookingDetails_checkAll, "field 'checkAll'", TextView.class);
        this.checkAllView = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view12 =Utils.findRequiredView(view, R.id.GroupBookingDetails_attend, "field 'attend' and method 'onViewClicked'");
        target.attend = Utils.castView(view12, R.id.GroupBookingDetails_attend, "field 'attend'", TextView.class);
        this.attendView = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view13 =Utils.findRequiredView(view, R.id.GroupBookingDetails_aloneBuy, "field 'aloneBuy' and method 'onViewClicked'");
        target.aloneBuy = Utils.castView(view13, R.id.GroupBookingDetails_aloneBuy, "field 'aloneBuy'", LinearLayout.class);
        this.aloneBuyView = view13;
        view13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view14 =Utils.findRequiredView(view, R.id.GroupBookingDetails_startAlone, "field 'startAlone' and method 'onViewClicked'");
        target.startAlone = Utils.castView(view14, R.id.GroupBookingDetails_startAlone, "field 'startAlone'", LinearLayout.class);
        this.startAloneView = view14;
        view14.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The two price labels are bound as plain TextViews and get no listener of their own.
        target.aloneBuyPrice = Utils.findRequiredViewAsType(view, R.id.GroupBookingDetails_aloneBuy_Price, "field 'aloneBuyPrice'", TextView.class);
        target.startAlonePrice = Utils.findRequiredViewAsType(view, R.id.GroupBookingDetails_startAlone_Price, "field 'startAlonePrice'", TextView.class);

        // Some field names differ from their IDs (Discount reads group_Discount, secondDiscount
        // reads group_Discount2, iv_user_Name reads iv_user_name), so a rename must follow the ID
        // constant, not the field name.
        target.Discount = Utils.findRequiredViewAsType(view, R.id.GroupBookingDetails_group_Discount, "field 'Discount'", TextView.class);
        target.secondDiscount = Utils.findRequiredViewAsType(view, R.id.GroupBookingDetails_group_Discount2, "field 'secondDiscount'", TextView.class);
        // The avatar is cast to CircleImageView, so the layout must declare that class or a
        // subclass for the cast to pass.
        target.iv_user_icon = Utils.findRequiredViewAsType(view, R.id.GroupBookingDetails_iv_user_icon, "field 'iv_user_icon'", CircleImageView.class);
        target.iv_user_Name = Utils.findRequiredViewAsType(view, R.id.GroupBookingDetails_iv_user_name, "field 'iv_user_Name'", TextView.class);
        target.iv_user_Count = Utils.findRequiredViewAsType(view, R.id.GroupBookingDetails_iv_user_count, "field 'iv_user_Count'", TextView.class);
        target.iv_user_Timewait = Utils.findRequiredViewAsType(view, R.id.GroupBookingDetails_iv_user_Timewait, "field 'iv_user_Timewait'", TextView.class);

    }

    /**
     * Clears everything the constructor set, in this order: activity fields, then listeners, then
     * base bindings.
     */
    @Override
    public void unbind() {
        // Copied to a local so this.target can be nulled first while the activity's fields are
        // still reachable through the local.
        GroupBookingDetailsActivity target = this.target;
        if (target != null) {
            // Nulling the field first marks the binding as released, so a second call falls
            // through to the exception below.
            this.target = null;
            // After this, code in the activity that touches any of these fields will get null.
            target.shopImages = null;
            target.imageIndex = null;
            target.price = null;
            target.originalPrice = null;
            target.activityType = null;
            target.sealCount = null;
            target.shopIntro = null;
            target.discountLayout = null;
            target.group_item = null;
            target.selectSku = null;
            target.specificationsLayout = null;
            target.addressView = null;
            target.destinationLayout = null;
            target.freightLayout = null;
            target.tv_info_title = null;
            target.shopWeb = null;
            target.tv_shop_infono = null;
            target.scrollView = null;
            target.transparent_back = null;
            target.transparent_share = null;
            target.transparent_collection = null;
            target.transparentTitleLayout = null;
            target.tv_shop_hint = null;
            target.shopLayout = null;
            target.serviceLayout = null;
            target.cartLayout = null;
            target.checkAll = null;
            target.attend = null;
            target.aloneBuy = null;
            target.startAlone = null;
            target.aloneBuyPrice = null;
            target.startAlonePrice = null;
            target.Discount = null;
            target.secondDiscount = null;
            target.iv_user_icon = null;
            target.iv_user_Name = null;
            target.iv_user_Count = null;
            target.iv_user_Timewait = null;
            // Detaching each listener breaks the link from the view to the activity captured by
            // the listener; the stored reference is then dropped as well.
            this.discountLayoutView.setOnClickListener(null);
            this.discountLayoutView = null;
            this.specificationsLayoutView.setOnClickListener(null);
            this.specificationsLayoutView = null;
            this.destinationLayoutView.setOnClickListener(null);
            this.destinationLayoutView = null;
            this.freightLayoutView.setOnClickListener(null);
            this.freightLayoutView = null;
            this.transparentBackView.setOnClickListener(null);
            this.transparentBackView = null;
            this.transparentShareView.setOnClickListener(null);
            this.transparentShareView = null;
            this.transparentCollectionView.setOnClickListener(null);
            this.transparentCollectionView = null;
            this.shopLayoutView.setOnClickListener(null);
            this.shopLayoutView = null;
            this.serviceLayoutView.setOnClickListener(null);
            this.serviceLayoutView = null;
            this.cartLayoutView.setOnClickListener(null);
            this.cartLayoutView = null;
            this.checkAllView.setOnClickListener(null);
            this.checkAllView = null;
            this.attendView.setOnClickListener(null);
            this.attendView = null;
            this.aloneBuyView.setOnClickListener(null);
            this.aloneBuyView = null;
            this.startAloneView.setOnClickListener(null);
            this.startAloneView = null;
            // Base cleanup runs last, after this class has released its own views and listeners.
            super.unbind();
            return;
        }
        // This is reached only when target is already null, meaning unbind has run before.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
