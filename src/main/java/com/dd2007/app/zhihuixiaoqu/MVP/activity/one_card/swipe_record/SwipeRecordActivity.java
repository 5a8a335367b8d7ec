/*
 * Shows a card's swipe records in four tabs, each a RecyclerView page with its own
 * ListRecordForCardAdapter and page counter. initData asks the presenter for page 1 of every list.
 * Scrolling to the end of a list increments that list's counter and requests the next page. The
 * gate and screen callbacks take page numbers from the server reply, while the elevator and charge
 * callbacks rely on the local counter and treat an empty page as the end.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.one_card.swipe_record;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.ListRecordForCardAdapter;
import com.dd2007.app.zhihuixiaoqu.adapter.RecordPagerAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.CardRecordResponse;

import java.util.ArrayList;
import java.util.List;

public class SwipeRecordActivity extends BaseActivity implements SwipeRecordContract.SwipeRecordView {

    @BindView(R.id.tab_swipe_type)
    TabLayout tabSwipeType;
    @BindView(R.id.record)
    ViewPager record;
    private ListRecordForCardAdapter gateAdapter;
    private String cardNo;
    private int pageSize = 15;
    /**
     * The counters start at 1, and the load-more listener pre-increments them, so the first
     * load-more of any list asks for page 2.
     */
    private int gatePageIndex = 1;
    private int screenPageIndex = 1;
    private int elevatorPageIndex = 1;
    private ListRecordForCardAdapter screenAdapter;
    private ListRecordForCardAdapter elevatorAdapter;
    private ListRecordForCardAdapter chargeAdapter;
    private int chargePageIndex = 1;

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setView(R.layout.activity_swipe_record);
    }

    @Override
    protected SwipeRecordPresenter newPresenter() {
        return new SwipeRecordPresenter(simpleName);
    }


    @Override
    protected void initView() {
        adjustStatusBar(this);
        setTitleText("刷卡记录");
        setLeftIcon(R.mipmap.ic_back_black);



        List<String> titles = new ArrayList<>();
        titles.add("云门禁");
        titles.add("超级屏");
        titles.add("云梯控");
        titles.add("云充电");

        // Each adapter gets the same type code that its page passes to createRecordView. Each also
        // gets its own freshly inflated empty view, because an Android view can have only one
        // parent.
        gateAdapter = new ListRecordForCardAdapter(0, this);
        gateAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_data, null));
        chargeAdapter = new ListRecordForCardAdapter(3, this);
        chargeAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_data, null));
        screenAdapter = new ListRecordForCardAdapter(1, this);
        screenAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_data, null));
        elevatorAdapter = new ListRecordForCardAdapter(2, this);
        elevatorAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_data, null));


        View gateView = createRecordView(gateAdapter, 0);
        View chargeView = createRecordView(chargeAdapter, 3);
        View elvView = createRecordView(screenAdapter, 1);
        View etdView = createRecordView(elevatorAdapter, 2);
        List<View> views = new ArrayList<>();
        views.add(gateView);
        views.add(chargeView);
        views.add(elvView);
        views.add(etdView);

        cardNo = getIntent().getStringExtra("card_no");

        RecordPagerAdapter pagerAdapter = new RecordPagerAdapter(views, titles);
        record.setAdapter(pagerAdapter);
        // setupWithViewPager builds the tabs from the pager adapter's page titles and keeps the
        // tab selection and the swiped page in step.
        tabSwipeType.setupWithViewPager(record);

    }

    /**
     * Requests page 1 of all four lists at once. Replies may arrive in any order, which is fine
     * because each callback touches only its own adapter and counter.
     */
    @Override
    protected void initData() {
        ((SwipeRecordPresenter) presenter).fetchPage(0, gatePageIndex, cardNo);
        ((SwipeRecordPresenter) presenter).fetchPage(1, screenPageIndex, cardNo);
        ((SwipeRecordPresenter) presenter).fetchByCard(elevatorPageIndex, cardNo);
        ((SwipeRecordPresenter) presenter).fetchByMobile(chargePageIndex);
    }

    /**
     * Inflates a fresh RecyclerView page and wires its adapter's load-more to the counter that
     * matches recordType. For example, type 2 moves elevatorPageIndex from 1 to 2 and fetches by
     * card. The RecyclerView is passed along so the adapter can detect when the list's end is
     * reached.
     */
    private View createRecordView(final BaseQuickAdapter adapter, final int recordType) {
        View inflate = getLayoutInflater().inflate(R.layout.activity_recyclerview, null);
        RecyclerView recyclerView = inflate.findViewById(R.id.recyclerView);

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Logs the record type at error level on every load-more.
                Log.e("SwipeRecordActivity", "----------" + recordType);
                // Pre-increment makes each request carry the next page number, for example 1
                // becomes 2 on the first load-more of a list.
                if (recordType == 0) {
                    ((SwipeRecordPresenter) presenter).fetchPage(0, ++gatePageIndex, cardNo);
                } else if (recordType == 1) {
                    ((SwipeRecordPresenter) presenter).fetchPage(1, ++screenPageIndex, cardNo);
                } else if (recordType == 2) {
                    ((SwipeRecordPresenter) presenter).fetchByCard(++elevatorPageIndex, cardNo);
                } else if (recordType == 3) {
                    ((SwipeRecordPresenter) presenter).fetchByMobile(++chargePageIndex);
                }
            }
        }, recyclerView);

        recyclerView.setAdapter(adapter);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // Context.getDrawable(int) needs API level 21 or later.
        decoration.setDrawable(getDrawable(R.drawable.shape_divider));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(decoration);

        return inflate;
    }

    @Override
    public void onGateRecords(CardRecordResponse response) {
        // getParms() must be non-null, because its page index and count decide both replace versus
        // append and when load-more stops.
        List<CardRecordResponse.DataBean> data = response.getData();
        CardRecordResponse.ParmsBean parms = response.getParms();
        // Page 1 replaces the list and later pages are appended.
        if (parms.getPageIndex() == 1) {
            gateAdapter.setNewData(data);
        } else {
            gateAdapter.addData(data);
            // loadMoreComplete is called only after appending, which resets the loading footer.
            // Page 1 comes from initData, not from a load-more.
            gateAdapter.loadMoreComplete();
        }

        // The counter is reset to the page number the server reports. Reaching the page count ends
        // load-more: for example, page 3 of 3 stops further loads. Otherwise, if the first page does
        // not fill the screen, load-more is switched off.
        gatePageIndex = parms.getPageIndex();
        if (gatePageIndex == parms.getPageCount()) {
            gateAdapter.loadMoreEnd(true);
        } else if (gatePageIndex == 1) {
            gateAdapter.disableLoadMoreIfNotFullPage();
        }
    }

    /**
     * Same flow as onGateRecords for the screen list. For example, a reply with pageIndex 2 and
     * pageCount 2 is appended, sets screenPageIndex to 2 and ends load-more.
     */
    @Override
    public void onScreenRecords(CardRecordResponse response) {
        List<CardRecordResponse.DataBean> data = response.getData();
        CardRecordResponse.ParmsBean parms = response.getParms();
        if (parms.getPageIndex() == 1) {
            screenAdapter.setNewData(data);
        } else {
            screenAdapter.addData(data);
            screenAdapter.loadMoreComplete();
        }

        screenPageIndex = parms.getPageIndex();
        if (screenPageIndex == parms.getPageCount()) {
            screenAdapter.loadMoreEnd(true);
        } else if (screenPageIndex == 1) {
            screenAdapter.disableLoadMoreIfNotFullPage();
        }
    }

    @Override
    public void onElevatorRecords(CardRecordResponse response) {
        List<CardRecordResponse.DataBean> data = response.getData();
        // This reply has no page count to read, so a null or empty page is taken as the end of the
        // list. An empty first reply leaves the list unchanged.
        if (data == null || data.isEmpty()) {
            elevatorAdapter.loadMoreEnd(true);
            return;
        }

        // The local counter, not a server page number, chooses between replace and append.
        // disableLoadMoreIfNotFullPage switches off load-more when page 1 doesn't fill the screen.
        if (elevatorPageIndex == 1) {
            elevatorAdapter.setNewData(data);
            elevatorAdapter.disableLoadMoreIfNotFullPage();
        } else {
            elevatorAdapter.addData(data);
            elevatorAdapter.loadMoreComplete();
        }

    }

    /**
     * Works like onElevatorRecords, keyed on chargePageIndex. For example, after two load-mores
     * the counter is 3, so a non-empty reply is appended and an empty one ends load-more.
     */
    @Override
    public void onChargeRecords(CardRecordResponse response) {
        List<CardRecordResponse.DataBean> data = response.getData();
        if (data == null || data.isEmpty()) {
            chargeAdapter.loadMoreEnd(true);
            return;
        }

        if (chargePageIndex == 1) {
            chargeAdapter.setNewData(data);
            chargeAdapter.disableLoadMoreIfNotFullPage();
        } else {
            chargeAdapter.addData(data);
            chargeAdapter.loadMoreComplete();
        }
    }
}
