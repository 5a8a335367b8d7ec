/*
 * Shows the homes carried in the launching intent's FaceCollectResponse.DataBean as a
 * single-choice list, and turns the chosen home into a ProfileForm for PhotoCollect21Activity.
 * onCreate reads the bean, and initView fills the adapter from its map0 list. The start button
 * either collects right away or first asks for camera and storage permission through
 * EasyPermissions; the grant callback then resumes collection. The adapter was given homeList, so
 * its selected position indexes homeList directly. The add-member row opens
 * AddMemberAndCollectActivity instead.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.FaceCollect.CollectMember;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.FaceCollect.PhotoCollect.PhotoCollect21Activity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.FaceCollect.addMemberAndCollect.AddMemberAndCollectActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.smart.FaceCollect.ListSelectHomeAndPeopleDanAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.request.ProfileForm;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.FaceCollectHomeBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.FaceCollectResponse;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * @function 采集成员
 */
public class CollectMemberActivity extends BaseActivity implements CollectMemberContract.View, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Single-choice list; getSelectedPosition tells collectSelectedHome which row was picked.
     */
    private ListSelectHomeAndPeopleDanAdapter adapter;
    List<FaceCollectHomeBean> homeList;
    /**
     * Both must be held before collection starts; they are checked on each start tap and again in
     * onPermissionsGranted.
     */
    private String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private FaceCollectResponse.DataBean dataBean;

    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the layout is set; initView depends on it and skips filling the list when it
        // is null.
        dataBean = (FaceCollectResponse.DataBean) getIntent().getSerializableExtra("databean");
        setContentLayout(R.layout.activity_collect_member);
    }

    protected CollectMemberPresenter buildPresenter() {
        return new CollectMemberPresenter(simpleName);
    }

    @Override
    protected void initView() {
        adjustStatusBar(this);
        setTitleText("采集成员");
        setLeftIcon(R.mipmap.ic_back_black);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ListSelectHomeAndPeopleDanAdapter();
        // Shown while the list is empty, which includes the case where no bean came with the
        // intent.
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_data, null));
        mRecyclerView.setAdapter(adapter);
        if (dataBean != null) {
            homeList = dataBean.getMap0();
            adapter.setNewData(homeList);
        }
    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.btn_start_collect, R.id.ll_addmember})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_start_collect:
                // If a permission is missing, ask first. onPermissionsGranted then calls
                // collectSelectedHome, so collection still starts after the user grants.
                if (!EasyPermissions.hasPermissions(this, permissions)) {
                    // 2003 is the request code; the result comes back through onPermissionsGranted
                    // or onPermissionsDenied.
                    EasyPermissions.requestPermissions(this, "人脸采集需要相机等权限", 2003, permissions);
                } else {
                    collectSelectedHome();
                }


                break;
            case R.id.ll_addmember:
                openActivity(AddMemberAndCollectActivity.class);
                break;
        }
    }


    /**
     * Copies the selected home into a ProfileForm and opens the photo screen, or stops with an
     * error toast when nothing is selected.
     */
    private void collectSelectedHome() {

        int selectedPosition = adapter.getSelectedPosition();
        // A position of -1 is taken to mean no row is selected.
        if (selectedPosition == -1) {
            showErrorToast("请选择房间");
            return;
        }

        String name;
        String mobile;
        String unintId;
        String houseId;
        String houseName;
        String wycompanyId;
        String address;
        String customerId;
        String sign;

        FaceCollectHomeBean selectHomeBean = homeList.get(selectedPosition);
        // Unit, building and property names joined with no separator, e.g. A + 3 + 101 gives
        // A3101.
        String employeeAddress = selectHomeBean.getUnitName() + selectHomeBean.getBuildingName()
                + selectHomeBean.getPropertyName();

        name = selectHomeBean.getName();
        mobile = selectHomeBean.getMobile();
        unintId = selectHomeBean.getUnintId();
        houseId = selectHomeBean.getHouseId();
        houseName = selectHomeBean.getHouseName();
        wycompanyId = selectHomeBean.getWycompanyId();
        address = employeeAddress;
        customerId = selectHomeBean.getCustomerId();
        sign = selectHomeBean.getSign();


        // The form's setters carry home fields under other names: name in name, mobile in
        // nickname, unintId in gender, houseId in major, houseName in company, wycompanyId in job,
        // address in birthday, customerId in hometown, sign in school.
        ProfileForm form = new ProfileForm();

        form.setName(name);
        form.setNickname(mobile);
        form.setGender(unintId);
        form.setMajor(houseId);
        form.setCompany(houseName);
        form.setJob(wycompanyId);
        form.setBirthday(address);
        form.setHometown(customerId);
        form.setSchool(sign);

        Bundle bundle = new Bundle();
        // CollectOneselfActivity sends the same key with the same mapping, but with comma-joined
        // values.
        bundle.putSerializable("selectHomeBean", form);
        openActivityWithBundle(PhotoCollect21Activity.class, bundle);

    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Runs for any granted request code and continues into collection once all are granted.
        if (EasyPermissions.hasPermissions(this, permissions)) {
            collectSelectedHome();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // Only when a permission is permanently denied does it open this app's system settings
            // page, with request code 2000.
            startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.fromParts("package", getPackageName(), null)), 2000);
        }
        // Shown on every denial, whether or not the settings page was opened.
        ToastUtils.showLong("人脸采集需要相机等权限");
    }

}
