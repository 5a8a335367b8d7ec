/*
 * Shows the details of one shipment that the caller passes in. The screen shows the first goods
 * item's picture, description, spec, price and count, the delivery order id of the first waybill
 * entry, and the tracking history in the reverse of the order it was received. initView reads the
 * serialized bean from the intent extra "logisticsInfoBean", keeps it in logisticsInfo and renders
 * it. The copy button later reads the same stored bean, so it depends on initView having found
 * that extra. The presenter and model created here send no requests, and initData does nothing.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.logisticsInfo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.cos.ListLogisticsInfoAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.CosLogisticsListResponse;
import com.dd2007.app.zhihuixiaoqu.tools.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

public class LogisticsInfoActivity extends BaseActivity<LogisticsInfoPresenter> implements LogisticsInfoView {

    @BindView(R.id.iv_shopPic)
    ImageView ivShopPic;
    @BindView(R.id.tv_shopIntro)
    TextView tvShopIntro;
    @BindView(R.id.tv_specifications)
    TextView tvSpecifications;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_logistics_no)
    TextView tvLogisticsNo;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private ListLogisticsInfoAdapter adapter;
    /**
     * Set only in initView from the intent extra and read again by onViewClicked; it stays null
     * when the extra is absent.
     */
    private CosLogisticsListResponse.DataBean logisticsInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_logistics_info);
    }

    @Override
    protected LogisticsInfoPresenter createPresenter() {
        // Delegates to buildPresenter, so overriding that method changes which presenter is created.
        return buildPresenter();
    }

    protected LogisticsInfoPresenter buildPresenter() {
        // The activity's simpleName becomes the tag handed to LogisticsInfoModel.
        return new LogisticsInfoPresenter(simpleName);
    }

    @Override
    protected void initView() {
        adjustStatusBar(this);
        setTitleText("\u7269\u6d41\u4fe1\u606f");
        setLeftIcon(R.mipmap.ic_back_black);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ListLogisticsInfoAdapter();
        recyclerView.setAdapter(adapter);

        // When the extra is missing, nothing is rendered, every view keeps its layout default and
        // logisticsInfo stays null.
        if (getIntent().hasExtra("logisticsInfoBean")) {
            logisticsInfo = (CosLogisticsListResponse.DataBean) getIntent().getSerializableExtra("logisticsInfoBean");
            showLogisticsInfo(logisticsInfo);
        }
    }

    private void showLogisticsInfo(CosLogisticsListResponse.DataBean dataBean) {
        // Only the first item is shown, and below only the first waybill entry; both lists must
        // hold at least one element, or get(0) throws IndexOutOfBoundsException.
        CosLogisticsListResponse.DataBean.ItemBean goodsInfo = dataBean.getItem().get(0);
        tvPrice.setText("\u00a5" + goodsInfo.getItemPrice());
        tvShopIntro.setText(goodsInfo.getItemInfo());
        tvCount.setText("x" + goodsInfo.getItemNum());
        tvSpecifications.setText(goodsInfo.getItemType());
        tvLogisticsNo.setText("\u4eac\u4e1c\u914d\u9001" + dataBean.getWaybillCode().get(0).getDeliveryOrderId());

        // The same drawable serves as the placeholder while the image loads and as the image when
        // loading fails.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.site);
        options.error(R.mipmap.site);
        Glide.with(this).load(goodsInfo.getItemPath()).apply(options).into(ivShopPic);

        // show the track entries in reverse order
        List orderTrack = dataBean.getOrderTrack();
        List infoList = new ArrayList<>();
        // Index size - i - 1 runs from the last element down to the first: for three entries it
        // reads 2, then 1, then 0. An empty track list gives the adapter an empty list.
        for (int i = 0; i < orderTrack.size(); i++) {
            infoList.add(orderTrack.get(orderTrack.size() - i -1));
        }
        adapter.setNewData(infoList);
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.tv_copy)
    public void onViewClicked() {
        // The id comes from the stored bean rather than from tvLogisticsNo, so the copied text
        // does not carry the prefix that the label shows.
        String orderNumber = logisticsInfo.getWaybillCode().get(0).getDeliveryOrderId();
        // One toast is shown when copyToClipboard returns true and a different one when it returns
        // false.
        if (AndroidUtils.copyToClipboard(orderNumber)){
            showErrorToast("\u590d\u5236\u6210\u529f");
        }else {
            showErrorToast("\u590d\u5236\u5931\u8d25");
        }
    }
}
