/*
 * Shows one product's detail page and drives its buy flow. Requests go through a
 * ShopDetailsPresenter, and results come back through the view callbacks. The usual chain runs
 * from initData's fetchShopDetails to showDetails. That calls fetchAddressList and fetchDiscounts,
 * which lead to showUserAddresses and showDiscount, and a freight check ends in showResult, which
 * enables or disables the purchase buttons. Bottom popups for spec, parameters, discounts and
 * address report back through onConfirm, onSelect, onAddressSelected and onAreaSelected. These
 * share dataBean, defaultAddress or areaData, skuNum, type and activityType. A self-rescheduling
 * Handler drives the flash-sale countdown until onDestroy clears it.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.shop_details;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.ImageShow.ImageShowActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.confirm_orders.ConfirmOrdersActicvity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.shopping_cart.ShoppingCartActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.storeInfo.StoreInfoActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.CenterCropImagePagerAdapter;
import com.dd2007.app.zhihuixiaoqu.adapter.ShopListAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.AddOrderItemsBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.AreaDataBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.CosOrderInfoBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.DiscountBaen;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.PreferentialListBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ShopDetailsBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ShopItem;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.VieBuyingRemindBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.ReceiveCouponResponse;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.UserAddressResponse;
import com.dd2007.app.zhihuixiaoqu.tools.GridSpacingDecoration;
import com.dd2007.app.zhihuixiaoqu.tools.GsonHolder;
import com.dd2007.app.zhihuixiaoqu.tools.Logger;
import com.dd2007.app.zhihuixiaoqu.tools.RoundBackgroundSpan;
import com.dd2007.app.zhihuixiaoqu.tools.TimeFormatUtils;
import com.dd2007.app.zhihuixiaoqu.view.popup.AddressPopup;
import com.dd2007.app.zhihuixiaoqu.view.popup.BasePopupWindow;
import com.dd2007.app.zhihuixiaoqu.view.popup.DiscountPopup;
import com.dd2007.app.zhihuixiaoqu.view.popup.ParameterPopup;
import com.dd2007.app.zhihuixiaoqu.view.popup.SpecSelectPopup;
import com.dd2007.app.zhihuixiaoqu.view.sku_view.model.SkuItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * 商品详情页主类
 */

public class ShopDetailsActivity extends BaseActivity implements ShopDetailsContract.ShopDetailsView,
        AddressPopup.OnAddressSelectListener, DiscountPopup.OnDiscountSelectListener,
        SpecSelectPopup.SpecConfirmListener
{
    /**
     * Image carousel: initView seeds it with one empty page, and showDetails swaps in the
     * product's image list.
     */
    @BindView(R.id.shopImages)
    ViewPager shopImages;

    /**
     * Shows "current/total" for the carousel; showDetails resets it to page 1 and onPageSelected
     * updates it.
     */
    @BindView(R.id.imageIndex)
    TextView imageIndex;

    @BindView(R.id.price)
    TextView price;

    /**
     * Struck-through original price. It is hidden when oriPrice parses to 0, and also while a
     * flash sale has not started.
     */
    @BindView(R.id.originalPrice)
    TextView originalPrice;

    @BindView(R.id.sealCount)
    TextView sealCount;

    @BindView(R.id.shopIntro)
    TextView shopIntro;

    @BindView(R.id.destinationLayout)
    LinearLayout destinationLayout;

    /**
     * Summary of the chosen spec values plus the item count. It is filled automatically for
     * single-SKU products, or after onConfirm.
     */
    @BindView(R.id.selectSku)
    TextView selectSku;

    /**
     * Shows the delivery target: a saved address's area name, a picked area's full name, or the
     * app-level location string.
     */
    @BindView(R.id.addressView)
    TextView addressView;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    /**
     * Title bar shown while the page is scrolled less than 300 px from the top; it alternates with
     * unTransparentTitleLayout.
     */
    @BindView(R.id.statusBar1)
    FrameLayout transparentTitleLayout;

    /**
     * Opaque title bar shown once scrollY reaches 300 px. Its empty click listener makes it
     * consume taps so they don't fall through to the content below.
     */
    @BindView(R.id.statusBar2)
    FrameLayout unTransparentTitleLayout;

    @BindView(R.id.transparent_back)
    ImageView transparentBack;

    @BindView(R.id.share)
    ImageView share;

    @BindView(R.id.transparent_share)
    ImageView transparentShare;

    @BindView(R.id.transparent_collection)
    ImageView transparentCollection;

    @BindView(R.id.back)
    ImageView back;

    /**
     * Three-column grid that initView fills with three empty ShopItem placeholders; nothing in
     * this class loads real entries into it.
     */
    @BindView(R.id.sameShops)
    RecyclerView sameShops;

    /**
     * Renders the product's HTML introduction; tvShopInfono replaces it when that introduction is
     * empty.
     */
    @BindView(R.id.shopWeb)
    WebView shopWeb;

    @BindView(R.id.tvShopInfono)
    TextView tvShopInfono;

    @BindView(R.id.shopLayout)
    LinearLayout shopLayout;

    @BindView(R.id.cartLayout)
    LinearLayout cartLayout;

    @BindView(R.id.addCart)
    TextView addCart;

    @BindView(R.id.nowBuy)
    TextView nowBuy;

    @BindView(R.id.specificationsLayout)
    LinearLayout specificationsLayout;

    @BindView(R.id.parameterLayout)
    LinearLayout parameterLayout;

    @BindView(R.id.serviceLayout)
    LinearLayout serviceLayout;

    @BindView(R.id.tvActivityType)
    TextView tvActivityType;

    @BindView(R.id.storePic)
    ImageView storePic;

    @BindView(R.id.storeName)
    TextView storeName;

    @BindView(R.id.storeIntro)
    TextView storeIntro;

    @BindView(R.id.storeLayout)
    LinearLayout storeLayout;

    @BindView(R.id.discountLayout)
    LinearLayout discountLayout;

    @BindView(R.id.Discount)
    TextView firstDiscountText;

    @BindView(R.id.Discount2)
    TextView secondDiscountText;

    @BindView(R.id.freightLayout)
    LinearLayout freightLayout;

    /**
     * Main detail content; llShopOut replaces it when showGoodsNotFound runs.
     */
    @BindView(R.id.llShopDetail)
    LinearLayout llShopDetail;

    @BindView(R.id.llShopOut)
    LinearLayout llShopOut;

    /**
     * Shows the freight-check failure message from showResult; showResult and runSpecAction hide
     * it again.
     */
    @BindView(R.id.tvShopHint)
    TextView tvShopHint;

    /**
     * Banner for a flash sale that has not started: sale price, start time and the remind toggle.
     */
    @BindView(R.id.vieBuyingLayoutStert)
    RelativeLayout vieBuyingLayoutStert;

    @BindView(R.id.StertPrice)
    TextView StertPrice;

    @BindView(R.id.StertRemind)
    TextView StertRemind;

    @BindView(R.id.StertTime)
    TextView StertTime;

    /**
     * Single bottom button used for the new-user exclusive type (activityType 2) instead of the
     * normal add-to-cart / buy-now bar.
     */
    @BindView(R.id.button_bottom_exclusive)
    TextView buttonBottomExclusive;

    @BindView(R.id.buttonBottom)
    LinearLayout buttonBottom;

    /**
     * Banner for a running flash sale, with the sale price, the original price and the countdown
     * fields below.
     */
    @BindView(R.id.Conduct)
    RelativeLayout Conduct;

    @BindView(R.id.ConductPrice)
    TextView ConductPrice;

    @BindView(R.id.ConductOriginalPrice)
    TextView ConductOriginalPrice;

    @BindView(R.id.tvInfoTitle)
    TextView tvInfoTitle;

    /**
     * Countdown hour, minute and second fields. showDetails and timeHandler fill them from the
     * three ":"-separated parts of formatElapsedSince(endDate).
     */
    @BindView(R.id.EndTime)
    TextView EndTime;

    @BindView(R.id.EndMinute)
    TextView EndMinute;

    @BindView(R.id.EndSecond)
    TextView EndSecond;

    @BindView(R.id.flShopPrice)
    FrameLayout flShopPrice;

    /**
     * Parameter row container: hidden when the product source is empty or "02", shown otherwise.
     */
    @BindView(R.id.llCanshuHome)
    LinearLayout llCanshuHome;

    /**
     * The user's saved addresses as delivered to showUserAddresses; null until then, and passed
     * as-is to AddressPopup.
     */
    private List<UserAddressResponse.DataBean> addressList;

    /**
     * Preferred delivery target for area ids and freight. Picking an area in the popup sets it to
     * null, and picking an address clears areaData, so at most one of the two is set after a popup
     * choice.
     */
    private UserAddressResponse.DataBean defaultAddress;

    /**
     * Loaded product, null until showDetails runs. It also holds the current SKU selection through
     * setSelectSku, so the click handlers return early while it is null.
     */
    private ShopDetailsBean.DataBean dataBean;

    private CenterCropImagePagerAdapter imagesAdapter;

    /**
     * Image list from the latest details; onPageSelected uses its size as the denominator.
     */
    private List<ShopDetailsBean.DataBean.PathsBean> paths;

    /**
     * Latest discount response; the discount popup opens only when its data list is non-empty.
     */
    private DiscountBaen discountBean;

    private String itemId;

    /**
     * Quantity from the last confirmed spec selection, starting at 1. It is handed to every
     * SpecSelectPopup so the popup reopens with that count.
     */
    private int skuNum = 1;

    /**
     * Activity code forwarded to fetchShopDetails, fetchFreight and some SpecSelectPopup
     * constructors. It is the raw "type" extra only when that extra parses to 2, and the empty
     * string otherwise.
     */
    private String type;

    /**
     * Activity kind, per the log text in showDetails: 0 none, 1 coupon, 2 new-user exclusive, 3
     * flash sale, 4 group buy, 5 custom. The intent extra sets it first, and showDetails then
     * overwrites it with the server value.
     */
    private int activityType;

    /**
     * Area picked in AddressPopup when no saved address is used. The area-id chains consult it
     * after defaultAddress.
     */
    private AreaDataBean areaData;

    /**
     * Raw flash-sale start and end strings from the details. showDetails reformats startDate for
     * display, and the countdown reads endDate.
     */
    private String startDate;

    private String endDate;

    /**
     * Countdown ticker. Message 10011 refreshes the three countdown fields and then posts itself
     * again one second later, so the loop runs until onDestroy removes all messages.
     */
    @SuppressLint("HandlerLeak")
    Handler timeHandler = new Handler(){


        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 10011) {

                // The result must contain at least two ":" separators, or the index lookups below
                // throw. For "01:02:03" the parts come out as hour "01", minute "02" and second
                // "03".
                String timeStr = TimeFormatUtils.formatElapsedSince(endDate);
                String hour = timeStr.split(":")[0];
                String min = timeStr.split(":")[1];
                String second = timeStr.split(":")[2];

                EndTime.setText(hour);
                EndMinute.setText(min);
                EndSecond.setText(second);

                // Reposting here is what keeps the countdown ticking; only the removal in
                // onDestroy stops it.
                timeHandler.sendEmptyMessageDelayed(10011, 1000);
            }

        }
    };

    @Override
    protected BasePresenter createPresenter() {
        // Delegates to buildPresenter, so a subclass can supply a different presenter by
        // overriding that method.
        return buildPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // itemId is read before the layout is set because initData later uses it for the first
        // fetch.
        itemId = getIntent().getStringExtra("itemId");
        setCancelOnDestroy(false);
        setContentLayout(R.layout.activity_shop_details);
    }

    protected ShopDetailsPresenter buildPresenter() {
        return new ShopDetailsPresenter(simpleName);
    }


    @Override
    protected void initView() {

        adjustStatusBar(this);

        // The page draws its own two title bars, so the shared header is hidden; showGoodsNotFound
        // shows it again.
        headerLayout.setVisibility(View.GONE);

        // Seeds the adapter with one empty image entry so the pager has a page before the details
        // arrive.
        List<ShopDetailsBean.DataBean.PathsBean> list = new ArrayList<>();
        ShopDetailsBean.DataBean.PathsBean pathsBean = new ShopDetailsBean.DataBean.PathsBean();
        list.add(pathsBean);
        imagesAdapter = new CenterCropImagePagerAdapter(this, list);
        shopImages.setAdapter(imagesAdapter);

        shopImages.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onPageSelected(int position) {
                // Shows a 1-based position over the loaded image count; for example position 0
                // with 4 images gives "1/4".
                imageIndex.setText((position + 1) + "/" + paths.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }
        });

        imagesAdapter.setOnImageClickListener(new CenterCropImagePagerAdapter.OnImageClickListener() {
            @Override
            public void onImageClick(List<ShopDetailsBean.DataBean.PathsBean> list, int position) {

                // The image viewer receives the whole list, the tapped position and an
                // "image_list" marker.
                Bundle bundle = new Bundle();
                bundle.putSerializable("images", (Serializable) list);
                bundle.putInt("position", position);
                bundle.putString("image_list", "image");
                openActivityWithBundle(ImageShowActivity.class, bundle);
            }
        });

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY,
                                       int oldScrollX, int oldScrollY) {

                // 300 px is the switch point: above it the transparent bar is visible, and from it
                // down the opaque bar takes over.
                if (scrollY < 300) {

                    transparentTitleLayout.setVisibility(View.VISIBLE);

                    unTransparentTitleLayout.setVisibility(View.GONE);

                } else {
                    transparentTitleLayout.setVisibility(View.GONE);

                    unTransparentTitleLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        sameShops.setLayoutManager(new GridLayoutManager(this, 3));
        // The spacing decoration is built for the same three columns as the layout manager.
        GridSpacingDecoration grid = new GridSpacingDecoration(20, 30, 3);
        sameShops.addItemDecoration(grid);

        ShopListAdapter adapter = new ShopListAdapter(this);
        sameShops.setAdapter(adapter);

        // Three empty items act as placeholders for the grid.
        List<ShopItem> placeholders = new ArrayList<>();
        placeholders.add(new ShopItem());
        placeholders.add(new ShopItem());
        placeholders.add(new ShopItem());
        adapter.setNewData(placeholders);

        unTransparentTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // WebView settings are applied once here, before showDetails loads any HTML into it.
        setupWebView();
    }

    @Override
    public void onBackPressed() {
        // Closes the page directly instead of running the superclass back handling.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Clearing every pending message stops the countdown; otherwise the handler would keep
        // posting and writing to views after the activity is gone.
        timeHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    @Override
    protected void initData() {

        // Both branches fetch the same item and differ only in the activity code sent. For
        // example, extra "2" sends "2", extra "3" sends "", and no extra sends "".
        if (getIntent().hasExtra("type")) {
            String typeExtra = getIntent().getStringExtra("type");
            // A non-numeric "type" extra makes parseInt throw NumberFormatException.
            activityType = Integer.parseInt(typeExtra);
            if (activityType != 2) {
                type = "";
                ((ShopDetailsPresenter) presenter).fetchShopDetails(itemId, type);
            } else {
                type = typeExtra;
                ((ShopDetailsPresenter) presenter).fetchShopDetails(itemId, type);
            }

        } else {
            ((ShopDetailsPresenter) presenter).fetchShopDetails(itemId, "");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {

        super.onNewIntent(intent);
        // For a reused instance this repeats initData's decision for the new item. Other state,
        // such as addresses, discounts and skuNum, carries over from the previous product.
        itemId = intent.getStringExtra("itemId");
        if (intent.hasExtra("type")) {
            String typeExtra = intent.getStringExtra("type");
            activityType = Integer.parseInt(typeExtra);
            if (activityType != 2) {
                type = "";
                ((ShopDetailsPresenter) presenter).fetchShopDetails(itemId, type);
            } else {
                type = typeExtra;
                ((ShopDetailsPresenter) presenter).fetchShopDetails(itemId, type);
            }
        } else {
            ((ShopDetailsPresenter) presenter).fetchShopDetails(itemId, "");
        }
    }
    /**
     * Configures the intro WebView: JavaScript on, pinch zoom without on-screen controls, and wide
     * viewport plus overview mode so the HTML fits the screen width in a single column.
     */
    public void setupWebView() {

        WebSettings webSettings = shopWeb.getSettings();

        webSettings.setJavaScriptEnabled(true); // 支持js

        webSettings.setSupportZoom(true);  // 支持缩放

        webSettings.setBuiltInZoomControls(false); // 不显示缩放按钮

        webSettings.setUseWideViewPort(true);  // 将图片调整到适合WebView的大小

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);  // 支持内容重新布局

        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小


    }

    @OnClick({R.id.transparent_back, R.id.shopLayout, R.id.cartLayout, R.id.addCart, R.id.nowBuy,
            R.id.back, R.id.serviceLayout, R.id.parameterLayout, R.id.specificationsLayout,
            R.id.discountLayout, R.id.destinationLayout, R.id.button_bottom_exclusive})
    public void onViewClicked(View view) {
        // Stays null for the actions that only navigate or toast; only the cases that build a
        // popup reach the show step at the end.
        BasePopupWindow pop = null;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.transparent_back:
                finish();
                break;

            case R.id.cartLayout:

                openActivity(ShoppingCartActivity.class);
                break;

            case R.id.shopLayout:

                // Store navigation needs the shop id from the loaded details.
                if (dataBean == null) {
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putString("shopId", dataBean.getShopId());
                openActivityWithBundle(StoreInfoActivity.class ,bundle);

                break;

            case R.id.specificationsLayout:

                if (dataBean == null) {
                    return;
                }

                // A product without a spec list cannot be configured, so a not-for-sale toast is
                // shown and no popup opens.
                if (dataBean.getSpecList() == null || dataBean.getSpecList().isEmpty()) {
                    showErrorToast("商品不可售");
                    return;
                }

                // Area id priority: saved address, then picked area, then the app-level address
                // string with every "-" removed (for example "a-b-c" becomes "abc"). The same
                // chain is repeated for add-to-cart, buy-now and the exclusive button.
                String areaId1;
                if (null != defaultAddress) {
                    areaId1 = defaultAddress.getAreaId();
                } else if (areaData != null) {
                    areaId1 = areaData.getId();
                } else {
                    areaId1 = BaseApplication.getInstance().getAddrStr().replaceAll("-","");
                }

                // Chooses the popup mode: activityType 0 or 3 gets mode 0; a non-empty type or
                // activityType 2 gets mode 4 with an extra "2"; every other case gets mode 4
                // without it.
                if (activityType == 0 || activityType == 3) {

                    pop = new SpecSelectPopup(this, dataBean, skuNum, 0, areaId1);

                } else if (!TextUtils.isEmpty(type) || activityType == 2){

                    pop = new SpecSelectPopup(this, dataBean, skuNum, 4, areaId1, "2");
                } else {

                    pop = new SpecSelectPopup(this, dataBean, skuNum, 4, areaId1);
                }

                ((SpecSelectPopup) pop).setListener(this);

                break;

            case R.id.parameterLayout:

                if (dataBean == null) {
                    return;
                }

                pop = new ParameterPopup(this, dataBean.getParam());

                break;

            case R.id.serviceLayout:
                showErrorToast("该功能暂未开放");
                break;

            case R.id.addCart:
                if (dataBean == null) {
                    return;
                }
                if (dataBean.getSpecList() == null || dataBean.getSpecList().isEmpty()) {
                    showErrorToast("商品不可售");
                    return;
                }
                String areaId;
                if (null != defaultAddress) {
                    areaId = defaultAddress.getAreaId();
                } else if (areaData != null) {
                    areaId = areaData.getId();
                } else {
                    areaId = BaseApplication.getInstance().getAddrStr().replaceAll("-","");
                }

                // Mode 1 is used for add-to-cart. runSpecAction treats action 1 as add-to-cart and
                // action 2 as the order-confirmation path.
                pop = new SpecSelectPopup(this, dataBean, skuNum, 1, areaId);

                ((SpecSelectPopup) pop).setListener(this);

                break;

            case R.id.nowBuy:

                if (dataBean == null) {
                    return;
                }

                if (dataBean.getSpecList() == null || dataBean.getSpecList().isEmpty()) {
                    showErrorToast("商品不可售");
                    return;
                }

                String areaId2;
                if (null != defaultAddress) {
                    areaId2 = defaultAddress.getAreaId();
                } else if (areaData != null) {
                    areaId2 = areaData.getId();
                } else {
                    areaId2 = BaseApplication.getInstance().getAddrStr().replaceAll("-","");
                }

                // Mode 2 is used for buy-now, the same mode the exclusive button uses.
                pop = new SpecSelectPopup(this, dataBean, skuNum, 2, areaId2);

                ((SpecSelectPopup) pop).setListener(this);

                break;

            case R.id.discountLayout:

                // Opens nothing until a discount response with at least one entry has arrived.
                if (discountBean == null || discountBean.getData().size() == 0) {
                    return;
                }

                pop = new DiscountPopup(this, discountBean.getData(), true);
                ((DiscountPopup) pop).setListener(this);

                break;

            case R.id.destinationLayout:

                // The popup starts from the picked area when one exists, and otherwise from the
                // saved address, which may itself be null.
                if (areaData != null) {

                    pop = new AddressPopup(this, addressList, areaData);
                } else {

                    pop = new AddressPopup(this, addressList, defaultAddress);
                }

                ((AddressPopup) pop).setListener(this);

                break;

            case R.id.button_bottom_exclusive:

                if (dataBean == null) {
                    return;
                }

                if (dataBean.getSpecList() == null || dataBean.getSpecList().isEmpty()) {
                    showErrorToast("商品不可售");
                    return;
                }

                String areaId3;
                if (null != defaultAddress) {
                    areaId3 = defaultAddress.getAreaId();
                } else if (areaData != null) {
                    areaId3 = areaData.getId();
                } else {
                    areaId3 = BaseApplication.getInstance().getAddrStr().replaceAll("-","");
                }

                // The exclusive button passes the stored activity code as the popup's sixth
                // argument.
                pop = new SpecSelectPopup(this, dataBean, skuNum, 2, areaId3, type);

                ((SpecSelectPopup) pop).setListener(this);

                break;

        }

        // Every popup is anchored to the bottom of the decor view, with clipping off, and is
        // lifted by the navigation bar height so it sits above the on-screen keys.
        if (pop != null) {
            pop.setClippingEnabled(false);
            pop.showAtLocation(getWindow().getDecorView(),
                    Gravity.BOTTOM,0, getNavigationBarHeight(this));
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showDetails(ShopDetailsBean.DataBean data) {

        // Stored before the null check, so a failed load leaves dataBean null and the click guards
        // keep blocking actions.
        this.dataBean = data;

        // The detail view is restored even when the data then fails the check below, which undoes
        // an earlier showGoodsNotFound.
        llShopDetail.setVisibility(View.VISIBLE);
        llShopOut.setVisibility(View.GONE);

        if (data == null || TextUtils.isEmpty(data.getItemName())) {
            ToastUtils.showShort("获取详情失败！");
            return;
        }
        String activityTypeName = data.getActivityTypeName();

        android.util.Log.d("AAAAA", activityType + "：类型判断是限时抢购还是新人专享，0未参加活动1:优惠券活动;2:新人专享;3:限时抢购;4:拼团;5:自定义活动;" + activityTypeName);

        // From here on the server's activity kind replaces whatever the intent extra supplied.
        activityType = data.getActivityType();

        // Flash sale (3): uses the normal bottom bar and shows the activity name as a tag when it
        // is non-empty.
        if(activityType == 3) {
            //限时抢购的判断
            buttonBottomExclusive.setVisibility(View.GONE);
            buttonBottom.setVisibility(View.VISIBLE);

            if (!activityTypeName.isEmpty()) {
                tvActivityType.setVisibility(View.VISIBLE);
                tvActivityType.setText(activityTypeName);
            } else {
                tvActivityType.setVisibility(View.GONE);
            }

            //是否开始抢购 0 未开始，1开始
            int isStart = data.getIsStart();
            // isStart 0 shows the pre-start banner and 1 shows the running banner with the
            // countdown; any other value leaves both banners as they were.
            if (isStart == 0) {

                originalPrice.setVisibility(View.GONE);
                flShopPrice.setVisibility(View.VISIBLE);
                vieBuyingLayoutStert.setVisibility(View.VISIBLE);
                Conduct.setVisibility(View.GONE);

                StertPrice.setText("抢购价￥" + data.getActivityPrice());
                sealCount.setText("月销" + data.getMonthSales());
                price.setText("￥" + data.getPrice());
                originalPrice.setText("￥" + data.getOriPrice());
                originalPrice.setPaintFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);

                // Reformats startDate into a short start label. For "Y-MM-DD hh:mm:ss" the splits
                // give date [Y, MM, "DD hh:mm:ss"], time ["DD hh", "mm", "ss"] and day ["DD",
                // "hh"], which produces "MM月DD日 hh:mm". Any other shape risks an index exception.
                startDate = data.getStartDate();
                String[] date =  startDate.split("-");
                String[] time = date[2].split(":");
                String[] day = time[0].split(" ");
                String startTime = date[1] + "月" + day[0] + "日 " + day[1] + ":" + time[1];
                StertTime.setText(startTime + "开抢");

                // Label follows the current remind flag: 0 offers to set a reminder, 1 offers to
                // cancel it, and other values leave the text unchanged.
                int isRemind = data.getIsRemind();
                if (isRemind == 0) {
                    StertRemind.setText("提醒我");
                }else if (isRemind == 1){
                    StertRemind.setText("取消提醒");
                }

                // Sends the flag this data object held when the listener was attached.
                // showVieBuyingRemind refetches the details on success, and that refetch attaches
                // a fresh listener.
                StertRemind.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int isReminds = data.getIsRemind();
                        String spuId = data.getSpuId();
                        ((ShopDetailsPresenter) presenter).setBuyingRemind(spuId, isReminds+"");
                    }
                });

            } else if (isStart == 1) {
                flShopPrice.setVisibility(View.GONE);
                Conduct.setVisibility(View.VISIBLE);
                vieBuyingLayoutStert.setVisibility(View.GONE);

                ConductPrice.setText("￥"+ data.getActivityPrice());

                // oriPrice must parse as a number; a value of 0 hides the struck-through original
                // price.
                if (Double.valueOf(data.getOriPrice()) == 0) {
                    ConductOriginalPrice.setVisibility(View.GONE);
                } else {
                    ConductOriginalPrice.setVisibility(View.VISIBLE);
                    ConductOriginalPrice.setText("￥" + data.getOriPrice());
                    ConductOriginalPrice.setPaintFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                }

                // The first countdown values are drawn immediately, and then timeHandler refreshes
                // them every second.
                endDate = data.getEndDate();

                String timeStr = TimeFormatUtils.formatElapsedSince(endDate);
                String hour = timeStr.split(":")[0];
                String min = timeStr.split(":")[1];
                String second = timeStr.split(":")[2];

                EndTime.setText(hour);
                EndMinute.setText(min);
                EndSecond.setText(second);

                timeHandler.sendEmptyMessageDelayed(10011, 1000);
            }
        } else if (activityType == 2){

            // New-user exclusive (2) swaps in the single exclusive button and shows a fixed tag.
            flShopPrice.setVisibility(View.VISIBLE);
            buttonBottom.setVisibility(View.GONE);
            buttonBottomExclusive.setVisibility(View.VISIBLE);
            tvActivityType.setVisibility(View.VISIBLE);
            tvActivityType.setText("新人专享");

        } else {
            // Every other activity kind uses the normal bottom bar, and the tag shows the server's
            // name when that name is non-empty.
            buttonBottomExclusive.setVisibility(View.GONE);
            buttonBottom.setVisibility(View.VISIBLE);
            if (!activityTypeName.isEmpty()) {
                tvActivityType.setVisibility(View.VISIBLE);
                tvActivityType.setText(activityTypeName);
            } else {
                tvActivityType.setVisibility(View.GONE);
            }
        }



        // This part runs for every activity kind and sets the shared price, original price and
        // monthly-sales fields.
        price.setText("¥" + data.getPrice());

        if (Double.valueOf(data.getOriPrice()) == 0) {
            originalPrice.setVisibility(View.GONE);
        } else {
            originalPrice.setVisibility(View.VISIBLE);
            originalPrice.setText("￥" + data.getOriPrice());
            originalPrice.setPaintFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        // The original-price block above may have made it visible, so a flash sale that has not
        // started hides it again.
        int isStaartt = data.getIsStart();
        if (activityType == 3 && isStaartt == 0) {
            originalPrice.setVisibility(View.GONE);
        }

        sealCount.setText("月销" + data.getMonthSales());

        String source = data.getSource();
        // Source "02" or an empty source hides the parameter row; any other source shows it.
        if (TextUtils.isEmpty(source) || source.equals("02")) {
            llCanshuHome.setVisibility(View.GONE);
        } else {
            llCanshuHome.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(source) && !TextUtils.isEmpty(source)) {

            // Source "02" shows the plain name. Other sources get a fixed label prefix that is
            // non-empty only for "01".
            if (source.equals("02")) {
                shopIntro.setText(data.getItemName());
            } else {
                String zy = "";
                if (source.equals("01")) {
                    zy = "京东自营";
                }
                // Both spans cover only the prefix, [0, zy.length()): a two-color rounded
                // background (theme red and white) and a 30 px text size. An empty prefix gives a
                // zero-length range, so the name shows unstyled.
                SpannableString spannableString = new SpannableString(zy + data.getItemName());
                //双色圆角背景Span
                RoundBackgroundSpan span = new RoundBackgroundSpan(BaseApplication.getContext().getResources().getColor(R.color.themeRed),BaseApplication.getContext().getResources().getColor(R.color.white));
                //设置Span
                spannableString.setSpan(span, 0, zy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                //设置文字大小
                spannableString.setSpan(new AbsoluteSizeSpan(30), 0, zy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                shopIntro.setText(spannableString);
            }

        }



        // The new image list replaces the placeholder, and the counter restarts at "1/n".
        paths = data.getPaths();
        imagesAdapter.setData(paths);
        imageIndex.setText("1/" + paths.size());

        String nappintroduction = data.getNappintroduction();
        if (TextUtils.isEmpty(nappintroduction)) {
            tvShopInfono.setVisibility(View.VISIBLE);
            shopWeb.setVisibility(View.GONE);
        } else {
            tvShopInfono.setVisibility(View.GONE);
            shopWeb.setVisibility(View.VISIBLE);
            // Loads the intro HTML with no base URL, as text/html in UTF-8.
            shopWeb.loadDataWithBaseURL(null, nappintroduction, "text/html", "utf-8",null);
        }

        if (data.getSpecList() == null || data.getSpecList().isEmpty()) {

        } else {
            // A product with exactly one SKU is preselected with a quantity of 1; for example,
            // specs ["Red", "L"] display as "Red,L,1件". With several SKUs the user must choose in
            // the popup.
            if (data.getSpecSku().size() == 1) {
                ShopDetailsBean.DataBean.SpecSkuBean skuBean = data.getSpecSku().get(0);
                List<String> sepc = skuBean.getSpec();

                selectSku.setText("");
                for (String str : sepc) {
                    selectSku.append(str);
                    selectSku.append(",");
                }
                selectSku.append("1件");
                skuBean.setItemNum(1);
                data.setSelectSku(skuBean);
            } else {
                selectSku.setText("请选择规格");
            }
        }

        ((ShopDetailsPresenter) presenter).fetchAddressList();
        ((ShopDetailsPresenter) presenter).fetchDiscounts(data.getShopId(), data.getSpuId());
    }

    /**
     * 商品不存在时的显示
     */
    @Override
    public void showGoodsNotFound() {

        // Brings back the shared header with a title and back icon, because the custom title bars
        // belong to the hidden detail layout.
        headerLayout.setVisibility(View.VISIBLE);
        setTitleText("商品详情");
        setLeftIcon(R.mipmap.ic_back_black);

        llShopDetail.setVisibility(View.GONE);
        llShopOut.setVisibility(View.VISIBLE);
    }

    @Override
    public void showUserAddresses(List<UserAddressResponse.DataBean> data) {

        // Picks the first address flagged 1 as the default, and falls back to the list's first
        // entry when none is flagged.
        boolean getDefault = false;
        if (data != null && data.size() > 0) {
            ListIterator<UserAddressResponse.DataBean> iter = data.listIterator();
            while (iter.hasNext()) {
                UserAddressResponse.DataBean item = iter.next();
                if (1 == item.getDefaultAddress()) {
                    getDefault = true;
                    defaultAddress = item;
                    break;
                }
            }

            if (!getDefault) {
                defaultAddress = data.get(0);
            }

            addressList = data;
            if (null != defaultAddress) {
                addressView.setText(defaultAddress.getAreaName());
            }

        } else {
            // With no saved addresses, the app-level location string is shown instead.
            addressView.setText(BaseApplication.getInstance().getAddrStr());
        }

        // With no SKU selected there is nothing to price, so the buttons are enabled without a
        // freight check.
        if (dataBean.getSelectSku() == null ) {
            addCart.setEnabled(true);
            nowBuy.setEnabled(true);
            tvShopHint.setVisibility(View.GONE);
        } else {
            // Builds a one-item freight request from the selected SKU, using only the first
            // comma-separated distribution type; for example "1,2" sends "1".
            AddOrderItemsBean addOrderItemsBean = new AddOrderItemsBean();
            addOrderItemsBean.setItemNum(dataBean.getSelectSku().getItemNum() + "");
            addOrderItemsBean.setItemId(dataBean.getSelectSku().getSkuInfo());
            addOrderItemsBean.setDistributionType(dataBean.getDistributionType().split(",")[0]);
            List<AddOrderItemsBean> addOrderItemsBeans = new ArrayList<>();
            addOrderItemsBeans.add(addOrderItemsBean);

            if (data != null && data.size() > 0) {
                if (null != defaultAddress) {

                    if (dataBean.getSelectSku() != null) {
                        ((ShopDetailsPresenter) presenter).fetchFreight(defaultAddress.getAreaId(), GsonHolder.getGson().toJson(addOrderItemsBeans), type);
                    }

                }
            } else {
                // The location fallback is skipped while the app-level string holds its
                // location-failure text, so no freight request goes out in that case.
                if (!TextUtils.equals("无法获取定位",BaseApplication.getInstance().getAddrStr())){
                    ((ShopDetailsPresenter) presenter).fetchFreight(BaseApplication.getInstance().getAddrStr().replaceAll("-",""), GsonHolder.getGson().toJson(addOrderItemsBeans), type);
                }

            }

        }
    }

    /**
     * 运费信息回调
     */
    @Override
    public void showResult(JsonUtils bean) {

        // A failed freight check shows its message both as the inline hint and as a toast.
        if (!bean.isState()) {
            tvShopHint.setText(bean.getMsg());
            tvShopHint.setVisibility(View.VISIBLE);
            showErrorToast(bean.getMsg());
        } else {
            tvShopHint.setVisibility(View.GONE);
        }

        // All three purchase buttons follow the freight result: enabled only when the state is
        // true.
        addCart.setEnabled(bean.isState());
        nowBuy.setEnabled(bean.isState());
        buttonBottomExclusive.setEnabled(bean.isState());
    }

    /**
     * Carries out a confirmed spec action and needs dataBean with a selected SKU. Action 0 does
     * nothing, 1 adds the SKU to the cart, and 2 builds a one-shop, one-item order and opens order
     * confirmation; other values do nothing.
     */
    public void runSpecAction(int action) {
        tvShopHint.setVisibility(View.GONE);

        switch (action) {
            case 0:

                break;
            case 1:
                // The cart request carries only the count and SKU id, with no distribution type,
                // unlike the freight request.
                AddOrderItemsBean addOrderItemsBean = new AddOrderItemsBean();
                addOrderItemsBean.setItemNum(dataBean.getSelectSku().getItemNum() + "");
                addOrderItemsBean.setItemId(dataBean.getSelectSku().getSkuInfo());
                ((ShopDetailsPresenter) presenter).addToCart(addOrderItemsBean);

                break;
            case 2:

                List<CosOrderInfoBean> list = new ArrayList<>();
                CosOrderInfoBean cosOrderInfoBean = new CosOrderInfoBean();

                cosOrderInfoBean.setShopName(dataBean.getShopName());
                cosOrderInfoBean.setShopId(dataBean.getShopId());
                cosOrderInfoBean.setSource(dataBean.getSource());
                cosOrderInfoBean.setDistributionType(dataBean.getDistributionType());

                List<CosOrderInfoBean.ItemsBean> itemsBeans = new ArrayList<>();
                CosOrderInfoBean.ItemsBean itemsBean = new CosOrderInfoBean.ItemsBean();
                ShopDetailsBean.DataBean.SpecSkuBean sku = dataBean.getSelectSku();

                itemsBean.setItemId(sku.getSkuInfo());
                itemsBean.setItemPrice(sku.getPrice());
                itemsBean.setItemPath(sku.getImagePath());
                itemsBean.setItemNum(sku.getItemNum());
                itemsBean.setActivityType(dataBean.getActivityType() + "");

                cosOrderInfoBean.setActivityType(dataBean.getActivityType() + "");

                itemsBean.setDistributionType(dataBean.getDistributionType());
                cosOrderInfoBean.setDistributionType(dataBean.getDistributionType());
                itemsBean.setSource(dataBean.getSource());

                // Joins the SKU attributes as "key:value," and then drops the trailing comma; for
                // example color:Red and size:L give "color:Red,size:L", and no attributes give "".
                StringBuilder spec = new StringBuilder();
                for (SkuItem item : sku.getAttributes()) {
                    spec.append(item.getKey() + ":" +item.getValue() + ",");
                }
                if (TextUtils.isEmpty(spec)) {
                    itemsBean.setItemType(spec.toString());
                } else {
                    itemsBean.setItemType(spec.toString().substring(0, spec.length() - 1));
                }

                itemsBean.setItemInfo(dataBean.getItemName());

                itemsBeans.add(itemsBean);
                cosOrderInfoBean.setItems(itemsBeans);

                list.add(cosOrderInfoBean);

                Bundle bundle = new Bundle();
                // The confirmation page receives an address only when one is known; otherwise the
                // key is left out.
                if (null != defaultAddress) {
                    bundle.putSerializable("defaultAddresses", defaultAddress);
                }
                bundle.putSerializable("shopList", (Serializable) list);
                openActivityWithBundle(ConfirmOrdersActicvity.class, bundle);

                break;
        }
    }

    @Override
    public void showDiscount(DiscountBaen data) {
        // Stored even when empty, so the discount click guard sees the latest response.
        this.discountBean = data;

        if (data.getData() == null || data.getData().isEmpty()) {
            discountLayout.setVisibility(View.GONE);
        } else {
            discountLayout.setVisibility(View.VISIBLE);

            // Only the first two offers are previewed on the page; the popup lists all of them.
            firstDiscountText.setVisibility(View.VISIBLE);
            firstDiscountText.setText(data.getData().get(0).getPreferentialContent());

            if (data.getData().size() >= 2) {
                secondDiscountText.setVisibility(View.VISIBLE);
                secondDiscountText.setText(data.getData().get(1).getPreferentialContent());
            } else {
                secondDiscountText.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showCouponReceived(ReceiveCouponResponse data) {
        // Shows the remark from the coupon-claim response returned after onSelect.
        showToast(data.getData().getRemark());
    }

    @Override
    public void showVieBuyingRemind(VieBuyingRemindBean data) {
        hideLoading();
        // On success the details are reloaded, with an empty activity code, so the remind label
        // and listener reflect the new flag; on failure the server message is shown in a long
        // toast.
        if (data.isState()){
            ((ShopDetailsPresenter) presenter).fetchShopDetails(itemId, "");
        } else {
            android.widget.Toast.makeText(this, data.getMsg(), android.widget.Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onConfirm(ShopDetailsBean.DataBean.SpecSkuBean skuBean, int num, int action) {
        // Records the chosen SKU and quantity on the shared product, so later freight and order
        // requests use them. For example, specs ["Red", "L"] with num 2 display as "Red，L，2件".
        skuBean.setItemNum(num);

        dataBean.setSelectSku(skuBean);

        List<String> spec = skuBean.getSpec();
        StringBuilder specText = new StringBuilder();
        for (String str : spec) {
            specText.append(str);
            specText.append("，");
        }

        // Remembered so the next popup opens with the same quantity.
        skuNum = num;

        selectSku.setText(specText + (num + "件"));


        if (dataBean.getSelectSku() == null) {

        } else {
            // Action -1 only re-checks freight for the new selection. Every other action is passed
            // to runSpecAction.
            if (action == -1) {
                AddOrderItemsBean addOrderItemsBean = new AddOrderItemsBean();
                addOrderItemsBean.setItemNum(dataBean.getSelectSku().getItemNum() + "");
                addOrderItemsBean.setItemId(dataBean.getSelectSku().getSkuInfo());
                addOrderItemsBean.setDistributionType(dataBean.getDistributionType().split(",")[0]);
                List<AddOrderItemsBean> addOrderItemsBeans = new ArrayList<>();
                addOrderItemsBeans.add(addOrderItemsBean);

                // Same target priority as the click handlers: saved address, then picked area,
                // then the app-level location unless that holds the location-failure text.
                if (null != defaultAddress) {
                    ((ShopDetailsPresenter) presenter).fetchFreight(defaultAddress.getAreaId(), GsonHolder.getGson().toJson(addOrderItemsBeans), type);
                } else if (null != areaData) {
                    ((ShopDetailsPresenter) presenter).fetchFreight(areaData.getId(), GsonHolder.getGson().toJson(addOrderItemsBeans), type);
                } else {
                    if (!TextUtils.equals("无法获取定位",BaseApplication.getInstance().getAddrStr())){
                        ((ShopDetailsPresenter) presenter).fetchFreight(BaseApplication.getInstance().getAddrStr().replaceAll("-",""), GsonHolder.getGson().toJson(addOrderItemsBeans), type);
                    }

                }
            } else {
                runSpecAction(action);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onAddressSelected(UserAddressResponse.DataBean selected) {
        // Choosing a saved address clears any picked area, so the area-id chains fall to this
        // address.
        defaultAddress = selected;
        areaData = null;

        addressView.setText(defaultAddress.getAreaName());

        // Freight is re-checked for the new address only when a SKU is selected.
        if (dataBean.getSelectSku() == null) {

        } else {
            AddOrderItemsBean addOrderItemsBean = new AddOrderItemsBean();
            addOrderItemsBean.setItemNum(dataBean.getSelectSku().getItemNum() + "");
            addOrderItemsBean.setItemId(dataBean.getSelectSku().getSkuInfo());
            addOrderItemsBean.setDistributionType(dataBean.getDistributionType().split(",")[0]);
            List<AddOrderItemsBean> addOrderItemsBeans = new ArrayList<>();
            addOrderItemsBeans.add(addOrderItemsBean);

            ((ShopDetailsPresenter) presenter).fetchFreight(defaultAddress.getAreaId(), GsonHolder.getGson().toJson(addOrderItemsBeans), type);

        }
    }

    @Override
    public void onAreaSelected(AreaDataBean bean) {
        // Choosing an area clears the saved address, and freight is re-checked with the area id
        // when a SKU is selected.
        this.areaData = bean;
        defaultAddress = null;

        addressView.setText(areaData.getFullName());

        if (dataBean.getSelectSku() == null) {

        } else {
            AddOrderItemsBean addOrderItemsBean = new AddOrderItemsBean();
            addOrderItemsBean.setItemNum(dataBean.getSelectSku().getItemNum() + "");
            addOrderItemsBean.setItemId(dataBean.getSelectSku().getSkuInfo());
            addOrderItemsBean.setDistributionType(dataBean.getDistributionType().split(",")[0]);
            List<AddOrderItemsBean> addOrderItemsBeans = new ArrayList<>();
            addOrderItemsBeans.add(addOrderItemsBean);
            ((ShopDetailsPresenter) presenter).fetchFreight(bean.getId(), GsonHolder.getGson().toJson(addOrderItemsBeans), type);
        }
    }


    /**
     * 获取底部虚拟按键的高度，没有虚拟按键时返回0
     */
    public static int getNavigationBarHeight(Context context) {
        // Returns 0 when no on-screen bar is detected or the system dimen "navigation_bar_height"
        // cannot be resolved; otherwise returns that dimen in pixels. The value is logged either
        // way.
        int result = 0;
        if (hasNavigationBar(context)) {
            Resources res = context.getResources();
            int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = res.getDimensionPixelSize(resourceId);
            }
        }
        Logger.error("虚拟键盘高度" + result);
        return result;
    }

    /**
     * Detection depends on the manufacturer string. For one value it compares the real and usable
     * display metrics in both dimensions; for a second it infers a bar from the absence of both a
     * permanent menu key and a hardware back key. Other devices compare real and usable heights on
     * API 17 and up, or use the key test below that. For example, a real height of 2340 with a
     * usable height of 2210 reports a bar.
     */
    public static boolean hasNavigationBar(Context activity) {
        String manufacturer = DeviceUtils.getManufacturer();

        if (TextUtils.equals(manufacturer, "HUAWEI")) {
            WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            Display d = windowManager.getDefaultDisplay();

            DisplayMetrics realDisplayMetrics = new DisplayMetrics();
            d.getRealMetrics(realDisplayMetrics);

            int realHeight = realDisplayMetrics.heightPixels;
            int realWidth = realDisplayMetrics.widthPixels;

            DisplayMetrics displayMetrics = new DisplayMetrics();
            d.getMetrics(displayMetrics);

            int displayHeight = displayMetrics.heightPixels;
            int displayWidth = displayMetrics.widthPixels;

            return (realWidth - displayWidth) > 0 || (realHeight - displayHeight) > 0;
        } else if (TextUtils.equals(manufacturer, "Xiaomi")) {
            ViewConfiguration viewConfiguration = ViewConfiguration.get(activity);
            boolean hasMenuKey = viewConfiguration.hasPermanentMenuKey();
            boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            return !hasMenuKey && !hasBackKey;
        } else {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Display d = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

                Point realDisplaySize = new Point();
                Point displaySize = new Point();
                d.getSize(displaySize);
                d.getRealSize(realDisplaySize);

                return realDisplaySize.y != displaySize.y;
            } else {
                boolean hasMenuKey = ViewConfiguration.get(activity).hasPermanentMenuKey();
                boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
                return !hasMenuKey && !hasBackKey;
            }

        }
    }

    /**
     * A tapped coupon in the discount popup is claimed by id; the result arrives in
     * showCouponReceived.
     */
    @Override
    public void onSelect(PreferentialListBean preferentialListBean) {
        ((ShopDetailsPresenter) presenter).receiveCoupon(preferentialListBean.getId());
    }


}
