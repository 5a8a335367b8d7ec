/*
 * Shows one list row per category under the type given to newInstance, then fills each row with
 * that category's shops as separate replies come back. Category loading starts when the view is
 * built, and again the first time the page becomes visible in a pager. When showSelectedItem
 * receives an item, its specs are fetched. An item with a single spec is then added to the cart
 * directly; any other opens a details page. All requests go through the presenter, which calls
 * back into the show methods here.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_serve_shops;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.shop_details.ShopDetailsActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shopMarket.groupBookingDetails.GroupBookingDetailsActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.ShopsSecondCategoryAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseFragment;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.AddOrderItemsBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ShopCategoryBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ShopDetailsBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ShopItem;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ShopsBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ShopsListBean;

import java.util.ArrayList;
import java.util.List;

public class MainServeShopsFragment extends BaseFragment implements MainServeShopsContract.View {

    private View rootView;
    private Activity activity;
    private String type;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ShopsSecondCategoryAdapter adapter;
    private ShopItem selectedItem;
    /**
     * Starts true so the visibility hook loads categories once; that load sets it false and
     * nothing here resets it.
     */
    boolean dataLoaded = true;//默认获取一次数据

    protected MainServeShopsPresenter buildPresenter() {
        return new MainServeShopsPresenter(tag + type);
    }

    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * Arguments are restored when the fragment is re-created, so type travels in the Bundle rather
     * than in a field set from outside.
     */
    public static MainServeShopsFragment newInstance(String type) {
        MainServeShopsFragment fragment = new MainServeShopsFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * viewpager切换Fragment时，页面数据刷新
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // rootView is null until onCreateView runs, so a visibility change before the view exists
        // loads nothing and leaves dataLoaded true for a later try.
        if (isVisibleToUser && dataLoaded && rootView != null) {
            dataLoaded = false;
            ((MainServeShopsPresenter) presenter).loadCategories(type, 2);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Expects the arguments set by newInstance; type must be read before initViews, which
        // sends it with the first category request.
        type = getArguments().getString("type");
        rootView = inflater.inflate(R.layout.activity_recyclerview, container, false);
        ButterKnife.bind(this, rootView);
        initViews();
        initData();
        return rootView;
    }

    @Override
    protected void initViews() {
        adapter = new ShopsSecondCategoryAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        ((MainServeShopsPresenter) presenter).loadCategories(type, 2);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the host context is an Activity; the cast throws otherwise.
        this.activity = (Activity) context;
    }

    @Override
    public void showCategories(ShopCategoryBean categoryBean) {
        List<ShopCategoryBean.DataBean> categoryList = categoryBean.getData();
        List<ShopsListBean> shopsListBeanList = new ArrayList<>();
        // An empty or missing category list leaves the adapter's current rows untouched and sends
        // no shop requests.
        if (categoryList != null && categoryList.size() > 0) {
            for (int i = 0; i < categoryList.size(); i++) {
                ShopsListBean shopsListBean = new ShopsListBean();
                shopsListBean.setCategoryBean(categoryList.get(i));
                shopsListBeanList.add(shopsListBean);
            }
            // Rows must be in the adapter before any shop request goes out, since showShops looks
            // them up by index.
            adapter.setNewData(shopsListBeanList);
            // One request per category. With three categories, indexes 0, 1 and 2 go out, and the
            // reply for index 2 fills the third row whenever it arrives.
            for (int i = 0; i < categoryList.size(); i++) {
                ((MainServeShopsPresenter) presenter).loadShops(categoryList.get(i).getCategory_id(), i);
            }
        }
    }

    @Override
    public void showShops(ShopsBean shopsBean, int position) {
        // position is the index sent in showCategories, matching the row built there for that
        // category.
        ShopsListBean bean = adapter.getData().get(position);
        bean.setShopsBean(shopsBean);
        adapter.notifyDataSetChanged();
    }

    /**
     * The adapter opens the details page itself, so nothing on this page changes.
     */
    @Override
    public void onItemClicked() {
    }

    @Override
    public void showSelectedItem(ShopItem item) {
        // Kept because showItemDetails needs this item's id to open a details page; it must be set
        // before the spec reply arrives.
        selectedItem = item;
        ((MainServeShopsPresenter) presenter).loadItemDetail(selectedItem.getItemId());
    }

    @Override
    public void showItemDetails(ShopDetailsBean.DataBean itemInfo) {
        // A single spec leaves nothing to choose, so the item goes straight to the cart with
        // quantity 1, sending that spec's skuInfo as the item id.
        if (itemInfo.getSpecSku().size() == 1) {
            AddOrderItemsBean bean = new AddOrderItemsBean();
            bean.setItemNum("1");
            bean.setItemId(itemInfo.getSpecSku().get(0).getSkuInfo());
            ((MainServeShopsPresenter) presenter).addToCart(bean);//加入购物车
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("itemId", selectedItem.getItemId());
            // Activity type 4 opens the group-booking details page; every other type opens the
            // ordinary details page, both keyed by the selected item's id.
            if (itemInfo.getActivityType() == 4) {
                openActivity(GroupBookingDetailsActivity.class, bundle);
            } else {
                openActivity(ShopDetailsActivity.class, bundle);
            }
        }
    }
}
