/*
 * Lets the user pick a delivery area one level at a time and returns the whole chosen path.
 * Tapping a list item asks the presenter for that area's children. If there are some, the area is
 * appended to selectedAreas, the tabs are rebuilt and the list shows the children; if there are
 * none, the path is returned as the activity result. Tabs mirror selectedAreas by index, followed
 * by one placeholder tab. Tapping a tab drops that level and everything after it, then reloads
 * that level's choices.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.receiving_address.select_receiving_area;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.cos.SelectAreaDataAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.AreaDataBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择收货区域
 */
public class SelectReceivingAreaActivity extends BaseActivity implements  View.OnClickListener,
        SelectAreaContract.AreaView {

    @BindView(R.id.tab_main_hw)
    TabLayout tabLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Areas chosen so far, top level first. Index i matches the tab at position i, and this is the
     * list returned as the result, so it must stay an ArrayList for the Serializable cast.
     */
    List<AreaDataBean> selectedAreas = new ArrayList<>();
    boolean tabsAdded = false;

    /**
     * Shows the choices for the current level, and each item click goes to selectArea.
     */
    private SelectAreaDataAdapter adapter;

    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_select_receiving_area);
    }

    /**
     * Uses the activity's simpleName as the request tag.
     */
    protected SelectAreaPresenter buildPresenter() {
        return new SelectAreaPresenter(simpleName);
    }

    @Override
    protected void initView() {
        adjustStatusBar(this);

        setLeftIcon(R.mipmap.ic_back_black);
        setTitleText( "选择配送区域");

        // Scrollable mode lets a long path of tabs scroll horizontally instead of being squeezed.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectAreaDataAdapter();
        mRecyclerView.setAdapter(adapter);

        // Start state: no area chosen, only the placeholder tab, and the top level loaded with
        // areaId 0.
        tabLayout.addTab(tabLayout.newTab().setText("请选择").setTag(-1));
        ((SelectAreaPresenter)presenter).loadAreas("0");
    }

    @Override
    protected void initData() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's data is the current level's list, so position indexes straight
                // into it.
                AreaDataBean bean = (AreaDataBean) adapter.getData().get(position);
                ((SelectAreaPresenter)presenter).selectArea(bean);
            }
        });
    }

    @Override
    public void showAreas(List<AreaDataBean> areas) {
        // Replaces the list with the given level without touching the tabs or selectedAreas.
        adapter.setNewData(areas);
    }

    @Override
    public void onAreaChosen(AreaDataBean bean,List<AreaDataBean> areas) {
        // No children means the tapped area is the last level. For example, after choosing A and
        // then B, tapping C with no children returns [A, B, C] under selectAreaBeans and closes
        // the screen.
        if (areas.isEmpty()) {
            Intent intent = new Intent();
            selectedAreas.add(bean);
            intent.putExtra("selectAreaBeans", (Serializable) selectedAreas);
            setResult(RESULT_OK,intent);
            finish();
        } else {
            // Otherwise the list moves down one level and the tapped area gets its own tab.
            adapter.setNewData(areas);
            addAreaTab(bean);
        }
    }

    public  void addAreaTab(AreaDataBean areaDataBean){
        // Appended first so the rebuild below includes the new area.
        selectedAreas.add(areaDataBean);
        // Tabs are rebuilt from selectedAreas each time rather than inserted, which keeps each
        // tab's position and its list index in step.
        tabLayout.removeAllTabs();
        for (int i = 0; i < selectedAreas.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(selectedAreas.get(i).getAreaName());
            try {
                View v = tab.view;
                if (v == null) {
                    return;
                }
                // The tab's index is stored on its view so onClick knows which level was tapped;
                // the placeholder tab's view gets no listener.
                v.setTag(i);
                v.setOnClickListener(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            tabLayout.addTab(tab);
        }
        // The placeholder sits after the chosen areas at index selectedAreas.size(), which is why
        // that index is selected next.
        tabLayout.addTab(tabLayout.newTab().setText("请选择").setTag(-1));
        tabLayout.getTabAt(selectedAreas.size()).select();
        tabsAdded = true;
    }

    /**
     * 保留前 position 级已选区域，并重新加载最后一级的下级区域
     */
    public void  returnToLevel(int position){
        // Keeps entries 0 to position-1. With [A, B, C], tapping tab 1 keeps [A], so B's level is
        // open to choose again.
        List<AreaDataBean> keptAreas=new ArrayList<>();
        for(int i=0;i<position;i++){
            keptAreas.add(selectedAreas.get(i));
        }
        // A new list replaces the old one rather than trimming it in place.
        selectedAreas=keptAreas;
        tabLayout.removeAllTabs();
        for (int i = 0; i < selectedAreas.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(selectedAreas.get(i).getAreaName());
            try {
                View v = tab.view;
                if (v == null) {
                    return;
                }
                v.setTag(i);
                v.setOnClickListener(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            tabLayout.addTab(tab);
        }
        tabLayout.addTab(tabLayout.newTab().setText("请选择").setTag(-1));
        tabLayout.getTabAt(selectedAreas.size()).select();
        // With nothing kept, the top level is reloaded with 0; otherwise the children of the last
        // kept area are loaded, which is A's children in the example above. This goes through
        // loadAreas, so no new tab is added.
        if (selectedAreas.size() == 0) {
            ((SelectAreaPresenter)presenter).loadAreas("0");
        } else {
            ((SelectAreaPresenter)presenter).loadAreas(selectedAreas.get(selectedAreas.size() - 1).getAreaId());
        }
    }

    @Override
    public void onClick(View view) {
        // Only tab views carry the Integer tag set in addAreaTab or returnToLevel, and that tag is
        // the level index to return to.
        returnToLevel((Integer)view.getTag());
    }
}
