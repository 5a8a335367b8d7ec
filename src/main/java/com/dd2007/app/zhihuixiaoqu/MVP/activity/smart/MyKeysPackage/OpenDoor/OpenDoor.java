/*
 * Opens a door for the user by one of two routes: the presenter's openDoor request, or a direct
 * BLE GATT exchange with the lock. The Wi‑Fi route reaches that request after a scan finds a
 * matching hotspot, and the Bluetooth route also uses it when a matched door is online. initView
 * turns the intent data into door lists, and classifyGuards sorts them and picks the first route
 * from the mode stored after the last success. Each route narrows the list to scanned doors before
 * showGuardInfo or showShareGuardInfo opens one. Most failures go through OpenDoorHintDialog,
 * which offers one switch to the other route or a retry. GATT callbacks hand their results to
 * DoorHandler messages, and the fields selectedBean, propertyName, doorType, commandData, gatt and
 * retryCount carry one attempt across these steps.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.OpenDoor;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MyLocksNewBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MyLocksNewResponse;
import com.dd2007.app.zhihuixiaoqu.tools.AndroidUtils;
import com.dd2007.app.zhihuixiaoqu.tools.Logger;
import com.dd2007.app.zhihuixiaoqu.tools.SoundPlayer;
import com.dd2007.app.zhihuixiaoqu.tools.SpHelper;
import com.dd2007.app.zhihuixiaoqu.tools.bluetooth.BluetoothClientHolder;
import com.dd2007.app.zhihuixiaoqu.view.LoadingToast;
import com.dd2007.app.zhihuixiaoqu.view.dialog.OpenDoorHintDialog;
import com.dd2007.app.zhihuixiaoqu.view.popup.SelectFloorPopup;
import com.dd2007.app.zhihuixiaoqu.view.popup.SelectLockPopup;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements the hint dialog's callback: onConfirm acts on the dialog type passed in, and onCancel
 * closes the page for every type.
 */
public class OpenDoor extends BaseActivity implements OpenDoorContract.OpenDoorView, OpenDoorHintDialog.Callback {
    /**
     * Message codes for DoorHandler. GATT callbacks post them with sendHandlerMessage, and
     * removeBleMessages drops all three.
     */
    private static final int HANDLER_OPEN_SUCCESS = 1000003;
    private static final int HANDLER_OPEN_FAIL = 1000004;
    private static final int HANDLER_RECONNECT = 1000005;
    /**
     * These codes name a dialog type for handleOpenFailure, showFailureDialog and onConfirm.
     * WIFI_TYPE and BLUETOOTH_TYPE are also stored through SpHelper as the route of the last
     * successful opening. A plain type names the route being offered, while a FAIL type asks for a
     * retry of that route.
     */
    public static int WIFI_TYPE = 10001;
    public static int WIFI_FAIL_TYPE = 10002;
    public static int BLUETOOTH_TYPE = 20001;
    public static int BLUETOOTH_FAIL_TYPE = 20002;
    /**
     * Passed to the door popup only when the special doors in otherDoors are the sole choices.
     */
    public static int SELECT_TYPE = 30001;

    /**
     * Intent extra, copied onto selectedBean before it is posted on the event bus after a
     * Bluetooth success. getStringExtra replaces the empty default with null when the extra is
     * absent.
     */
    private String activityType = "";
    /**
     * Created in initView before any door is classified, because classifyGuards and both scans
     * post delayed work on it. The null checks elsewhere cover calls made before that.
     */
    private DoorHandler handler;
    //wifi开门
    private WifiManager wifiManager;
    /**
     * Doors reachable by Wi‑Fi. Only classifyGuards fills it, so it is set only when the
     * OpenDoorBean extra was given.
     */
    private List<MyLocksNewBean.GuardListBean> wifiDoors;
    //蓝牙开门
    private List<SearchResult> scannedDevices;
    /**
     * Receives the BLE search started in startBleScan. onSearchStopped hands the devices collected
     * in this round to matchScannedDevices.
     */
    private final com.inuker.bluetooth.library.search.response.SearchResponse searchResponse = new com.inuker.bluetooth.library.search.response.SearchResponse() {
        @Override
        public void onSearchStarted() {
            com.inuker.bluetooth.library.utils.BluetoothLog.w("MainActivity.onSearchStarted");
            showLoadingRes(0);
            // Clearing here means each search round matches only devices heard in that round.
            scannedDevices.clear();
        }

        @Override
        public void onDeviceFounded(SearchResult device) {
            // A result already in the list under List.contains is not added again.
            if (!scannedDevices.contains(device)) {
                com.inuker.bluetooth.library.utils.BluetoothLog.w("device mac: " + device.device.getAddress());
                com.inuker.bluetooth.library.utils.BluetoothLog.w("device name: " + device.device.getName());
                scannedDevices.add(device);
            }
        }

        @Override
        public void onSearchStopped() {
            com.inuker.bluetooth.library.utils.BluetoothLog.w("MainActivity.onSearchStopped");
            dismissStatusDialog(false);
            // If no device was heard, handleOpenFailure(WIFI_TYPE) offers to switch to Wi‑Fi, or
            // ends the attempt if that switch was already used.
            if (scannedDevices.size() > 0) {
                matchScannedDevices();
            } else {
                handleOpenFailure(WIFI_TYPE);
            }
        }

        @Override
        public void onSearchCanceled() {
            showMessageToast("蓝牙搜索异常");
        }
    };
    /**
     * Doors that can be opened by Bluetooth. With the OpenBleDoorBean extra it holds just that one
     * door.
     */
    private List<MyLocksNewBean.GuardListBean> bluetoothDoors;
    /**
     * Doors whose deviceClass is 2. They are never scanned for and are only offered in the
     * selection popup.
     */
    private List<MyLocksNewBean.GuardListBean> otherDoors;
    /**
     * Set by showGuardInfo for online doors and by showShareGuardInfo on its Bluetooth branch.
     * showErrorMessage and onBleOpenSuccess read it back, so it must be set before either runs.
     */
    private MyLocksNewBean.GuardListBean selectedBean;
    private String[] permissions = new String[]{"android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION"};

    /**
     * Created once and refilled by updateData on later calls. While it shows, touches and the back
     * key are ignored.
     */
    private SelectLockPopup guardPopup;
    /**
     * Floor chooser, created anew for each list of names.
     */
    private SelectFloorPopup propertyPopup;
    //当wifi打不开的时候,提示是否切换蓝牙
    private boolean switchAllowed = true;
    /**
     * Address code of a guardType2/3 lock. showShareGuardInfo requires exactly four characters,
     * and buildUnlockFrame receives it in step 1 of the exchange.
     */
    private String deviceAddress;
    /**
     * Frame written first after services are found. connectGatt rebuilds it from doorMac, doorType
     * and propertyName, while reconnectGatt reuses the last one.
     */
    private byte[] commandData;
    /**
     * Selects the frame layout in buildCommand, the service and characteristic UUIDs, and how
     * notifications are handled.
     */
    private String doorType;
    private String doorMac;
    /**
     * Target of connectGatt and reconnectGatt. guardType2/3 use the door's own MAC, and other
     * types use the address recorded as frtkMac during the scan.
     */
    private BluetoothDevice bluetoothDevice;
    /**
     * Non-null only when the page opened for a single Bluetooth door. Then handleOpenFailure and
     * disconnectBle end at onOpenFailed instead of offering a dialog.
     */
    private MyLocksNewBean.GuardListBean bleBean;
    /**
     * One callback instance, created on the first Bluetooth start, serves every connection attempt
     * on this page.
     */
    private GattCallback gattCallback;
    /**
     * Step of the guardType2/3 exchange. It is set to 1 when a connection's services are found,
     * before the first write, and reset to 1 on success.
     */
    private int protocolStepValue = 1;
    /**
     * Filled by buildCommand from the presenter's floor encoding. guardType5 copies it into the
     * first frame, and guardType2/3 send it with buildKeyFrame in step 3.
     */
    private byte[] challengeData = new byte[8];
    /**
     * Floor name sent with the request or frame; an empty string means no floor was chosen.
     * showShareGuardInfo resets it before reading the door's floor list.
     */
    private String propertyName;
    private String doorAddressCode;  //设备地址码
    /**
     * Read from the door only when it has floor names. encodeFloorRange uses it for guardType5.
     */
    private String startControl;
    /**
     * The open connection, if any. connectGatt, reconnectGatt, disconnectBle and stopBluetooth
     * disconnect and close it before clearing it, so at most one connection exists at a time.
     */
    private BluetoothGatt gatt;
    /**
     * Anchor view for the door popup.
     */
    @BindView(R.id.fl_home)
    FrameLayout flHome;

    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * Removes only the three BLE message codes. Runnables posted for Wi‑Fi scans or the delayed
     * popup stay queued.
     */
    private void removeBleMessages() {
        if (handler == null) {
            return;
        }

        if (handler.hasMessages(HANDLER_OPEN_SUCCESS)) {
            handler.removeMessages(HANDLER_OPEN_SUCCESS);
        }
        if (handler.hasMessages(HANDLER_OPEN_FAIL)) {
            handler.removeMessages(HANDLER_OPEN_FAIL);
        }
        if (handler.hasMessages(HANDLER_RECONNECT)) {
            handler.removeMessages(HANDLER_RECONNECT);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // switchAllowed starts true, so the first failure on each page may offer the other route.
        setContentLayout(R.layout.half_black_bg);
        switchAllowed = true;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Leaving the page stops the BLE search and closes any connection, so an attempt in
        // progress does not go on while paused.
        SpHelper.setAdsensePositionPopup("");
        stopBluetooth();
    }

    @Override
    protected void onDestroy() {
        // Steps still waiting, such as the door list shown after 2000 ms, must not open popups on
        // the closed page.
        if (handler != null) handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false drops the touch before any view gets it, which keeps the door choice
        // modal.
        if (guardPopup != null && guardPopup.isShowing()) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        // Back does nothing while the door popup shows.
        if (guardPopup == null || !guardPopup.isShowing()) {
            super.onBackPressed();
        }
    }

    protected OpenDoorPresenter buildPresenter() {
        // simpleName is inherited from BaseActivity.
        return new OpenDoorPresenter(simpleName);
    }

    @Override
    protected void initView() {
        setTopBarHidden(true);
        activityType = getIntent().getStringExtra("activity_type");
        // Created on the thread running initView, so DoorHandler delivers GATT results on that
        // thread's looper.
        handler = new DoorHandler(this);
        if (getIntent().hasExtra("OpenDoorBean")) {
            // The extra is a JSON response body in which each entry is a house with its own door
            // list.
            String dataObject = getIntent().getStringExtra("OpenDoorBean");
            wifiManager = (WifiManager) getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            List<MyLocksNewBean> data = JsonUtils.parseToT(dataObject, MyLocksNewResponse.class).getData();
            List<MyLocksNewBean.GuardListBean> guardItems = new ArrayList<>();
            // Flattens every house's doors into one list and copies the house fields onto each
            // door. For example, two houses with three and two doors give five entries, each
            // carrying its own house's id and name.
            for (int i = 0; i < data.size(); i++) {
                String houseId = data.get(i).getHouseId();
                String houseName = data.get(i).getHouseName();
                int isUser = data.get(i).getIsUser();
                String userId = data.get(i).getUserId();
                String userName = data.get(i).getUserName();
                String userPhone = data.get(i).getUserPhone();
                String startTime = data.get(i).getStartTime();
                String shareRecordId = data.get(i).getShareRecordId();
                String visiterPhone = data.get(i).getVisiterPhone();
                List<MyLocksNewBean.GuardListBean> guardList = data.get(i).getGuardList();
                for (int j = 0; j < guardList.size(); j++) {
                    MyLocksNewBean.GuardListBean guardListBean = guardList.get(j);
                    guardListBean.setHouseId(houseId);
                    guardListBean.setIsUser(isUser);
                    guardListBean.setHouseName(houseName);
                    // For isUser 2 the entry's user, phone, start time, share record and visitor
                    // fields are copied as well, so each door carries them.
                    if (isUser == 2) {
                        guardListBean.setPropertyId(userId);
                        guardListBean.setName(userName);
                        guardListBean.setMobile(userPhone);
                        guardListBean.setStartTime(startTime);
                        guardListBean.setShareRecordId(shareRecordId);
                        guardListBean.setVisiterPhone(visiterPhone);
                    }
                    guardItems.add(guardListBean);
                }
            }
            classifyGuards(guardItems);
        }
        // A single Bluetooth door skips classification and goes straight to a BLE search. Both
        // extras are read independently, so both flows start if both are present.
        if (getIntent().hasExtra("OpenBleDoorBean")) {
            bluetoothDoors = new ArrayList<>();
            bleBean = (MyLocksNewBean.GuardListBean) getIntent().getSerializableExtra("OpenBleDoorBean");
            bluetoothDoors.add(bleBean);
            startBluetoothOpen();
        }
    }

    /**
     * Sorts doors by route. deviceClass 2 always goes to otherDoors, guardType0 is Wi‑Fi only, and
     * guardType2 and 3 are Bluetooth only. guardType1, 4 and 5 go to both lists, and any other
     * type is dropped. For example, a guardType4 door with deviceClass 1 appears in both lists.
     */
    private void classifyGuards(List<MyLocksNewBean.GuardListBean> guardList) {
        wifiDoors = new ArrayList<>();
        bluetoothDoors = new ArrayList<>();
        otherDoors = new ArrayList<>();
        for (int i = 0; i < guardList.size(); i++) {
            MyLocksNewBean.GuardListBean bean = guardList.get(i);
            String type = bean.getType();
            //给特殊门禁进行分类
            if (bean.getDeviceClass() == 2) {
                otherDoors.add(bean);
                continue;
            }
            //0,wifi门禁
            if (type.equals("guardType0")) {
                wifiDoors.add(bean);
                //蓝牙门禁
            } else if (type.equals("guardType3") || type.equals("guardType2")) {
                bluetoothDoors.add(bean);
            } else if (type.equals("guardType4") || type.equals("guardType1") || type.equals("guardType5")) {
                wifiDoors.add(bean);
                bluetoothDoors.add(bean);
            }
        }
        // With no Wi‑Fi or Bluetooth door, the special doors are offered after the loading view
        // has shown for 2000 ms. With no door at all nothing more happens and the page stays open.
        if (wifiDoors.isEmpty() && bluetoothDoors.isEmpty()) {
            if (otherDoors.isEmpty()) {
                return;
            }
            showLoadingRes(0);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //没有wifi,蓝牙门禁,有其他门禁待选
                    showGuardPopup(otherDoors, SELECT_TYPE);
                }
            }, 2000);
        } else {
            // The route that last succeeded is tried first. A stored WIFI_TYPE starts the location
            // and Wi‑Fi scan, and any other stored value starts Bluetooth.
            if (SpHelper.getOpenDoorState() == WIFI_TYPE) {
                checkLocationPermission();
            } else {
                startBluetoothOpen();
            }
        }
    }

    private void showGuardPopup(List<MyLocksNewBean.GuardListBean> guardList, int type) {
        // Closes the loading view before the list appears.
        dismissStatusDialog(false);
        if (guardPopup == null) {
            guardPopup = new SelectLockPopup(this, type, guardList, this);
        } else {
            guardPopup.updateData(guardList, type);
        }
        guardPopup.showAtLocation(flHome, Gravity.CENTER, 0, 0);
    }

    private void showPropertyPopup(List<String> propertyList, int type) {
        dismissStatusDialog(false);
        propertyPopup = new SelectFloorPopup(getContext(), type, propertyList, this);
        propertyPopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Result of the presenter's openDoor request. Success stores WIFI_TYPE, so the next page
     * starts with the Wi‑Fi scan. Failure offers the Bluetooth route once, showing the presenter's
     * message, or a fixed text when that message is empty.
     */
    @Override
    public void showOpenResult(boolean isSuccess, String errorMsg, String errorCode) {
        dismissStatusDialog(false);
        if (isSuccess) {
            SpHelper.setOpenDoorState(WIFI_TYPE);
            if (SpHelper.getSettingBoolean("doorVoice")) {
                SoundPlayer.getInstance(this, R.raw.open_door_success).play();
            }
            showLoadingRes(1);
        } else {
            if (TextUtils.isEmpty(errorMsg)) {
                showFailureDialog(BLUETOOTH_TYPE, "开门失败");
            } else {
                showFailureDialog(BLUETOOTH_TYPE, errorMsg);
            }
        }
    }

    /**
     * Runs on the handler after a notification confirms the opening. Pending BLE messages are
     * dropped so a queued fail or reconnect cannot follow the success. Then the route is stored as
     * BLUETOOTH_TYPE and selectedBean is posted on the EventBus with the floor and activityType.
     */
    private void onBleOpenSuccess() {
        stopBluetooth();
        removeBleMessages();
        if (SpHelper.getSettingBoolean("doorVoice")) {
            SoundPlayer.getInstance(this, R.raw.open_door_success).play();
        }
        SpHelper.setOpenDoorState(BLUETOOTH_TYPE);
        selectedBean.setSelectPropertyName(propertyName);
        selectedBean.setActivityType(activityType);
        org.greenrobot.eventbus.EventBus.getDefault().post(selectedBean);
        dismissStatusDialog(false);
        showLoadingRes(1);
    }

    @Override
    public void showMessageToast(String msg) {
        // The success text gets its own toast style; all other messages use the base toast.
        if ("开门成功".equals(msg)) {
            LoadingToast.createLoadingToast(getContext(), msg, 0).show();
        } else {
            super.showMessageToast(msg);
        }
    }

    /**
     * Closes the connection and ends the attempt. A page opened for one Bluetooth door shows the
     * failed state, and any other page offers a Bluetooth retry.
     */
    private void disconnectBle() {
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
        }
        gatt = null;
        dismissStatusDialog(false);
        if (bleBean != null) {
            onOpenFailed();
        } else {
            handleOpenFailure(BLUETOOTH_FAIL_TYPE);
        }
    }

    /**
     * The type names what to offer next: BLUETOOTH_TYPE after Wi‑Fi found nothing, WIFI_TYPE after
     * Bluetooth found nothing, and the FAIL types a retry. With bleBean set no dialog is shown.
     * disconnectBle then calls onOpenFailed rather than coming back here, so the two methods do
     * not loop.
     */
    private void handleOpenFailure(int type) {
        if (bleBean != null) {
            disconnectBle();
            return;
        }

        dismissStatusDialog(false);
        // No dialog is built when no OpenDoor activity exists.
        if (!ActivityUtils.isActivityExists(AppUtils.getAppPackageName(), OpenDoor.class.getName())) {
            return;
        }

        if (type == BLUETOOTH_TYPE) {
            // switchAllowed lets each page offer one route switch, and a second failure of this
            // kind shows the failed state instead. For example, Wi‑Fi finding nothing offers
            // Bluetooth, and if Bluetooth then finds nothing the WIFI_TYPE branch goes straight to
            // onOpenFailed.
            if (switchAllowed) {
                switchAllowed = false;
                new OpenDoorHintDialog.Builder(this).setContent("未搜索到有效设备,切换到蓝牙重新尝试？")
                        .setType(BLUETOOTH_TYPE).setCallback(this).setConfirmText("切换到蓝牙").create().show();
            } else {
                onOpenFailed();
            }
        } else if (type == BLUETOOTH_FAIL_TYPE) {
            // Retry offers are not limited by switchAllowed and can repeat.
            new OpenDoorHintDialog.Builder(this).setContent("蓝牙开门失败，点击重试").setType(BLUETOOTH_FAIL_TYPE)
                    .setCallback(this).setConfirmText("重试").create().show();
        } else if (type == WIFI_TYPE) {
            if (switchAllowed) {
                switchAllowed = false;
                new OpenDoorHintDialog.Builder(this).setContent("未搜索到有效设备，切换到WIFI重新尝试？").setType(WIFI_TYPE)
                        .setCallback(this).setConfirmText("切换到WIFI").create().show();
            } else {
                onOpenFailed();
            }
        } else if (type == WIFI_FAIL_TYPE) {
            new OpenDoorHintDialog.Builder(this).setContent("WIFI开门失败，点击重试").setType(WIFI_FAIL_TYPE)
                    .setCallback(this).setConfirmText("重试").create().show();
        }
    }


    /**
     * Same branching as handleOpenFailure, but with the caller's text and without the bleBean
     * shortcut.
     */
    private void showFailureDialog(int type, String content) {
        dismissStatusDialog(false);
        if (!ActivityUtils.isActivityExists(AppUtils.getAppPackageName(), OpenDoor.class.getName())) {
            return;
        }

        if (type == BLUETOOTH_TYPE) {
            if (switchAllowed) {
                switchAllowed = false;
                new OpenDoorHintDialog.Builder(this).setContent(content).setType(BLUETOOTH_TYPE)
                        .setCallback(this).setConfirmText("切换到蓝牙").create().show();
            } else {
                onOpenFailed();
            }
        } else if (type == BLUETOOTH_FAIL_TYPE) {
            new OpenDoorHintDialog.Builder(this).setContent(content).setType(BLUETOOTH_FAIL_TYPE)
                    .setCallback(this).setConfirmText("重试").create().show();
        } else if (type == WIFI_TYPE) {
            if (switchAllowed) {
                switchAllowed = false;
                new OpenDoorHintDialog.Builder(this).setContent(content).setType(WIFI_TYPE)
                        .setCallback(this).setConfirmText("切换到WIFI").create().show();
            } else {
                onOpenFailed();
            }
        } else if (type == WIFI_FAIL_TYPE) {
            new OpenDoorHintDialog.Builder(this).setContent(content).setType(WIFI_FAIL_TYPE)
                    .setCallback(this).setConfirmText("重试").create().show();
        }
    }

    /**
     * Replaces the loading view with the failed state.
     */
    private void onOpenFailed() {
        dismissStatusDialog(false);
        showLoadingRes(2);
    }

    /**
     * GATT callbacks run on a Binder thread, so they only post a code here and the work runs on
     * the handler's thread.
     */
    private void sendHandlerMessage(int what) {
        if (handler != null)
            handler.sendEmptyMessage(what);
    }

    @Override
    public void onCancel(int type) {
        // Cancelling any dialog, including a retry offer, closes the page.
        finish();
    }

    @Override
    public void onConfirm(int type) {
        // Switching to Wi‑Fi starts a fresh scan and reads the results after 1000 ms. Without
        // Wi‑Fi doors the page closes with a toast.
        if (type == WIFI_TYPE) {
            if (wifiDoors.size() == 0) {
                showMessageToast("您没有wifi门禁权限");
                finish();
                return;
            }
            if (!wifiManager.isWifiEnabled()) {
                wifiManager.setWifiEnabled(true);
            }
            showLoadingRes(0);
            wifiManager.startScan();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scanWifiDoors();
                }
            }, 1000);
        } else if (type == WIFI_FAIL_TYPE) {
            // A Wi‑Fi retry reads the results again at once. scanWifiDoors ends each pass by
            // starting a scan, so these may already be newer.
            if (wifiDoors.size() == 0) {
                showMessageToast("您没有wifi门禁权限");
                finish();
                return;
            }
            scanWifiDoors();
        } else if (type == BLUETOOTH_TYPE) {
            // Switching to Bluetooth runs the full search and match again.
            if (bluetoothDoors.size() == 0) {
                showMessageToast("您没有蓝牙门禁权限");
                finish();
                return;
            }
            startBluetoothOpen();
        } else if (type == BLUETOOTH_FAIL_TYPE) {
            if (bluetoothDoors.size() == 0) {
                showMessageToast("您没有蓝牙门禁权限");
                finish();
                return;
            }
            // A Bluetooth retry skips the search and reconnects to the door already chosen, with a
            // freshly built command.
            showLoadingRes(0);
            connectGatt();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void checkLocationPermission() {
        // Only coarse location is checked and requested, since Wi‑Fi scan results need location
        // access from Android 6 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && PackageManager.PERMISSION_GRANTED != checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 9001);
            return;
        }

        startLocationScan();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The scan continues whatever the user answered. 9001 only ties this result to the request
        // above.
        if (requestCode == 9001) {
            startLocationScan();
        }
    }

    private void startLocationScan() {
        // With location services off, the settings screen opens, and onActivityResult with request
        // code 10 resumes the scan.
        if (!AndroidUtils.isGpsEnabled(getContext())) {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, 10);
            return;
        }
        // Results are read 100 ms after the scan starts, or 3000 ms later when Wi‑Fi had to be
        // turned on first.
        int time = 100;
        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
            time = 3000;
        }
        showLoadingRes(0);
        wifiManager.startScan();
        final int finalTime = time;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                scanWifiDoors();
            }
        }, finalTime);
    }

    /**
     * Matches nearby hotspots to Wi‑Fi doors by the end of the MAC. Only SSIDs containing the
     * fixed marker are kept. Each is then upper-cased and compared with the last two and last
     * three octets of every door MAC.
     */
    private void scanWifiDoors() {
        Logger.infoWithTag("OpenDoor-log", "wifiOpenStream: start");
        showLoadingRes(0);
        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        }
        List<ScanResult> scanResults = wifiManager.getScanResults();
        List<String> ssidList = new ArrayList<>();
        for (int i = 0; i < scanResults.size(); i++) {
            ScanResult scanResult = scanResults.get(i);
            if (scanResult.SSID.contains("DinDo")) {
                ssidList.add(scanResult.SSID);
            }
        }

        if (ssidList.size() > 0) {
            List<MyLocksNewBean.GuardListBean> openList = new ArrayList<>();
            for (int i = 0; i < ssidList.size(); i++) {
                String openSSID = ssidList.get(i).toUpperCase();
                for (int j = 0; j < wifiDoors.size(); j++) {
                    // For MAC AA:BB:CC:DD:EE:FF the tails are EEFF and DDEEFF, so an SSID whose
                    // upper-cased text contains either one matches that door. MACs with fewer than
                    // three colon-separated parts never match.
                    String[] splits = wifiDoors.get(j).getMac().split(":");
                    if (splits.length > 2) {
                        String preString = splits[splits.length - 2] + splits[splits.length - 1];
                        String proString = splits[splits.length - 3] + splits[splits.length - 2] + splits[splits.length - 1];
                        if (openSSID.contains(preString.toUpperCase()) || openSSID.contains(proString.toUpperCase())) {
                            openList.add(wifiDoors.get(j));
                        }
                    }
                }
            }

            Logger.infoWithTag("OpenDoor-log", "openList.size(): " + openList.size());
            dismissStatusDialog(false);
            // One match opens at once, several go to the popup, and none offers the Bluetooth
            // route.
            if (openList.size() == 1) {
                showGuardInfo(openList.get(0));
            } else if (openList.size() > 1) {
                showGuardPopup(openList, WIFI_TYPE);
            } else {
                handleOpenFailure(BLUETOOTH_TYPE);
            }
        } else {
            handleOpenFailure(BLUETOOTH_TYPE);
        }
        // A new scan starts after each pass, so a retry through WIFI_FAIL_TYPE reads fresher
        // results.
        wifiManager.startScan();
    }

    /**
     * Offline doors fall back to a Bluetooth scan, as the switch to Bluetooth does, and
     * switchAllowed is cleared so later failures offer no further switch. Several floors open the
     * floor popup; one floor or none opens at once.
     */
    @Override
    public void showGuardInfo(MyLocksNewBean.GuardListBean guardInfo) {
        //如果设备在线,直接访问WIFI
        if (!guardInfo.isOnline()) {
            Log.e("OPEN_DOOR", "设备不在线，转蓝牙连接");
            startBluetoothOpen();
            switchAllowed = false;
        } else {
            // For example, the names 01,02 split into two and open the floor popup, while 03 alone
            // is sent directly.
            String propertyNames = guardInfo.getPropertyName();
            selectedBean = guardInfo;
            propertyName = "";
            if (TextUtils.isEmpty(propertyNames)) {
                ((OpenDoorPresenter) presenter).openDoor(guardInfo.getIsUser() + "", guardInfo, propertyName);
            } else {
                String[] splitNames = propertyNames.split(",");
                if (splitNames.length > 1) {
                    //批量分楼层开门
                    showPropertyPopup(Arrays.asList(splitNames), WIFI_TYPE);
                } else {
                    propertyName = splitNames[0];
                    //单门开门
                    ((OpenDoorPresenter) presenter).openDoor(guardInfo.getIsUser() + "", guardInfo, propertyName);
                }
            }
        }
    }

    @Override
    public void showErrorMessage(String property) {
        // Stores the chosen floor and repeats the request for selectedBean, which showGuardInfo
        // set before offering floors.
        propertyName = property;
        ((OpenDoorPresenter) presenter).openDoor(selectedBean.getIsUser() + "", selectedBean, propertyName);
    }


    /**
     * Entry to the Bluetooth route. A new scan list is made and the state listener is registered
     * before asking to enable Bluetooth, so turning Bluetooth on also starts a search through the
     * listener.
     */
    private void startBluetoothOpen() {
        Logger.infoWithTag("OpenDoor-log", "bluetoothOpenStream: start");
        //蓝牙扫描的结果
        scannedDevices = new ArrayList<>();
        if (gattCallback == null) {
            gattCallback = new GattCallback();
        }
        //注册蓝牙开关状态监听
        BluetoothClientHolder.getClient().registerBluetoothStateListener(bluetoothStateListener);
        if (!BluetoothClientHolder.getClient().isBluetoothOpened()) {
            // Request code 1 returns to onActivityResult. It scans only when Bluetooth is really
            // on and otherwise closes the page.
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, 1);
        } else {
            startBleScan();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                if (BluetoothClientHolder.getClient().isBluetoothOpened()) {
                    startBleScan();
                } else {
                    closePage();
                }
            } else {
                closePage();
            }
        } else if (requestCode == 10) {
            // Back from location settings, the scan starts without checking location again, using
            // the same 100 ms or 3000 ms delay as startLocationScan.
            int time = 100;
            if (!wifiManager.isWifiEnabled()) {
                wifiManager.setWifiEnabled(true);
                time = 3000;
            }
            showLoadingRes(0);
            wifiManager.startScan();
            final int finalTime = time;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scanWifiDoors();
                }
            }, finalTime);
        }
    }

    private void startBleScan() {
        // One LE search round of 1500 ms, whose end reaches onSearchStopped.
        SearchRequest request = new SearchRequest.Builder().searchBluetoothLeDevice(1500, 1).build();
        BluetoothClientHolder.getClient().search(request, searchResponse);
    }

    /**
     * Finds which Bluetooth doors were heard. A device whose name holds one of the two markers
     * gets an identifier from its advertisement bytes 11 to 22, read as characters. Other devices
     * are matched by their address alone.
     */
    private void matchScannedDevices() {
        List<MyLocksNewBean.GuardListBean> openList = new ArrayList<>();
        for (int i = 0; i < scannedDevices.size(); i++) {
            SearchResult device = scannedDevices.get(i);
            String bleMac = device.getAddress();
            String frtkMac = "";

            if (!TextUtils.isEmpty(device.device.getName()) && (device.device.getName().contains("FRTC") || device.device.getName().contains("DINDO"))) {
                StringBuilder stringBuilder = new StringBuilder();
                if (device.scanRecord != null) {
                    for (int j = 11; j < device.scanRecord.length; j++) {
                        stringBuilder.append((char) device.scanRecord[j]);
                        // The break after index 22 caps the text at twelve characters, and a
                        // shorter record gives fewer.
                        if (j == 22) {
                            break;
                        }
                    }
                    frtkMac = stringBuilder.toString();
                    com.inuker.bluetooth.library.utils.BluetoothLog.w("FRTC bleMac: " + bleMac);
                    com.inuker.bluetooth.library.utils.BluetoothLog.w("FRTC frtkMac: " + frtkMac);
                }
            }

            for (int j = 0; j < bluetoothDoors.size(); j++) {
                MyLocksNewBean.GuardListBean bean = bluetoothDoors.get(j);
                // Without frtkMac the match is exact string equality with device.getAddress(), so case and
                // separators must agree. With frtkMac, macMatches is used and the scanned address
                // is stored as frtkMac. showShareGuardInfo later connects to that address for
                // types other than guardType2/3.
                if (TextUtils.isEmpty(frtkMac)) {
                    if (bean.getMac().equals(bleMac)) {
                        openList.add(bean);
                    }
                } else {
                    // For example, door MAC aa:bb:cc:dd:ee:ff and advertised text AABBCCDDEEFF
                    // match. The device's own address is kept so showShareGuardInfo can connect to
                    // it.
                    if (macMatches(bean.getMac(), frtkMac)) {
                        bean.setFrtkMac(bleMac);
                        openList.add(bean);
                    }
                }
            }

        }
        com.inuker.bluetooth.library.utils.BluetoothLog.w("matchingBluetoothDoor " + openList.size());

        // One match opens at once, several go to the popup, and none offers the Wi‑Fi route.
        if (openList.size() == 1) {
            showShareGuardInfo(openList.get(0));
        } else if (openList.size() > 1) {
            showGuardPopup(openList, BLUETOOTH_TYPE);
        } else {
            //搜索完毕,没有匹配的设备
            handleOpenFailure(WIFI_TYPE);
        }
    }

    /**
     * A door that is online while the route switch is unused goes through the presenter request
     * with the current propertyName. Otherwise the BLE fields are filled and a connection starts,
     * unless a floor must be chosen first.
     */
    @Override
    public void showShareGuardInfo(MyLocksNewBean.GuardListBean guardInfo) {
        //switchAllowed为true且设备在线时走WIFI流程,否则走蓝牙流程
        if (switchAllowed && guardInfo.isOnline()) {
            Log.e("OPEN_DOOR", "设备在线，转WIFI连接");
            ((OpenDoorPresenter) presenter).openDoor(guardInfo.getIsUser() + "", guardInfo, propertyName);
        } else {
            selectedBean = guardInfo;
            doorMac = guardInfo.getMac();
            doorType = guardInfo.getType();
            deviceAddress = guardInfo.getDeviceAddress();
            String propertyNames = guardInfo.getPropertyName();

            //博思凯门禁
            if (doorType.equals("guardType3") || doorType.equals("guardType2")) {
                // guardType2/3 connect to the stored MAC and need a four-character address code
                // for the unlock frame. Without one the page ends with a toast.
                bluetoothDevice = com.inuker.bluetooth.library.utils.BluetoothUtils.getRemoteDevice(guardInfo.getMac());
                if (TextUtils.isEmpty(deviceAddress)) {
                    ToastUtils.showLong("当前设备的地址码或者设备密码为空，请检查CRM后台");
                    finish();
                    return;
                }
                if (deviceAddress.length() != 4) {
                    ToastUtils.showLong("设备地址长度有误，必须为4");
                    finish();
                    return;
                }
            } else {
                // Other types connect to the address saved by matchScannedDevices.
                bluetoothDevice = com.inuker.bluetooth.library.utils.BluetoothUtils.getRemoteDevice(guardInfo.getFrtkMac());
            }

            propertyName = "";
            startControl = "";
            // No floors, or the single value 00, connect without a floor. A one-name list uses
            // that name, with 00 replaced by 02, and several names open the floor popup first.
            if (TextUtils.isEmpty(propertyNames) || propertyNames.equals("00")) {
                connectGatt();
            } else {
                String[] splitNames = propertyNames.split(",");
                startControl = guardInfo.getStartControl();
                if (splitNames.length == 1) {
                    if ("00".equals(splitNames[0])) {
                        propertyName = "02";
                    } else {
                        propertyName = splitNames[0];
                    }
                    connectGatt();
                } else if (splitNames.length > 1) {
                    showPropertyPopup(Arrays.asList(splitNames), BLUETOOTH_TYPE);
                }
            }
        }
    }

    /**
     * Hands the door to the presenter's openRemote without any local scan.
     */
    @Override
    public void showShareGuardDetail(MyLocksNewBean.GuardListBean guardInfo) {
        ((OpenDoorPresenter) presenter).openRemote(guardInfo);
    }

    @Override
    public void showWarning(String property) {
        // Stores the floor chosen for Bluetooth and connects. doorType and bluetoothDevice were
        // set by showShareGuardInfo before the popup opened.
        propertyName = property;
        connectGatt();
    }

    @Override
    protected void initData() {

    }

    public void connectGatt() {
        // Rebuilt on every manual connect so a newly chosen floor is included. retryCount is not
        // reset here, so counting goes on until HANDLER_OPEN_FAIL clears it.
        commandData = buildCommand(doorMac);
        if (bluetoothDevice == null || gattCallback == null) {
            handleOpenFailure(BLUETOOTH_FAIL_TYPE);
            return;
        }
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
        }
        gatt = null;
        showLoadingRes(0);
        // autoConnect false asks for a direct connection, and the result arrives in
        // GattCallback.onConnectionStateChange.
        gatt = bluetoothDevice.connectGatt(this, false, gattCallback);
    }

    /**
     * Used for automatic retries only, and it keeps commandData from the last connectGatt.
     */
    public void reconnectGatt() {
        if (bluetoothDevice == null || gattCallback == null) {
            handleOpenFailure(BLUETOOTH_FAIL_TYPE);
            return;
        }
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
        }
        gatt = null;
        showLoadingRes(0);
        gatt = bluetoothDevice.connectGatt(this, false, gattCallback);
    }

    //断开连接并取消蓝牙的相关回调
    private void stopBluetooth() {
        // Unregistering first stops a later Bluetooth on or off change from starting a scan or
        // closing the page.
        BluetoothClientHolder.getClient().unregisterBluetoothStateListener(bluetoothStateListener);
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
        }
        gatt = null;
        BluetoothClientHolder.getClient().stopSearch();
    }

    //开启监听
    private void enableNotification(BluetoothGatt gatt, String sUUID, String cUUID) {
        // Services and characteristics match by a substring of their UUID text, so fff7 finds the
        // 128-bit form 0000fff7-0000-1000-8000-00805f9b34fb. Only the first matching
        // characteristic in each service is enabled.
        for (BluetoothGattService gattService : gatt.getServices()) {
            Logger.infoWithTag("OpenDoor-log", "Notication onWriteValue:   serviceUUID: " + gattService.getUuid().toString());
            if (gattService.getUuid().toString().contains(sUUID)) {
                for (BluetoothGattCharacteristic cha : gattService.getCharacteristics()) {
                    Logger.infoWithTag("OpenDoor-log", "Notication onWriteValue:   characteristicUUID: " + cha.getUuid().toString());

                    if (cha.getUuid().toString().contains(cUUID)) {
                        gatt.setCharacteristicNotification(cha, true);
                        break;
                    }
                }
            }
        }
    }

    //写入数据
    private void writeCharacteristic(String sUUID, String cUUID, BluetoothGatt gatt, byte[] commandData) {
        // Unlike enableNotification there is no break. Every characteristic whose UUID text
        // contains cUUID, in every matching service, gets the same value written.
        for (BluetoothGattService gattService : gatt.getServices()) {
            Logger.infoWithTag("OpenDoor-log", "onWriteValue:   serviceUUID: " + gattService.getUuid().toString());
            if (gattService.getUuid().toString().contains(sUUID)) {
                for (BluetoothGattCharacteristic cha : gattService.getCharacteristics()) {
                    Logger.infoWithTag("OpenDoor-log", "onWriteValue:   characteristicUUID: " + cha.getUuid().toString());
                    if (cha.getUuid().toString().contains(cUUID)) {
                        cha.setValue(commandData);
                        gatt.writeCharacteristic(cha);
                    }
                }
            }
        }
    }

    /**
     * Builds the first frame. The MAC is lower-cased and trimmed, then split on colons, on
     * full-width colons, or, when it is twelve characters with no separator, into pairs. Any other
     * form returns null. For example, a1b2c3d4e5f6 becomes a1, b2, c3, d4, e5 and f6.
     */
    private byte[] buildCommand(String doorMac) {
        byte bytes[] = null;
        String[] macs = new String[6];
        doorMac = doorMac.toLowerCase().trim();
        if (!doorMac.contains(":")) {
            if (!doorMac.contains("：")) {
                if (doorMac.length() == 12) {// mac无分割字符的
                    int start = 0;
                    int end = 2;
                    for (int i = 0; i < doorMac.length() / 2; i++) {
                        macs[i] = doorMac.substring(start, end);
                        start = end;
                        end = start + 2;
                    }
                } else {
                    return null;
                }

            } else {// mac带有中文分号字符时
                macs = doorMac.split("：");
            }
        } else {// mac带有英文分号字符时
            macs = doorMac.split(":");
        }

        // 根据门禁的类型构建不同的数据
        if (doorType.equals("guardType1") || doorType.equals("guardType4")) {
            // guardType1 and 4 use a 12-byte frame whose bytes 1 to 6 are replaced by the MAC
            // octets parsed as hex.
            byte[] fixData = new byte[]{(byte) 0xFF, 0x50, 0x00, 0x00, 0x00, 0x00, (byte) 0x9e, 0x34, 0x02, 0x01, 0x09, (byte) 0xFE};
            for (int i = 0; i < macs.length; i++) {
                fixData[i + 1] = (byte) (Integer.valueOf(macs[i], 16).intValue());
            }
            return fixData;

        } else if (doorType.equals("guardType5")) {
            // guardType5 uses an 18-byte frame, with the MAC at bytes 1 to 6 and the presenter's
            // floor-range encoding copied in from byte 9.
            byte[] fixData = new byte[]{(byte) 0xFF, 0x50, 0x00, 0x00, 0x00, 0x00, (byte) 0x9e, 0x08, 0x08, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, (byte) 0xFE};
            for (int i = 0; i < macs.length; i++) {
                fixData[i + 1] = (byte) (Integer.valueOf(macs[i], 16).intValue());
            }
            challengeData = ((OpenDoorPresenter) presenter).encodeFloorRange(propertyName, startControl);
            for (int i = 0; i < challengeData.length; i++) {
                fixData[i + 9] = challengeData[i];
            }
            return fixData;
        } else {
            // Any other type gets a 17-byte frame built from SDK constants, and challengeData is
            // kept for step 3 of the exchange.
            challengeData = ((OpenDoorPresenter) presenter).encodeFloorMask(propertyName);
            bytes = new byte[17];
            bytes[0] = 0x10;
            bytes[1] = (byte) 0xFF;
            bytes[2] = (byte) 0xFF;
            bytes[3] = 0x00;
            bytes[4] = 0x18;

            // service
            byte[] service_bytes = com.priverio.bledoor.sdk.BleByteUtils.toBytes(com.priverio.bledoor.sdk.BleConstants.loginTime);
            // Bytes 5 to 8 take the first four bytes of one SDK value, and bytes 9 to 14 take the
            // first six of another.
            bytes[5] = service_bytes[0];
            bytes[6] = service_bytes[1];
            bytes[7] = service_bytes[2];
            bytes[8] = service_bytes[3];
            // address
            byte[] address_bytes = com.priverio.bledoor.sdk.BleByteUtils.toBytes(com.priverio.bledoor.sdk.BleConstants.loginName);
            bytes[9] = address_bytes[0];
            bytes[10] = address_bytes[1];
            bytes[11] = address_bytes[2];
            bytes[12] = address_bytes[3];
            bytes[13] = address_bytes[4];
            bytes[14] = address_bytes[5];
            // Byte 15 is zero, and byte 16 is the XOR of bytes 0 to 15, so the XOR over all
            // seventeen bytes is zero.
            bytes[15] = 0x00;
            // check
            bytes[16] = (byte) (bytes[0] ^ bytes[1] ^ bytes[2] ^ bytes[3] ^ bytes[4] ^ bytes[5] ^ bytes[6] ^ bytes[7] ^ bytes[8] ^ bytes[9] ^ bytes[10] ^ bytes[11] ^ bytes[12] ^ bytes[13] ^ bytes[14] ^ bytes[15]);
            return bytes;
        }
    }


    //判断运营平台mac和guaid直连的mac的对应关系
    private boolean macMatches(String DB_Mac, String BOS_Mac) {
        // Compares a stored MAC with scanned text, ignoring case and separators. Colons, or
        // failing those full-width colons, are stripped from the stored value, and only colons
        // from the scanned one. Empty input on either side never matches.
        String mac = DB_Mac;
        if (mac.contains(":")) {
            mac = mac.replace(":", "");
        } else if (mac.contains("：")) {
            mac = mac.replace("：", "");
        }
        if (TextUtils.isEmpty(mac)) {
            return false;
        } else {
            if (TextUtils.isEmpty(BOS_Mac)) {
                return false;
            }
            if (BOS_Mac.toUpperCase().replace(":", "").equals(mac.toUpperCase())) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Holds the page weakly so queued messages do not keep a closed page alive. A message that
     * arrives after the page is gone does nothing.
     */
    private static class DoorHandler extends Handler {
        private OpenDoor openDoor;
        private WeakReference<Activity> reference;

        public DoorHandler(Activity activity) {
            reference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            openDoor = (OpenDoor) reference.get();
            if (openDoor == null)
                return;

            // Every message first closes the loading view, whatever code it carries.
            openDoor.dismissStatusDialog(false);
            switch (msg.what) {
                case HANDLER_OPEN_SUCCESS:
                    openDoor.onBleOpenSuccess();
                    break;
                case HANDLER_OPEN_FAIL:
                    // Resetting the count gives the next manual retry the full number of automatic
                    // reconnects.
                    openDoor.retryCount = 0;
                    openDoor.disconnectBle();
                    break;
                case HANDLER_RECONNECT:
                    openDoor.reconnectGatt();
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Automatic reconnect count shared by both GATT failure paths. It is raised on the GATT
     * callback thread and reset on the handler thread.
     */
    int retryCount = 0;

    //蓝牙开关状态监听
    private final com.inuker.bluetooth.library.connect.listener.BluetoothStateListener bluetoothStateListener = new com.inuker.bluetooth.library.connect.listener.BluetoothStateListener() {
        @Override
        public void onBluetoothStateChanged(boolean openOrClosed) {
            // Bluetooth turned on starts a search, and turned off closes the page.
            if (openOrClosed) {
                startBleScan();
            } else {
                //蓝牙已关闭
                closePage();
            }
        }
    };

    /**
     * Drives one lock exchange. A connection leads to service discovery, and discovery writes
     * commandData. Notifications then either advance the guardType2/3 steps or carry the final
     * result for the other types.
     */
    private class GattCallback extends BluetoothGattCallback {
        /**
         * Follow-up work goes through the handler, not this callback. A clean disconnect is
         * retried until retryCount reaches five, and status 133 until it reaches ten. Any other
         * error fails at once. Both paths count in the same retryCount, which is reset only when
         * HANDLER_OPEN_FAIL is handled.
         */
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            Logger.infoWithTag("OpenDoor-log", "onConnectionStateChange: newState: " + newState + "   status:  " + status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    retryCount++;
                    if (retryCount >= 5) {
                        sendHandlerMessage(HANDLER_OPEN_FAIL);
                    } else {
                        sendHandlerMessage(HANDLER_RECONNECT);
                    }
                } else {
                    // 连接成功，获取设备服务
                    gatt.discoverServices();
                    Logger.infoWithTag("OpenDoor-log", "连接成功,正在获取设备信息");
                }
            } else {
                // 连接失败，可以进行重连操作或提醒用户检查设备
                Logger.infoWithTag("OpenDoor-log", "连接失败:" + retryCount);
                if (status == 133) {
                    retryCount++;
                    if (retryCount == 10) {
                        sendHandlerMessage(HANDLER_OPEN_FAIL);
                    } else {
                        sendHandlerMessage(HANDLER_RECONNECT);
                    }
                } else {
                    sendHandlerMessage(HANDLER_OPEN_FAIL);
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            Logger.infoWithTag("OpenDoor-log", "onServicesDiscovered: " + status);
            // Drops queued reconnect and fail messages. A reconnect left in the queue would run
            // reconnectGatt and close the connection whose services were just found.
            removeBleMessages();
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Logger.infoWithTag("OpenDoor-log", "成功订阅设备");
                // An exchange cut off by a disconnect starts again from its first step.
                protocolStepValue = 1;
                // guardType1, 4 and 5 listen on fff7 and write to fff6 under service fff0. All
                // other types listen on ffe4 under ffe0 and write to ffe9 under ffe5. Notification
                // is enabled before the write so the reply is not missed.
                if (doorType.equals("guardType1") || doorType.equals("guardType4") || doorType.equals("guardType5")) {
                    enableNotification(gatt, "fff0", "fff7");
                    writeCharacteristic("fff0", "fff6", gatt, commandData);
                } else {
                    enableNotification(gatt, "ffe0", "ffe4");
                    writeCharacteristic("ffe5", "ffe9", gatt, commandData);
                }
            } else {
                sendHandlerMessage(HANDLER_OPEN_FAIL);
            }
        }


        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            Logger.infoWithTag("OpenDoor-log", "onCharacteristicWrite: status:" + status);
            // Only guardType1 and 4 treat a failed write as a failed opening; other types wait for
            // a notification.
            if ((doorType.equals("guardType1") || doorType.equals("guardType4")) && status != BluetoothGatt.GATT_SUCCESS) {
                Log.e("OpenDoor-log", "写入数据失败");
                sendHandlerMessage(HANDLER_OPEN_FAIL);
            }

        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            if (doorType.equals("guardType3") || doorType.equals("guardType2")) {
                Logger.infoWithTag("OpenDoor-log", "博思凯门禁 ：onCharacteristicChanged:" + protocolStepValue);
                // Each notification sends the next frame: the unlock frame in step 1, the status
                // query in step 2 and the key frame with challengeData in step 3. The notification
                // after that reports success. The step advances before each write, so the reply to
                // that write is handled by the next case. Notification contents are not read on
                // this path.
                switch (protocolStepValue) {
                    case 1:
                        {
                            protocolStepValue = 2;
                            writeCharacteristic("ffe5", "ffe9", gatt, ((OpenDoorPresenter) presenter).buildUnlockFrame(deviceAddress));
                        }
                        break;
                    case 2:
                        {
                            protocolStepValue = 3;

                            writeCharacteristic("ffe5", "ffe9", gatt, ((OpenDoorPresenter) presenter).buildStatusQueryFrame());
                        }
                        break;
                    case 3:
                        {
                            protocolStepValue = 4;
                            writeCharacteristic("ffe5", "ffe9", gatt, ((OpenDoorPresenter) presenter).buildKeyFrame(challengeData));
                        }
                        break;
                    default:
                        {
                            protocolStepValue = 1;
                            Logger.infoWithTag("OpenDoor-log", "onCharacteristicWrite:博思凯门禁写入 成功");
                            sendHandlerMessage(HANDLER_OPEN_SUCCESS);
                        }
                        break;
                }
            } else if (doorType.equals("guardType5") || doorType.equals("guardType1") || doorType.equals("guardType4")) {
                byte[] response = characteristic.getValue();
                String responseHex = "";
                // Each byte becomes unpadded hex, so 0x0F gives f and the bytes EF 30 30 give
                // ef3030.
                for (int i = 0; i < response.length; i++) {
                    int bit = response[i];
                    if (bit < 0) {
                        bit += 256;
                    }
                    responseHex += Integer.toHexString(bit);
                }
                Logger.infoWithTag("OpenDoor-log", "onCharacteristicChanged: 福锐泰克门禁 response" + responseHex);

                // Only that exact text counts as success, and any other notification fails the
                // attempt.
                if ("ef3030".equals(responseHex)) {
                    sendHandlerMessage(HANDLER_OPEN_SUCCESS);

                } else {
                    sendHandlerMessage(HANDLER_OPEN_FAIL);
                }
            }
        }

    }
}
