/*
 * Builds the home screen of the app: the selected house name, two image banners, a scrolling text
 * banner of user messages, a ten-entry grid of property services, a four-image shop module grid,
 * and a pager of shop tabs. MainHomePresenter does the loading and reports back through the
 * ContractView methods here (showMainItems, showMessages, showAds, showUserHouses,
 * showHouseDetail, showPropertyInfo, showInviteSuccess, showEmptyState). The current house is
 * shared state: its bean lives in BaseApplication, its id in SpHelper and in currentHouseId, and
 * the house list in the local database through DbHelper. onAttach must run before onCreateView,
 * which binds views and then runs initViews before initData, because initData attaches listeners
 * to adapters that initViews creates.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_home_new;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.WebOrder.WebActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.WebShop.WebShop;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.WebWYH5.WebWYActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.main.MainContract;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.main_home.complain_repairs.ComplainRepairsActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.main_home.vote.VoteActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.main_home.wyevent.WYEventActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.main_home.wynotice.WYNoticeActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.scan.ScanActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.search.SearchActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shopMarket.NewExclusive.NewExclusiveActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shopMarket.groupBooking.GroupBookingActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shopMarket.vieBuying.VieBuyingActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.MyKeysShare.MyKeysShareActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_home_shops.MainHomeShopsFragment;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.ListMainHomeActivityModuleAdapter;
import com.dd2007.app.zhihuixiaoqu.adapter.ListMainHomeTypeAdapter;
import com.dd2007.app.zhihuixiaoqu.adapter.TabFragmentAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.base.BaseFragment;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.CallPropertyResultBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.MainHomeTypeBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.eventbus.SelectHomeEvent;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.AdListResponse;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.CosMainItemsGroupResponse;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.MyLocksResponse;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.UserMessagesResponse;
import com.dd2007.app.zhihuixiaoqu.tools.AndroidUtils;
import com.dd2007.app.zhihuixiaoqu.tools.DbHelper;
import com.dd2007.app.zhihuixiaoqu.tools.GridSpacingDecoration;
import com.dd2007.app.zhihuixiaoqu.tools.SpHelper;
import com.dd2007.app.zhihuixiaoqu.tools.ui.GlideImageLoader;
import com.dd2007.app.zhihuixiaoqu.view.dialog.CallPropertyDialog;
import com.dd2007.app.zhihuixiaoqu.view.dialog.ConfirmDialogFragment;
import com.dd2007.app.zhihuixiaoqu.view.dialog.UserHomeErrorDialog;
import com.dd2007.app.zhihuixiaoqu.view.popup.HomeSelectPopup;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.superluo.textbannerlibrary.ITextBannerItemClickListener;
import com.superluo.textbannerlibrary.TextBannerView;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.DepthPageTransformer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Implements the retry callback of UserHomeErrorDialog and the confirm callback of
 * ConfirmDialogFragment, so both dialogs report back to this fragment.
 */
public class NewMainHomeFragment extends BaseFragment implements MainHomeContract.ContractView, UserHomeErrorDialog.RetryListener, ConfirmDialogFragment.ConfirmCallback {

    //地址
    private String address;
    /**
     * Set in onAttach; used as the context for the grid layout managers, the house popup, the
     * analytics event and the window alpha changes.
     */
    private Activity activity;
    //主界面回调
    MainContract.MainView mainCallback;

    /**
     * Top banner; its clicks are mapped by position to topAds, so the shown images must stay in
     * the same order as that list.
     */
    @BindView(R.id.banner)
    Banner banner;

    /**
     * Bottom banner; filled by updateBottomBanner and has no click handler.
     */
    @BindView(R.id.banner2)
    Banner bottomBanner;

    @BindView(R.id.textBannerView)
    TextBannerView textBannerView;

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    private float expandedScale = 1.3f;
    private float collapsedScale = 1.0f;

    /**
     * Fallback image resources used only when no ad list is given; showAds clears and refills it
     * on every call.
     */
    List<Integer> topBannerImages = new ArrayList<>();
    /**
     * Same as topBannerImages but for the bottom banner, rebuilt by each updateBottomBanner call.
     */
    List<Integer> bottomBannerImages = new ArrayList<>();

    private View rootView;
    /**
     * Created in initTypeMenu; initData and applySelectedHouse use it, so it must exist before
     * either runs.
     */
    private ListMainHomeTypeAdapter typeAdapter;

    @BindView(R.id.type_recyclerview)
    RecyclerView typeRecyclerview;

    @BindView(R.id.ll_title)
    LinearLayout llTitle;

    //首页功能菜单
    List<MainHomeTypeBean> typeList = new ArrayList<>();

    @BindView(R.id.activity_module)
    RecyclerView activityModule;
    private ListMainHomeActivityModuleAdapter moduleAdapter;
    /**
     * Created lazily on the first house button tap and reused; its data is refreshed before each
     * show.
     */
    private HomeSelectPopup housePopup;
    /**
     * Compared with the id stored in SpHelper whenever the fragment becomes visible, to detect a
     * house change made elsewhere.
     */
    private String currentHouseId; //选择住户光标标识
    /**
     * Only assigned in grid case 6 before it is handed to the presenter.
     */
    private UserHomeBean.DataBean selectedHouse; //当前选中的房屋

    /**
     * Delegates to buildPresenter so the later casts to MainHomePresenter always hold for the
     * presenter made here.
     */
    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * Protected, so a subclass can supply a different MainHomePresenter while createPresenter
     * stays unchanged.
     */
    protected MainHomePresenter buildPresenter() {
        return new MainHomePresenter(this.tag, false);
    }

    // 指定Fragment参数
    public static NewMainHomeFragment newInstance(String title) {
        // Stores the given title in the arguments under the key "type"; call this instead of the
        // constructor so the argument survives recreation.
        NewMainHomeFragment newMainHomeFragment = new NewMainHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", title);
        newMainHomeFragment.setArguments(bundle);
        return newMainHomeFragment;
    }

    /**
     * Runs when the host shows or hides this fragment. On show it resumes both banners and checks
     * whether the stored house id still matches currentHouseId; on hide it stops autoplay so a
     * hidden banner does not keep paging.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // This can fire before the view is bound. banner and bottomBanner are bound together, so
            // checking one covers both.
            if (banner != null) {
                banner.startAutoPlay();
                bottomBanner.startAutoPlay();
            }
            String selectedHomeId = SpHelper.getSelectHomeId(); //选择住户光标标识
            // An empty remembered id or one that differs from the stored id takes this branch.
            // Example: currentHouseId "A" and stored "B" leads to currentHouseId "B", the
            // app-level house reapplied, main items reloaded and the house list fetched again.
            if (TextUtils.isEmpty(currentHouseId) || !currentHouseId.equals(selectedHomeId)) {
                currentHouseId = selectedHomeId;
                applySelectedHouse(null);
                loadHouseInfo("");
                ((MainHomePresenter) presenter).loadUserHouses();
            } else {
                if (TextUtils.isEmpty(currentHouseId)) {
                    loadHouseInfo("");
                }
                // Same house: reuses the locally stored list instead of a network fetch; a
                // non-empty list also closes any open error dialog.
                showUserHouses(DbHelper.getHomeBeans());
                // With no house in the application, the empty state is shown, which also wipes the
                // locally stored houses and locks.
                if (BaseApplication.getHomeDetailBean() == null) {
                    showEmptyState();
                } else {
                    // Otherwise the presenter is told which house id is current so it can refresh
                    // that house's data.
                    String houseId = BaseApplication.getHomeDetailBean().getHouseId(); //房屋ID
                    ((MainHomePresenter) presenter).onHouseSelected(houseId);
                }
            }
        } else {
            if (banner != null) {
                banner.stopAutoPlay();
                bottomBanner.stopAutoPlay();
            }
        }
    }

    /**
     * Views are bound before anything touches them; currentHouseId is seeded only when a non-empty
     * id is stored, so an empty store leaves it null and the next show takes the reload branch.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_main_home_new, container, false);
        ButterKnife.bind(this, rootView);
        if (!TextUtils.isEmpty(SpHelper.getSelectHomeId())) { //选择住户光标标识
            currentHouseId = SpHelper.getSelectHomeId();
        }
        watchBannerHeights();
        initViews();
        initData();
        return rootView;
    }

    /**
     * Adds a one-shot global layout listener to each banner; each reads its banner height after
     * the first layout pass and then removes itself so it does not fire on later layouts.
     */
    private void watchBannerHeights() {
        banner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                banner.getHeight();
                banner.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        bottomBanner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                bottomBanner.getHeight();
                bottomBanner.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @BindView(R.id.SysStatusBar)
    View mSysStatusBar;
    @BindView(R.id.iv_scan)
    FrameLayout mIvScan;
    @BindView(R.id.iv_search)
    FrameLayout mIvSearch;
    @BindView(R.id.rl_login_house)
    FrameLayout mRlLoginHouse;
    @BindView(R.id.tv_login_house)
    TextView tvLoginHouse;
    @BindView(R.id.ll_home_content)
    LinearLayout mLlHomeContent;

    /**
     * Sets up the header, both grids and the tab listener, then starts the first loads: meter
     * status only when local houses exist, the main items for the current house, and the user
     * messages.
     */
    @Override
    protected void initViews() {
        applyStatusBarHeight(rootView, activity);
        // Must be allocated before initTabListener reads it and before any presenter callback
        // reaches showMainItems, which clears and refills it.
        tabTitles = new ArrayList<>();
        initTypeMenu();
        initActivityModule();
        initTabListener();

        List<UserHomeBean.DataBean> dataBeans = DbHelper.getHomeBeans();
        if (!dataBeans.isEmpty()) {
            ((MainHomePresenter) presenter).checkMeterStatus(dataBeans);
        }
        loadHouseInfo("");
        ((MainHomePresenter) presenter).loadMessages(); //获取消息
    }

    /**
     * On KitKat and later, resizes the placeholder view above the header to the status bar height
     * and paints it in the theme color so the header content sits below the system status bar.
     */
    @Override
    public void applyStatusBarHeight(View rootView, Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View mView = rootView.findViewById(R.id.SysStatusBar);
            mView.setBackgroundColor(getResources().getColor(R.color.themeColor));
            ViewGroup.LayoutParams mLayoutParams = mView.getLayoutParams();
            mLayoutParams.height = getStatusBarHeight(activity);
            mView.setLayoutParams(mLayoutParams);
        }
    }

    /**
     * Attaches every click handler; it relies on typeAdapter and moduleAdapter already made by
     * initViews.
     */
    @Override
    protected void initData() {
        textBannerView.setItemOnClickListener(new ITextBannerItemClickListener() {
            @Override
            public void onItemClick(String s, int position) {

            }
        });
        // The grid needs a selected house from the database; without one it shows a toast and does
        // nothing else.
        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            UserHomeBean.DataBean selectedHome = DbHelper.findSelectedHome();
            if (selectedHome == null) {
                ToastUtils.showLong("请认证房间");
                return;
            }
            // Houses whose flag equals the literal "2018" get property web pages built from the
            // base URL in BaseApplication; all other houses open native screens in the else
            // branch.
            if (selectedHome.getBiaoshi().equals("2018")) {
                UserBean user = BaseApplication.getUser();
                String url = "";
                String intentRightUrl = "";
                String intentRightTitle = "";
                String wyUrl = BaseApplication.getWYUrl();
                // Positions follow the order of typeList in initTypeMenu, so reordering that list
                // means changing this switch and the one in the else branch too.
                switch (position) {
                    case 0: //公告通知
                        // Each web page is chosen by path and moduleType and is given the user id
                        // and the house's property id; example: position 0 uses the wxOrApp path
                        // with moduleType=4, position 5 the same path with moduleType=1.
                        url = wyUrl + "wxOrApp/index.do?userId=" + user.getUserId() + "&type=2" + "&pid=" + selectedHome.getPropertyId() + "&moduleType=4&typeForH5=" + "Android";
                        break;
                    case 1: //投诉举报
                        url = wyUrl + "CrApp/index.do?userId=" + user.getUserId() + "&phone=" + user.getPhone() + "&propertyId=" + selectedHome.getPropertyId() + "&moduleType=1" + "&typeForH5=" + "Android";
                        // Complaints and repairs also carry a second page, the service record,
                        // which the web screen offers from its title bar.
                        intentRightTitle = "服务记录";
                        intentRightUrl = wyUrl + "cr/app/service/serviceIndex.do?appUserId=" + user.getUserId() + "&pid=" + selectedHome.getPropertyId() + "&typeForH5=" + "Android" + "&phone=" + user.getPhone() + "&isWxOrApp=2";
                        break;
                    case 2: //报事报修
                        url = wyUrl + "CrApp/index.do?userId=" + user.getUserId() + "&phone=" + user.getPhone() + "&propertyId=" + selectedHome.getPropertyId() + "&moduleType=2" + "&typeForH5=" + "Android";
                        intentRightTitle = "服务记录";
                        intentRightUrl = wyUrl + "cr/app/service/serviceIndex.do?appUserId=" + user.getUserId() + "&pid=" + selectedHome.getPropertyId() + "&typeForH5=" + "Android" + "&phone=" + user.getPhone() + "&isWxOrApp=2";
                        break;
                    // Calls the presenter and leaves url empty, so the web launch below is
                    // skipped; the answer arrives in showPropertyInfo.
                    case 3: //呼叫物业
                        ((MainHomePresenter) presenter).loadPropertyInfo(selectedHome.getPropertyId());
                        break;
                    case 4: //费用查缴
                        url = wyUrl + "CrApp/index.do?userId=" + user.getUserId() + "&phone=" + user.getPhone() + "&propertyId=" + selectedHome.getPropertyId() + "&moduleType=3" + "&typeForH5=" + "Android";
                        break;
                    case 5: //小区活动
                        url = wyUrl + "wxOrApp/index.do?userId=" + user.getUserId() + "&type=2" + "&pid=" + selectedHome.getPropertyId() + "&moduleType=1&typeForH5=" + "Android";
                        break;
                    case 6: //小区动态
                        url = wyUrl + "wxOrApp/index.do?userId=" + user.getUserId() + "&type=2" + "&pid=" + selectedHome.getPropertyId() + "&moduleType=5&typeForH5=" + "Android";
                        break;
                    case 7: //投票表决
                        url = wyUrl + "wxOrApp/index.do?userId=" + user.getUserId() + "&type=2" + "&pid=" + selectedHome.getPropertyId() + "&moduleType=2&typeForH5=" + "Android";
                        break;
                    case 8: //问卷调查
                        url = wyUrl + "wxOrApp/index.do?userId=" + user.getUserId() + "&type=2" + "&pid=" + selectedHome.getPropertyId() + "&moduleType=3&typeForH5=" + "Android";
                        break;
                    case 9: //访客邀约
                        ((MainHomePresenter) presenter).loadVisitPermission();
                        break;
                    default:
                        break;
                }
                // An empty url means the case was handled another way; every web page gets the app
                // type and version appended before it is opened.
                if (!TextUtils.isEmpty(url)) {
                    url = url + "&appType=ZHXQ&appVersionName=" + AppUtils.getAppVersionName();
                    Intent intent = new Intent(getActivity(), WebWYActivity.class);
                    intent.putExtra("wy_url", url);
                    if (!TextUtils.isEmpty(intentRightUrl)) {
                        // The key "url_right_title" carries the record page URL and "right_title"
                        // carries its label text; both are set only for cases 1 and 2.
                        intent.putExtra("url_right_title", intentRightUrl);
                        intent.putExtra("right_title", intentRightTitle);
                    }
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP); // 已在栈顶时不重复创建
                    startActivity(intent);
                }
            } else {
                // Native path for houses without the "2018" flag; positions still match typeList.
                switch (position) {
                    case 0: //公告通知
                        openActivity(WYNoticeActivity.class);
                        break;
                    case 1: //投诉举报
                        Bundle bundle = new Bundle();
                        // Cases 1 and 2 open the same screen and differ only in the ROOMID value
                        // passed.
                        bundle.putInt("ROOMID", 10002); //投诉
                        openActivity(ComplainRepairsActivity.class, bundle);
                        break;
                    case 2: //报事报修
                        Bundle bundle2 = new Bundle();
                        bundle2.putInt("ROOMID", 10003);
                        openActivity(ComplainRepairsActivity.class, bundle2);
                        break;
                    case 3: //呼叫物业
                        ((MainHomePresenter) presenter).loadPropertyInfo(selectedHome.getPropertyId());
                        break;
                    case 4: //费用查缴
                        MobclickAgent.onEvent(activity.getApplicationContext(), "feiyongchajiao");  //友盟自定义事件
                        Bundle bundle3 = new Bundle();
                        // The fee page address comes from the presenter instead of being built
                        // here.
                        bundle3.putString("play_url", ((MainHomePresenter) presenter).getServiceUrl());
                        openActivity(WebActivity.class, bundle3);
                        break;
                    case 5: //小区活动
                        openActivity(WYEventActivity.class);
                        break;
                    case 6: //小区动态
                        // Re-reads the selected house from the database right before asking the
                        // presenter for that house's detail.
                        selectedHouse = DbHelper.findSelectedHome();
                        ((MainHomePresenter) presenter).loadHouseDetail(selectedHouse);
                        break;
                    case 7: //投票表决
                        openActivity(VoteActivity.class);
                        break;
                    case 8: //问卷调查
                        // The questionnaire page address also comes from the presenter and opens
                        // in the generic web screen.
                        String url = ((MainHomePresenter) presenter).getHomeUrl();
                        Bundle bundle6 = new Bundle();
                        bundle6.putString("play_url", url);
                        openActivity(WebActivity.class, bundle6);
                        break;
                    case 9: //访客邀约
                        ((MainHomePresenter) presenter).loadVisitPermission();
                        break;
                    default:
                        break;
                }
            }
        });
        // Clicks act only when real ads are loaded; while fallback images show, topAds is empty
        // and taps are ignored. An ad with an empty link address is also ignored.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (topAds != null && !topAds.isEmpty()) {
                    AdListResponse.DataBean adBean = topAds.get(position);
                    if (!TextUtils.isEmpty(adBean.getLinkAddress())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("play_url", adBean.getLinkAddress());
                        openActivity(WebShop.class, bundle);
                    }
                }
            }
        });
        // Three modules open shop screens; a tap on the fourth image, or any later position, shows
        // a coming-soon message through showFailure.
        moduleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (position) {
                    case 0: //抢购
                        openActivity(VieBuyingActivity.class);
                        break;
                    case 1: //业主专享
                        openActivity(NewExclusiveActivity.class);
                        break;
                    case 2: //拼团
                        openActivity(GroupBookingActivity.class);
                        break;
                    default:
                        showFailure("即将上线 敬请期待");
                        break;
                }
            }
        });
    }

    /**
     * The host must be an Activity implementing MainContract.MainView, otherwise the casts throw
     * ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
        if (context != null) {
            mainCallback = (MainContract.MainView) context;
        }
    }

    /**
     * Appends ten entries and shows them in a five-column grid, which gives two rows of five;
     * nested scrolling is off so the grid moves with the outer scrolling layout.
     */
    public void initTypeMenu() {
        typeList.add(new MainHomeTypeBean(R.mipmap.main_home_gonggao, "公告通知"));
        typeList.add(new MainHomeTypeBean(R.mipmap.main_home_tousu, "投诉举报"));
        typeList.add(new MainHomeTypeBean(R.mipmap.main_home_baoxiu, "报事报修"));
        typeList.add(new MainHomeTypeBean(R.mipmap.main_home_hujiao, "呼叫物业"));
        typeList.add(new MainHomeTypeBean(R.mipmap.main_home_feiyong, "费用查缴"));
        typeList.add(new MainHomeTypeBean(R.mipmap.main_home_xiaoqu, "小区活动"));
        typeList.add(new MainHomeTypeBean(R.mipmap.main_home_dongtai, "小区动态"));
        typeList.add(new MainHomeTypeBean(R.mipmap.main_home_toupiao, "投票表决"));
        typeList.add(new MainHomeTypeBean(R.mipmap.main_home_wenjuan, "问卷调查"));
        typeList.add(new MainHomeTypeBean(R.mipmap.main_home_fangke, "访客邀约"));
        typeRecyclerview.setLayoutManager(new GridLayoutManager(activity, 5));
        typeRecyclerview.setNestedScrollingEnabled(false);
        typeAdapter = new ListMainHomeTypeAdapter(typeList);
        typeRecyclerview.setAdapter(typeAdapter);
    }

    /**
     * Two columns for four images gives a two-by-two block; the adapter gets its data only after
     * the layout manager, decoration and adapter are in place.
     */
    private void initActivityModule() {
        activityModule.setLayoutManager(new GridLayoutManager(activity, 2));
        moduleAdapter = new ListMainHomeActivityModuleAdapter(getContext());
        GridSpacingDecoration gridSpacingDecoration = new GridSpacingDecoration(4, 8, 2);
        activityModule.addItemDecoration(gridSpacingDecoration);
        activityModule.setNestedScrollingEnabled(false);
        activityModule.setAdapter(moduleAdapter);
        List<Integer> drawableRids = new ArrayList<>();
        drawableRids.add(R.mipmap.ic_module_rush_buy);
        drawableRids.add(R.mipmap.ic_module_zhuanxiang);
        drawableRids.add(R.mipmap.ic_module_pintuan);
        drawableRids.add(R.mipmap.ic_module_bimai);
        moduleAdapter.setNewData(drawableRids);
    }

    /**
     * Rebuilds the shop tabs from the server groups; a null list is treated as empty, which leaves
     * no tabs. Old child fragments are removed first so the new adapter does not meet stale ones.
     */
    @Override
    public void showMainItems(List<CosMainItemsGroupResponse.DataBean> dataBeans) {
        if (dataBeans == null) {
            dataBeans = new ArrayList<>();
        }
        try {
            // Removal is committed at once, before the lists are cleared, so the transaction still
            // holds references to the old fragments; any exception here is only printed and the
            // rebuild goes on.
            int tabFragmentsNum = tabFragments.size();
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            for (int i = 0; i < tabFragmentsNum; i++) {
                transaction.remove(tabFragments.get(i));
            }
            transaction.commitNowAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        tabTitles.clear();
        tabFragments.clear();
        // Each group gives one tab title and one shop fragment built from the group id, so the two
        // lists stay the same length and order.
        for (int i = 0; i < dataBeans.size(); i++) {
            CosMainItemsGroupResponse.DataBean datasBean = dataBeans.get(i);
            tabTitles.add(datasBean.getGroupName()); //头部标题
            tabFragments.add(MainHomeShopsFragment.newInstance(datasBean.getId()));
            //tab的fragment填充
        }
        // More than five groups lets tabs size to their text and scroll; example: six groups gives
        // setTabSpaceEqual(false), five gives equal widths.
        if (dataBeans.size() > 5) {
            shopsClassification.setTabSpaceEqual(false);
        } else {
            shopsClassification.setTabSpaceEqual(true);
        }
        pagerAdapter = new TabFragmentAdapter(getChildFragmentManager(), tabFragments, tabTitles);
        // Clearing first keeps repeated calls from stacking page listeners; the new one is added
        // after the tab layout is attached.
        shopsViewPage.clearOnPageChangeListeners();
        shopsViewPage.setAdapter(pagerAdapter);
        shopsClassification.setViewPager(shopsViewPage); //各个tab的fragment初始化完成
        shopsViewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Resets the tab highlight to the first tab. The old highlighted position is restyled only
        // if it still fits the new list; example: selectedTab 3 with two new titles skips the
        // reset.
        if (!tabTitles.isEmpty()) {
            shopsViewPage.setCurrentItem(0);
            int position = selectedTab;
            if(position!=-1 && position < tabTitles.size()){
                TextView prevTitleView =  shopsClassification.getTitleView(position);
                prevTitleView.setTextSize(13);
                prevTitleView.setTextColor(getResources().getColor(R.color.black));
            }
            TextView titleView =  shopsClassification.getTitleView(0);
            titleView.setTextSize(15);
            titleView.setTextColor(getResources().getColor(R.color.themeGreen));

            selectedTab = 0;
        }

        // Posted one second later, it gives the app bar's default behavior a drag callback that
        // always allows dragging; the cast assumes the app bar uses AppBarLayout.Behavior.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout
                        .getLayoutParams();
                // AppBarLayout 这个默认的 behavior
                AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
                behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                    @Override
                    public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                        return true;
                    }
                });
            }
        },1000);
    }

    /**
     * Created when the fragment object is constructed and bound to that thread's looper; used only
     * for the delayed app bar setup.
     */
    Handler handler = new Handler();

    /**
     * Only the content text of each message is shown; the list must not be null because its size
     * is read directly.
     */
    @Override
    public void showMessages(List<UserMessagesResponse.DataBean> dataBeans) {
        List<String> msgs = new ArrayList<>();
        for (int i = 0; i < dataBeans.size(); i++) {
            UserMessagesResponse.DataBean dataBean = dataBeans.get(i);
            msgs.add(dataBean.getContent());
        }
        textBannerView.setDatas(msgs);
    }

    @BindView(R.id.shops_classification)
    SlidingTabLayout shopsClassification;

    @BindView(R.id.shops_view_page)
    ViewPager shopsViewPage;

    /**
     * Child fragments of the tabs, index-aligned with tabTitles; showMainItems empties and
     * rebuilds both together.
     */
    List<Fragment> tabFragments = new ArrayList<>();
    TabFragmentAdapter pagerAdapter;

    private List<String> tabTitles;

    /**
     * A tab tap goes to selectTab; reselecting the current tab does nothing.
     */
    private void initTabListener() {
        for (int i = 0; i < tabTitles.size(); i++) {
        }
        shopsClassification.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                selectTab(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    /**
     * -1 means no tab has been highlighted yet, so selectTab has nothing to reset.
     */
    private int selectedTab = -1;
    /**
     * Restyles the previous tab to 13 and black and the new one to 15 and the theme green. Both
     * tab taps and page swipes call it, and a second call with the same position leaves the same
     * final styling.
     */
    private void selectTab(int position){
        int prevPosition = selectedTab;
        if(prevPosition!=-1){
            TextView prevTitleView =  shopsClassification.getTitleView(prevPosition);
            prevTitleView.setTextSize(13);
            prevTitleView.setTextColor(getResources().getColor(R.color.black));
        }
        TextView titleView =  shopsClassification.getTitleView(position);
        titleView.setTextSize(15);
        titleView.setTextColor(getResources().getColor(R.color.themeGreen));
        selectedTab = position;
    }

    private ConfirmDialogFragment dialogFragment;

    /**
     * The house button asks the server for houses when none are stored locally, and otherwise
     * opens the picker. Search opens only when a location is known; otherwise the tap does
     * nothing.
     */
    @OnClick({R.id.rl_login_house, R.id.iv_scan, R.id.iv_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_login_house:    //选择房屋
                if (DbHelper.getHomeBeans().size() == 0) { //没有已认证的房屋
                    ((MainHomePresenter) presenter).loadUserHouses();
                } else {
                    showHousePopup();
                }
                break;
            case R.id.iv_scan:
                openActivity(ScanActivity.class);
                break;
            case R.id.iv_search:
                Bundle buneble = new Bundle();
                String[] latAndLng = BaseApplication.getInstance().getLatAndLng();
                if (latAndLng != null) {
                    // Latitude and longitude are passed as strings, together with the address
                    // field.
                    buneble.putString("latitude", latAndLng[0] + "");
                    buneble.putString("longitude", latAndLng[1] + "");
                    buneble.putString("address", address);
                    openActivity(SearchActivity.class, buneble);

                }
                break;
        }
    }

    /**
     * Shows the house picker under the title bar and dims the window to half opacity until it
     * closes.
     */
    private void showHousePopup() {
        if (housePopup == null) {
            // The popup is built once with the list stored at that time; refreshData before each
            // show picks up later changes.
            housePopup = new HomeSelectPopup(activity, DbHelper.getHomeBeans());
            housePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // A choice applies the house and loads its items at once; only a different id
                    // also updates currentHouseId, reloads the house list and posts
                    // SelectHomeEvent to other EventBus subscribers.
                    if (housePopup.isSelected()) {
                        UserHomeBean.DataBean selectedHome = housePopup.getSelectedHome(); //查询住户选中的房屋
                        applySelectedHouse(selectedHome); //更换显示的房屋信息
                        loadHouseInfo(selectedHome.getHouseId()); //加载对应的Item主体信息 轮播图等
                        if (!selectedHome.getId().equals(currentHouseId)) { //如果选中的不是当前的
                            currentHouseId = selectedHome.getId();
                            ((MainHomePresenter) presenter).loadUserHouses(); //重新读取房屋信息
                            EventBus.getDefault().post(new SelectHomeEvent()); //发送消息
                        }
                    }
                    // Runs on every dismissal, with or without a choice: it restores full window
                    // opacity and clears the selected flag so the next plain dismissal does not
                    // reapply a house.
                    AndroidUtils.setWindowAlpha(activity, 1f);
                    housePopup.setSelected(false);
                }
            });
        }
        housePopup.refreshData();
        housePopup.showAsDropDown(llTitle, 0, -10);
        setWindowAlpha(0.5f);
    }

    /**
     * Changes the opacity of the whole host activity window; 1f restores it and 0.5f dims it
     * behind the popup.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }


    /**
     * The list is only checked for emptiness: a non-empty list closes the error dialog. The header
     * is then refreshed from the house held by BaseApplication.
     */
    @Override
    public void showUserHouses(List<UserHomeBean.DataBean> dataBeans) {
        if (!dataBeans.isEmpty()) {
            dismissErrorDialog();
        }
        applySelectedHouse(null);
    }

    /**
     * Finds the error dialog by its tag and closes it; when no such dialog is attached this does
     * nothing.
     */
    private void dismissErrorDialog() {
        UserHomeErrorDialog errorDialog = (UserHomeErrorDialog) getChildFragmentManager().findFragmentByTag("USER_HOME_ERROR_DIALOG");
        if (errorDialog != null) errorDialog.dismiss();
    }

    /**
     * Called by the error dialog's retry action and simply fetches the user's houses again.
     */
    @Override
    public void onRetry() {
        ((MainHomePresenter) presenter).loadUserHouses();
    }

    /**
     * Public entry so the host can force a new fetch of the user's houses.
     */
    public void reloadData() {
        ((MainHomePresenter) presenter).loadUserHouses();
    }

    /**
     * A null argument falls back to the house held by BaseApplication; if that is null too,
     * nothing changes. Otherwise the house is stored app-wide, both banners drop to fallback
     * images until ads arrive, and the name and flag are shown.
     */
    public void applySelectedHouse(UserHomeBean.DataBean selectedHome) {
        if (selectedHome == null) selectedHome = BaseApplication.getHomeDetailBean();
        if (selectedHome != null) {
            BaseApplication.setHomeDetailBean(selectedHome); //设置选中的房间
            showAds(new ArrayList<>());
            updateBottomBanner(new ArrayList<>());

            String houseName = selectedHome.getHouseName(); //房屋的名称
            tvLoginHouse.setText(houseName);
            typeAdapter.setSelectedType(selectedHome.getBiaoshi());
        }
    }

    /**
     * An empty id is replaced by the current house id, or stays empty when there is no house;
     * example: loadHouseInfo("") with a current house id "H1" calls loadMainItems("H1").
     */
    public void loadHouseInfo(String houseId) {
        if (TextUtils.isEmpty(houseId)) {
            if (BaseApplication.getHomeDetailBean() == null) {
                houseId = "";
            } else {
                houseId = BaseApplication.getHomeDetailBean().getHouseId();
            }
        }
        ((MainHomePresenter) presenter).loadMainItems(houseId);
    }


    /**
     * Expects a nested JSON array and takes the phone from the second element of the first inner
     * array; example: [["a","123"]] gives "123". A parse failure leaves the phone empty, which
     * leads to the toast.
     */
    @Override
    public void showHouseDetail(String message) {
        JSONArray array;
        String keeperPhones = "";
        try {
            array = new JSONArray(message);
            array = array.getJSONArray(0);
            array.getString(0);
            keeperPhones = array.getString(1);  //管家电话
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(keeperPhones)) {
            showPhoneDialog("物业电话", keeperPhones);
        } else {
            ToastUtils.showShort("该物业未设置手机号");
        }
    }

    /**
     * Reuses a dialog already attached under the tag "DDIALOG" or creates one; it is shown only
     * when not yet added, since adding the same fragment twice throws, and the text is updated
     * either way so a reused dialog shows the new number.
     */
    private void showPhoneDialog(String title, String content) {
        dialogFragment = (ConfirmDialogFragment) getChildFragmentManager().findFragmentByTag("DDIALOG");
        if (dialogFragment == null) {
            dialogFragment = (ConfirmDialogFragment) ConfirmDialogFragment.newInstance(title, content, 111);
            dialogFragment.setListener(this);
        }
        if (!dialogFragment.isAdded()) {
            dialogFragment.show(getChildFragmentManager(), "DDIALOG");
        }
        dialogFragment.updateText(title, content);
    }

    /**
     * Kept so banner clicks can find the ad at the clicked position; an empty list disables
     * clicks.
     */
    private List<AdListResponse.DataBean> topAds;

    /**
     * Ad image URLs are shown in list order; a null or empty list shows eight fallback images, the
     * four sliders twice. The banner is then restarted with a four-second delay and a depth page
     * effect.
     */
    @Override
    public void showAds(List<AdListResponse.DataBean> list) {
        topAds = list;
        topBannerImages.clear();
        banner.setBackground(null);
        if (list != null && !list.isEmpty()) {
            List<String> images = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                AdListResponse.DataBean bean = list.get(i);
                images.add(bean.getUrl());
            }
            banner.setImages(images);
        } else {
            topBannerImages.add(R.mipmap.index_slider1);
            topBannerImages.add(R.mipmap.index_slider2);
            topBannerImages.add(R.mipmap.index_slider3);
            topBannerImages.add(R.mipmap.index_slider4);
            topBannerImages.add(R.mipmap.index_slider1);
            topBannerImages.add(R.mipmap.index_slider2);
            topBannerImages.add(R.mipmap.index_slider3);
            topBannerImages.add(R.mipmap.index_slider4);
            banner.setImages(topBannerImages);
        }
        banner.setImageLoader(new GlideImageLoader())
                .setDelayTime(4000)
                .setPageTransformer(true, new DepthPageTransformer())
                .start();
    }

    private List<AdListResponse.DataBean> bottomAds;

    /**
     * Same flow as showAds for the bottom banner, but the fallback is the four sliders once and
     * bottomAds is not read by any click handler.
     */
    public void updateBottomBanner(List<AdListResponse.DataBean> list) {
        bottomAds = list;
        bottomBannerImages.clear();
        bottomBanner.setBackground(null);
        if (list != null && !list.isEmpty()) {
            List<String> images = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                AdListResponse.DataBean bean = list.get(i);
                images.add(bean.getUrl());
            }
            bottomBanner.setImages(images);
        } else {
            bottomBannerImages.add(R.mipmap.index_slider1);
            bottomBannerImages.add(R.mipmap.index_slider2);
            bottomBannerImages.add(R.mipmap.index_slider3);
            bottomBannerImages.add(R.mipmap.index_slider4);
            bottomBanner.setImages(bottomBannerImages);
        }
        bottomBanner.setImageLoader(new GlideImageLoader())
                .setDelayTime(4000)
                .setPageTransformer(true, new DepthPageTransformer())
                .start();
    }

    /**
     * Besides the prompt text, deletes every locally stored house and the lock records, so later
     * checks of the local house list see it empty and the house button fetches from the server.
     */
    @Override
    public void showEmptyState() {
        tvLoginHouse.setText("请认证房间");
        DbHelper.getDatabase().deleteAll(UserHomeBean.DataBean.class);
        DbHelper.getDatabase().delete(MyLocksResponse.DataBean.class);
    }

    /**
     * Shows the property and keeper numbers in a call dialog; only when both are empty does it
     * show a toast instead, so one of them may be empty in the dialog.
     */
    @Override
    public void showPropertyInfo(CallPropertyResultBean.DataBean dataBean) {
        String pPhone = dataBean.getpMobile();
        String hPhone = dataBean.gethMobile();
        if (TextUtils.isEmpty(pPhone) && TextUtils.isEmpty(hPhone)) {
            ToastUtils.showShort("物业暂未设置");
            return;
        }
        new CallPropertyDialog.Builder(getContext()).setPhone(pPhone).setKeeperPhones(hPhone).create().show();
    }

    /**
     * Opens the key-sharing screen when the presenter reports success.
     */
    @Override
    public void showInviteSuccess() {
        openActivity(MyKeysShareActivity.class);
    }

    /**
     * Takes the number shown in the phone dialog and opens the dialer with it; ACTION_DIAL only
     * fills in the number and places no call. An empty number does nothing.
     */
    @Override
    public void onConfirm() {
        if (dialogFragment != null) {
            String phone = dialogFragment.getContent();
            if (!TextUtils.isEmpty(phone)) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+phone));
                startActivity(intent);
            }
        }
    }
}
