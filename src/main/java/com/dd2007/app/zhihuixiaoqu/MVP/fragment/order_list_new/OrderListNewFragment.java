/*
 * Shows one tab of the shopping order list, filtered by the type passed to newInstance, in a
 * RecyclerView with pull-to-refresh and adapter-driven paging. Every load goes through the
 * presenter, which answers through showOrderList, onOrderChanged or onGroupFinishChecked. Row
 * buttons record the tapped row in selectedOrder and then open screens, dialogs or popups whose
 * callbacks act on that row. EventBus events and successful payments set needRefresh, and the
 * first page is then reloaded on resume or when the tab becomes visible; hiding the tab cancels
 * its requests in flight.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.order_list_new;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.DeviceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.AppPayAndPayTypePortal.AppPayAndPayTypePortalActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.consumerCode.ConsumerCodeActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.details_orders.OrderDetailsActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.logisticsList.LogisticsListActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.cos.ListOrderNewAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.base.BaseFragment;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.CosOrderInfoBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.JudgeGroupFinishBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.PayMapBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.eventbus.AppPayResultEvent;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.CosOrderListResponse;
import com.dd2007.app.zhihuixiaoqu.tools.Logger;
import com.dd2007.app.zhihuixiaoqu.view.dialog.TextDialog;
import com.dd2007.app.zhihuixiaoqu.view.popup.CancelReasonPopup;
import com.dd2007.app.zhihuixiaoqu.view.popup.ExpressNoPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderListNewFragment extends BaseFragment<OrderListContract.OrderListView, OrderListPresenter> implements OrderListContract.OrderListView, CancelReasonPopup.OnCancelReasonSelectListener, TextDialog.ButtonListener, OnRefreshListener {


    /**
     * Inflated once and kept, so later onCreateView calls reuse it; setUserVisibleHint treats null
     * as "no view yet".
     */
    private View rootView;

    /**
     * Set in onAttach, which runs before onCreateView, so initRecyclerView can use it for the
     * layout manager and the empty view.
     */
    private Activity activity;
    /**
     * Set on every row-button tap. onConfirmClick, onSelect(String), onOrderChanged and onGroupFinishChecked
     * all act on this field, so they use the row tapped last.
     */
    CosOrderListResponse.DataBean selectedOrder;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefreshLayout;
    private ListOrderNewAdapter orderAdapter;

    private Thread loadingThread;

    private static Bitmap qrCodeBitmap;

    /**
     * Next page to request, starting at 1; every reload resets it to 1, and load-more increments
     * it before requesting.
     */
    int pageNum = 1;
    /**
     * Read from the "type" argument in onCreateView; sent with each list load and appended to the
     * tag used for cancelling requests.
     */
    private String orderType;

    /**
     * Set by the EventBus subscribers when an order or payment changes elsewhere; cleared when a
     * list page arrives or reloadFirstPage runs.
     */
    boolean needRefresh = false;

    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            showConsumerCodeDialog("确认消费码");
        }
    };
    private AlertDialog confirmDialog;

    @Override
    protected OrderListPresenter createPresenter() {
        // tag + orderType is the same string setLoadingEnabled(false) passes to cancelTag.
        return new OrderListPresenter(this.tag + orderType);
    }

    public static OrderListNewFragment newInstance(String orderType) {
        // The type travels in the arguments Bundle under "type", and onCreateView reads it back
        // from there.
        OrderListNewFragment sf = new OrderListNewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", orderType);
        sf.setArguments(bundle);
        return sf;
    }

    /**
     * True after the tab was last made visible, so hiding it cancels requests only once per show.
     */
    private boolean loadRequested;
    /**
     * Set once setUserVisibleHint has run with a view present; onViewCreated then skips its own
     * first-visibility handling.
     */
    private boolean visibilityHandled;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before onCreateView the hint only reaches the superclass; the first load comes from
        // initRecyclerView instead.
        if (rootView == null)
            return;
        // A tab shown again after an EventBus change restarts from page 1.
        if (isVisibleToUser && needRefresh) {
            pageNum = 1;
            presenter.loadOrders(pageNum, orderType);
        }
        visibilityHandled = true;

        if (isVisibleToUser) {
            setLoadingEnabled(true);
            loadRequested = true;
        } else {
            // Going from visible to hidden cancels once; a second hidden call does nothing,
            // because loadRequested is already false.
            if (loadRequested) {
                setLoadingEnabled(false);
                loadRequested = false;
            }
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 第一次创建
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_recyclerview_smartrefresh, container, false);
        }
        // 缓存的rootView需要判断是否已经被加过parent，
        // 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Bound on every call, so the fields always point at views inside the retained rootView.
        ButterKnife.bind(this, rootView);
        orderType = getArguments().getString("type");
        // initRecyclerView must run before initData, which attaches listeners to the adapter it
        // creates; it also starts a page-1 load, so each onCreateView call triggers a fresh load.
        initRecyclerView();
        initData();
        // Pull-up loading on the refresh layout is off, and paging comes from the adapter's
        // load-more listener instead; pull-down still reaches onRefresh.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(this);
        // EventBus throws if the same subscriber registers twice, and onCreateView can run again
        // for the same fragment; the registration lasts until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If setUserVisibleHint already ran with a view, its result stands; otherwise the current
        // hint decides, which covers a tab that is shown without any hint change.
        if (visibilityHandled) return;

        if (getUserVisibleHint()) {
            setLoadingEnabled(true);
            loadRequested = true;
        }
    }


    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        orderAdapter = new ListOrderNewAdapter();
        orderAdapter.openLoadAnimation(2);
        mRecyclerView.setAdapter(orderAdapter);
        // Shown whenever the adapter holds no rows, for example after showOrderList receives page
        // number 0.
        orderAdapter.setEmptyView(LayoutInflater.from(activity).inflate(R.layout.empty_tuikuan, null));
        pageNum = 1;
        presenter.loadOrders(pageNum, orderType);
    }

    private void setLoadingEnabled(boolean enabled) {
        if (enabled) initViews();
        else {
            OkHttpUtils.getInstance().cancelTag(tag + orderType);
        }
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
        orderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Increments before requesting, so after page 1 the next request asks for page 2;
                // showOrderList appends every page above 1.
                pageNum++;
                presenter.loadOrders(pageNum, orderType);
            }
        }, mRecyclerView);
        // Keeps load-more from firing while the loaded rows do not fill the screen.
        orderAdapter.disableLoadMoreIfNotFullPage();

        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Adapter data holds DataBean rows, and position indexes into it.
                selectedOrder = (CosOrderListResponse.DataBean) adapter.getData().get(position);
                Bundle bundle;
                switch (view.getId()) {
                    case R.id.tv_xiaofeima:
                        // Row actions use only the first shop entry, so each row is expected to
                        // carry at least one.
                        String consumerCode = selectedOrder.getShopList().get(0).getConsumerCode();
                        bundle = new Bundle();
                        bundle.putString("consumerCode", consumerCode);
                        bundle.putString("orderNo", selectedOrder.getShopList().get(0).getOrderNo());
                        openActivity(ConsumerCodeActivity.class, bundle);
                        break;
                    case R.id.tv_dingdan://确认完成
                        // Both this dialog and the receipt dialog report to onConfirmClick, so both
                        // end in completeOrder.
                        new TextDialog.Builder(getContext())
                                .setContent("确认完成订单吗？")
                                .setListener(OrderListNewFragment.this)
                                .create().show();
                        break;
                    case R.id.tv_quxiao://提交取消
                        CancelReasonPopup cancelReasonPopup = new CancelReasonPopup(getContext());
                        cancelReasonPopup.setListener(OrderListNewFragment.this);
                        cancelReasonPopup.setClippingEnabled(false);
                        cancelReasonPopup.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, getNavigationBarHeight(getContext()));
                        break;
                    case R.id.tv_fukuan://支付
                        int orderState = selectedOrder.getOrderState();
                        String assembleId = selectedOrder.getAssembleId();
                        String orderNo = selectedOrder.getShopList().get(0).getOrderNo();
                        // A row with a non-empty assembleId and state 0 must pass the server's
                        // group check first; the answer comes back in onGroupFinishChecked, which
                        // opens the same pay screen on success.
                        if (!assembleId.isEmpty() && orderState == 0) {//拼团完成校验
                            presenter.queryGroupFinish(assembleId, orderNo);
                        } else {//普通订单直接支付
                            final PayMapBean bean = new PayMapBean();
                            bean.setUrl(ApiUrls.ShoppingUrls.payOrderUrl);
                            HashMap<String, String> map = new HashMap<>();
                            map.put("payScence", "2");
                            map.put("typePay", "3");
                            map.put("mainIds", selectedOrder.getMainId());
                            UserHomeBean.DataBean homeBean = BaseApplication.getHomeDetailBean();
                            // With a saved home, the house, property and company ids are sent
                            // along with userType "0"; without one, only userType "1" is added.
                            if (homeBean != null) {
                                map.put("houseId", homeBean.getHouseId());
                                map.put("houseName", homeBean.getHouseName());
                                map.put("propertyId", homeBean.getPropertyId());
                                map.put("propertyName", homeBean.getPropertyName());
                                map.put("companyId", homeBean.getWycompanyId());
                                map.put("companyName", homeBean.getWycompanyName());
                                map.put("userType", "0");
                                map.put("branchCompanyId", homeBean.getBranchCompanyId());
                            } else {
                                map.put("userType", "1");
                            }
                            bean.setMap(map);
                            // The amount is passed as text, so a price of 12.5 becomes "12.5";
                            // request code 20001 marks the result as coming from this pay screen.
                            startActivityForResult(new Intent(getActivity(), AppPayAndPayTypePortalActivity.class)
                                    .putExtra("map_bean", bean)
                                    .putExtra("payMoney", "" + selectedOrder.getRecordPayPrice())
                                    .putExtra("payState", "payShopCost"), 20001);
                        }
                        break;
                    case R.id.tv_wuliu://物流
                        CosOrderInfoBean bean = selectedOrder.getShopList().get(0);
                        // Source "02" shows only the express number and delivery type in a centred
                        // popup; every other source opens the logistics list by order number.
                        if (bean.getSource().equals("02")) {
                            ExpressNoPopup popup = new ExpressNoPopup(getContext(), bean.getExpressNo(), bean.getDeliveryTypeName());
                            popup.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                        } else {
                            bundle = new Bundle();
                            bundle.putSerializable("orderNo", selectedOrder.getShopList().get(0).getOrderNo());
                            openActivity(LogisticsListActivity.class, bundle);
                        }
                        break;
                    case R.id.tv_shouhuo://确认收货
                        new TextDialog.Builder(getContext())
                                .setContent("确认收货吗？")
                                .setListener(OrderListNewFragment.this)
                                .create().show();
                        break;
                    case R.id.tv_kefu://联系商家
                        // TextUtils.isEmpty treats both a null and an empty number as missing.
                        if (TextUtils.isEmpty(selectedOrder.getMobile())) {
                            showFailure("商家未设置联系方式");
                        } else {
                            new TextDialog.Builder(getContext())
                                    .setContent("确认呼叫：" + selectedOrder.getMobile())
                                    .setListener(new TextDialog.ButtonListener() {
                                        @Override
                                        public void onConfirmClick() {//打电话
                                            // ACTION_DIAL opens the dialler with the number filled
                                            // in and leaves the call to the user; selectedOrder is
                                            // read when confirm is pressed, not when the dialog
                                            // opens.
                                            Uri telUri = android.net.Uri.parse("tel:" + selectedOrder.getMobile());
                                            Intent intent = new Intent(Intent.ACTION_DIAL, telUri);
                                            getContext().startActivity(intent);
                                        }

                                        @Override
                                        public void onSelect(int position) {
                                        }

                                        @Override
                                        public void onCancelClick() {
                                        }
                                    })
                                    .create().show();
                        }
                        break;
                }
            }
        });
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Unlike the row buttons, tapping the row itself leaves selectedOrder unchanged;
                // the whole row goes to the details screen as the "orderInfoBean" extra.
                CosOrderListResponse.DataBean bean = (CosOrderListResponse.DataBean) adapter.getData().get(position);
                // 跳转到订单详情页
                Intent intent = new Intent(OrderListNewFragment.this.getActivity(), OrderDetailsActivity.class);
                intent.putExtra("orderInfoBean", bean);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears both visibility flags for a new fragment instance, before any view exists.
        resetFlags();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers coming back to this screen after an event set needRefresh, such as a successful
        // AppPayResultEvent.
        if (needRefresh) {
            pageNum = 1;
            presenter.loadOrders(pageNum, orderType);
        }
    }

    private void resetFlags() {
        loadRequested = false;
        visibilityHandled = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded registration in onCreateView; the view may be recreated several
        // times, but unregistration happens once, here.
        EventBus.getDefault().unregister(this);
    }

    //刷新
    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // Pull-down always restarts at page 1; showOrderList then stops the refresh animation.
        pageNum = 1;
        presenter.loadOrders(pageNum, orderType);
    }

    /**
     * A posted CosOrderInfoBean only marks the list as stale; the reload waits for onResume, the
     * tab becoming visible, or reloadFirstPage.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshHomes(CosOrderInfoBean bean) {
        needRefresh = true;
    }

    /**
     * onOrderChanged posts a DataBean, so every registered list, this one included, marks itself for
     * refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshHomes(CosOrderListResponse.DataBean bean) {
        needRefresh = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AppPayResult(AppPayResultEvent event) {
        if (event.isSuccess()) needRefresh = true;
    }

    @Override
    public void showOrderList(CosOrderListResponse response) {
        // A page arriving counts as fresh data, so any pending refresh mark is dropped.
        needRefresh = false;
        mSmartRefreshLayout.finishRefresh();
        // Page number 0 empties the list, 1 replaces it, and higher pages append; pages 1, 2 and 3
        // give nine rows at three per page.
        if (response.getPageNum() == 0) {
            orderAdapter.setNewData(new ArrayList<CosOrderListResponse.DataBean>());
        } else if (response.getPageNum() == 1) {
            orderAdapter.setNewData(response.getData());
        } else {
            orderAdapter.addData(response.getData());
        }
        orderAdapter.loadMoreComplete();
        // When the last page arrives, such as page 3 of pageCount 3, load-more stops and true
        // hides its end footer.
        if (response.getPageNum() == response.getPageCount()) {
            orderAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void onOrderChanged() {
        // The post is delivered on the main thread before the reload starts, so the needRefresh it
        // sets here is cleared again by the page-1 response.
        EventBus.getDefault().post(selectedOrder);
        pageNum = 1;
        presenter.loadOrders(pageNum, orderType);
    }


    @Override
    public void onGroupFinishChecked(JudgeGroupFinishBean response) {
        // True means the group finished, and payment goes ahead with the same parameters as a
        // normal order; false shows the server's message instead.
        boolean state = response.getData().isState();
        if (state) {//拼团成功正常支付
            final PayMapBean bean = new PayMapBean();
            bean.setUrl(ApiUrls.ShoppingUrls.payOrderUrl);
            HashMap<String, String> map = new HashMap<>();
            map.put("payScence", "2");
            map.put("typePay", "3");
            map.put("mainIds", selectedOrder.getMainId());
            UserHomeBean.DataBean homeBean = BaseApplication.getHomeDetailBean();
            if (homeBean != null) {
                map.put("houseId", homeBean.getHouseId());
                map.put("houseName", homeBean.getHouseName());
                map.put("propertyId", homeBean.getPropertyId());
                map.put("propertyName", homeBean.getPropertyName());
                map.put("companyId", homeBean.getWycompanyId());
                map.put("companyName", homeBean.getWycompanyName());
                map.put("userType", "0");
                map.put("branchCompanyId", homeBean.getBranchCompanyId());
            } else {
                map.put("userType", "1");
            }
            bean.setMap(map);
            startActivityForResult(new Intent(getActivity(), AppPayAndPayTypePortalActivity.class)
                    .putExtra("map_bean", bean)
                    .putExtra("payMoney", "" + selectedOrder.getRecordPayPrice())
                    .putExtra("payState", "payShopCost"), 20001);
        } else {//拼团失败
            showFailure(response.getMsg());
        }
    }

    /**
     * Public entry for reloading the first page; while no presenter exists, only the fields change
     * and no request is sent.
     */
    public void reloadFirstPage() {
        needRefresh = false;
        pageNum = 1;
        if (presenter != null)
            presenter.loadOrders(pageNum, orderType);
    }

    @Override
    public void onSelect(String orderNoCancelCause) {//取消订单
        // orderNoCancelCause is the reason picked in the cancel popup; the order number comes from
        // the first shop entry of the row tapped last.
        presenter.submitOrderAction(selectedOrder.getShopList().get(0).getOrderNo(), orderNoCancelCause);
    }

    public static int getNavigationBarHeight(Context context) {
        // Zero unless hasNavigationBar reports a bar and the system dimen navigation_bar_height
        // exists; the value is used as the bottom offset of the cancel popup.
        int navigationBarHeight = 0;
        if (hasNavigationBar(context)) {
            Resources res = context.getResources();
            int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
            // getIdentifier returns 0 when no such resource exists, which leaves the height at 0.
            if (resourceId > 0) {
                navigationBarHeight = res.getDimensionPixelSize(resourceId);
            }
        }
        Logger.error("虚拟键盘高度" + navigationBarHeight);
        return navigationBarHeight;
    }

    public static boolean hasNavigationBar(Context context) {
        // Only devices whose manufacturer string is exactly "HUAWEI" are measured; all others
        // report no bar.
        if (android.text.TextUtils.equals(DeviceUtils.getManufacturer(), "HUAWEI")) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getRealMetrics(metrics);
            int heightPixels = metrics.heightPixels;
            int widthPixels = metrics.widthPixels;

            DisplayMetrics metrics1 = new DisplayMetrics();
            display.getMetrics(metrics1);
            int dheightPixels = metrics1.heightPixels;
            int dwidthPixels = metrics1.widthPixels;
            // Real metrics cover the whole display, while getMetrics leaves out system
            // decorations, so any gap means a bar; a real height of 2340 against 2208 gives 132,
            // which returns true.
            if (widthPixels - dwidthPixels > 0 || heightPixels - dheightPixels > 0) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    // 确认完成订单或确认收货
    @Override
    public void onConfirmClick() {
        // Uses the first shop entry's order number of the row tapped last.
        presenter.completeOrder(selectedOrder.getShopList().get(0).getOrderNo());
    }

    @Override
    public void onSelect(int position) {

    }

    @Override
    public void onCancelClick() {

    }

    private void showConsumerCodeDialog(String content) {
        // Hides the progress bar first; the dialog then appears only if qrCodeBitmap has been set.
        hideProgressBar();
        loadingThread = null;
        ImageView imageView = new ImageView(getContext());
        if (qrCodeBitmap != null) {
            imageView.setImageBitmap(qrCodeBitmap);
            showCodeDialog(content, imageView);
        }
    }

    /**
     * 显示dialog
     */
    private void showCodeDialog(String content, ImageView imageView) {
        confirmDialog = new AlertDialog.Builder(getContext()).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create();
        // Back presses and outside taps cannot close the dialog; only its button dismisses it.
        confirmDialog.setCancelable(false);
        confirmDialog.setCanceledOnTouchOutside(false);

        confirmDialog.setTitle(content);
        confirmDialog.setView(imageView);

        if (!confirmDialog.isShowing()) {
            confirmDialog.show();
        }
    }
}
