/*
 * Intercom tab of the smart screen. On view setup it asks TalkBackPresenter for the user's
 * intercom keys, wraps each returned key in a TalkBackDeviceBean, and collects them in a set.
 * Tapping the keys area opens a door straight away when there is exactly one device, or shows a
 * picker popup when there are several. The chosen device's key id is sent through the presenter to
 * open it. The other two buttons open the call-record and my-intercom screens. The
 * location-permission callbacks lead back into the same picker.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_smart_talkback;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.TalkBackPackage.MyTalkBack.MyTalkBackActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.TalkBackPackage.QueryRecord.QueryRecordActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_smart.MainSmartFragment;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseFragment;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.TalkBackDeviceBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MyTalkBackZZWResponse;
import com.dd2007.app.zhihuixiaoqu.view.popup.TalkbackDevicePopup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import pub.devrel.easypermissions.EasyPermissions;

public class MainSmartTalkBackFragment extends BaseFragment implements TalkBackContract.TalkBackView, EasyPermissions.PermissionCallbacks {
    private View rootView;
    private Activity activity;
    private MainSmartFragment smartFragment;

    private TalkbackDevicePopup deviceDialog;
    WifiManager wifiManager;
    /**
     * Filled by showKeyList. As a HashSet, whether equal keys collapse depends on
     * TalkBackDeviceBean's equals and hashCode. It is null until initViews runs, which is why the
     * click handler checks for null.
     */
    private Set<TalkBackDeviceBean> devices;
    /**
     * Requested together with request code 1001 by requestLocationPermission.
     */
    private String[] locationPermissions = new String[] {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    @Override
    protected BasePresenter createPresenter() {
        // Delegates to buildPresenter, which a subclass can override to supply another
        // TalkBackPresenter.
        return buildPresenter();
    }

    @Override
    protected void initData() {

    }

    public static MainSmartTalkBackFragment newInstance(String type) {
        MainSmartTalkBackFragment fragment = new MainSmartTalkBackFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding here attaches the @OnClick handler to the three clickable views in this layout.
        rootView = inflater.inflate(R.layout.fragment_main_hw_talkback, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must run first because it creates the device set and starts the key request
        // whose response fills that set.
        initViews();
        initData();
    }

    @Override
    protected void initViews() {
        // Takes the WifiManager from the application context rather than the activity, so the
        // service reference does not hold the activity.
        wifiManager = (WifiManager) getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // The set is created before loadKeys is called so that showKeyList has a set to add to
        // when the response arrives.
        devices = new HashSet<>();
        //初始化获取一下下钥匙
        ((TalkBackPresenter)presenter).loadKeys();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both casts assume the host is an Activity and the parent fragment is a
        // MainSmartFragment. Any other type throws ClassCastException, and getParentFragment gives
        // null when the fragment is not nested.
        this.activity = (Activity) context;
        this.smartFragment = (MainSmartFragment) getParentFragment();
    }

    protected TalkBackPresenter buildPresenter() {
        return new TalkBackPresenter(tag);
    }
    @Override
    public void onDestroyView() {
        // Dismisses a visible popup before the view is torn down. Clearing the field makes the
        // next picker build a new popup with the current context and device list.
        if (deviceDialog != null && deviceDialog.isShowing()) {
            deviceDialog.dismiss();
        }
        deviceDialog = null;
        super.onDestroyView();
    }

    @OnClick({R.id.ll_call_record, R.id.ll_my_talkback, R.id.rl_keys_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_call_record:
                openActivity(QueryRecordActivity.class);
                break;
            case R.id.ll_my_talkback:
                openActivity(MyTalkBackActivity.class);

                break;
            case R.id.rl_keys_home:
                // Because of this check, the empty-set branch in showDevicePicker is reached only
                // through onPermissionsGranted.
                if (devices != null && !devices.isEmpty()) {
                    showDevicePicker();
                } else {

                    showError("您没有开门权限");
                }
                break;
            default:
                break;
        }
    }

    private void requestLocationPermission() {

        // Shows the rationale string and uses request code 1001, the same code used for the
        // settings screen in onPermissionsDenied.
        EasyPermissions.requestPermissions(getActivity(), getResources().getString(R.string.wifi_permiss), 1001, locationPermissions);

    }

    private void showDevicePicker() {
        // With no devices, it shows an error and starts a Wi-Fi scan.
        if (devices.size() == 0) {
            hideLoading();
            showError("您没有对讲设备");
            wifiManager.startScan();
        } else if (devices.size() == 1) {
            // A single device opens directly without showing the popup.
            onDeviceSelected(devices.iterator().next());
        } else {
            hideLoading();
            if (deviceDialog == null) {
                // The popup is built once from a copy of the set. Keys added later do not appear
                // until onDestroyView clears the popup.
                deviceDialog = new TalkbackDevicePopup(getContext(), new ArrayList<>(devices), this);
            }
            // Dims the window behind the centred popup to half alpha.
            deviceDialog.setWindowAlpha(0.5f);
            deviceDialog.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        showDevicePicker();

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Asks again every time. When a permission is permanently denied, it also opens this app's
        // system settings page with request code 1001.
        requestLocationPermission();
        if (EasyPermissions.somePermissionPermanentlyDenied(getActivity(), perms)) {
            startActivityForResult(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                    .setData(Uri.fromParts("package", getContext().getPackageName(), null)), 1001);
        }
    }

    /**
     * 发起开门请求
     */

    @Override
    public void onDeviceSelected(TalkBackDeviceBean device) {
        // Sets message state 0 before the request. The presenter later moves it to 1 on success or
        // 2 on failure.
        showLoadingMessage(0);
        if ( null != device.getZzwKeys()) {
            // The key's id is sent as the intercom id with an empty serial number.
            MyTalkBackZZWResponse.DataBean zzwKey =  device.getZzwKeys();


            ((TalkBackPresenter)presenter).addDevice(zzwKey.getId(),"");
        }
    }

    @Override
    public void showKeyList(List<MyTalkBackZZWResponse.DataBean> dataList) {
        // A null or empty list leaves the set unchanged. Nothing is cleared first, so each
        // successful load adds to what is already there.
        if (null != dataList && dataList.size() > 0) {
            for (MyTalkBackZZWResponse.DataBean data : dataList) {
                TalkBackDeviceBean deviceBean = new TalkBackDeviceBean();
                deviceBean.setZzwKeys(data);
                devices.add(deviceBean);
            }
        }
    }


}
