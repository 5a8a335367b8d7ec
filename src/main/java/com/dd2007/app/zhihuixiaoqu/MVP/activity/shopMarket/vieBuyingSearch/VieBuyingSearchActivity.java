/*
 * Lists flash-sale items that match a keyword and a start/end date taken from the launching
 * Intent. Setup builds the RecyclerView and adapter and asks the presenter for the first page, and
 * results come back through showBuyingList and showRemindResult. A row tap opens item details. A
 * child-view tap opens details for a started sale or toggles a reminder, and a successful toggle
 * reloads page 1 so the list shows the updated flags.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shopMarket.vieBuyingSearch;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.shop_details.ShopDetailsActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.Marketing.ListVieBuyingSearchAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.VieBuyingListBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.VieBuyingRemindBean;

import java.util.ArrayList;

public class VieBuyingSearchActivity extends BaseActivity implements VieBuyingSearchContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private ListVieBuyingSearchAdapter adapter;
    /**
     * Page sent with each list request; showRemindResult resets it to 1 before reloading.
     */
    int pageNum = 1;
    /**
     * Search filters default to empty strings and are replaced only by Intent extras present at
     * creation. The model leaves an empty keyword out of the request.
     */
    String searchName = "";
    String startDate = "";
    String endDate = "";

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Builds the typed presenter with the activity's simpleName, which the model passes to
     * RequestHelper as its tag.
     */
    protected VieBuyingSearchPresenter newPresenter() {
        return new VieBuyingSearchPresenter(simpleName);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().hasExtra("searchName")) {
            searchName = getIntent().getStringExtra("searchName");
        }
        if (getIntent().hasExtra("start")) {
            startDate = getIntent().getStringExtra("start");
        }
        if (getIntent().hasExtra("end")) {
            endDate = getIntent().getStringExtra("end");
        }
        setContentLayout(R.layout.activity_recyclerview);
    }

    @Override
    protected void initView() {
        adjustStatusBar(this);
        setTitleText("限时抢购");
        setTitleColor(R.color.white);
        setTopBarColor(R.color.red_F9526C);
        setLeftIcon(R.mipmap.ic_back_white);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ListVieBuyingSearchAdapter();
        recyclerView.setAdapter(adapter);

        ((VieBuyingSearchPresenter) presenter).loadBuyingList(startDate, endDate, pageNum, searchName);
    }

    @Override
    protected void initData() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's bean is read from the activity's adapter field, not from the callback
                // parameter of the same name.
                VieBuyingListBean.DataBean dataBean = (VieBuyingListBean.DataBean) VieBuyingSearchActivity.this.adapter.getData().get(position);
                // Only isStart == 1 opens the details page; every other value falls through to the
                // reminder request.
                if (dataBean.getIsStart() == 1) {

                    Intent intent = new Intent(getContext(), ShopDetailsActivity.class);
                    intent.putExtra("itemId", dataBean.getItemId());
                    startActivity(intent);


                } else {
                    // Sale not started yet: send the reminder request with the current remind flag
                    ((VieBuyingSearchPresenter) presenter).setRemind(dataBean.getSpuId(), dataBean.getIsRemind() + "");
                }
            }
        });

        // A whole-row tap always opens details, whatever isStart is.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                VieBuyingListBean.DataBean dataBean = (VieBuyingListBean.DataBean) VieBuyingSearchActivity.this.adapter.getData().get(position);
                Intent intent = new Intent(getContext(), ShopDetailsActivity.class);
                intent.putExtra("itemId", dataBean.getItemId());
                startActivity(intent);
            }
        });

    }

    @Override
    public void showBuyingList(VieBuyingListBean vieBuyingListBean) {
        // The response's pageNum chooses the update: 0 clears the list, 1 replaces it, and
        // anything higher appends. For example, a page 2 response adds its items below page 1.
        if (vieBuyingListBean.getPageNum() == 0) {
            adapter.setNewData(new ArrayList<>());
        } else if (vieBuyingListBean.getPageNum() == 1) {
            adapter.setNewData(vieBuyingListBean.getData());
        } else {
            adapter.addData(vieBuyingListBean.getData());
        }

        adapter.loadMoreComplete();
        // Once the returned page equals pageCount, load-more is ended. For example, pageNum 3 of
        // pageCount 3 appends its items and then stops further loading.
        if (vieBuyingListBean.getPageNum() == vieBuyingListBean.getPageCount()) {
            adapter.loadMoreEnd(true);
        }
    }

    @Override
    public void showRemindResult(VieBuyingRemindBean vieBuyingRemindBean) {
        if (vieBuyingRemindBean.isState()) {
            // Resetting to 1 makes the reload replace the list rather than append, so every row
            // shows its updated reminder flag.
            pageNum = 1;
            ((VieBuyingSearchPresenter) presenter).loadBuyingList(startDate, endDate, pageNum, searchName);
        } else {
            showErrorToast(vieBuyingRemindBean.getMsg());
        }
    }
}
