/*
 * Shows one electric and one water meter summary for the current home inside a pull-to-refresh
 * layout. Loads start in onRefresh or the SelectHomeEvent handler, which call
 * MainSmartMeterPresenter.loadData. The presenter answers with showMeterData, showEmptyMeters and
 * finishRefreshing. The lifecycle methods and setUserVisibleHint share rootView, refreshing and
 * visibilityChanged to decide when a visible page starts an automatic refresh. The bind methods
 * fill the two sections and keep the meters' detail lists, which the click handler turns into JSON
 * for the pay, ranking and meter-list screens.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_smart_meter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.WaterElectricMeter.ElectricMeters.ElectricMetersActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.WaterElectricMeter.EmployRank.EmployRankActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.WaterElectricMeter.PayRank.PayRankActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.WaterElectricMeter.charge.ChargeActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseFragment;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.eventbus.SelectHomeEvent;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MeterDetailBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MeterViewDataResponse;
import com.dd2007.app.zhihuixiaoqu.tools.AndroidUtils;
import com.dd2007.app.zhihuixiaoqu.tools.GsonHolder;
import com.dd2007.app.zhihuixiaoqu.view.ElectricityMeterView;
import com.dd2007.app.zhihuixiaoqu.view.dialog.ConfirmDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Meter overview screen: refresh asks the presenter for data, which is drawn by showMeterData or
 * cleared by showEmptyMeters. The two lists hold the meters passed on to the pay, rank and meter-list
 * screens.
 */
public class MainSmartMeterFragment extends BaseFragment implements MainSmartMeterContract.View, ConfirmDialog.OnSwitchChangedListener,
        OnRefreshListener {
    
    @BindView(R.id.ll_empty_data)
    LinearLayout llEmptyData;
    @BindView(R.id.m_view_meter)
    ElectricityMeterView mViewMeter;
    @BindView(R.id.ll_electric_home)
    LinearLayout llElectricHome;
    @BindView(R.id.tv_electric_time)
    TextView tvElectricTime;
    @BindView(R.id.tv_electric_meters)
    TextView tvElectricMeters;
    @BindView(R.id.tv_electric_status)
    TextView tvElectricStatus;
    @BindView(R.id.tv_electric_thebalance)
    TextView tvElectricThebalance;
    @BindView(R.id.tv_electric_today)
    TextView tvElectricToday;
    @BindView(R.id.tv_electric_month)
    TextView tvElectricMonth;
    @BindView(R.id.ll_water_home)
    LinearLayout llWaterHome;
    @BindView(R.id.tv_water_time)
    TextView tvWaterTime;
    @BindView(R.id.tv_water_meters)
    TextView tvWaterMeters;
    @BindView(R.id.tv_water_status)
    TextView tvWaterStatus;
    @BindView(R.id.tv_water_themargin)
    TextView tvWaterThemargin;
    @BindView(R.id.tv_water_thebalance)
    TextView tvWaterThebalance;
    @BindView(R.id.tv_water_today)
    TextView tvWaterToday;
    @BindView(R.id.tv_water_month)
    TextView tvWaterMonth;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.ll_btnhome)
    LinearLayout llBtnhome;
    
    /**
     * Non-null only between onCreateView and onDestroyView; setUserVisibleHint uses it to tell
     * whether the bound views exist yet.
     */
    private View rootView;
    Unbinder binder;

    /**
     * Reset in onCreate and onDestroyView. Once a visibility change has been seen for the current
     * view, onViewCreated no longer starts its own refresh.
     */
    private boolean visibilityChanged;
    /**
     * True once the lifecycle code has started an auto refresh for the current view; cleared when
     * the page is hidden or its view is destroyed.
     */
    private boolean refreshing;

    /**
     * 控制开关
     */
    boolean toggled=true;

    /**
     * The bind methods replace both lists with the response's own detail lists by reference, not
     * by copy. showMeterData and showEmptyMeters clear them first, and onViewClicked reads them to
     * build the next screen's arguments.
     */
    List<MeterDetailBean> electricMeters = new ArrayList<>();
    List<MeterDetailBean> waterMeters = new ArrayList<>();


    /**
     * Builds a fragment whose arguments hold the given type under the key "type".
     */
    public static MainSmartMeterFragment newInstance(String type) {
        MainSmartMeterFragment fragment = new MainSmartMeterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Delegates to buildPresenter, which is protected so a subclass can supply a different
     * presenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flags are cleared when a new fragment instance is created and again when its view is
        // destroyed.
        resetFlags();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView becomes non-null here, which lets setUserVisibleHint start refreshes from now
        // on.
        rootView = inflater.inflate(R.layout.fragment_main_hw_meter, container, false);
        binder = ButterKnife.bind(this, rootView);
        // Pull-down gestures and autoRefresh both reach onRefresh, which loads with manual set to
        // true; load-more is turned off, so the layout only refreshes.
        mSmartRefresh.setOnRefreshListener(this);
        mSmartRefresh.setEnableLoadMore(false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts a refresh when the fragment is already visible as its view is created, unless a
        // visibility change for this view has already been handled.
        if (!visibilityChanged && getUserVisibleHint()) {
            refreshData(true);
            refreshing = true;
        }
        // EventBus rejects a second registration of the same subscriber, so the check keeps a
        // repeated view creation from throwing; onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initViews();
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onCreateView or after onDestroyView, while the bound views
        // are null; it is ignored then.
        if (rootView != null) {
            visibilityChanged = true;
            // Becoming visible always starts an auto refresh, so each return to the page reloads
            // the meters.
            if (isVisibleToUser) {
                refreshData(true);
                refreshing = true;
            } else if (refreshing) {
                refreshData(false);
                refreshing = false;
            }
        }
    } 
    
    /**
     * Shared by onCreate and onDestroyView, so the next view starts with no refresh recorded and
     * may auto refresh in onViewCreated.
     */
    private void resetFlags() {
        refreshing = false;
        visibilityChanged = false;
    }

    /**
     * autoRefresh shows the refresh header and calls this fragment's onRefresh, so the presenter
     * load happens there rather than here; a false argument does nothing.
     */
    private void refreshData(boolean refreshing) {
        if (refreshing) {
            mSmartRefresh.autoRefresh();
        }
    }

    /**
     * The fragment's tag is passed through the presenter to the model's request helper.
     */
    protected MainSmartMeterPresenter buildPresenter() {
        return new MainSmartMeterPresenter(this.tag);
    }


    @Override
    protected void initViews() {
       
    }

    @Override
    protected void initData() {
        
    }

    /**
     * Runs on the main thread for each posted SelectHomeEvent. It calls the presenter directly
     * with manual false instead of going through autoRefresh, so no refresh header shows and a
     * failed state shows no message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AppPayResult(SelectHomeEvent event) {
        ((MainSmartMeterPresenter) presenter).loadData(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets every bound view field to null and detaches the click listeners; nothing
        // may touch those fields until the next onCreateView.
        binder.unbind();
        // Matches the registration in onViewCreated, so no events reach this fragment while it has
        // no view.
        EventBus.getDefault().unregister(this);
        // Makes later setUserVisibleHint calls skip refreshing until a new view exists.
        rootView = null;
        resetFlags();
    }

    @OnClick({R.id.tv_employ_rank,R.id.tv_pay_rank,R.id.rl_pay,R.id.tv_electric_meters,R.id.tv_water_meters})
    public void onViewClicked(View view) {
        // The pay and ranking entries add a list only when it holds meters, so the next screen may
        // get one key, both or neither. The two meter-list entries always add their list, which is
        // "[]" when empty.
        Bundle bundle  = new Bundle();
        switch (view.getId()) {
            case R.id.rl_pay: //缴费
                if (!electricMeters.isEmpty()){
                    bundle.putString("electricMeters",GsonHolder.getGson().toJson(electricMeters));
                }
                if (!waterMeters.isEmpty()){
                    bundle.putString("waterMeters",GsonHolder.getGson().toJson(waterMeters));
                }
                openActivity(ChargeActivity.class, bundle);
                break;
            case R.id.tv_pay_rank:  //缴费排行
                if (!electricMeters.isEmpty()){
                    bundle.putString("electricMeters",GsonHolder.getGson().toJson(electricMeters));
                }
                if (!waterMeters.isEmpty()){
                    bundle.putString("waterMeters",GsonHolder.getGson().toJson(waterMeters));
                }
                openActivity(PayRankActivity.class, bundle);
                break;
            case R.id.tv_employ_rank: //用量排行
                if (!electricMeters.isEmpty()){
                    bundle.putString("electricMeters",GsonHolder.getGson().toJson(electricMeters));
                }
                if (!waterMeters.isEmpty()){
                    bundle.putString("waterMeters",GsonHolder.getGson().toJson(waterMeters));
                }
                openActivity(EmployRankActivity.class, bundle);
                break;
            // Electric and water meter lists open the same screen; only the bundle key tells it
            // which kind it received.
            case R.id.tv_electric_meters://点击查看多个电表信息
                bundle.putString("electricMeters", GsonHolder.getGson().toJson(electricMeters));
                openActivity(ElectricMetersActivity.class, bundle);
                break;
            case R.id.tv_water_meters://点击查看多个水表信息
                bundle.putString("waterMeters", GsonHolder.getGson().toJson(waterMeters));
                openActivity(ElectricMetersActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSwitchChanged(boolean isOn) {
        // Only an on report flips the flag, so two on reports in a row bring it back to its start
        // value; an off report leaves it unchanged.
        if (isOn) {
            toggled = !toggled;
        }
    }
    
    @Override
    public void showMeterData(MeterViewDataResponse response) {
        // Clearing first means a meter type missing from this response leaves nothing from the
        // previous load for the click handler.
        electricMeters.clear();
        waterMeters.clear();
        llElectricHome.setVisibility(View.GONE);
        llWaterHome.setVisibility(View.GONE);
        // The presenter calls this only after checking that this list is non-null and non-empty.
        List<MeterViewDataResponse.DataBean> dataBeans = response.getData();
        // Only meterType 0 and 1 are drawn, and any other type is skipped. A type that appears
        // twice is bound twice, so the later entry's texts and list win.
        for (int i = 0; i < dataBeans.size(); i++) {
            MeterViewDataResponse.DataBean bean = dataBeans.get(i);
            //电表
            if (bean.getMeterType() == 0) {
                bindElectricData(bean);
            }
            //水表
            else if (bean.getMeterType() == 1) {
                bindWaterData(bean);
            }
        }
        // Both sections are hidden before the loop, so a type absent from the response stays
        // hidden, and that visibility feeds this check.
        if (llElectricHome.getVisibility() == View.GONE && llWaterHome.getVisibility() == View.GONE) {
            llEmptyData.setVisibility(View.VISIBLE);
            llBtnhome.setVisibility(View.GONE);
        } else {
            // Example: an electric entry with meterNum 0 and a water entry with meterNum 2 leave
            // electric hidden and water shown, so this branch runs and the buttons appear.
            llEmptyData.setVisibility(View.GONE);
            // llBtnhome is shown only here and hidden above or in showEmptyMeters.
            llBtnhome.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showEmptyMeters() {
        // Uses the same clearing and hiding as showMeterData and serves error responses, failed
        // states and empty results.
        electricMeters.clear();
        waterMeters.clear();
        llElectricHome.setVisibility(View.GONE);
        llWaterHome.setVisibility(View.GONE);

        /**
         * 显示空数据
         */
        llEmptyData.setVisibility(View.VISIBLE);
        llBtnhome.setVisibility(View.GONE);
    }

    @Override
    public void finishRefreshing() {
        mSmartRefresh.finishRefresh();
    }

    /**
     * 在这里加载电表配置
     *
     * @param dataBean
     */
    private void bindElectricData(MeterViewDataResponse.DataBean dataBean) {
        // meterNum, not the detail list's size, decides the layout: 0 hides the section, 1 shows a
        // single meter's status, and more shows a count link instead.
        if (dataBean.getMeterNum() == 0) {
            llElectricHome.setVisibility(View.GONE);
        } else {
            llElectricHome.setVisibility(View.VISIBLE);
            // The reference is kept for onViewClicked.
            electricMeters = dataBean.getDetailList();
            if (dataBean.getMeterNum() == 1) {
                tvElectricMeters.setVisibility(View.GONE);
                tvElectricStatus.setVisibility(View.VISIBLE);
               
                // When meterNum is 1, the detail list is expected to hold at least one entry.
                MeterDetailBean detailBean = dataBean.getDetailList().get(0);
                 
                // The use-state check comes before the online check, so a meter with useState 1
                // shows the red disabled text even when it is online. The online text adds the
                // capacity factor in watts.
                if (detailBean.getUseState() == 1) {
                    tvElectricStatus.setText("物业禁用");
                    tvElectricStatus.setTextColor(getResources().getColor(R.color.themeRed));
                } else if (detailBean.getMeterStatus() == 1) {//在线
                    tvElectricStatus.setText("在线（" + detailBean.getCapacityFactor() + "W）");
                    tvElectricStatus.setTextColor(getResources().getColor(R.color.themeGreen));
                } else {//离线
                    tvElectricStatus.setText("离线");
                    tvElectricStatus.setTextColor(getResources().getColor(R.color.themeRed));
                }
            } else {
                tvElectricMeters.setVisibility(View.VISIBLE);
                tvElectricStatus.setVisibility(View.GONE);
                // Example: meterNum 3 puts 3 into the link text, and tapping it opens the meter
                // list through onViewClicked.
                tvElectricMeters.setText("共" + dataBean.getMeterNum() + "块电表>>");
            }
            tvElectricTime.setText(dataBean.getReadTime());
            tvElectricThebalance.setText("（" + AndroidUtils.formatCoordinate(dataBean.getTheBalance()) + "元）");
            tvElectricToday.setText(AndroidUtils.formatCoordinate(dataBean.getTodayDosage()) + "度(" + AndroidUtils.formatCoordinate(dataBean.getTodayMoney()) + "元)");
            tvElectricMonth.setText(AndroidUtils.formatCoordinate(dataBean.getMonthDosage()) + "度(" + AndroidUtils.formatCoordinate(dataBean.getMonthMoney()) + "元)");
            /**
             * 自定义控件在这里设置当前电表配置
             */
            String meterCode = "" + (int) (dataBean.getTheMargin() * 100); //剩余容量
            // Example: theMargin 0.375 times 100 is 37.5, which the cast truncates to 37, so the
            // meter view receives "37".
            mViewMeter.setMeterCode(meterCode);
        }
    }

    /**
     * 在这里加载水表配置
     *
     * @param dataBean
     */
    private void bindWaterData(MeterViewDataResponse.DataBean dataBean) {
        // Follows the same meterNum rule as bindElectricData, except that the single-meter online
        // text has no capacity part.
        if (dataBean.getMeterNum() == 0) {
            llWaterHome.setVisibility(View.GONE);
        } else {
            llWaterHome.setVisibility(View.VISIBLE);
            // The reference is kept for onViewClicked.
            waterMeters = dataBean.getDetailList();
            if (dataBean.getMeterNum() == 1) {
                tvWaterMeters.setVisibility(View.GONE);
                tvWaterStatus.setVisibility(View.VISIBLE);
                MeterDetailBean detailBean = dataBean.getDetailList().get(0);
                if (detailBean.getUseState() == 1) {
                    tvWaterStatus.setText("物业禁用");
                    tvWaterStatus.setTextColor(getResources().getColor(R.color.themeRed));
                } else if (detailBean.getMeterStatus() == 1) {//在线
                    tvWaterStatus.setText("在线");
                    tvWaterStatus.setTextColor(getResources().getColor(R.color.themeGreen));
                } else {//离线
                    tvWaterStatus.setText("离线");
                    tvWaterStatus.setTextColor(getResources().getColor(R.color.themeRed));
                }
            } else {
                tvWaterMeters.setVisibility(View.VISIBLE);
                tvWaterStatus.setVisibility(View.GONE);
                tvWaterMeters.setText("共" + dataBean.getMeterNum() + "块水表>>");
            }
            tvWaterTime.setText(dataBean.getReadTime());
            // The remaining margin is truncated toward zero, so 7.9 is shown as "7".
            tvWaterThemargin.setText((int) dataBean.getTheMargin() + "");
            
            // showSumMoney 0 shows the balance and money amounts; any other value hides the
            // balance and shows volumes only.
            if (dataBean.getShowSumMoney()==0){
                double theBalance = dataBean.getTheBalance();
                String temp = AndroidUtils.formatCoordinate(dataBean.getTheBalance());
                // Balances above 1000 lose their fraction by truncation, so 1234.56 shows as
                // "1234"; exactly 1000 still goes through formatCoordinate.
                if (theBalance>1000){
                     temp = String.valueOf((int) theBalance);//取整数
                }
                
                tvWaterThebalance.setVisibility(View.VISIBLE);
                tvWaterThebalance.setText(temp+ "元");
                tvWaterToday.setText(AndroidUtils.formatCoordinate(dataBean.getTodayDosage()) + "m³(" + AndroidUtils.formatCoordinate(dataBean.getTodayMoney()) + "元)");
                tvWaterMonth.setText(AndroidUtils.formatCoordinate(dataBean.getMonthDosage()) + "m³(" + AndroidUtils.formatCoordinate(dataBean.getMonthMoney()) + "元)");
            }else{
                tvWaterThebalance.setVisibility(View.GONE);
                tvWaterToday.setText(AndroidUtils.formatCoordinate(dataBean.getTodayDosage()) + "m³");
                tvWaterMonth.setText(AndroidUtils.formatCoordinate(dataBean.getMonthDosage()) + "m³");
               
            }
        }
    }
    
    
    /**
     * Reached by a pull-down and by autoRefresh; manual true lets the presenter show the server's
     * message on a failed state.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        ((MainSmartMeterPresenter) presenter).loadData(true);
    }

    
    
}
