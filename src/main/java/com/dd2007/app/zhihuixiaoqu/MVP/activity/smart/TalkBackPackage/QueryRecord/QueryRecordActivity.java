/*
 * Hosts a two-tab talkback records screen: tapping a tab restyles both tab labels and swaps which
 * of two fragments is shown in one container, adding each fragment on first use under a fixed tag
 * and hiding the other. initView starts on the call-records tab and loads the user's bound rooms
 * from the local database into a popup opened by the right title button. One second after loading,
 * the room at the saved index, or the first room, is passed to the call-records fragment, and
 * later popup choices arrive through onRoomSelected.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.TalkBackPackage.QueryRecord;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.TalkBackPackage.CallRecordsFrag.CallRecordsFragment;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.TalkBackPackage.OpenRecordsFrag.OpenRecordsFragment;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.TalkbackRoomBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.zhihuixiaoqu.tools.DbHelper;
import com.dd2007.app.zhihuixiaoqu.tools.SpHelper;
import com.dd2007.app.zhihuixiaoqu.view.popup.TalkbackRoomPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 呼叫记录界面
 */
public class QueryRecordActivity extends BaseActivity implements QueryRecordContract.QueryRecordView {
    @BindView(R.id.tv_open_records)
    TextView tvOpenRecords;
    @BindView(R.id.tv_call_records)
    TextView tvCallRecords;
    @BindView(R.id.container)
    FrameLayout mFrameLayout;

    private FragmentManager fragmentManager;
    /**
     * Null until first shown or found by tag after recreation; hideFragments skips whichever is
     * null.
     */
    private OpenRecordsFragment openRecordsFragment;
    private CallRecordsFragment callRecordsFragment;
    /**
     * 1 means open records are shown and 2 means call records are shown. showOpenRecords and
     * showCallRecords set it.
     */
    private int currentTab = 1;
    /**
     * Created only when at least one room is bound; while null, the right button shows a toast
     * instead.
     */
    private TalkbackRoomPopup popupWindow;
    /**
     * Replaced by loadRooms; the popup and the delayed room selection read it.
     */
    List<TalkbackRoomBean> roomBeans = new ArrayList<>();
    /**
     * Bound to the looper of the thread that constructs the activity; it runs the delayed room
     * selection.
     */
    Handler handler = new Handler();

    protected QueryRecordPresenter buildPresenter() {
        return new QueryRecordPresenter(simpleName);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_talkback_query_record);
    }

    @Override
    protected void initView() {
        adjustStatusBar(this);
        setLeftIcon(R.mipmap.ic_back_black);
        setTitleText("呼叫记录");
        setRightText("切换房间");
        // Fetched once and kept for all later transactions.
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        // After recreation the fragment manager has already restored any fragments added earlier.
        openRecordsFragment = (OpenRecordsFragment) fragmentManager.findFragmentByTag("open");
        callRecordsFragment = (CallRecordsFragment) fragmentManager.findFragmentByTag("share");
        // Call records are the starting tab; the tab labels keep their layout styling until a tab
        // is tapped.
        showCallRecords();
        // Runs after showCallRecords so callRecordsFragment exists when the delayed task uses it.
        loadRooms();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }


    @Override
    public void onRightButtonClick(View v) {
        if (popupWindow == null) {
            showMessageToast("请联系物业认证房间");
        } else {
            // Placed 6 pixels in from the window's right edge and the button's height down from
            // its top.
            popupWindow.showAtLocation(v, Gravity.RIGHT | Gravity.TOP, 6, v.getHeight());
        }
    }

    @OnClick({R.id.tv_open_records, R.id.tv_call_records})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_open_records:
                selectTab(tvOpenRecords, tvCallRecords);
                // Set after selectTab, which resets only the other tab's background.
                tvOpenRecords.setBackground(getResources().getDrawable(R.drawable.shape_solid_green_radius4_doorleft));
                showOpenRecords();
                break;
            case R.id.tv_call_records:
                selectTab(tvCallRecords, tvOpenRecords);
                tvCallRecords.setBackground(getResources().getDrawable(R.drawable.shape_solid_green_radius4_doorright));
                showCallRecords();
                break;
        }
    }

    /**
     * selected gets white text. deselected is reset to green text on a transparent
     * background, and the caller sets selected's background.
     */
    private void selectTab(TextView selected, TextView deselected) {
        selected.setTextColor(getResources().getColor(R.color.white));
        deselected.setTextColor(getResources().getColor(R.color.themeGreen));
        deselected.setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    /**
     * @description 开门记录选项
     */
    private void showOpenRecords() {
        currentTab = 1;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Created once and added under tag "open", the same tag initView looks up after
        // recreation.
        if (openRecordsFragment == null) {
            openRecordsFragment = new OpenRecordsFragment();
            transaction.add(R.id.container, openRecordsFragment, "open");
        }
        // Hides both fragments, including the one about to be shown; the show call below takes
        // effect because it comes later in the same transaction.
        hideFragments(transaction);
        transaction.show(openRecordsFragment);
        // Lets the switch commit even after state has been saved, at the cost that the change may
        // be lost if the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * @description 呼叫记录选项
     */
    private void showCallRecords() {
        currentTab = 2;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (callRecordsFragment == null) {
            callRecordsFragment = CallRecordsFragment.newInstance();
            // Tag "share" must match the lookup in initView.
            transaction.add(R.id.container, callRecordsFragment, "share");
        }
        hideFragments(transaction);
        transaction.show(callRecordsFragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Does nothing for a null transaction and skips fragments not yet created, so it can run
     * before either fragment exists.
     */
    public void hideFragments(FragmentTransaction transaction) {
        if (transaction != null) {
            if (openRecordsFragment != null) {
                transaction.hide(openRecordsFragment);
            }
            if (callRecordsFragment != null) {
                transaction.hide(callRecordsFragment);
            }
        }
    }

    /**
     * @description 加载用户已绑定的房间
     */
    public void loadRooms() {
        List<UserHomeBean.DataBean> homeBeans = DbHelper.getHomeBeans();
        roomBeans = new ArrayList<>();
        // Each bound home becomes a room of type 1 wrapping that home, in database order, so list
        // indexes match the saved index.
        for (int i = 0; i < homeBeans.size(); i++) {
            TalkbackRoomBean tsRoom = new TalkbackRoomBean();
            tsRoom.setRoomType(1);
            tsRoom.setZzwRoom(homeBeans.get(i));
            roomBeans.add(tsRoom);
        }

        // An empty saved selection is replaced with "0", the first room's index.
        if (TextUtils.isEmpty(SpHelper.getSelectDuoduHomeId())) {
            SpHelper.setSelectDuoduHomeId("0");
        }

        // Skipped when no rooms are bound, leaving popupWindow null so the right button falls back
        // to its toast.
        if (popupWindow == null && !roomBeans.isEmpty()) {
            popupWindow = new TalkbackRoomPopup(this, roomBeans, this);
        }
        // The task reads roomBeans and the saved index when it runs, 1000 ms later, not when it is
        // posted.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // no bound rooms: nothing to select
                if (roomBeans.isEmpty()) {
                    return;
                }
                if (TextUtils.isEmpty(SpHelper.getSelectDuoduHomeId())) {
                    callRecordsFragment.setRoomBean(roomBeans.get(0));
                } else {
                    // The saved value is parsed as a list index and a non-numeric value makes
                    // Integer.valueOf throw; an index past the end falls back to 0, so index 3
                    // with two rooms selects room 0.
                    int index = Integer.valueOf(SpHelper.getSelectDuoduHomeId());
                    callRecordsFragment.setRoomBean(roomBeans.get(index < roomBeans.size() ? index : 0));
                }
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        // Drops the pending room selection so it cannot run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onRoomSelected(TalkbackRoomBean roomBean) {
        // Popup callback; ignored if the call-records fragment was never created.
        if (callRecordsFragment != null) {
            callRecordsFragment.setRoomBean(roomBean);
        }
    }
}
