/*
 * Shows one shop's goods as a paged list that can be filtered by group and ordered by inventory,
 * sales or price, and lets the user add an item to the cart or open its detail page. On creation
 * it asks the presenter for the shop's groups, and showGroups then picks either a drop-down popup
 * or a side list and fires the first goods query. Every later query is built from the same shared
 * state: shopId, the three sort strings, selectedGroup and pageNum. showItems replaces or appends
 * results and advances pageNum, so each new query resets pageNum to 1 first.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.cos.storeGoodsSort;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.shop_details.ShopDetailsActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shopMarket.groupBookingDetails.GroupBookingDetailsActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.ShopItemListAdapter;
import com.dd2007.app.zhihuixiaoqu.adapter.cos.SingleGroupTextAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseFragment;
import com.dd2007.app.zhihuixiaoqu.tools.AndroidUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.AddOrderItemsBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ShopDetailsBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ShopItem;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ShopsBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.CosMainItemsGroupResponse;
import com.dd2007.app.zhihuixiaoqu.view.LoadMoreView;
import com.dd2007.app.zhihuixiaoqu.view.popup.GroupSelectPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>商品分类</p>
 */
public class StoreGoodsSortFragment extends BaseFragment implements StoreGoodsSortContract.View {
    @BindView(R.id.goods_sort_recy)
    RecyclerView goodsSortRecy;
    @BindView(R.id.tv_inventory)
    TextView tvInventory;
    @BindView(R.id.iv_inventory)
    ImageView ivInventory;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.iv_sales)
    ImageView ivSales;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_price)
    ImageView ivPrice;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_grouping)
    LinearLayout llGrouping;
    @BindView(R.id.tv_grouping)
    TextView tvGrouping;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private View rootView;

    // 库存排序,1表示降序，0表示升序,-1表示不使用该字段排序
    private String inventorySort = "-1";
    // 销量排序,1表示降序,-1表示不使用该字段排序
    private String salesSort = "-1";
    // 价格排序,1表示降序，0表示升序,-1表示不使用该字段排序
    private String priceSort = "-1";
    /**
     * Read from the "type" argument that newInstance sets; sent on every goods query and used for
     * the group request.
     */
    private String shopId;
    private SingleGroupTextAdapter groupAdapter;
    private ShopItemListAdapter goodsAdapter;
    /**
     * Server groups with a locally made 全部 entry at index 0; built in showGroups and handed to the
     * popup.
     */
    private List<CosMainItemsGroupResponse.DataBean> groupList;
    /**
     * Created on the first grouping tap and reused afterwards, so it keeps the group list it was
     * built with.
     */
    private GroupSelectPopup groupPopup;
    /**
     * Null until a group is chosen, and while null no groupId is sent; the 全部 entry's id is set to
     * "" and is still sent as groupId.
     */
    private CosMainItemsGroupResponse.DataBean selectedGroup;
    /**
     * Set on each list child click; showItemDetail reads it later, so it acts on the item tapped
     * last.
     */
    ShopItem selectedItem;
    /**
     * Next page to request. Reset to 1 before each new query so showItems replaces the list rather
     * than appending; advanced by showItems while pages remain.
     */
    private int pageNum = 1;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }


    /**
     * Stores the shop id under the key "type", which onCreateView reads back.
     */
    public static StoreGoodsSortFragment newInstance(String shopId) {
        StoreGoodsSortFragment fragment = new StoreGoodsSortFragment();
        Bundle args = new Bundle();
        args.putString("type", shopId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Expects the fragment to come from newInstance, which is what sets these arguments.
        shopId = getArguments().getString("type");
        rootView = inflater.inflate(R.layout.fragment_store_goods_sort, container, false);
        // Binding must come before initViews, which uses the bound recyclerView.
        unbinder = ButterKnife.bind(this, rootView);
        // initViews runs first because initData attaches listeners to the goodsAdapter it creates.
        initViews();
        initData();
        return rootView;
    }

    @Override
    protected void initViews() {
        ((GoodsSortPresenter) presenter).loadGoodsGroups(shopId);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        goodsAdapter = new ShopItemListAdapter();
        goodsAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.empty_shop, null));
        goodsAdapter.setLoadMoreView(new LoadMoreView());
        recyclerView.setAdapter(goodsAdapter);
    }

    @Override
    protected void initData() {

        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Saved before the switch so showItemDetail can still use it once the detail comes
                // back.
                selectedItem = (ShopItem) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.addCart:
                        /** 加入购物车 */
                        ((GoodsSortPresenter) presenter).loadShopDetails(selectedItem.getItemId());
                        break;

                    case R.id.shopImage:
                    case R.id.ll_click_home:
                        /** 商品详情 */

                        Bundle bundle = new Bundle();
                        bundle.putString("itemId", selectedItem.getItemId());

                        // Activity type 4 opens the group-booking page and any other value the
                        // normal detail page; activityType has to parse as an integer.
                        if (Integer.parseInt(selectedItem.getActivityType()) == 4) {
                            openActivity(GroupBookingDetailsActivity.class, bundle);
                        } else {
                            openActivity(ShopDetailsActivity.class, bundle);
                        }
                        break;
                }
            }
        });

        // Runs when the list nears its end; the request reuses the current sort and group with
        // pageNum already advanced by showItems, e.g. page 2 after the first page of a 3-page
        // result.
        goodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Map<String, String> requestParams = new HashMap<>();
                // Page size 6 is used by every goods query in this class.
                requestParams.put("pageSize", "6");
                requestParams.put("shopId", shopId);
                requestParams.put("pageNum", pageNum + "");
                // A sort value of -1 leaves that key out; applySort keeps at most one of the three
                // set.
                if (!priceSort.equals("-1")) {
                    requestParams.put("price", priceSort);
                }
                if (!salesSort.equals("-1")) {
                    requestParams.put("sales", salesSort);
                }
                if (!inventorySort.equals("-1")) {
                    requestParams.put("inventory", inventorySort);
                }
                if (selectedGroup != null) {
                    requestParams.put("groupId", selectedGroup.getId());
                }
                ((GoodsSortPresenter) presenter).loadShops(requestParams);
            }
        }, recyclerView);

    }


    protected GoodsSortPresenter newPresenter() {
        return new GoodsSortPresenter(tag);
    }

    @OnClick({R.id.ll_inventory, R.id.ll_sales, R.id.ll_price, R.id.ll_grouping})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_grouping:
                // Does nothing until groups have loaded.
                if (groupList != null && !groupList.isEmpty()) {
                    // Built once, with the group list current at that moment.
                    if (groupPopup == null) {
                        groupPopup = new GroupSelectPopup(getContext(), groupList, this);
                        groupPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                // Undoes the dimming applied when the popup opened.
                                AndroidUtils.setWindowAlpha(getActivity(), 1.0f);
                            }
                        });
                    }

                    groupPopup.showAsDropDown(llGrouping, 0, 0);
                    // Dims the window behind the popup to half opacity.
                    AndroidUtils.setWindowAlpha(getActivity(), 0.5f);
                }
                break;

            case R.id.ll_inventory:
                // 库存
                applySort(ivInventory);
                break;
            case R.id.ll_sales:
                // 销量
                applySort(ivSales);
                break;
            case R.id.ll_price:
                applySort(ivPrice);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and click listeners; those views must not be touched after
        // this.
        unbinder.unbind();
    }

    @Override
    public void showGroups(List<CosMainItemsGroupResponse.DataBean> groupList) {
        // A new list is built so the 全部 entry sits at index 0, ahead of the server groups.
        List<CosMainItemsGroupResponse.DataBean> groups = new ArrayList<>();
        CosMainItemsGroupResponse.DataBean group = new CosMainItemsGroupResponse.DataBean();
        group.setId("");
        group.setGroupName("全部");
        groups.add(group);
        groups.addAll(groupList);
        this.groupList = groups;

        // Counts server groups only, without 全部: e.g. 3 groups gives 4 entries and uses the popup,
        // while 4 groups uses the side list.
        if (groupList.size() < 4) { // 分组较少时通过下拉弹窗选择
            llGrouping.setVisibility(View.VISIBLE);
            pageNum = 1;

            // This first query sends no sort or group keys, whatever the current sort state and
            // selectedGroup.
            Map<String, String> requestParams = new HashMap<>();
            requestParams.put("pageSize", "6");
            requestParams.put("shopId", shopId);
            requestParams.put("pageNum", pageNum + "");

            ((GoodsSortPresenter) presenter).loadShops(requestParams);
        } else {
            // The side list takes the place of the drop-down.
            llGrouping.setVisibility(View.GONE);
            goodsSortRecy.setVisibility(View.VISIBLE);

            goodsSortRecy.setLayoutManager(new LinearLayoutManager(getContext()));
            groupAdapter = new SingleGroupTextAdapter(R.layout.shop_top_category_layout, getContext());
            groupAdapter.setStyle(1);
            goodsSortRecy.setAdapter(groupAdapter);

            groupAdapter.setNewData(groups);
            // Defaults to 全部, so this query and later ones send its id as groupId.
            selectedGroup = groups.get(0); // 默认选中全部
            pageNum = 1;
            Map<String, String> requestParams = new HashMap<>();
            requestParams.put("shopId", shopId);
            requestParams.put("pageSize", "6");
            requestParams.put("pageNum", pageNum + "");
            if (!priceSort.equals("-1")) {
                requestParams.put("price", priceSort);
            }
            if (!salesSort.equals("-1")) {
                requestParams.put("sales", salesSort);
            }
            if (!inventorySort.equals("-1")) {
                requestParams.put("inventory", inventorySort);
            }
            if (selectedGroup != null) {
                requestParams.put("groupId", selectedGroup.getId());
            }
            ((GoodsSortPresenter) presenter).loadShops(requestParams);

            // Each tap selects that group, highlights it and restarts from page 1 with the current
            // sort.
            groupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    selectedGroup = groupAdapter.getData().get(position);
                    groupAdapter.selectPosition(position);
                    pageNum = 1;

                    Map<String, String> requestParams = new HashMap<>();
                    requestParams.put("shopId", shopId);
                    requestParams.put("pageSize", "6");
                    requestParams.put("pageNum", pageNum + "");
                    if (!priceSort.equals("-1")) {
                        requestParams.put("price", priceSort);
                    }
                    if (!salesSort.equals("-1")) {
                        requestParams.put("sales", salesSort);
                    }
                    if (!inventorySort.equals("-1")) {
                        requestParams.put("inventory", inventorySort);
                    }
                    if (selectedGroup != null) {
                        requestParams.put("groupId", selectedGroup.getId());
                    }
                    ((GoodsSortPresenter) presenter).loadShops(requestParams);
                }
            });
        }
    }

    @Override
    public void showItems(ShopsBean shopsBean) {

        // pageNum 1 marks a fresh query, so results replace the list.
        if (pageNum == 1) {
            goodsAdapter.setNewData(shopsBean.getData());
            goodsAdapter.loadMoreComplete();
        } else {
            goodsAdapter.loadMoreComplete();
            goodsAdapter.addData(shopsBean.getData());
        }

        // Ends load-more on the last page, otherwise points pageNum at the next one. E.g.
        // pageCount 3: after page 1 pageNum becomes 2, after page 2 it becomes 3, and page 3 ends
        // loading with pageNum left at 3.
        if (pageNum >= shopsBean.getPageCount()) {
            goodsAdapter.loadMoreEnd();
        } else {
            pageNum++;
        }
    }


    @Override
    public void showSelectedGroup(CosMainItemsGroupResponse.DataBean groupBean) {
        // Records the chosen group, shows its name and reloads from page 1 with the current sort.
        selectedGroup = groupBean;
        tvGrouping.setText(groupBean.getGroupName());
        pageNum = 1;

        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("shopId", shopId);
        requestParams.put("pageSize", "6");
        requestParams.put("pageNum", pageNum + "");
        if (!priceSort.equals("-1")) {
            requestParams.put("price", priceSort);
        }
        if (!salesSort.equals("-1")) {
            requestParams.put("sales", salesSort);
        }
        if (!inventorySort.equals("-1")) {
            requestParams.put("inventory", inventorySort);
        }
        if (selectedGroup != null) {
            requestParams.put("groupId", selectedGroup.getId());
        }
        ((GoodsSortPresenter) presenter).loadShops(requestParams);
    }

    @Override
    public void showItemDetail(ShopDetailsBean.DataBean bean) {
        // Exactly one SKU: one unit is added to the cart straight away, with that SKU's getSkuInfo
        // value as the item id. Any other count opens the page for selectedItem, chosen as in the
        // list click handler.
        if (bean.getSpecSku().size() == 1) {
            // 自动选中，直接提交
            AddOrderItemsBean addOrderItemsBean = new AddOrderItemsBean();
            addOrderItemsBean.setItemNum("1");
            addOrderItemsBean.setItemId(bean.getSpecSku().get(0).getSkuInfo());
            ((GoodsSortPresenter) presenter).addToCart(addOrderItemsBean);

        } else {
            Bundle bundle = new Bundle();
            bundle.putString("itemId", selectedItem.getItemId());

            if (Integer.parseInt(selectedItem.getActivityType()) == 4) {
                openActivity(GroupBookingDetailsActivity.class, bundle);
            } else {
                openActivity(ShopDetailsActivity.class, bundle);
            }
        }

    }


    /**
     * 排序
     *
     * @param ivSort 被点击的排序图标
     */
    private void applySort(ImageView ivSort) {
        // The tapped key turns green while the other two get the neutral icon and colour and drop
        // to -1, so only one key is sent. Inventory and price toggle: the first tap gives 1, the
        // next 0, then 1 again; sales always sets 1.
        switch (ivSort.getId()) {
            case R.id.iv_inventory:
                if (inventorySort.equals("1")) {
                    inventorySort = "0";
                    ivSort.setImageDrawable(getResources().getDrawable(R.mipmap.ic_price_sort_asc));
                } else {
                    inventorySort = "1";
                    ivSort.setImageDrawable(getResources().getDrawable(R.mipmap.ic_price_sort_des));
                }
                tvInventory.setTextColor(getResources().getColor(R.color.themeGreen));
                tvSales.setTextColor(getResources().getColor(R.color.black_66));
                tvPrice.setTextColor(getResources().getColor(R.color.black_66));
                ivSales.setImageDrawable(getResources().getDrawable(R.mipmap.ic_price_sort));
                ivPrice.setImageDrawable(getResources().getDrawable(R.mipmap.ic_price_sort));

                salesSort = "-1";
                priceSort = "-1";
                break;

            case R.id.iv_sales:
                salesSort = "1";
                ivSort.setImageDrawable(getResources().getDrawable(R.mipmap.ic_price_sort_des));
                tvSales.setTextColor(getResources().getColor(R.color.themeGreen));
                tvInventory.setTextColor(getResources().getColor(R.color.black_66));
                tvPrice.setTextColor(getResources().getColor(R.color.black_66));
                ivInventory.setImageDrawable(getResources().getDrawable(R.mipmap.ic_price_sort));
                ivPrice.setImageDrawable(getResources().getDrawable(R.mipmap.ic_price_sort));

                inventorySort = "-1";
                priceSort = "-1";
                break;

            case R.id.iv_price:
                if (priceSort.equals("1")) {
                    priceSort = "0";
                    ivSort.setImageDrawable(getResources().getDrawable(R.mipmap.ic_price_sort_asc));
                } else {
                    priceSort = "1";
                    ivSort.setImageDrawable(getResources().getDrawable(R.mipmap.ic_price_sort_des));
                }

                tvPrice.setTextColor(getResources().getColor(R.color.themeGreen));
                tvInventory.setTextColor(getResources().getColor(R.color.black_66));
                tvSales.setTextColor(getResources().getColor(R.color.black_66));
                ivInventory.setImageDrawable(getResources().getDrawable(R.mipmap.ic_price_sort));
                ivSales.setImageDrawable(getResources().getDrawable(R.mipmap.ic_price_sort));

                inventorySort = "-1";
                salesSort = "-1";
                break;
        }

        // Any sort change restarts from page 1 and keeps the selected group.
        pageNum = 1;
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("pageSize", "6");
        requestParams.put("shopId", shopId);
        requestParams.put("pageNum", pageNum + "");
        if (!priceSort.equals("-1")) {
            requestParams.put("price", priceSort);
        }
        if (!salesSort.equals("-1")) {
            requestParams.put("sales", salesSort);
        }
        if (!inventorySort.equals("-1")) {
            requestParams.put("inventory", inventorySort);
        }
        if (selectedGroup != null) {
            requestParams.put("groupId", selectedGroup.getId());
        }
        ((GoodsSortPresenter) presenter).loadShops(requestParams);
    }
}
