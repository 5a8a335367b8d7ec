/*
 * Search screen that takes a keyword from the text field, the search button or a hot or history
 * label, and opens a results screen chosen from extras on the launching intent. onCreate stores
 * shopId, shopType and the two time strings. Every search path then routes the keyword the same
 * way. A nonempty shopType selects GroupBookingActivity, VieBuyingSearchActivity or
 * NewExclusiveActivity. Otherwise SecondaryClassificationActivity gets the keyword plus shopId.
 * Typed keywords are also saved through SpHelper, and the history labels are reloaded from it
 * after each save.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.search;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.secondary_classification_shop.SecondaryClassificationActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shopMarket.NewExclusive.NewExclusiveActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shopMarket.groupBooking.GroupBookingActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shopMarket.vieBuyingSearch.VieBuyingSearchActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.tools.AndroidUtils;
import com.dd2007.app.zhihuixiaoqu.tools.SpHelper;
import com.donkingliang.labels.LabelsView;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements SearchContract.SearchView {
    /**
     * These view fields are assigned by SearchActivity_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.recyclerView)
    RecyclerView shopRecyclerview;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.searchRecord)
    LinearLayout searchRecord;
    @BindView(R.id.hotSearch)
    LabelsView hotSearch;
    @BindView(R.id.layout_history_search)
    LinearLayout layoutHistorySearch;
    @BindView(R.id.historySearch)
    LabelsView historySearch;
    @BindView(R.id.iv_back)
    Button back;
    @BindView(R.id.clearHistory)
    ImageView clearHistory;

    /**
     * Optional shop identifier from the intent. It is forwarded only on the
     * SecondaryClassificationActivity route, and only when it is nonempty.
     */
    private String shopId;
    /**
     * Picks the results screen by exact match against GroupBooking, VieBuying and NewExclusive.
     * Any other nonempty value opens no screen, and a null or empty value picks the category
     * route.
     */
    private String shopType;
    /**
     * Passed on as start and end only on the VieBuying route, and left null when the intent lacks
     * them.
     */
    private String startTimeAll, endTimeAll;

    @Override
    protected BasePresenter createPresenter() {
        // Presenter creation is delegated to buildPresenter, which a subclass can override.
        return buildPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each extra is read only if present, so a missing one leaves its field null; the
        // TextUtils.isEmpty checks below treat null the same as an empty string.
        if (getIntent().hasExtra("shopId")) {
            shopId = getIntent().getStringExtra("shopId");
        }
        if (getIntent().hasExtra("shopType")) {
            shopType = getIntent().getStringExtra("shopType");
        }
        if (getIntent().hasExtra("startTimeAll")) {
            startTimeAll = getIntent().getStringExtra("startTimeAll");
        }
        if (getIntent().hasExtra("endTimeAll")) {
            endTimeAll = getIntent().getStringExtra("endTimeAll");
        }
        setContentLayout(R.layout.activity_search);
    }

    protected SearchPresenter buildPresenter() {
        // simpleName comes from BaseActivity and becomes the tag of the SearchModelImpl that the
        // presenter builds.
        return new SearchPresenter(simpleName);
    }

    @Override
    protected void initView() {
        // The base top bar is hidden because this layout has its own back button and a status-bar
        // spacer, which adjustStatusBar sizes.
        setTopBarHidden(true);
        adjustStatusBar(this);
        // setLeftIcon is overridden below so the icon is drawn on the back Button in this layout.
        setLeftIcon(R.mipmap.ic_back_black);
    }

    @Override
    protected void initData() {
        initLabels();
    }

    private void initLabels() {
        // Hot-search labels come from this fixed in-code list, while history labels are loaded
        // from SpHelper's stored records.
        List<String> list = new ArrayList<>();
        list.add("纸巾");
        list.add("中原小区");
        list.add("上海市黄埔小区点都花园");
        list.add("高新区");
        list.add("上海市黄埔小区点都花园");
        hotSearch.setLabels(list);
        historySearch.setLabels(SpHelper.getSearchRecords());
        // Tapping a hot label routes its text like a typed search, but it is not added to the
        // search history.
        hotSearch.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                if (!TextUtils.isEmpty(shopType)) {
                    String keyWord = (String) data;
                    Bundle mBundle = new Bundle();
                    mBundle.putString("searchName", keyWord);
                    if (shopType.equals("GroupBooking")) {
                        openActivityWithBundle(GroupBookingActivity.class, mBundle);
                    } else if (shopType.equals("VieBuying")) {
                        // Only the VieBuying route carries the time window; if those extras were
                        // missing, null values are put into the bundle.
                        mBundle.putString("start", startTimeAll);
                        mBundle.putString("end", endTimeAll);
                        openActivityWithBundle(VieBuyingSearchActivity.class, mBundle);
                    } else if (shopType.equals("NewExclusive")) {
                        openActivityWithBundle(NewExclusiveActivity.class, mBundle);
                    }
                } else {
                    String keyWord = (String) data;
                    Bundle mBundle = new Bundle();
                    // With no shopType, the keyword is sent under both categoryName and
                    // searchName, and shopId is added only if one was given.
                    mBundle.putString("categoryName", keyWord);
                    mBundle.putString("searchName", keyWord);
                    if (!TextUtils.isEmpty(shopId)) {
                        mBundle.putString("shopId", shopId);
                    }
                    openActivityWithBundle(SecondaryClassificationActivity.class, mBundle);
                }
            }
        });
        // History labels route exactly like hot labels, and tapping one does not save it again.
        historySearch.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                if (!TextUtils.isEmpty(shopType)) {
                    String keyWord = (String) data;
                    Bundle mBundle = new Bundle();
                    mBundle.putString("searchName", keyWord);
                    if (shopType.equals("GroupBooking")) {
                        openActivityWithBundle(GroupBookingActivity.class, mBundle);
                    } else if (shopType.equals("VieBuying")) {
                        mBundle.putString("start", startTimeAll);
                        mBundle.putString("end", endTimeAll);
                        openActivityWithBundle(VieBuyingSearchActivity.class, mBundle);
                    } else if (shopType.equals("NewExclusive")) {
                        openActivityWithBundle(NewExclusiveActivity.class, mBundle);
                    }
                } else {
                    String keyWord = (String) data;
                    Bundle mBundle = new Bundle();
                    mBundle.putString("categoryName", keyWord);
                    mBundle.putString("searchName", keyWord);
                    if (!TextUtils.isEmpty(shopId)) {
                        mBundle.putString("shopId", shopId);
                    }
                    openActivityWithBundle(SecondaryClassificationActivity.class, mBundle);
                }

            }
        });
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled here; returning false for any other
                // action leaves it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyWord = edtSearch.getText().toString().trim();
                    // An empty or whitespace-only entry saves and opens nothing, yet the method
                    // still returns true, so the search action counts as handled.
                    if (!TextUtils.isEmpty(keyWord)) {
                        SpHelper.addSearchRecord(edtSearch.getText().toString().trim());
                        // Reloading from SpHelper right after saving keeps the shown history
                        // labels in step with the stored records.
                        historySearch.setLabels(SpHelper.getSearchRecords());
                        AndroidUtils.hideKeyboard(SearchActivity.this, edtSearch);
                        if (!TextUtils.isEmpty(shopType)) {
                            Bundle mBundle = new Bundle();
                            mBundle.putString("searchName", keyWord);
                            if (shopType.equals("GroupBooking")) {
                                openActivityWithBundle(GroupBookingActivity.class, mBundle);
                            } else if (shopType.equals("VieBuying")) {
                                mBundle.putString("start", startTimeAll);
                                mBundle.putString("end", endTimeAll);
                                openActivityWithBundle(VieBuyingSearchActivity.class, mBundle);
                            } else if (shopType.equals("NewExclusive")) {
                                openActivityWithBundle(NewExclusiveActivity.class, mBundle);
                            }
                        } else {
                            Bundle mBundle = new Bundle();
                            mBundle.putString("categoryName", keyWord);
                            mBundle.putString("searchName", keyWord);
                            if (!TextUtils.isEmpty(shopId)) {
                                mBundle.putString("shopId", shopId);
                            }
                            openActivityWithBundle(SecondaryClassificationActivity.class, mBundle);
                        }


                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void adjustStatusBar(Activity activity) {
        // Below KitKat the spacer keeps its layout size. From KitKat on, its height is set to the
        // status-bar height and its width to 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View statusBar = findViewById(R.id.SearchSysStatusBar);
            ViewGroup.LayoutParams layoutParams = statusBar.getLayoutParams();
            layoutParams.width = 0;
            layoutParams.height = getStatusBarHeight(activity);
            statusBar.setLayoutParams(layoutParams);
        }
    }

    /**
     * SearchActivity_ViewBinding forwards clicks on all three ids to this method through
     * debouncing listeners.
     */
    @OnClick({R.id.iv_back, R.id.clearHistory, R.id.btn_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.clearHistory:
                // The shown labels are emptied directly rather than reloaded from SpHelper, and
                // null is then passed to SpHelper.addSearchRecord.
                historySearch.setLabels(null);
                SpHelper.addSearchRecord(null);
                break;
            case R.id.btn_search:
                // Routing here matches the keyboard search action, except that an empty entry
                // shows an error toast instead of doing nothing.
                String keyWord = edtSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(keyWord)) {
                    SpHelper.addSearchRecord(keyWord);
                    historySearch.setLabels(SpHelper.getSearchRecords());
                    AndroidUtils.hideKeyboard(SearchActivity.this, edtSearch);
                    if (!TextUtils.isEmpty(shopType)) {
                        Bundle mBundle = new Bundle();
                        mBundle.putString("searchName", keyWord);
                        if (shopType.equals("GroupBooking")) {
                            openActivityWithBundle(GroupBookingActivity.class, mBundle);
                        } else if (shopType.equals("VieBuying")) {
                            mBundle.putString("start", startTimeAll);
                            mBundle.putString("end", endTimeAll);
                            openActivityWithBundle(VieBuyingSearchActivity.class, mBundle);
                        } else if (shopType.equals("NewExclusive")) {
                            openActivityWithBundle(NewExclusiveActivity.class, mBundle);
                        }
                    } else {
                        Bundle mBundle = new Bundle();
                        mBundle.putString("categoryName", keyWord);
                        mBundle.putString("searchName", keyWord);
                        if (!TextUtils.isEmpty(shopId)) {
                            mBundle.putString("shopId", shopId);
                        }
                        openActivityWithBundle(SecondaryClassificationActivity.class, mBundle);
                    }
                } else {
                    showErrorToast("请输入搜索内容");
                }
                break;
        }
    }

    @Override
    public void setLeftIcon(int iconRes) {
        Drawable drawable = getResources().getDrawable(iconRes);
        // setCompoundDrawables draws the drawable within its own bounds, so the bounds are first
        // set to its minimum size; with unset bounds the icon would not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        back.setCompoundDrawables(drawable, null, null, null);
    }
}
