/*
 * Shows one face-collection record, with the person's name or names, phone number, face picture
 * and linked homes, and lets the user enlarge the photo, collect the face again, delete it, or
 * open the home-edit screen. It is fed by one of two intent extras: a response entry whose map1
 * list holds several home beans, or a single home bean. When the list is present its first entry
 * becomes faceBean, so the phone and picture are always read from faceBean. Collecting again first
 * needs camera and storage permission. Deletion goes through a confirm dialog and then the
 * presenter, whose callback calls onDeleted to go back to the face-collection home screen.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.FaceCollect.PeopleDetails;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.ImageShow.ImageShowActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.FaceCollect.FaceCollectHome.FaceCollectHomeActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.FaceCollect.PhotoCollect.PhotoCollect21Activity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.FaceCollect.UpdateHouse.UpdateHouseActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.smart.FaceCollect.ListSelectHomeAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.FaceCollectHomeBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.FaceCollectResponse;
import com.dd2007.app.zhihuixiaoqu.view.dialog.OpenDoorHintDialog;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class PeopleDetailsActivity extends BaseActivity<PeopleDetailsPresenter> implements PeopleDetailsContract.View, OpenDoorHintDialog.Callback, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.iv_owner_face)
    ImageView ivOwnerFace;
    @BindView(R.id.tv_owner_name)
    TextView tvOwnerName;
    @BindView(R.id.tv_owner_phone)
    TextView tvOwnerPhone;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_revamp)
    LinearLayout llRevamp;
    /**
     * Both are read from intent extras in onCreate. When dataBean is present, initView replaces
     * faceBean with the first map1 entry. When dataBean is absent, faceBean must be supplied,
     * because it is read without a null check.
     */
    FaceCollectResponse.DataBean dataBean;
    FaceCollectHomeBean faceBean;

    /**
     * Both permissions are checked on the re-collect click and again in onPermissionsGranted
     * before the photo collection screen opens.
     */
    private String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected PeopleDetailsPresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBean = (FaceCollectResponse.DataBean) getIntent().getSerializableExtra("databean");
        faceBean = (FaceCollectHomeBean) getIntent().getSerializableExtra("faceCollectHomeBean");
        setContentLayout(R.layout.activity_personnel_details);
    }

    @Override
    protected void initData() {

    }

    /**
     * The presenter passes simpleName on to its model's request helper.
     */
    protected PeopleDetailsPresenter buildPresenter() {
        return new PeopleDetailsPresenter(simpleName);
    }

    @Override
    protected void initView() {
        adjustStatusBar(this);
        setTitleText("详情");
        setLeftIcon(R.mipmap.ic_back_black);
        // The home-edit row is shown only when dataBean was passed, because its click hands
        // dataBean to UpdateHouseActivity.
        if (dataBean != null) {
            llRevamp.setVisibility(View.VISIBLE);
            faceBean = dataBean.getMap1().get(0);
        } else {
            llRevamp.setVisibility(View.GONE);
        }
        showOwnerInfo();
    }

    public void showOwnerInfo() {
        String name;
        if (dataBean == null) {
            name = faceBean.getName();
        } else {
            // Joins the distinct names with commas in map1 order. For example, names A, B, A give
            // the list [A, B], then the string "A,B,", and "A,B" once the last comma is cut off.
            List<String> names = new ArrayList<>();
            List<FaceCollectHomeBean> dataList1 = dataBean.getMap1();
            for (int i = 0; i < dataList1.size(); i++) {
                if (!names.contains(dataList1.get(i).getName())) {
                    names.add(dataList1.get(i).getName());
                }
            }
            name = "";
            for (int i = 0; i < names.size(); i++) {
                name = name + names.get(i) + ",";
            }
            name = name.substring(0, name.length() - 1);
        }

        tvOwnerName.setText(name); //业主人姓名
        tvOwnerPhone.setText(faceBean.getMobile());//业主人手机号

        // The stored file path is appended to a fixed server base address. onViewClicked builds
        // the same URL for the enlarged view.
        String faceUrl = "http://user.example/userplat/" + faceBean.getFilepath();
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.ic_noface);
        Glide.with(this).load(faceUrl).apply(requestOptions).into(ivOwnerFace);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        ListSelectHomeAdapter listSelectHomeAdapter = new ListSelectHomeAdapter();
        mRecyclerView.setAdapter(listSelectHomeAdapter);
        // The list shows every map1 entry, or a one-item list holding faceBean.
        if (dataBean != null) {
            listSelectHomeAdapter.setNewData(dataBean.getMap1());
        } else {
            List<FaceCollectHomeBean> dataList = new ArrayList<>();
            dataList.add(faceBean);
            listSelectHomeAdapter.setNewData(dataList);
        }

    }

    @OnClick({R.id.iv_owner_face, R.id.ll_revamp, R.id.btn_anew, R.id.btn_delete})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_owner_face:    //点击图片放大
                bundle.putString("imageUrl", "http://user.example/userplat/" + faceBean.getFilepath());
                openActivityWithBundle(ImageShowActivity.class, bundle);
                break;
            case R.id.btn_anew:     //重新添加
                // If either permission is missing, EasyPermissions asks for both under request
                // code 2003. The answer comes back in onPermissionsGranted or onPermissionsDenied.
                if (!EasyPermissions.hasPermissions(this, permissions)) {
                    EasyPermissions.requestPermissions(this, "人脸采集需要相机等权限", 2003, permissions);
                } else {
                    openPhotoCollect();
                }
                break;
            case R.id.btn_delete:    //删除
                // The dialog reports back through this activity's Callback methods: onConfirm
                // sends the delete and onCancel does nothing.
                new OpenDoorHintDialog.Builder(this)
                        .setContent("您确认要删除人脸吗？")
                        .setType(0)
                        .setCallback(this)
                        .setConfirmText("确认")
                        .create()
                        .show();

                break;
            case R.id.ll_revamp:    //修改业主
                bundle.putSerializable("databean", dataBean);
                openActivityWithBundle(UpdateHouseActivity.class, bundle);
                break;
        }
    }

    /**
     * Builds the photo id passed to PhotoCollect21Activity. For a multi-entry record it joins the
     * distinct map1 photo ids in order with commas, so ids 7, 9, 7 give "7,9". Otherwise it uses
     * the single bean's id. The emptiness check stops an empty list from cutting a comma that is
     * not there.
     */
    private void openPhotoCollect() {
        String photoId;
        Bundle bundle = new Bundle();
        if (dataBean != null) {
            List<String> photoIds = new ArrayList<>();
            List<FaceCollectHomeBean> dataList1 = dataBean.getMap1();
            for (int i = 0; i < dataList1.size(); i++) {
                if (!photoIds.contains(dataList1.get(i).getPhotoId())) {
                    photoIds.add(dataList1.get(i).getPhotoId());
                }
            }
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < photoIds.size(); i++) {
                stringBuilder.append(photoIds.get(i));
                stringBuilder.append(",");
            }
            photoId = stringBuilder.toString();
            if (!TextUtils.isEmpty(photoId)) {
                photoId = stringBuilder.substring(0, photoId.length() - 1);
            }

        } else {
            photoId = faceBean.getPhotoId();
        }
        bundle.putString("photoId", photoId);
        openActivityWithBundle(PhotoCollect21Activity.class, bundle);

    }

    @Override
    public void onDeleted() {
        // CLEAR_TOP finishes the activities above an existing FaceCollectHomeActivity in the task,
        // including this one, so back navigation does not return to the deleted record.
        Intent intent = new Intent(this, FaceCollectHomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onConfirm(int dialogFrom) {
        String photoId;
        if (dataBean != null) {
            List<String> photoIds = new ArrayList<>();
            List<FaceCollectHomeBean> dataList1 = dataBean.getMap1();
            for (int i = 0; i < dataList1.size(); i++) {
                if (!photoIds.contains(dataList1.get(i).getPhotoId())) {
                    photoIds.add(dataList1.get(i).getPhotoId());
                }
            }
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < photoIds.size(); i++) {
                stringBuilder.append(photoIds.get(i));
                stringBuilder.append(",");
            }
            photoId = stringBuilder.toString();
            if (!TextUtils.isEmpty(photoId)) {
                photoId = stringBuilder.substring(0, photoId.length() - 1);
            }

        } else {
            photoId = faceBean.getPhotoId();
        }
        presenter.deleteFace(photoId);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (EasyPermissions.hasPermissions(this, permissions)) {
            openPhotoCollect();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Once a permission is permanently blocked the request dialog can no longer appear, so the
        // app's system settings page opens instead. The toast below is shown on every denial.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            startActivityForResult(
                    new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            .setData(Uri.fromParts("package", getPackageName(), null)),
                    2000);
        }
        ToastUtils.showLong("人脸采集需要相机等权限");
    }

    @Override
    public void onCancel(int dialogFrom) {
    }

}
