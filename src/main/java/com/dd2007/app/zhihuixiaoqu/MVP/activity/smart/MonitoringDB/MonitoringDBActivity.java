/*
 * Shows one camera's monitoring records for a chosen day and opens playback for a picked record.
 * The id and name come from the launching intent. initView loads today's list through the
 * presenter, and the date picker reloads it for another day. Each list reply first sets queryUrl
 * through setBaseUrl and then fills the adapter. Tapping a row sends that row's string to queryUrl
 * to fetch a playable address, which openVideo hands to MonitoringPlayJZActivity. Jzvd players are
 * released on destroy and asked first on back press.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MonitoringDB;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.adapter.ListSmartMonitoringDBAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MonitoringDBActivity extends BaseActivity<MonitoringDBPresenter> implements MonitoringDbContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_right_date)
    TextView tvRightDate;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Read from intent extras in onCreate; getStringExtra yields null when the launcher did not
     * supply them.
     */
    private String monitoringId;
    private String monitoringName;
    private ListSmartMonitoringDBAdapter adapter;
    /**
     * Built by setBaseUrl, which ListCallback calls just before filling the list, so any row that
     * can be tapped already has it set.
     */
    private String queryUrl;

    @Override
    protected MonitoringDBPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        monitoringId = getIntent().getStringExtra("monitoring_id");
        monitoringName = getIntent().getStringExtra("monitoring_name");
        setContentLayout(R.layout.activity_monitoring_db);
    }

    /**
     * simpleName comes from the base activity and is handed through the presenter to the model.
     */
    protected MonitoringDBPresenter newPresenter() {
        return new MonitoringDBPresenter(simpleName);
    }

    @Override
    protected void onDestroy() {
        // Stops and frees any Jzvd player before the activity goes away.
        Jzvd.releaseAllVideos();
        super.onDestroy();
    }

    @Override
    protected void initView() {
        setTopBarHidden(true);
        adjustStatusBar(this);
        tvTitle.setText(monitoringName);
        // Same pattern as in showDatePicker, so the first load and every picked day send the date in one
        // form.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String date = format.format(new Date());
        tvRightDate.setText(date);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ListSmartMonitoringDBAdapter();
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getDrawable(R.drawable.shape_divider));
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setAdapter(adapter);
        // The first load uses today's date, the same string shown in tvRightDate.
        presenter.loadList(monitoringId, date);
    }

    @Override
    protected void initData() {

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each row's data item is a String, and that value is sent as the id parameter of
                // the video-URL query.
                String tag = (String) adapter.getData().get(position);
                presenter.loadVideoUrl(queryUrl, tag);
                // Also posts the camera id with showType 2 to the live-count endpoint; a null
                // callback is passed, so nothing in this class reads the reply.
                new RequestHelper(null).getPostFormBuilder().url(ApiUrls.SmartGuardUrls.addLiveNumUrl)
                        .addParams("id", monitoringId)
                        .addParams("showType", "2").build().execute(null);
            }
        });
    }

    /**
     * 顶部状态栏适配
     */
    @Override
    public void adjustStatusBar(Activity activity) {
        View statusBar = findViewById(R.id.DBSysStatusBar);
        ViewGroup.LayoutParams mParams = statusBar.getLayoutParams();
        mParams.width = 0;
        // The placeholder view takes the status-bar height so the layout starts below the status
        // bar while the top bar is hidden.
        mParams.height = getStatusBarHeight(activity);
        statusBar.setLayoutParams(mParams);
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player consumed the press, for example by leaving
        // fullscreen; the activity then stays open.
        if (Jzvd.backPress()) return;
        super.onBackPressed();
    }

    @OnClick({R.id.btn_left, R.id.ll_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.ll_right:
                showDatePicker();
                break;
            default:
                break;
        }
    }

    /**
     * 时间选择
     */
    private void showDatePicker() {
        TimePickerView pvTime = new TimePickerView.Builder(MonitoringDBActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String s = format.format(date);
                tvRightDate.setText(s);
                presenter.loadList(monitoringId, s);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
        // The picker always opens at the current date, not at the date last chosen.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    @Override
    public void setBaseUrl(String url) {
        // Plain concatenation, so the server message must end with a slash; without it the host
        // and the path run together.
        queryUrl = url+"vedioFilter/filter/cloudvideo/queryUrlById.dd";
    }

    @Override
    public void showMonitorList(List<String> list) {
        // setNewData replaces the whole list rather than appending, so switching dates drops the
        // previous day's rows.
        adapter.setNewData(list);
    }

    @Override
    public void openVideo(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("monitoring_url", url);
        openActivityWithBundle(MonitoringPlayJZActivity.class, bundle);
    }
}
