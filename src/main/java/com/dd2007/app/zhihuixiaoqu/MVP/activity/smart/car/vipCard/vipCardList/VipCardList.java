/*
 * Shows the parking card list gathered from every property address passed in the intent, reloading
 * it each time the screen resumes. A tap opens the next step for the card's state. A long press on
 * an expired or invalid card asks to delete it. Both dialogs report back through onSelect, which
 * tells them apart by request code. selectedPosition links a row to the dialog choice and to the
 * delete result delivered through setLoading.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.vipCard.vipCardList;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.vipCard.applyCard.ApplyCarCard;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.vipCard.checkType.CheckTypeActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.vipCard.reApplyCard.ReApplyCard;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartCarCardList.DataBean;
import com.dd2007.app.zhihuixiaoqu.view.RecyclerViewNoBugLinearLayoutManager;
import com.dd2007.app.zhihuixiaoqu.view.dialog.TextDialog;

import java.util.List;

/**
 * 智能停车--->车辆管理--->车卡列表
 *
 */
public class VipCardList extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, CardListContract.View, TextDialog.ButtonListener {

    @BindView(R.id.rv_smart_cardList_apply)
    RecyclerView mRvSmartCardListApply;
    @BindView(R.id.tv_smart_cardList_apply)
    TextView mTvSmartCardListApply;

    private String wyHouseUrls;
    private VipCardListAdapter adapter;
    /**
     * Request codes given to TextDialog and compared in onSelect to tell the delete prompt from
     * the reapply prompt.
     */
    private int deleteRequestCode = 10001;
    private int reapplyRequestCode = 10002;
    /**
     * Row last tapped or long-pressed; onSelect and setLoading both read it, so it must be set
     * before a dialog is shown.
     */
    private int selectedPosition = 0;

    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.smart_car_cardlist);
        handleIntent(getIntent());
    }

    private void handleIntent(Intent intent) {
        // Comma-separated addresses; loadCards splits it, so it must be present for the list to
        // load.
        wyHouseUrls = intent.getStringExtra("wyHouseURLArray");
    }


    private void loadCards() {
        // For example "a,b" yields two addresses, queried in that order from index 0.
        String[] urls = wyHouseUrls.split(",");
        ((CardListPresenter) presenter).loadUrls(urls, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here covers the first display and refreshes the list after returning from the
        // apply, reapply or detail screens.
        loadCards();

    }

    protected CardListPresenter buildPresenter() {
        // simpleName is handed to the presenter, which passes it to CardListModel as the base
        // argument.
        return new CardListPresenter(simpleName);
    }

    @Override
    protected void initView() {
        adjustStatusBar(this);
        setTitleText("车辆管理");
        setLeftIcon(R.mipmap.ic_back_black);
        mRvSmartCardListApply.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        adapter = new VipCardListAdapter(this);
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_data,null));
        mRvSmartCardListApply.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                DataBean item = ((List<DataBean>) adapter.getData()).get(position);
                // Only expired (4) and invalid (5) cards may be deleted; long presses on other
                // states do nothing.
                if (item.getType() == 4 || item.getType() == 5) {
                    selectedPosition = position;
                    new TextDialog.Builder(VipCardList.this)
                            .setTitle("提示")
                            .setContent("确定删除该月卡吗？")
                            .setConfirmText("确认")
                            .setCancelText("取消")
                            .setConfirmVisible(true)
                            .setCancelVisible(true)
                            .setResultCode(deleteRequestCode)
                            .setListener(VipCardList.this)
                            .create()
                            .show();
                }
                return false;
            }
        });
    }

    @OnClick({R.id.tv_smart_cardList_apply})
    public void onViewClicked() {
        openActivity(ApplyCarCard.class);
    }

    @Override
    public void showCardList(List<DataBean> beans) {
        adapter.setNewData(beans);
    }

    @Override
    public void setLoading(boolean b) {
        if (b) {
            showMessageToast("删除成功");
            // Removes the row the delete dialog was opened for, relying on selectedPosition still
            // pointing at it.
            adapter.getData().remove(selectedPosition);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedPosition = position;
        DataBean item = ((List<DataBean>) adapter.getData()).get(position);
        Intent intent = new Intent();
        // Awaiting payment (1) and under review (2) open the same check screen, told apart by the
        // type extra.
        if (item.getType() == 1 || item.getType() == 2) {
            intent.setClass(this, CheckTypeActivity.class);
            intent.putExtra("cardid", item.getId());
            intent.putExtra("wyUrl", item.getWyUrl());
            intent.putExtra("type", item.getType() == 1 ? "waitPayment" : "checking");
        }  else if (item.getType() == 4) {
            // Expired cards (4) need the card's property address to reapply, so a missing one
            // stops here with a refresh hint.
            if (TextUtils.isEmpty(item.getWyUrl())) {
                ToastUtils.showShort("当前物业地址获取异常，请刷新此列表");
                return;
            }
            intent.setClass(this, ReApplyCard.class);
            intent.putExtra("cardid", item.getId());
            intent.putExtra("type", "重新办理");
            intent.putExtra("wyUrl", item.getWyUrl());
        } else if (item.getType() == 3) {
            // Refused cards (3) show the refusal reason; confirming reaches onSelect with the
            // reapply code.
            new TextDialog.Builder(VipCardList.this)
                    .setTitle("拒绝原因")
                    .setContent(item.getRefuseReason())
                    .setConfirmText("重新申请")
                    .setCancelText("取消")
                    .setConfirmVisible(true)
                    .setCancelVisible(true)
                    .setResultCode(reapplyRequestCode)
                    .setListener(VipCardList.this)
                    .create()
                    .show();
            return;
        } else if (item.getType() == 5) {
            // Invalid cards (5), returned cards (6) and type 7 open nothing.
            return;
        } else if (item.getType() == 6) {
            return;
        } else if (item.getType() == 0) {
            if (TextUtils.isEmpty(item.getWyUrl())) {
                ToastUtils.showShort("当前物业地址获取异常，请刷新此列表");
                return;
            }
            // Active cards (0) go to the same reapply screen with the renew type.
            intent.setClass(this, ReApplyCard.class);
            intent.putExtra("cardid", item.getId());
            intent.putExtra("type", "续费");
            intent.putExtra("wyUrl", item.getWyUrl());
        } else if (item.getType() == 7) {
            return;
        }
        startActivity(intent);
    }


    @Override
    public void onConfirmClick() {

    }

    @Override
    public void onCancelClick() {

    }

    @Override
    public void onSelect(int requestCode) {
        // The row is looked up before the code check, so selectedPosition must still be valid when
        // the dialog is confirmed.
        DataBean item = adapter.getData().get(selectedPosition);
        if (requestCode == deleteRequestCode) {
                ((CardListPresenter) presenter).deleteCard(item.getWyUrl(), item.getId());
        } else if (requestCode == reapplyRequestCode) {
            if (TextUtils.isEmpty(item.getWyUrl())) {
                ToastUtils.showLong("当前物业地址为NULL，请刷新此列表");
                return;
            }
            // Reapplying a refused card opens the application screen with the old card id and its
            // address.
            startActivity(new Intent(this, ApplyCarCard.class).putExtra("cardid", item.getId()).putExtra("wyUrl", item.getWyUrl()));
        }
    }

}
