/*
 * Lets the user pick a balance top-up amount from five preset values or a custom entry, then
 * starts the pay portal with a unified order map. The chosen amount lives in selectedMoney, which
 * both the grid click listener and the custom field's text watcher write. The tag on mBtnRecharge
 * records whether the custom slot is chosen, and onViewClicked checks it before building the
 * order. The WeChat and Alipay rows only toggle their radio buttons and the payType field.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.AppPayAndPayTypePortal.AppPayAndPayTypePortalActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.ListRechargeMoneyItemAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.PayMapBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.RechargeMoneyItemBean;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 充值页面
 */
public class RechargeActivity extends BaseActivity<RechargePresenter> implements RechargeContract.RechargeView {

    @BindView(R.id.rv_money_item)
    RecyclerView rvMoneyItem;
    @BindView(R.id.edt_input_money)
    EditText edtInputMoney;
    @BindView(R.id.ll_customRecharge)
    LinearLayout mLlCustomRecharge;
    @BindView(R.id.btn_recharge)
    Button mBtnRecharge;
    @BindView(R.id.rbtn_wx)
    RadioButton mRbtnWx;
    @BindView(R.id.ll_wxpay)
    LinearLayout mLlWxpay;
    @BindView(R.id.rbtn_alipay)
    RadioButton mRbtnAlipay;
    @BindView(R.id.ll_alipay)
    LinearLayout mLlAlipay;
    List<RechargeMoneyItemBean> rechargeMoneyItems = new ArrayList<>();
    /**
     * Starts as wxPay to match the WeChat radio button checked in onCreate, and changes only when
     * one of the two payment rows is clicked.
     */
    private String payType = "wxPay";
    private ListRechargeMoneyItemAdapter moneyAdapter;
    private String selectedMoney; // 充值金额
    /**
     * Index of the chosen grid item. 0 matches the preset that initView marks chosen, and 5 is the
     * custom slot.
     */
    private int selectedPosition = 0;

    @Override
    protected RechargePresenter createPresenter() {
        return new RechargePresenter(tag);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_recharge);
        mRbtnWx.setChecked(true);
    }

    @Override
    protected void initView() {
        adjustStatusBar(this);
        setTitleText("余额充值");
        setLeftIcon(R.mipmap.ic_back_black);

        // Tag 0 means a preset amount is chosen and 1 means the custom slot. onViewClicked reads
        // the tag as an Integer, so it has to be set before any click.
        mBtnRecharge.setTag(0);
        // Item 0 is created chosen and selectedMoney takes its value, so the starting state agrees
        // with selectedPosition 0. The sixth item, at index 5, is the custom entry.
        rechargeMoneyItems.add(new RechargeMoneyItemBean("10", true));
        selectedMoney = "10";
        rechargeMoneyItems.add(new RechargeMoneyItemBean("20"));
        rechargeMoneyItems.add(new RechargeMoneyItemBean("30"));
        rechargeMoneyItems.add(new RechargeMoneyItemBean("50"));
        rechargeMoneyItems.add(new RechargeMoneyItemBean("100"));
        rechargeMoneyItems.add(new RechargeMoneyItemBean("其他金额"));
        // Three columns lay the six items out in two rows.
        rvMoneyItem.setLayoutManager(new GridLayoutManager(this, 3));
        moneyAdapter = new ListRechargeMoneyItemAdapter(rechargeMoneyItems, this);
        rvMoneyItem.setAdapter(moneyAdapter);
    }

    @Override
    protected void initData() {
        moneyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ListRechargeMoneyItemAdapter myAdapter = (ListRechargeMoneyItemAdapter) adapter;
                List<RechargeMoneyItemBean> data = myAdapter.getData();
                // Choose flags change only when a different item is tapped, so tapping the current
                // item keeps it chosen.
                if (position != selectedPosition) {
                    data.get(selectedPosition).setChoose(false);
                    data.get(position).setChoose(true);
                }
                // Custom slot: the amount is whatever text the field holds, so selectedMoney
                // follows it.
                if (position == 5) {
                    mLlCustomRecharge.setVisibility(View.VISIBLE);
                    String customMoney = edtInputMoney.getText().toString();
                    selectedMoney = TextUtils.isEmpty(customMoney) ? null : customMoney;
                } else {
                    // The field is cleared before selectedMoney is assigned because clearing runs
                    // the text watcher, which sets selectedMoney to null. The item value written
                    // next wins: tapping 50 at index 3 leaves selectedMoney as "50".
                    edtInputMoney.setText("");
                    selectedMoney = data.get(position).getItemMoney();
                    mLlCustomRecharge.setVisibility(View.GONE);
                }
                selectedPosition = position;
                mBtnRecharge.setTag(position == 5 ? 1 : 0);
                myAdapter.notifyDataSetChanged();
            }
        });
        edtInputMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit to the custom field replaces selectedMoney, and an emptied field sets
                // it to null, so an empty field never counts as an amount.
                if (!TextUtils.isEmpty(s.toString())) {
                    selectedMoney = s.toString();
                } else {
                    selectedMoney = null;
                }
            }
        });
    }

    @OnClick({R.id.btn_recharge, R.id.ll_wxpay, R.id.ll_alipay})
    public void onViewClicked(View view) {
        PayMapBean payMapBean;
        switch (view.getId()) {
            case R.id.btn_recharge:
                // This local int hides the payType field, which is why the payment rows below
                // assign this.payType.
                int payType = (Integer) mBtnRecharge.getTag();
                // For a preset, selectedMoney must be non-empty. For the custom slot, the field
                // text is checked instead, and because the watcher copies that text into
                // selectedMoney, a typed 25 is sent as "25".
                if (payType == 0) {
                    if (TextUtils.isEmpty(selectedMoney)) {
                        ToastUtils.showLong("没有选择充值金额");
                        return;
                    }
                } else if (payType == 1) {
                    if (TextUtils.isEmpty(edtInputMoney.getText().toString())) {
                        ToastUtils.showLong("自定义金额不能为空");
                        return;
                    }
                }
                UserHomeBean.DataBean dataBean = BaseApplication.getHomeDetailBean();
                payMapBean = new PayMapBean();
                payMapBean.setUrl(ApiUrls.PayUrls.unifiedOrderUrl);
                Map<String, String> unifiedOrderMap = new HashMap<>();
                // Company and house ids are added only when home details are loaded, and the user
                // fields only when a user is present. Every other key is always sent.
                if (dataBean != null) {
                    unifiedOrderMap.put("companyId", dataBean.getWycompanyId());

                    unifiedOrderMap.put("houseId", dataBean.getHouseId());
                }
                unifiedOrderMap.put("payScence", "2");
                unifiedOrderMap.put("typePay", "6");

                UserBean user = BaseApplication.getUser();
                // payMoney and originalMoney both carry the chosen amount and yhMoney is 0, so a
                // 30 top-up is sent as 30 with no discount.
                unifiedOrderMap.put("payMoney", selectedMoney);
                unifiedOrderMap.put("goodsDestial", "余额充值");
                unifiedOrderMap.put("originalMoney", selectedMoney);
                unifiedOrderMap.put("yhMoney", "0");

                if (user != null) {
                    unifiedOrderMap.put("userId", user.getUserId());
                    unifiedOrderMap.put("userAccount", user.getPhone());
                    unifiedOrderMap.put("userName", user.getUserName());
                }
                unifiedOrderMap.put("tradeType", "6");
                unifiedOrderMap.put("payUse", "5");
                unifiedOrderMap.put("appType", "ZHXQ");
                payMapBean.setMap(unifiedOrderMap);
                // The portal receives the order map, plus the amount again as a plain extra. The
                // result comes back under request code 20001.
                Intent intent = new Intent(this, AppPayAndPayTypePortalActivity.class)
                        .putExtra("map_bean", payMapBean)
                        .putExtra("payMoney", "" + selectedMoney)
                        .putExtra("payState", "payElectricCost");
                startActivityForResult(intent, 20001);
                break;
            case R.id.ll_wxpay:
                this.payType = "wxPay";
                // The other radio button is cleared explicitly, so only one payment choice shows
                // as checked.
                mRbtnAlipay.setChecked(false);
                mRbtnWx.setChecked(true);
                break;
            case R.id.ll_alipay:
                this.payType = "alipay";
                mRbtnWx.setChecked(false);
                mRbtnAlipay.setChecked(true);
                break;
        }
    }
}
