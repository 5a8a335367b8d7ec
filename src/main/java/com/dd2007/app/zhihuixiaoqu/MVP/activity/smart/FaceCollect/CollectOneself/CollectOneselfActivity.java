/*
 * Lists the homes from the intent's FaceCollectResponse.DataBean with a flag per row, all set at
 * first, and sends every flagged home to PhotoCollect21Activity in one ProfileForm. selectedList
 * holds the flags at the same index as homeList. The select-all toggle rewrites the flags and
 * pushes them to the adapter, and collectSelectedHomes reads them. Each form field holds the
 * flagged homes' values joined by commas, in row order. The start button needs camera and storage
 * permission first, and onPermissionsGranted resumes collection once both are granted.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.FaceCollect.CollectOneself;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.FaceCollect.PhotoCollect.PhotoCollect21Activity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.smart.FaceCollect.ListSelectHomeAndPeopleAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.request.ProfileForm;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.FaceCollectHomeBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.FaceCollectResponse;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * @function 采集自己
 */
public class CollectOneselfActivity extends BaseActivity implements CollectOneselfContract.View, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_all)
    TextView tvAll;

    private ListSelectHomeAndPeopleAdapter adapter;

    /**
     * One flag per row, at the same index as homeList; true means that home will be collected.
     */
    List<Boolean> selectedList;

    List<FaceCollectHomeBean> homeList;

    private String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private FaceCollectResponse.DataBean dataBean;
    /**
     * Starts false because every row starts selected, so the next tv_all tap clears all flags.
     */
    boolean allSelected = false;

    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBean = (FaceCollectResponse.DataBean) getIntent().getSerializableExtra("databean");
        setContentLayout(R.layout.activity_collect_oneself);
    }

    protected CollectOneselfPresenter buildPresenter() {
        return new CollectOneselfPresenter(simpleName);
    }

    @Override
    protected void initView() {
        adjustStatusBar(this);
        setTitleText("采集自己");
        setLeftIcon(R.mipmap.ic_back_black);


        homeList = dataBean.getMap0();

        // One true flag per home, so all homes start selected and both lists have the same length.
        selectedList = new ArrayList<>();
        for (int i = 0; i < homeList.size(); i++) {
            selectedList.add(true);
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ListSelectHomeAndPeopleAdapter(selectedList);

        mRecyclerView.setAdapter(adapter);
        adapter.setNewData(homeList);
    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.btn_start_collect, R.id.tv_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_start_collect:

                if (!EasyPermissions.hasPermissions(this, permissions)) {
                    EasyPermissions.requestPermissions(this, "人脸采集需要相机等权限", 2003, permissions);
                } else {
                    collectSelectedHomes();
                }
                break;
            case R.id.tv_all:
                // Trace: with allSelected false, a tap sets the label to 全选 (select all), sets
                // every flag false, then makes allSelected true. The next tap sets the label to
                // 取消全选 and every flag true. The label therefore names what the next tap will do.
                tvAll.setText(allSelected?"取消全选":"全选");

                for (int i = 0; i < selectedList.size(); i++) {
                    selectedList.set(i, allSelected);
                }
                adapter.setCheckedStates(selectedList);

                allSelected = !allSelected;
                break;
        }
    }

    /**
     * Joins the flagged homes' fields into comma-separated strings, one entry per flagged home in
     * row order, and opens the photo screen with them.
     */
    private void collectSelectedHomes() {

        ProfileForm form = new ProfileForm();

        // Start empty so the loop builds value,value, with one trailing comma, which is cut off
        // below.
        String name = "";
        String mobile = "";
        String unintId = "";
        String houseId = "";
        String houseName = "";
        String wycompanyId = "";
        String address = "";
        String customerId = "";
        String sign = "";

        for (int i = 0; i < selectedList.size(); i++) {

            if (selectedList.get(i)){
                FaceCollectHomeBean selectHomeBean = homeList.get(i);
                // The same unit + building + property join as on the member screen, with no
                // separator.
                String employeeAddress = selectHomeBean.getUnitName() + selectHomeBean.getBuildingName()
                        + selectHomeBean.getPropertyName();

                name += selectHomeBean.getName() + ",";
                mobile += selectHomeBean.getMobile() + ",";
                unintId += selectHomeBean.getUnintId() + ",";
                houseId += selectHomeBean.getHouseId() + ",";
                houseName += selectHomeBean.getHouseName() + ",";
                wycompanyId += selectHomeBean.getWycompanyId() + ",";
                address += employeeAddress + ",";
                customerId += selectHomeBean.getCustomerId() + ",";
                sign += selectHomeBean.getSign() + ",";
            }

        }
        // Every flagged row appends at least a comma, so name is empty only when no row is
        // flagged; the cut below never runs on an empty string.
        if (TextUtils.isEmpty(name)) {
            showErrorToast("请选择房间");
            return;
        }

        // Drops the trailing comma: flagged names A and B give A,B, and then A,B. The other eight
        // strings got the same number of appends, so none of them is empty here. The setter
        // mapping matches CollectMemberActivity.
        form.setName(name.subSequence(0,name.length()-1).toString());
        form.setNickname(mobile.subSequence(0,mobile.length()-1).toString());
        form.setGender(unintId.subSequence(0,unintId.length()-1).toString());
        form.setMajor(houseId.subSequence(0,houseId.length()-1).toString());
        form.setCompany(houseName.subSequence(0,houseName.length()-1).toString());
        form.setJob(wycompanyId.subSequence(0,wycompanyId.length()-1).toString());
        form.setBirthday(address.subSequence(0,address.length()-1).toString());
        form.setHometown(customerId.subSequence(0,customerId.length()-1).toString());
        form.setSchool(sign.subSequence(0,sign.length()-1).toString());

        Bundle bundle = new Bundle();
        // The key is the same as on the member screen, so PhotoCollect21Activity gets either one
        // value or a comma-joined list per field.
        bundle.putSerializable("selectHomeBean", form);
        openActivityWithBundle(PhotoCollect21Activity.class, bundle);

    }


    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Runs for any granted request code and continues once all are granted.
        if (EasyPermissions.hasPermissions(this, permissions)) {
            collectSelectedHomes();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // Opens this app's system settings page only when some permission is permanently
            // denied.
            startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.fromParts("package", getPackageName(), null)), 2000);
        }
        ToastUtils.showLong("人脸采集需要相机等权限");
    }

}
