/*
 * Fragment listing one shop's discounted commodities in a paged RecyclerView, with that shop's
 * coupons in a header list above them. Creating the view binds the widgets, reads the shop id,
 * requests the first page and the coupons, and then wires the click and load-more listeners.
 * showShops appends pages and advances pageNum. A cart tap records selectedItem and requests its
 * details. showShopDetails then either adds the single SKU to the cart or opens a details screen.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.cos.storeDiscount;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.shop_details.ShopDetailsActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shopMarket.groupBookingDetails.GroupBookingDetailsActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.cos.ListStoreDiscountCommodityAdapter;
import com.dd2007.app.zhihuixiaoqu.adapter.cos.ListStoreDiscountCouponAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseFragment;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.AddOrderItemsBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.PreferentialListBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ShopDetailsBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ShopItem;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ShopsBean;
import com.dd2007.app.zhihuixiaoqu.view.CustomLoadMoreView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreDiscountFragment extends BaseFragment implements StoreDiscountContract.StoreDiscountView {

    @BindView(R.id.frag_discount_bussiness_recy)
    RecyclerView fragDiscountBussinessRecy;
    /**
     * Not bound by ButterKnife; it is created by initCouponHeader inside the header view.
     */
    RecyclerView couponRecy;
    @BindView(R.id.img_shopping_cart)
    ImageView imgShoppingCart;

    private View rootView;
    Unbinder unbinder;
    /**
     * The next page to request, starting at 1; showShops advances it after each page that is not
     * the last.
     */
    private int pageNum=1;
    private ListStoreDiscountCommodityAdapter commodityAdapter;
    private ListStoreDiscountCouponAdapter couponAdapter;
    private String shopId;
    /**
     * Set on every child click and read later by showShopDetails when the reply arrives.
     */
    ShopItem selectedItem;

    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * The shop id is stored under the key "type" and read back with that key in onCreateView.
     */
    public static StoreDiscountFragment newInstance(String shopId) {
        StoreDiscountFragment indexListDetailsFragment = new StoreDiscountFragment();
        Bundle args = new Bundle();
        args.putString("type", shopId);
        indexListDetailsFragment.setArguments(args);
        return indexListDetailsFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_store_discount, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        shopId = getArguments().getString("type");
        initViews();
        initData();
        return rootView;
    }


    @Override
    protected void initViews() {
        fragDiscountBussinessRecy.setLayoutManager(new LinearLayoutManager(getContext()));
        commodityAdapter = new ListStoreDiscountCommodityAdapter();
        commodityAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.empty_shop, null));
        commodityAdapter.setLoadMoreView(new CustomLoadMoreView());
        fragDiscountBussinessRecy.setAdapter(commodityAdapter);
        //初始化头布局
        initCouponHeader();
        Map<String, String> params = new HashMap<>();
        // Pages hold six commodities each.
        params.put("pageSize", "6");
        params.put("pageNum", "" + pageNum);
        params.put("shopId", shopId);
        ((StoreDiscountPresenter) presenter).requestDiscounts(params);
        ((StoreDiscountPresenter) presenter).loadPreferentialList(shopId);

    }

    @Override
    protected void initData() {
        commodityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Remembered so that the asynchronous showShopDetails knows which commodity was
                // tapped.
                selectedItem = (ShopItem) adapter.getData().get(position);
                switch (view.getId()) {

                    case R.id.addCart:
                        ((StoreDiscountPresenter) presenter).loadShopDetails(selectedItem.getItemId());
                        break;
                    case R.id.ll_click_home:
                    case R.id.shopImage:

                        Bundle bundle = new Bundle();
                        bundle.putString("itemId", selectedItem.getItemId());
                        int type = Integer.parseInt(selectedItem.getActivityType());
                        // Activity type 4 opens the group-booking screen; other types pass the
                        // type on to the shop details screen.
                        if (type == 4) {//如果是秒杀拼团
                            openActivity(GroupBookingDetailsActivity.class, bundle);
                        } else {
                            bundle.putString("type", "" + type);
                            openActivity(ShopDetailsActivity.class, bundle);
                        }
                        break;
                }
            }
        });
        commodityAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests pageNum as already advanced by the previous showShops call.
                Map<String, String> params = new HashMap<>();
                params.put("pageSize", "6");
                params.put("pageNum", "" + pageNum);
                params.put("shopId", shopId);
                ((StoreDiscountPresenter) presenter).requestDiscounts(params);

            }
        }, fragDiscountBussinessRecy);

        couponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PreferentialListBean bean = (PreferentialListBean) adapter.getData().get(position);
                ((StoreDiscountPresenter) presenter).receiveCoupon(bean.getId());

            }
        });


    }

    protected StoreDiscountPresenter buildPresenter() {
        return new StoreDiscountPresenter(tag);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void showShops(ShopsBean bean) {
        // Page 1 replaces the list; later pages are appended.
        if (pageNum == 1)
            commodityAdapter.setNewData(bean.getData());
        else
            commodityAdapter.addData(bean.getData());

        // With a page count of 3, showing page 1 moves pageNum to 2, while page 3 ends loading and
        // leaves pageNum at 3.
        if (pageNum >= bean.getPageCount()) {
            commodityAdapter.loadMoreEnd();
        } else {
            pageNum++;
            commodityAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showShopDetails(ShopDetailsBean.DataBean bean) {
        // A single SKU goes straight into the cart with quantity 1, using its skuInfo as the item
        // id; otherwise the user picks a spec on a details screen.
        if (bean.getSpecSku().size() == 1) {
            AddOrderItemsBean addOrderItemsBean = new AddOrderItemsBean();
            addOrderItemsBean.setItemNum("1");
            addOrderItemsBean.setItemId(bean.getSpecSku().get(0).getSkuInfo());
            ((StoreDiscountPresenter) presenter).addToCart(addOrderItemsBean);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("itemId", selectedItem.getItemId());
            int type = Integer.parseInt(selectedItem.getActivityType());
            if (type == 4) {//如果是秒杀拼团
                openActivity(GroupBookingDetailsActivity.class, bundle);
            } else
                openActivity(ShopDetailsActivity.class, bundle);
        }
    }

    @Override
    public void showPreferentials(List<PreferentialListBean> preferentialListBeans) {
        couponAdapter.setNewData(preferentialListBeans);
    }

    private void initCouponHeader() {
        // Inflated against the list's parent for layout parameters but not attached, since the
        // adapter adds it as a header.
        View headerView = getLayoutInflater().inflate(R.layout.activity_recyclerview, (ViewGroup) fragDiscountBussinessRecy.getParent(), false);
        couponRecy = (RecyclerView) headerView.findViewById(R.id.recyclerView);
        couponRecy.setLayoutManager(new LinearLayoutManager(getContext()));
        couponAdapter = new ListStoreDiscountCouponAdapter();
        couponRecy.setAdapter(couponAdapter);
        commodityAdapter.addHeaderView(headerView);
    }
}
