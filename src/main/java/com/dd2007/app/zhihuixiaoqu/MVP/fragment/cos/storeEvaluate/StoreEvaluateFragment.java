/*
 * Shows a store evaluation list in a vertically scrolling RecyclerView. onCreateView inflates the
 * layout, binds views with ButterKnife, then sets up the list; onDestroyView releases the binding.
 * The list is filled locally with three empty strings, and the presenter is built through
 * onConfirm and createPresenter from the fragment's inherited tag.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.cos.storeEvaluate;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.cos.ListStoreEvaluateAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseFragment;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class StoreEvaluateFragment extends BaseFragment implements StoreEvaluateContract.View{
    private View rootView;
    Unbinder unbinder;
    @BindView(R.id.frag_eavluate_recy)
    RecyclerView fragEavluateRecy;
    private ListStoreEvaluateAdapter adapter;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_store_evaluate, container, false);
        // Binding must come before initViews, since initRecycler reads fragEavluateRecy, which
        // stays null until bound.
        unbinder = ButterKnife.bind(this, rootView);
        initViews();
        initData();
        return rootView;
    }

    @Override
    protected void initViews() {
        initRecycler();
    }

    protected BasePresenter onConfirm() {
        return createPresenter();
    }

    protected StoreEvaluatePresenter createPresenter() {
        return new StoreEvaluatePresenter(tag);
    }

    @Override
    protected void initData() {
    }

    private void initRecycler() {
        fragEavluateRecy.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ListStoreEvaluateAdapter();
        fragEavluateRecy.setAdapter(adapter);

        // Three empty strings give the adapter three items, so three rows appear without any
        // request.
        List<String> list = new ArrayList<>();
        list.add("");
        list.add("");
        list.add("");
        adapter.setNewData(list);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound RecyclerView field; unbinding again would throw IllegalStateException
        // from the binding class.
        unbinder.unbind();
    }
}
