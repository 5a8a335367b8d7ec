/*
 * Shows a group-buy product page. It loads product details by the item id from the launching
 * intent, then asks the presenter for open groups, saved addresses, coupons and a query built from
 * the selected item and an area id, and fills views as each View callback returns. The delivery
 * location is held in defaultAddress, in areaData or in the application's address string, checked
 * in that order wherever an area id is needed, and choosing an address or an area clears the other
 * field. The chosen SKU lives on shopDetails and is set either automatically for a single-SKU
 * product or by onConfirm from the spec popup. Buying alone, starting a group and joining a group
 * all open SpecSelectPopup with a type code, and goToConfirmOrder turns the type codes it has
 * cases for into a one-shop, one-item order list for the order confirmation screen. A handler
 * redraws the first open group's remaining time every second until the activity is destroyed.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shopMarket.groupBookingDetails;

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
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.util.Log;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.ImageShow.ImageShowActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.confirm_orders.ConfirmOrdersActicvity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.shopping_cart.ShoppingCartActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.storeInfo.StoreInfoActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.ImagePagerAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.AddOrderItemsBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.AreaDataBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.CosOrderInfoBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.DiscountBaen;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.InGroupBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.JudgeGroupFinishBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.PreferentialListBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ShopDetailsBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.ReceiveCouponResponse;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.UserAddressResponse;
import com.dd2007.app.zhihuixiaoqu.tools.GsonHolder;
import com.dd2007.app.zhihuixiaoqu.tools.Logger;
import com.dd2007.app.zhihuixiaoqu.tools.RoundBackgroundSpan;
import com.dd2007.app.zhihuixiaoqu.tools.TimeFormatUtils;
import com.dd2007.app.zhihuixiaoqu.view.popup.AddressPopup;
import com.dd2007.app.zhihuixiaoqu.view.popup.BasePopupWindow;
import com.dd2007.app.zhihuixiaoqu.view.popup.DiscountPopup;
import com.dd2007.app.zhihuixiaoqu.view.popup.InGroupPopup;
import com.dd2007.app.zhihuixiaoqu.view.popup.SpecSelectPopup;
import com.dd2007.app.zhihuixiaoqu.view.sku_view.model.SkuItem;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Acts as the contract View that the presenter reports to, and as the listener for the address,
 * group list, coupon and spec popups it opens, so their results come back through methods of this
 * class.
 */
public class GroupBookingDetailsActivity extends BaseActivity implements GroupBookingDetailsContract.View, AddressPopup.OnAddressSelectListener
        , InGroupPopup.OnInGroupSelectListener, DiscountPopup.OnDiscountSelectListener, SpecSelectPopup.SpecConfirmListener
{
    /**
     * Hands the base class its presenter; every presenter call in this class casts the stored
     * presenter to GroupBookingDetailsPresenter, so newPresenter must keep returning that type.
     */
    @Override
    protected BasePresenter createPresenter()
    {
        return newPresenter();
    }
    @BindView(R.id.GroupBookingDetails_shopImages)    ViewPager                  shopImages;
    @BindView(R.id.GroupBookingDetails_imageIndex)    TextView                   imageIndex;
    @BindView(R.id.GroupBookingDetails_shopIntro)     TextView                   shopIntro;
    @BindView(R.id.GroupBookingDetails_price)         TextView                   price;
    @BindView(R.id.GroupBookingDetails_activityType)  TextView                   activityType;
    @BindView(R.id.GroupBookingDetails_originalPrice) TextView                   originalPrice;
    @BindView(R.id.GroupBookingDetails_sealCount)     TextView                   sealCount;
    @BindView(R.id.GroupBookingDetails_discountLayout)LinearLayout                discountLayout;
    @BindView(R.id.GroupBookingDetails_Discount)      TextView                   Discount;
    @BindView(R.id.GroupBookingDetails_Discount2)TextView secondDiscount;
    @BindView(R.id.GroupBookingDetails_specificationsLayout)
    LinearLayout specificationsLayout;
    @BindView(R.id.GroupBookingDetails_selectSku)
    TextView     selectSku;
    @BindView(R.id.GroupBookingDetails_shopWeb)
    WebView      shopWeb;
    @BindView(R.id.GroupBookingDetails_tv_shop_infono)
    TextView     tv_shop_infono;
    @BindView(R.id.GroupBookingDetails_scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.GroupBookingDetails_aloneBuyPrice)
    TextView     aloneBuyPrice;
    @BindView(R.id.GroupBookingDetails_startAlonePrice)
    TextView     startAlonePrice;
    @BindView(R.id.GroupBookingDetails_group_item)
    LinearLayout group_item;
    @BindView(R.id.GroupBookingDetails_destinationLayout)LinearLayout             destinationLayout;//目的地Lay
    //目的地
    @BindView(R.id.GroupBookingDetails_addressView)TextView                addressView;
    @BindView(R.id.GroupBookingDetails_freightLayout)  LinearLayout             freightLayout;
    @BindView(R.id.GroupBookingDetails_serviceLayout)  LinearLayout             serviceLayout;
    @BindView(R.id.GroupBookingDetails_attend)         TextView                  attend;
    @BindView(R.id.GroupBookingDetails_shopLayout)     LinearLayout             shopLayout;
    @BindView(R.id.GroupBookingDetails_cartLayout)     LinearLayout             cartLayout;
    @BindView(R.id.GroupBookingDetails_checkAll)       TextView                 checkAll;

    @BindView(R.id.GroupBookingDetails_startAlone)
    LinearLayout    startAlone;
    @BindView(R.id.GroupBookingDetails_aloneBuy)
    LinearLayout    aloneBuy;

    @BindView(R.id.GroupBookingDetails_transparent_back)
    ImageView     transparent_back;
    @BindView(R.id.GroupBookingDetails_transparent_collection)
    ImageView     transparent_collection;
    @BindView(R.id.GroupBookingDetails_transparent_share)
    ImageView     transparent_share;
    @BindView(R.id.shopDetails_tv_shop_hint)
    TextView      tv_shop_hint;
    @BindView(R.id.shopDetails_transparentTitleLayout)
    FrameLayout   transparentTitleLayout;
    @BindView(R.id.shopDetails_tv_info_title)
    TextView      tv_info_title;

    /**
     * Row for the first open group: avatar, masked organizer name, count of missing members and
     * countdown, all filled by showInGroup.
     */
    @BindView(R.id.GroupBookingDetails_iv_user_icon) CircleImageView iv_user_icon;
    @BindView(R.id.GroupBookingDetails_iv_user_Name) TextView        iv_user_Name;
    @BindView(R.id.GroupBookingDetails_iv_user_Count) TextView        iv_user_Count;
    @BindView(R.id.GroupBookingDetails_iv_user_Timewait) TextView        iv_user_Timewait;



    private ImagePagerAdapter              imageAdapter;
    /**
     * Image list shown by the pager; it stays null until showShopDetails assigns the product's
     * paths, and the page counter uses its size as the total.
     */
    private List<ShopDetailsBean.DataBean.PathsBean> imagePaths;
    /**
     * Building or area picked in the address popup; onAddressSelected and onAreaSelected each
     * clear the other field, so at most one of this and defaultAddress is set by a user pick.
     */
    private AreaDataBean   areaData;
    /**
     * Product id read from the launching intent's "itemId" extra and passed to loadShopDetails in
     * initData.
     */
    private String itemId;
    /**
     * Last valid details from showShopDetails; it also carries the selected SKU, which the order
     * builders and the area queries read.
     */
    private ShopDetailsBean.DataBean shopDetails;
    //默认地址
    private UserAddressResponse.DataBean defaultAddress;
    //地址列表
    private List<UserAddressResponse.DataBean> addressList;
/**
 * Item count last confirmed in the spec popup; it starts at 1, is passed into each SpecSelectPopup
 * as the starting count and is sent by checkSaleability.
 */
private int quantity = 1;
    //团购入口被传递到订单页 需要团购id
    private String joinAssembleId;
    /**
     * Open-group data from showInGroup, stored only when it has entries; the attend, check-all and
     * group-finish handlers read its list or its first entry.
     */
    private InGroupBean inGroupBean;
    /**
     * Coupon response from showDiscount, reused as the list source when the coupon row is tapped.
     */
    private DiscountBaen  discountBean;
    //拼团结束时间
    private String endTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing extra leaves itemId null, and that null is what initData hands to
        // loadShopDetails.
        itemId=intent.getStringExtra("itemId");
        setCancelOnDestroy(false);
        setContentLayout(R.layout.activity_group_booking_details);
    }
    /**
     * Passes the base class's simpleName to the presenter it creates.
     */
    protected GroupBookingDetailsPresenter newPresenter() {
        return new GroupBookingDetailsPresenter(simpleName);
    }
    @Override
    protected void initView() {
        adjustStatusBar(this);
        // The base header is hidden; the transparent back, collection and share buttons bound
        // above stand in for it.
        headerLayout.setVisibility(View.GONE);
     //初始化轮播图
        List<ShopDetailsBean.DataBean.PathsBean> imagePaths = new ArrayList<>();
        imagePaths.add(new ShopDetailsBean.DataBean.PathsBean());
        imageAdapter = new ImagePagerAdapter(this, imagePaths);
        shopImages.setAdapter(imageAdapter);
        shopImages.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            @Override
            public void onPageSelected(int position) {
                // The counter is 1-based: on the third of five images position is 2, giving "3/5";
                // the total comes from the imagePaths field, not from the adapter.
                imageIndex.setText( (position + 1) + "/" + GroupBookingDetailsActivity.this.imagePaths.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        imageAdapter.setOnImageClickListener(new ImagePagerAdapter.OnImageClickListener() {
            @Override
            public void onImageClick(List<ShopDetailsBean.DataBean.PathsBean> imagePath, int position) {
                Bundle bundle = new Bundle();
                // The list is cast to Serializable for the Bundle, so the adapter must hand over a
                // serializable List such as an ArrayList, or the cast throws.
                bundle.putSerializable("images", (Serializable) imagePath);
                bundle.putInt("position", position);
                bundle.putString("image_list", "image");
                openActivityWithBundle(ImageShowActivity.class, bundle);
            }
        });
        initWebSettings();
    }

    /**
     * Only the detail request starts here; showShopDetails sends the follow-up requests once
     * details have been stored.
     */
    @Override
    protected void initData() {
        ((GroupBookingDetailsPresenter) presenter).loadShopDetails(itemId);

    }

    public void initWebSettings() {
        WebSettings webSettings = shopWeb.getSettings();
        //设置支持Js
        webSettings.setJavaScriptEnabled(true);
        //获得WebSettings对象之后，通过设置LayoutAlgorithm变量的值来设置布局
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        // A wide viewport with overview mode scales the description HTML to the view width; zoom
        // works by gesture while no on-screen zoom buttons are shown.
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
    }

    /**
     * 显示商品详情
     * @param shopDetails
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showShopDetails(ShopDetailsBean.DataBean shopDetails) {
        hideLoading();
        // A null bean or an empty name counts as failure: a toast is shown and the shopDetails
        // field keeps its earlier value, so later clicks still see the previous details or null.
        if (null == shopDetails || TextUtils.isEmpty(shopDetails.getItemName())){
            ToastUtils.showShort("获取详情失败！");
            return;
        }
        else {
            this.shopDetails = shopDetails;
        }
        String source = shopDetails.getSource();
        String from = "";
        // A null or empty source skips this block, so the intro view keeps its layout text. Source
        // "02" shows the plain name, "01" puts a fixed label in front, and any other code builds
        // the span with an empty prefix, so both spans cover zero characters and only the name
        // shows.
        if (!TextUtils.isEmpty(source) && !TextUtils.isEmpty(source)){
            if (source.equals("02")){
                shopIntro.setText(shopDetails.getItemName());
            }else {
                if (source.equals("01"))
                    from = "京东自营";
                SpannableString block = new SpannableString(from + shopDetails.getItemName());
                RoundBackgroundSpan span = new RoundBackgroundSpan(BaseApplication.getContext().getResources().getColor(R.color.themeRed),BaseApplication.getContext().getResources().getColor(R.color.white));
                // The rounded background and the 30-pixel text size cover only the range from 0 to
                // the prefix length, so only the label is styled and the name after it keeps the
                // view's own style.
                block.setSpan(span, 0, from.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                block.setSpan(new AbsoluteSizeSpan(30), 0, from.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                shopIntro.setText(block);
            }
        }
        //显示其它信息
        price.setText("¥" + shopDetails.getPrice());//活动价格
        // Group size label, e.g. a group number of 3 gives "3人团".
        activityType.setText(shopDetails.getGroupNumber()+"人团");
        //原价
        if (Double.valueOf(shopDetails.getOriPrice())==0) {
            originalPrice.setVisibility(View.GONE);
        } else {
            originalPrice.setVisibility(View.VISIBLE);
            originalPrice.setText("¥" + shopDetails.getOriPrice());
            //删除线
            originalPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
        }
        sealCount.setText("月销" + shopDetails.getMonthSales());
        // The field is replaced and the pager data swapped to it, and the counter resets to the
        // first page over the new total, e.g. "1/4" for four images.
        imagePaths = shopDetails.getPaths();
        imageAdapter.setData(this.imagePaths);
        imageIndex.setText("1/" + this.imagePaths.size());

            String nappintroductionString = shopDetails.getNappintroduction();
        // Both prices are shown as their raw values with no currency sign.
        startAlonePrice.setText(shopDetails.getActivityPrice()+"");//拼团价
        aloneBuyPrice.setText(shopDetails.getSinglePrice()+"");//单独购买
        // Without HTML the placeholder text shows and the web view is hidden; otherwise the HTML
        // is loaded as UTF-8 with a null base URL.
        if (TextUtils.isEmpty(nappintroductionString)) {
            tv_shop_infono.setVisibility(View.VISIBLE);
            shopWeb.setVisibility(View.GONE);
        } else {
            tv_shop_infono.setVisibility(View.GONE);
            shopWeb.setVisibility(View.VISIBLE);
            shopWeb.loadDataWithBaseURL(null, nappintroductionString, "text/html", "utf-8", null);
        }

        // The open groups for this product are requested by spu id; the group row is filled in
        // showInGroup.
        String spuId = shopDetails.getSpuId();
        ((GroupBookingDetailsPresenter) presenter).checkInGroup(spuId);
        // With exactly one SKU it is selected automatically with count 1 and shown as its spec
        // values plus "1件", e.g. specs Red and L give "Red,L,1件"; with several SKUs the label asks
        // for a choice and no SKU is set here. A non-empty spec list requires a non-null SKU list.
        if (shopDetails.getSpecList() != null && !shopDetails.getSpecList().isEmpty()) {
            List<ShopDetailsBean.DataBean.SpecSkuBean> specSku = shopDetails.getSpecSku();
            if (specSku.size() == 1) {
                    ShopDetailsBean.DataBean.SpecSkuBean skuBean = specSku.get(0);
                    List<String> spec = skuBean.getSpec();
                    selectSku.setText("");
                    for (String s : spec)
                    {
                        selectSku.append(s);
                        selectSku.append(",");
                    }
                    selectSku.append("1件");
                    skuBean.setItemNum(1);
                shopDetails.setSelectSku(skuBean);
            }else{
                selectSku.setText("请选择规格");
            }
        }
              //加载当前默认地址
        ((GroupBookingDetailsPresenter) presenter).loadUserAddress();
        //获取优惠券
        ((GroupBookingDetailsPresenter) presenter).getDiscount(shopDetails.getShopId(), shopDetails.getSpuId());
        // Runs after the single-SKU auto-selection so that SKU can be sent; with no SKU selected
        // it sends nothing.
        checkSaleability();

        dismissProgress();
    }



    @SuppressLint("ResourceAsColor")
    @Override
    public void showResult(JsonUtils result) {
    }

    @Override
    public void showAddressList(List<UserAddressResponse.DataBean> addressList) {
        // Takes the first address flagged 1 as the default, else the first entry; the break stops
        // at the first flagged one, so any later flagged address is ignored.
        if (addressList != null && addressList.size() > 0) {
            ListIterator<UserAddressResponse.DataBean> addressIterator = addressList.listIterator();
            boolean hasDefault = false;

            while (addressIterator.hasNext()) {

                UserAddressResponse.DataBean address = addressIterator.next();
                if (address.getDefaultAddress() == 1) {
                    defaultAddress = address;
                    hasDefault = true;
                    break;
                }
            }

            if (!hasDefault) {
                defaultAddress = addressList.get(0);
            }

            // The incoming list is stored for the address popup only when it has entries.
            this.addressList = addressList;
            if (defaultAddress != null) {
                addressView.setText(defaultAddress.getAreaName());
            }
        } else {
            // With no saved addresses the application's address string is shown, and
            // defaultAddress keeps whatever it held before.
            addressView.setText(BaseApplication.getInstance().getAddrStr());
        }
        // Requires details to be stored already, since shopDetails is dereferenced. With a
        // selected SKU one item entry is built from its count and sku info plus the first
        // distribution type, e.g. "1,2" gives "1".
        if (shopDetails.getSelectSku() != null) {
            AddOrderItemsBean params = new AddOrderItemsBean();
            params.setItemNum("" + shopDetails.getSelectSku().getItemNum());
            params.setItemId(shopDetails.getSelectSku().getSkuInfo());
            params.setDistributionType(shopDetails.getDistributionType().split(",")[0]);
            List<AddOrderItemsBean> list = new ArrayList<>();
            list.add(params);
            // With saved addresses the default's area id is sent. Without them the application's
            // address string is sent with dashes removed, e.g. "a-b-c" becomes "abc", unless it
            // equals the no-location text, in which case nothing is sent.
            if (addressList != null && addressList.size() > 0) {
                if (defaultAddress != null && shopDetails.getSelectSku() != null) {
                    ((GroupBookingDetailsPresenter) presenter).joinGroup(defaultAddress.getAreaId(), GsonHolder.getGson().toJson(list));
                }
            } else {
                if (!TextUtils.equals("无法获取定位", BaseApplication.getInstance().getAddrStr())) {
                    ((GroupBookingDetailsPresenter) presenter).joinGroup( BaseApplication.getInstance().getAddrStr().replaceAll("-", ""), GsonHolder.getGson().toJson(list));
                }
            }
        }
    }

    //按购买类型跳转确认订单
    public void goToConfirmOrder(int id) {
        // The hint label is hidden for every id, including 0 and ids with no case, which open
        // nothing.
        tv_shop_hint.setVisibility(View.GONE);
        List<CosOrderInfoBean> shopList;
        switch (id) {
            case 0:
                break;
            // Case 3 builds a one-shop, one-item order from the selected SKU at its
            // single-purchase price and marks the shop entry with activity type "0"; it needs a
            // selected SKU, which onConfirm sets before calling here.
            case 3: {
                shopList = new ArrayList<>();
                CosOrderInfoBean cosOrderInfoBean = new CosOrderInfoBean();
                cosOrderInfoBean.setShopName(shopDetails.getShopName());
                cosOrderInfoBean.setShopId(shopDetails.getShopId());
                cosOrderInfoBean.setSource(shopDetails.getSource());
                cosOrderInfoBean.setDistributionType(shopDetails.getDistributionType());
                List<CosOrderInfoBean.ItemsBean> items = new ArrayList<>();
                CosOrderInfoBean.ItemsBean itemsBean = new CosOrderInfoBean.ItemsBean();
                ShopDetailsBean.DataBean.SpecSkuBean selectSku = shopDetails.getSelectSku();
                itemsBean.setItemId(selectSku.getSkuInfo());
                itemsBean.setItemPrice(selectSku.getSinglePrice());
                itemsBean.setItemPath(selectSku.getImagePath());
                itemsBean.setItemNum(selectSku.getItemNum());
                itemsBean.setActivityType(""+shopDetails.getActivityType());
                itemsBean.setDistributionType(shopDetails.getDistributionType());
                itemsBean.setSource(shopDetails.getSource());
                List<SkuItem> attributes = selectSku.getAttributes();
                String itemText = "";
                // Attributes become "key:value" pairs joined by commas and the trailing comma is
                // cut, e.g. Color=Red and Size=L give "Color:Red,Size:L"; with no attributes the
                // item type is an empty string.
                for (SkuItem item : attributes) {
                    itemText += item.getKey() + ":" + item.getValue() + ",";
                }
                if (TextUtils.isEmpty(itemText))
                    itemsBean.setItemType(itemText);
                else {
                    itemsBean.setItemType(itemText.substring(0, itemText.length() - 1));
                }
                itemsBean.setItemInfo(shopDetails.getItemName());
                items.add(itemsBean);
                cosOrderInfoBean.setItems(items);
                cosOrderInfoBean.setActivityType("0");
                shopList.add(cosOrderInfoBean);
                Bundle bundle = new Bundle();
                // The default address is attached only when set; after an area pick, or with no
                // address, the order page receives only the shop list.
                if (defaultAddress != null)
                    bundle.putSerializable("defaultAddresses", defaultAddress);
                // shopList is an ArrayList, so the Serializable cast holds.
                bundle.putSerializable("shopList", (Serializable) shopList);
                openActivityWithBundle(ConfirmOrdersActicvity.class, bundle);
            }
            break;
            // Case 6 builds the same order as case 3 except that it uses the SKU's regular price
            // and marks the shop entry "4".
            case 6: {
                shopList = new ArrayList<>();
                CosOrderInfoBean cosOrderInfoBean = new CosOrderInfoBean();
                cosOrderInfoBean.setShopName(shopDetails.getShopName());
                cosOrderInfoBean.setShopId(shopDetails.getShopId());
                cosOrderInfoBean.setSource(shopDetails.getSource());
                cosOrderInfoBean.setDistributionType(shopDetails.getDistributionType());
                List<CosOrderInfoBean.ItemsBean> items = new ArrayList<>();
                CosOrderInfoBean.ItemsBean itemsBean = new CosOrderInfoBean.ItemsBean();
                ShopDetailsBean.DataBean.SpecSkuBean selectSku = shopDetails.getSelectSku();
                itemsBean.setItemId(selectSku.getSkuInfo());
                itemsBean.setItemPrice(selectSku.getPrice());
                itemsBean.setItemPath(selectSku.getImagePath());
                itemsBean.setItemNum(selectSku.getItemNum());
                itemsBean.setActivityType(""+shopDetails.getActivityType());
                itemsBean.setDistributionType(shopDetails.getDistributionType());
                itemsBean.setSource(shopDetails.getSource());
                List<SkuItem> attributes = selectSku.getAttributes();
                String itemText = "";
                for (SkuItem item : attributes) {
                    itemText += item.getKey() + ":" + item.getValue() + ",";
                }
                if (TextUtils.isEmpty(itemText))
                    itemsBean.setItemType(itemText);
                else {
                    itemsBean.setItemType(itemText.substring(0, itemText.length() - 1));
                }
                itemsBean.setItemInfo(shopDetails.getItemName());
                items.add(itemsBean);
                cosOrderInfoBean.setItems(items);
                cosOrderInfoBean.setActivityType("4");
                shopList.add(cosOrderInfoBean);
                Bundle bundle = new Bundle();
                if (defaultAddress != null)
                    bundle.putSerializable("defaultAddresses", defaultAddress);
                bundle.putSerializable("shopList", (Serializable) shopList);
                openActivityWithBundle(ConfirmOrdersActicvity.class, bundle);
            }
            break;
            // Case 7 builds its order in goToJoinGroupOrder, which also passes the group id.
            case 7:
                goToJoinGroupOrder();
                break;
        }
    }

    /**
     * Builds the same order as case 6 of goToConfirmOrder and adds two string extras: the activity
     * type 4 and the id saved by onGroupJoin under "JoinAssembleId", which is null if onGroupJoin
     * never ran.
     */
    private void goToJoinGroupOrder() {
        List<CosOrderInfoBean> shopList = new ArrayList<>();
        CosOrderInfoBean cosOrderInfoBean = new CosOrderInfoBean();
        cosOrderInfoBean.setShopName(shopDetails.getShopName());
        cosOrderInfoBean.setShopId(shopDetails.getShopId());
        cosOrderInfoBean.setSource(shopDetails.getSource());
        cosOrderInfoBean.setDistributionType(shopDetails.getDistributionType());
        List<CosOrderInfoBean.ItemsBean> items = new ArrayList<>();
        CosOrderInfoBean.ItemsBean itemsBean = new CosOrderInfoBean.ItemsBean();
        ShopDetailsBean.DataBean.SpecSkuBean selectSku = shopDetails.getSelectSku();
        itemsBean.setItemId(selectSku.getSkuInfo());
        itemsBean.setItemPrice(selectSku.getPrice());
        itemsBean.setItemPath(selectSku.getImagePath());
        itemsBean.setItemNum(selectSku.getItemNum());
        itemsBean.setActivityType(""+shopDetails.getActivityType());
        itemsBean.setDistributionType(shopDetails.getDistributionType());
        itemsBean.setSource(shopDetails.getSource());
        List<SkuItem> attributes = selectSku.getAttributes();
        String itemText = "";
        for (SkuItem item : attributes) {
            itemText += item.getKey() + ":" + item.getValue() + ",";
        }
        if (TextUtils.isEmpty(itemText))
            itemsBean.setItemType(itemText);
        else {
            itemsBean.setItemType(itemText.substring(0, itemText.length() - 1));
        }
        itemsBean.setItemInfo(shopDetails.getItemName());
        items.add(itemsBean);
        cosOrderInfoBean.setItems(items);
        cosOrderInfoBean.setActivityType("4");
        shopList.add(cosOrderInfoBean);
        Bundle bundle = new Bundle();
        if (defaultAddress != null)
            bundle.putSerializable("defaultAddresses", defaultAddress);
        bundle.putSerializable("shopList", (Serializable) shopList);
        bundle.putString("activityType ",""+4);
        bundle.putString("JoinAssembleId", joinAssembleId);
        openActivityWithBundle(ConfirmOrdersActicvity.class, bundle);
    }

    //展示商店优惠券
    @Override
    public void showDiscount(DiscountBaen discountBaen) {
        // The bean is stored before the checks, so a later tap on the coupon row lists the same
        // data. Null or empty data hides the row; otherwise the first offer always shows and the
        // second line shows only with two or more offers, e.g. three offers show the first two.
        discountBean = discountBaen;
        if (null == discountBaen.getData() || discountBaen.getData().isEmpty()) discountLayout.setVisibility(View.GONE);
        else {
            discountLayout.setVisibility(View.VISIBLE);
            Discount.setVisibility(View.VISIBLE);
            Discount.setText(discountBaen.getData().get(0).getPreferentialContent());
            if (discountBaen.getData().size() >= 2){
                secondDiscount.setVisibility(View.VISIBLE);
                secondDiscount.setText(discountBaen.getData().get(1).getPreferentialContent());
            }else {
                secondDiscount.setVisibility(View.GONE);
            }
        }

    }
    @Override
    public void showCouponReceived(ReceiveCouponResponse result) {
        // Shows the remark from the coupon response; a null response shows nothing.
        if (null != result)showToast(result.getData().getRemark());
    }

    /**
     * 展示拼团用户信息
     *
     * @param inGroupBean
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showInGroup(InGroupBean inGroupBean) {
        // Null or empty group data hides the row and returns, leaving the stored group data and
        // any running countdown as they were.
        if (inGroupBean != null && !inGroupBean.getData().isEmpty()) {
            group_item.setVisibility(View.VISIBLE);
        } else {
            group_item.setVisibility(View.GONE);
            return;
        }
        List<InGroupBean.DataBean> groups = inGroupBean.getData();
        if (groups.size()!=0){
            // Only the first group is shown in the row; the whole bean is kept for the check-all
            // popup, the attend button and showJudgeGroupFinish.
            this.inGroupBean = inGroupBean;
            String atarUrl = groups.get(0).getHeadImgUrl();
            String originatorName = groups.get(0).getOriginatorName();
            int badSeveralPeople = groups.get(0).getBadSeveralPeople();
            endTime = groups.get(0).getEndTime();
            if (atarUrl != null) {
                Glide.with(this).load(atarUrl).into(iv_user_icon );
            }

            // The organizer name is masked to its first character plus "**", e.g. a name starting
            // with W shows as "W**"; the name must be non-empty.
            char c = originatorName.charAt(0);
            iv_user_Name.setText(c + "**");

            iv_user_Count.setText("还差" + badSeveralPeople + "人成团");
            // formatElapsedSince turns the group's end time into the text after "剩余", and the
            // first repeat tick is scheduled one second later.
            String formatString = TimeFormatUtils.formatElapsedSince(endTime);
            iv_user_Timewait.setText("剩余" + formatString);
            countdownHandler.sendEmptyMessageDelayed(1001, 1000);
        }else{
            group_item.setVisibility(View.GONE);
        }
    }
    @SuppressLint("HandlerLeak")
        Handler countdownHandler = new Handler() {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1001: {
                    String time = TimeFormatUtils.formatElapsedSince(endTime);
                    iv_user_Timewait.setText("剩余" + time);
                    countdownHandler.sendEmptyMessageDelayed(1001, 1000);
                }

                break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Pending ticks are removed before the base teardown; without this the handler would keep
        // posting updates to the views of a finished activity every second.
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void showJudgeGroupFinish(JudgeGroupFinishBean judgeGroupFinish) {
        // A true state opens the join flow for the first stored group through onGroupJoin, and a
        // false one shows the returned message. It relies on inGroupBean being set, which the
        // attend click checks before sending the request.
        if (judgeGroupFinish.getData().isState()) {
            List<InGroupBean.DataBean> groups = this.inGroupBean.getData();
            if (groups.size()!=0){
                InGroupBean.DataBean dataBean = groups.get(0);
                if(null != dataBean)onGroupJoin(dataBean);
            }
        } else {
            showErrorToast(judgeGroupFinish.getMsg());
        }
    }

    @OnClick({R.id.GroupBookingDetails_specificationsLayout, R.id.GroupBookingDetails_destinationLayout, R.id.GroupBookingDetails_freightLayout,
            R.id.GroupBookingDetails_serviceLayout, R.id.GroupBookingDetails_shopLayout,
            R.id.GroupBookingDetails_cartLayout, R.id.GroupBookingDetails_attend, R.id.GroupBookingDetails_startAlone, R.id.GroupBookingDetails_aloneBuy,
            R.id.GroupBookingDetails_transparent_share, R.id.GroupBookingDetails_transparent_collection, R.id.GroupBookingDetails_transparent_back,
            R.id.GroupBookingDetails_checkAll, R.id.GroupBookingDetails_discountLayout})
    public void onViewClicked(View view) {
        // Each case either acts directly or leaves a popup in popupWindow; the shared block at the
        // end shows any popup at the bottom of the screen.
        BasePopupWindow popupWindow = null;
        switch (view.getId()) {
            case R.id.GroupBookingDetails_aloneBuy:
                // Buying alone opens the spec popup with type code 3; a product without a spec
                // list is reported as not for sale and nothing opens.
                if (null == shopDetails) return;
                if (null != this.shopDetails.getSpecList() && !this.shopDetails.getSpecList().isEmpty()) {
                    // The area id follows the usual order: saved address, then picked area, then
                    // the application's address string with dashes removed.
                    String areaData = "";
                    if (null != defaultAddress) areaData = defaultAddress.getAreaId();
                    else if (null != this.areaData) {
                        areaData = this.areaData.getId();
                    }
                    else areaData = BaseApplication.getInstance().getAddrStr().replaceAll("-", "");
                    popupWindow = new SpecSelectPopup(this, shopDetails, quantity, 3, areaData);
                    ((SpecSelectPopup) popupWindow).setListener(this);
                } else {
                    showErrorToast("商品不可售");
                    return;
                }

                break;
            case R.id.GroupBookingDetails_transparent_back:
                finish();
                break;
            case R.id.GroupBookingDetails_startAlone:
                if (null == shopDetails) return;
                // Starting a group opens the same popup with type code 6, a code goToConfirmOrder
                // has a case for.
                if (null != shopDetails.getSpecList() && !shopDetails.getSpecList().isEmpty()) {
                    String areaData = "";
                    if (null != defaultAddress) areaData = defaultAddress.getAreaId();
                    else if (null != this.areaData) areaData = this.areaData.getId();
                    else areaData = BaseApplication.getInstance().getAddrStr().replaceAll("-", "");
                    popupWindow = new SpecSelectPopup(this, shopDetails, quantity, 6, areaData);
                    ((SpecSelectPopup) popupWindow).setListener(this);
                } else {
                    showErrorToast("商品不可售");
                    return;
                }
                break;
            case R.id.GroupBookingDetails_attend:
                // Joining sends the first open group's id and an empty second argument to
                // judgeGroupFinish; without stored groups the tap does nothing.
                if (null != this.inGroupBean){
                    String id = inGroupBean.getData().get(0).getId();
                   ((GroupBookingDetailsPresenter) presenter).judgeGroupFinish(id, "");
                }
                break;
            case R.id.GroupBookingDetails_transparent_collection:
                showErrorToast("该功能暂未开放");
                break;
            case R.id.GroupBookingDetails_specificationsLayout:
                // The spec row opens the popup with type code 5 and does nothing when details or
                // specs are missing.
                if (null == shopDetails) return;
                if (null == this.shopDetails.getSpecList() || this.shopDetails.getSpecList().isEmpty()) return;
                String areaData = "";
                if (null != defaultAddress) areaData = defaultAddress.getAreaId();
                else if (null != this.areaData) areaData = this.areaData.getId();
                else areaData = BaseApplication.getInstance().getAddrStr().replaceAll("-", "");
                popupWindow = new SpecSelectPopup(this, this.shopDetails, quantity, 5, areaData);
                ((SpecSelectPopup) popupWindow).setListener(this);
                break;
            case R.id.GroupBookingDetails_destinationLayout:
                // The address popup starts from the picked area when one exists, else from the
                // saved address, and this activity is set as its listener.
                if (null != this.areaData) popupWindow = new AddressPopup(this, addressList, this.areaData);
                else popupWindow = new AddressPopup(this, addressList, defaultAddress);
                ((AddressPopup) popupWindow).setListener(this);
                break;
            case R.id.GroupBookingDetails_discountLayout:
                // Lists the coupons stored by showDiscount; choosing one calls onSelect, which
                // claims it by id.
                List<PreferentialListBean> data = discountBean.getData();
                popupWindow = new DiscountPopup(this,data);
                ((DiscountPopup)popupWindow).setListener(this);
                break;
            case R.id.GroupBookingDetails_freightLayout:
                showErrorToast("该功能暂未开放");
                break;
            case R.id.GroupBookingDetails_serviceLayout:
                showErrorToast("该功能暂未开放");
                break;
            case R.id.GroupBookingDetails_shopLayout:
                Bundle bundle = new Bundle();
                // Opens the shop page by shop id, so shopDetails must be loaded first.
                bundle.putString("shopId", shopDetails.getShopId());
                openActivityWithBundle(StoreInfoActivity.class, bundle);
                break;
            case R.id.GroupBookingDetails_cartLayout:
                openActivity(ShoppingCartActivity.class);
                break;
            case R.id.GroupBookingDetails_checkAll:
                // The group list popup opens only when groups are stored and the list is
                // non-empty.
                if (null!=inGroupBean){
                    List<InGroupBean.DataBean> groups = inGroupBean.getData();
                    if (groups.size()!=0){
                        popupWindow = new InGroupPopup(this, groups);
                        ((InGroupPopup) popupWindow).setListener(this);
                    }
                }
                break;
            case R.id.GroupBookingDetails_transparent_share:
                showErrorToast("该功能暂未开放");
                break;
            // Any id not handled above throws, so an id added to the @OnClick list needs its own
            // case.
            default:
                throw new IllegalStateException("Unexpected value: " + view.getId());
        }
        // With clipping off the popup may extend past the screen edges, and it is raised by the
        // navigation bar height so it sits above the on-screen keys.
        if (null != popupWindow) {
            popupWindow.setClippingEnabled(false);
            popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, getNavigationBarHeight(this));
        }
    }


    @Override
    public void onAddressSelected(UserAddressResponse.DataBean address) {
        // Choosing a saved address clears the picked area so the address wins the area lookup,
        // then the query is resent for the selected SKU, if any, with the address's area id.
        this.defaultAddress = address;
        this.areaData = null;
        addressView.setText(defaultAddress.getAreaName());
        if (this.shopDetails.getSelectSku() != null) {
            AddOrderItemsBean params = new AddOrderItemsBean();
            params.setItemNum("" + shopDetails.getSelectSku().getItemNum());
            params.setItemId(shopDetails.getSelectSku().getSkuInfo());
            params.setDistributionType(shopDetails.getDistributionType().split(",")[0]);
            List<AddOrderItemsBean> list = new ArrayList<>();
            list.add(params);
            ((GroupBookingDetailsPresenter) presenter).joinGroup(defaultAddress.getAreaId(), GsonHolder.getGson().toJson(list));
        }
    }


    /**
     * 用户选择了基层或楼宇
     *
     * @param areaData
     */
    @Override
    public void onAreaSelected(AreaDataBean areaData) {
        // Choosing an area clears the saved address so the area wins the lookup everywhere, then
        // the query is resent for the selected SKU, if any, with the area id.
        this.areaData = areaData;
        this.defaultAddress = null;
        addressView.setText(areaData.getFullName());
        if (this.shopDetails.getSelectSku() != null) {
            AddOrderItemsBean params = new AddOrderItemsBean();
            params.setItemNum("" + shopDetails.getSelectSku().getItemNum());
            params.setItemId(shopDetails.getSelectSku().getSkuInfo());
            params.setDistributionType(shopDetails.getDistributionType().split(",")[0]);
            List<AddOrderItemsBean> list = new ArrayList<>();
            list.add(params);
            ((GroupBookingDetailsPresenter) presenter).joinGroup(areaData.getId(), GsonHolder.getGson().toJson(list));
        }
    }


    /**
     * Returns 0 when no bar is detected or the system dimension is absent; otherwise the pixel
     * height from the platform's navigation_bar_height resource. The result is also logged.
     */
    public static int getNavigationBarHeight(Context context) {
        int height = 0;
        if (hasNavigationBar(context)) {
            Resources res = context.getResources();
            int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                height = res.getDimensionPixelSize(resourceId);
            }
        }
        Logger.error("虚拟键盘高度" + height);
        return height;
    }

    public static boolean hasNavigationBar(Context context) {
        // The detection method depends on the manufacturer string. For the first brand, any gap
        // between real and usable display metrics in width or height counts as a bar, e.g. a real
        // height of 2340 against a usable 2210.
        String brand = DeviceUtils.getManufacturer();
        if (TextUtils.equals(brand, "HUAWEI")) {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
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
        }
        if (TextUtils.equals(brand, "Xiaomi")) {
            // For the second brand a bar is assumed when the device has neither a permanent menu
            // key nor a back key.
            boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
            boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            return !hasMenuKey && !hasBackKey;
        }
        // Other devices on API 17 or later compare only the real and usable heights; older ones
        // fall back to the hardware key test.
        if (Build.VERSION.SDK_INT >= 17) {
            Display d = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point realDisplaySize = new Point();
            Point displaySize = new Point();
            d.getSize(displaySize);
            d.getRealSize(realDisplaySize);
            return realDisplaySize.y != displaySize.y;
        } else {
            boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
            boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            return !hasMenuKey && !hasBackKey;
        }
    }

    /**
     * Claims the chosen coupon by its id; the response is shown by showCouponReceived.
     */
    @Override
    public void onSelect(PreferentialListBean dataBean) {
        ((GroupBookingDetailsPresenter) presenter).receiveCoupon(dataBean.getId());
    }

    //查询商品在当前地址的可售性
    private void checkSaleability(){
        // Runs only when a SKU is selected, but sends the product's item id and the quantity field
        // rather than the SKU's own id and count. The area order is saved address, then picked
        // area, then the dashless application address string, which is skipped when it equals the
        // no-location text.
        if (this.shopDetails.getSelectSku() != null) {
            AddOrderItemsBean params = new AddOrderItemsBean();
            params.setItemNum("" + quantity);
            params.setItemId(this.shopDetails.getItemId());
            params.setDistributionType(shopDetails.getDistributionType().split(",")[0]);
            List<AddOrderItemsBean> list = new ArrayList<>();
            list.add(params);
            if (null != defaultAddress) {
                ((GroupBookingDetailsPresenter) presenter).joinGroup(defaultAddress.getAreaId(), GsonHolder.getGson().toJson(list));
            } else if (null != areaData) {
                ((GroupBookingDetailsPresenter) presenter).joinGroup(areaData.getId(), GsonHolder.getGson().toJson(list));
            } else {
                if (!TextUtils.equals("无法获取定位", BaseApplication.getInstance().getAddrStr())) {
                    ((GroupBookingDetailsPresenter) presenter).joinGroup(BaseApplication.getInstance().getAddrStr().replaceAll("-", ""), GsonHolder.getGson().toJson(list));
                }
            }
            Log.d("AAAAA",  GsonHolder.getGson().toJson(list)+":查询可售性001" );
        }
    }

    @Override
    public void onGroupJoin(InGroupBean.DataBean dataBean) {
        // Stored before the early returns, so goToJoinGroupOrder can pass it as JoinAssembleId.
        joinAssembleId=dataBean.getId();
        dismissProgress();
        // Without details or specs nothing opens; otherwise the spec popup opens with type code 7
        // and is shown here, because this path does not pass through onViewClicked.
        if (null == this.shopDetails ) return;
        if (null == this.shopDetails.getSpecList() || this.shopDetails.getSpecList().isEmpty()) return;
        String areaData = "";
        if (null != defaultAddress) areaData = defaultAddress.getAreaId();
        else if (null != this.areaData) areaData = this.areaData.getId();
        else areaData = BaseApplication.getInstance().getAddrStr().replaceAll("-", "");
        BasePopupWindow popupWindow = new SpecSelectPopup(this, this.shopDetails, quantity, 7, areaData);
        ((SpecSelectPopup) popupWindow).setListener(this);
        popupWindow.setClippingEnabled(false);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, getNavigationBarHeight(this));
    }

    @Override
    public void onConfirm(ShopDetailsBean.DataBean.SpecSkuBean selectSku, int number, int buyType) {
        // The confirmed count is stored on the SKU and in quantity so the next popup starts from
        // it; the label lists the specs with full-width commas, e.g. Red and L with count 2 give
        // "Red，L，2件".
        selectSku.setItemNum(number);
        this.shopDetails.setSelectSku(selectSku);
        List<String> spec = selectSku.getSpec();
        StringBuilder builder = new StringBuilder();
        for (String s : spec)
        {
            builder.append(s).append("，");
        }
        builder.append(number + "件");
        this.quantity = number;
        this.selectSku.setText(builder.toString());
        if (shopDetails.getSelectSku() != null) {
            // A buyType of -1 only re-runs the saleability query for the new SKU and count. Any
            // other value goes to goToConfirmOrder, which opens the order page only for 3, 6 and 7.
            if (buyType == -1) {
                // Builds the same item entry as after an address change, now from the new SKU and
                // count, and uses the usual area order with the no-location skip.
                AddOrderItemsBean params = new AddOrderItemsBean();
                params.setItemNum("" + shopDetails.getSelectSku().getItemNum());
                params.setItemId(shopDetails.getSelectSku().getSkuInfo());
                params.setDistributionType(shopDetails.getDistributionType().split(",")[0]);
                List<AddOrderItemsBean> list = new ArrayList<>();
                list.add(params);
                if(null!=defaultAddress){
                    ((GroupBookingDetailsPresenter) presenter).joinGroup(defaultAddress.getAreaId(),GsonHolder.getGson().toJson(list));
                }else if(null != areaData){
                    ((GroupBookingDetailsPresenter) presenter).joinGroup(areaData.getId(),GsonHolder.getGson().toJson(list));
                }else {
                    if (!TextUtils.equals("无法获取定位",BaseApplication.getInstance().getAddrStr())){
                        ((GroupBookingDetailsPresenter) presenter).joinGroup(BaseApplication.getInstance().getAddrStr().replaceAll("-",""),GsonHolder.getGson().toJson(list));
                    }
                }
            } else {
                goToConfirmOrder(buyType);
            }
        }
    }
}
