/*
 * Shows the user's keys from a JSON lock list passed in the launching intent instead of loading
 * them, and sends taps on a key row or its share row to the OpenDoor screen with that single lock
 * wrapped again as JSON. It stays registered with EventBus for its whole lifetime, so open records
 * posted as GuardListBean events and tagged with this screen's activity type are handed to the
 * presenter for upload. The other view callbacks are left empty.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.MyKeysList;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.OpenDoor.OpenDoor;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.smart.MyKeys.ListMyLocksNewAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MyLocksNewBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MyLocksNewResponse;
import com.dd2007.app.zhihuixiaoqu.tools.GsonHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyKeysListActivity extends BaseActivity implements MyKeysContract.MyKeysView {

    /**
     * Built again by each showLocks call; it also holds the child-click listener that opens
     * OpenDoor.
     */
    private ListMyLocksNewAdapter adapter;

    @BindView(R.id.rv_mykeys)
    RecyclerView recyclerView;

    @Override
    protected BasePresenter createPresenter() {
        // The presenter comes from buildPresenter, so overriding that method changes which presenter
        // this screen uses.
        return buildPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_my_keys);
        // 注册 EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before the base teardown stops addOpenRecord from receiving events after
        // the screen has gone.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The presenter is tagged with this screen's simpleName.
     */
    protected MyKeysListPresenter buildPresenter() {
        return new MyKeysListPresenter(simpleName);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        adjustStatusBar(this);
        //左图标设置
        setLeftIcon(R.mipmap.ic_back_black);
        //中间标题设置
        setTitleText("我的钥匙");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The extra holds a whole MyLocksNewResponse as JSON; an absent or empty extra shows a
        // toast and leaves the list with no adapter.
        String locksData = getIntent().getStringExtra("MyLocksNewBean");
        if (!TextUtils.isEmpty(locksData)) {
            MyLocksNewResponse bean = JsonUtils.parseToT(getIntent().getStringExtra("MyLocksNewBean"), MyLocksNewResponse.class);
            // A response whose data is null or empty shows nothing and no toast, unlike the
            // missing-extra case.
            if (bean.getData() != null && !bean.getData().isEmpty()) {
                showLocks(bean.getData());
            }
        } else {
            showMessageToast("未找到钥匙列表");
        }
    }

    @Override
    public void showLocks(List<MyLocksNewBean> locks) {
        // A new adapter replaces any previous one, so the listener below is attached again on
        // every call.
        adapter = new ListMyLocksNewAdapter(locks);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, final View view, final int position) {
                // The lock is taken from the adapter's current data at the tapped position, not
                // from the list passed to showLocks.
                MyLocksNewBean bean = (MyLocksNewBean) adapter.getData().get(position);

                Bundle bundle = new Bundle();
                switch (view.getId()) {
                    //我的钥匙
                    case R.id.rl_keys_home:
                        // Wraps only the tapped lock in a new response with a one-entry data list,
                        // so OpenDoor gets the same JSON shape this screen reads from its own
                        // intent.
                        MyLocksNewResponse myLocksNewResponse = new MyLocksNewResponse();
                        List<MyLocksNewBean> myLocksNewBeanList = new ArrayList<>();
                        myLocksNewBeanList.add(bean);
                        myLocksNewResponse.setData(myLocksNewBeanList);
                        bundle.putString("OpenDoorBean", GsonHolder.getGson().toJson(myLocksNewResponse));
                        // This tag travels to OpenDoor; addOpenRecord uploads only records whose
                        // activity type equals this same string.
                        bundle.putString("activity_type", "MyKeysListActivity");
                        openActivityWithBundle(OpenDoor.class, bundle);//进入对应的钥匙开门页面
                        break;
                    //分享钥匙
                    case R.id.rl_keys_home_share:
                        // The share row builds the same bundle as the key row, so both open
                        // OpenDoor in the same way.
                        MyLocksNewResponse holderMyLocksNewBean = new MyLocksNewResponse();
                        List<MyLocksNewBean> myLocksNewBeanListHold = new ArrayList<>();
                        myLocksNewBeanListHold.add(bean);
                        holderMyLocksNewBean.setData(myLocksNewBeanListHold);
                        bundle.putString("OpenDoorBean", GsonHolder.getGson().toJson(holderMyLocksNewBean));
                        bundle.putString("activity_type", "MyKeysListActivity");
                        openActivityWithBundle(OpenDoor.class, bundle);//进入对应的钥匙开门页面
                        break;

                    //点击了分享图标，不做处理
                    case R.id.ll_click_key_share:
                        break;
                }
            }
        });
    }

    /**
     * 接收开门记录
     *
     * @param bean bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addOpenRecord(MyLocksNewBean.GuardListBean bean) {
        // Records from screens with another activity type are ignored here.
        if (bean.getActivityType().equals("MyKeysListActivity")) {
            ((MyKeysListPresenter) presenter).submitOpenRecord(bean); //上报开门记录
        }
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void onBleDoorReady(MyLocksNewBean.GuardListBean bean) {

    }

    @Override
    public void onOpenResult(boolean success, String msg, MyLocksNewBean.GuardListBean bean) {

    }
}
