/*
 * Drives the shop checkout screen: it shows the shops and items passed in the "shopList" extra,
 * gets a delivery address, asks the presenter for a server settlement, and then either places the
 * order or opens the payment screen. showOrderList first shows totals computed on the device. Once
 * an address is known, showDefaultAddress turns every item into JSON and requests a settlement,
 * and showSettlement replaces the adapter data and totals with the server's figures. The pay
 * button reads shared state set by those steps (address, cartIds, payIds, payMoney), so an address
 * must be chosen before an order can be sent. Payment outcomes arrive as EventBus events and close
 * the screen.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.confirm_orders;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.zhihuixiaoqu.MVP.activity.AppPayAndPayTypePortal.AppPayAndPayTypePortalActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.cosPayResult.CosPayResultActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.order_type_new.OrderTypeNewActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.receiving_address.ReceivingAddressActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.OrdersItemAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.AddOrderItemsBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.CosOrderInfoBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.PayMapBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.eventbus.AppPayResultEvent;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.CosOrderInfoResponse;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.CosOrderListResponse;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.UserAddressResponse;
import com.dd2007.app.zhihuixiaoqu.tools.GsonHolder;
import com.dd2007.app.zhihuixiaoqu.tools.MoneyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConfirmOrdersActicvity extends BaseActivity<ConfirmOrdersPresenter>
        implements ConfirmOrdersContract.ConfirmOrdersView {

    @BindView(R.id.tv_receiveName)
    TextView tvReceiveName;
    @BindView(R.id.tv_receiveNumber)
    TextView tvReceiveNumber;
    @BindView(R.id.tv_receiveAddress)
    TextView tvReceiveAddress;
    @BindView(R.id.ll_receiveAddress)
    LinearLayout llReceiveAddress;
    @BindView(R.id.ordersView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_totalCount)
    TextView tvTotalCount;
    @BindView(R.id.tv_totalMoney)
    TextView tvTotalMoney;
    @BindView(R.id.tv_commodityMoney)
    TextView tvCommodityMoney;
    @BindView(R.id.tv_recordFreight)
    TextView tvRecordFreight;  //邮费
    @BindView(R.id.tv_recordDiscountPrice)
    TextView tvRecordDiscountPrice; //折减金额
    @BindView(R.id.btn_pay)
    TextView btnPay;
    @BindView(R.id.iv_selectAddress)
    ImageView ivSelectAddress;
    /**
     * Delivery address used for settlement and ordering. It is null until one comes from the
     * intent, the presenter or the address picker, and it goes back to null when the picker
     * reports no addresses, which makes the pay button show a toast instead of ordering.
     */
    private UserAddressResponse.DataBean address;

    OrdersItemAdapter ordersAdapter;
    List<CosOrderInfoBean> orderList;//传递过来的数据

    /**
     * Latest JSON array of AddOrderItemsBean. showDefaultAddress, requestSettlement and every
     * order-building pay tap rewrite it before handing it to the presenter.
     */
    String orderParams;
    /**
     * Built in showDefaultAddress as a list that ends with a comma: cart ids "a" and "b" give
     * "a,b,". Whether it is empty decides which order route a pay tap takes.
     */
    String cartIds;//购物车ID集合
    /**
     * Amount handed to the payment screen. It starts as "0" and is replaced by the settled pay
     * price and by each startPay call.
     */
    String payMoney = "0";
    private String discountId;//优惠券id
    /**
     * Ids of the order or orders to pay. Once startPay has set them, a pay tap skips order
     * creation and reopens payment with these ids.
     */
    private String payIds;
    String distributionTypes;//配送方式 多个用，分开

    /**
     * Main-thread handler used only to finish the screen 800 ms after a payment result.
     */
    Handler handler = new Handler();

    /**
     * A pay tap builds a new order only while this is null and payIds is empty.
     */
    private CosOrderListResponse.DataBean cosOrderData;//订单信息
    private String marketDiscountId;
    /**
     * Original background of the pay button, saved so showSettlement can restore it after greying
     * the button out.
     */
    private Drawable payBackground;



    /**
     * Delegates to newPresenter.
     */
    @Override
    protected ConfirmOrdersPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Registers with EventBus only if not already registered, because registering the same
     * subscriber twice throws. The matching unregister is in onDestroy.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_confirm_orders);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregisters so EventBus stops delivering events to this destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    protected ConfirmOrdersPresenter newPresenter() {
        return new ConfirmOrdersPresenter(simpleName);
    }

    /**
     * Sets up the order list. When a "shopList" extra is present, it shows that list and enables
     * address selection; without it the list stays empty and no settlement is requested.
     */
    @Override
    protected void initView() {
        adjustStatusBar(ConfirmOrdersActicvity.this);

        setTitleText("确认订单");
        setLeftIcon(R.mipmap.ic_back_black);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        ordersAdapter = new OrdersItemAdapter(true, this);
        mRecyclerView.setAdapter(ordersAdapter);
        // Captured before any settlement can swap the background, so it holds the layout's own
        // drawable.
        payBackground = btnPay.getBackground();
        if (getIntent().hasExtra("shopList")) {
            // Unchecked cast: the extra must be a serializable List<CosOrderInfoBean>, otherwise a
            // ClassCastException follows.
            orderList = (List<CosOrderInfoBean>) getIntent().getSerializableExtra("shopList");
            showOrderList(orderList);
            llReceiveAddress.setEnabled(true); //重新启用布局
            ivSelectAddress.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Handles the payment outcome on the main thread. On success it opens the result screen with
     * the record id and money. On failure it shows the state text and opens OrderTypeNewActivity
     * with show_num 0. In both cases this screen finishes 800 ms later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AppPayResult(AppPayResultEvent event) {
        if (event.isSuccess()) {
            goPayResult(event.isSuccess(), event.getRecordId(), event.getMoney());
        } else {
            showMessageToast(event.getState());
            Bundle bundle = new Bundle();
            bundle.putInt("show_num", 0);
            openActivityWithBundle(OrderTypeNewActivity.class, bundle);
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 800);
    }

    /**
     * Packs the outcome under "pay_result", "money" and "recordId" for CosPayResultActivity.
     */
    private void goPayResult(boolean success, String recordId, String money) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("pay_result", success);
        bundle.putString("money", money);
        bundle.putString("recordId", recordId);
        openActivityWithBundle(CosPayResultActivity.class, bundle);//支付结果
    }


    @Override
    protected void initData() {

    }

    /**
     * The address row opens the picker with request code 10001, and its result comes back in
     * onActivityResult. The pay button either builds an order from the adapter's current data or,
     * once payIds is set, goes straight to payment.
     */
    @OnClick({R.id.ll_receiveAddress, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_receiveAddress:
                //选择地址
                Intent intent = new Intent(ConfirmOrdersActicvity.this, ReceivingAddressActivity.class);
                startActivityForResult(intent, 10001);
                break;
            case R.id.btn_pay:
                if (TextUtils.isEmpty(payIds)) {
                    if (cosOrderData == null) {//如果不是订单支付，则是下单
                        // Without an address nothing is sent; the toast asks the user to pick one.
                        if (address == null) {
                            showErrorToast("请选择收货地址");
                            return;
                        }
                        // distributionTypes starts empty again, while cartIds keeps what
                        // showDefaultAddress built. The ids below are appended to it with no
                        // separator.
                        distributionTypes = "";
                        List<AddOrderItemsBean> orderItemsBeans = new ArrayList<>();

                        List<CosOrderInfoBean> orderInfoBeans = ordersAdapter.getData();
                        for (int i = 0; i < orderInfoBeans.size(); i++) {
                            CosOrderInfoBean orderInfoBean = orderInfoBeans.get(i);

                            List<CosOrderInfoBean.ItemsBean> itemsBeans = orderInfoBeans.get(i).getItems();

                            for (int j = 0; j < itemsBeans.size(); j++) {
                                CosOrderInfoBean.ItemsBean itemsBean = itemsBeans.get(j);
                                // Items with a non-empty message are left out of the order
                                // entirely.
                                if (TextUtils.isEmpty(itemsBean.getMsg())) {
                                    if (!TextUtils.isEmpty(itemsBean.getId())) {
                                        cartIds += itemsBean.getId();
                                    }
                                    distributionTypes += orderInfoBean.getSelectDistributionType() + ",";
                                    AddOrderItemsBean orderItemsBean = new AddOrderItemsBean();
                                    orderItemsBean.setItemNum(itemsBean.getItemNum() + "");
                                    orderItemsBean.setItemId(itemsBean.getItemId());
                                    orderItemsBean.setCartId(itemsBean.getId());
                                    orderItemsBean.setDistributionType(orderInfoBean.getSelectDistributionType());
                                    orderItemsBean.setDiscountId(orderInfoBean.getDiscountId()); //优惠券ID
                                    orderItemsBean.setMarketDiscountId(orderInfoBean.getMarketDiscountId()); //商场优惠ID
                                    // An optional "JoinAssembleId" extra is attached to every item
                                    // of the order.
                                    if (getIntent().hasExtra("JoinAssembleId")) {
                                        String JoinAssembleId = getIntent().getStringExtra("JoinAssembleId");
                                        if (JoinAssembleId != null) {
                                            orderItemsBean.setJoinAssembleId(JoinAssembleId);
                                        }
                                    }
                                    orderItemsBean.setActivityType(orderInfoBean.getActivityType());
                                    orderItemsBeans.add(orderItemsBean);
                                }
                            }
                        }

                        orderParams = GsonHolder.getGson().toJson(orderItemsBeans);
                        // If there are no cart ids, the order goes to the presenter's
                        // createPayment. If there is any cart id, it goes through submitOrder.
                        // Both calls pass the address id.
                        if (TextUtils.isEmpty(cartIds)) {
                            Log.d("AAAAA", orderParams + ":" + "添加订单的参数集合");
                            presenter.createPayment(orderParams, address.getId());
                        } else {
                            presenter.submitOrder("", address.getId(), orderParams);
                            Log.d("AAAAA", orderParams + "：" + "购物车添加订单的参数集合");
                        }

                    }
                } else {
                    // payIds is already set, so the existing order is paid again with the stored
                    // amount.
                    pay(payIds);
                }
                break;
        }
    }

    /**
     * Reuses the last payMoney, so a repeated tap pays the same amount as before.
     */
    public void pay(String ids) {
        startPay(payMoney, ids);
    }

    /**
     * Stores the ids and money so later pay taps come straight here. It then builds the form for
     * payOrderUrl and opens AppPayAndPayTypePortalActivity with request code 20001;
     * onActivityResult has no handling specific to that code.
     */
    @Override
    public void startPay(String money, String ids) {
        payIds = ids;
        payMoney = money;
        PayMapBean mapBean = new PayMapBean();
        mapBean.setUrl(ApiUrls.ShoppingUrls.payOrderUrl);
        HashMap<String, String> map = new HashMap<>();
        // "payScence" 2 and "typePay" 3 are fixed codes sent with every payment form.
        map.put("payScence", String.valueOf(2));
        map.put("typePay", String.valueOf(3));
        map.put("mainIds", payIds);
        UserHomeBean.DataBean homeDetailBean = BaseApplication.getHomeDetailBean();
        // With a home selected, the house, property and company fields are sent and userType is
        // "0". Without one, only userType "1" is added.
        if (homeDetailBean != null) {
            // Joins house, building, unit and property names with no separator: "A", "3", "2" and
            // "B" give "A32B".
            String propertyName = homeDetailBean.getHouseName() + homeDetailBean.getBuildingName() + homeDetailBean.getUnitName() + homeDetailBean.getPropertyName();
            map.put("houseId", homeDetailBean.getHouseId());
            map.put("houseName", homeDetailBean.getHouseName());
            map.put("propertyId", homeDetailBean.getPropertyId());
            map.put("propertyName", propertyName);
            map.put("companyId", homeDetailBean.getWycompanyId());
            map.put("companyName", homeDetailBean.getWycompanyName());
            map.put("userType", "0");
            map.put("branchCompanyId", homeDetailBean.getBranchCompanyId());
        } else {
            map.put("userType", "1");
        }
        mapBean.setMap(map);
        startActivityForResult(new Intent(this, AppPayAndPayTypePortalActivity.class)
                        .putExtra("map_bean", mapBean)
                        .putExtra("payMoney", payMoney)
                        .putExtra("payState", "payElectricCost")
                , 20001);
    }


    /**
     * Shows totals computed on the device before any settlement. For example, items priced "12.5"
     * ×2 and "3" ×1 give 3 pieces and a total of 28 via MoneyUtils. A non-numeric price string
     * makes Double.valueOf throw. Freight and discount stay as the layout left them until
     * showSettlement runs.
     */
    private void showOrderList(List<CosOrderInfoBean> orderInfoBeans) {
        double item = 0;
        int goodsCount = 0;
        for (int i = 0; i < orderInfoBeans.size(); i++) {
            CosOrderInfoBean orderInfoBean = orderInfoBeans.get(i);
            List<CosOrderInfoBean.ItemsBean> itemsBeans = orderInfoBean.getItems();
            for (int j = 0; j < itemsBeans.size(); j++) {
                CosOrderInfoBean.ItemsBean itemsBean = itemsBeans.get(j);
                goodsCount += itemsBean.getItemNum();
                item = MoneyUtils.add(item, MoneyUtils.multiply(Double.valueOf(itemsBean.getItemPrice()), itemsBean.getItemNum()));

            }
            Log.d("AAAAA", orderInfoBean.getMarketDiscountId() + "_____" + orderInfoBean.getActivityType() + "____" + orderInfoBean.getDiscountId());
        }
        tvTotalCount.setText("共" + goodsCount + "件");
        tvCommodityMoney.setText("¥" + MoneyUtils.format(item));
        tvTotalMoney.setText("¥" + MoneyUtils.format(item));
        // The adapter must hold the list before showDefaultAddress runs, because that method reads
        // the items back from the adapter.
        ordersAdapter.setNewData(orderInfoBeans);
        // The address comes from the "defaultAddresses" extra if present; otherwise the presenter
        // is asked to load one.
        if (getIntent().hasExtra("defaultAddresses")) {
            address = (UserAddressResponse.DataBean) getIntent().getSerializableExtra("defaultAddresses");
            showDefaultAddress(address);
        } else {
            presenter.loadAddress();
        }
    }

    /**
     * Runs whenever an address becomes known: from the intent, the presenter or the picker. It
     * fills the address row and resets cartIds, orderParams and distributionTypes. It then turns
     * every item into JSON, including items with a message, and requests a settlement for this
     * address. dataBean must not be null.
     */
    @Override
    public void showDefaultAddress(UserAddressResponse.DataBean dataBean) {
        address = dataBean;
        tvReceiveName.setText(dataBean.getName());
        tvReceiveNumber.setText(dataBean.getMobile());
        tvReceiveAddress.setVisibility(View.VISIBLE);
        tvReceiveAddress.setText(dataBean.getDetialAddress());
        cartIds = "";
        orderParams = "";
        distributionTypes = "";
        List<AddOrderItemsBean> orderItemsBeans = new ArrayList<>();

        List<CosOrderInfoBean> orderInfoBeans = ordersAdapter.getData();
        for (int i = 0; i < orderInfoBeans.size(); i++) {
            CosOrderInfoBean orderInfoBean = orderInfoBeans.get(i);

            List<CosOrderInfoBean.ItemsBean> itemsBeans = orderInfoBeans.get(i).getItems();

            for (int j = 0; j < itemsBeans.size(); j++) {
                CosOrderInfoBean.ItemsBean itemsBean = itemsBeans.get(j);
                // Only items with a cart id add to cartIds and distributionTypes, each followed by
                // a comma.
                if (!TextUtils.isEmpty(itemsBean.getId())) {
                    cartIds += itemsBean.getId() + ",";
                    distributionTypes += orderInfoBean.getSelectDistributionType() + ",";
                }
                AddOrderItemsBean orderItemsBean = new AddOrderItemsBean();

                orderItemsBean.setItemNum(itemsBean.getItemNum() + "");
                orderItemsBean.setItemId(itemsBean.getItemId());
                orderItemsBean.setDistributionType(orderInfoBean.getSelectDistributionType());
                orderItemsBean.setActivityType(orderInfoBean.getActivityType() + "");
                orderItemsBean.setDiscountId(orderInfoBean.getDiscountId()); //优惠券ID
                orderItemsBean.setMarketDiscountId(orderInfoBean.getMarketDiscountId()); //商场优惠ID
                if (!TextUtils.isEmpty(itemsBean.getId())) {
                    orderItemsBean.setCartId(itemsBean.getId());
                }
                orderItemsBeans.add(orderItemsBean);

            }
        }
        orderParams = GsonHolder.getGson().toJson(orderItemsBeans);
        Log.d("AAA", orderParams + ":结算：");
        presenter.loadOrderInfo(orderParams, address.getId());
    }

    /**
     * Merges the server's settlement into the screen. The response's shopList is matched to the
     * adapter's data by index, so it must have at least as many shops, in the same order. Source,
     * activity type and the chosen delivery type are carried from the old beans to the new ones,
     * and then the new beans replace the adapter data.
     */
    @Override
    public void showSettlement(CosOrderInfoResponse settlementResponse) {

        // A response without data leaves the screen unchanged.
        if (settlementResponse.getData() != null) {
            CosOrderInfoResponse.DataBean settlement = settlementResponse.getData();
            List<CosOrderInfoBean> cosOrderInfoBeans = settlement.getShopList();
            List<CosOrderInfoBean> adapterCosOrderInfoBeans = ordersAdapter.getData();
            int count = 0;
            for (int i = 0; i < adapterCosOrderInfoBeans.size(); i++) {
                CosOrderInfoBean cosOrderInfoBean = adapterCosOrderInfoBeans.get(i);//原始数据
                CosOrderInfoBean infoBean = cosOrderInfoBeans.get(i);//新的计算后数据

                infoBean.setSource(cosOrderInfoBean.getSource());
                infoBean.setActivityType(cosOrderInfoBean.getActivityType());

                if (!TextUtils.isEmpty(cosOrderInfoBean.getDistributionType())) {

                    // The first listed delivery type is the default: "2,1" with nothing selected
                    // picks "2". The choice is stored on the old bean and also copied onto the new
                    // one.
                    String[] distributionType = cosOrderInfoBean.getDistributionType().split(",");
                    if (TextUtils.isEmpty(cosOrderInfoBean.getSelectDistributionType())) {
                        cosOrderInfoBean.setSelectDistributionType(distributionType[0]);
                    }
                    infoBean.setSelectDistributionType(cosOrderInfoBean.getSelectDistributionType());
                }
                List<CosOrderInfoBean.ItemsBean> itemsBeans = cosOrderInfoBeans.get(i).getItems();
                for (int j = 0; j < itemsBeans.size(); j++) {
                    CosOrderInfoBean.ItemsBean itemsBean = itemsBeans.get(j);
                    // Items with a message are left out of the piece count, just as a pay tap
                    // leaves them out of the order.
                    if (TextUtils.isEmpty(itemsBean.getMsg())) {
                        count += itemsBean.getItemNum();
                    }
                }
            }
            ordersAdapter.setNewData(cosOrderInfoBeans);
            // Only the first item of the first shop decides the pay button state. A message there
            // disables the button and greys it out; otherwise the button is enabled with the saved
            // background. This needs at least one shop with one item.
            if (!TextUtils.isEmpty(cosOrderInfoBeans.get(0).getItems().get(0).getMsg())) {
                btnPay.setEnabled(false);
                ViewCompat.setBackground(btnPay, new ColorDrawable(ContextCompat.getColor(this, R.color.black_99)));
            } else {
                btnPay.setEnabled(true);
                ViewCompat.setBackground(btnPay, payBackground);
            }
            Log.d("AAAAA", cosOrderInfoBeans.get(0) + "确认订单的结算返回数据");

            tvTotalCount.setText("共" + count + "件");
            // Freight, discount, item total and pay price are shown exactly as the server sent
            // them, without MoneyUtils formatting. The pay price also becomes payMoney for
            // payment.
            tvRecordFreight.setText("+¥" + settlement.getRecordFreight());
            tvRecordDiscountPrice.setText("-¥" + settlement.getRecordDiscountPrice());
            tvCommodityMoney.setText("¥" + settlement.getRecordItemTotal());
            tvTotalMoney.setText("¥" + settlement.getRecordPayPrice());
            payMoney = String.valueOf(settlement.getRecordPayPrice());

        }
    }

    /**
     * Requests a fresh settlement from the adapter's current beans, so any choices stored on them,
     * such as delivery type and discount ids, are sent. Unlike showDefaultAddress, it leaves
     * cartIds alone, and it sends nothing while address is null.
     */
    @Override
    public void requestSettlement() {
        List<AddOrderItemsBean> orderItemsBeans = new ArrayList<>();

        List<CosOrderInfoBean> orderInfoBeans = ordersAdapter.getData();
        for (int i = 0; i < orderInfoBeans.size(); i++) {
            CosOrderInfoBean orderInfoBean = orderInfoBeans.get(i);
            // Overwritten for each shop, so discountId and marketDiscountId end up holding the
            // last shop's ids.
            discountId = orderInfoBean.getDiscountId();
            marketDiscountId = orderInfoBean.getMarketDiscountId();
            List<CosOrderInfoBean.ItemsBean> itemsBeans = orderInfoBeans.get(i).getItems();

            for (int j = 0; j < itemsBeans.size(); j++) {
                CosOrderInfoBean.ItemsBean itemsBean = itemsBeans.get(j);
                AddOrderItemsBean orderItemsBean = new AddOrderItemsBean();
                orderItemsBean.setItemNum(itemsBean.getItemNum() + "");
                orderItemsBean.setItemId(itemsBean.getItemId());
                orderItemsBean.setDistributionType(orderInfoBean.getSelectDistributionType());
                orderItemsBean.setDiscountId(orderInfoBean.getDiscountId()); //优惠券ID
                orderItemsBean.setMarketDiscountId(orderInfoBean.getMarketDiscountId()); //商场优惠ID
                orderItemsBean.setActivityType(orderInfoBean.getActivityType());
                if (!TextUtils.isEmpty(itemsBean.getId())) {
                    orderItemsBean.setCartId(itemsBean.getId());
                }
                orderItemsBeans.add(orderItemsBean);

            }
        }
        orderParams = GsonHolder.getGson().toJson(orderItemsBeans);
        if (address != null)
            presenter.loadOrderInfo(orderParams, address.getId());
    }


    /**
     * Handles any OK result that carries address extras, without checking the request code. A
     * picked "userAddress" reruns showDefaultAddress and therefore the settlement. A null or empty
     * "addresses" list clears the address and shows the no-address prompt, so the next pay tap
     * asks for an address. A non-empty list changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && resultCode == RESULT_OK) {
            if (data.hasExtra("userAddress")) {
                UserAddressResponse.DataBean dataBean = (UserAddressResponse.DataBean) data
                        .getSerializableExtra("userAddress");
                showDefaultAddress(dataBean);
            } else if (data.hasExtra("addresses")) {
                List<UserAddressResponse.DataBean> dataBeanList = (List<UserAddressResponse.DataBean>) data
                        .getSerializableExtra("addresses");
                if (dataBeanList == null) {
                    address = null;
                    tvReceiveName.setText("暂无收货地址，请添加收货地址");
                    tvReceiveNumber.setText("");
                    tvReceiveAddress.setText("");
                    tvReceiveAddress.setVisibility(View.GONE);
                } else if (dataBeanList.isEmpty()) {
                    address = null;
                    tvReceiveName.setText("暂无收货地址，请添加收货地址");
                    tvReceiveNumber.setText("");
                    tvReceiveAddress.setText("");
                    tvReceiveAddress.setVisibility(View.GONE);
                }
            }
        }
    }

}
