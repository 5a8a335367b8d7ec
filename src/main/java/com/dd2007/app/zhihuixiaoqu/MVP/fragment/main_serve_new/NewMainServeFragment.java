/*
 * Category-based shop screen: a vertical list of level-1 categories and, in the fl_shop_home
 * container, a MainServeShopsFragment for the selected category. initViews asks CategoryPresenter
 * for the categories. showCategories fills the list, builds one child fragment per category in the
 * same order, and shows the first one. Tapping a row swaps in the child at that row's position,
 * and the search and shopping-cart buttons open their own screens.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_serve_new;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.search.SearchActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.shopping_cart.ShoppingCartActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_serve_shops.MainServeShopsFragment;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.SingleTextAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseFragment;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ShopCategoryBean;

import java.util.ArrayList;
import java.util.List;

public class NewMainServeFragment extends BaseFragment implements ServeContract.ServeView {
    private View rootView;
    private Activity activity;
    @BindView(R.id.shoppingCart)
    LinearLayout shoppingCart;
    @BindView(R.id.topCategory)
    RecyclerView topCategory;
    private SingleTextAdapter categoryAdapter;
    /**
     * Row last tapped; it serves as the index into fragments, which is built in the same order as
     * the adapter data.
     */
    private int selectedIndex = 0;
    List<MainServeShopsFragment> fragments = new ArrayList<>();
    Handler handler = new Handler();
    @BindView(R.id.search)
    LinearLayout searchLayout;


    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    public NewMainServeFragment() {
    }

    public static NewMainServeFragment newInstance(String type) {
        NewMainServeFragment fragment = new NewMainServeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_new_main_server,container,false);
        ButterKnife.bind(this,rootView);
        // activity is already set here, because onAttach runs before onCreateView.
        applyStatusBarHeight(rootView,activity);
        initViews();
        initData();
        return rootView;
    }

    @Override
    protected void initViews() {
        categoryAdapter = new SingleTextAdapter(R.layout.shop_top_category_layout, getContext());
        topCategory.setLayoutManager(new LinearLayoutManager(getContext()));
        categoryAdapter.setStyle(1);
        topCategory.setAdapter(categoryAdapter);
        // Set before the category request goes out, since showCategories uses it when the
        // asynchronous response arrives; the request sends an empty categoryId with level 1.
        childFragmentManager = getChildFragmentManager();
        ((CategoryPresenter) presenter).loadCategories("", 1);
    }

    @Override
    protected void initData() {
        categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedIndex = position;
                categoryAdapter.selectItem(position);
                transaction = childFragmentManager.beginTransaction();
                // Replacing rather than adding leaves only the tapped category's fragment in the
                // container; the position must be a valid index into fragments, which holds one
                // entry per category row.
                transaction.replace(R.id.fl_shop_home, fragments.get(selectedIndex));
                transaction.commit();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    protected CategoryPresenter buildPresenter() {
        return new CategoryPresenter(tag, false);
    }

    /**
     * ButterKnife binds this to both header views, and the view id decides which screen opens.
     */
    @OnClick({R.id.search, R.id.shoppingCart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search:
                openActivity(SearchActivity.class);
                break;
            case R.id.shoppingCart:
                openActivity(ShoppingCartActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void showCategories(ShopCategoryBean shopCategoryBean, int level) {
        List<ShopCategoryBean.DataBean> data = shopCategoryBean.getData();
        // Only level-1 results are handled; responses for other levels are ignored.
        if (level == 1) {
            categoryAdapter.setNewData(data);
            transaction = childFragmentManager.beginTransaction();
            for (int i = 0; i < data.size(); i++) {
               // Each child gets its category id, and the loop keeps adapter order so that row i
               // maps to fragments.get(i).
               MainServeShopsFragment fragment= MainServeShopsFragment.newInstance(data.get(i).getCategory_id());
                fragments.add(fragment);
                transaction.add(R.id.fl_shop_home, fragment);
            }
            // With no categories there is nothing to show, so the container is left unchanged.
            if (fragments.isEmpty()) {
                return;
            }
            transaction = childFragmentManager.beginTransaction();
            // The first category is displayed at the start, matching the initial selectedIndex of
            // 0.
            transaction.replace(R.id.fl_shop_home, fragments.get(0));
            transaction.commit();
        }
    }

    /**
     * Obtained in initViews; a new transaction is begun from it for each switch.
     */
    FragmentManager childFragmentManager;
    FragmentTransaction transaction;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the context is not an Activity.
        activity = (Activity) context;
    }
}
