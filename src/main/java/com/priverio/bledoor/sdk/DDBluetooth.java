/*
 * Runs a Bluetooth LE door or elevator unlock from a bottom-sheet screen. The flow is: read the
 * launch extras, ask for Bluetooth to be enabled, check location permission and location services,
 * scan for five seconds, match a device by name and MAC, connect over GATT, then write an unlock
 * packet. In "open_door_byaotu" mode devices are matched against the user's stored locks; in
 * "click_open" mode they are matched against the MAC passed in the intent. doorType picks the
 * packet format and GATT service; "frtk_door" needs one write, while the two "bsk" types step
 * through four packets driven by notifications. GATT callbacks hand work to the main thread
 * through BluetoothHandler message codes, and onScanFinished turns each outcome into status text
 * or another attempt.
 */
package com.priverio.bledoor.sdk;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.MyLocksResponse;
import com.dd2007.app.zhihuixiaoqu.tools.DbHelper;
import com.dd2007.app.zhihuixiaoqu.tools.SoundPlayer;
import com.dd2007.app.zhihuixiaoqu.tools.SpHelper;
import com.dd2007.app.zhihuixiaoqu.view.dialog.PermissionGuideDialogFragment;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Listens for clicks on the location dialog buttons, for the end of the slide animations, and for
 * permission results routed through EasyPermissions.
 */
public class DDBluetooth extends AppCompatActivity implements View.OnClickListener, Animation.AnimationListener,
        EasyPermissions.PermissionCallbacks {


    /**
     * The view fields are injected by ButterKnife.bind in onCreate and stay null before it runs.
     */
    @BindView(R.id.img_close)
    ImageView mImgClose;
    @BindView(R.id.tv_bluetooth_house)
    TextView mTvBluetoothHouse;
    @BindView(R.id.tv_bluetooth_state)
    TextView mTvBluetoothState;
    @BindView(R.id.ll_bluetooth_redo)
    LinearLayout mLlBluetoothRedo;
    @BindView(R.id.tv_bluetooth_redo)
    TextView mTvBluetoothRedo;
    @BindView(R.id.tv_floor)
    TextView mTvFloor;
    @BindView(R.id.bluetooth_container)
    LinearLayout mBluetoothContainer;
    @BindView(R.id.rl_bottom)
    FrameLayout mRlBottom;

    /**
     * 门禁类型
     */
    private String doorType;
    /**
     * 是否正在连接中
     */
    private boolean connecting = false;
    /**
     * 标识动画是否需要结束整个Activity
     */
    private boolean closing;
    /**
     * 记录蓝牙开门是否已经成功
     */
    private boolean unlockSucceeded;
    /**
     * 地址码
     */
    private String deviceAddressCode;
    /**
     * 设备密码
     */
    private String devicePassword;
    /**
     * 设备的MAC地址,用来作操作通讯表
     */
    private String deviceMac;
    /**
     * 存储用于通讯的MAC字节
     */
    private byte[] keyBytes;
    /**
     * 房屋名称
     */
    private String houseName = "示例社区";
    /**
     * 锁ID
     */
    private String lockId;

    /**
     * 打开方式
     */
    private String openType;
    /**
     * 用户所拥有的锁
     */
    private List<MyLocksResponse.DataBean> userLocks;

    /*-----------------门禁指令需要的变量*/
    private int commandStep = 1;     // 与门禁发送指令时的步骤
    /**
     * Holds eight floor-permission bytes, all zero until parseMacToBytes replaces them through
     * buildFloorKey for a bsk door; buildKeyPacket copies them into the third command.
     */
    private byte[] userKey = new byte[8];   // 用户楼层权限

    /**
     * Counts automatic attempts; when it reaches 3 the next failure shows the manual retry prompt
     * and resets it to 0. It is also reset to 0 after an unlock succeeds.
     */
    private int retryCount = 0;
    /**
     * EasyPermissions.hasPermissions passes only when both the coarse and fine location
     * permissions are granted.
     */
    private String[] locationPermissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    private LocationManager locationManager;
    /**
     * Null when the device has no Bluetooth hardware; checkAdapter then stops the flow.
     */
    private BluetoothAdapter bluetoothAdapter;
    /**
     * 消息Handler
     */
    private BluetoothHandler handler;
    // 自定义搜索回调
    private LeScanCallback leScanCallback;
    // GATT回调
    private GattCallback gattCallback;

    private Map<String, BluetoothDevice> deviceMap;

    /**
     * Set only by onDeviceFound; onScanFinished reads a null value as "no matching device seen in
     * this scan".
     */
    private BluetoothDevice bluetoothDevice;
    /**
     * 是否正在扫描中
     */
    private boolean scanning;
    /**
     * The single active GATT client; connectDevice and releaseGatt disconnect and close the
     * previous one before replacing or clearing it.
     */
    private BluetoothGatt bluetoothGatt;
    /**
     * 位置信息未开启时的提示框
     */
    private AlertDialog permissionDialog;

    @SuppressLint("MissingPermission")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 显示底部弹窗特效
        overridePendingTransition(R.anim.activity_bottom_hide, R.anim.activity_bottom_show);
        setContentView(R.layout.bluetooth);
        ButterKnife.bind(this);

        // 初始化相关工具
        locationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        // The handler is created on the main thread, so every message it receives, including those
        // sent from GATT callback threads, is handled there.
        handler = new BluetoothHandler(DDBluetooth.this);
        // Returns null on hardware without Bluetooth, which checkAdapter reports to the user.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // Reads the launch extras and starts the whole chain: mode setup, Bluetooth enable
        // request, permission check, and then the scan.
        handleIntent(getIntent());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any GATT connection while the handler still exists.
        releaseGatt();
        removeHandlerMessages();
        if (deviceMap != null) {
            deviceMap.clear();
        }
        // Delayed runnables (the scan timeout, the release after success) are dropped too. After
        // this, sendHandlerMessage and onUnlockSuccess do nothing.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    /**
     * 释放所有蓝牙连接资源
     */
    private void releaseGatt() {
        // Runs first so that every release also stops the LE scan, clears the scanning and
        // connecting flags, and reports the outcome or starts another attempt.
        onScanFinished();
        if (bluetoothGatt != null) {
            // Disconnect ends the link; close then frees the client itself, and the field is
            // cleared afterwards so no later call reuses it.
            bluetoothGatt.disconnect();
            bluetoothGatt.close();
        }
        if (bluetoothAdapter != null) {
            // Cancels classic discovery, which is separate from the LE scan stopped above.
            bluetoothAdapter.cancelDiscovery();
        }
        bluetoothGatt = null;
    }

    /**
     * 消息: 100001 释放连接, 1000002 连接设备, 1000003 开锁成功, 1000004/1000005 重新请求蓝牙
     */
    @SuppressLint("MissingPermission")
    private void removeHandlerMessages() {
        // Removes only messages posted with a what code. Runnables posted with postDelayed, such
        // as the 5-second scan timeout and the 800 ms release, stay queued and need
        // removeCallbacksAndMessages instead.
        if (handler == null) return;
        if (handler.hasMessages(1000003)) {
            handler.removeMessages(1000003);
        }
        if (handler.hasMessages(1000005)) {
            handler.removeMessages(1000005);
        }
        if (handler.hasMessages(1000002)) {
            handler.removeMessages(1000002);
        }
        if (handler.hasMessages(1000004)) {
            handler.removeMessages(1000004);
        }
        if (handler.hasMessages(100001)) {
            handler.removeMessages(100001);
        }
    }

    /**
     * 结束扫描
     */
    private void onScanFinished() {
        // stopLeScan needs the same callback instance that started the scan, which is why
        // leScanCallback is created once and reused.
        if (bluetoothAdapter != null && leScanCallback != null) {
            bluetoothAdapter.stopLeScan(leScanCallback);
        }
        scanning = false;
        connecting = false;

        // Example with no device found: retryCount goes 0→1→2→3 across three automatic attempts.
        // On the fourth empty scan it equals 3, so it is reset and the manual retry prompt is
        // shown.
        if (bluetoothDevice == null) {
            // 如果没有搜索到对应的蓝牙设备，则累计重试三次
            if (retryCount == 3) {
                retryCount = 0;
                mTvBluetoothState.setText("没有搜索到指定蓝牙设备，请点击重试");
                mTvBluetoothRedo.setText("重试");
                connecting = false;
            } else {
                retryConnect();
            }
            // Clears the success flag so it cannot carry over into the next attempt.
            unlockSucceeded = false;
            return;
        }
        // A device was found, but the delayed release in onUnlockSuccess never set the flag, so
        // the connect or write sequence did not complete. It gets the same three-attempt
        // treatment.
        if (!unlockSucceeded) {
            // 蓝牙开锁失败
            MobclickAgent.onEvent(getApplicationContext(), "openblue_fail");
            if (retryCount == 3) {
                retryCount = 0;
                mTvBluetoothState.setText("蓝牙连接失败，请点击重试");
                mTvBluetoothRedo.setText("重试");
                connecting = false;
            } else {
                retryConnect();
            }

        } else {
            // 蓝牙开锁成功
            retryCount = 0;
            MobclickAgent.onEvent(getApplicationContext(), "openblue_success");
            mTvBluetoothState.setText("蓝牙开锁成功，未开请重试");
            mTvBluetoothRedo.setText("重试");
        }
    }

    private void retryConnect() {
        // Each automatic attempt restarts from the Bluetooth enable request. Its result always
        // goes on to the permission check and a fresh scan in onActivityResult.
        retryCount++;
        mTvBluetoothState.setText("蓝牙操作失败，正在重新连接");
        requestEnableBluetooth();
    }

    /**
     * 蓝牙没有开启,请求蓝牙
     */
    private void requestEnableBluetooth() {
        // Request code 1 tells onActivityResult that this result came from the Bluetooth enable
        // request.
        Intent intentEditBluetooth = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        startActivityForResult(intentEditBluetooth, 1);
    }

    /**
     * 处理intent 传递的值
     */
    private void handleIntent(Intent intent) {
        // A missing intent or open_type is treated as a launch error and thrown, not shown to the
        // user.
        if (intent == null) throw new NullPointerException("get intent is null");
        openType = intent.getStringExtra("open_type");
        if (TextUtils.isEmpty(openType)) throw new NullPointerException("start Ble OPenType is null");


        // 添加动画
        slideInFromTop(mBluetoothContainer);
        slideInFromBottom(mRlBottom);

        // Any open_type other than these two does no mode setup, so neither the lock list nor the
        // device extras are loaded.
        if (openType.equals("open_door_byaotu")) {
            // 直接点击开门,检查用户保存的锁
            checkLocksFromUser();
        } else if (openType.equals("click_open")) {
            // 扫一扫开门,读取传入的参数
            handleClickOpen(intent);
        }

        // Runs after the mode branch, so the device fields and keyBytes for "click_open" are
        // already set before scanning can start.
        checkAdapter(bluetoothAdapter);
    }

    /**
     * 从顶部滑入动画
     */
    private void slideInFromTop(View view) {
        // Clears any earlier animation so only the new one is attached to the view.
        if (view.getAnimation() != null) {
            view.clearAnimation();
        }
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.layout_top_show);
        // The activity is the listener, so onAnimationEnd runs when this animation finishes.
        animation.setAnimationListener(this);
        // fillAfter keeps the view at the animation's end position after it finishes.
        animation.setFillAfter(true);
        animation.setDuration(350);
        view.setAnimation(animation);
    }

    /**
     * 从下部滑入动画
     */
    private void slideInFromBottom(View view) {
        if (view.getAnimation() != null) {
            view.clearAnimation();
        }
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.layout_bottom_show);
        animation.setAnimationListener(this);
        animation.setFillAfter(true);
        animation.setDuration(500);
        view.setAnimation(animation);
    }

    private void checkAdapter(BluetoothAdapter bluetoothAdapter) {
        // Without an adapter the retry row is hidden, so the flow ends here and no scan is ever
        // started.
        if (bluetoothAdapter == null) {
            ToastUtils.showShort("当前设备不支持蓝牙");
            mTvBluetoothState.setText("当前设备不支持蓝牙");
            mLlBluetoothRedo.setVisibility(View.GONE);
            return;
        }
        mTvBluetoothState.setText("蓝牙未开启...");
        // Same request as requestEnableBluetooth with code 1; onActivityResult continues the flow
        // whatever the user chooses.
        Intent intentEditBluetooth = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        startActivityForResult(intentEditBluetooth, 1);
    }

    private void checkLocksFromUser() {
        // Null and an empty list are handled the same way: show a message and close, since there
        // is nothing to match against.
        userLocks = DbHelper.getMyLocks();
        if (userLocks == null) {
            ToastUtils.showShort("用户没有锁信息，请重新登录");
            finishWithAnimation();
        } else {
            if (userLocks.isEmpty()) {
                ToastUtils.showShort("用户没有锁信息，请重新登录");
                finishWithAnimation();
            }
        }
    }


    /**
     * 用户扫一扫开门
     */
    private void handleClickOpen(Intent intent) {
        // door_type is required because parseMacToBytes chooses the packet format from it when
        // keyBytes is built below.
        doorType = intent.getStringExtra("door_type");
        if (TextUtils.isEmpty(doorType)) throw new NullPointerException("need door_type");
        deviceMac = intent.getStringExtra("device_mac");
        houseName = intent.getStringExtra("house_name");
        // These extras use the Chinese key strings exactly as written; the sender must use the
        // same keys.
        deviceAddressCode = intent.getStringExtra("设备地址码");
        devicePassword = intent.getStringExtra("设备密码");
        lockId = intent.getStringExtra("lockID");

        if (TextUtils.isEmpty(deviceAddressCode)) {
            ToastUtils.showLong("当前设备的地址码或者设备密码为空，请检查CRM后台");
            finishWithAnimation();
            return;
        }

        // Exactly four characters are needed because buildInitPacket splits the code into two
        // 2-character decimal numbers, e.g. "0312" becomes 3 and 12.
        if (deviceAddressCode.length() != 4) {
            ToastUtils.showLong("设备地址长度有误，必须为4");
            finishWithAnimation();
            return;
        }

        // Falls back to a generic title when no house name is passed.
        mTvBluetoothHouse.setText(TextUtils.isEmpty(houseName) ? "蓝牙门禁梯控" : houseName);


        if (TextUtils.isEmpty(deviceMac)) {
            ToastUtils.showLong("当前设备的MAC地址为空,不能开门");
            finishWithAnimation();
            return;
        }
        // In this mode keyBytes is built once here from the intent MAC. In stored-lock mode
        // onDeviceFound builds it after a match. It is null when the MAC format is not recognised.
        keyBytes = parseMacToBytes(deviceMac);
        // Passes the lock id, which uploadOpenRecord sends as the guardId parameter.
        uploadOpenRecord(lockId);
    }

    /**
     * 发送蓝牙开门记录
     */
    private void uploadOpenRecord(String devicePassword) {
        UserHomeBean.DataBean homeBean = BaseApplication.getHomeDetailBean();
        UserBean userBean = DbHelper.getUser();
        // Without a home, a user or an id, nothing is sent.
        if (homeBean == null || userBean == null || TextUtils.isEmpty(devicePassword)) return;
        // Joins house, building, unit and property names with no separator between them.
        String homeAddress = homeBean.getHouseName() + homeBean.getBuildingName() + homeBean.getUnitName() + homeBean.getPropertyName();

        // A GET request whose callbacks are empty, so the result is ignored and has no effect on
        // the unlock flow. The userType and openType values are sent exactly as written.
        BaseApplication.getInstance()
                .getOkHttpGet()
                .url(ApiUrls.SmartGuardUrls.OpenRecordUrls.getSaveOpenRecordUrl())
                .addParams("unitId", homeBean.getUnintId())
                .addParams("projectId", homeBean.getHouseId())
                .addParams("propertyId", userBean.getUserId())
                .addParams("name", userBean.getUserName())
                .addParams("userType", "1")
                .addParams("guardId", devicePassword)
                .addParams("openType", "2")
                .addParams("userHouseAddress", homeAddress)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                    }
                });
    }


    /**
     * 蓝牙开启请求及位置设置页面返回后检查权限
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes: 1 is the Bluetooth enable request, 1002 is location settings, and 1001 is
        // the app details settings. An OK result for 1001 does nothing here.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                // 没有定位权限时弹出解释
                if (!EasyPermissions.hasPermissions(this, locationPermissions)) {
                    showPermissionGuide();
                } else {
                    checkLocationAndScan();
                }
            } else if (requestCode == 1002) {
                checkLocationAndScan();
            }

        } else {
            if (!EasyPermissions.hasPermissions(this, locationPermissions)) {
                showPermissionGuide();
            } else {
                checkLocationAndScan();
            }
        }
    }

    /**
     * 精准定位权限,弹窗解释提示
     */
    private void showPermissionGuide() {
        // Looks up the dialog by tag so that repeated calls reuse one dialog instead of stacking
        // new ones.
        PermissionGuideDialogFragment dialogFragment = (PermissionGuideDialogFragment)
                getSupportFragmentManager()
                        .findFragmentByTag("guide_prems");
        if (dialogFragment == null) {
            dialogFragment = PermissionGuideDialogFragment.newInstance("perms_lbs", "perms_store");
            // The dialog cannot be cancelled, so its next action, a system permission request with
            // code 1001, is the way forward. The result comes back through
            // onRequestPermissionsResult into onPermissionsGranted or onPermissionsDenied.
            dialogFragment.setCancelable(false);
            dialogFragment.setListener(new PermissionGuideDialogFragment.NextClickListener() {
                @Override
                public void onNextClick() {
                    EasyPermissions.requestPermissions(DDBluetooth.this,
                            getResources().getString(R.string.lbs_permiss), 1001, locationPermissions);
                }
            });
        }
        // Shows the dialog only if it is not already attached, so it is never added twice.
        if (!dialogFragment.isAdded()) {
            dialogFragment.show(getSupportFragmentManager(), "guide_prems");
        }
    }

    /**
     * 检查位置信息是否打开，最终开启设备扫描
     */
    private void checkLocationAndScan() {
        // From Android M onward, LE scans return no results while location services are off, so
        // they are checked first. Older versions scan directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // If locationManager is null, nothing happens and no scan starts.
            if (locationManager != null) {
                if (!isLocationEnabled()) {
                    showLocationDialog();
                } else {
                    // Closes the location dialog once location is confirmed on, before the scan
                    // starts.
                    if (permissionDialog != null) permissionDialog.dismiss();
                    startScan();
                }
            }
        } else {
            if (permissionDialog != null) permissionDialog.dismiss();
            startScan();
        }

    }

    private boolean isLocationEnabled() {
        // getProviders(true) lists only enabled providers. Only network or GPS count, so a device
        // with just the passive provider enabled returns false.
        List<String> providers = locationManager.getProviders(true);
        if (providers.isEmpty()) {
            return false;
        } else {
            for (String provider : providers) {
                if (LocationManager.NETWORK_PROVIDER.equals(provider) || LocationManager.GPS_PROVIDER.equals(provider)) {
                    return true;
                }
            }
            return false;
        }
    }


    private void showLocationDialog() {
        // The dialog is inflated once and reused. Both of its buttons route to this activity's
        // onClick.
        if (permissionDialog == null) {
            // 当没有开启定位的时候，蓝牙扫描会失败
            View mLocationDialog = LayoutInflater.from(this).inflate(R.layout.alert_android_26_location, null);
            mLocationDialog.findViewById(R.id.tv_cancle).setOnClickListener(this);
            mLocationDialog.findViewById(R.id.tv_open).setOnClickListener(this);
            permissionDialog = new AlertDialog.Builder(this)
                    .setView(mLocationDialog)
                    .setCancelable(false)
                    .create();

        }

        if (!permissionDialog.isShowing()) {
            permissionDialog.show();
        }
    }


    /**
     * 开始设备扫描
     */
    private void startScan() {
        // deviceMap is created on first use and emptied for each scan.
        if (deviceMap == null) deviceMap = new HashMap<>();
        deviceMap.clear();
        // The callbacks are created before the guard below, so connectDevice can rely on
        // gattCallback existing once any scan has been attempted.
        initScanCallbacks();

        // Prevents a second scan from starting while one is running or a device is being
        // connected.
        if (scanning || this.connecting) return;
        mTvBluetoothRedo.setText("扫描中");
        mTvBluetoothState.setText("蓝牙设备扫描中...");

        connecting = false;
        // Resets the success flag for this attempt so that onScanFinished judges only the new
        // result.
        unlockSucceeded = false;
        dismissPermissionGuide();
        Log.e("DDBLUETOOTH", "startBLueScan");
        if (bluetoothAdapter != null) {
            // Stops any classic discovery before the LE scan begins.
            bluetoothAdapter.cancelDiscovery();
        }

        Log.e("DDBLUETOOTH", "startBLueScan: !isScaning");

        // Starts the LE scan and posts its 5-second timeout.
        startTimedLeScan();
    }

    private void initScanCallbacks() {
        // Created once and kept, so start and stop calls share the same callback instance.
        if (leScanCallback == null) {
            // 自定义搜索回调
            leScanCallback = new LeScanCallback();
        }
        if (gattCallback == null) {
            // GATT回调
            gattCallback = new GattCallback();
        }
    }

    /**
     * Closes the permission guide, if it is showing, because permission is already in place when
     * scanning starts.
     */
    private void dismissPermissionGuide() {
        PermissionGuideDialogFragment dialogFragment = (PermissionGuideDialogFragment)
                getSupportFragmentManager()
                        .findFragmentByTag("guide_prems");
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
    }

    /**
     * Each scan lasts 5 seconds. After that, onScanFinished reports the outcome or retries, unless
     * a device was found first (onDeviceFound drops the timeout).
     */
    @SuppressLint("MissingPermission")
    private void startTimedLeScan() {
        bluetoothAdapter.startLeScan(leScanCallback);
        scanning = true;

        // The timeout is a posted Runnable, not a coded message, so removeHandlerMessages does not
        // cancel it; only removeCallbacksAndMessages(null) does.
        if (handler != null) {

            // 五秒钟停止搜索，停止之后回调
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onScanFinished();
                }
            }, 5000);


        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Analytics session tracking is paired with MobclickAgent.onResume in onResume.
        MobclickAgent.onPause(this);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reruns the whole flow with the new extras, overwriting the mode and device fields as
        // they are read.
        handleIntent(intent);

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * 权限申请结果回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e("DDBLUETOOTH", "onRequestPermissionsResult");
        //将请求结果传递EasyPermission库处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 连接广播扫描到的设备
     */
    @SuppressLint("MissingPermission")
    public void connectDevice() {
        // Once the close animation has started, no new connection is opened.
        if (closing) return;
        // A null device, or no GATT callback yet, counts as a failed attempt and follows the same
        // three-attempt rule as onScanFinished.
        if (bluetoothDevice == null || gattCallback == null) {
            if (retryCount == 3) {
                retryCount = 0;
                mTvBluetoothState.setText("蓝牙设备连接失败，请点击重试");
                mTvBluetoothRedo.setText("重试");
            } else {
                retryConnect();
            }

            Log.e("DDBLUETOOTH", "mBluetoothDevice is null");
            return;
        }

        // Any earlier client is disconnected and closed so that only one GATT connection exists at
        // a time.
        if (bluetoothGatt != null) {
            bluetoothGatt.disconnect();
            bluetoothGatt.close();
        }
        bluetoothGatt = null;

        mTvBluetoothState.setText("蓝牙设备连接中,请稍等...如果长时间未反应请点击重试");
        mTvBluetoothRedo.setText("连接中");

        // autoConnect false makes a direct connection attempt. Results arrive in GattCallback off
        // the main thread.
        bluetoothGatt = bluetoothDevice.connectGatt(this, false, this.gattCallback);
    }

    /**
     * 屏蔽返回键
     */
    @Override
    public void onBackPressed() {

    }

    @SuppressLint("MissingPermission")
    private void onUnlockSuccess() {
        // Drops pending coded messages, such as a queued reconnect, so they cannot undo the
        // success.
        removeHandlerMessages();

        if (handler == null) return;
        // 0.8秒后释放蓝牙
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                connecting = false;
                scanning = false;
                unlockSucceeded = true;
                // 释放蓝牙连接
                releaseGatt();
                // The success sound plays only when the "doorVoice" setting is on.
                if (SpHelper.getSettingBoolean("doorVoice")) {
                    // 播放门禁蓝牙开门成功音频
                    SoundPlayer.getInstance(DDBluetooth.this, R.raw.open_door_success).play();
                }
            }
        }, 800);
    }


    @OnClick({R.id.img_close, R.id.ll_bluetooth_redo, R.id.rl_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The close button and the bottom area both start the slide-out. The closing flag
            // makes onAnimationEnd finish the activity.
            case R.id.img_close:
            case R.id.rl_bottom:
                slideOutToTop(mBluetoothContainer);
                slideOutToBottom(mRlBottom);
                closing = true;
                break;
            case R.id.ll_bluetooth_redo:
                MobclickAgent.onEvent(getApplicationContext(), "bluetooth_reconnect");
                // A manual retry restarts from the Bluetooth enable request; retryCount is left as
                // it is.
                requestEnableBluetooth();
                break;
        }
    }

    private void slideOutToTop(View view) {
        if (view.getAnimation() != null) {
            view.clearAnimation();
        }
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.layout_top_dismiss);
        animation.setAnimationListener(this);
        animation.setFillAfter(true);
        animation.setDuration(350);
        view.setAnimation(animation);
    }

    private void slideOutToBottom(View view) {
        if (view.getAnimation() != null) {
            view.clearAnimation();
        }
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.layout_bottom_dismiss);
        animation.setAnimationListener(this);
        animation.setFillAfter(true);
        animation.setDuration(500);
        view.setAnimation(animation);
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

        /*
         * 动画结束后切换显示状态
         * */
        if (mBluetoothContainer.getVisibility() == View.INVISIBLE) {
            mBluetoothContainer.setVisibility(View.VISIBLE);
        } else if (mBluetoothContainer.getVisibility() == View.VISIBLE) {
            mBluetoothContainer.setVisibility(View.INVISIBLE);
        }
        if (mRlBottom.getVisibility() == View.INVISIBLE) {
            mRlBottom.setVisibility(View.VISIBLE);
        } else if (mRlBottom.getVisibility() == View.VISIBLE) {
            mRlBottom.setVisibility(View.INVISIBLE);
        }
        // While closing, the first slide-out to finish (the 350 ms top one) finishes the activity.
        if (closing) {
            finishWithAnimation();
        }
    }

    private void finishWithAnimation() {
        // Releases the handler messages and the GATT connection before finish(), then plays the
        // slide-down exit transition.
        releaseResources();
        finish();
        overridePendingTransition(R.anim.activity_bottom_show, R.anim.activity_bottom_hide);
    }

    private void releaseResources() {
        Log.e("DDBLUETOOTH", "蓝牙已关闭");
        removeHandlerMessages();
        releaseGatt();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    private boolean isStoredMac(String bluetoothMac) {
        // deviceMac comes from the intent. Only one kind of separator is removed, the ASCII colon
        // taking precedence over the full-width one, and the comparison ignores case. Example:
        // "AA:BB:CC:DD:EE:FF" is compared as "aabbccddeeff".
        String storeMac = deviceMac;

        if (storeMac.contains(":")) {
            storeMac = storeMac.replace(":", "");
        } else if (storeMac.contains("：")) {
            storeMac = storeMac.replace("：", "");
        }
        // An empty value on either side after stripping never matches.
        if (TextUtils.isEmpty(storeMac)) return false;
        if (TextUtils.isEmpty(bluetoothMac)) return false;
        return bluetoothMac.toLowerCase().equals(storeMac.toLowerCase());
    }

    /**
     * The first argument is the stored MAC, which may use either colon style. The second argument
     * has only ASCII colons removed. Both are compared in upper case, so "aa:bb:cc:dd:ee:ff"
     * matches "AA:BB:CC:DD:EE:FF".
     */
    private boolean isMacMatch(String macWithout, String macWith) {
        if (macWithout.contains(":")) {
            macWithout = macWithout.replace(":", "");
        } else if (macWithout.contains("：")) {
            macWithout = macWithout.replace("：", "");
        }
        if (TextUtils.isEmpty(macWithout)) return false;
        if (TextUtils.isEmpty(macWith)) return false;
        return macWith.toUpperCase().replace(":", "").equals(macWithout.toUpperCase());
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // 权限通过
        Log.e("DDBLUETOOTH", "onPermissionsGranted");
        // With permission granted, the flow continues to the location check and scan.
        checkLocationAndScan();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // 权限拒绝 ，弹窗解释
        Log.e("DDBLUETOOTH", "onPermissionsDenied");
        // The guide is shown again. If Android will no longer show its request dialog, the app
        // details settings open with code 1001, and the return goes through onActivityResult.
        showPermissionGuide();

        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            Intent setIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            setIntent.setData(uri);
            startActivityForResult(setIntent, 1001);
        }
    }

    /**
     * 位置设置提示框回调
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Cancel only closes the location dialog; nothing scans until a retry.
            case R.id.tv_cancle:
                if (permissionDialog != null)
                    permissionDialog.dismiss();
                break;
            case R.id.tv_open:
                MobclickAgent.onEvent(getApplicationContext(), "androidO");
                Intent locationIntent = new Intent();
                locationIntent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // On return with code 1002, onActivityResult checks location again and scans once
                // location is on.
                startActivityForResult(locationIntent, 1002);
                break;
        }

    }


    @SuppressLint("MissingPermission")
    private void enableNotify(BluetoothGatt gatt, String serviceUUID, String characteristicUUID) {
        // Services and characteristics are matched by substring of the UUID text, so "fff0"
        // matches a full UUID such as 0000fff0-0000-1000-8000-00805f9b34fb.
        List<BluetoothGattService> gattServices = gatt.getServices();
        for (BluetoothGattService service : gattServices) {
            Log.e("DDBLUETOOTH", "onWriteValue:   serviceUUID: " + service.getUuid().toString());

            // 找到指定uuid所对应的服务
            if (service.getUuid().toString().contains(serviceUUID)) {

                // 获取服务下所有的特征
                List<BluetoothGattCharacteristic> gattCharacteristics = service.getCharacteristics();
                for (BluetoothGattCharacteristic characteristic : gattCharacteristics) {

                    Log.e("DDBLUETOOTH", "onWriteValue:   characteristicUUID: " + characteristic.getUuid().toString());

                    // 找到指定特征,开启通知
                    if (characteristic.getUuid().toString().contains(characteristicUUID)) {
                        gatt.setCharacteristicNotification(characteristic, true);
                        // Stops at the first matching characteristic in a service; the outer loop
                        // still checks the remaining services.
                        break;
                    }
                }
            }
        }

    }

    @SuppressLint("MissingPermission")
    private void writeCharacteristic(String serviceUUID, String characteristicUUID, BluetoothGatt gatt, byte[] bytes) {
        BluetoothGattCharacteristic mCharacteristic;
        List<BluetoothGattService> gattServices = gatt.getServices();
        // Unlike enableNotify there is no break, so every matching characteristic in every
        // matching service receives the bytes.
        for (BluetoothGattService service : gattServices) {
            Log.e("DDBLUETOOTH", "onWriteValue:   serviceUUID: " + service.getUuid().toString());

            // 找到指定uuid所对应的服务
            if (service.getUuid().toString().contains(serviceUUID)) {

                // 获取服务下所有的特征
                List<BluetoothGattCharacteristic> gattCharacteristics = service.getCharacteristics();
                for (BluetoothGattCharacteristic characteristic : gattCharacteristics) {

                    Log.e("DDBLUETOOTH", "onWriteValue:   characteristicUUID: " + characteristic.getUuid().toString());

                    // 找到指定特征
                    if (characteristic.getUuid().toString().contains(characteristicUUID)) {
                        // 写入数据至特征
                        mCharacteristic = characteristic;
                        // The value is set on the characteristic, then written. Completion arrives
                        // later in GattCallback.onCharacteristicWrite.
                        mCharacteristic.setValue(bytes);
                        gatt.writeCharacteristic(mCharacteristic);
                    }

                }
            }
        }
    }

    /*------------------------------门禁指令包---------------------------*/

    public byte[] buildInitPacket() {
        // Framing is shared by all commands: a length byte equal to the total size minus one (0x0A
        // for 11 bytes), then FF FF 00, a command byte, the payload, and an XOR checksum as the
        // last byte.
        byte[] bytes = new byte[11];
        String num1 = deviceAddressCode.substring(0, 2);
        String num2 = deviceAddressCode.substring(2, 4);
        // Each half is parsed as decimal and stored as a raw byte: "0312" gives 0x03 and 0x0C. A
        // half that is not digits throws NumberFormatException.
        int num1Decimal = Integer.parseInt(num1);
        int num2Decimal = Integer.parseInt(num2);
        bytes[0] = 0x0A;   // 长度
        bytes[1] = (byte) 0xFF;
        bytes[2] = (byte) 0xFF;
        bytes[3] = 0x00;
        bytes[4] = 0x19; // 指令
        bytes[5] = BleConstants.sourceAddress[0];
        bytes[6] = BleConstants.sourceAddress[1];
        bytes[7] = (byte) num1Decimal;
        bytes[8] = (byte) num2Decimal;
        bytes[9] = 0x00;
        bytes[10] = 0x00;
        // The checksum is the XOR of bytes 0 to 9 and is written into byte 10.
        byte check = (byte) (bytes[0] ^ bytes[1] ^ bytes[2] ^ bytes[3] ^ bytes[4]
                ^ bytes[5] ^ bytes[6] ^ bytes[7] ^ bytes[8] ^ bytes[9]);
        bytes[10] = check;
        return bytes;
    }

    /**
     * 密码指令
     */
    public byte[] buildPasswordPacket() {
        // Payload is the four name bytes and four password bytes from BleConstants, then a zero.
        // 0x0E matches the 15-byte size, and the checksum XORs bytes 0 to 13.
        byte[] bytes = new byte[15];
        bytes[0] = 0x0E;   // 长度
        bytes[1] = (byte) 0xFF;
        bytes[2] = (byte) 0xFF;
        bytes[3] = 0x00;
        bytes[4] = 0x20; // 指令
        bytes[5] = BleConstants.userName[0];
        bytes[6] = BleConstants.userName[1];
        bytes[7] = BleConstants.userName[2];
        bytes[8] = BleConstants.userName[3];
        bytes[9] = BleConstants.userPassword[0];
        bytes[10] = BleConstants.userPassword[1];
        bytes[11] = BleConstants.userPassword[2];
        bytes[12] = BleConstants.userPassword[3];
        bytes[13] = 0x00;
        bytes[14] = 0x00;
        byte check = (byte) (bytes[0] ^ bytes[1] ^ bytes[2] ^
                bytes[3] ^ bytes[4] ^ bytes[5] ^ bytes[6] ^
                bytes[7] ^ bytes[8] ^ bytes[9] ^ bytes[10] ^
                bytes[11] ^ bytes[12] ^ bytes[13]);
        bytes[14] = check;
        return bytes;
    }

    /**
     * 用户楼层权限指令
     */
    public byte[] buildKeyPacket() {
        // Sends the eight userKey bytes. They are all zero unless parseMacToBytes built them for a
        // bsk door before this call.
        byte[] bytes = new byte[15];
        bytes[0] = 0x0E;   // 长度
        bytes[1] = (byte) 0xFF;
        bytes[2] = (byte) 0xFF;
        bytes[3] = 0x00;
        bytes[4] = 0x22; // 指令
        bytes[5] = userKey[0];
        bytes[6] = userKey[1];
        bytes[7] = userKey[2];
        bytes[8] = userKey[3];
        bytes[9] = userKey[4];
        bytes[10] = userKey[5];
        bytes[11] = userKey[6];
        bytes[12] = userKey[7];
        bytes[13] = 0x00;
        bytes[14] = 0x00;

        byte check = (byte) (bytes[0] ^ bytes[1] ^ bytes[2] ^ bytes[3] ^ bytes[4]
                ^ bytes[5] ^ bytes[6] ^ bytes[7] ^ bytes[8] ^ bytes[9]
                ^ bytes[10] ^ bytes[11] ^ bytes[12] ^ bytes[13]);
        bytes[14] = check;
        return bytes;
    }

    /**
     * Handles scan results for both device families, telling them apart by advertised name.
     */
    private class LeScanCallback implements BluetoothAdapter.LeScanCallback {

        @Override
        public void onLeScan(final BluetoothDevice device, int rssi, byte[] scanRecord) {
            // rssi为信号强度
            if (TextUtils.isEmpty(device.getName())) return;
            if (device.getName().contains("FRTC")) {
                // Weak signals are dropped: an rssi of -85 gives 85 > 80 and is ignored, while -70
                // is kept.
                if (Math.abs(rssi) > 80) return;
                Log.i("qqqq", "evice.getName():  " + device.getName());
                // For these devices the MAC is read from the advertisement, not from getAddress.
                StringBuilder deviceMacStringBuilder = new StringBuilder();


                if (scanRecord != null) {
                    // Bytes 11 through 22 inclusive are appended as characters, giving at most 12
                    // characters, or fewer when the record is shorter.
                    for (int i = 11; i < scanRecord.length; i++) {
                        deviceMacStringBuilder.append((char) scanRecord[i]);
                        if (i == 18 + 4) {
                            break;
                        }
                    }
                }

                // 直接点击开门的业务
                if (openType.equals("open_door_byaotu") && !connecting) {
                    // Used only when not already connecting. Otherwise control falls to the else
                    // branch, which returns because connecting is set. Scan-code opening keeps the
                    // door_type it was given.
                    for (MyLocksResponse.DataBean dataBean : userLocks) {
                        // The first stored lock whose MAC matches wins; doorType is fixed for this
                        // family regardless of the lock data.
                        if (isMacMatch(dataBean.getMacAddress(), deviceMacStringBuilder.toString())) {
                            doorType = "frtk_door";
                            onDeviceFound(device, deviceMacStringBuilder.toString(), dataBean);
                            return;
                        }

                    }
                } else {
                    // 扫一扫开门的业务
                    Log.i("qqqq", "else");
                    // Once a device is being connected, later scan results are ignored.
                    if (connecting) return;
                    Log.e("DDBLUETOOTH", "device is connecting----");
                    // In scan-code mode the advertised MAC is compared with the intent MAC.
                    if (isStoredMac(deviceMacStringBuilder.toString())) {
                        Log.e("DDBLUETOOTH", "found the device");
                        onDeviceFound(device, deviceMacStringBuilder.toString(), null);
                    }
                }


            } else if (device.getName().contains("bledoor")) {
                // Uses the same signal threshold and connecting guard as the other branch.
                if (Math.abs(rssi) > 80) return;
                if (connecting) return;

                // 该模块是直接点击开门
                if (openType.equals("open_door_byaotu")) {
                    /**
                     * 遍历当前锁列表，匹配MAC
                     */
                    for (MyLocksResponse.DataBean dataBean : userLocks) {
                        // This family is matched by the adapter-reported address, not by
                        // advertisement bytes.
                        if (!isMacMatch(dataBean.getMacAddress(), device.getAddress())) {
                            continue;
                        }
                        // 根据锁类型确定门禁类型
                        doorType = "4001".equals(dataBean.getLockType())
                                ? "bsk_door_tikong" : "bsk_door_menjin";
                        onDeviceFound(device, device.getAddress(), dataBean);
                        return;

                    }
                } else {
                    // 判断Mac是否与传入的相等
                    if (deviceMac.equals(device.getAddress())) {
                        onDeviceFound(device, device.getAddress(), null);
                    }
                }
            }
        }
    }

    /**
     * These callbacks run on a Binder thread, so connection and UI work is sent to the main thread
     * through sendHandlerMessage.
     */
    private class GattCallback extends BluetoothGattCallback {
        @SuppressLint("MissingPermission")
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt,
                                            int status,
                                            int newState) {// 连接状态发生变化时
            // Drops pending coded messages, such as a queued reconnect, before acting on the new
            // state.
            removeHandlerMessages();
            Log.e("DDBLUETOOTH", "onConnectionStateChange: newState: " + newState + "   status:  " + status);
            // A disconnect, even with a success status, is released like a failed connection.
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                // 连接成功后，获取设备服务
                gatt.discoverServices();
                Log.e("DDBLUETOOTH", "连接成功,正在获取设备信息");
            } else {
                //  连接失败,释放GATT
                Log.e("DDBLUETOOTH", "连接失败");
                // The release runs on the main thread through the handler. releaseGatt also runs
                // onScanFinished, which updates the status text and decides between another
                // automatic attempt and the manual retry prompt.
                sendHandlerMessage(100001);
            }
        }

        @SuppressLint("MissingPermission")
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {// 发现远程设备提供的服务
            Log.e("DDBLUETOOTH", "onServicesDiscovered: " + status);
            // A failed discovery status does nothing further here.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.e("DDBLUETOOTH", "成功订阅设备");
                // doorType was set by the time the scan matched, and keyBytes was built for that same
                // type. The write target differs by type: fff0/fff6 with notify on fff7, or
                // ffe5/ffe9 with notify on ffe4.
                if (doorType.equals("frtk_door")) {
                    // 开始发送开门指令
                    enableNotify(gatt, "fff0", "fff7");
                    // The frtk door needs a single write of the 12-byte packet from
                    // parseMacToBytes; success is judged in onCharacteristicWrite.
                    writeCharacteristic("fff0", "fff6", gatt, keyBytes);
                } else if (doorType.equals("bsk_door_menjin") ||
                        doorType.equals("bsk_door_tikong")
                ) {
                    // Each connection starts the sequence again from the init packet.
                    commandStep = 1;
                    enableNotify(gatt, "ffe0", "ffe4");
                    // The first write is the 17-byte login packet. Each notification that follows
                    // moves the sequence forward in onCharacteristicChanged.
                    writeCharacteristic("ffe5", "ffe9", gatt, keyBytes);
                }
            }
        }

        // 向指定的Characteristic写入数据后，回调
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt,
                                          BluetoothGattCharacteristic characteristic,
                                          int status) {


            Log.e("DDBLUETOOTH", "onCharacteristicWrite: status:" + status);
            // Clears pending coded messages before deciding the outcome of this write.
            removeHandlerMessages();
            // For frtk, success sends 1000003, which leads to onUnlockSuccess; failure sends
            // 1000005, which restarts from the Bluetooth enable request.
            if (doorType.equals("frtk_door")) {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    Log.e("DDBLUETOOTH", "onCharacteristicWrite: 成功");
                    sendHandlerMessage(1000003);
                } else {
                    Log.e("DDBLUETOOTH", "写入数据失败");
                    sendHandlerMessage(1000005);
                }
            } else {
                // For bsk doors this callback only logs; notifications drive their progress.
                Log.e("DDBLUETOOTH", "onCharacteristicWrite: status:写入数据失败");
            }
        }

        @SuppressLint("MissingPermission")
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt,
                                            BluetoothGattCharacteristic characteristic) {
            removeHandlerMessages();
            // The notification's value is never read; only the number of notifications advances
            // the sequence.
            if (doorType.equals("bsk_door_menjin") || doorType.equals("bsk_door_tikong")) {
                Log.e("DDBLUETOOTH", "甲牌门禁 ：onCharacteristicWrite");
                // 依次发送初始化、密码、楼层权限指令
                switch (commandStep) {
                    // commandStep goes back to 1 in the default branch, after the fourth
                    // notification, and when a connection's services are found.
                    case 1:
                        commandStep = 2;
                        writeCharacteristic("ffe5", "ffe9", gatt, buildInitPacket());
                        break;
                    case 2:
                        commandStep = 3;
                        writeCharacteristic("ffe5", "ffe9", gatt, buildPasswordPacket());
                        break;
                    case 3:
                        commandStep = 4;
                        writeCharacteristic("ffe5", "ffe9", gatt, buildKeyPacket());
                        break;
                    default:
                        commandStep = 1;
                        Log.e("DDBLUETOOTH", "onCharacteristicWrite:甲牌门禁写入 成功");
                        sendHandlerMessage(1000003);
                }
            } else {
                Log.e("DDBLUETOOTH", "onCharacteristicChanged: 乙牌门禁");
            }
        }
    }


    /**
     * 找到目标设备后准备连接
     */
    private void onDeviceFound(BluetoothDevice device, String mac, MyLocksResponse.DataBean dataBean) {
        // 加上此设备，后续开锁
        bluetoothDevice = device;
        // Setting connecting stops onLeScan from matching any further devices.
        connecting = true;
        // Stops the scan without calling onScanFinished, so no outcome is reported and no retry
        // starts here.
        stopLeScanQuietly();
        // The scan's 5-second timeout is dropped, so it cannot end the connection started here.
        if (handler != null) handler.removeCallbacksAndMessages(null);
        // 扫码开门时 dataBean 为空,沿用传入的设备信息
        if (dataBean != null) {
            // 使用锁信息赋值
            deviceMac = mac;
            // The stored lock's address code and password replace any values from the intent.
            deviceAddressCode = dataBean.getDeviceAddress();
            devicePassword = dataBean.getDevicePassword();
            UserHomeBean.DataBean homeBean = BaseApplication.getHomeDetailBean();
            houseName = homeBean.getHouseName() + homeBean.getUnitName();
            mTvBluetoothHouse.setText(houseName);
            // keyBytes is rebuilt after the caller has set doorType, so the packet format matches
            // the matched lock.
            keyBytes = parseMacToBytes(deviceMac);
        }

        // The connection is opened on the main thread when message 1000002 is handled.
        sendHandlerMessage(1000002);
    }

    @SuppressLint("MissingPermission")
    private void stopLeScanQuietly() {
        // Stops the scan only; no flags are reset and no outcome is reported.
        if (bluetoothAdapter != null && leScanCallback != null) {
            bluetoothAdapter.stopLeScan(leScanCallback);
        }
    }

    /**
     * 根据MAC地址生成开门指令
     */
    private byte[] parseMacToBytes(String macAddress) {
        // Lower-cases and trims the address so that either colon style, or a bare 12-character
        // form, can be split.
        macAddress = macAddress.toLowerCase().trim();

        //先分割出每个值,方便下一步进行转换
        String[] parts = new String[6];
        // An ASCII colon is checked first, then the full-width colon, then a bare 12-character
        // string.
        if (macAddress.contains(":")) {
            parts = macAddress.split(":");
        } else if (macAddress.contains("：")) {
            parts = macAddress.split("：");
        } else if (macAddress.length() == 12) {
            int index = 0;
            int pre = 0;
            int aft = 2;
            // Splits into two-character pieces: "aabbccddeeff" becomes "aa", "bb", "cc", "dd",
            // "ee", "ff".
            while (index < macAddress.length() / 2) {
                parts[index] = macAddress.substring(pre, aft);
                index++;
                pre = aft;
                aft += 2;
            }
        } else {
            // Any other format returns null, so keyBytes becomes null.
            return null;
        }

        byte[] bytes;
        // 按门禁类型生成指令
        if (doorType.equals("frtk_door")) {
            bytes = new byte[]{(byte) 0xFF, 0x50, 0x00, 0x00, 0x00, 0x00, (byte) 0x9E, 0x34, 0x02, 0x01, 0x09, (byte) 0xFE};
            int index = 0;
            for (String part : parts) {
                // The pre-increment fills indices 1 to 6, so "aa:bb:cc:dd:ee:ff" gives FF AA BB CC
                // DD EE FF 34 02 01 09 FE.
                bytes[++index] = (byte) Integer.valueOf(part, 16).intValue();
            }
        } else if (doorType.equals("bsk_door_menjin") || doorType.equals("bsk_door_tikong")) {
            Log.e("qqqqqqqq", doorType);

            // Building userKey here means the later key packet carries the floor bits, and the
            // floor label is updated as a side effect.
            userKey = buildFloorKey();
            bytes = new byte[17];
            // 长度
            bytes[0] = 0x10;
            bytes[1] = (byte) 0xFF;
            bytes[2] = (byte) 0xFF;
            bytes[3] = 0x00;
            // 指令
            bytes[4] = 0x18;

            // The first four bytes of the converted login time go into bytes 5 to 8.
            byte[] loginTimeBytes = BleByteUtils.toBytes(BleConstants.loginTime);
            bytes[5] = loginTimeBytes[0];
            bytes[6] = loginTimeBytes[1];
            bytes[7] = loginTimeBytes[2];
            bytes[8] = loginTimeBytes[3];

            // The first six bytes of the converted login name go into bytes 9 to 14.
            byte[] loginNameBytes = BleByteUtils.toBytes(BleConstants.loginName);
            bytes[9] = loginNameBytes[0];
            bytes[10] = loginNameBytes[1];
            bytes[11] = loginNameBytes[2];
            bytes[12] = loginNameBytes[3];
            bytes[13] = loginNameBytes[4];
            bytes[14] = loginNameBytes[5];


            bytes[15] = 0x00;

            // 计算校验码
            int index = bytes[0];
            for (int i = 1; i < bytes.length - 1; i++) {
                index = index ^ bytes[i];
            }
            bytes[16] = (byte) index;

        } else {
            // An unknown door type yields an empty packet.
            bytes = new byte[]{};
        }
        return bytes;
    }

    private void sendHandlerMessage(int arg0) {
        // After onDestroy nulls the handler, messages are silently dropped.
        if (handler == null) return;
        handler.sendEmptyMessage(arg0);
    }

    /**
     * 生成梯控楼层权限
     */
    private byte[] buildFloorKey() {
        UserHomeBean.DataBean homeDetailBean = BaseApplication.getHomeDetailBean();
        // Without home details, a zero mask is returned and grants no floor.
        if (homeDetailBean == null) {
            return new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
        }
        int floorNumber;
        // Only the elevator type gets a floor bit; the door variant sends all zeros.
        if (doorType.equals("bsk_door_tikong")) {
            String property = homeDetailBean.getPropertyName();
            floorNumber = parseFloorNumber(property);
            mTvFloor.setText(floorNumber + " 楼");
            return buildFloorBitmask(floorNumber);
        } else {
            return new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
        }
    }

    /**
     * 解析楼层号
     */
    private static int parseFloorNumber(String property) {
        int floorNumber;
        // Takes the leading digits as the floor: "1203" gives 12, "503" gives 5, "7" gives 7. Any
        // other length gives 1. Non-digit text throws NumberFormatException.
        if (property.length() == 4) {
            String substring = property.substring(0, 2);
            floorNumber = Integer.parseInt(substring);
        } else if (property.length() == 3) {
            String substring = property.substring(0, 1);
            floorNumber = Integer.parseInt(substring);
        } else if (property.length() == 1 || property.length() == 2) {
            floorNumber = Integer.parseInt(property);
        } else {
            floorNumber = 1;
        }
        return floorNumber;
    }

    /**
     * 制作楼层bit
     *
     * @param floorNumber 楼层,超出范围全关
     */
    private static byte[] buildFloorBitmask(int floorNumber) {
        byte[] allFloorBitMask = {0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
        // Covers floors up to 64 (8 bytes × 8 bits); higher floors leave every bit clear.
        if (floorNumber <= 8 * allFloorBitMask.length) {
            int calcByteIndex;
            // 每个字节对应8层,高位字节在数组前面
            if (floorNumber % 8 == 0) {
                // 整除时该层是前一个字节的最高位
                calcByteIndex = (floorNumber / 8);
                // Example: floor 8 sets index 7 to 0x80, and floor 16 sets index 6 to 0x80.
                allFloorBitMask[allFloorBitMask.length - calcByteIndex] = (byte) floorBit(allFloorBitMask.length);
            } else if (floorNumber % 8 != 0) {
                // 有余数时按余数设置对应位
                calcByteIndex = (floorNumber / 8);
                // Since the mask length is 8, this equals floorNumber % 8. Example: floor 10 gives
                // byte index 8-1-1 = 6 and bit value 1<<1 = 0x02; floor 1 sets index 7 to 0x01.
                int index = floorNumber % allFloorBitMask.length;
                allFloorBitMask[allFloorBitMask.length - 1 - calcByteIndex] = (byte) floorBit(index);
            }
        }
        return allFloorBitMask;
    }

    /**
     * 构造每一位的值,1,2,4,8
     */
    private static int floorBit(int index) {
        // Maps 1 to 8 onto the bit values 1, 2, 4 … 128; 128 becomes 0x80 once cast to byte.
        return 1 << (index - 1);
    }

    /**
     * Being a static nested class, it holds no implicit reference to the activity, and the
     * WeakReference lets the activity be garbage-collected.
     */
    private static class BluetoothHandler extends Handler {
        private DDBluetooth bluetooth;
        private WeakReference<Activity> activityReference;

        public BluetoothHandler(Activity activity) {
            activityReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message message) {
            // If the activity has been collected, the message is dropped.
            bluetooth = (DDBluetooth) activityReference.get();
            if (bluetooth == null) {
                return;
            }
            // Code 100001 releases the connection, 1000002 connects, 1000003 runs the success
            // path, and 1000004 and 1000005 both restart from the Bluetooth enable request.
            switch (message.what) {
                case 100001:
                    bluetooth.releaseGatt();
                    break;
                case 1000002:
                    bluetooth.connectDevice();
                    break;
                case 1000003:
                    bluetooth.onUnlockSuccess();
                    break;
                case 1000004:
                    bluetooth.requestEnableBluetooth();
                    break;
                case 1000005:
                    bluetooth.requestEnableBluetooth();
                    break;
                default:
                    break;
            }
        }
    }
}
