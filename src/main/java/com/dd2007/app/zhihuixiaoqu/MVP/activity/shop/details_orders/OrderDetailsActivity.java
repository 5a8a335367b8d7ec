/*
 * Shows one shop order's details and runs the actions a user can take on it. The order comes
 * either as a serialized bean in the launching intent or from the presenter, which loads it by
 * record id or order number. In both cases showOrderDetail fills the views. The first shop entry
 * in the order decides the order number, the status branch and the group-buying section. orderInfo
 * holds the last order shown and is read by every click handler. A main-thread Handler refreshes
 * the group countdown once per second, and payment results arrive over EventBus between onCreate
 * and onDestroy.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.details_orders;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.DeviceUtils;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.AppPayAndPayTypePortal.AppPayAndPayTypePortalActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.DDShareBoard;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.consumerCode.ConsumerCodeActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.cosPayResult.CosPayResultActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.logisticsList.LogisticsListActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.OrdersItemAdapter;
import com.dd2007.app.zhihuixiaoqu.adapter.cos.GridShowGroupHeadAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.CosOrderInfoBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.PayMapBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.eventbus.AppPayResultEvent;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.CosOrderListResponse;
import com.dd2007.app.zhihuixiaoqu.tools.Logger;
import com.dd2007.app.zhihuixiaoqu.tools.TimeFormatUtils;
import com.dd2007.app.zhihuixiaoqu.view.dialog.TextDialog;
import com.dd2007.app.zhihuixiaoqu.view.popup.CancelReasonPopup;
import com.dd2007.app.zhihuixiaoqu.view.popup.ExpressNoPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailsActivity extends BaseActivity implements OrderDetailsContract.OrderDetailsView, CancelReasonPopup.OnCancelReasonSelectListener, TextDialog.ButtonListener {

    /**
     * Matches the what-code used for countdown ticks, but the handler and onDestroy use the
     * literal 1001, so changing this field alone does not change them.
     */
    public static int countDownMessageId = 1001;

    @BindView(R.id.iv_order_status_logo)
    ImageView ivOrderStatusLogo;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_deal_time)
    TextView tvDealTime;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_quxiao)
    TextView tvQuxiao;
    @BindView(R.id.tv_fukuan)
    TextView tvFukuan;
    @BindView(R.id.tv_pingjia)
    TextView tvPingjia;
    @BindView(R.id.tv_kefu)
    TextView tvKefu;
    @BindView(R.id.tv_wuliu)
    TextView tvWuliu;
    @BindView(R.id.tv_tuikuan)
    TextView tvTuikuan;
    @BindView(R.id.tv_dingdan)
    TextView tvDingdan;
    @BindView(R.id.tv_shouhuo)
    TextView tvShouhuo;
    @BindView(R.id.orders_view)
    RecyclerView ordersView;
    @BindView(R.id.ll_groupbooking)
    LinearLayout llGroupbooking;
    @BindView(R.id.tv_group_number)
    TextView tvGroupNumber;
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    @BindView(R.id.tv_groupbooking_false)
    TextView tvGroupbookingFalse;
    @BindView(R.id.rl_groupbook_true)
    RelativeLayout rlGroupbookTrue;
    @BindView(R.id.tv_receive_name)
    TextView tvReceiveName;
    @BindView(R.id.tv_receive_number)
    TextView tvReceiveNumber;
    @BindView(R.id.tv_receive_address)
    TextView tvReceiveAddress;
    @BindView(R.id.tv_record_item_total)
    TextView tvRecordItemTotal;
    @BindView(R.id.tv_record_discount_price)
    TextView tvRecordDiscountPrice;
    @BindView(R.id.tv_record_freight)
    TextView tvRecordFreight;
    @BindView(R.id.tv_record_pay_price)
    TextView tvRecordPayPrice;
    @BindView(R.id.tv_xiaofeima)
    TextView tvXiaofeima;
    @BindView(R.id.rv_groupbooking)
    RecyclerView rvGroupbooking;
    @BindView(R.id.rl_xiaofeima)
    LinearLayout rlXiaofeima;
    @BindView(R.id.rv_groupbook_true)
    RecyclerView rvGroupbookTrue;
    @BindView(R.id.tv_consumer_code)
    TextView tvConsumerCode;
    @BindView(R.id.rl_order_type)
    RelativeLayout rlOrderType;
    @BindView(R.id.tv_pay_method)
    TextView tvPayMethod;
    @BindView(R.id.ll_pay_method)
    LinearLayout llPayMethod;
    @BindView(R.id.ll_btn_home)
    LinearLayout llBtnHome;


    /**
     * Created in initView before any order is displayed, so showOrderDetail can always call
     * setNewData on it.
     */
    OrdersItemAdapter ordersAdapter;

    /**
     * Static, so it is shared by all instances; showDialog shows a dialog only when this is
     * non-null.
     */
    private static Bitmap placeholderBitmap;

    /**
     * Null until the first order is shown; click handlers and onResume dereference it, so they
     * assume an order has already been displayed.
     */
    private CosOrderListResponse.DataBean orderInfo;
    /**
     * End time of a group-buy order (orderType 1), read again on every countdown tick.
     */
    private String endTime;
    private Thread thread;
    /**
     * Open group places (group size minus joined heads), computed only for orderType 1; for other
     * orders it keeps its previous value, initially 0, which the share text still uses.
     */
    private int remainingCount;

    /**
     * When true, the next onResume clears it and reloads the order once by orderInfo's record id.
     */
    boolean needRefresh = false;

    private AlertDialog dialog;

    /**
     * Returns a freshly built presenter on each call, not the one already held in presenter.
     */
    protected BasePresenter onNextClick() {
        return createPresenter();
    }

    /**
     * The presenter is tagged with simpleName, which the base class supplies.
     */
    protected OrderDetailsPresenter createPresenter() {
        return new OrderDetailsPresenter(simpleName);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_order_details);
        // The isRegistered guard matters because EventBus throws when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping pending ticks stops the self-reposting countdown from touching views after
        // destruction; the unregister pairs with the register in onCreate.
        countDownHandler.removeMessages(1001);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            // The flag is cleared before the load, so each setting of it triggers exactly one
            // reload.
            needRefresh = false;
            ((OrderDetailsPresenter) presenter).loadOrderDetail(orderInfo.getRecordId());
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        adjustStatusBar(this);
        setTitleText("订单详情");
        setLeftIcon(R.mipmap.ic_back_black);
        // The adapter is attached before any load starts, so a fast presenter callback finds it
        // ready.
        ordersView.setLayoutManager(new LinearLayoutManager(this));
        ordersAdapter = new OrdersItemAdapter();
        ordersView.setAdapter(ordersAdapter);
        // Sources are tried in order: full bean, then record id, then order number. If none is
        // present, nothing loads and the views keep their layout defaults.
        if (getIntent().hasExtra("orderInfoBean")) {
            orderInfo = (CosOrderListResponse.DataBean) getIntent().getSerializableExtra("orderInfoBean");
            showOrderDetail(orderInfo);
        } else if (getIntent().hasExtra("recordId")) {
            ((OrderDetailsPresenter) presenter).loadOrderDetail(getIntent().getStringExtra("recordId"));
        } else if (getIntent().hasExtra("orderNo")) {
            ((OrderDetailsPresenter) presenter).loadOrderDetailByOrderNo(getIntent().getStringExtra("orderNo"));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only a recordId extra triggers a reload here; other extras in the new intent are
        // ignored.
        if (intent.hasExtra("recordId")) {
            ((OrderDetailsPresenter) presenter).loadOrderDetail(intent.getStringExtra("recordId"));
        }
    }

    @Override
    public void showOrderDetail(CosOrderListResponse.DataBean info) {
        // Stored first so that later clicks and reloads (for example onOperationSuccess) act on
        // the order now on screen.
        orderInfo = info;
        ordersAdapter.setNewData(info.getShopList());
        tvReceiveAddress.setText(info.getAddress());
        tvReceiveName.setText(info.getUserName());
        tvReceiveNumber.setText(info.getYhMobile());
        // Amounts are concatenated as received after a currency sign, with no formatting or
        // rounding.
        tvRecordDiscountPrice.setText("¥" + info.getRecordDiscountPrice());
        tvRecordFreight.setText("¥" + info.getRecordFreight());
        tvRecordItemTotal.setText("¥" + info.getRecordItemTotal());
        tvRecordPayPrice.setText("¥" + info.getRecordPayPrice());
        tvDealTime.setText(info.getCreateTime());
        List<CosOrderInfoBean> shopList = info.getShopList();
        // Throws if the shop list is empty; the order number, status branch and group section all
        // come from this first entry.
        CosOrderInfoBean itemsBean = shopList.get(0);
        tvOrderNo.setText(itemsBean.getOrderNo());
        String status = "";
        // Every action button is reset before the state switch, so a reload after a state change
        // does not leave buttons from the old state visible; the kefu button and the home bar are
        // always shown.
        tvQuxiao.setVisibility(View.GONE);
        tvTuikuan.setVisibility(View.GONE);
        tvKefu.setVisibility(View.VISIBLE);
        tvWuliu.setVisibility(View.GONE);
        tvPingjia.setVisibility(View.GONE);
        tvShouhuo.setVisibility(View.GONE);
        tvDingdan.setVisibility(View.GONE);
        tvXiaofeima.setVisibility(View.GONE);
        rlXiaofeima.setVisibility(View.GONE);
        tvFukuan.setVisibility(View.GONE);
        llBtnHome.setVisibility(View.VISIBLE);
        // Example: orderState 2 with whetherToOrder 2 sets the consumption status, shows both
        // consumer-code views and prints the code. A whetherToOrder value outside 0 to 2 keeps the
        // default state-2 text.
        switch (info.getOrderState()) {
            case 0:
                status = "待付款";
                tvDealTime.setText(info.getCreateTime());
                tvQuxiao.setVisibility(View.VISIBLE);
                tvFukuan.setVisibility(View.VISIBLE);
                break;
            case 1:
                status = "待发货";
                break;
            case 2:
                status = "待服务";
                if (itemsBean.getWhetherToOrder() == 0)
                    status = "待接单";
                else if (itemsBean.getWhetherToOrder() == 1) {
                    status = "已接单";
                    tvDingdan.setVisibility(View.VISIBLE);
                } else if (itemsBean.getWhetherToOrder() == 2) {
                    status = "待消费";
                    tvXiaofeima.setVisibility(View.VISIBLE);
                    rlXiaofeima.setVisibility(View.VISIBLE);
                    tvConsumerCode.setText("消费码：" + itemsBean.getConsumerCode());
                }
                break;
            case 3:
                status = "待收货";
                tvWuliu.setVisibility(View.VISIBLE);
                // The receipt button needs a non-empty distribution type and a source of "02".
                // getSource must be non-null whenever a distribution type is set, or equals
                // throws.
                if (!TextUtils.isEmpty(itemsBean.getDistributionType()) && itemsBean.getSource().equals("02")) {
                    tvShouhuo.setVisibility(View.VISIBLE);
                }
                break;
            case 4:
                status = "交易成功";
                // In the completed state the logistics button returns only for distribution type
                // "1".
                if (!TextUtils.isEmpty(itemsBean.getDistributionType()) && itemsBean.getDistributionType().equals("1"))
                    tvWuliu.setVisibility(View.VISIBLE);
                break;
            case 5:
                status = "已关闭";
                break;
            case 6:
                status = "售后/退款";
                break;
            default:
                break;
        }
        tvOrderStatus.setText(status);
        String payMethod = "";
        // Codes 1 to 3 map to a payment label; any other code leaves payMethod empty.
        switch (info.getPayMethod()) {
            case 1:
                payMethod = "余额";
                break;
            case 2:
                payMethod = "微信";
                break;
            case 3:
                payMethod = "支付宝";
                break;
            default:
                break;
        }
        // The pay-method row stays hidden for unpaid orders (state 0) and for unknown method
        // codes, and is shown only when a label exists.
        if (info.getOrderState() == 0) {
            llPayMethod.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(payMethod))
                llPayMethod.setVisibility(View.GONE);
            else {
                tvPayMethod.setText(payMethod);
                llPayMethod.setVisibility(View.VISIBLE);
            }
        }


        // The horizontal layout manager and the head adapter are built only for types 1 and 2, the
        // only branches that use them, so neither null reaches a RecyclerView.
        GridShowGroupHeadAdapter adapter = null;
        LinearLayoutManager layoutManager = null;
        if (itemsBean.getOrderType() == 1 || itemsBean.getOrderType() == 2) {
            layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            adapter = new GridShowGroupHeadAdapter();
        }
        if (itemsBean.getOrderType() == 1) {
            rlOrderType.setVisibility(View.GONE);
            llGroupbooking.setVisibility(View.VISIBLE);
            rlGroupbookTrue.setVisibility(View.GONE);
            rvGroupbooking.setLayoutManager(layoutManager);
            rvGroupbooking.setAdapter(adapter);

            // Heads already in the group; the loop below appends placeholders to this same list
            // before it goes to the adapter.
            List<CosOrderInfoBean.UserHead> userHead = itemsBean.getUserHead();

            // fill the free places with empty heads
            remainingCount = Integer.valueOf(itemsBean.getGroupNumber()) - userHead.size();
            // Example: group number "5" with 2 heads gives remainingCount 3, so three heads with
            // empty image URLs are added, filling five slots. The group number must be numeric or
            // Integer.valueOf throws; if heads already exceed it, the count is negative and
            // nothing is added.
            for (int i = 0; i < remainingCount; i++) {
                CosOrderInfoBean.UserHead emptyHead = new CosOrderInfoBean.UserHead();
                emptyHead.setHeadImgUrl("");
                userHead.add(emptyHead);
            }
            adapter.setNewData(userHead);
            // The HTML font tag colours just the count; Html.fromHtml turns the markup into styled
            // text.
            String str = "再邀<font color=\"#e41818\">" + remainingCount + "</font>人，立即成团";
            tvGroupNumber.setText(Html.fromHtml(str));

            endTime = itemsBean.getEndTime();
            // Shows the time once straight away, then schedules the first tick one second later;
            // each tick re-posts itself until onDestroy removes it.
            String formatElapsedSince = TimeFormatUtils.formatElapsedSince(endTime);
            tvCountDown.setText("剩余时间：" + formatElapsedSince);
            countDownHandler.sendEmptyMessageDelayed(1001, 1000);
        } else if (itemsBean.getOrderType() == 2) {
            llGroupbooking.setVisibility(View.GONE);
            rlGroupbookTrue.setVisibility(View.VISIBLE);
            rvGroupbookTrue.setLayoutManager(layoutManager);
            rvGroupbookTrue.setAdapter(adapter);
            List<CosOrderInfoBean.UserHead> userHead = itemsBean.getUserHead();
            // Only the first three heads are shown for this type; shorter lists are shown whole.
            if (userHead.size() > 3) {
                List<CosOrderInfoBean.UserHead> list = new ArrayList<>();
                for (int i = 0; i < 3; i++) {
                    list.add(userHead.get(i));
                }
                adapter.setNewData(list);
            } else {
                adapter.setNewData(userHead);
            }
        } else if (itemsBean.getOrderType() == 3) {
            // Type 3 shows the plain group text and hides the other three group sections.
            tvGroupbookingFalse.setVisibility(View.VISIBLE);
            rlOrderType.setVisibility(View.GONE);
            llGroupbooking.setVisibility(View.GONE);
            rlGroupbookTrue.setVisibility(View.GONE);
        } else {
            // Any other order type shows only rlOrderType.
            rlOrderType.setVisibility(View.VISIBLE);
            llGroupbooking.setVisibility(View.GONE);
            rlGroupbookTrue.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.rl_xiaofeima, R.id.tv_quxiao, R.id.tv_fukuan, R.id.tv_wuliu, R.id.tv_shouhuo, R.id.tv_kefu, R.id.tv_dingdan, R.id.tv_share_app, R.id.tv_xiaofeima})
    public void onViewClicked(View view) {
        // One bundle is shared by the branches that open another screen; each branch fills only
        // the keys it needs.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_xiaofeima:
            case R.id.tv_xiaofeima:
                // Uses the code and order number of the first shop entry, as the header does.
                bundle.putString("consumerCode", orderInfo.getShopList().get(0).getConsumerCode());
                bundle.putString("orderNo", orderInfo.getShopList().get(0).getOrderNo());
                openActivityWithBundle(ConsumerCodeActivity.class, bundle);
                break;
            case R.id.tv_quxiao:
                CancelReasonPopup popup = new CancelReasonPopup(this);
                popup.setListener(this);
                popup.setClippingEnabled(false);
                // Offset by the navigation bar height so the bottom popup sits above the bar; the
                // chosen reason returns through onSelect(String).
                popup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, getNavigationBarHeight(this));
                break;
            case R.id.tv_fukuan:
                PayMapBean payShopBean = new PayMapBean();
                // Builds the payment request: scene, type and main id are always sent. House,
                // property and company fields plus userType "0" are added only when home details
                // exist; otherwise userType is "1".
                payShopBean.setUrl(ApiUrls.ShoppingUrls.payOrderUrl);
                HashMap<String, String> map = new HashMap<>();
                map.put("payScence", "2");
                map.put("typePay", "3");
                map.put("mainIds", orderInfo.getMainId());
                UserHomeBean.DataBean homeDetail = BaseApplication.getHomeDetailBean();
                if (homeDetail != null) {
                    map.put("houseId", homeDetail.getHouseId());
                    map.put("houseName", homeDetail.getHouseName());
                    map.put("propertyId", homeDetail.getPropertyId());
                    map.put("propertyName", homeDetail.getPropertyName());
                    map.put("companyId", homeDetail.getWycompanyId());
                    map.put("companyName", homeDetail.getWycompanyName());
                    map.put("userType", "0");
                    map.put("branchCompanyId", homeDetail.getBranchCompanyId());

                } else {
                    map.put("userType", "1");
                }
                payShopBean.setMap(map);
                Intent intentPayAction = new Intent(this, AppPayAndPayTypePortalActivity.class);
                intentPayAction.putExtra("map_bean", payShopBean);
                intentPayAction.putExtra("payMoney", orderInfo.getRecordPayPrice() + "");
                intentPayAction.putExtra("payState", "payShopCost");
                // The outcome comes back as an AppPayResultEvent on EventBus, which AppPayResult
                // handles.
                startActivityForResult(intentPayAction, 20001);
                break;
            case R.id.tv_wuliu:
                CosOrderInfoBean wuliuInfoBean = orderInfo.getShopList().get(0);
                // Source "02" orders show the express number and delivery type in a popup; other
                // orders open the logistics list by order number. A null source throws here.
                if (wuliuInfoBean.getSource().equals("02")) {
                    new ExpressNoPopup(getContext(), wuliuInfoBean.getExpressNo(), wuliuInfoBean.getDeliveryTypeName()).showAtLocation(
                            getWindow().getDecorView(),
                            Gravity.CENTER,
                            0,
                            0
                    );
                } else {
                    bundle.putSerializable("orderNo", orderInfo.getShopList().get(0).getOrderNo());
                    openActivityWithBundle(LogisticsListActivity.class, bundle);
                }
                break;
            case R.id.tv_shouhuo:
                // Both this dialog and the tv_dingdan one use this activity as listener, so
                // confirming either ends in onConfirmClick and the same confirmOrder call.
                new TextDialog.Builder(this)
                        .setContent("确认收货吗？")
                        .setListener(this)
                        .create().show();
                break;
            case R.id.tv_kefu:
                // With an empty merchant phone number only an error toast appears. Otherwise a
                // confirmation dialog opens the dialer with the number filled in; ACTION_DIAL does
                // not place the call itself.
                if (!TextUtils.isEmpty(orderInfo.getMobile())) {
                    TextDialog textDialog = new TextDialog.Builder(getContext())
                            .setContent("确认呼叫：" + orderInfo.getMobile())
                            .setListener(new TextDialog.ButtonListener() {
                                @Override
                                public void onConfirmClick() {
                                    Uri uri = Uri.parse("tel:" + orderInfo.getMobile());
                                    Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                                    getContext().startActivity(intent);
                                }

                                @Override
                                public void onSelect(int position) {

                                }

                                @Override
                                public void onCancelClick() {

                                }
                            }).create();
                    textDialog.show();
                } else {
                    showErrorToast("商家未设置联系方式");
                }
                break;
            case R.id.tv_dingdan:
                new TextDialog.Builder(this)
                        .setContent("确认完成订单吗？")
                        .setListener(this)
                        .create().show();
                break;
            case R.id.tv_share_app:
                // Uses the first item of the first shop entry. The share text quotes
                // remainingCount, which only group-buy orders of type 1 compute.
                CosOrderInfoBean data = orderInfo.getShopList().get(0);
                CosOrderInfoBean.ItemsBean itemsBean = data.getItems().get(0);
                Intent intentShare = new Intent(this, DDShareBoard.class);
                intentShare.putExtra("share_title", itemsBean.getItemInfo());
                intentShare.putExtra("share_content", "仅剩" + remainingCount + "个名额，快来拼团吧");
                intentShare.putExtra("share_url", "https://shop.example/staticPage/goodLife.html?appType=ZHXQ");
                startActivity(intentShare);
                break;
            default:
                break;
        }
    }


    @Override
    public void onOperationSuccess() {
        // Posts the current order on EventBus so subscribers for this type can react, then reloads
        // it by record id to show the new state.
        EventBus.getDefault().post(orderInfo);
        ((OrderDetailsPresenter) presenter).loadOrderDetail(orderInfo.getRecordId());
    }

    /**
     * Runs on the main thread because both branches touch the UI: success opens the result screen,
     * and failure shows the event's state as a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AppPayResult(AppPayResultEvent event) {
        if (event.isSuccess()) {
            // The record id comes from the event, while the amount shown comes from the order on
            // screen.
            goToPayResult(event.isSuccess(), event.getRecordId(), orderInfo.getRecordPayPrice() + "");
        } else {
            showMessageToast(event.getState());
        }
    }

    private void goToPayResult(boolean isSuccess, String recordId, String recordPayPrice) {
        // Posts an empty order bean so subscribers for that type are notified; finish then removes
        // this screen from the back stack after the result screen opens.
        EventBus.getDefault().post(new CosOrderListResponse.DataBean());
        Bundle bundle = new Bundle();
        bundle.putBoolean("pay_result", isSuccess);
        bundle.putString("money", recordPayPrice);
        bundle.putString("recordId", recordId);
        openActivityWithBundle(CosPayResultActivity.class, bundle);
        finish();
    }


    /**
     * Called by CancelReasonPopup with the chosen reason; cancels by the first shop entry's order
     * number.
     */
    @Override
    public void onSelect(String reason) {
        ((OrderDetailsPresenter) presenter).cancelOrder(orderInfo.getShopList().get(0).getOrderNo(), reason);
    }

    /**
     * Shared by the receipt and complete-order dialogs; both confirm the same order number.
     */
    @Override
    public void onConfirmClick() {
        ((OrderDetailsPresenter) presenter).confirmOrder(orderInfo.getShopList().get(0).getOrderNo());
    }

    /**
     * Required by TextDialog.ButtonListener; dialogs here use no selection.
     */
    @Override
    public void onSelect(int position) {

    }

    /**
     * Required by TextDialog.ButtonListener; cancelling a dialog needs no action.
     */
    @Override
    public void onCancelClick() {

    }

    private void showDialog(final String str) {
        // Hides the loading indicator and clears thread even when there is no bitmap and so no
        // dialog.
        hideLoading();
        thread = null;
        ImageView imageView = new ImageView(this);
        if (placeholderBitmap != null) {
            imageView.setImageBitmap(placeholderBitmap);
            showDialogWithView(str, imageView);
        }
    }

    private void showDialogWithView(String title, ImageView imageView) {
        // A new dialog is built on every call and replaces the field, so the isShowing check below
        // always sees a dialog that is not showing yet.
        dialog = new AlertDialog.Builder(this).setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        // Neither back nor an outside touch closes it; only the positive button dismisses it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle(title);
        dialog.setView(imageView);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Created during activity construction on the main thread, so the no-argument Handler binds to
     * the main looper and may update views. The what-code 0 opens the consumer-code dialog, and
     * 1001 is the countdown tick.
     */
    Handler countDownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    showDialog("确认消费码");
                    break;
                case 1001:
                    // Each tick recomputes the text from endTime instead of counting down a stored
                    // value, so late delivery of a message does not build up drift.
                    String timeStr = TimeFormatUtils.formatElapsedSince(endTime);
                    tvCountDown.setText("剩余时间：" + timeStr);
                    countDownHandler.sendEmptyMessageDelayed(1001, 1000);
                    break;
            }
        }
    };

    /**
     * 获取虚拟键盘的高度
     */
    public static int getNavigationBarHeight(Context context) {
        // Returns 0 when hasNavigationBar is false or the system dimension is missing; an
        // identifier of 0 means it was not found.
        int result = 0;
        if (hasNavigationBar(context)) {
            Resources resources = context.getResources();
            int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            if (id > 0) {
                result = resources.getDimensionPixelSize(id);
            }
        }
        // Logged at error level on every call, including calls that return 0.
        Logger.error("虚拟键盘高度" + result);
        return result;
    }

    /**
     * 判断是否有虚拟键盘
     */
    public static boolean hasNavigationBar(Context context) {
        // Only devices whose manufacturer string equals this value are measured; all others return
        // false, so the popup offset becomes 0.
        if (TextUtils.equals(DeviceUtils.getManufacturer(), "HUAWEI")) {
            WindowManager windowManager = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();

            DisplayMetrics realDisplayMetrics = new DisplayMetrics();
            // Real metrics cover the whole screen, including system bars; getMetrics covers only
            // the area given to the app.
            display.getRealMetrics(realDisplayMetrics);

            int realHeight = realDisplayMetrics.heightPixels;
            int realWidth = realDisplayMetrics.widthPixels;
            DisplayMetrics displayMetrics = new DisplayMetrics();
            display.getMetrics(displayMetrics);

            int displayHeight = displayMetrics.heightPixels;
            int displayWidth = displayMetrics.widthPixels;

            // Any gap in width or height counts as a navigation bar. Example: a real height of
            // 2340 against a display height of 2210 gives true.
            return (realWidth - displayWidth) > 0 || (realHeight - displayHeight) > 0;
        }
        return false;
    }

}
