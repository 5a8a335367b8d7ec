/*
 * Binds the product-details activity's layout to its fields and click handling. The constructor
 * finds each required view in the source layout and assigns it to a field of the target activity.
 * Sixteen of those views also get a debouncing listener that forwards every tap to
 * target.onViewClicked(View). The same sixteen views are kept in this object's own fields, so
 * unbind can detach their listeners later. unbind can run once only: it nulls the activity's
 * fields and this object's references, removes each listener, and then calls the base binding's
 * unbind.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.shop_details;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class ShopDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Held until unbind; a null value here marks the binding as already cleared.
     */
    private ShopDetailsActivity target;

    /**
     * This field and the fifteen below hold the views that got click listeners, so unbind can
     * remove each listener after the activity's own fields are nulled.
     */
    private View discountLayoutView;
    private View specificationsLayoutView;
    private View destinationLayoutView;
    private View freightLayoutView;
    private View parameterLayoutView;
    private View transparentBackView;
    private View transparentShareView;
    private View transparentCollectionView;
    private View backView;
    private View shareView;
    private View shopLayoutView;
    private View serviceLayoutView;
    private View cartLayoutView;
    private View addCartView;
    private View nowBuyView;
    private View buttonBottomExclusiveView;

    /**
     * Must run on the UI thread, because it looks up views and sets listeners on them.
     */
    @UiThread
    public ShopDetailsActivity_ViewBinding(ShopDetailsActivity target, View source) {
        // The base binding gets the same target and source first; if it throws, no field below is
        // set.
        super(target, source);

        this.target = target;

        // Scratch variable reused for each clickable view. Each one is found, cast into the
        // activity field, stored for unbind and given its listener.
        View view;
        // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is
        // missing from the layout. A layout without any of these ids therefore fails here rather
        // than with a later null pointer.
        target.shopImages = Utils.findRequiredViewAsType(source, R.id.shopImages, "field 'shopImages'", ViewPager.class);
        target.imageIndex = Utils.findRequiredViewAsType(source,
                R.id.imageIndex, "field 'imageIndex'", TextView.class);
        target.sameShops = Utils.findRequiredViewAsType(source,
                R.id.sameShops, "field 'sameShops'", RecyclerView.class);
        target.scrollView = Utils.findRequiredViewAsType(source,
                R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        // transparentTitleLayout and unTransparentTitleLayout are two separate FrameLayouts under
        // different ids; both must be present.
        target.transparentTitleLayout = Utils.findRequiredViewAsType(source,
                R.id.transparentTitleLayout, "field 'transparentTitleLayout'", FrameLayout.class);
        target.unTransparentTitleLayout = Utils.findRequiredViewAsType(source,
                R.id.unTransparentTitleLayout, "field 'unTransparentTitleLayout'", FrameLayout.class);
        target.price = Utils.findRequiredViewAsType(source,
                R.id.price, "field 'price'", TextView.class);
        target.originalPrice = Utils.findRequiredViewAsType(source,
                R.id.originalPrice, "field 'originalPrice'", TextView.class);
        target.sealCount = Utils.findRequiredViewAsType(source,
                R.id.sealCount, "field 'sealCount'", TextView.class);
        target.shopIntro = Utils.findRequiredViewAsType(source,
                R.id.shopIntro, "field 'shopIntro'", TextView.class);
        // The description names both the field and onViewClicked, so the exception for a missing
        // id says which binding needed it.
        view = Utils.findRequiredView(source, R.id.discountLayout, "field 'discountLayout' and method 'onViewClicked'");
        // castView checks the found view against LinearLayout; a different widget type under this
        // id throws instead of being assigned.
        target.discountLayout = Utils.castView(view, R.id.discountLayout, "field 'discountLayout'", LinearLayout.class);
        // Kept apart from target.discountLayout because unbind nulls that activity field before
        // removing this listener.
        discountLayoutView = view;
        // Every clickable view shares target.onViewClicked, so that method must tell the views
        // apart by the clicked view's id. The debouncing wrapper drops rapid repeat taps before
        // forwarding.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Here target is the captured constructor parameter, not the field. The listener
                // therefore still points at the activity after unbind nulls this.target, until
                // unbind removes the listener itself.
                target.onViewClicked(v);
            }
        });
        // The same find, cast, store and listen sequence as the discount row.
        view = Utils.findRequiredView(source, R.id.specificationsLayout, "field 'specificationsLayout' and method 'onViewClicked'");
        target.specificationsLayout = Utils.castView(view, R.id.specificationsLayout, "field 'specificationsLayout'", LinearLayout.class);
        specificationsLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.destinationLayout, "field 'destinationLayout' and method 'onViewClicked'");
        target.destinationLayout = Utils.castView(view, R.id.destinationLayout, "field 'destinationLayout'", LinearLayout.class);
        destinationLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.freightLayout, "field 'freightLayout' and method 'onViewClicked'");
        target.freightLayout = Utils.castView(view, R.id.freightLayout, "field 'freightLayout'", LinearLayout.class);
        freightLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.parameterLayout, "field 'parameterLayout' and method 'onViewClicked'");
        target.parameterLayout = Utils.castView(view, R.id.parameterLayout, "field 'parameterLayout'", LinearLayout.class);
        parameterLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The four store views are bound for display only; they get no listener, so they have no
        // entry in unbind's listener cleanup.
        target.storePic = Utils.findRequiredViewAsType(source,
                R.id.storePic, "field 'storePic'", ImageView.class);
        target.storeName = Utils.findRequiredViewAsType(source,
                R.id.storeName, "field 'storeName'", TextView.class);
        target.storeIntro = Utils.findRequiredViewAsType(source,
                R.id.storeIntro, "field 'storeIntro'", TextView.class);
        target.storeLayout = Utils.findRequiredViewAsType(source,
                R.id.storeLayout, "field 'storeLayout'", LinearLayout.class);
        // The layout ids use underscores and the fields use camel case; the pairing is set by
        // these explicit ids, not by matching names.
        view = Utils.findRequiredView(source, R.id.transparent_back, "field 'transparentBack' and method 'onViewClicked'");
        target.transparentBack = Utils.castView(view, R.id.transparent_back, "field 'transparentBack'", ImageView.class);
        transparentBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.transparent_share, "field 'transparentShare' and method 'onViewClicked'");
        target.transparentShare = Utils.castView(view, R.id.transparent_share, "field 'transparentShare'", ImageView.class);
        transparentShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.transparent_collection, "field 'transparentCollection' and method 'onViewClicked'");
        target.transparentCollection = Utils.castView(view, R.id.transparent_collection, "field 'transparentCollection'", ImageView.class);
        transparentCollectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // back and share are bound separately from transparentBack and transparentShare, each with
        // its own id and listener, though all four lead to onViewClicked.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
        target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shopLayout, "field 'shopLayout' and method 'onViewClicked'");
        target.shopLayout = Utils.castView(view, R.id.shopLayout, "field 'shopLayout'", LinearLayout.class);
        shopLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.serviceLayout, "field 'serviceLayout' and method 'onViewClicked'");
        target.serviceLayout = Utils.castView(view, R.id.serviceLayout, "field 'serviceLayout'", LinearLayout.class);
        serviceLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cartLayout, "field 'cartLayout' and method 'onViewClicked'");
        target.cartLayout = Utils.castView(view, R.id.cartLayout, "field 'cartLayout'", LinearLayout.class);
        cartLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.addCart, "field 'addCart' and method 'onViewClicked'");
        // Cast to TextView, so any TextView subclass under this id passes the check.
        target.addCart = Utils.castView(view, R.id.addCart, "field 'addCart'", TextView.class);
        addCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.nowBuy, "field 'nowBuy' and method 'onViewClicked'");
        target.nowBuy = Utils.castView(view, R.id.nowBuy, "field 'nowBuy'", TextView.class);
        nowBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Apart from buttonBottomExclusive, the lookups from here on are display-only views with
        // no listener.
        target.selectSku = Utils.findRequiredViewAsType(source,
                R.id.selectSku, "field 'selectSku'", TextView.class);
        // The field addressView is bound to R.id.address; renaming either side must keep this
        // pairing.
        target.addressView = Utils.findRequiredViewAsType(source,
                R.id.address, "field 'addressView'", TextView.class);
        // The WebView is only located here; nothing else is set on it in this binding.
        target.shopWeb = Utils.findRequiredViewAsType(source,
                R.id.shopWeb, "field 'shopWeb'", WebView.class);
        target.tvShopHint = Utils.findRequiredViewAsType(source,
                R.id.tv_shop_hint, "field 'tvShopHint'", TextView.class);
        target.llCanshuHome = Utils.findRequiredViewAsType(source,
                R.id.ll_canshu_home, "field 'llCanshuHome'", LinearLayout.class);
        target.tvShopInfono = Utils.findRequiredViewAsType(source,
                R.id.tv_shop_infono, "field 'tvShopInfono'", TextView.class);
        target.vieBuyingLayoutStert = Utils.findRequiredViewAsType(source,
                R.id.vieBuying_layout_stert, "field 'vieBuyingLayoutStert'", RelativeLayout.class);
        target.tvActivityType = Utils.findRequiredViewAsType(source,
                R.id.tv_activityType, "field 'tvActivityType'", TextView.class);
        target.tvInfoTitle = Utils.findRequiredViewAsType(source,
                R.id.tv_info_title, "field 'tvInfoTitle'", TextView.class);
        target.buttonBottom = Utils.findRequiredViewAsType(source,
                R.id.button_bottom, "field 'buttonBottom'", LinearLayout.class);
        // The last clickable view; it is bound after buttonBottom but is cleared with the other
        // listeners in unbind.
        view = Utils.findRequiredView(source, R.id.button_bottom_exclusive, "field 'buttonBottomExclusive' and method 'onViewClicked'");
        target.buttonBottomExclusive = Utils.castView(view, R.id.button_bottom_exclusive, "field 'buttonBottomExclusive'", TextView.class);
        buttonBottomExclusiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // firstDiscountText and secondDiscountText map to discountText and discountText2, ids
        // whose names differ from the fields.
        target.firstDiscountText = Utils.findRequiredViewAsType(source,
                R.id.discountText, "field 'firstDiscountText'", TextView.class);
        target.secondDiscountText = Utils.findRequiredViewAsType(source,
                R.id.discountText2, "field 'secondDiscountText'", TextView.class);
        // The capitalized fields such as ConductPrice, StertPrice and EndTime keep their names as
        // declared on the activity, and each binds to a vieBuying_layout_ id.
        target.ConductPrice = Utils.findRequiredViewAsType(source,
                R.id.vieBuying_layout_conduct_price, "field 'ConductPrice'", TextView.class);
        target.ConductOriginalPrice = Utils.findRequiredViewAsType(source,
                R.id.vieBuying_layout_conduct_originalPrice, "field 'ConductOriginalPrice'", TextView.class);
        target.Conduct = Utils.findRequiredViewAsType(source,
                R.id.vieBuying_layout_conduct, "field 'Conduct'", RelativeLayout.class);
        target.StertPrice = Utils.findRequiredViewAsType(source,
                R.id.vieBuying_layout_stert_price, "field 'StertPrice'", TextView.class);
        target.StertTime = Utils.findRequiredViewAsType(source,
                R.id.vieBuying_layout_stert_time, "field 'StertTime'", TextView.class);
        target.StertRemind = Utils.findRequiredViewAsType(source,
                R.id.vieBuying_layout_stert_remind, "field 'StertRemind'", TextView.class);
        target.flShopPrice = Utils.findRequiredViewAsType(source,
                R.id.fl_shop_price, "field 'flShopPrice'", FrameLayout.class);
        target.EndTime = Utils.findRequiredViewAsType(source,
                R.id.vieBuying_layout_conduct_end_time, "field 'EndTime'", TextView.class);
        target.EndMinute = Utils.findRequiredViewAsType(source,
                R.id.vieBuying_layout_conduct_end_minute, "field 'EndMinute'", TextView.class);
        target.EndSecond = Utils.findRequiredViewAsType(source,
                R.id.vieBuying_layout_conduct_end_second, "field 'EndSecond'", TextView.class);
        target.llShopOut = Utils.findRequiredViewAsType(source,
                R.id.ll_shop_out, "field 'llShopOut'", LinearLayout.class);
        // The final lookup; when every id is present, the constructor finishes with all fifty-four
        // activity fields set.
        target.llShopDetail = Utils.findRequiredViewAsType(source,
                R.id.ll_shop_detail, "field 'llShopDetail'", LinearLayout.class);
    }

    /**
     * Releases the activity's views and listeners. A second call throws IllegalStateException
     * because this.target is already null.
     */
    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared at once while the activity's fields are
        // still reachable.
        ShopDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field this early means a repeat call fails at the null check, even if a
        // later step throws.
        this.target = null;

        // Nulls every field the constructor set, in the same order, so the activity holds no
        // references into the layout afterwards. Activity code that runs after unbind sees null.
        target.shopImages = null;
        target.imageIndex = null;
        target.sameShops = null;
        target.scrollView = null;
        target.transparentTitleLayout = null;
        target.unTransparentTitleLayout = null;
        target.price = null;
        target.originalPrice = null;
        target.sealCount = null;
        target.shopIntro = null;
        target.discountLayout = null;
        target.specificationsLayout = null;
        target.destinationLayout = null;
        target.freightLayout = null;
        target.parameterLayout = null;
        target.storePic = null;
        target.storeName = null;
        target.storeIntro = null;
        target.storeLayout = null;
        target.transparentBack = null;
        target.transparentShare = null;
        target.transparentCollection = null;
        target.back = null;
        target.share = null;
        target.shopLayout = null;
        target.serviceLayout = null;
        target.cartLayout = null;
        target.addCart = null;
        target.nowBuy = null;
        target.selectSku = null;
        target.addressView = null;
        target.shopWeb = null;
        target.tvShopHint = null;
        target.llCanshuHome = null;
        target.tvShopInfono = null;
        target.vieBuyingLayoutStert = null;
        target.tvActivityType = null;
        target.tvInfoTitle = null;
        target.buttonBottom = null;
        target.buttonBottomExclusive = null;
        target.firstDiscountText = null;
        target.secondDiscountText = null;
        target.ConductPrice = null;
        target.ConductOriginalPrice = null;
        target.Conduct = null;
        target.StertPrice = null;
        target.StertTime = null;
        target.StertRemind = null;
        target.flShopPrice = null;
        target.EndTime = null;
        target.EndMinute = null;
        target.EndSecond = null;
        target.llShopOut = null;
        target.llShopDetail = null;

        // Listeners are removed through the stored views because the activity fields for these
        // views were just nulled. Otherwise the views would keep their listeners and, through
        // them, the activity.
        discountLayoutView.setOnClickListener(null);
        discountLayoutView = null;
        specificationsLayoutView.setOnClickListener(null);
        specificationsLayoutView = null;
        destinationLayoutView.setOnClickListener(null);
        destinationLayoutView = null;
        freightLayoutView.setOnClickListener(null);
        freightLayoutView = null;
        parameterLayoutView.setOnClickListener(null);
        parameterLayoutView = null;
        transparentBackView.setOnClickListener(null);
        transparentBackView = null;
        transparentShareView.setOnClickListener(null);
        transparentShareView = null;
        transparentCollectionView.setOnClickListener(null);
        transparentCollectionView = null;
        backView.setOnClickListener(null);
        backView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        shopLayoutView.setOnClickListener(null);
        shopLayoutView = null;
        serviceLayoutView.setOnClickListener(null);
        serviceLayoutView = null;
        cartLayoutView.setOnClickListener(null);
        cartLayoutView = null;
        addCartView.setOnClickListener(null);
        addCartView = null;
        nowBuyView.setOnClickListener(null);
        nowBuyView = null;
        buttonBottomExclusiveView.setOnClickListener(null);
        buttonBottomExclusiveView = null;

        // The base cleanup runs last, after all of this class's references are released.
        super.unbind();
    }
}
