/*
 * Hosts the main screen's four bottom tabs, each a fragment created on first use in one container
 * while the others stay hidden. The radio group's checked id maps to tab positions 1 to 4, and
 * currentPosition is saved so that recreation reselects the same tab. On creation it asks for
 * location and storage permissions and keeps a non-cancelable guide dialog up until they are
 * granted, then asks the presenter to check for an update and to load locks. While resumed, an
 * accelerometer listener waits for a shake, which posts a message to a handler that opens the
 * Bluetooth door screen when stored locks exist. Resume also uploads a saved door-open record, and
 * a second back press within two seconds exits the app.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.main;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.priverio.bledoor.sdk.DDBluetooth;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.UpdateTranparentBg;
import com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_home_new.NewMainHomeFragment;
import com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_serve_new.NewMainServeFragment;
import com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_smart.MainSmartFragment;
import com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_user.MainUserFragment;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.eventbus.EventFinishActivity;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.eventbus.EventHomesRefresh;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.MyLocksResponse;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.UpdateContentBean;
import com.dd2007.app.zhihuixiaoqu.tools.AndroidUtils;
import com.dd2007.app.zhihuixiaoqu.tools.DbHelper;
import com.dd2007.app.zhihuixiaoqu.tools.GsonHolder;
import com.dd2007.app.zhihuixiaoqu.tools.SpHelper;
import com.dd2007.app.zhihuixiaoqu.view.dialog.PermissionGuideDialogFragment;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.MainView, EasyPermissions.PermissionCallbacks {

  /** 定位需要的 */
  public LocationClient locationClient = null;
  /**
   * After the first fix, onReceiveLocation stops the client, unregisters this listener and sets
   * both fields to null, so one client delivers at most one location here.
   */
  private LocationListener locationListener = new LocationListener();

  @BindView(R.id.container) FrameLayout mFrameLayout; //碎片容器

  @BindView(R.id.rb_home) RadioButton rbHome;//首页
  @BindView(R.id.rb_serve) RadioButton rbServe;//服务
  @BindView(R.id.rb_hardware) RadioButton rbHardware;//智能
  @BindView(R.id.rb_user) RadioButton rbUser;//我的
  @BindView(R.id.radio_group) RadioGroup radioGroup;//底部按钮组

  /**
   * Tab number: 1 home, 2 serve, 3 smart, 4 user. Each show*Tab method writes it, and
   * onSaveInstanceState stores it under "currentPosition".
   */
  private int currentPosition = 1;

  private NewMainHomeFragment homeFragment;//首页
  private NewMainServeFragment serveFragment;//服务
  private MainSmartFragment smartFragment;//智能
  private MainUserFragment userFragment;//我的

  private FragmentManager fragmentManager;

  /**
   * Time in ms of the last press that showed the exit toast. Starting at 0 makes the first press
   * always differ by more than 2000, so the first press only warns.
   */
  private long lastBackPressTime = 0;

  /**
   * Checked and requested as one group under request code 2001; the guide dialog counts as
   * satisfied only when all three are granted.
   */
  private String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
      Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE};

  private SensorManager sensorManager;
  private ShakeListener shakeListener;

  /**
   * 摇晃消息监听处理器类
   */
  private UnlockHandler handler;
  /**
   * The `what` value that ShakeListener sends and UnlockHandler matches; onDestroy removes any
   * pending one.
   */
  private static final int MSG_UNLOCK = 0x01; //发生消息的标识

  @Override
  protected MainPresenter createPresenter() {
    return buildPresenter();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentLayout(R.layout.activity_main);
    // Turns off the swipe-back gesture, so swiping cannot dismiss this screen.
    this.swipeBackLayout.setEnableGesture(false);
    // Must run before anything else touches fragmentManager, because selectTab and the show*Tab
    // methods use it without a null check.
    initFragments(savedInstanceState);
    //申请定位权限
    checkPermissions();
    //更新权限指引对话框状态
    updatePermissionGuide();

    // EventBus rejects a second registration of the same subscriber, so registration is guarded.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }

    // Created once per activity instance; ShakeListener posts MSG_UNLOCK to it from
    // onSensorChanged.
    if (handler==null){
      handler = new UnlockHandler(this);
    }

    String appId = AppUtils.getAppPackageName();
    String version = String.valueOf(AppUtils.getAppVersionCode());

    // The server's answer reaches this activity through showUpdate.
    this.presenter.checkUpdate(version, appId, "Android");
    this.presenter.loadLocks();

    // Empties the picture selector library's cache directory on every launch of this screen.
    PictureFileUtils.deleteCacheDirFile(this);
  }

  protected MainPresenter buildPresenter() {
    return new MainPresenter(simpleName, false);
  }

  /**
   * A "position" extra of "1" checks home, and any other string checks serve. Checking a radio
   * button fires the group listener, which switches the tab.
   */
  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    if (intent.hasExtra("position")){
      if (intent.getStringExtra("position").equals("1")){
        rbHome.setChecked(true);
      }else {
        rbServe.setChecked(true);
      }
    }
  }

  /**
   * Pending unlock messages are removed and the handler is dropped, so a shake queued just before
   * destruction does not open the door screen.
   */
  @Override protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
    if (handler != null) {
      if (handler.hasMessages(MSG_UNLOCK)) {
        handler.removeMessages(MSG_UNLOCK);
      }
    }
    handler = null;
  }

  @Override
  protected void initView() {

    setTopBarHidden(true);

    // If the group listener from initData is already attached, this fires onCheckedChanged and so
    // selectTab(1).
    if (rbHome != null) {
      rbHome.setChecked(true);
    }
  }

  @Override
  protected void initData() {

    // Maps each checked id to the tab numbers used by selectTab and currentPosition; ids not
    // listed change nothing.
    radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
          case R.id.rb_hardware://硬件
            selectTab(3);
            break;
          case R.id.rb_home: // 首页
            selectTab(1);
            break;
          case R.id.rb_serve: // 服务
            selectTab(2);
            break;
          case R.id.rb_user: // 我的
            selectTab(4);
            break;
        }
      }
    });
  }

  /**
   * Any position outside 1 to 4 falls back to home, for example 0 from a bundle that has no
   * "currentPosition".
   */
  private void selectTab(int position) {
    switch (position) {
      case 1:
        showHomeTab();
        break;
      case 2:
        showServeTab();
        break;
      case 3:
        showSmartTab();
        break;
      case 4:
        showUserTab();
        break;
      default:
        showHomeTab();
        break;
    }

  }

  /** 首页 */
  private void showHomeTab() {
    // The fragment is created and added under tag "home" only once, and later calls reuse it;
    // initFragments finds it by that tag after recreation. All tabs are hidden, then this one is
    // shown in the same transaction. commitAllowingStateLoss lets a switch happen after state is
    // saved without throwing.
    currentPosition = 1;
    FragmentTransaction fragmentTransaction = this.fragmentManager.beginTransaction();
    if (homeFragment == null) {
      homeFragment = NewMainHomeFragment.newInstance("首页");
      fragmentTransaction.add(R.id.container, homeFragment, "home");
    }
    hideFragments(fragmentTransaction);
    fragmentTransaction.show(homeFragment);

    fragmentTransaction.commitAllowingStateLoss();
  }

  /** 服务 */
  private void showServeTab() {
    // Same pattern as showHomeTab, with tag "serve".
    currentPosition = 2;
    FragmentTransaction fragmentTransaction = this.fragmentManager.beginTransaction();
    if (serveFragment == null) {
      serveFragment = NewMainServeFragment.newInstance("服务");
      fragmentTransaction.add(R.id.container, serveFragment, "serve");
    }
    hideFragments(fragmentTransaction);
    fragmentTransaction.show(serveFragment);
    fragmentTransaction.commitAllowingStateLoss();
  }

  /** 智能 */
  private void showSmartTab() {
    // Same pattern as showHomeTab, with tag "smart".
    currentPosition = 3;
    FragmentTransaction fragmentTransaction = this.fragmentManager.beginTransaction();
    if (smartFragment == null) {
      smartFragment = MainSmartFragment.newInstance("智能");
      fragmentTransaction.add(R.id.container, smartFragment, "smart");
    }
    hideFragments(fragmentTransaction);
    fragmentTransaction.show(smartFragment);
    fragmentTransaction.commitAllowingStateLoss();
  }

  /** 我的 */
  private void showUserTab() {
    // Same pattern as showHomeTab, with tag "user".
    currentPosition = 4;
    FragmentTransaction fragmentTransaction = this.fragmentManager.beginTransaction();
    if (userFragment == null) {
      userFragment = MainUserFragment.newInstance("我的");
      fragmentTransaction.add(R.id.container, userFragment, "user");
    }
    hideFragments(fragmentTransaction);
    fragmentTransaction.show(userFragment);
    fragmentTransaction.commitAllowingStateLoss();
  }

  /** 隐藏所有Fragment */
  public void hideFragments(FragmentTransaction fragmentTransaction) {
    if (fragmentTransaction != null) {
      if (homeFragment != null) {
        fragmentTransaction.hide(homeFragment);
      }
      if (serveFragment != null) {
        fragmentTransaction.hide(serveFragment);
      }
      if (smartFragment != null) {
        fragmentTransaction.hide(smartFragment);
      }
      if (userFragment != null) {
        fragmentTransaction.hide(userFragment);
      }
    }
  }

  @Override public void onBackPressed() {
    // When Jzvd.backPress() returns true, the press ends here and the exit logic is skipped.
    if (Jzvd.backPress()) {
      return;
    }
    // Example: a press at t=10000 gives 10000−0 > 2000, so the toast shows and the time is stored.
    // A press at t=11500 gives 1500 ≤ 2000, so the app exits.
    if (System.currentTimeMillis() - lastBackPressTime > 2 * 1000) {
      showErrorToast("再按一次退出程序");
      lastBackPressTime = System.currentTimeMillis();
    } else {
      AppUtils.exitApp();
      // After exitApp, the process is killed outright.
      android.os.Process.killProcess(android.os.Process.myPid());
    }
  }

  @Override public void onPause() {
    super.onPause();
    // Stops shake detection while the screen is not in front.
    unregisterShakeListener();
    Jzvd.releaseAllVideos();

  }

  @Override public void onResume() {
    super.onResume();
    // A new listener is registered on every resume because a detected shake unregisters it; this
    // re-arms detection.
    sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    shakeListener = new ShakeListener();
    shakeListener.activity = this;
    sensorManager.registerListener(shakeListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
    // The saved door-open record is stored as JSON, parsed into a map with Gson and handed to the
    // presenter on every resume while it is non-empty.
    if (!TextUtils.isEmpty(SpHelper.getBleDoorOpenRecord())) {
      Map<String, String> params = GsonHolder.getGson().fromJson(SpHelper.getBleDoorOpenRecord(), Map.class);
      this.presenter.uploadParams(params);
    }
  }

  /**
   * Accelerometer values are in m/s². A shake is x or y reaching ±17; at rest, gravity puts about
   * 9.8 on one axis. The first sample past the threshold vibrates for 600 ms, sends a message and
   * unregisters the listener, which onResume registers again.
   */
  private class ShakeListener implements SensorEventListener {
    /**
     * Set in onResume before registration; onSensorChanged uses it to reach the activity's
     * handler.
     */
    MainActivity activity;

    @Override
    public void onSensorChanged(SensorEvent event) {
      int sensorType = event.sensor.getType();
      float[] values = event.values;
      if (sensorType == Sensor.TYPE_ACCELEROMETER) {
        // Only the x and y axes count. Example: x = 18.2 triggers a shake; x = 12 with y = −16
        // does not. Gravity alone, about 9.8, never reaches 17.
        if (values[0] >= 17 || values[0] <= -17
            || values[1] >= 17 || values[1] <= -17
        ) {
          // Unregistering first stops later samples of the same shake from sending more unlock
          // messages.
          activity.unregisterShakeListener();
          AndroidUtils.vibrate(activity, 600);//震动一下
          activity.handler.sendEmptyMessage(MSG_UNLOCK);
        }
      }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
  }

  /**
   * 取消注册摇晃监听
   */
  private void unregisterShakeListener() {
    if (sensorManager != null && shakeListener != null) {
      sensorManager.unregisterListener(shakeListener);
    }
  }

  /**
   * 初始化碎片
   */
  private void initFragments(Bundle savedInstanceState) {
    // On a fresh start the default tab 1 is shown. After recreation, the fragment manager has
    // already re-added the fragments, so they are found by tag rather than created twice. A tab
    // that was never opened stays null and is created on its first show.
    if (savedInstanceState == null) {
      if (this.fragmentManager == null) {
        this.fragmentManager = getSupportFragmentManager();
      }
      selectTab(currentPosition);
    } else {
      this.fragmentManager = getSupportFragmentManager();

      homeFragment = (NewMainHomeFragment) this.fragmentManager.findFragmentByTag("home");
      serveFragment = (NewMainServeFragment) this.fragmentManager.findFragmentByTag("serve");
      smartFragment = (MainSmartFragment) this.fragmentManager.findFragmentByTag("smart");
      userFragment = (MainUserFragment) this.fragmentManager.findFragmentByTag("user");

      // getInt returns 0 when the key is absent, and selectTab turns that into home.
      int position = savedInstanceState.getInt("currentPosition");
      selectTab(position);
    }
  }

  /**
   * The results come back through onRequestPermissionsResult, which hands them to EasyPermissions
   * and on to onPermissionsGranted or onPermissionsDenied.
   */
  private void checkPermissions() {
    if (EasyPermissions.hasPermissions(this, this.permissions)) {
      //更新指引引导状态
      updatePermissionGuide();
    } else {
      EasyPermissions.requestPermissions(this, getResources().getString(R.string.lbs_permiss),
          2001, this.permissions);
    }
  }

  /**
   * 权限申请成功回调
   */
  @Override public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    updatePermissionGuide();
  }

  /**
   * 更新权限指引状态
   */
  private void updatePermissionGuide() {
    // The dialog shows if any of the three permissions is missing and closes once all are held.
    if (!EasyPermissions.hasPermissions(this, this.permissions)) {
      //没有权限 打开指引框
      showPermissionGuide();
    } else {
      dismissPermissionGuide();
    }
  }

  /**
   * 显示权限指引对话框
   */
  private void showPermissionGuide() {
    // Looking the dialog up by tag reuses one that is already shown. The isAdded check keeps
    // repeated calls from showing it twice.
    PermissionGuideDialogFragment fragment =
        (PermissionGuideDialogFragment) getSupportFragmentManager().findFragmentByTag(
            "guide_prems");
    if (fragment == null) {
      fragment = PermissionGuideDialogFragment.newInstance("perms_lbs", "perms_store");
      fragment.setCancelable(false);
      fragment.setListener(new PermissionGuideDialogFragment.NextClickListener() {
        @Override public void onNextClick() {
          //再次申请定位和存储权限
          EasyPermissions.requestPermissions(MainActivity.this, getResources().getString(R.string.lbs_permiss),
              2001, permissions);
        }
      });
    }
    if (!fragment.isAdded()) {
      fragment.show(getSupportFragmentManager(), "guide_prems");
    }
  }

  /**
   * 关闭权限指引对话框
   */
  private void dismissPermissionGuide() {
    PermissionGuideDialogFragment fragment =
        (PermissionGuideDialogFragment) getSupportFragmentManager().findFragmentByTag(
            "guide_prems");
    if (fragment != null) {
      fragment.dismiss();
    }
  }

  /**
   * The guide is shown again. If any denied permission can no longer be requested, the app's
   * system settings page opens with code 2001, and onActivityResult rechecks when the user
   * returns.
   */
  @Override public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    //显示指引对话框
    showPermissionGuide();

    if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
      Intent intent =
          new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.fromParts(
              "package", getPackageName(), null));
      startActivityForResult(intent, 2001);
    }
    ToastUtils.showLong(getResources().getString(R.string.lbs_permiss));
  }

  /**
   * 恢复保存的页签位置
   */
  @Override protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    // Reselects the saved tab. If the key is absent, getInt gives 0, selectTab shows home and
    // showHomeTab sets currentPosition back to 1.
    currentPosition = savedInstanceState.getInt("currentPosition");
    selectTab(currentPosition);
  }

  /**
   * 刷新首页小区
   * @param eventHomesRefresh 更新首页小区的状态
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void refreshHomes(EventHomesRefresh eventHomesRefresh){
    // Delivered on the main thread; asks the home fragment to reload.
    homeFragment.reloadData();
  }
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void finishActivity(EventFinishActivity eventFinishActivity){
   // The activity finishes only when the event's flag is true.
   if (eventFinishActivity.isFinish()){
     finish();
   }
  }

  public class LocationListener extends BDAbstractLocationListener {

    /**
     * The latitude and longitude are stored as strings on the application object.
     */
    @Override public void onReceiveLocation(BDLocation bdLocation) {
      //保存经纬度
      BaseApplication.getInstance()
          .setLatAndLng(String.valueOf(bdLocation.getLatitude()),
              String.valueOf(bdLocation.getLongitude()));

      bdLocation.getAddrStr();//定位地址
      if (locationClient != null && locationListener != null) {
        locationClient.stop();//停止定位服务
        locationClient.unRegisterLocationListener(locationListener);//取消定位监听
      }
      locationClient = null;
      locationListener = null;
    }
  }



  /**
   * A null or empty download URL means nothing is shown. Otherwise the update screen opens with
   * dialog type 1000 and the whole bean.
   */
  @Override public void showUpdate(UpdateContentBean dataBean) {
    this.hideLoading();
    String content = dataBean.getContent();
    String url = dataBean.getDownloadUrl();

    if (TextUtils.isEmpty(url)) {
      return;
    }

    startActivity(
        new Intent(MainActivity.this, UpdateTranparentBg.class).putExtra("type_dialog", 1000)
            .putExtra("data_bean", dataBean));
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Read back by initFragments and onRestoreInstanceState.
    outState.putInt("currentPosition", currentPosition);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any returning activity, including the settings page opened with 2001, triggers a recheck of
    // the guide dialog.
    updatePermissionGuide();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // EasyPermissions turns the raw results into the granted or denied callbacks on this activity.
    EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
  }

  /**
   * Holds the activity only weakly, so a queued message does not keep a destroyed activity alive.
   * If the activity has been collected, the message is dropped. The handler is tied to the looper
   * of the thread that created it in onCreate, which is the main thread.
   */
  private static class UnlockHandler extends Handler {
    private WeakReference<Activity> activityRef;
    private MainActivity activity;

    public UnlockHandler(MainActivity activity) {
      this.activityRef = new WeakReference(activity);
    }

    @Override public void handleMessage(Message msg) {
      //获取 Activity
      activity = (MainActivity) activityRef.get();
      if (activity == null) {
        //弱引用已被回收
        return;
      }
      //匹配发送消息的标志
      switch (msg.what) {
        // Runs on the handler's thread, so the door screen is started from the main thread.
        case MSG_UNLOCK:
          //主线程中更新信息
          activity.openDoorByBluetooth();

          break;
      }
    }
  }


  /**
   * 使用ble 蓝牙 开门
   */
  private void openDoorByBluetooth() {
    // A null list and an empty list both show the same toast; only a non-empty list opens the door
    // screen with the open_type extra.
    List<MyLocksResponse.DataBean> locks = DbHelper.getMyLocks();

    //用户没有锁信息，请重新登录
    if (locks == null) {
      ToastUtils.showShort("用户没有锁信息，请重新登录尝试");
      return;
    }

    if (locks.isEmpty()) {
      ToastUtils.showShort("用户没有锁信息，请重新登录尝试");
      return;
    }
    startActivity(new Intent(this, DDBluetooth.class).putExtra("open_type", "open_door_byaotu"));

  }

}
