/*
 * Shows the tenants passed in the Intent extra "tenants", lets the user mark one, and submits that
 * choice. Confirm writes the chosen tenant's id as "tenantId" into the "params" map from the same
 * Intent and hands the map to SelectTenantPresenter. When the server reports success,
 * onSubmitSuccess leaves this screen and opens AuthenticationResultActivity. Both extras are read
 * in onCreate before setContentLayout, and initData relies on tenants when it fills the adapter.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.select_tenant;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.authentication_result.AuthenticationResultActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.TenantAddItemAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.HomeBean;

import java.util.List;
import java.util.Map;

/**
 * 选择租户
 */

public class SelectTenantActivity extends BaseActivity implements SelectTenantContract.View {

    private static final String TAG = "SelectTenantActivity";
    @BindView(R.id.tenantList)
    RecyclerView tenantList;
    @BindView(R.id.confirm)
    TextView confirm;

    private List<HomeBean> tenants;
    private Map<String, String> params;
    private TenantAddItemAdapter adapter;
    /**
     * Holds the item of the last tapped row and stays null until a row is tapped; confirm refuses
     * to submit while it is null.
     */
    private HomeBean selectedTenant;

    @Override
    protected BasePresenter createPresenter() {
        // buildPresenter builds a SelectTenantPresenter; onViewClicked casts presenter back to that
        // type.
        return buildPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras are cast from Serializable without a type check, and a missing extra leaves
        // the field null.
        tenants = (List<HomeBean>) getIntent().getSerializableExtra("tenants");
        params = (Map<String, String>) getIntent().getSerializableExtra("params");
        setContentLayout(R.layout.activity_select_tenant);
    }

    protected SelectTenantPresenter buildPresenter() {
        return new SelectTenantPresenter(simpleName);
    }

    @Override
    protected void initView() {
        adjustStatusBar(this);
        setTitleText("选择租户");
        setLeftIcon(R.mipmap.ic_back_black);
        tenantList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        adapter = new TenantAddItemAdapter(this);
        tenantList.setAdapter(adapter);
        adapter.setNewData(tenants);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Calls selectItem through the outer field, which has the TenantAddItemAdapter
                // type, because the listener's parameter shadows it with the base adapter type.
                SelectTenantActivity.this.adapter.selectItem(position);
                selectedTenant = (HomeBean) adapter.getData().get(position);
            }
        });
    }

    @Override
    public void onSubmitSuccess() {
        // Leaves this screen first, then starts the result screen.
        onBackPressed();
        openActivity(AuthenticationResultActivity.class);
    }

    @OnClick(R.id.confirm)
    public void onViewClicked() {
        if (selectedTenant != null) {
            // Writes into the map received from the Intent, so repeated confirms overwrite the
            // same key and only the latest choice is sent.
            params.put("tenantId", selectedTenant.getId());
            ((SelectTenantPresenter)presenter).submit(params);
        }else {
            ToastUtils.showShort("请选择租户");
        }
    }
}
