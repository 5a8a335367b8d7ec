/*
 * Shows one of two record lists, open records or share records, in a single container, chosen at
 * start by the "queryType" intent extra and switched later with two tab text views. initView first
 * looks up any fragments the fragment manager already holds under the tags "open" and "share", so
 * instances kept across a recreation are reused rather than added again. Each show method creates
 * and adds its fragment on first use, then hides every known fragment and shows the chosen one in
 * a single transaction. initView must run before any tab click, since it is the only place
 * fragmentManager is assigned.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.QueryRecord;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.OpenRecordsFrag.OpenRecordsFragment;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.ShareRecordsFrag.ShareRecordsFragment;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

public class QueryRecordActivity extends BaseActivity implements QueryRecordContract.View {


    /**
     * Bound by QueryRecordActivity_ViewBinding, which also routes clicks on both tab views to
     * onViewClicked.
     */
    @BindView(R.id.tv_open_records)
    TextView tvOpenRecords;
    @BindView(R.id.tv_share_records)
    TextView tvShareRecords;
    @BindView(R.id.container)
    FrameLayout mFrameLayout;


    /**
     * 1 means the open-records tab and 2 the share-records tab. Only showOpenRecords and
     * showShareRecords set it.
     */
    private int currentTab = 1;
    /**
     * Assigned only in initView; both show methods dereference it, so they must not be called
     * before initView.
     */
    private FragmentManager fragmentManager;
    /**
     * Null until found by tag in initView or created in showOpenRecords; once set it is kept, so
     * later calls only hide and show it.
     */
    private OpenRecordsFragment openRecordsFragment;
    private OpenRecordsFragment pendingOpenRecordsFragment;
    private ShareRecordsFragment shareRecordsFragment;

    @Override
    protected BasePresenter createPresenter() {
        // Delegates to buildPresenter, a protected method that returns the narrower
        // QueryRecordPresenter type.
        return buildPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_my_keys_query_record);
    }

    protected QueryRecordPresenter buildPresenter() {
        // The inherited simpleName becomes the tag that QueryRecordPresenter hands to
        // QueryRecordModel.
        return new QueryRecordPresenter(simpleName);
    }

    @Override
    protected void initView() {
        adjustStatusBar(this);
        setLeftIcon(R.mipmap.ic_back_black);
        // The null checks keep existing references if initView runs again on the same instance.
        if (fragmentManager == null)
            fragmentManager = getSupportFragmentManager();
        // After a recreation the manager may already hold the tagged fragment; reusing it stops
        // the show methods from adding a second copy under the same tag.
        if (openRecordsFragment == null)
            openRecordsFragment = (OpenRecordsFragment) fragmentManager.findFragmentByTag("open");
        if (shareRecordsFragment == null)
            shareRecordsFragment = (ShareRecordsFragment) fragmentManager.findFragmentByTag("share");
        // Exactly "open" selects the open-records list; any other value selects the share-records
        // list.
        String queryType = getIntent().getStringExtra("queryType");
        if (queryType.equals("open")) {//开门记录
            setTitleText("开门记录");
            showOpenRecords();
        } else {//共享记录
            showShareRecords();
            setTitleText("邀请记录");
        }

    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.tv_open_records, R.id.tv_share_records})
    public void onViewClicked(View view) {
        // Each case restyles both tabs first, then gives only the selected tab its drawable,
        // because switchTabStyle clears just the deselected tab's background.
        switch (view.getId()) {
            case R.id.tv_open_records:
                switchTabStyle(tvOpenRecords, tvShareRecords);
                tvOpenRecords.setBackground(getResources().getDrawable(R.drawable.shape_solid_green_radius4_doorleft));
                showOpenRecords();
                break;
            case R.id.tv_share_records:
                switchTabStyle(tvShareRecords, tvOpenRecords);
                tvShareRecords.setBackground(getResources().getDrawable(R.drawable.shape_solid_green_radius4_doorright));
                showShareRecords();
                break;
        }
    }
    /**
     * Sets white text on the selected tab, and theme-green text on a transparent background for
     * the other; the caller sets the selected tab's background.
     */
    private void switchTabStyle(TextView tvSelected, TextView tvDeselected) {
        tvSelected.setTextColor(getResources().getColor(R.color.white));
        tvDeselected.setTextColor(getResources().getColor(R.color.themeGreen));
        tvDeselected.setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    private void showOpenRecords() {
        currentTab = 1;
        // Adding, hiding all and showing happen in one transaction and apply in order, so a
        // fragment added and hidden here is still visible once show runs.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (openRecordsFragment == null) {
            openRecordsFragment = OpenRecordsFragment.newInstance("开门记录");
            // The tag "open" is the one initView searches for after a recreation.
            transaction.add(R.id.container, openRecordsFragment, "open");
        }
        hideAllFragments(transaction);
        transaction.show(openRecordsFragment);
        // commitAllowingStateLoss does not throw when state has already been saved; in that case
        // the change may be lost when the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Same steps as showOpenRecords, for the share-records fragment with tag "share".
     */
    private void showShareRecords() {
        currentTab = 2;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (shareRecordsFragment == null) {
            shareRecordsFragment = ShareRecordsFragment.newInstance("分享记录");
            transaction.add(R.id.container, shareRecordsFragment, "share");
        }
        hideAllFragments(transaction);
        transaction.show(shareRecordsFragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Hides every non-null fragment field so that the caller's following show leaves exactly one
     * fragment visible; a null transaction does nothing.
     */
    public void hideAllFragments(FragmentTransaction transaction) {
        if (transaction != null) {
            if (openRecordsFragment != null)
                transaction.hide(openRecordsFragment);
            if (shareRecordsFragment != null)
                transaction.hide(shareRecordsFragment);
            if (pendingOpenRecordsFragment != null)
                transaction.hide(pendingOpenRecordsFragment);
        }
    }
}
