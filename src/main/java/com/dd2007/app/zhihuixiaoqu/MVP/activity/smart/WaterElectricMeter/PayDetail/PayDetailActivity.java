/*
 * Shows one recharge or payment record, read from the intent extra "payDetailBean", as a read-only
 * detail page. initView picks labels by meter type and fills the fields from the record, and for
 * water records it also lists the record's cycles. The presenter and initData add no behaviour
 * here.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.WaterElectricMeter.PayDetail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.smart.meter.ListPayDetailAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MeterRechargeRecordResponse;

public class PayDetailActivity extends BaseActivity implements PayDetailContract.PayDetailView {

    /**
     * Each field is bound from the layout by the view binding before initView reads it.
     */
    @BindView(R.id.tv_left_noname)
    TextView tvLeftNoname;
    @BindView(R.id.tv_left_name)
    TextView tvLeftName;
    @BindView(R.id.tv_left_time)
    TextView tvLeftTime;
    @BindView(R.id.tv_left_money)
    TextView tvLeftMoney;
    @BindView(R.id.tv_tradingNo)
    TextView tvTradingNo;
    @BindView(R.id.tv_meterNo)
    TextView tvMeterNo;
    @BindView(R.id.tv_payScence)
    TextView tvPayScence;
    @BindView(R.id.tv_payTypeName)
    TextView tvPayTypeName;
    @BindView(R.id.tv_payPeople)
    TextView tvPayPeople;
    @BindView(R.id.tv_createTime)
    TextView tvCreateTime;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_trueMoney)
    TextView tvTrueMoney;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_meter_pay_detail);
    }

    /**
     * The presenter is keyed by this activity's simpleName, which it passes on to its model.
     */
    protected PayDetailPresenter buildPresenter() {
        return new PayDetailPresenter(simpleName);
    }

    @Override
    protected void initView() {
        adjustStatusBar(this);
        setLeftIcon(R.mipmap.ic_back_black);
        setTitleText("费用明细");
        // The extra must be present and of this type, because every line after this reads it
        // without a null check.
        MeterRechargeRecordResponse.DataBean.DataListBean payDetailBean = (MeterRechargeRecordResponse.DataBean.DataListBean) getIntent().getSerializableExtra("payDetailBean");
        // Type 0 is an electric meter; any other value, such as 1, takes the water branch.
        if(payDetailBean.getType()==0){//电表
            tvLeftNoname.setText("电表编号");
            tvLeftName.setText("充值人");
            tvLeftTime.setText("充值时间");
            tvLeftMoney.setText("充值金额");

        }else{
            tvLeftNoname.setText("水表编号");
            tvLeftName.setText("缴费人");
            tvLeftTime.setText("缴费时间");
            tvLeftMoney.setText("缴费金额");

            // Only the water branch sets a layout manager and adapter, so for electric records the
            // recycler view stays empty.
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            ListPayDetailAdapter listPayDetailAdapter = new ListPayDetailAdapter();
            recyclerView.setAdapter(listPayDetailAdapter);
            listPayDetailAdapter.setNewData(payDetailBean.getCycles());
        }
        tvTradingNo.setText(payDetailBean.getTradingNo());
        tvMeterNo.setText(payDetailBean.getMeterNo());
        // Stays empty for any scene other than 0 or 1, so a value of 2 shows a blank field.
        String payScence = "";
        //支付场景：0.物业pc端 1.移动端
        if(payDetailBean.getPayScence()==0){
            payScence="物业pc端";
        }else if(payDetailBean.getPayScence()==1){
            payScence="移动端";
        }
        tvPayScence.setText(payScence);
        tvPayTypeName.setText(payDetailBean.getPayTypeName());
        tvPayPeople.setText(payDetailBean.getPayPeople());
        tvCreateTime.setText(payDetailBean.getCreateTime());
        // Amounts are shown in their string form with the yuan sign appended, so 12.5 becomes
        // "12.5元", with no rounding or formatting applied.
        tvMoney.setText(payDetailBean.getMoney()+"元");
        tvTrueMoney.setText(payDetailBean.getTrueMoney()+"元");
    }

    @Override
    protected void initData() {

    }

}
