/*
 * Shows the water bills for one meter, lets the user pick bills and starts payment for the picked
 * sum. initViews parses the meter list from the arguments and shows the first meter. showMeter
 * asks the presenter for the house matching the meter's property key. showHouse stores that house
 * and requests the bills, and showCharges or clearCharges then fills chargeItems and totalAmount.
 * Row clicks and the select-all box flip choose flags and call updateTotal. The pay button sends
 * the chosen bill ids and total to the payment screen.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.meterChargeWater;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.AppPayAndPayTypePortal.AppPayAndPayTypePortalActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.WaterElectricMeter.charge.ChargeActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.WaterElectricMeter.selectMeter.SelectMeterActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.smart.meter.ListWaterRateAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.base.BaseFragment;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.PayMapBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MeterDetailBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MeterWaterRechargeResponse;
import com.dd2007.app.zhihuixiaoqu.tools.GsonHolder;
import com.dd2007.app.zhihuixiaoqu.tools.MoneyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeterChargeWaterFragment extends BaseFragment implements MeterChargeWaterContract.View {

    private View rootView;
    private Unbinder unbinder;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_water_code)
    TextView tvWaterCode;
    @BindView(R.id.tv_home_name)
    TextView tvHomeName;
    @BindView(R.id.tv_sumWsAmount)
    TextView tvSumWsAmount;
    @BindView(R.id.cb_all_select)
    CheckBox cbAllSelect;
    @BindView(R.id.iv_gometers)
    ImageView ivGometers;

    private MeterDetailBean currentMeter;   //当前水表
    private UserHomeBean.DataBean houseBean;
    private ListWaterRateAdapter adapter;
    /**
     * Sum shown to the user and sent as payMoney. showCharges sets it from the server sum,
     * clearCharges resets it to 0, and updateTotal recomputes it from the chosen items.
     */
    private double totalAmount;
    /**
     * Set only in showCharges while a ChargeActivity is attached; sent as goodsDestial in the
     * payment map.
     */
    private String goodsDetail;
    List<MeterDetailBean> meterList;
    /**
     * Null until the first showCharges or clearCharges. Row clicks flip choose on the adapter's
     * data, and updateTotal reads the flags back from this list, so both must hold the same item
     * objects.
     */
    List<MeterWaterRechargeResponse.DataBeanX.DataBean> chargeItems;
    ChargeActivity chargeActivity;

    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * waterDatas is a JSON list of MeterDetailBean. It is kept unchanged in the arguments so it
     * can be passed on to the meter picker.
     */
    public static MeterChargeWaterFragment newInstance(@NonNull String waterDatas) {

        MeterChargeWaterFragment fragment = new MeterChargeWaterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("waterDatas", waterDatas);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_meter_charge_water, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must run first because it creates the adapter that initData attaches the click
        // listener to.
        initViews();
        initData();


    }

    @Override
    protected void initViews() {

        // The argument must parse to a non-empty list, because get(0) below reads the first meter
        // without a size check.
        meterList = GsonHolder.getGson().fromJson(getArguments().getString("waterDatas"), new com.google.gson.reflect.TypeToken<List<MeterDetailBean>>() {
        }.getType());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ListWaterRateAdapter(this);
        mRecyclerView.setAdapter(adapter);
        //使用默认 水表
        showMeter(meterList.get(0));

        // With a single meter the picker arrow is hidden, matching the size > 1 check in
        // onViewClicked.
        if (meterList.size() == 1) {
            ivGometers.setVisibility(View.GONE);
        } else {
            ivGometers.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void initData() {

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MeterWaterRechargeResponse.DataBeanX.DataBean bean = (MeterWaterRechargeResponse
                        .DataBeanX.DataBean) adapter.getData().get(position);
                // Flip the row's choice and recompute the sum and the select-all box, then redraw
                // just that row.
                bean.setChoose(!bean.isChoose());
                updateTotal();
                adapter.notifyItemChanged(position);
            }
        });
    }

    protected MeterChargeWaterPresenter buildPresenter() {
        return new MeterChargeWaterPresenter(tag);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    public void showMeter(MeterDetailBean meterBean) {
        // currentMeter must be set before the lookup. A found house leads to showHouse, which
        // requests bills for currentMeter.
        currentMeter = meterBean;
        tvWaterCode.setText(meterBean.getMeterNo());
        //加载meterBean.getPropertyId()对应的业主及房间信息
        ((MeterChargeWaterPresenter) presenter).loadHouseByKey(meterBean.getPropertyId());
    }

    @OnClick({R.id.ll_select_water_meter, R.id.btn_pay, R.id.cb_all_select})
    public void onViewClicked(View view) {

        Intent mIntent = new Intent();
        switch (view.getId()) {
            case R.id.ll_select_water_meter:
                // 当水表为多个时才进入选表界面
                if (meterList.size() > 1) {
                    mIntent.setClass(getActivity(), SelectMeterActivity.class);
                    mIntent.putExtra("meterDatas", getArguments().getString("waterDatas"));
                    mIntent.putExtra("meterType", 10002);
                    // Started from the activity, so the picker's result is delivered to the
                    // activity rather than to this fragment.
                    getActivity().startActivityForResult(mIntent, 10002);
                }
                break;
            case R.id.btn_pay:
                // totalAmount is 0 after clearCharges or when nothing is chosen, so no payment starts
                // then.
                if (totalAmount > 0) {
                    final int PAYWATERCOST = 20002;
                    String billIds = "";
                    // Joins the chosen bill ids with commas. For example, chosen ids 11 and 12
                    // give "11,12,", and the substring below trims that to "11,12".
                    for (int i = 0; i < chargeItems.size(); i++) {
                        MeterWaterRechargeResponse.DataBeanX.DataBean item = chargeItems.get(i);
                        if (item.isChoose()) {
                            billIds += item.getBillId() + ",";
                        }
                    }
                    // A positive total can still have no chosen rows, because showCharges takes
                    // the server sum regardless of choose flags; no payment starts then.
                    if (billIds.isEmpty()) {
                        break;
                    }
                    billIds = billIds.substring(0, billIds.length() - 1);

                    PayMapBean mapBean = new PayMapBean();
                    mapBean.setUrl(ApiUrls.SmartGuardUrls.MeterUrls.meterRechargeUrl);
                    Map<String, String> map = new HashMap<>();
                    map.put("companyId", houseBean.getWycompanyId());
                    map.put("payScence", "2");
                    map.put("houseId", houseBean.getHouseId());
                    map.put("typePay", "1");
                    UserBean user = BaseApplication.getUser();
                    // The double is converted with string concatenation, so 12.5 is sent as
                    // "12.5".
                    map.put("payMoney", totalAmount + "");
                    map.put("tradeType", "1");
                    map.put("userId", user.getUserId());
                    map.put("userName", user.getUserName());
                    map.put("phone", user.getPhone());
                    map.put("propertyId", houseBean.getPropertyId());
                    map.put("meterNo", currentMeter.getMeterNo());
                    map.put("meterId", currentMeter.getMeterId());
                    map.put("goodsDestial", goodsDetail);
                    map.put("companyUrl", houseBean.getWycompanyUrl());
                    map.put("billingreceivablesId", billIds);
                    map.put("meterType", "1");
                    map.put("appType", "ZHXQ");
                    mapBean.setMap(map);
                    getActivity().startActivityForResult(new Intent(getActivity(), AppPayAndPayTypePortalActivity.class)
                            .putExtra("map_bean", mapBean)
                            .putExtra("payMoney", totalAmount + "").putExtra("payState", "payWaterCost"), PAYWATERCOST);
                }
                break;
            case R.id.cb_all_select:
                // isChecked already reflects this click. Its value is copied to every item, then
                // updateTotal sets the box again from the items. With no items nothing changes and
                // the box keeps its new state.
                boolean checked = cbAllSelect.isChecked();
                if (chargeItems != null && !chargeItems.isEmpty()) {
                    for (int i = 0; i < chargeItems.size(); i++) {
                        chargeItems.get(i).setChoose(checked);
                    }
                    adapter.notifyDataSetChanged();
                    updateTotal();
                }
                break;
        }
    }

    @Override
    public void showCharges(MeterWaterRechargeResponse.DataBeanX charges) {


        if (chargeActivity != null) {
            chargeActivity.setProject(charges.getGoodsDestial());
            goodsDetail = charges.getGoodsDestial();
        }

        //显示金额
        totalAmount = charges.getSumWsAmount();
        tvSumWsAmount.setText(charges.getSumWsAmount() + "元");
        chargeItems = charges.getData();
        adapter.setNewData(chargeItems);
    }

    @Override
    public void clearCharges() {
        totalAmount = 0;
        tvSumWsAmount.setText("0元");
        // An empty list rather than null lets updateTotal and the select-all loop run without a
        // null check.
        chargeItems = new ArrayList<>();
        adapter.setNewData(chargeItems);
    }

    @Override
    public void showHouse(UserHomeBean.DataBean houseBean) {
        this.houseBean = houseBean;
        // Joined in the order house, building, unit, property, with no separators.
        String home = houseBean.getHouseName() +
                houseBean.getBuildingName() +
                houseBean.getUnitName() +
                houseBean.getPropertyName();
        tvHomeName.setText(home);
        ((MeterChargeWaterPresenter) presenter).requestCharge(currentMeter, houseBean);
    }

    @Override
    public void updateTotal() {
        // Adds wsAmount for each chosen item; any unchosen item clears allSelected. An empty list
        // gives 0 and a checked box. Floating sums such as 10.1 + 20.2 give 30.299999999999997, so
        // the total passes through MoneyUtils.round before display and payment.
        totalAmount = 0;
        boolean allSelected = true;
        for (int i = 0; i < chargeItems.size(); i++) {
            MeterWaterRechargeResponse.DataBeanX.DataBean item = chargeItems.get(i);
            if (item.isChoose()) {
                totalAmount += item.getWsAmount();
            } else {
                allSelected = false;
            }
        }

        totalAmount = MoneyUtils.round(totalAmount);
        cbAllSelect.setChecked(allSelected);
        tvSumWsAmount.setText(totalAmount + "元");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context != null) {

            // The cast requires the host to be a ChargeActivity; any other activity throws
            // ClassCastException here.
            chargeActivity = (ChargeActivity) context;


        }


    }
}
