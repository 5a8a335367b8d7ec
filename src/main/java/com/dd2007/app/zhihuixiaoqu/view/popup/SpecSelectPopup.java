/*
 * Lets the user pick a product spec (sku) and a quantity in a popup, then reports the choice to a
 * SpecConfirmListener with an open-type code. The constructors store the product data, start
 * count, buyType, location and an optional newPeople flag, then call initView. initView chooses
 * the visible button group by buyType, preselects a default sku, shows the price and image, and
 * wires every handler. selectedSku is the shared state: selectDefaultSku or the sku view callbacks
 * set it, unselecting clears it, and every confirm path needs it. Whenever the sku or count
 * changes, checkStock sends a validation request and enables or disables the buy buttons from the
 * reply.
 */
package com.dd2007.app.zhihuixiaoqu.view.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.ImageShow.ImageShowActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.AddOrderItemsBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ShopDetailsBean;
import com.dd2007.app.zhihuixiaoqu.tools.GsonHolder;
import com.dd2007.app.zhihuixiaoqu.tools.ui.ProgressDialogManager;
import com.dd2007.app.zhihuixiaoqu.view.sku_view.model.SkuItem;
import com.dd2007.app.zhihuixiaoqu.view.sku_view.view.SkuSelectListener;
import com.dd2007.app.zhihuixiaoqu.view.sku_view.view.SkuSelectScrollView;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SpecSelectPopup extends BasePopupWindow {

    /**
     * Product data given to the constructor; its sku lists, prices, image and distribution types
     * feed the view and the stock request.
     */
    private ShopDetailsBean.DataBean shopData;

    /**
     * Start quantity from the constructor; after initView the count TextView holds the current
     * quantity, and every handler reads it from there.
     */
    private int count;
    /**
     * Null until setListener is called; each handler reads it at click time, so it may be set
     * after construction but before the user taps.
     */
    private SpecSelectPopup.SpecConfirmListener listener;



    /**
     * Kept as fields because the checkStock callbacks toggle their enabled state and hint text
     * after initView returns.
     */
    TextView confirmView,nowBuyView,addCartView,aloneBuyPriceView,groupBuyPriceView,activityConfirmView,shopHintView;
    LinearLayout aloneBuyLayout,groupBuyLayout;
    /**
     * Null, the fixed no-location text compared in initView, or a dash-separated region or plain
     * address used by checkStock.
     */
    private String location;
    /**
     * Null from the first constructor; it is sent as the newPeople request parameter and decides
     * whether the quantity buttons are wired.
     */
    private String newPeople;
    /**
     * Picks the button group and price fields: 0 shows the cart and buy-now row, 4 the activity
     * confirm, 5 the group row, and any other value the single confirm button.
     */
    private int buyType = 0;

    /**
     * Runs once from each constructor; steps that read selectedSku must come after
     * selectDefaultSku, which sets it.
     */
    @SuppressLint("SetTextI18n")
    public void initView() {
        super.inflateLayout(R.layout.popup_select_shop_specifications);
        // findViewById
        LinearLayout llBtnHome = (LinearLayout) contentView.findViewById(R.id.ll_btnHome);
        LinearLayout llGroupBtnHome = (LinearLayout) contentView.findViewById(R.id.ll_group_btnHome);
        confirmView = (TextView) contentView.findViewById(R.id.tv_confirm);
        activityConfirmView = (TextView) contentView.findViewById(R.id.tv_activity_confirm);
        addCartView = (TextView) contentView.findViewById(R.id.tv_addCart);
        nowBuyView = (TextView) contentView.findViewById(R.id.tv_nowBuy);
        aloneBuyLayout = (LinearLayout) contentView.findViewById(R.id.ll_aloneBuy);
        aloneBuyPriceView = (TextView) contentView.findViewById(R.id.tv_aloneBuyP);
        groupBuyLayout = (LinearLayout) contentView.findViewById(R.id.ll_groupBuy);
        groupBuyPriceView = (TextView) contentView.findViewById(R.id.tv_groupBuyP);
        shopHintView=(TextView)contentView.findViewById(R.id.tv_shop_hint);

        if (buyType==0){
            llBtnHome.setVisibility(View.VISIBLE);
            llGroupBtnHome.setVisibility(View.GONE);
            confirmView.setVisibility(View.GONE);
            activityConfirmView.setVisibility(View.GONE);
        } else if (buyType==4){//活动商品

            llBtnHome.setVisibility(View.GONE);
            llGroupBtnHome.setVisibility(View.GONE);
            confirmView.setVisibility(View.GONE);
            activityConfirmView.setVisibility(View.VISIBLE);
        }
        else if (buyType==5){

            llGroupBtnHome.setVisibility(View.VISIBLE);
            llBtnHome.setVisibility(View.GONE);
            confirmView.setVisibility(View.GONE);
            activityConfirmView.setVisibility(View.GONE);
        }else{

            llBtnHome.setVisibility(View.GONE);
            llGroupBtnHome.setVisibility(View.GONE);
            confirmView.setVisibility(View.VISIBLE);
            activityConfirmView.setVisibility(View.GONE);
        }

        ImageView closeImage = (ImageView) contentView.findViewById(R.id.closeImage);
        ImageView shopPic = (ImageView) contentView.findViewById(R.id.shop_pic);
        TextView shopPrice = (TextView) contentView.findViewById(R.id.shopPrice);
        TextView shopRemain = (TextView) contentView.findViewById(R.id.shopRemain);
        TextView subtract = (TextView) contentView.findViewById(R.id.subtract);
        TextView add = (TextView) contentView.findViewById(R.id.add);
        SkuSelectScrollView skuList = (SkuSelectScrollView) contentView.findViewById(R.id.skuList);
        // Must run before the price block, because it can set selectedSku, and that decides
        // whether product-level or sku-level prices are shown.
        selectDefaultSku(skuList);
        // Price by buyType: 3 shows the single price, 6 and 7 the activity price, and any other
        // value the regular price plus the single and group prices on the two side buttons.
        if (selectedSku==null){
            Glide.with(context).load(shopData.getImagePath()).into(shopPic);
            if (buyType==3){
                shopPrice.setText("¥" + shopData.getSinglePrice());
            }else if (buyType==6){
                shopPrice.setText("¥" + shopData.getActivityPrice());
            }else if (buyType==7){
                shopPrice.setText("¥" + shopData.getActivityPrice());
            }else{
                shopPrice.setText("¥" + shopData.getPrice());
                aloneBuyPriceView.setText("" + shopData.getSinglePrice());
                groupBuyPriceView.setText("" + shopData.getActivityPrice());
            }

        }else {
            Glide.with(context).load(selectedSku.getImagePath()).into(shopPic);
            if (buyType==3){
                shopPrice.setText("¥" + selectedSku.getSinglePrice());
            }else if (buyType==6){
                shopPrice.setText("¥" + selectedSku.getActivityPrice());
            }else if (buyType==7){
                shopPrice.setText("¥" + selectedSku.getActivityPrice());
            }else{
                shopPrice.setText("¥" + selectedSku.getPrice());
                aloneBuyPriceView.setText("" + selectedSku.getSinglePrice());
                groupBuyPriceView.setText("" + selectedSku.getActivityPrice());
            }
            // A preselected sku starts at the initial count for this check. The block at the end of
            // initView sets the shown count and checks stock again under the same location rule.
            selectedSku.setItemNum(count);
            // A null location passes this test, but checkStock returns at once on null, so no
            // request is sent.
            if (!TextUtils.equals("无法获取定位",location)) {
                checkStock(location,selectedSku);
            }

        }

        // The preview opens whichever image is current when tapped: the chosen sku's image, or the
        // product's image when no sku is chosen.
        shopPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ImageShowActivity.class);
                if (selectedSku==null){
                    intent.putExtra("imageUrl", shopData.getImagePath());
                }else {
                    intent.putExtra("imageUrl", selectedSku.getImagePath());
                }
                context.startActivity(intent);

            }
        });

        TextView countView = (TextView) contentView.findViewById(R.id.count);
        countView.setText("" + count);


        // Keeps selectedSku in step with the sku view, so the confirm buttons always see the
        // latest complete choice.
        skuList.setListener(new SkuSelectListener() {

            @Override
            public void onAttributeUnselected(SkuItem skuItem) {
                // Clearing the choice makes every confirm button fall back to the choose-a-spec
                // toast until a full sku is picked again.
                selectedSku = null;
            }

            @Override
            public void onSkuSelected(ShopDetailsBean.DataBean.SpecSkuBean specSkuBean) {
                selectedSku = specSkuBean;
                // A newly picked sku takes the quantity shown now, not the start count, so 3 taps
                // of plus and then a spec change validates a quantity of count + 3.
                selectedSku.setItemNum(Integer.valueOf(countView.getText().toString()));
                if (!TextUtils.equals("无法获取定位",location)) {
                    checkStock(location,selectedSku);
                }

                if (buyType==3){
                    shopPrice.setText("¥" + selectedSku.getSinglePrice());
                }else if (buyType==6){
                    shopPrice.setText("￥" + selectedSku.getActivityPrice());
                }else if (buyType==7){
                    shopPrice.setText("￥" + selectedSku.getActivityPrice());
                }else{
                    shopPrice.setText("¥" + selectedSku.getPrice());
                    aloneBuyPriceView.setText("" + selectedSku.getSinglePrice());
                    groupBuyPriceView.setText("" + selectedSku.getActivityPrice());
                }

                Glide.with(context).load(selectedSku.getImagePath()).into(shopPic);
            }

            @Override
            public void onAttributeSelected(SkuItem skuItem) {

            }
        });

        // The plus and minus buttons are wired only when newPeople is null; with any flag value
        // they get no handler, and the quantity stays at the start count.
        if (newPeople!="2"){
            if (newPeople==null){
                subtract.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (selectedSku != null) {
                            int countNum = Integer.valueOf(countView.getText().toString());
                            // The quantity never drops below 1; at 1 a minus tap does nothing and
                            // sends no request.
                            if (countNum > 1) {
                                countNum--;
                                countView.setText("" + countNum);
                                selectedSku.setItemNum(countNum);
                                // Each change re-validates the new quantity; only a null location
                                // stops the request, inside checkStock.
                                checkStock(location, selectedSku);
                            }
                        } else {
                            ToastUtils.showShort("请选择规格");
                        }
                    }
                });
                add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (selectedSku != null) {
                            int countNum = Integer.valueOf(countView.getText().toString());
                            // No upper bound here; a quantity that is too high is caught by the
                            // stock reply, which disables the buy buttons.
                            countNum++;
                            countView.setText("" + countNum);
                            selectedSku.setItemNum(countNum);
                            checkStock(location, selectedSku);
                        } else {
                            ToastUtils.showShort("请选择规格");
                        }
                    }
                });
            }

        }

        // Closing by the icon or by a background tap still reports the current sku and count with
        // openType -1, so the caller can keep the choice; with no sku it just dismisses.
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null && selectedSku != null) {
                    listener.onConfirm(selectedSku, Integer.valueOf(countView.getText().toString()),-1);
                }
                SpecSelectPopup.this.dismiss();
            }
        });
        contentView.findViewById(R.id.rl_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null && selectedSku != null) {
                    listener.onConfirm(selectedSku, Integer.valueOf(countView.getText().toString()),-1);
                }
                SpecSelectPopup.this.dismiss();
            }
        });

        // Dismisses in both branches; the choice is reported with openType -1, like a close.
        activityConfirmView .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (listener != null && selectedSku != null) {
                    SpecSelectPopup.this.dismiss();
                    listener.onConfirm(selectedSku, Integer.valueOf(countView.getText().toString()),-1);
                }else {
                    ToastUtils.showShort("请选择规格");
                }
                SpecSelectPopup.this.dismiss();

            }
        });
        // The plain confirm passes buyType itself as the openType, so the caller gets the mode the
        // popup was opened in.
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null && selectedSku != null) {
                    SpecSelectPopup.this.dismiss();
                    listener.onConfirm(selectedSku, Integer.valueOf(countView.getText().toString()),buyType);
                }else {
                    ToastUtils.showShort("请选择规格");
                }
            }
        });
//点击加入购物车
        addCartView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null && selectedSku != null) {
                    SpecSelectPopup.this.dismiss();
                    listener.onConfirm(selectedSku, Integer.valueOf(countView.getText().toString()),1);
                }else {
                    ToastUtils.showShort("请选择规格");
                }
            }
        });
        nowBuyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null && selectedSku != null) {
                    SpecSelectPopup.this.dismiss();
                    listener.onConfirm(selectedSku, Integer.valueOf(countView.getText().toString()),2);
                }else {
                    ToastUtils.showShort("请选择规格");
                }
            }
        });
        // With no sku and buyType 3, 6 or 7, the price block above left the side prices empty;
        // these fallbacks fill them from the product.
        if (selectedSku == null) {
            aloneBuyPriceView.setText("" + shopData.getSinglePrice());
        }
        aloneBuyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null && selectedSku != null) {
                    SpecSelectPopup.this.dismiss();
                    listener.onConfirm(selectedSku, Integer.valueOf(countView.getText().toString()),3);
                }else {
                    ToastUtils.showShort("请选择规格");
                }
            }
        });
        if (selectedSku == null) {
            groupBuyPriceView.setText("" + shopData.getActivityPrice());
        }
        groupBuyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null && selectedSku != null) {
                    SpecSelectPopup.this.dismiss();
                    listener.onConfirm(selectedSku, Integer.valueOf(countView.getText().toString()),6);
                }else {
                    ToastUtils.showShort("请选择规格");
                }
            }
        });

        // This runs after all listeners are set, so the check uses the count currently shown.
        if (location != null && !TextUtils.equals("无法获取定位",location)) {
            if (selectedSku != null) {
                int countNum = Integer.valueOf(countView.getText().toString());
                selectedSku.setItemNum(countNum);
                checkStock(location, selectedSku);
            }
        }

    }

    /**
     * Hands the specs to the sku view, then picks a default: the product's preselected sku, or
     * else the first sku when it has exactly one spec value. The default is kept only if its spec
     * count equals the number of spec groups, that is a complete choice; two groups need a
     * two-entry spec. It is marked in the view only when its stock text matches the in-stock text.
     * A null or empty sku list leaves selectedSku null.
     */
    private void selectDefaultSku(SkuSelectScrollView skuList) {

        skuList.setSkuData(shopData.getSpecSku(), shopData.getSpecList());
        if (shopData.getSpecSku() != null && !shopData.getSpecSku().isEmpty()) {
            ShopDetailsBean.DataBean.SpecSkuBean selectedSku = null;

            if (shopData.getSelectSku() != null) {
                selectedSku = shopData.getSelectSku();
            } else if (shopData.getSpecSku().get(0).getSpec().size() == 1) {
                selectedSku = shopData.getSpecSku().get(0);
            }

            if (selectedSku != null && selectedSku.getSpec().size() == shopData.getSpecList().size()) {
                this.selectedSku = selectedSku;
                // An out-of-stock default still becomes selectedSku, but it is not marked in the
                // sku view.
                if (selectedSku.getStock().equalsIgnoreCase("有库存")) {
                    skuList.setSelectedSku(this.selectedSku);
                }
            }
        }
    }

    /**
     * The current choice, shared by initView's handlers, selectDefaultSku and checkStock; null
     * means no complete spec is chosen.
     */
    private ShopDetailsBean.DataBean.SpecSkuBean selectedSku;

    /**
     * Leaves newPeople null, so the plus and minus buttons are active.
     */
    public SpecSelectPopup(Context context, ShopDetailsBean.DataBean shopData, int num,int buyType,String location) {
        super(context);
        this.shopData = shopData;
        this.count = num;
        this.buyType=buyType;
        this.location=location;
        initView();

    }

    /**
     * Stores the flag before initView, which needs it to decide whether to wire the quantity
     * buttons.
     */
    public SpecSelectPopup(Context context, ShopDetailsBean.DataBean shopData, int count,int buyType,String location, String flag) {
        super(context);
        this.shopData = shopData;
        this.count = count;
        this.buyType=buyType;
        this.location=location;
        newPeople=flag;
        initView();

    }

    /**
     * openType values passed by this class: -1 for close and activity confirm, 1 for cart, 2 for
     * buy now, 3 for single, 6 for group, and buyType for the plain confirm.
     */
    public interface SpecConfirmListener {
        void onConfirm(ShopDetailsBean.DataBean.SpecSkuBean selectedSku, int count,int openType);
    }

    public void setListener(SpecSelectPopup.SpecConfirmListener listener) {
        this.listener = listener;
    }

    // Validates the selected sku and quantity for the given location and updates the buy buttons
    private void checkStock(String location, ShopDetailsBean.DataBean.SpecSkuBean specSkuBean) {
        // With no location, no request is sent and the buttons keep whatever state they had.
        if (location == null) {
            return;
        }
        // The request body is a single item: the quantity, the sku's id, and the first of the
        // product's comma-separated distribution types, so "1,2" sends "1".
        AddOrderItemsBean addOrderItemsBean = new AddOrderItemsBean();
        addOrderItemsBean.setItemNum("" + specSkuBean.getItemNum());
        addOrderItemsBean.setItemId(specSkuBean.getSkuInfo());
        addOrderItemsBean.setDistributionType(shopData.getDistributionType().split(",")[0]);
        List<AddOrderItemsBean> list = new ArrayList<>();
        list.add(addOrderItemsBean);
        // The progress dialog is dismissed first thing in both callbacks, so it closes whether the
        // request succeeds or fails.
        ProgressDialogManager.showDialog(context);
        GetBuilder getBuilder = new GetBuilder();
        // The uid cookie is always sent; the token headers are added only when a user is logged
        // in.
        getBuilder.addHeader("Cookie", "uid=" + BaseApplication.getUid());
        if (BaseApplication.getUser() != null) {
            getBuilder.addHeader("mobileToken", BaseApplication.getUser().getMobileToken());
            getBuilder.addHeader("token", BaseApplication.getUser().getMobileToken());
        }
        getBuilder.url(ApiUrls.ShoppingUrls.validItemsUrl);
        // location is either "province-city-county[-town]" or a plain address
        String[] locationStr=location.split("-");
        // Three or more parts send province, city and county from the first three; town is added
        // only for exactly four parts, so "A-B-C-D" adds town "D". One or two parts send the whole
        // string as address.
        if (locationStr.length>2){
            getBuilder.addParams("province",locationStr[0]).addParams("city",locationStr[1]).addParams("county",locationStr[2]);
            if (locationStr.length==4){
                getBuilder.addParams("town",locationStr[3]);
            }
        }else {
            getBuilder.addParams("address", location);
        }
        // itemNums is the one-item list serialized as a JSON array by Gson.
        getBuilder .addParams("itemNums", GsonHolder.getGson().toJson(list))
                .addParams("appType", "ZHXQ")
                .addParams("newPeople",newPeople)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        ProgressDialogManager.dismissDialog();
                        shopHintView.setVisibility(View.VISIBLE);
                        shopHintView.setText("网络异常");
                        addCartView.setEnabled(false);
                        nowBuyView.setEnabled(false);
                        confirmView.setEnabled(false);

                        activityConfirmView.setEnabled(false);
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        ProgressDialogManager.dismissDialog();
                        JsonUtils jsonUtils = JsonUtils.parseToT(response, JsonUtils.class);
                        // An unparseable reply leaves the hint and buttons as they were.
                        if (jsonUtils == null) {
                            return;
                        } else {
                            if (!jsonUtils.isState()) {
                                shopHintView.setVisibility(View.VISIBLE);
                                // For buyType 3 a failed check shows no hint text.
                                if (buyType==3){
                                    shopHintView.setVisibility(View.GONE);
                                }else {
                                    shopHintView.setText(jsonUtils.getMsg());
                                }
                            } else {
                                shopHintView.setVisibility(View.GONE);
                            }
                            addCartView.setEnabled(jsonUtils.isState());
                            nowBuyView.setEnabled(jsonUtils.isState());
                            // In buyType 3 the confirm button and the single layout are enabled
                            // whatever the reply says; other types follow the reply state.
                            if (buyType==3){
                                confirmView.setEnabled(true);
                                aloneBuyLayout.setEnabled(true);
                            }else {
                                groupBuyLayout .setEnabled(jsonUtils.isState());
                                confirmView.setEnabled(jsonUtils.isState());
                            }

                            activityConfirmView.setEnabled(jsonUtils.isState());
                            // A failed check also greys the activity and group backgrounds, so
                            // disabled buttons look different.
                            if (!jsonUtils.isState()){
                                activityConfirmView.setBackgroundColor(context.getResources().getColor(R.color.CancleColor));
                                groupBuyLayout.setBackgroundColor(context.getResources().getColor(R.color.CancleColor));
                            }

                        }
                    }
                });

    }
}
