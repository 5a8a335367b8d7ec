/*
 * Lets the user choose which houses a face record is bound to, then sends that choice to the
 * server. initView merges the map1 and map0 lists of the intent's DataBean into one house list. It
 * also builds a parallel list of check flags seeded from each house's isrelation value. The start
 * button joins the checked houses' fields into comma-separated strings in a ProfileForm and passes
 * the form to UpdateHousePresenter, which calls jumpToHome on success.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.FaceCollect.UpdateHouse;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.FaceCollect.FaceCollectHome.FaceCollectHomeActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.smart.FaceCollect.ListSelectHomeAndPeopleNoFaceAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.FaceCollectHomeBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.request.ProfileForm;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.FaceCollectResponse;

import java.util.ArrayList;
import java.util.List;

public class UpdateHouseActivity extends BaseActivity implements UpdateHouseContract.View{


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_all)
    TextView tvAll;

    private ListSelectHomeAndPeopleNoFaceAdapter adapter;
    /**
     * Rows shown in the list; index i pairs with index i of selected.
     */
    List<FaceCollectHomeBean> houses;
    FaceCollectResponse.DataBean dataBean;
    /**
     * Holds one check flag per house; the adapter is given this same list.
     */
    List<Boolean> selected;
    /**
     * Whether the next tap on tv_all checks every row (true) or clears every row (false).
     */
    boolean allSelected = true;
    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    protected UpdateHousePresenter buildPresenter() {
        return new UpdateHousePresenter(simpleName);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView dereferences dataBean and its map1 list, so the databean extra must be present.
        dataBean = (FaceCollectResponse.DataBean) getIntent().getSerializableExtra("databean");
        setContentLayout(R.layout.activity_modification_house);
    }

    @Override
    protected void initView() {
        adjustStatusBar(this);
        setTitleText("修改");
        setLeftIcon(R.mipmap.ic_back_black);
        selected = new ArrayList<>();
        houses = dataBean.getMap1();
        // With no map0 entries, the label is set and the flag is flipped to false, so the first
        // tap on tv_all clears all rows.
        if (dataBean.getMap0()==null||dataBean.getMap0().isEmpty()) {
            tvAll.setText(allSelected?"取消全选":"全选");
            allSelected = false;
        }
        // map0 rows are appended after map1 rows, so map1 houses come first in the list.
        if (dataBean.getMap0() != null) {
            houses.addAll(dataBean.getMap0());
        }
        selected = new ArrayList<>();
        for (int i = 0; i < houses.size(); i++) {
            // A row starts checked only when isrelation equals 1.
            if (houses.get(i).getIsrelation()==1) {
                selected.add(true);
            } else {
                selected.add(false);
            }
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ListSelectHomeAndPeopleNoFaceAdapter(selected);
        mRecyclerView.setAdapter(adapter);
        adapter.setNewData(houses);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.btn_start_collect, R.id.tv_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_start_collect:
                ProfileForm form = new ProfileForm();
                String nameStr = "";
                String phoneStr = "";
                String unitId = "";
                String houseId = "";
                String houseName = "";
                String wyCompanyId = "";
                String address = "";
                String customerId = "";
                String relationId = "";
                // Each checked row appends its value plus a comma to every string. For example,
                // checking rows A and B gives names "A,B,", and these fields keep the trailing
                // comma.
                for (int i = 0; i < selected.size(); i++) {
                    if (selected.get(i)) {
                        FaceCollectHomeBean bean = houses.get(i);
                        // The address is the unit, building and property names joined with no
                        // separator.
                        String tempHouseName = bean.getUnitName()+bean.getBuildingName()+bean.getPropertyName();
                        nameStr += bean.getName() + ",";
                        phoneStr += bean.getMobile() + ",";
                        unitId += bean.getUnintId() + ",";
                        houseId += bean.getHouseId() + ",";
                        houseName += bean.getHouseName() + ",";
                        wyCompanyId += bean.getWycompanyId() + ",";
                        address += tempHouseName + ",";
                        customerId += bean.getCustomerId() + ",";
                        relationId += bean.getSign() + ",";
                    }
                }
                // Every checked row adds at least a comma, so nameStr is empty only when no row is
                // checked.
                if (TextUtils.isEmpty(nameStr)) {
                    showErrorToast("请选择房间");
                    return;
                }
                // These slots line up with UpdateHouseModel's parameters: name goes to names,
                // nickname to mobiles, gender to unitIds, birthday to homeNames, hometown to
                // relationIds, school to personsigns, major to houseIds, company to houseNames and
                // job to wyCompanyIds.
                form.setName(nameStr);
                form.setNickname(phoneStr);
                form.setGender(unitId);
                form.setMajor(houseId);
                form.setCompany(houseName);
                form.setJob(wyCompanyId);
                form.setBirthday(address);
                form.setHometown(customerId);
                form.setSchool(relationId);
                // Distinct photo ids of the bound houses, joined with commas
                List<String> photoIdList = new ArrayList<>();
                // Photo ids are taken from map1 whatever rows are checked.
                List<FaceCollectHomeBean> beans = dataBean.getMap1();
                for (int i = 0; i < beans.size(); i++) {
                    String id = beans.get(i).getPhotoId();
                    if (!TextUtils.isEmpty(id)) {
                        if (!photoIdList.contains(id)) {
                            photoIdList.add(id);
                        }
                    }
                }
                String photoIdStr = "";
                for (int i = 0; i < photoIdList.size(); i++) {
                    photoIdStr += photoIdList.get(i) + ",";
                }
                // Unlike the other fields, the trailing comma is cut here: ids p1 and p2 give
                // "p1,p2", and no ids give an empty string.
                form.setSalary(photoIdStr.isEmpty() ? "" : photoIdStr.substring(0, photoIdStr.length()-1));
                ((UpdateHousePresenter) presenter).submitHouses(form);
                break;
            case R.id.tv_all:
                // The label is chosen before the flip. When allSelected is true, every row is
                // checked and the label becomes 取消全选, and the next tap clears every row.
                tvAll.setText(allSelected?"取消全选":"全选");
                for (int i = 0; i < selected.size(); i++) {
                    selected.set(i, allSelected);
                }
                adapter.setCheckedStates(selected);
                allSelected = !allSelected;
                break;
            default:
                break;
        }
    }

    @Override
    public void jumpToHome() {
        Intent intent = new Intent(this, FaceCollectHomeActivity.class);
        // CLEAR_TOP finishes the activities above an existing FaceCollectHomeActivity in the task,
        // which returns the user to it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
