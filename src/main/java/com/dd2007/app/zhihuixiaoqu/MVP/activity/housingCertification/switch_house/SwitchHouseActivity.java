/*
 * Lists the user's rooms and returns the one the user taps. The "id" extra marks the current
 * room's row. The optional "type" extra is passed along when the list is loaded and also decides
 * whether approved rooms are cached. When the list arrives, every room is shown, but only rooms
 * with audit state 0 are saved through DbHelper, and only when type is empty. Tapping a state-0
 * room posts it on the default EventBus and closes the screen; state 1 shows a "under review,
 * please wait" toast; other states do nothing.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.switch_house;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.SwitchHouseListAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.zhihuixiaoqu.tools.DbHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SwitchHouseActivity extends BaseActivity implements SwitchHouseContract.View {
    @BindView(R.id.houseList)
    RecyclerView houseList;
    private SwitchHouseListAdapter houseAdapter;
    private String houseId;
    /**
     * Empty by default, so a launch without the extra sends no type parameter and saves the list
     * through DbHelper.
     */
    private String type = "";

    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        houseId = intent.getStringExtra("id");
        // Guarded by hasExtra so that type stays "" instead of becoming null when the extra is
        // absent.
        if (intent.hasExtra("type")) {
            type = intent.getStringExtra("type");
        }

        setContentLayout(R.layout.activity_switch_house);
    }

    @Override
    public void showHouseList(UserHomeBean homeBean) {
        List<UserHomeBean.DataBean> dataBeanList = homeBean.getData();
        List<UserHomeBean.DataBean> tempBeanList = new ArrayList<>();
        for (int i = 0; i < dataBeanList.size(); i++) {
            UserHomeBean.DataBean dataBean = dataBeanList.get(i);
            // State 0 is the only state a tap accepts, so only those rooms are cached; for
            // example, states [0, 1, 0] save two rooms.
            if (dataBean.getAuditState() == 0) {
                tempBeanList.add(dataBean);
            }
        }
        if (TextUtils.isEmpty(type)) {
            DbHelper.saveHomeBeans(tempBeanList);
        }
        // The adapter receives the full list, rooms under review included, not just the filtered
        // one.
        houseAdapter.setNewData(dataBeanList);
    }

    protected SwitchHousePresenter buildPresenter() {
        return new SwitchHousePresenter(simpleName);
    }


    @Override
    protected void initView() {
        adjustStatusBar(this);
        setTitleText("切换房间");
        setLeftIcon(R.mipmap.ic_back_black);

        houseAdapter = new SwitchHouseListAdapter();
        // The incoming room id is handed to the adapter to mark the current room.
        houseAdapter.setSelectedId(houseId);
        houseList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(getDrawable(R.drawable.shape_divider));
        houseList.addItemDecoration(divider);
        houseList.setAdapter(houseAdapter);

        houseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserHomeBean.DataBean home = (UserHomeBean.DataBean) houseAdapter.getData().get(position);
                if (home.getAuditState() == 0) {
                    // Subscribers receive the DataBean itself as the event object.
                    EventBus.getDefault().post(home);
                    finish();
                } else if (home.getAuditState() == 1) {
                    ToastUtils.showShort("资料审核中,请耐心等待");
                }
            }
        });
    }

    @Override
    protected void initData() {
        ((SwitchHousePresenter)presenter).loadHouses(type);
    }
}
