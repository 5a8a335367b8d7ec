/*
 * Shows one charging card's number and balance, offers a grid of recharge packages, and opens
 * payment, balance history or a balance transfer from there. onCreate reads the card, house,
 * operator and type extras. initView shows the balance from the intent and asks BalancePresenter
 * for the package menu and the transferable card list; the results come back through
 * showChargeMenus and setCardList. Tapping a package builds paramsMap and opens the payment
 * portal. A successful AppPayResultEvent then posts EventOneCardRefresh, opens the result screen
 * with paramsMap's payMoney, and finishes. In onResume, cardType picks which balance reload runs,
 * and either one ends in setCardBalance.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.one_card.balance;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.AppPayAndPayTypePortal.AppPayAndPayTypePortalActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.one_card.balance_detailed.BalanceRecordListCommonActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.one_card.balance_turn_out.BalanceTurnOutActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.PayResultActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.GridSmartNewRechargeClubCardRechargeAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.PayMapBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.eventbus.AppPayResultEvent;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.eventbus.EventOneCardRefresh;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.ChargeSetMenuResponse;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.AllChargeCardResponse;
import com.dd2007.app.zhihuixiaoqu.tools.ThreeColumnSpacingDecoration;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BalanceActivity extends BaseActivity implements BalanceContract.BalanceView {
    @BindView(R.id.cardNumber)
    TextView cardNumber;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.recharge)
    RecyclerView recharge;

    /**
     * Created in initView; showChargeMenus and the item listener set in initData both use it, so
     * it must exist before either runs.
     */
    private GridSmartNewRechargeClubCardRechargeAdapter newGridRechargeCardAdapter;
    /**
     * Cards the balance can be moved to, filled by setCardList; it stays null until that reply
     * arrives, and the turn-out click treats null the same as an empty list.
     */
    private List<AllChargeCardResponse.DataBean> cardNoAndBalanceResults;
    /**
     * 卡类型
     */
    private String cardType;
    /**
     * Both come from intent extras and are sent with the presenter requests and in the recharge
     * parameters.
     */
    private String houseId, cardNo;
    /**
     * Starts as the card_balance extra, or 0.0 when that extra is absent, and is replaced by
     * setCardBalance; it is passed to the transfer screen as the amount to move.
     */
    private double allBalance;
    /**
     * operatorId goes into the recharge parameters only when it is non-empty.
     */
    private String companyId,operatorId;
    @BindView(R.id.btn_turn_out)
    TextView btn_turn_out;

    /**
     * Set only by the EventOneCardRefresh handler; onResume reloads the balance only while it is
     * true and then clears it, so an ordinary resume sends no request.
     */
    private boolean isResume;
    /**
     * Parameters of the latest recharge order; null until a package is tapped, and the
     * payment-result handler needs it non-null to open the result screen.
     */
    private HashMap<String, String> paramsMap;

    @Override
    protected BasePresenter createPresenter() {
        // The presenter's runtime type is BalancePresenter, which the casts in onResume and
        // initView rely on.
        return newPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing extra leaves its string field null; a null houseId becomes "" for the menu
        // request but is sent unchanged in the card-list request.
        cardNo = intent.getStringExtra("card_no");
        allBalance = intent.getDoubleExtra("card_balance", 0.00);
        houseId = intent.getStringExtra("house_id");
        companyId = intent.getStringExtra("company_id");
        operatorId = intent.getStringExtra("operator_id");
        cardType = intent.getStringExtra("card_type");
        setContentLayout(R.layout.activity_balance);
        // The check avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isResume) {
            // Example: cardType "0" calls loadRechargeInfo, whose callback reports accmoney; "1"
            // or null calls loadCardBalance, which reports chargeBalance.
            if ("0".equals(cardType)) {
                ((BalancePresenter) presenter).loadRechargeInfo(cardNo);
            } else {
                ((BalancePresenter) presenter).loadCardBalance(cardNo);
            }
            // Cleared so the next resume does not repeat the request unless another refresh event
            // arrives.
            isResume = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so no events reach the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Closes this screen on any EventOneCardRefresh, including the one this activity posts from
     * its own payment-result handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AppPayResult(EventOneCardRefresh eventOneCardRefresh) {
        finish();
        isResume = true;
    }

    /**
     * 支付结果回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AppPayResult(AppPayResultEvent event) {
        // Failed payments are ignored and the screen stays open; a success with no paramsMap still
        // finishes, but without opening the result screen.
        if (event.isSuccess()) {
            if (paramsMap != null) {
                EventBus.getDefault().post(new EventOneCardRefresh());
                String money = paramsMap.get("payMoney");
                // The amount shown is the chosen package's payMoney string, and the project label
                // is a fixed text.
                startPayResultActivity(event.isSuccess(), event.getPayType(), money, "充电桩充值", event.getTime());
            }
            finish();
        }
    }

    private void startPayResultActivity(boolean isSuccess, String payType, String money, String project, String
            dataTime) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("pay_result", isSuccess);
        bundle.putString("money", money);
        bundle.putString("time", dataTime);
        bundle.putString("pay_type", payType);
        bundle.putString("project", project);
        openActivityWithBundle(PayResultActivity.class, bundle);
    }

    protected BalancePresenter newPresenter() {
        return new BalancePresenter(simpleName);
    }

    @Override
    protected void initView() {
        adjustStatusBar(this);
        setTitleText("充电余额");
        setLeftIcon(R.mipmap.ic_back_black);

        UserHomeBean.DataBean dataBean = BaseApplication.getHomeDetailBean();
        // The right-hand text acts as the button handled by onRightButtonClick.
        setRightText("余额明细");
        // 卡类型为"1"时，仅当卡所属房屋是首页当前房屋才显示转出按钮
        if ("1".equals(cardType)) {
            // getHouseId is called on the home bean, so that bean must be present whenever
            // cardType is "1"; for other types the button keeps the visibility set in the layout.
            if (dataBean.getHouseId().equals(houseId)) {
                btn_turn_out.setVisibility(View.VISIBLE);
            } else {
                btn_turn_out.setVisibility(View.GONE);
            }
        }
        cardNumber.setText(cardNo);
        // The double is concatenated as is, so 12.5 shows as "12.5元" and 10 as "10.0元".
        balance.setText(allBalance + "元");
        // Packages are laid out three to a row, with ThreeColumnSpacingDecoration given 5 as its
        // spacing value.
        recharge.setLayoutManager(new GridLayoutManager(this, 3));
        newGridRechargeCardAdapter = new GridSmartNewRechargeClubCardRechargeAdapter(this);
        recharge.addItemDecoration(new ThreeColumnSpacingDecoration(5, this));
        recharge.setAdapter(newGridRechargeCardAdapter);
        ((BalancePresenter) presenter).loadChargeMenus(houseId);
        ((BalancePresenter) presenter).loadCardList(cardNo, houseId);
    }

    @Override
    protected void initData() {
        // Items are ChargeSetMenuResponse.DataBean, the type showChargeMenus puts in the
        // adapter.
        newGridRechargeCardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ChargeSetMenuResponse.DataBean dataBean = newGridRechargeCardAdapter
                        .getData().get(position);
                // Records the tapped position in the adapter, then starts an order for that
                // package.
                newGridRechargeCardAdapter.setSelectedPosition(position);
                startRecharge(dataBean);
            }
        });
    }

    @Override
    public void onRightButtonClick(View v) {
        super.onRightButtonClick(v);
        Bundle mBundle = new Bundle();
        mBundle.putString("card_no", cardNo);
        // Only the card number is passed, so the history screen is scoped to this card.
        openActivityWithBundle(BalanceRecordListCommonActivity.class, mBundle);
    }

    @OnClick({R.id.balance, R.id.btn_turn_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The balance label is bound to this handler but its click does nothing.
            case R.id.balance:
                break;
            case R.id.btn_turn_out:
                if (cardNoAndBalanceResults == null || cardNoAndBalanceResults.size() <= 0) {
                    ToastUtils.showShort("无被转卡片");
                    return;
                }
                Intent intent = new Intent(this, BalanceTurnOutActivity.class);
                // The list is cast to Serializable for the extra, so its runtime list type and its
                // elements must be serializable.
                intent.putExtra("card_list", (Serializable) cardNoAndBalanceResults);
                // 转出的卡额
                intent.putExtra("card_balance", allBalance);
                intent.putExtra("card_no",cardNo);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void showChargeMenus(List<ChargeSetMenuResponse.DataBean> responses) {
        // Replaces the whole grid with the new menu list.
        newGridRechargeCardAdapter.setNewData(responses);
    }

    @Override
    public void setCardList(List<AllChargeCardResponse.DataBean> results) {
        cardNoAndBalanceResults = results;
    }

    @Override
    public void setCardBalance(String accmoney) {
        // Double.valueOf throws on a null or non-numeric string before the label changes; on
        // success the label shows the server text unchanged while allBalance keeps the parsed
        // number.
        allBalance = Double.valueOf(accmoney);
        balance.setText(accmoney + "元");
    }

    /**
     * The card balance could not be loaded; the balance label keeps what it showed.
     */
    @Override
    public void onEmptyState() {
        hideLoading();
    }

    /**
     * Builds the order parameters for one package and opens the payment portal with request code
     * 20001, passing the endpoint and map in a PayMapBean; this class learns the outcome through
     * its AppPayResultEvent subscriber.
     */
    private void startRecharge(ChargeSetMenuResponse.DataBean dataBean) {
        PayMapBean mapBean = new PayMapBean();
        mapBean.setUrl(ApiUrls.SmartGuardUrls.ChargeUrls.newCreateServiceDealRecordUrl);
        // A new map on each tap, so the result handler reads the most recently chosen package.
        paramsMap = new HashMap<>(13);
        paramsMap.put("payScence", "2");
        paramsMap.put("houseId", houseId);
        paramsMap.put("typePay", "0");
        paramsMap.put("appType", "ZHXQ");
        UserBean userBean = BaseApplication.getUser();
        paramsMap.put("userId", userBean.getUserId());
        paramsMap.put("userName", userBean.getUserName());
        paramsMap.put("cardNo", cardNo);
        paramsMap.put("packageId", dataBean.getId());
        paramsMap.put("goodsDestial", "充电桩充值");
        // payMoney is the text form of getPackageMoney and is the amount the result screen later
        // shows; totalMoney is taken from getNumber.
        paramsMap.put("payMoney", dataBean.getPackageMoney() + "");
        paramsMap.put("totalMoney", dataBean.getNumber());
        paramsMap.put("appPackage", AppUtils.getAppPackageName());
        if (!TextUtils.isEmpty(operatorId)) {
            paramsMap.put("operatorId", operatorId);
        }
        mapBean.setMap(paramsMap);
        startActivityForResult(new Intent(this, AppPayAndPayTypePortalActivity.class).putExtra("map_bean", mapBean)
                .putExtra("payMoney", String.valueOf(dataBean.getPackageMoney()))
                .putExtra("payState", "payElectricCost"), 20001);
    }
}
