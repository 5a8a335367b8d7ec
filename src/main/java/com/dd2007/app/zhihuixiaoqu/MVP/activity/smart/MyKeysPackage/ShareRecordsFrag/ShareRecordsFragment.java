/*
 * Lists the user's key-share records in a swipe-menu list that pages with load-more and deletes a
 * record by swipe. Presenter loads come back through onRecordsLoaded or onLoadFailed. pageIndex is
 * the page last requested, and it decides whether a result replaces shareRecords or extends it. A
 * swipe delete opens a TextDialog, whose confirm click passes selectedRecord and operateType to
 * the presenter, and onOperateSuccess then updates the list. Any MyKayShareInfoBean posted on
 * EventBus reloads the list from page one.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.ShareRecordsFrag;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.myKeysShareInfo.MyKeysShareInfoActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.smart.MyKeys.ShareRecordAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseFragment;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.MyKayShareInfoBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.DoorShareRecordResponse;
import com.dd2007.app.zhihuixiaoqu.view.dialog.TextDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShareRecordsFragment extends BaseFragment implements ShareRecordsContract.View,
        TextDialog.ButtonListener {

    private View rootView;

    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView recyclerView;
    /**
     * Later pages are appended here and the adapter is only notified, so this must stay the list
     * last handed to setNewData.
     */
    private List<MyKayShareInfoBean> shareRecords = new ArrayList<>();
    /**
     * Starts at 1, is raised before each load-more request and is reset to 1 by refreshData.
     */
    private int pageIndex = 1;
    /**
     * Adapter position taken from the swipe menu; onOperateSuccess uses it to index shareRecords,
     * so it must still point at the same record.
     */
    private int selectedPosition;
    /**
     * 2 means delete, set by the swipe menu; onOperateSuccess stores any other value as the
     * record's use state.
     */
    private int operateType;
    private ShareRecordAdapter shareRecordAdapter;
    private MyKayShareInfoBean selectedRecord;

    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * The type is kept in the arguments under "type", which survive fragment recreation.
     */
    public static ShareRecordsFragment newInstance(String type) {
        ShareRecordsFragment fragment = new ShareRecordsFragment();
        Bundle beam = new Bundle();
        beam.putString("type", type);
        fragment.setArguments(beam);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_swipe_recyclerview, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The check is needed because registering an already registered subscriber makes EventBus
        // throw, and onViewCreated can run again on the same instance.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        initViews();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration outlives the view and lasts until the fragment itself is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for any posted MyKayShareInfoBean and ignores its contents; the
     * page-1 response then replaces the emptied list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(MyKayShareInfoBean useState) {
        pageIndex = 1;
        shareRecords = new ArrayList<>();
        ((ShareRecordsPresenter) presenter).loadRecords(pageIndex);
    }

    @Override
    protected void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds one red delete item, 100dp wide and full height, to the right menu of every row;
        // because it is the only item there, its menu position is 0, which the click listener
        // tests.
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int i) {
                int width = getResources().getDimensionPixelSize(R.dimen.dimen_100dp);
                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext())
                        .setBackground(R.color.themeRed)
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(deleteItem);
            }
        };
        recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        recyclerView.setSwipeMenuItemClickListener(menuItemClickListener);
        recyclerView.setLoadMoreListener(loadMoreListener);

        shareRecordAdapter = new ShareRecordAdapter(getContext());
        // The empty layout is shown whenever the adapter holds no data, including after an empty
        // first page.
        shareRecordAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empty_keyshare, null));
        recyclerView.setAdapter(shareRecordAdapter);
        shareRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The record travels as a Serializable extra under "shareInfo", so
                // MyKayShareInfoBean must be Serializable.
                MyKayShareInfoBean data = (MyKayShareInfoBean) adapter.getData().get(position);
                Bundle beam = new Bundle();
                beam.putSerializable("shareInfo", data);
                openActivity(MyKeysShareInfoActivity.class, beam);
            }
        });

        // The first page is requested here rather than in initData, which is empty.
        shareRecords = new ArrayList<>();
        ((ShareRecordsPresenter) presenter).loadRecords(pageIndex);

    }

    @Override
    protected void initData() {

    }

    SwipeMenuItemClickListener menuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The menu is closed first so the row is back in place behind the dialog.
            menuBridge.closeMenu();

            menuBridge.getDirection();
            selectedPosition = menuBridge.getAdapterPosition();
            // Setting selectedRecord after show() still works, because the confirm callback can
            // only run on a later user tap.
            if (menuBridge.getPosition() == 0 && shareRecords != null) {//删除分享
                new TextDialog.Builder(getContext())
                        .setContent("删除后开门权限失效\n确认删除吗？")
                        .setListener(ShareRecordsFragment.this)
                        .create()
                        .show();
                selectedRecord = shareRecords.get(selectedPosition);
                operateType = 2;
            }
        }
    };

    private SwipeMenuRecyclerView.LoadMoreListener loadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // pageIndex is raised before the request so that onRecordsLoaded sees the page it
            // asked for.
            pageIndex++;
            ((ShareRecordsPresenter) presenter).loadRecords(pageIndex);
        }
    };

    protected ShareRecordsPresenter buildPresenter() {
        return new ShareRecordsPresenter(tag);
    }

    @Override
    public void onLoadFailed() {
        // Stops load-more by reporting no more data.
        recyclerView.loadMoreFinish(true, false);
        int currentPage = pageIndex;
    }

    @Override
    public void onCancelClick() {
    }

    @Override
    public void onRecordsLoaded(DoorShareRecordResponse response) {
        List<MyKayShareInfoBean> data = response.getData();
        // Pages up to pageCount are accepted; with a pageCount of 3, pages 1 to 3 fill the list
        // and a request for page 4 falls to the else branch and ends paging.
        if (pageIndex <= response.getParms().getPageCount()) {
            if (pageIndex == 1) {
                // Page 1 replaces both the backing list and the adapter data with the same
                // response list.
                shareRecords = data;
                shareRecordAdapter.setNewData(data);
            } else {
                shareRecords.addAll(data);
                shareRecordAdapter.notifyDataSetChanged();
            }
            // Leaves load-more open, so after the last real page one more request is made, and its
            // page number above pageCount ends paging.
            recyclerView.loadMoreFinish(false, true);
        } else {//加载完毕
            // With a pageCount of 0, page 1 lands here and hands the current, possibly empty, list
            // to the adapter so the empty view appears.
            if (pageIndex == 1) {
                shareRecordAdapter.setNewData(shareRecords);
            }
            recyclerView.loadMoreFinish(true, false);
        }
    }

    @Override
    public void onSelect(int selectionId) {
    }

    @Override
    public void onOperateSuccess() {
        // Delete removes the row at selectedPosition and redraws the list; any other type writes
        // the new use state into that record and redraws only its row.
        if (operateType == 2) {
            shareRecords.remove(selectedPosition);
            shareRecordAdapter.notifyDataSetChanged();
        } else {
            MyKayShareInfoBean currentRecord = shareRecords.get(selectedPosition);
            currentRecord.setUseState(operateType);
            shareRecordAdapter.notifyItemChanged(selectedPosition);
        }
    }

    @Override
    public void onConfirmClick() {
        //分享记录操作 - 修改/删除
        ((ShareRecordsPresenter) this.presenter).changeShareState(selectedRecord, operateType);
    }
}
