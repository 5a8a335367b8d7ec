/*
 * Hosts the water and electric meter recharge screen as ViewPager tabs, built in initView from
 * intent extras. The extras describe either one meter field by field or give JSON lists of
 * electric and water meters. It listens on EventBus for payment results, then opens the
 * recharge-record screen and the payment result screen and closes itself. Meters returned through
 * onActivityResult are routed to the matching tab fragment by request code.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.WaterElectricMeter.charge;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.PayResultActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.WaterElectricMeter.PayRank.PayRankActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.fragment.meterChargeElectric.MeterChargeElectricFragment;
import com.dd2007.app.zhihuixiaoqu.MVP.fragment.meterChargeWater.MeterChargeWaterFragment;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.TabFragmentAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.eventbus.AppPayResultEvent;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MeterDetailBean;
import com.dd2007.app.zhihuixiaoqu.tools.GsonHolder;
import com.dd2007.app.zhihuixiaoqu.view.EnhanceTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChargeActivity extends BaseActivity<ChargePresenter> implements ChargeContract.ChargeView {
  @BindView(R.id.enhance_tab_layout)
  EnhanceTabLayout mEnhanceTabLayout;
  @BindView(R.id.view_pager_meter)
  ViewPager viewPagerMeter;
  /**
   * Parallel lists: titles.get(i) labels fragments.get(i), and both are filled in
   * electric-then-water order.
   */
  private List<Fragment> fragments;
  private List<String> titles;
  /**
   * Kept so onActivityResult can hand a chosen meter to the right tab; each stays null when its
   * tab is not built.
   */
  private MeterChargeElectricFragment electricFragment;
  private MeterChargeWaterFragment waterFragment;
  //缴费项目
  private String project;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentLayout(R.layout.activity_meter_tab_viewpager);
    // The check avoids registering the same subscriber twice, which EventBus rejects with an
    // exception.
    if (!EventBus.getDefault().isRegistered(this)){
      EventBus.getDefault().register(this);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Override
  protected ChargePresenter buildPresenter() {
    return new ChargePresenter(simpleName);
  }

  @Override
  protected void initView() {
    adjustStatusBar(this);
    setLeftIcon(R.mipmap.ic_back_black);
    setTitleText("充值");
    fragments = new ArrayList<>();
    titles = new ArrayList<>();
    // A meterType extra marks the single-meter entry. One MeterDetailBean is built from separate
    // extras and serialized with Gson into a one-element JSON array for the fragment's factory.
    if (getIntent().hasExtra("meterType")) {
      List<MeterDetailBean> meterDetailBeans = new ArrayList<>();
      MeterDetailBean meterDetailBean = new MeterDetailBean();
      String meterId = getIntent().getStringExtra("meterId");
      String meterNo = getIntent().getStringExtra("meterNo");
      String propertyId = getIntent().getStringExtra("propertyId");
      String houseId = getIntent().getStringExtra("houseId");
      String meterType = getIntent().getStringExtra("meterType");
      String deviceBalance = getIntent().getStringExtra("deviceBalance");
      // houseId must contain "==", because its second piece is appended to propertyId; houseId
      // "h==7" with propertyId "p" gives "p==7".
      String[] split = houseId.split("==");
      meterDetailBean.setMeterId(meterId);
      meterDetailBean.setMeterNo(meterNo);
      meterDetailBean.setPropertyId(propertyId + "==" + split[1]);
      // meterType must be an integer string, or Integer.valueOf throws NumberFormatException.
      meterDetailBean.setMeterType(Integer.valueOf(meterType));
      // Balance is optional; an empty or missing extra leaves the bean's default.
      if (!TextUtils.isEmpty(deviceBalance)){
        meterDetailBean.setDeviceBalance(Double.valueOf(deviceBalance));
      }
      meterDetailBeans.add(meterDetailBean);
      String s = GsonHolder.getGson().toJson(meterDetailBeans);
      // Only "0" selects the electric tab; any other value, such as "1", yields the water tab.
      if (meterType.equals("0")) {
        electricFragment = MeterChargeElectricFragment.newInstance(s);
        titles.add("电表");
        fragments.add(electricFragment);
      } else {
        waterFragment = MeterChargeWaterFragment.newInstance(s);
        titles.add("水表");
        fragments.add(waterFragment);
      }
    } else {
      // Each list extra that is present adds one tab, so zero, one or two tabs can result.
      if (getIntent().hasExtra("electricMeters")) {
        electricFragment = MeterChargeElectricFragment.newInstance(getIntent().getStringExtra("electricMeters"));
        titles.add("电表");
        fragments.add(electricFragment);
      }
      if (getIntent().hasExtra("waterMeters")) {
        waterFragment = MeterChargeWaterFragment.newInstance(getIntent().getStringExtra("waterMeters"));
        titles.add("水表");
        fragments.add(waterFragment);
      }
    }
    // The tab strip is hidden when there is one tab or none, since there is nothing to switch
    // between.
    if (fragments.size() < 2) {
      mEnhanceTabLayout.setVisibility(View.GONE);
    } else {
      mEnhanceTabLayout.setVisibility(View.VISIBLE);
    }
    TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments, titles);
    viewPagerMeter.setAdapter(adapter);
    // Tabs are added in titles order, so tab i lines up with pager page i.
    for (int i = 0; i < titles.size(); i++) {
      mEnhanceTabLayout.addTab(titles.get(i));
    }
    mEnhanceTabLayout.setupWithViewPager(viewPagerMeter);
    viewPagerMeter.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mEnhanceTabLayout.getTabLayout()));
  }

  /**
   * Delivered on the main thread because it starts activities.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void AppPayResult(AppPayResultEvent event) {
    Bundle bundle=new Bundle();
    // An empty meterId means the multi-meter entry, so the meter lists and pay state are
    // forwarded. Otherwise the single meter's id and type are forwarded.
    if (TextUtils.isEmpty(getIntent().getStringExtra("meterId"))){
      if (getIntent().hasExtra("electricMeters")) {
        bundle.putString("electricMeters",getIntent().getStringExtra("electricMeters") );
      }
      if (getIntent().hasExtra("waterMeters")) {
        bundle.putString("waterMeters",getIntent().getStringExtra("waterMeters"));
      }
      bundle.putString("payState",event.getPayState());
    }else {
      bundle.putString("meterId",getIntent().getStringExtra("meterId"));
      bundle.putString("meterType",getIntent().getStringExtra("meterType"));
    }
    openActivityWithBundle(PayRankActivity.class,bundle);
    // Falls back to a default project label when setProject was never called or was given an empty
    // value.
    if (TextUtils.isEmpty(project)){
      project="水电表缴费";
    }
    showPayResult(event.isSuccess(), event.getPayType(), event.getMoney(), project,event.getTime());
    finish();
  }

  /**
   * 跳转到支付结果页面
   * @param result
   * @param type 缴费方式
   * @param money 缴费金额
   * @param project 缴费项目
   */
  private void showPayResult(boolean result, String type, String money, String project, String time) {
    Bundle bundle = new Bundle();
    bundle.putBoolean("pay_result",result);
    bundle.putString("money",money);
    bundle.putString("time", time);
    bundle.putString("pay_type", type);
    bundle.putString("project",project);
    openActivityWithBundle(PayResultActivity.class,bundle);
  }



  @Override
  protected void initData() {

  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only successful results that carry data are routed. Code 10001 goes to the electric tab and
    // 10002 to the water tab; each expects a MeterDetailBean under "data" and expects that tab to
    // exist.
    if (resultCode == RESULT_OK) {
      if (data==null){return;}
      switch (requestCode) {
        case 10001:
          electricFragment.showMeter((MeterDetailBean) data.getSerializableExtra("data"));
          break;
        case 10002:
          waterFragment.showMeter((MeterDetailBean) data.getSerializableExtra("data"));
          break;
        default:
          break;
      }
    }
  }

  /**
   * Sets the label shown as the paid project on the result page; an empty value falls back to the
   * default in AppPayResult.
   */
  public void setProject(String project) {
    this.project=project;
  }
}
