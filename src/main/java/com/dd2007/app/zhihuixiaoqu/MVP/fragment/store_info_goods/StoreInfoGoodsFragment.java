/*
 * A fragment that shows a store's goods with sales and price sort toggles. onCreateView reads the
 * "type" argument, inflates the layout, binds the annotated views and sets up the list. Each tap
 * on the sales or price row flips that column's sort flag and swaps its arrow icon. The two flags
 * change independently, and the type also goes into the presenter's tag.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.store_info_goods;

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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.ShopsSecondCategoryAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseFragment;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

public class StoreInfoGoodsFragment extends BaseFragment implements StoreInfoGoodsContract.View {
    /**
     * Null until the first tap, then alternates between "1" and "0"; paired with the descending
     * and ascending icons.
     */
    private String salesSortOrder;
    private String priceSortOrder;
    /**
     * Read from the "type" argument in onCreateView and appended to the tag in buildPresenter.
     */
    private String type;
    private Activity activity;
    private View rootView;
    /**
     * Cleared when the page becomes visible to the user while it is set.
     */
    boolean loadPending;
    private ShopsSecondCategoryAdapter adapter;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.iv_sales)
    ImageView ivSales;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_price)
    ImageView ivPrice;
    @BindView(R.id.goods_sort_grid)
    RecyclerView recyclerView;

    @Override
    protected void initData() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 可见且有待加载标记时清除该标记
        if (isVisibleToUser && loadPending) {
            loadPending = false;
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The fragment must be created with an arguments Bundle; without one, getString here
        // throws a NullPointerException.
        Bundle arguments = getArguments();
        type = arguments.getString("type");

        rootView = inflater.inflate(R.layout.activity_store_info_goods, container, false);
        // Binding must come before initViews, because recyclerView is only assigned by the
        // binding.
        ButterKnife.bind(this, rootView);
        initViews();
        initData();

        return rootView;
    }

    @Override
    protected void initViews() {
        // A LinearLayoutManager lays the goods out as a vertical list, even though the view id
        // mentions a grid.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    protected StoreInfoGoodsPresenter buildPresenter() {
        // Joining tag and type gives each type of goods page its own presenter and model tag, for
        // example tag "X" with type "2" gives "X2".
        return new StoreInfoGoodsPresenter(tag+type);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host context is an Activity; any other context would throw
        // ClassCastException.
        activity = (Activity) context;
    }

    @OnClick({R.id.ll_sales, R.id.ll_price})
    public void onViewClicked(View view) {
        // Each row click is routed to the icon inside that row, so the row acts as the toggle.
        switch (view.getId()) {
            case R.id.ll_sales:
                toggleSortIcon(ivSales);
                break;
            case R.id.ll_price:
                toggleSortIcon(ivPrice);
                break;
        }
    }

    /**
     * Worked sequence for one column: null becomes "1" with the descending icon, then "0" with
     * ascending, then "1" again. The other column's flag is untouched.
     */
    private void toggleSortIcon(ImageView imageView) {
        switch (imageView.getId()) {
            case R.id.iv_sales:
                // Using "1".equals keeps the first tap safe while the flag is still null.
                if ("1".equals(salesSortOrder)) {
                    salesSortOrder = "0";
                    imageView.setImageDrawable(getResources().getDrawable(R.mipmap.ic_price_sort_asc ));

                } else {
                    salesSortOrder = "1";
                    imageView.setImageDrawable(getResources().getDrawable(R.mipmap.ic_price_sort_des));

                }
                break;
            case R.id.iv_price:
                if ("1".equals(priceSortOrder)) {
                    priceSortOrder = "0";
                    imageView.setImageDrawable(getResources().getDrawable(R.mipmap.ic_price_sort_asc ));

                } else {
                    priceSortOrder = "1";
                    imageView.setImageDrawable(getResources().getDrawable(R.mipmap.ic_price_sort_des));
                }
                break;
        }

    }

}
