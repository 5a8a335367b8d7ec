/*
 * Runs the temporary-parking fee payment screen in one of two modes: "outpark", which is opened
 * from a scanned QR code with the plate fixed, or "prepay", where the user types or picks a plate.
 * initView reads the mode and asks the presenter for the QR data, and the presenter reports back
 * through onQrCodeLoaded and onLtfeeLoaded. showLtfee stores the fee record in ltfeeData, and the
 * pay button builds payParams from that record before opening the payment portal. The result of
 * the payment arrives as an EventBus event, so the activity registers in onCreate and unregisters
 * in onDestroy.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.tempPayNew;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.AppPayAndPayTypePortal.AppPayAndPayTypePortalActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.PayResultActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.tempSelectPark.TempSelectParkActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.smart.car.PlateNumberAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls.SmartGuardUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.PayMapBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.PlateNumberBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.eventbus.AppPayResultEvent;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartCarQRCodeBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.CarLTFeeNewResponse;
import com.dd2007.app.zhihuixiaoqu.tools.GsonHolder;
import com.dd2007.app.zhihuixiaoqu.tools.KeyboardHelper;
import com.dd2007.app.zhihuixiaoqu.tools.DbHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class TempPayNewActivity extends BaseActivity<TempPayNewPresenter> implements TempPayNewContract.TempPayNewView, KeyboardHelper.OnInputChangeListener {

    @BindView(R.id.tv_templateSmart_cardApplyProvince)
    TextView tvCarProvince;
    @BindView(R.id.tv_smart_carApply_carNumber)
    TextView tvCarNum;
    @BindView(R.id.ll_carnum_record)
    LinearLayout llCarnumRecord;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btn_query_ltfee)
    TextView btnQueryLtfee;
    @BindView(R.id.iv_arrows_carnum_record)
    ImageView ivArrowsCarnumRecord;
    @BindView(R.id.ll_query_carnum_record)
    LinearLayout llQueryCarnumRecord;
    @BindView(R.id.tv_car_LTFee)
    TextView tvCarLTFee;
    @BindView(R.id.btn_temp_pay)
    TextView btnTempPay;
    @BindView(R.id.tv_free_out_hint)
    TextView tvFreeOutHint;
    @BindView(R.id.tv_car_intotime)
    TextView tvCarIntotime;
    @BindView(R.id.tv_car_stoptime)
    TextView tvCarStoptime;
    @BindView(R.id.iv_car_photo)
    ImageView ivCarPhoto;
    @BindView(R.id.tv_temp_money)
    TextView tvTempMoney;
    @BindView(R.id.iv_adHome)
    ImageView ivAdHome;

    /**
     * The full plate (province text plus number text) from the last query; it is assigned only
     * when the query button is pressed.
     */
    String plateNumber = "";
    private PlateNumberAdapter plateAdapter;
    private KeyboardHelper plateKeyboard;
    /**
     * The fee record currently on screen. The pay button refuses to continue while this is null
     * and reads every order field from it.
     */
    private CarLTFeeNewResponse.DataBean ltfeeData;

    /**
     * Stays null when the screen opens without a bundle. While it is null, a query goes through
     * loadByHouse; once set, a query goes through loadPayment.
     */
    private SmartCarQRCodeBean qrCodeBean;
    /**
     * Either "outpark" or "prepay". It decides which buttons are visible, whether the plate can be
     * edited and which order fields are sent. onRightButtonClick can switch it from "outpark" to
     * "prepay".
     */
    String payType;
    /**
     * Kept as a field so that AppPayResult can later read "total" and "goodsDestial" from the
     * order that was sent. It is null until the first payment attempt.
     */
    HashMap<String, String> payParams;

    // Any message clears the displayed fee details
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            resetQuery();
        }
    };

    @Override
    protected TempPayNewPresenter createPresenter() {
        return new TempPayNewPresenter(simpleName);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_my_car_temp_pay_new);

        // The check avoids registering a second time, because EventBus throws when the same
        // subscriber is registered twice.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops a payment result from arriving after the views have been unbound.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        adjustStatusBar(this);
        setLeftIcon(R.mipmap.ic_back_black);
        setTitleText("临停缴费");

        // The bundle carries "payType" and "codeId". With no bundle, the else branch sets up
        // prepay mode and never loads any QR data.
        Bundle bundle = getIntent().getBundleExtra("bundle_data");
        if (bundle != null) {
            payType = bundle.getString("payType");
            String codeId = bundle.getString("codeId");

            // Outpark hides the query button and the plate history and disables both plate fields,
            // because the car comes from the QR code. A payType other than the two cases changes
            // no views but still loads by codeId.
            switch (payType) {
                case "outpark":
                    btnQueryLtfee.setVisibility(View.GONE);
                    btnTempPay.setVisibility(View.VISIBLE);
                    llQueryCarnumRecord.setVisibility(View.GONE);
                    tvCarNum.setEnabled(false);
                    tvCarProvince.setEnabled(false);
                    break;
                case "prepay":
                    btnQueryLtfee.setVisibility(View.VISIBLE);
                    btnTempPay.setVisibility(View.GONE);
                    llQueryCarnumRecord.setVisibility(View.VISIBLE);
                    loadSavedPlates();
                    break;
            }

            // The reply arrives in onQrCodeLoaded, which in outpark mode goes on to fetch the fee.
            presenter.loadByCodeId(codeId);
        } else {
            // qrCodeBean stays null on this path, so a later query falls back to
            // presenter.loadByHouse.
            payType = "prepay";
            btnQueryLtfee.setVisibility(View.VISIBLE);
            btnTempPay.setVisibility(View.GONE);
            llQueryCarnumRecord.setVisibility(View.VISIBLE);
            loadSavedPlates();
        }
    }

    @Override
    protected void initData() {
        // plateAdapter exists only after loadSavedPlates, so outpark mode gets no record-pick listener
        // here. Picking a record clears any shown fee, so a fee is never paid for a different
        // plate.
        if (plateAdapter != null) {
            plateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    PlateNumberBean numberBean = (PlateNumberBean) adapter.getData().get(position);
                    tvCarNum.setText(numberBean.getCarNum());
                    tvCarProvince.setText(numberBean.getCarProvince());

                    llCarnumRecord.setVisibility(View.GONE);
                    ivArrowsCarnumRecord.setImageDrawable(getResources().getDrawable(R.mipmap.icon_arrows_down));

                    resetQuery();
                }
            });
        }

        tvCarNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A plate number needs at least 6 characters before the query button is enabled:
                // "12345" keeps it disabled and "123456" enables it. Text set by code also fires
                // this watcher.
                if (s.toString().length() > 5) {
                    btnQueryLtfee.setEnabled(true);
                } else {
                    btnQueryLtfee.setEnabled(false);
                }
            }
        });
    }

    private void loadSavedPlates() {
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        plateAdapter = new PlateNumberAdapter();
        recyclerView.setAdapter(plateAdapter);
        // The history comes from local storage and is shown in three columns; the query button
        // adds each plate it queries to it.
        List<PlateNumberBean> list = DbHelper.getPlateNumbers();
        plateAdapter.setNewData(list);
    }

    @Override
    public void onQrCodeLoaded(SmartCarQRCodeBean qrCodeBean) {
        this.qrCodeBean = qrCodeBean;

        // In outpark mode the fee is fetched at once with an empty plate string plus the QR data,
        // with no user action.
        if (payType.equals("outpark")) {
            presenter.loadPayment("", qrCodeBean);
        }
    }

    @Override
    public void onLtfeeLoaded(CarLTFeeNewResponse body) {
        // Exactly one parking record is shown directly. Any other count, zero included, is sent as
        // JSON to the park picker, and the chosen record comes back through onActivityResult with
        // request code 10001.
        if (body.getData().size() == 1) {
            showLtfee(body.getData().get(0));
        } else {
            String parkDatas = GsonHolder.getGson().toJson(body.getData());

            Intent intent = new Intent(TempPayNewActivity.this, TempSelectParkActivity.class);
            intent.putExtra("parkDatas", parkDatas);
            startActivityForResult(intent, 10001);
        }
    }

    private void showLtfee(CarLTFeeNewResponse.DataBean data) {
        ltfeeData = data;

        // Only in outpark mode does the car number from the server fill the fields. Its first
        // character goes to the province field and the rest to the number field, so a 7-character
        // plate gives 1 and 6 characters.
        if (payType.equals("outpark")) {
            String careNumber = data.getCar_number();
            if (!TextUtils.isEmpty(careNumber)) {
                tvCarNum.setText(careNumber.substring(1));
                tvCarProvince.setText(careNumber.substring(0, 1));
            }
        }

        // A total of zero or less does not switch the buttons or fill the amounts, so nothing can
        // be paid. The times and photo below are still shown.
        if (Double.valueOf(data.getTotal()) > 0) {
            tvCarLTFee.setText(data.getTotal() + "元");
            tvTempMoney.setText(data.getTotal() + "元");
            btnQueryLtfee.setVisibility(View.GONE);
            btnTempPay.setVisibility(View.VISIBLE);

            tvFreeOutHint.setVisibility(View.VISIBLE);
            tvFreeOutHint.setText("付款后请在" + data.getFree_out_time() + "分钟内出场，否则需要补交超时费用！");
        }

        tvCarIntotime.setText(data.getInTime());
        tvCarStoptime.setText(data.getParkTime());
        // The default top image serves both as the placeholder while the car photo loads and as
        // the fallback if loading fails.
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.ic_temp_pay_top);
        options.placeholder(R.mipmap.ic_temp_pay_top);
        Glide.with(this).load(data.getPic()).apply(options).into(ivCarPhoto);
    }

    /**
     * Returns the fee area to its state before a query and shows the query button again in place
     * of the pay button. Plate edits, record picks and a failed payment call this so that a stale
     * fee is not paid.
     */
    private void resetQuery() {
        tvCarLTFee.setText("");
        tvTempMoney.setText("");
        tvCarIntotime.setText("");
        tvCarStoptime.setText("");
        ivCarPhoto.setImageDrawable(getResources().getDrawable(R.mipmap.ic_temp_pay_top));
        btnQueryLtfee.setVisibility(View.VISIBLE);
        btnTempPay.setVisibility(View.GONE);
    }

    @Override
    public void onRightButtonClick(View rightButton) {
        // The right-hand title text is cleared, so this switch happens at most once for each
        // screen.
        setRightText("");
        if (payType.equals("outpark")) {
            payType = "prepay";
            btnQueryLtfee.setVisibility(View.VISIBLE);
            btnTempPay.setVisibility(View.GONE);
            llQueryCarnumRecord.setVisibility(View.VISIBLE);
            tvCarNum.setEnabled(true);
            tvCarProvince.setEnabled(true);
            loadSavedPlates();

            // Setting the QR record's type to "0" means later queries through loadPayment are sent
            // as the prepay kind.
            if (qrCodeBean != null) {
                qrCodeBean.getData().setType("0");
            }
        }

        // Run again so the adapter just created by loadSavedPlates gets its click listener.
        initData();
    }

    @OnClick({R.id.ll_query_carnum_record, R.id.tv_smart_carApply_carNumber, R.id.tv_templateSmart_cardApplyProvince,
            R.id.btn_query_ltfee, R.id.btn_temp_pay, R.id.ll_clear_carnum_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_smart_carApply_carNumber:
                // Inside this case the ternary always gives 2, so the keyboard edits the number
                // field and starts from the current text.
                showPlateKeyboard("1", view.getId() == R.id.tv_smart_carApply_carNumber ? 2 : 1,
                        tvCarNum.getText().toString().trim());
                break;
            case R.id.tv_templateSmart_cardApplyProvince:
                // Inside this case the ternary always gives 1, so the keyboard edits the province
                // field and starts empty.
                showPlateKeyboard("1", view.getId() == R.id.tv_smart_carApply_carNumber ? 2 : 1, "");
                break;
            case R.id.btn_query_ltfee:
                // Only the number field is checked here; the province may still be empty and is
                // joined as it is.
                if (TextUtils.isEmpty(tvCarNum.getText().toString().trim())) {
                    showMessageToast("请输入车牌");
                    return;
                }

                plateNumber = tvCarProvince.getText().toString().trim() + tvCarNum.getText().toString().trim();

                // The QR record, when present, goes with the plate so the fee is looked up for
                // that code's parking lot. Without it, the lookup uses only the plate.
                if (qrCodeBean == null) {
                    presenter.loadByHouse(plateNumber);
                } else {
                    presenter.loadPayment(plateNumber, qrCodeBean);
                }

                // The adapter exists only in prepay mode, so only prepay queries are saved. The
                // list is re-read from storage after saving, so the stored order and any duplicate
                // handling come from DbHelper.
                if (plateAdapter != null) {
                    PlateNumberBean numberBean = new PlateNumberBean();
                    numberBean.setPlateNumber(plateNumber);
                    numberBean.setCarNum(tvCarNum.getText().toString().trim());
                    numberBean.setCarProvince(tvCarProvince.getText().toString().trim());

                    DbHelper.savePlateNumber(numberBean);
                    List<PlateNumberBean> list = DbHelper.getPlateNumbers();
                    plateAdapter.setNewData(list);
                }
                break;
            case R.id.btn_temp_pay:
                // Paying needs a fee record from showLtfee, and its total must be above zero.
                if (ltfeeData == null) {
                    showMessageToast("请确认付款金额");
                    return;
                }
                String total = ltfeeData.getTotal();

                if (Double.valueOf(total) > 0) {
                    PayMapBean payMapBean = new PayMapBean();
                    payMapBean.setUrl(SmartGuardUrls.CarUrls.saveDealRecordAndPayUrl);

                    payParams = new HashMap<>();

                    UserBean user = BaseApplication.getUser();
                    payParams.put("companyId", ltfeeData.getWyCompanyId());
                    payParams.put("payScence", "2");
                    payParams.put("houseId", ltfeeData.getHouseId());
                    payParams.put("userId", user.getUserId());
                    payParams.put("userName", user.getUserName());
                    payParams.put("phone", user.getPhone());

                    // The two modes send different dataType and type codes. Prepay also sends the
                    // query time, and outpark sends the exit channel from the QR data, which is
                    // set in outpark mode through onQrCodeLoaded.
                    switch (payType) {
                        case "prepay":
                            payParams.put("dataType", "4");
                            payParams.put("type", "0");
                            payParams.put("goodsDestial", "临停缴费");
                            payParams.put("time", ltfeeData.getTime());
                            break;
                        case "outpark":
                            payParams.put("dataType", "5");
                            payParams.put("type", "1");
                            payParams.put("pay_type", "scancode");
                            payParams.put("goodsDestial", "临停缴费");
                            payParams.put("out_channel_id", qrCodeBean.getData().getOut_channel_id());

                            break;
                    }

                    // These order fields are copied unchanged from the fee record the server
                    // returned. query_time is turned into a string by appending "".
                    payParams.put("carNo", ltfeeData.getCar_number());
                    payParams.put("total", total);
                    payParams.put("order_id", ltfeeData.getOrder_id());
                    payParams.put("query_order_no", ltfeeData.getQuery_order_no());
                    payParams.put("query_time", ltfeeData.getQuery_time() + "");
                    payParams.put("areaId", ltfeeData.getAreaId());
                    payParams.put("typePay", "5");

                    payMapBean.setMap(payParams);

                    // Request code 20001 is not handled in onActivityResult; the outcome arrives
                    // through the AppPayResult subscriber instead.
                    startActivityForResult(new Intent(TempPayNewActivity.this, AppPayAndPayTypePortalActivity.class)
                            .putExtra("map_bean", payMapBean)
                            .putExtra("payMoney", total + "")
                            .putExtra("payState", "payElectricCost"), 20001);
                } else {
                    showMessageToast("请确认付款金额");
                }
                break;
            case R.id.ll_query_carnum_record:
                // Tapping the header shows or hides the plate history list, and the arrow icon
                // follows the state.
                if (llCarnumRecord.getVisibility() == View.GONE) {
                    llCarnumRecord.setVisibility(View.VISIBLE);
                    ivArrowsCarnumRecord.setImageDrawable(getResources().getDrawable(R.mipmap.icon_arrows_up));
                } else {
                    llCarnumRecord.setVisibility(View.GONE);
                    ivArrowsCarnumRecord.setImageDrawable(getResources().getDrawable(R.mipmap.icon_arrows_down));
                }
                break;
            case R.id.ll_clear_carnum_record:
                // Empties the stored plate history and then shows an empty list.
                DbHelper.clearPlateNumbers();
                plateAdapter.setNewData(new ArrayList<PlateNumberBean>());
                break;
        }
    }

    private void showPlateKeyboard(String inputMode, int etNumber, String plateNumber) {
        // The keyboard helper is created on first use, and only then is the system soft keyboard
        // hidden. Later calls reuse the same helper.
        if (plateKeyboard == null) {
            plateKeyboard = new KeyboardHelper(this);
            plateKeyboard.hideSoftInput();
            plateKeyboard.show(etNumber, inputMode, plateNumber);
        } else {
            plateKeyboard.show(etNumber, inputMode, plateNumber);
        }
    }

    @Override
    public void onInputChanged(String text, int etNumber, String inputMode) {
        // Any keystroke on the plate keyboard first clears the shown fee, so the pay button
        // disappears until a new query is made. etNumber 1 is the province field and any other
        // value is the number field.
        resetQuery();
        if (etNumber == 1) {
            tvCarProvince.setText(text);
        } else {
            tvCarNum.setText(text);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AppPayResult(AppPayResultEvent resultEvent) {
        // payParams is non-null only after the pay button has built an order. With it, a success
        // opens the result page with the sent total and item text, and a failure shows the state
        // message and resets the fee.
        if (payParams != null) {
            if (resultEvent.isSuccess()) {
                gotoPayResult(resultEvent.isSuccess(), resultEvent.getPayType(), payParams.get("total"),
                        payParams.get("goodsDestial"), TimeUtils.getNowString());
            } else {
                showMessageToast(resultEvent.getState());
                resetQuery();
            }
        }

        // A success closes this screen whether or not payParams was set, so a successful payment
        // event from elsewhere also finishes it.
        if (resultEvent.isSuccess()) {
            finish();
        }
    }

    private void gotoPayResult(boolean isPaySuccess, String payType, String payMoney, String payProject, String payTime) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("pay_result", isPaySuccess);
        bundle.putString("money", payMoney);
        bundle.putString("time", payTime);
        bundle.putString("pay_type", payType);
        bundle.putString("project", payProject);
        // The result page gets the payment outcome, the amount, the current time string, the
        // payment method and the item name.
        openActivityWithBundle(PayResultActivity.class, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the park picker (request 10001) returning RESULT_OK is handled. The chosen record
        // comes back as a serialized object under the same "parkDatas" key that carried the JSON
        // list out.
        if (resultCode == Activity.RESULT_OK && requestCode == 10001) {
            if (data == null) {
                ToastUtils.showShort("data is null");
            } else {
                CarLTFeeNewResponse.DataBean dataBean = (CarLTFeeNewResponse.DataBean) data.getSerializableExtra("parkDatas");
                showLtfee(dataBean);
            }
        }
    }
}
