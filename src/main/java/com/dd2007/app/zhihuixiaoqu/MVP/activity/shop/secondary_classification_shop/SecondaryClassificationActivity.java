/*
 * Shows a paged product list for one category or search keyword, with sorting, a list/grid toggle
 * and a switch to a list of matching stores. initView builds queryParams from the intent extras
 * and asks the presenter for page 1. sortBy, onLoadMoreRequested and onNewIntent then edit the
 * same map and the shared pageNum before each new request. Results arrive through the ContractView
 * callbacks: showShops fills or extends the product adapter, showStores fills the store adapter,
 * and showShopDetail either adds an item to the cart or opens a details page. The RecyclerView is
 * swapped between the product adapter and the store adapter depending on which list is wanted.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.secondary_classification_shop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.search.SearchActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.shop_details.ShopDetailsActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.shopping_cart.ShoppingCartActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.storeInfo.StoreInfoActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shopMarket.groupBookingDetails.GroupBookingDetailsActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.SecondaryClassificationAdapter;
import com.dd2007.app.zhihuixiaoqu.adapter.cos.ListSearchStoreAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.AddOrderItemsBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ShopDetailsBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ShopItem;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ShopsBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.CosStoreListResponse;
import com.dd2007.app.zhihuixiaoqu.view.CustomLoadMoreView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SecondaryClassificationActivity extends BaseActivity<SecondaryClassificationPresenter> implements BaseQuickAdapter.RequestLoadMoreListener, SecondaryClassificationContract.ContractView {

    private static final String TAG = SecondaryClassificationActivity.class.getSimpleName();
    @BindView(R.id.SecondarySysStatusBar)
    View SecondarySysStatusBar;
    @BindView(R.id.iv_back)
    Button ivBack;
    @BindView(R.id.switchType)
    ImageView switchType;
    @BindView(R.id.sortSales)
    TextView sortSales;
    @BindView(R.id.sortPrice)
    TextView sortPrice;
    @BindView(R.id.sortNew)
    TextView sortNew;
    @BindView(R.id.sortScore)
    TextView sortScore;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.shopsRecycleView)
    RecyclerView shopsRecycleView;
    @BindView(R.id.sortPriceLogo)
    ImageView sortPriceImage;
    @BindView(R.id.tv_categoryName)
    TextView tvCategoryName;
    @BindView(R.id.ll_empty_shop)
    LinearLayout llEmptyShop;
    /**
     * True while the product list uses a single-column LinearLayoutManager; switchType flips it
     * together with the layout manager and the adapter's layout type.
     */
    private boolean isLinearLayout = true;
    private SecondaryClassificationAdapter adapter;
    /**
     * Holds the store search results; it has no load-more listener, so the store list comes from a
     * single request.
     */
    private ListSearchStoreAdapter storeAdapter;
    private String salesOrder = "1", priceOrder = "1", newOrder = "1", scoreOrder = "1";
    /**
     * Every sort label plus tvStore; sortBy and sortByStore walk it to color the chosen label
     * green and the rest black.
     */
    private TextView[] sortViews;
    /**
     * Request parameters reused by every product-list request; the sort key and pageNum are
     * written into it in place, so old entries persist until they are overwritten or removed.
     */
    private Map<String, String> queryParams;
    /**
     * shopId stays null when no shopId extra is passed; every check uses TextUtils.isEmpty, so
     * null and empty both mean the list is not limited to one shop.
     */
    private String categoryId, categoryName, searchName, shopId;
    /**
     * 1-based page index shared by the requests and showShops, which uses it to decide between
     * replacing and appending.
     */
    private int pageNum = 1;
    /**
     * Set to "1" when any key is first chosen; only the price key toggles it to "0" and back.
     */
    private String sortOrder = "1";
    /**
     * Empty until a sort is chosen, so the first queryParams.remove(this.sortKey) removes nothing.
     */
    private String sortKey = "";
    /**
     * Set on each product tap; showShopDetail reads it, so a detail result must follow the child
     * tap that set it.
     */
    private ShopItem selectedItem;

    @Override
    protected SecondaryClassificationPresenter createPresenter() {
        // Delegates to buildPresenter, which is protected so a subclass can return a different
        // presenter.
        return buildPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        categoryId = getIntent().getStringExtra("categoryId");
        if (getIntent().hasExtra("shopId")) {
            shopId = getIntent().getStringExtra("shopId");
        }
        setContentLayout(R.layout.activity_secondary_classification);
    }

    protected SecondaryClassificationPresenter buildPresenter() {
        return new SecondaryClassificationPresenter(simpleName);
    }

    @Override
    protected void initView() {
        setTopBarHidden(true);
        adjustStatusBar(this);
        setLeftIcon(R.mipmap.ic_back_black);
        categoryName = getIntent().getStringExtra("categoryName");
        searchName = getIntent().getStringExtra("searchName");

        tvCategoryName.setText(categoryName);
        // The store-search label appears only for a text search not restricted to a shop. For
        // example, searchName "tea" with no shopId shows it, while any shopId or an empty
        // searchName hides it.
        if(!TextUtils.isEmpty(searchName)){
            if(TextUtils.isEmpty(shopId)){
                tvStore.setVisibility(View.VISIBLE);
            }else {
                tvStore.setVisibility(View.GONE);
            }
        }else {
            tvStore.setVisibility(View.GONE);
        }

        adapter = new SecondaryClassificationAdapter(this);
        // The adapter shows this inflated view when it has no rows; llEmptyShop is a separate
        // layout that the show callbacks toggle.
        View view = LayoutInflater.from(this).inflate(R.layout.empty_shop,null);
        adapter.setEmptyView(view);
        shopsRecycleView.setLayoutManager(new LinearLayoutManager(this));
        // onLoadMoreRequested runs when the user scrolls to the end of the product list.
        adapter.setOnLoadMoreListener(this, shopsRecycleView);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        shopsRecycleView.setAdapter(adapter);

        storeAdapter = new ListSearchStoreAdapter();
        // Tapping a child view or the row itself both open the store page, passing the store's id
        // as shopId.
        storeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CosStoreListResponse.DataBean dataBean = (CosStoreListResponse.DataBean) adapter.getData().get(position);
                showLoading();
                Bundle bundle = new Bundle();
                bundle.putString("shopId", dataBean.getId());
                openActivityWithBundle(StoreInfoActivity.class, bundle);
            }
        });
        storeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CosStoreListResponse.DataBean dataBean = (CosStoreListResponse.DataBean) adapter.getData().get(position);
                showLoading();
                Bundle bundle = new Bundle();
                bundle.putString("shopId", dataBean.getId());
                openActivityWithBundle(StoreInfoActivity.class, bundle);
            }
        });
        sortViews = new TextView[]{sortSales, sortPrice, sortNew, sortScore, tvStore};
        queryParams = new HashMap<>();
        // A category id takes precedence; without one, the category name is sent as a free-text
        // keyWord instead.
        if (TextUtils.isEmpty(categoryId)) {
            queryParams.put("keyWord", categoryName);
        } else
            queryParams.put("categoryId", categoryId);
        if (!TextUtils.isEmpty(shopId)) {
            queryParams.put("shopId", shopId);
        }
        // Six items per page. Page 1 is requested here, and later pages come from
        // onLoadMoreRequested.
        queryParams.put("pageSize", "6");
        queryParams.put("pageNum", String.valueOf(pageNum));
        presenter.fetchShopList(queryParams);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs when an existing instance receives a new intent, so the title and query are rebuilt
        // from it.
        categoryName = intent.getStringExtra("categoryName");
        tvCategoryName.setText(categoryName);
        // A missing categoryId is stored as "" so the keyWord branch below is taken rather than
        // reusing the old id.
        if (intent.hasExtra("categoryId")) {
            categoryId = intent.getStringExtra("categoryId");
        } else categoryId = "";
        sortViews = new TextView[]{sortSales, sortPrice, sortNew, sortScore, tvStore};
        // A fresh map drops any sort parameter from the previous query; shopId is kept from the
        // intent that created the activity.
        queryParams = new HashMap<>();
        if (TextUtils.isEmpty(categoryId)) {
            queryParams.put("keyWord", categoryName);
        } else
            queryParams.put("categoryId", categoryId);
        if (!TextUtils.isEmpty(shopId)) {
            queryParams.put("shopId", shopId);
        }
        queryParams.put("pageSize", "6");
        // Reset so that showShops replaces the list instead of appending the new results.
        pageNum = 1;
        queryParams.put("pageNum", String.valueOf(pageNum));
        // Switches back to products if the store list was showing.
        shopsRecycleView.setAdapter(adapter);
        // The empty layout stays visible until showShops receives a non-empty first page.
        llEmptyShop.setVisibility(View.VISIBLE);
        shopsRecycleView.setVisibility(View.GONE);
        showLoading();
        presenter.fetchShopList(queryParams);
    }

    @Override
    protected void initData() {
        // A child-view tap fetches the item's specs first; showShopDetail then either adds the
        // single SKU to the cart or opens a details page.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                selectedItem = (ShopItem) adapter.getData().get(position);
                presenter.fetchShopDetail(selectedItem.getItemId());
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showLoading();
                selectedItem = (ShopItem) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("itemId", selectedItem.getItemId());
                // activityType must be a numeric string; 4 opens the group-booking details, and
                // any other number opens the normal item details.
                if (Integer.parseInt(selectedItem.getActivityType()) == 4) {
                    openActivityWithBundle(GroupBookingDetailsActivity.class, bundle);
                } else
                    openActivityWithBundle(ShopDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    public void adjustStatusBar(Activity context) {
        // 只有版本>=4.4的手机才有沉浸式标题栏，才需要加上占位容器的高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View statusBarHolder = findViewById(R.id.SecondarySysStatusBar);
            ViewGroup.LayoutParams layoutParams = statusBarHolder.getLayoutParams();
            layoutParams.width = 0;
            // The placeholder is made as tall as the status bar so the content below it starts
            // beneath that bar.
            layoutParams.height = getStatusBarHeight(context);
            statusBarHolder.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void setLeftIcon(int icon) {
        Drawable drawable = getResources().getDrawable(icon);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; without them the icon would have zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        ivBack.setCompoundDrawables(drawable, null, null, null);
    }

    @OnClick({R.id.iv_back, R.id.switchType, R.id.sortNew, R.id.sortPrice,
            R.id.sortSales, R.id.sortScore, R.id.tv_categoryName, R.id.shoppingCart,R.id.tv_store})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.switchType:
                // The adapter is set again after the layout manager and layout type change so
                // every row rebinds with the new item layout. For example, from the initial list
                // one tap gives a 2-column grid with type 0, and a second tap returns to a list
                // with type 1.
                if (isLinearLayout) {
                    adapter.setLayoutType(0);
                    switchType.setBackground(getDrawable(R.mipmap.ic_type_vertical));
                    shopsRecycleView.setLayoutManager(new GridLayoutManager(this, 2));
                    shopsRecycleView.setAdapter(adapter);
                    isLinearLayout = false;
                } else {
                    adapter.setLayoutType(1);
                    switchType.setBackground(getDrawable(R.mipmap.ic_type_horizontal));
                    shopsRecycleView.setLayoutManager(new LinearLayoutManager(this));
                    shopsRecycleView.setAdapter(adapter);
                    isLinearLayout = true;
                }
                break;
            case R.id.sortNew:
                // Each sort key is also the query parameter name; for example, sortPrice sends
                // price=1 or price=0.
                sortBy(sortNew, "itemTime");
                break;
            case R.id.sortPrice:
                sortBy(sortPrice, "price");
                break;
            case R.id.sortSales:
                sortBy(sortSales, "sales");
                break;
            case R.id.sortScore:
                sortBy(sortScore, "grade");
                break;
            case R.id.tv_categoryName:
                openActivity(SearchActivity.class);
                break;
            case R.id.shoppingCart:
                openActivity(ShoppingCartActivity.class);
                break;
            case R.id.tv_store:
                // Shows stores instead of products; the key "store" is recorded but never sent as
                // a parameter.
                sortByStore(tvStore,"store");
                break;
        }
    }

    @Override
    public void showShops(ShopsBean shopsBean) {
        // Page 1 either replaces the data or switches to the empty layout; later pages are
        // appended.
        if (pageNum == 1) {
            if(shopsBean.getData()==null || shopsBean.getData().isEmpty()){
                llEmptyShop.setVisibility(View.VISIBLE);
                shopsRecycleView.setVisibility(View.GONE);
                // Passing true hides the load-more footer rather than showing an end-of-list
                // message.
                adapter.loadMoreEnd(true);
            }else {
                llEmptyShop.setVisibility(View.GONE);
                shopsRecycleView.setVisibility(View.VISIBLE);
                adapter.setNewData(shopsBean.getData());
            }
        } else
            adapter.addData(shopsBean.getData());
        // This is called on every page so the adapter can request another one, unless loadMoreEnd
        // below stops it. For example, with pageCount 3, pages 1 and 2 leave load-more on and page
        // 3 ends it.
        adapter.loadMoreComplete();
        if (shopsBean.getPageNum() == shopsBean.getPageCount()) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void showShopDetail(ShopDetailsBean.DataBean result) {
        // Exactly one SKU means there is no spec to choose, so one unit of it goes straight to the
        // cart, with its skuInfo used as the item id. Two or more SKUs open the details page so
        // the user can pick one.
        if (result.getSpecSku().size() == 1) {
            AddOrderItemsBean addOrderItemsBean = new AddOrderItemsBean();
            addOrderItemsBean.setItemNum("1");
            addOrderItemsBean.setItemId(result.getSpecSku().get(0).getSkuInfo());
            presenter.addToCart(addOrderItemsBean);
        } else {
            Bundle bundle = new Bundle();
            // selectedItem is the row set by the child tap that started the detail request.
            bundle.putString("itemId", selectedItem.getItemId());
            if (Integer.parseInt(selectedItem.getActivityType()) == 4) {
                openActivityWithBundle(GroupBookingDetailsActivity.class, bundle);
            } else
                openActivityWithBundle(ShopDetailsActivity.class, bundle);
        }
    }

    @Override
    public void showStores(List<CosStoreListResponse.DataBean> dataBeans) {
        // Null or empty results show the empty layout, and the store adapter keeps its previous
        // rows.
        if(dataBeans==null || dataBeans.isEmpty()){
            shopsRecycleView.setVisibility(View.GONE);
            llEmptyShop.setVisibility(View.VISIBLE);
        }else {
            shopsRecycleView.setVisibility(View.VISIBLE);
            llEmptyShop.setVisibility(View.GONE);
            storeAdapter.setNewData(dataBeans);
        }

    }

    /**
     * Applies a product sort and reloads from page 1. A new key removes the old key's parameter,
     * recolors the labels and resets sortOrder to "1". Choosing the same key again flips the order
     * only for price. Trace: tapping price, price again, then sales sends price=1, then price=0,
     * then sales=1 with price removed. Tapping sales again just reloads with sales=1.
     */
    private void sortBy(View view, String sortKey) {
        // Restores the product adapter in case the store list is showing.
        shopsRecycleView.setAdapter(adapter);
        if (!this.sortKey.equalsIgnoreCase(sortKey)) {
            queryParams.remove(this.sortKey);
            this.sortKey = sortKey;
            for (TextView tv : sortViews) {
                if (tv.getId() == view.getId()) {
                    tv.setTextColor(getResources().getColor(R.color.themeGreen));
                    // The price arrow shows descending while price is the key, and a neutral icon
                    // otherwise.
                    if (view.getId() == R.id.sortPrice) {
                        sortPriceImage.setBackground(getDrawable(R.mipmap.ic_price_sort_des));
                    } else
                        sortPriceImage.setBackground(getDrawable(R.mipmap.ic_price_sort));
                } else {
                    tv.setTextColor(getResources().getColor(R.color.black));
                }
            }
            sortOrder = "1";
        } else if (view.getId() == R.id.sortPrice) {
            if (sortOrder.equals("1")) {
                sortOrder = "0";
                sortPriceImage.setBackground(getDrawable(R.mipmap.ic_price_sort_asc));
            } else {
                sortOrder = "1";
                sortPriceImage.setBackground(getDrawable(R.mipmap.ic_price_sort_des));
            }
        }
        if (!TextUtils.isEmpty(shopId)) {
            queryParams.put("shopId", shopId);
        }
        queryParams.put(this.sortKey, sortOrder);
        Log.e(TAG, "change " + sortKey + "__" + sortOrder);
        // A new order makes the loaded pages stale, so the request restarts at page 1 and
        // showShops replaces the list.
        pageNum = 1;
        queryParams.put("pageNum", String.valueOf(pageNum));
        presenter.fetchShopList(queryParams);
    }

    /**
     * Switches the list to stores found by categoryName. It marks "store" as the current key and
     * recolors the labels the same way sortBy does. It also removes the previous product sort
     * parameter but adds none, leaving pageNum untouched.
     */
    private void sortByStore(View view, String sortKey) {
        shopsRecycleView.setAdapter(storeAdapter);
        if (!this.sortKey.equalsIgnoreCase(sortKey)) {
            queryParams.remove(this.sortKey);
            this.sortKey = sortKey;
            for (TextView tv : sortViews) {
                if (tv.getId() == view.getId()) {
                    tv.setTextColor(getResources().getColor(R.color.themeGreen));
                    if (view.getId() == R.id.sortPrice) {
                        sortPriceImage.setBackground(getDrawable(R.mipmap.ic_price_sort_des));
                    } else
                        sortPriceImage.setBackground(getDrawable(R.mipmap.ic_price_sort));
                } else {
                    tv.setTextColor(getResources().getColor(R.color.black));
                }
            }
            sortOrder = "1";
        }
        presenter.fetchStoreList(categoryName);
    }

    @Override
    public void onLoadMoreRequested() {
        // pageNum is advanced before the request so showShops sees a value above 1 and appends;
        // after page 1, for example, the request sends pageNum=2.
        pageNum++;
        queryParams.put("pageNum", String.valueOf(pageNum));
        if (!TextUtils.isEmpty(shopId)) {
            queryParams.put("shopId", shopId);
        }
        presenter.fetchShopList(queryParams);
    }
}
