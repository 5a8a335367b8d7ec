/*
 * Lets the user pick an electricity recharge amount for one meter and hands it to the payment
 * screen. The meter list arrives as JSON in the arguments, and the first meter is shown at once.
 * Its property id goes to loadHouseByKey, whose result reaches showHome; showHome then requests
 * the recharge options for that meter and home, and showRecharge fills the grid with the first
 * option chosen. Pay does nothing until both currentHome and selectedItem are set. The host must
 * be a ChargeActivity, which is also given the goods description.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.meterChargeElectric;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.dd2007.app.zhihuixiaoqu.adapter.smart.meter.GridElectricRateAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.base.BaseFragment;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.PayMapBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MeterDetailBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MeterEleRechargeResponse;
import com.dd2007.app.zhihuixiaoqu.tools.GsonHolder;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeterChargeElectricFragment  extends BaseFragment<MeterChargeContract.MeterChargeView, MeterChargeElectricPresenter>
        implements MeterChargeContract.MeterChargeView {


    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_electric_code)
    TextView tvElectricCode;
    @BindView(R.id.tv_home_name)
    TextView tvHomeName;
    @BindView(R.id.tv_electric_deviceBalance)
    TextView tvElectricDeviceBalance;
    @BindView(R.id.iv_gometers)
    ImageView ivGometers;

    private Unbinder unbinder;
    private GridElectricRateAdapter rateAdapter;
    /**
     * Parsed from the "electricDatas" argument; it decides whether the meter selector is shown and
     * can be opened.
     */
    List<MeterDetailBean> meterList;
    /**
     * Meter whose number, balance and options are on screen; showMeter replaces it.
     */
    private MeterDetailBean currentMeter;
    /**
     * Set only by showHome, so it stays null until the house lookup answers, and pay is blocked
     * until then.
     */
    private UserHomeBean.DataBean currentHome;
    /**
     * Option the pay button charges for; null when the reply lists no options.
     */
    private MeterEleRechargeResponse.DataBeanX.DataBean selectedItem;
    /**
     * Set only while chargeActivity is non-null, and sent as "goodsDestial" with the payment.
     */
    private String goodsDescription;
    List<MeterEleRechargeResponse.DataBeanX.DataBean> rechargeItems;
    /**
     * Index in rechargeItems of the chosen option; showRecharge resets it to 0.
     */
    private int selectedPosition = 0;
    ChargeActivity chargeActivity;

    @Override
    protected MeterChargeElectricPresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * The JSON is stored under "electricDatas"; initViews parses it and the meter selector
     * forwards it unchanged.
     */
    public static MeterChargeElectricFragment newInstance(@NonNull String electricDatas) {
        MeterChargeElectricFragment fragment =  new MeterChargeElectricFragment();
        Bundle bundle = new Bundle();
        bundle.putString("electricDatas", electricDatas);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_meter_charge_electric, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initData();
    }

    @Override
    protected void initViews() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rateAdapter = new GridElectricRateAdapter();
        mRecyclerView.setAdapter(rateAdapter);
        // The JSON must hold at least one meter, because the first one is shown immediately.
        meterList = GsonHolder.getGson().fromJson(getArguments().getString("electricDatas"), new TypeToken<List<MeterDetailBean>>() {}.getType());
        currentMeter = meterList.get(0);
        tvElectricCode.setText(currentMeter.getMeterNo());
        tvElectricDeviceBalance.setText(currentMeter.getDeviceBalance() + "元");
        // Starts the chain house lookup → showHome → requestCharge → showRecharge.
        presenter.loadHouseByKey(currentMeter.getPropertyId());
        // The arrow shows only when there is another meter to pick, matching the size check in the
        // selector click.
        if (meterList.size() == 1) {
            ivGometers.setVisibility(View.GONE);
        } else {
            ivGometers.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        rateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // For example, with option 0 chosen, tapping option 2 unchecks 0, checks 2 and
                // makes 2 the selected item. Tapping the option already chosen only redraws the
                // grid.
                if (position != selectedPosition) {
                    rechargeItems.get(selectedPosition).setChoose(false);
                    rechargeItems.get(position).setChoose(true);
                    selectedItem = rechargeItems.get(position);
                }
                selectedPosition = position;
                rateAdapter.notifyDataSetChanged();
            }
        });
    }

    protected MeterChargeElectricPresenter buildPresenter() {
        return new MeterChargeElectricPresenter(tag);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views after the base class has handled the view's destruction.
        unbinder.unbind();
    }

    /**
     * Switches to another meter and repeats the house lookup, so showHome and showRecharge refresh
     * the home and the options for it.
     */
    public void showMeter(MeterDetailBean meterDetailBean) {
        currentMeter = meterDetailBean;
        tvElectricCode.setText(meterDetailBean.getMeterNo());
        tvElectricDeviceBalance.setText(meterDetailBean.getDeviceBalance() + "元");

        presenter.loadHouseByKey(meterDetailBean.getPropertyId());
    }

    @OnClick({R.id.ll_select_electric_meter, R.id.btn_pay})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_pay:
                // Without a home or an option, the tap is ignored and no payment screen opens.
                if (currentHome == null || selectedItem == null) {
                    break;
                }
                PayMapBean mapBean = new PayMapBean();
                mapBean.setUrl(ApiUrls.SmartGuardUrls.MeterUrls.meterRechargeUrl);
                Map<String, String> map = new HashMap<>();
                map.put("companyId", currentHome.getWycompanyId());
                map.put("payScence", "2");
                map.put("houseId", currentHome.getHouseId());
                map.put("typePay", "1");
                UserBean userBean = BaseApplication.getUser();
                // payMoney is the amount charged, originalMoney the full price and yhMoney their
                // difference. For example, money 100 and actualMoney 95 give 95, 100 and 5, each
                // in its string form.
                map.put("payMoney", "" + selectedItem.getActualMoney());
                map.put("tradeType", "1");
                map.put("originalMoney", "" + selectedItem.getMoney());
                map.put("yhMoney", "" + ((selectedItem.getMoney() - selectedItem.getActualMoney())));
                map.put("userId", userBean.getUserId());
                map.put("userName", userBean.getUserName());
                map.put("phone", userBean.getPhone());
                map.put("propertyId", currentHome.getPropertyId());
                map.put("meterNo", currentMeter.getMeterNo());
                map.put("meterId", currentMeter.getMeterId());
                map.put("goodsDestial",goodsDescription);
                map.put("companyUrl", currentHome.getWycompanyUrl());
                map.put("meterType", "0");
                map.put("appType", "ZHXQ");
                mapBean.setMap(map);
                // Started from the host activity with request code 20001, so the result comes back
                // to the activity, not to this fragment.
                getActivity().startActivityForResult(new Intent(getActivity(), AppPayAndPayTypePortalActivity.class)
                        .putExtra("map_bean", mapBean)
                        .putExtra("payMoney", "" + selectedItem.getActualMoney())
                        .putExtra("payState", "payElectricCost"), 20001);
                break;
            case R.id.ll_select_electric_meter:
                // The selector opens only with more than one meter; it gets the full JSON list,
                // and both the meterType extra and the request code are 10001.
                if (meterList.size() > 1) {
                    intent.setClass(getActivity(), SelectMeterActivity.class);
                    intent.putExtra("meterDatas", getArguments().getString("electricDatas"));
                    intent.putExtra("meterType", 10001);
                    getActivity().startActivityForResult(intent, 10001);
                }
                break;
        }
    }

    @Override
    public void showRecharge(MeterEleRechargeResponse rechargeResponse) {
        // The description goes to the host's project field and is kept for the pay map only when a
        // host is attached.
        if(chargeActivity != null){
            chargeActivity.setProject(rechargeResponse.getData().getGoodsDestial());
            goodsDescription = rechargeResponse.getData().getGoodsDestial();
        }
        // The balance from the recharge reply replaces the device balance shown from the meter
        // list.
        tvElectricDeviceBalance.setText(rechargeResponse.getData().getBalance() + "元");
        List<MeterEleRechargeResponse.DataBeanX.DataBean> dataList = rechargeResponse.getData().getData();
        // With no options, the selection and the shown list are cleared.
        if (dataList == null || dataList.isEmpty()) {
            selectedItem = null;
            rateAdapter.setNewData(null);
            return;
        }
        // The first option starts as chosen, and selectedPosition is reset to match it, so the
        // next tap unchecks the right item.
        dataList.get(0).setChoose(true);
        rechargeItems = dataList;
        selectedItem = rechargeItems.get(0);
        selectedPosition = 0;
        rateAdapter.setNewData(rechargeItems);
    }

    @Override
    public void showHome(UserHomeBean.DataBean dataBean) {
        currentHome = dataBean;
        // The parts are joined without separators.
        String address = dataBean.getHouseName() + dataBean.getBuildingName() +
                dataBean.getUnitName()+ dataBean.getPropertyName();
        tvHomeName.setText(address);
        // Asks for the options of whichever meter is current when the house lookup answers.
        presenter.requestCharge(currentMeter, dataBean);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context != null){
            // The cast fails with ClassCastException if the host is not a ChargeActivity.
            chargeActivity = (ChargeActivity) context;
        }
    }
}
