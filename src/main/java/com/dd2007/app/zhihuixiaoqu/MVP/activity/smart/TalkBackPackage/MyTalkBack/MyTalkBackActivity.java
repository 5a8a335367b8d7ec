/*
 * Screen showing the user's intercoms in two lists. One is built from a cached JSON list grouped
 * by department. The other is built from the server list grouped by house. initView sets up both
 * RecyclerViews and draws the cache when one exists. It then asks the presenter for the list,
 * which arrives later in showHouseGroups. The presenter is cast to MyTalkBackPresenter and to
 * DoorActionListener, so the house adapter's door actions go through the presenter.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.TalkBackPackage.MyTalkBack;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.smart.talkback.MyTalkBackAdapter;
import com.dd2007.app.zhihuixiaoqu.adapter.smart.talkback.MyTalkBackZZWAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.TalkBackItemBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MyTalkBackResponse;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MyTalkBackZZWResponse;
import com.dd2007.app.zhihuixiaoqu.tools.GsonHolder;
import com.dd2007.app.zhihuixiaoqu.tools.SpHelper;
import com.dd2007.app.zhihuixiaoqu.tools.ui.ProgressDialogManager;

import java.util.ArrayList;
import java.util.List;

public class MyTalkBackActivity extends BaseActivity implements TalkBackListener.View {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.zzw_recyclerView)
    RecyclerView mZZWRecyclerView;
    private MyTalkBackAdapter adapter;
    private MyTalkBackZZWAdapter zzwAdapter;

    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_my_talkback);
    }

    /**
     * An override must still return a MyTalkBackPresenter, because initView casts presenter to
     * that type.
     */
    protected MyTalkBackPresenter buildPresenter() {
        return new MyTalkBackPresenter(simpleName);
    }

    @Override
    protected void initView() {
        adjustStatusBar(this);
        setLeftIcon(R.mipmap.ic_back_black);
        setTitleText("我的对讲");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyTalkBackAdapter(this);
        mRecyclerView.setAdapter(adapter);

        mZZWRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The house adapter gets the presenter as its door listener, so openDoor sends the request
        // through DoorActionCallback.
        zzwAdapter = new MyTalkBackZZWAdapter((TalkBackListener.DoorActionListener) presenter);
        mZZWRecyclerView.setAdapter(zzwAdapter);

        showLoading();
        // Starting with an empty list keeps responses non-null when nothing is cached.
        responses = new ArrayList<>();
        if (!TextUtils.isEmpty(SpHelper.getTalkBackList())) {
            String cachedJson = SpHelper.getTalkBackList();
            responses = GsonHolder.getGson().fromJson(cachedJson, new com.google.gson.reflect.TypeToken<List<MyTalkBackResponse>>() {
            }.getType());
            // The cached list is drawn at once, before the network request below is sent.
            showTalkBacks();
        }
        ((MyTalkBackPresenter) presenter).loadTalkBacks();
    }

    @Override
    protected void initData() {
        adapter.setListener(new MyTalkBackAdapter.TalkBackListener() {

            @Override
            public void onMakeCall(MyTalkBackResponse response) {

            }

            // On the department list, opening a door only shows the type 0 dialog from here.
            @Override
            public void onOpenDoor(MyTalkBackResponse response) {
                ProgressDialogManager.showLoadingDialog(MyTalkBackActivity.this, 0);
            }
        });
    }

    private void showTalkBacks() {
        hideLoading();
        // The cache is written only when it is empty, so an existing cached list is never replaced
        // by this method.
        if (TextUtils.isEmpty(SpHelper.getTalkBackList())) {

            SpHelper.setTalkBackList(GsonHolder.getGson().toJson(responses));
        }
        adapter.setNewData(groupByDepartment());
    }

    /**
     * Department-list entries, filled from the cache in initView and read by groupByDepartment.
     */
    List<MyTalkBackResponse> responses;

    /**
     * 转化分组 分段显示
     */
    private List<TalkBackItemBean> groupByDepartment() {
        List<TalkBackItemBean> talkBackItemBeans = new ArrayList<>();
        List<MyTalkBackResponse> talkResponses = null;
        // An entry with a department name starts a new group, and later unnamed entries join the
        // latest group. Entries before the first named one are dropped, because talkResponses is
        // still null. For example, [A(X), B(""), C(Y)] gives X:[A,B] and Y:[C].
        for (MyTalkBackResponse response : responses) {
            if (!TextUtils.isEmpty(response.getDepName())) {
                TalkBackItemBean talkBackItemBean = new TalkBackItemBean();
                talkResponses = new ArrayList<>();
                talkBackItemBeans.add(talkBackItemBean);
                talkBackItemBean.setDepName(response.getDepName());
                talkBackItemBean.setTalkBackResponses(talkResponses);
            }
            if (talkResponses != null) {
                talkResponses.add(response);
            }
        }
        return talkBackItemBeans;
    }

    @Override
    public void showHouseGroups(List<MyTalkBackZZWResponse.DataBean> dataBeans) {
        // Distinct house IDs are collected in first-seen order, so groups appear in the order
        // their first item arrived.
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < dataBeans.size(); i++) {
            MyTalkBackZZWResponse.DataBean dataBean = dataBeans.get(i);
            if (!strings.contains(dataBean.getHouseId())) {
                strings.add(dataBean.getHouseId());
            }
        }
        List<MyTalkBackZZWResponse> mDataBeans = new ArrayList<>();
        for (int i = 0; i < strings.size(); i++) {
            String houseId = strings.get(i);
            MyTalkBackZZWResponse response = new MyTalkBackZZWResponse();
            List<MyTalkBackZZWResponse.DataBean> zzwList = new ArrayList<>();
            // Each house scans the whole list, so items h1,h2,h1 give h1:[first,third] and
            // h2:[second].
            for (int j = 0; j < dataBeans.size(); j++) {
                MyTalkBackZZWResponse.DataBean dataBean = dataBeans.get(j);
                if (houseId.equals(dataBean.getHouseId())) {
                    zzwList.add(dataBean);
                    // The house name is overwritten on each match, so the last matching item
                    // supplies it.
                    response.setHouseName(dataBean.getHouseName());
                }
            }
            response.setData(zzwList);
            mDataBeans.add(response);
        }
        zzwAdapter.setNewData(mDataBeans);
    }
}
