/*
 * Shows a submitted car card that is either under review or awaiting payment, chosen by the "type"
 * intent extra. Each incoming intent checks the card id and property URL, then asks
 * CheckTypePresenter for the card. The presenter answers through showCardDetail with the seconds
 * remaining, which fill the detail views and, while awaiting payment, drive a countdown that steps
 * once a minute. The cancel buttons go through a TextDialog before deleteCard, whose result
 * arrives in setLoading. Pay opens the payment portal, and the outcome returns as an EventBus
 * AppPayResultEvent.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.vipCard.checkType;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.dd2007.app.zhihuixiaoqu.view.dialog.TextDialog;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CheckTypeActivity extends BaseActivity implements CheckTypeContract.CheckTypeView, TextDialog.ButtonListener {

    @BindView(R.id.tv_smart_car_check_type_permission)
    TextView mTvSmartCarCheckTypePermission;
    @BindView(R.id.img_daojishi)
    ImageView mImgDaojishi;
    @BindView(R.id.tv_check_type_explain)
    TextView mTvCheckTypeExplain;
    /**
     * Compared against "checking" and "waitPayment" to choose the title, which buttons are visible
     * and whether the countdown runs. Overwritten by handleIntent.
     */
    private String checkState = "checking";
    @BindView(R.id.smart_car_check_type_car_number)
    TextView mSmartCarCheckTypeCarNumber;
    @BindView(R.id.smart_car_check_type_car_place)
    TextView mSmartCarCheckTypeCarPlace;
    @BindView(R.id.smart_car_check_type_card_type)
    TextView mSmartCarCheckTypeCardType;
    @BindView(R.id.smart_car_check_type_start_end_time)
    TextView mSmartCarCheckTypeStartEndTime;
    @BindView(R.id.smart_car_check_type_price_total)
    TextView mSmartCarCheckTypePriceTotal;
    @BindView(R.id.btn_cancle)
    TextView mBtnCancle;
    @BindView(R.id.btn_pay)
    TextView mBtnPay;
    @BindView(R.id.btn_cancel_check)
    TextView mBtnCancelCheck;
    /**
     * Hours and minutes left. Both showCardDetail and the timer's onTick overwrite them before
     * passing them to showCountdown.
     */
    private int hour;
    private int minute;
    private CheckTypeCountDownTimer countDownTimer;
    private String wyUrl;
    private String cardId;

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_my_car_check_type);
        // Registering here and unregistering in onDestroy lets AppPayResult receive the payment
        // outcome while the screen exists. The isRegistered check avoids registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Both onCreate and onNewIntent route through handleIntent, so a reused activity reloads
        // the card for the new extras.
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        checkState = intent.getStringExtra("type");
        cardId = intent.getStringExtra("cardid");
        wyUrl = intent.getStringExtra("wyUrl");
        // A missing card id or property URL closes the screen before any request is made.
        if (TextUtils.isEmpty(cardId)) {
            ToastUtils.showShort("月卡ID为null");
            finish();
            return;
        }
        if (TextUtils.isEmpty(wyUrl)) {
            ToastUtils.showShort("物业地址为null");
            finish();
            return;
        }
        // A trailing slash is appended when missing, because later URLs are built by plain
        // concatenation, such as wyUrl plus the payment path in startPayment.
        if (!wyUrl.endsWith("/"))
            wyUrl += "/";
        // Any state other than "checking" gets the payment title.
        setTitleText(checkState.equals("checking") ? "审核中" : "等待付款");
        ((CheckTypePresenter) presenter).queryCard(wyUrl, cardId);
    }

    /**
     * The presenter is cast to CheckTypePresenter where it is used, so this factory must keep
     * returning that type.
     */
    protected CheckTypePresenter newPresenter() {
        return new CheckTypePresenter(simpleName);
    }

    @Override
    protected void initView() {
        adjustStatusBar(this);
        setLeftIcon(R.mipmap.ic_back_black);
    }


    @Override
    public void showCardDetail(long endTime, SmartCarCardDetail carCardDetail) {
        if (carCardDetail.getData().getType() == 0) {
            showMessageToast("该订单已支付");
            finish();
            return;
        }
        hour = (int) (endTime / 3600);
        cardDetail = carCardDetail;
        minute = (int) ((endTime % 3600) / 60);
        showCountdown(hour, minute);
        showCardDetail(carCardDetail);
        if (checkState.equals("waitPayment")) {
            // The timer is built once, from the first endTime it receives. A later call cancels
            // and restarts that same instance, counting down endTime times 1000 ms and ticking
            // every 60000 ms.
            if (countDownTimer == null)
                countDownTimer = new CheckTypeCountDownTimer(endTime * 1000, 60000);
            countDownTimer.cancel();
            countDownTimer.start();
        } else {
            mTvCheckTypeExplain.setText("正在审核中，请耐心等待！");
        }
    }

    @Override
    public void setLoading(boolean isSucess) {
        showMessageToast(isSucess ? "取消成功" : "取消失败");
        if (isSucess)
            finish();
    }

    private SmartCarCardDetail cardDetail;

    /**
     * Joins the car numbers with commas and drops the trailing one, so cars A and B give "A,B" and
     * an empty list gives "". The cancel-check button shows only while checking, and cancel and
     * pay show only while awaiting payment.
     */
    private void showCardDetail(SmartCarCardDetail carCardDetail) {
        //车辆集合
        List<SmartCarCardDetail.DataBean.CarListBean> carListBean = carCardDetail.getData().getCarList();
        StringBuilder carNumberBuilder = new StringBuilder();
        for (SmartCarCardDetail.DataBean.CarListBean carBean : carListBean) {
            carNumberBuilder.append(carBean.getCarNo()).append(",");
        }
        String carNumber = carNumberBuilder.length() > 0 ? carNumberBuilder.substring(0, carNumberBuilder.length() - 1) : "";
        mSmartCarCheckTypeCarNumber.setText(carNumber);
        mSmartCarCheckTypeCarPlace.setText("车场名称:  " + carCardDetail.getData().getHouseName() + "-" + carCardDetail.getData().getYardName());
        mSmartCarCheckTypeStartEndTime.setText("有效日期:  " + carCardDetail.getData().getTakeTime() + " 至 " + carCardDetail.getData().getLoseTime());
        mSmartCarCheckTypePriceTotal.setText("月卡总价:  " + carCardDetail.getData().getTotalamount() + "元");
        mSmartCarCheckTypeCardType.setText(carCardDetail.getData().getCardTypeName());
        mTvSmartCarCheckTypePermission.setText(carCardDetail.getData().getExplains());
        mBtnCancelCheck.setVisibility(checkState.equals("checking") ? View.VISIBLE : View.GONE);
        mBtnCancle.setVisibility(checkState.equals("waitPayment") ? View.VISIBLE : View.GONE);
        mBtnPay.setVisibility(checkState.equals("waitPayment") ? View.VISIBLE : View.GONE);
    }


    @Override
    public void onSelect(int id) {

    }

    /**
     * The detail request came back with a false state; its message has already been shown.
     */
    @Override
    public void onLoadFailed() {
        hideProgressBar();
    }

    @Override
    public void onCancelClick() {

    }

    @OnClick({R.id.btn_cancel_check, R.id.btn_cancle, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel_check:
            // Both cancel buttons open the same confirmation dialog. The delete itself runs from
            // onConfirmClick.
            case R.id.btn_cancle:
                new TextDialog.Builder(this)
                        .setContent("删除后，您将无法办理月卡")
                        .setListener(this)
                        .create().show();
                break;
            // Only this button leads to payment; both cancel buttons fall through to the dialog
            // above.
            case R.id.btn_pay:
                startPayment();
                break;
        }
    }

    /**
     * Needs cardDetail from an earlier showCardDetail, or it only shows a toast. The parameters
     * are kept in payParams so AppPayResult can read payMoney when the outcome event arrives.
     */
    private void startPayment() {
        if (cardDetail == null) {
            ToastUtils.showShort("信息获取错误，请重新打开");
            return;
        }
        PayMapBean mapBean = new PayMapBean();
        mapBean.setUrl(wyUrl + ApiUrls.SmartGuardUrls.CarUrls.mobilePayUrl);
        payParams = new HashMap<>();
        UserBean userBean = BaseApplication.getUser();
        SmartCarCardDetail.DataBean detail = cardDetail.getData();
        payParams.put("companyId", detail.getWyCompanyId());
        payParams.put("payScence", "2");
        payParams.put("houseId", detail.getHouseId());
        payParams.put("typePay", "5");
        payParams.put("appType", "ZHXQ");
        payParams.put("hid", detail.getHouseId());
        payParams.put("propertyId", detail.getPropertyId());
        payParams.put("goodsDestial", "办理月卡");
        payParams.put("type", "5");
        payParams.put("payMoney", detail.getTotalamount() + "");
        payParams.put("originalMoney", detail.getTotalamount() + "");
        payParams.put("yhMoney", "0");
        payParams.put("userId", userBean.getUserId());
        payParams.put("userName", userBean.getUserName());
        payParams.put("billingreceivablesId", detail.getBillId() + "");
        payParams.put("sign", "1");
        mapBean.setMap(payParams);
        Intent intent = new Intent(this, AppPayAndPayTypePortalActivity.class);
        intent.putExtra("map_bean", mapBean);
        intent.putExtra("payMoney", detail.getTotalamount() + "");
        intent.putExtra("payState", "payElectricCost");
        startActivityForResult(intent, 20001);
    }

    @Override
    public void onConfirmClick() {
        ((CheckTypePresenter) presenter).deleteCard(wyUrl, cardId);
    }


    /**
     * Converts the remaining time to whole hours and minutes on each tick. For example, 5,399,000
     * ms becomes 5399 s, which gives hour 1 and minute 29.
     */
    private class CheckTypeCountDownTimer extends CountDownTimer {

        public CheckTypeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            millisUntilFinished = millisUntilFinished / 1000;
            hour = (int) (millisUntilFinished / 3600);
            minute = (int) ((millisUntilFinished % 3600) / 60);
            Log.e("eeeeeeee", "hour:  " + hour + "    min:  " + minute);
            showCountdown(hour, minute);
        }

        @Override
        public void onFinish() {
            // When the countdown ends, all three action buttons are hidden, so the expired card
            // can no longer be cancelled or paid from this screen.
            ToastUtils.showShort("此订单已失效");
            mBtnCancelCheck.setVisibility(View.GONE);
            mBtnCancle.setVisibility(View.GONE);
            mBtnPay.setVisibility(View.GONE);
        }
    }
    /**
     * Null until startPayment runs; AppPayResult opens the result screen only when it has been
     * set.
     */
    private HashMap<String, String> payParams;

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Cancelling the timer stops onTick from updating views after destruction. The animation
        // on mImgDaojishi is stopped for the same reason.
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = null;
        Animation animation = mImgDaojishi.getAnimation();
        if (animation != null) {
            animation.cancel();
        }
        mImgDaojishi.clearAnimation();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AppPayResult(AppPayResultEvent event) {
        if (!event.isSuccess() && event.getState().equals("取消支付")) {
            finish();
            return;
        }
        if (event.isSuccess())
            finish();

        if (payParams != null) {
            openPayResult(event.isSuccess(), event.getPayType(), payParams.get("payMoney"), "办理月卡费用", event.getTime());
        }
    }

    private void openPayResult(boolean isSuccess, String payType, String money, String project, String time) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("pay_result", isSuccess);
        bundle.putString("money", money);
        bundle.putString("time", time);
        bundle.putString("pay_type", payType);
        bundle.putString("project", project);
        openActivityWithBundle(PayResultActivity.class, bundle);
    }

    private void showCountdown(int hour, int minute) {
        // Both values at zero or below count as expired. Otherwise the string resource is
        // formatted with the hour and minute as its two arguments.
        if (hour <= 0 && minute <= 0) {
            mTvCheckTypeExplain.setText("支付已失效，请重新发起");
            return;
        }
        String unPayTip = getResources().getString(R.string.smart_car_cardPayDaiZhifu);
        String timerStr = String.format(unPayTip, "" + hour, "" + minute);
        mTvCheckTypeExplain.setText(timerStr);
    }
}
