/*
 * Renews a parking monthly card, or applies for it again, depending on the "type" extra. Each
 * incoming intent sets up the labels and asks the presenter for the card by id, and showCardDetail
 * stores the card and fills in plates, card type and space count. Typing a month count recomputes
 * the total and requests an end date, which comes back through showEndDate. Submitting sends
 * dates, total and months through saveCard; the bill id returns through showBillId, which builds
 * the payment parameters and opens the payment screen. The payment outcome arrives as an EventBus
 * event and leads to the pay result page.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.vipCard.reApplyCard;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.AppPayAndPayTypePortal.AppPayAndPayTypePortalActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.PayResultActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.PayMapBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.eventbus.AppPayResultEvent;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartCarCardDetail;
import com.dd2007.app.zhihuixiaoqu.tools.MoneyUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 月卡续费 / 重新办理
 * type 为“续费”时按详情返回的起止时间续费，否则从所选日期开始重新办理
 * 费用 = 单价 × 月数 × 车位数
 */

public class ReApplyCard extends BaseActivity implements ReApplyCardContract.ReApplyCardView {

    @BindView(R.id.edtv_smart_car_reApply_start_num)
    EditText mEdtvSmartCarReApplyStartNum;
    @BindView(R.id.ll_smart_car_reApply_endTime)
    LinearLayout mLlSmartCarReApplyEndTime;
    @BindView(R.id.ll_smart_car_reapplyCard_startTime)
    LinearLayout mLlSmartCarReapplyCardStartTime;
    @BindView(R.id.tv_smart_car_ReApply_apply)
    TextView mTvSmartCarReApplyApply;
    @BindView(R.id.tv_smart_car_ReApplyCard_carNum)
    TextView mTvSmartCarReApplyCardCarNum;
    @BindView(R.id.tv_smart_car_ReApplyCard_carNums)
    TextView mTvSmartCarReApplyCardCarNums;
    @BindView(R.id.tv_smart_car_ReApplyCard_cardType)
    TextView mTvSmartCarReApplyCardCardType;
    @BindView(R.id.tv_smart_car_ReApplyCard_endTime)
    TextView mTvSmartCarReApplyCardEndTime;
    @BindView(R.id.tv_smart_car_ReApplyCard_parkNum)
    TextView mTvSmartCarReApplyCardParkNum;
    @BindView(R.id.tv_smart_car_ReApplyCard_totalPrice)
    TextView mTvSmartCarReApplyCardTotalPrice;
    @BindView(R.id.car_ReApplyCard_nestedView)
    NestedScrollView carReApplyCardScrollView;
    @BindView(R.id.tv_smart_car_reApply_edtvNum_title)
    TextView mTvSmartCarReApplyEdtvNumTitle;
    @BindView(R.id.tv_smart_car_reapplyCard_Startime)
    TextView mTvSmartCarReapplyCardStartTime;

    /**
     * The card id and base URL both come from the intent and are reused by every presenter call.
     */
    private String cardId;

    private long startTimestamp;
    /**
     * startDate and endDate are what saveCard sends, and selectedDate is the date the end-date
     * request counts from. All three start as today in initView. For a renewal, showCardDetail
     * replaces them with the card's take and lose times. Picking a date replaces startDate and
     * selectedDate.
     */
    private String startDate;
    private String endDate;
    /**
     * Null until the first showCardDetail. The price watcher ignores input until then, and
     * showBillId reads the company, house and property ids from it.
     */
    private SmartCarCardDetail cardDetail;
    private HashMap<String, String> payParams;
    private String wyUrl;
    private String selectedDate;
    private String actionType;
    private String yardId;
    /**
     * Rounded to two places; the same value goes into payMoney, originalMoney and the saveCard
     * request.
     */
    private double totalPrice;

    protected ReApplyCardPresenter buildPresenter() {
        return new ReApplyCardPresenter(simpleName);
    }

    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.smart_car_card_reapply);
        // The isRegistered check prevents a second registration, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Setup starts from the launching intent, and onNewIntent repeats the same setup for any
        // later intent.
        initWithIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initWithIntent(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AppPayResult(AppPayResultEvent eventBusEvent) {
        String wxPayState = eventBusEvent.getState();


        // A cancelled payment closes the screen without showing the result page.
        if (!eventBusEvent.isSuccess() && wxPayState.equals("取消支付")) {
            finish();
            return;
        }
        // On success the screen is finished, but the method carries on, so the result page below
        // still opens. A failure that is not a cancellation also opens it, without finishing the
        // screen.
        if (eventBusEvent.isSuccess()) {
            //支付成功页面跳转
            finish();
        }

        // payParams is only set in showBillId, so an event that arrives before any bill was
        // created opens no result page.
        if (payParams != null) {
            startPayResultPage(eventBusEvent.isSuccess(), eventBusEvent.getPayType(),
                    payParams.get("payMoney"), "续费月卡费用", eventBusEvent.getTime());
        }
    }

    private void startPayResultPage(boolean isSuccess, String payType, String payMoney, String reason, String payTime) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("pay_result", isSuccess);
        bundle.putString("money", payMoney);
        bundle.putString("time", payTime);
        bundle.putString("pay_type", payType);
        bundle.putString("project", reason);
        openActivityWithBundle(PayResultActivity.class, bundle);
    }

    @Override
    protected void onDestroy() {
        // This pairs with the register call in onCreate, so the subscriber no longer points at a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initWithIntent(Intent intent) {
        actionType = intent.getStringExtra("type");
        // For "续费" the end-time row is shown and the start-date row is hidden. Any other type, or
        // a missing one, shows the start-date picker row instead.
        mTvSmartCarReApplyCardEndTime.setVisibility("续费".equals(actionType) ? View.VISIBLE : View.GONE);
        mEdtvSmartCarReApplyStartNum.setHint("续费".equals(actionType) ? "请输入续费月数" : "请输入开通月数");
        mTvSmartCarReApplyEdtvNumTitle.setText("续费".equals(actionType) ? "续费月数:" : "开通月数:");
        mLlSmartCarReApplyEndTime.setVisibility("续费".equals(actionType) ? View.VISIBLE : View.GONE);
        mLlSmartCarReapplyCardStartTime.setVisibility("续费".equals(actionType) ? View.GONE : View.VISIBLE);
        cardId = intent.getStringExtra("cardid");
        wyUrl = intent.getStringExtra("wyUrl");
        setTitleText("续费".equals(actionType) ? "月卡续费" : "月卡重新办理");

        // Ensures exactly one slash before paths appended later, such as the mobile pay URL in
        // showBillId.
        if (!wyUrl.endsWith("/")) {
            wyUrl += "/";
        }

        ((ReApplyCardPresenter) presenter).queryCardById(wyUrl, cardId);
    }

    @Override
    protected void initView() {

        adjustStatusBar(this);
        setLeftIcon(R.mipmap.ic_back_black);

        // Today's date in yyyy-MM-dd seeds all three dates, so a new application starts today
        // until another date is picked.
        selectedDate = startDate = endDate = formatDate(new Date());
        mTvSmartCarReapplyCardStartTime.setText(startDate);
        mEdtvSmartCarReApplyStartNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Input is priced only once the card detail has arrived. For example, a unit price
                // of 100, 3 months and 2 spaces give 100 × 3 × 2 = 600.0, shown as "600.0元".
                if (s.toString().length() != 0 && cardDetail != null) {
                    int newLength = Integer.parseInt(s.toString());
                    totalPrice = cardDetail.getData().getPrice() * newLength * cardDetail.getData().getParkNum();
                    totalPrice = MoneyUtils.round(totalPrice, 2);
                    mTvSmartCarReApplyCardTotalPrice.setText(totalPrice + "元");
                    // Each priced change also asks the server for a new end date counted from
                    // selectedDate.
                    requestEndDate();
                } else {
                    // Clearing the price makes the total empty, which the check in submitRenewal uses to
                    // block submission.
                    totalPrice = 0;
                    mTvSmartCarReApplyCardTotalPrice.setText("");
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showCardDetail(SmartCarCardDetail body) {
        cardDetail = body;
        yardId = body.getData().getYardId();
        StringBuilder buffer = new StringBuilder();
        List<SmartCarCardDetail.DataBean.CarListBean> carNumberList = body.getData().getCarList();
        // When there is more than one plate, a newline follows every entry, including the last.
        // Entries of type 1 get the "(副车)" suffix.
        for (SmartCarCardDetail.DataBean.CarListBean bean : carNumberList) {
            buffer.append(bean.getCarNo());
            buffer.append(bean.getType() == 1 ? " (副车)" : "");
            if (carNumberList.size() > 1) {
                buffer.append("\n");
            }

        }
        // The lose time is written to the end-time view even for a new application, where that
        // view is hidden.
        mTvSmartCarReApplyCardEndTime.setText(body.getData().getLoseTime());
        if ("续费".equals(actionType)) {
            // A renewal keeps the card's own period for saveCard and counts the new end date from
            // the current lose time.
            startDate = body.getData().getTakeTime();
            endDate = body.getData().getLoseTime();
            selectedDate = body.getData().getLoseTime(); //获取结束的时间
        }

        // More than nine plates go into the scrollable text and nine or fewer use the plain view,
        // so ten plates is the first count that switches to scrolling.
        if (carNumberList.size() > 9) {
            carReApplyCardScrollView.setVisibility(View.VISIBLE);
            mTvSmartCarReApplyCardCarNum.setVisibility(View.GONE);
            mTvSmartCarReApplyCardCarNums.setText(buffer.toString());
        } else {
            carReApplyCardScrollView.setVisibility(View.GONE);
            mTvSmartCarReApplyCardCarNum.setVisibility(View.VISIBLE);
            mTvSmartCarReApplyCardCarNum.setText(buffer.toString());
        }

        mTvSmartCarReApplyCardCardType.setText(body.getData().getCardTypeName());
        mTvSmartCarReApplyCardParkNum.setText(body.getData().getParkNum() + "");

    }


    @Override
    public void showEndDate(String endDate) {
        // Replaces the end date that submitRenewal later sends.
        this.endDate = endDate;
    }

    @Override
    public void showBillId(String billId) {
        // An empty bill id stops here, so payParams keeps its previous value and no payment screen
        // opens.
        if (TextUtils.isEmpty(billId)) {
            ToastUtils.showShort("支付ID获取失败");
            return;
        }
        PayMapBean payMapBean = new PayMapBean();
        payMapBean.setUrl(wyUrl + ApiUrls.SmartGuardUrls.CarUrls.mobilePayUrl);
        payParams = new HashMap<>();
        UserBean user = BaseApplication.getUser();
        // Requires showCardDetail to have run first, since these ids come from the stored card.
        SmartCarCardDetail.DataBean data = cardDetail.getData();
        payParams.put("companyId", data.getWyCompanyId());
        payParams.put("payScence", "2");
        payParams.put("houseId", data.getHouseId());
        payParams.put("typePay", "5");
        payParams.put("appType", "ZHXQ");
        payParams.put("hid", data.getHouseId());
        payParams.put("propertyId", data.getPropertyId());
        payParams.put("goodsDestial", "续费月卡");
        payParams.put("type", "5");
        // payMoney and originalMoney both carry the total and yhMoney is zero, so these parameters
        // carry no deduction.
        payParams.put("payMoney", "" + totalPrice);
        payParams.put("originalMoney", totalPrice + "");
        payParams.put("yhMoney", "0");

        payParams.put("userId", user.getUserId());
        payParams.put("userName", user.getUserName());
        payParams.put("billingreceivablesId", billId);
        payParams.put("sign", "1");
        payMapBean.setMap(payParams);

        // Opened with request code 20001; this class itself reacts to the outcome through its
        // AppPayResultEvent subscriber.
        startActivityForResult(new Intent(ReApplyCard.this, AppPayAndPayTypePortalActivity.class)
                        .putExtra("map_bean", payMapBean)
                        .putExtra("payMoney", "" + totalPrice)
                        .putExtra("payState", "payElectricCost"),
                20001);

    }

    @OnClick({R.id.ll_smart_car_reapplyCard_startTime, R.id.tv_smart_car_ReApply_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_smart_car_reapplyCard_startTime:
                showStartDatePicker();
                break;
            case R.id.tv_smart_car_ReApply_apply:
                submitRenewal();
                break;
        }
    }

    private void submitRenewal() {
        // Checks run in order: month count present, month count positive, card id present, total
        // shown. The first failure shows a toast and stops.
        if (mEdtvSmartCarReApplyStartNum.getText().toString().length() == 0) {
            ToastUtils.showShort("请输入开通月数");
            return;
        }
        if (Integer.valueOf(mEdtvSmartCarReApplyStartNum.getText().toString()) <= 0) {
            ToastUtils.showShort("请输入正确的开通月数");
            return;
        }

        if (TextUtils.isEmpty(cardId)) {
            ToastUtils.showShort("月卡ID获取有误，请重新打开");
            return;
        }
        // The total stays empty until a month count has been priced against a loaded card, so this
        // also blocks submission before the card detail arrives.
        if (TextUtils.isEmpty(mTvSmartCarReApplyCardTotalPrice.getText().toString())) {
            ToastUtils.showShort("月卡金额获取有误,请重新输入月份");
            return;
        }
        ((ReApplyCardPresenter) presenter).saveCard(wyUrl, cardId, startDate, endDate, totalPrice + "", mEdtvSmartCarReApplyStartNum.getText().toString());
    }

    private String formatDate(Date date) {
        // A new formatter is made on each call; the output is yyyy-MM-dd in the device's default
        // time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    private void showStartDatePicker() {
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = formatDate(date);
                mTvSmartCarReapplyCardStartTime.setText(time);
                startDate = time;
                selectedDate = time;
                startTimestamp = date.getTime() / 1000;
                // A picked date updates both the start date that gets sent and the base for the
                // end-date request, then refreshes the end date.
                requestEndDate();
            }
        }).setType(new boolean[]{true, true, true, false, false, false})//分别对应年月日时分秒，控制部分显示
                .setSubmitColor(getResources().getColor(R.color.themeGreen))
                .setCancelColor(getResources().getColor(R.color.themeGreen))
                .setRange(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.YEAR) + 2)
                .setCancelColor(Color.parseColor("#8a8a8a"))
                .setDividerColor(getResources().getColor(R.color.dividerLine_color))
                .setRangDate(Calendar.getInstance(), null)
                .build();
        // The picker opens on today, whatever date was picked before.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    private void requestEndDate() {
        // Without a month count there is nothing to count from, so a toast asks for one and no
        // request goes out. This can happen right after a date pick while the field is empty.
        if (mEdtvSmartCarReApplyStartNum.getText().toString().length() == 0) {
            ToastUtils.showShort("请输入开通月数");
            return;
        }
        ((ReApplyCardPresenter) presenter).getEndDate(wyUrl, selectedDate, mEdtvSmartCarReApplyStartNum.getText().toString());
    }
}
