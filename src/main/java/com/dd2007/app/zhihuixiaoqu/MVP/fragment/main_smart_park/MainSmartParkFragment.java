/*
 * Shows the parking page. Two text banners cycle each car card's plate number and remaining days,
 * and three buttons open temporary payment, parking records and card recharge. Cards load through
 * MainSmartParkPresenter in onViewCreated. They load again after a successful payment event, on
 * the next onResume or visibility change. onCreateView builds a comma-joined list of distinct
 * property-company URLs from the stored homes. Every button click requires that list to be
 * non-empty, and the recharge screen receives it.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_smart_park;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.QueryRecord.QueryRecordActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.tempPayNew.TempPayNewActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.vipCard.vipCardList.VipCardList;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.base.BaseFragment;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.eventbus.AppPayResultEvent;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.CarCloudCardResponse;
import com.dd2007.app.zhihuixiaoqu.tools.DbHelper;
import com.dd2007.app.zhihuixiaoqu.tools.Logger;
import com.superluo.textbannerlibrary.TextBannerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainSmartParkFragment extends BaseFragment implements ParkContract.ParkView {

    @BindView(R.id.tv_banner1)
    TextBannerView tvCarNumbers;
    @BindView(R.id.tv_banner2)
    TextBannerView tvCarDays;
    @BindView(R.id.ll_container_rechargeOnline)
    TextView ll_onlineRecharge;
    @BindView(R.id.ll_park_temporary)
    FrameLayout ll_parkTemporary;
    @BindView(R.id.ll_parkRecord)
    TextView ll_parkRecord;
    /**
     * Each URL ends in "/" and is followed by a comma; e.g. homes with "a" and "a/" give "a/,".
     */
    private String wyHouseUrls;
    private Activity activity;
    private View rootView;
    private boolean isDataRequested;
    private boolean isInitialized;
    /**
     * Set by a successful payment event and cleared by whichever of onResume or setUserVisibleHint
     * reloads the cards first.
     */
    private boolean needsRefresh = false;

    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    public static MainSmartParkFragment newInstance(String title) {
        MainSmartParkFragment fragment = new MainSmartParkFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept and reused when the view is created again, so banner state
        // survives.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_main_hw_park, container, false);

        }
        // A reused rootView may still sit in its old container, and adding a view that has a
        // parent throws, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        ButterKnife.bind(this, rootView);
        initWyHouseUrls();
        // onCreateView can run several times while onDestroy unregisters once, and registering the
        // same subscriber twice makes EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banners animate only between onResume and onStop.
        tvCarNumbers.startViewAnimator();
        tvCarDays.startViewAnimator();

        if (needsRefresh) {
            ((MainSmartParkPresenter) presenter).loadCards();
            needsRefresh = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        tvCarNumbers.stopViewAnimator();
        tvCarDays.stopViewAnimator();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chairRefresh(AppPayResultEvent event) {
        if (event.isSuccess()) {
            needsRefresh = true;
        }
    }

    private void initWyHouseUrls() {
        List<UserHomeBean.DataBean> homes = DbHelper.getHomeBeans();
        StringBuilder stringBuilder = new StringBuilder();
        List<String> addedUrls = new ArrayList();
        for (UserHomeBean.DataBean bean : homes) {
            String url = bean.getWycompanyUrl();
            if (!TextUtils.isEmpty(url)) {
                // A trailing slash is added first so "x" and "x/" count as the same URL.
                if (!url.endsWith("/")) {
                    url = url + "/";
                }
                // Keeps only the first occurrence of each URL, in the stored order of the homes.
                if (!addedUrls.contains(url)) {
                    stringBuilder.append(url);
                    stringBuilder.append(",");
                    addedUrls.add(url);
                }
            }
        }
        Logger.error("SmartParkFragment     WYHouseURL-stringBuilder" + stringBuilder.toString());
        wyHouseUrls = stringBuilder.toString();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resetFlags();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // isInitialized keeps this path from running after setUserVisibleHint has already handled
        // visibility.
        if (!isInitialized && getUserVisibleHint()) {
            setLoading(true);
            isDataRequested = true;
        }
        ((MainSmartParkPresenter)presenter).loadCards();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (rootView == null) {
            return;
        }
        // A pending post-payment reload is done here if the visibility change comes before
        // onResume.
        if (needsRefresh) {
            ((MainSmartParkPresenter)presenter).loadCards();
            needsRefresh = false;
        }
        isInitialized = true;
        if (isVisibleToUser) {
            setLoading(true);
            isDataRequested = true;
        } else {
            if (isDataRequested) {
                setLoading(false);
                isDataRequested = false;
            }
        }
    }

    private void setLoading(boolean show) {
    }

    @Override
    protected void initViews() {

    }

    private void resetFlags() {
        isDataRequested = false;
        isInitialized = false;
    }

    private boolean checkVisitorLogin() {
        // Returns true, after a toast, when no home is selected; callers stop on true.
        if (DbHelper.findSelectedHome() == null) {
            ToastUtils.showShort(getString(R.string.visitor_toast));
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        hideLoading();
    }

    @Override
    protected void initData() {

    }

    protected MainSmartParkPresenter buildPresenter() {
        return new MainSmartParkPresenter(tag);
    }

    @OnClick({R.id.ll_park_temporary, R.id.ll_parkRecord, R.id.ll_container_rechargeOnline})
    public void onClick(View view) {
        if (checkVisitorLogin()) {
            return;
        } else {
            // The string is empty when no stored home has a URL, and this blocks all three
            // buttons, not only recharge.
            if (TextUtils.isEmpty(wyHouseUrls)) {
                ToastUtils.showShort("当前物业公司地址获取错误，请退出重新登陆");
                return;
            }
            switch (view.getId()) {
                case R.id.ll_container_rechargeOnline:
                    // The visitor identity is blocked only from recharge; temporary payment and
                    // records stay open.
                    if ("visitor".equals(BaseApplication.getIdentity())) {
                        showError("游客无法使用此功能");
                    } else {
                        // VipCardList receives the comma-joined URL string under
                        // "wyHouseURLArray".
                        startActivity(new Intent(activity, VipCardList.class).putExtra("wyHouseURLArray", this.wyHouseUrls));
                    }
                    break;
                case R.id.ll_park_temporary:    // 临停缴费
                    openActivity(TempPayNewActivity.class);
                    break;
                case R.id.ll_parkRecord:        // 停车记录
                    openActivity(QueryRecordActivity.class);
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void showCarCards(List<CarCloudCardResponse.DataBean> cards) {
        // The two lists run in parallel, so index i in each belongs to the same card.
        List<String> carsNo = new ArrayList<>();
        List<String> carsDate = new ArrayList<>();
        for (int i = 0; i < cards.size(); i++) {
            CarCloudCardResponse.DataBean dataBean = cards.get(i);
            carsNo.add(dataBean.getVehicleNo());
            // Days get a unit suffix, e.g. 12 becomes "12天".
            carsDate.add(dataBean.getDays() + "天");
        }
        tvCarNumbers.setDatas(carsNo);
        tvCarDays.setDatas(carsDate);
    }
}
