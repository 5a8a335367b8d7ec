/*
 * Shows one tab of meter usage: a totals header and a paged list of meters of the type given at
 * creation. newInstance stores that type and the meters as JSON text. Once the view exists,
 * initViews parses the JSON and requests page 1, then initData wires paging and row taps. showRank
 * fills the header and adds rows, sharing pageIndex with the load-more listener, and tapping a row
 * opens the detail screen for that meter.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.WaterElectricMeter.EmployRank;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.WaterElectricMeter.EmployDetail.EmployDetailActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.smart.meter.ListEmployRankAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseFragment;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MeterDetailBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MeterWaterEmployResponse;
import com.dd2007.app.zhihuixiaoqu.tools.GsonHolder;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class EmployRankFragment extends BaseFragment implements EmployRankContract.EmployRankView {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_allemploy_left)
    TextView tvAllemployLeft;
    @BindView(R.id.tv_allemploy_sumDosage)
    TextView tvAllemploySumDosage;
    @BindView(R.id.tv_allemploy_sumAmount)
    TextView tvAllemploySumAmount;
    @BindView(R.id.tv_allemploy_home)
    LinearLayout tvAllemployHome;
    Unbinder unbinder;
    /**
     * Page last requested. Load-more raises it, and showRank reads it to replace or append rows.
     */
    private int pageIndex = 1;
    private ListEmployRankAdapter adapter;
    /**
     * Meters parsed from the datas argument and reused for every page request. It stays null when
     * that argument is empty.
     */
    private List<MeterDetailBean> dataList;

    public EmployRankFragment() {
        // Required empty public constructor
    }

    /**
     * type is "0" for electricity or "1" for water; datas is the JSON array of meters, or an empty
     * string.
     */
    public static EmployRankFragment newInstance(String type, String datas) {
        EmployRankFragment employRankFragment = new EmployRankFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("datas", datas);
        employRankFragment.setArguments(bundle);
        return employRankFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_meter_employ_rank, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must run first, because it creates the adapter that initData attaches its
        // listeners to.
        initViews();
        initData();
    }


    @Override
    protected void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ListEmployRankAdapter(getArguments().getString("type"));
        adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.empty_meter, null));
        recyclerView.setAdapter(adapter);
        // Reset each time the view is built, so the first reply after a rebuild replaces the rows
        // instead of appending them.
        pageIndex = 1;
        // With no meters text nothing is requested, and the list shows its empty view.
        if (!TextUtils.isEmpty(getArguments().getString("datas"))) {
            dataList = GsonHolder.getGson().fromJson(getArguments().getString("datas"),
                    new TypeToken<List<MeterDetailBean>>() {
                    }.getType());
            ((EmployRankPresenter) presenter).loadRank(getArguments().getString("type"), dataList, pageIndex);
        }
    }

    @Override
    protected void initData() {
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the call, so the first scroll to the end asks for page 2.
                pageIndex++;
                ((EmployRankPresenter) presenter).loadRank(getArguments().getString("type"), dataList, pageIndex);
            }
        }, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows are the DataBean items set by showRank. The tab's type is copied onto the
                // bean so the detail screen can pick its adapter and send meterType.
                MeterWaterEmployResponse.DataBeanX.DataBean meterBean = (MeterWaterEmployResponse.DataBeanX.DataBean) adapter.getData().get(position);
                meterBean.setType(getArguments().getString("type"));
                Bundle bundle = new Bundle();
                bundle.putSerializable("meterEmployBean", meterBean);
                openActivity(EmployDetailActivity.class, bundle);
            }
        });
    }


    protected BasePresenter onConfirm() {
        return createPresenter();
    }

    protected EmployRankPresenter createPresenter() {
        return new EmployRankPresenter(tag);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is gone.
        unbinder.unbind();
    }

    @Override
    public void showRank(MeterWaterEmployResponse response) {
        MeterWaterEmployResponse.ParmsBean parms = response.getParms();
        MeterWaterEmployResponse.DataBeanX data = response.getData();
        // The totals header is shown on each reply that reaches here, and its figures are
        // overwritten each time.
        tvAllemployHome.setVisibility(View.VISIBLE);
        // Type "0" is labelled as electricity in 度, and anything else as water in m³. For example,
        // sumDosage 12.5 and sumAmount 6.3 show as "12.5度" and "（6.3元）".
        if (TextUtils.equals("0", getArguments().getString("type"))) {
            tvAllemployLeft.setText("总用电：");
            tvAllemploySumAmount.setText("（" + data.getSumAmount() + "元）");
            tvAllemploySumDosage.setText(data.getSumDosage() + "度");
        } else {
            tvAllemployLeft.setText("总用水：");
            tvAllemploySumAmount.setText("（" + data.getSumAmount() + "元）");
            tvAllemploySumDosage.setText(data.getSumDosage() + "m³");
        }
        // Page 1 replaces the rows and turns load-more back on; later pages append.
        if (pageIndex == 1) {
            adapter.setNewData(data.getData());
            adapter.setEnableLoadMore(true);
        } else {
            adapter.addData(data.getData());
        }
        // Compares the server's page count with the page it returned. For example, page 2 of 2
        // ends loading, while page 1 of 2 lets the next scroll fetch page 2.
        if (parms.getPageCount() == parms.getPageIndex()) {
            adapter.loadMoreEnd(true);
        } else {
            adapter.loadMoreComplete();
        }


    }
}
