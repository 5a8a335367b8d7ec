/*
 * Walks the user down a four-level picker (building, then unit, then floor, then room), with each
 * level in its own RecyclerView. Every pick records the chosen bean, asks the presenter for the
 * next level and empties the lists below it; the rows come back through showBuildings with a level
 * number. Picking a room sends the collected room parameters to confirmRoom, and the next button
 * stays unclickable until showTenants delivers the tenant list and the wyUrl. Pressing next either
 * uploads the intent's images first and resumes in onAttachmentsUploaded, or goes straight on.
 * Both paths then open the tenant chooser when tenants exist, and submit the authentication
 * otherwise.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.select_home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.authentication_result.AuthenticationResultActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.select_tenant.SelectTenantActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.CommodityRecyclerAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.BuildingBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.HomeBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ProjectBean;
import com.dd2007.app.zhihuixiaoqu.view.LoadingToast;


import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectHomeActivity extends BaseActivity implements SelectHomeContract.SelectHomeView {

    @BindView(R.id.homeBuilding)
    RecyclerView homeBuilding;
    @BindView(R.id.homeUnit)
    RecyclerView homeUnit;
    @BindView(R.id.homeFloor)
    RecyclerView homeFloor;
    @BindView(R.id.homeNumber)
    RecyclerView homeNumber;
    @BindView(R.id.next)
    TextView next;
    /**
     * One adapter per level. Every row is read back as a BuildingBean.DataBean, and showBuildings
     * chooses the adapter by level number.
     */
    private CommodityRecyclerAdapter buildingAdapter;
    private CommodityRecyclerAdapter unitAdapter;
    private CommodityRecyclerAdapter floorAdapter;
    private CommodityRecyclerAdapter numberAdapter;
    /**
     * Comes from the caller under "project". Its house id and house name feed every request and
     * the room parameters.
     */
    private ProjectBean.DataBean project;
    private String houseId;
    /**
     * The last row picked at each level; each one is replaced only when its own level is clicked
     * again.
     */
    private BuildingBean.DataBean building;
    private BuildingBean.DataBean unit;
    private BuildingBean.DataBean floor;
    private BuildingBean.DataBean property;
    /**
     * Identity values from the intent. A missing extra leaves its field null, and the model leaves
     * empty values out of the form.
     */
    private String userName;
    private String mobile;
    private String sign;
    /**
     * Set only by onAttachmentsUploaded, so it stays null on the path without images.
     */
    private String attachmentIds;
    private List<String> images;
    /**
     * Address delivered together with the tenants. It is passed to uploadAttachments and sent back
     * as the "wyUrl" parameter.
     */
    private String wyUrl;
    /**
     * homeList keeps the last non-empty tenant list. hasTenants decides whether next opens the
     * tenant chooser or submits directly.
     */
    private List<HomeBean> homeList;
    private boolean hasTenants;

    @Override
    protected BasePresenter createPresenter() {
        return createPresenterInstance();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras read here are "project", "name", "mobile", "sign" and "images"; any that is
        // absent leaves its field null.
        project = (ProjectBean.DataBean) getIntent().getSerializableExtra("project");
        userName = getIntent().getStringExtra("name");
        mobile = getIntent().getStringExtra("mobile");
        sign = getIntent().getStringExtra("sign");
        images = getIntent().getStringArrayListExtra("images");
        setContentLayout(R.layout.activity_select_home);
    }

    /**
     * Builds the presenter with the activity's simpleName; the rest of the class casts presenter
     * back to SelectHomePresenter.
     */
    protected SelectHomePresenter createPresenterInstance() {
        return new SelectHomePresenter(simpleName);
    }

    @Override
    protected void initView() {
        adjustStatusBar(this);
        setTitleText("认证房间");
        setLeftIcon(R.mipmap.ic_back_black);

        homeBuilding.setLayoutManager(new LinearLayoutManager(this));
        homeUnit.setLayoutManager(new LinearLayoutManager(this));
        homeFloor.setLayoutManager(new LinearLayoutManager(this));
        homeNumber.setLayoutManager(new LinearLayoutManager(this));

        buildingAdapter = new CommodityRecyclerAdapter(this);
        unitAdapter = new CommodityRecyclerAdapter(this);
        floorAdapter = new CommodityRecyclerAdapter(this);
        numberAdapter = new CommodityRecyclerAdapter(this);

        homeBuilding.setAdapter(buildingAdapter);
        homeUnit.setAdapter(unitAdapter);
        homeFloor.setAdapter(floorAdapter);
        homeNumber.setAdapter(numberAdapter);

        // next is made unclickable here and made clickable again only in showTenants.
        next.setClickable(false);
    }

    @Override
    protected void initData() {
        // Without a project or house id, a toast is shown and no buildings are requested. Every
        // list then stays empty, so none of the click listeners below has a row to react to.
        if (null == project || TextUtils.isEmpty(project.getHouseId())) {
            LoadingToast.createLoadingToast(this, "无效的项目", Toast.LENGTH_SHORT).show();
        } else {
            houseId = project.getHouseId();
            ((SelectHomePresenter) presenter).loadBuildings(houseId);
        }

        buildingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: picking building row 2 highlights it, disables next, clears the unit
                // highlight, requests units for that building and empties the floor and room
                // lists. The unit list keeps its rows until new ones replace them.
                buildingAdapter.selectItem(position);
                next.setClickable(false);
                // Integer.MAX_VALUE is passed as the selected position, a value no row index
                // reaches.
                unitAdapter.selectItem(Integer.MAX_VALUE);
                building = (BuildingBean.DataBean) adapter.getData().get(position);
                ((SelectHomePresenter) presenter).loadUnits(houseId, building.getId());
                floorAdapter.setNewData(null);
                numberAdapter.setNewData(null);
            }
        });

        unitAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same pattern one level down: it resets the floor highlight, requests floors and
                // empties only the room list.
                unitAdapter.selectItem(position);
                next.setClickable(false);
                floorAdapter.selectItem(Integer.MAX_VALUE);
                unit = (BuildingBean.DataBean) adapter.getData().get(position);
                ((SelectHomePresenter) presenter).loadFloors(houseId, unit.getId());
                numberAdapter.setNewData(null);
            }
        });

        floorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Requests rooms for the floor. The room list is not emptied here and keeps its
                // old rows until new ones arrive.
                floorAdapter.selectItem(position);
                next.setClickable(false);
                numberAdapter.selectItem(Integer.MAX_VALUE);
                floor = (BuildingBean.DataBean) adapter.getData().get(position);
                ((SelectHomePresenter) presenter).loadRooms(houseId, floor.getId());
            }
        });

        numberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Disabling next again means a newly picked room needs a fresh showTenants call
                // before next responds.
                numberAdapter.selectItem(position);
                next.setClickable(false);
                // buildRoomParams dereferences building, unit and property, so a room can only be
                // confirmed after all three were picked. floor is not sent.
                property = (BuildingBean.DataBean) adapter.getData().get(position);
                ((SelectHomePresenter) presenter).confirmRoom(buildRoomParams());
            }
        });
    }

    /**
     * finish() removes this screen, so going back from the result screen does not return to the
     * room picker.
     */
    @Override
    public void openAuthenticationResult() {
        startActivity(new Intent(this, AuthenticationResultActivity.class));
        finish();
    }

    @Override
    public void showBuildings(List<BuildingBean.DataBean> buildings, int type) {
        // type is the level: 0 is buildings, 1 units, 2 floors and 3 rooms; any other value is
        // ignored.
        switch (type) {
            case 0:
                buildingAdapter.setNewData(buildings);
                break;
            case 1:
                unitAdapter.setNewData(buildings);
                break;
            case 2:
                floorAdapter.setNewData(buildings);
                break;
            case 3:
                numberAdapter.setNewData(buildings);
                break;
        }
    }

    @Override
    public void showTenants(List<HomeBean> tenants, String wyUrl) {
        // Any call, even with an empty list, enables next and stores wyUrl.
        next.setClickable(true);
        this.wyUrl = wyUrl;
        // A null or empty list turns hasTenants off but leaves the previous homeList in place;
        // homeList is read only when hasTenants is true.
        if (null != tenants && tenants.size() > 0) {
            hasTenants = true;
            homeList = tenants;
        } else {
            hasTenants = false;
        }
    }

    @Override
    public void onAttachmentsUploaded(String attachmentIds) {
        // Second half of the images path: the same branching as onViewClicked, now with
        // attachmentIds set so buildParamsWithAttachments carries them.
        this.attachmentIds = attachmentIds;
        if (hasTenants) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("tenants", (Serializable) homeList);
            bundle.putSerializable("params", (Serializable) buildParamsWithAttachments());
            openActivityWithBundle(SelectTenantActivity.class, bundle);
        } else {
            ((SelectHomePresenter) presenter).submitAuthentication(buildParamsWithAttachments());
        }
    }

    @OnClick(R.id.next)
    public void onViewClicked() {
        // With images, the upload goes first and the flow resumes in onAttachmentsUploaded.
        // Without them, attachmentIds keeps whatever value it had, which is null unless an earlier
        // upload set it.
        if (null != images && images.size() > 0) {
            ((SelectHomePresenter) presenter).uploadAttachments(wyUrl, images);
        } else {
            if (hasTenants) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("tenants", (Serializable) homeList);
                bundle.putSerializable("params", (Serializable) buildParamsWithAttachments());
                openActivityWithBundle(SelectTenantActivity.class, bundle);
            } else {
                ((SelectHomePresenter) presenter).submitAuthentication(buildParamsWithAttachments());
            }
        }
    }

    /**
     * Builds a fresh map on each call, so buildParamsWithAttachments can add to it without
     * touching a map built earlier.
     */
    private Map<String, String> buildRoomParams() {
        Map<String, String> map = new HashMap<>();
        map.put("name", userName);
        map.put("mobile", mobile);
        map.put("peopleSign", sign);
        map.put("houseId", houseId);
        map.put("houseName", project.getHouseName());
        map.put("buildingId", building.getId());
        map.put("buildingName", building.getName());
        map.put("unintId", unit.getId());
        map.put("unitName", unit.getName());
        map.put("propertyId", property.getId());
        map.put("propertyName", property.getName());
        return map;
    }

    /**
     * buildRoomParams plus the attachment ids and wyUrl. Either may be null, and the model only sends
     * non-empty values.
     */
    private Map<String, String> buildParamsWithAttachments() {
        Map<String, String> map = buildRoomParams();
        map.put("ptAttachmentIds", attachmentIds);
        map.put("wyUrl", wyUrl);
        return map;
    }
}
