/*
 * Loads the user's keys through the presenter, copies each house's details onto its door entries,
 * and shows them in a list whose adapter is given this screen. When a door is ready,
 * onBleDoorReady picks remote opening, the Bluetooth OpenDoor screen, or a network open that may
 * first ask for a floor in a popup whose choice comes back through showMessage. Results arrive in
 * onOpenResult, where most failures offer a switch to Bluetooth through OpenDoorHintDialog.
 * selectedBean and selectedProperty carry the door and floor across these asynchronous steps, and
 * EventBus delivers open records for upload.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.MyKeysList;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.PopupWindow;

import butterknife.BindView;

import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.OpenDoor.OpenDoor;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.smart.MyKeys.ListMyLocksAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MyLocksNewBean;
import com.dd2007.app.zhihuixiaoqu.tools.AndroidUtils;
import com.dd2007.app.zhihuixiaoqu.tools.SoundPlayer;
import com.dd2007.app.zhihuixiaoqu.tools.SpHelper;
import com.dd2007.app.zhihuixiaoqu.view.dialog.OpenDoorHintDialog;
import com.dd2007.app.zhihuixiaoqu.view.popup.FloorSelectPopup;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyKeysListNewActivity extends BaseActivity implements PopupWindow.OnDismissListener, MyKeysContract.MyKeysView, OpenDoorHintDialog.Callback {

    /**
     * Floor-choice popup; onDismiss, set as its dismiss listener, restores the window alpha that
     * was dimmed when it was shown.
     */
    FloorSelectPopup doorDialog;

    private ListMyLocksAdapter adapter;

    /**
     * Door of the latest open attempt; showMessage reopens it with the chosen floor and onConfirm
     * sends it to Bluetooth opening, so both depend on it having been set first.
     */
    private MyLocksNewBean.GuardListBean selectedBean;
    /**
     * Floor sent as openFloor; reset to empty for each network open so an earlier choice is not
     * reused.
     */
    private String selectedProperty;
    @BindView(R.id.rv_mykeys)
    RecyclerView recyclerView;

    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_my_keys);
        // 注册 EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before the base teardown so no open record reaches a finished screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    protected MyKeysListPresenter buildPresenter() {
        return new MyKeysListPresenter(simpleName);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        adjustStatusBar(this);
        //左图标设置
        setLeftIcon(R.mipmap.ic_back_black);
        //中间标题设置
        setTitleText("我的钥匙");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((MyKeysListPresenter) presenter).loadKeys();
    }

    @Override
    public void showLocks(List<MyLocksNewBean> locks) {
          // Each door takes its house id, house name and isUser from the enclosing lock entry,
          // because the model's openDoor reads these from the door, not from the lock.
          for (int i = 0; i < locks.size(); i++) {
            MyLocksNewBean bean = locks.get(i);
            String houseId = bean.getHouseId();
            String houseName = bean.getHouseName();
            int isUser = bean.getIsUser();
            String propertyId = bean.getUserId();
            String name = bean.getUserName();
            String mobile = bean.getUserPhone();
            String startTime = bean.getStartTime();
            String shareRecordId = bean.getShareRecordId();
            String visiterPhone = bean.getVisiterPhone();

            // 把房屋与用户信息同步到每个门禁
            List<MyLocksNewBean.GuardListBean> list = bean.getGuardList();
            for (int j = 0; j < list.size(); j++) {
                MyLocksNewBean.GuardListBean listBean = list.get(j);
                listBean.setHouseId(houseId);
                listBean.setIsUser(isUser);
                listBean.setHouseName(houseName);
                // For isUser 2 the share details are copied too: user id, name, phone, start time,
                // share record id and visitor phone, which the model's openDoor sends for that
                // user type; other isUser values leave those door fields as they were.
                if (isUser == 2) {
                    listBean.setPropertyId(propertyId);
                    listBean.setName(name);
                    listBean.setMobile(mobile);
                    listBean.setStartTime(startTime);
                    listBean.setShareRecordId(shareRecordId);
                    listBean.setVisiterPhone(visiterPhone);
                }
            }
        }

        adapter = new ListMyLocksAdapter(locks, this);
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onBleDoorReady(MyLocksNewBean.GuardListBean bean) {
        // Three routes checked in order: deviceClass 2 opens remotely, guardType3 or guardType2
        // goes straight to the Bluetooth screen, and anything else opens over the network unless
        // the door is offline; for example a guardType2 door with deviceClass 2 still opens
        // remotely because the class test comes first.
        if (bean.getDeviceClass() == 2) {
            ((MyKeysListPresenter) presenter).openRemote(bean);
        } else if (bean.getType().equals("guardType3") || bean.getType().equals("guardType2")) {
            openBleDoor(bean);
        } else {
            String propertyName = bean.getPropertyName();
            // Stored before the branches below so the popup path can finish the open through
            // showMessage.
            selectedBean = bean;
            selectedProperty = "";

            // An offline door falls back to Bluetooth opening without asking for a floor.
            if (!bean.isOnline()) {
                openBleDoor(bean);
                return;
            }

            // An empty propertyName opens with no floor, so the model leaves openFloor out of the
            // request.
            if (TextUtils.isEmpty(propertyName)) {
                ((MyKeysListPresenter) presenter).openDoor(bean, "");
            } else {
                // propertyName is a comma-separated list: "3,5" gives two entries and shows the
                // popup, while "3" gives one and opens at once with openFloor 3.
                String[] array = propertyName.split(",");
                if (array.length > 1) {     // 有多个选项时先弹窗选择
                    showPropertyDialog(Arrays.asList(array), OpenDoor.WIFI_TYPE);
                } else {
                    selectedProperty = array[0];
                    ((MyKeysListPresenter) presenter).openDoor(bean, selectedProperty);
                }
            }
        }
    }

    /**
     * 显示选择弹窗
     */
    private void showPropertyDialog(List<String> list, int type) {
        // Loading is hidden and the window dimmed to alpha 0.6 while the popup shows; onDismiss
        // sets it back to 1.
        hideLoading();
        AndroidUtils.setWindowAlpha(this, 0.6F);
        doorDialog = new FloorSelectPopup(getContext(), type, list, this);
        doorDialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER,
                0, 0);
        doorDialog.setOnDismissListener(this);
    }

    @Override
    public void showMessage(String property) {
        // The argument is treated as the chosen floor, not as a message, and the open uses the
        // door that onBleDoorReady stored.
        selectedProperty = property;
        ((MyKeysListPresenter) presenter).openDoor(selectedBean, selectedProperty);
    }

    @Override
    public void onOpenResult(boolean success, String msg, MyLocksNewBean.GuardListBean bean) {
        // The door from the result replaces selectedBean, so a later onConfirm sends this door to
        // Bluetooth opening.
        selectedBean = bean;
        if (success) {    // 开门成功
            // The success sound plays only when the doorVoice setting is on; showLoadingRes is
            // called with 1 on success and with 2 for a failed guardType0 door.
            if (SpHelper.getSettingBoolean("doorVoice")) {
                SoundPlayer.getInstance(this, R.raw.open_door_success).play();
            }

            showLoadingRes(1);
        } else {
            // An empty message is replaced by default failure text for the dialog below.
            if (TextUtils.isEmpty(msg)) {
                msg = "开门失败";
            }

            // guardType0 doors get no Bluetooth fallback dialog, so the text filled in above is
            // not shown for them.
            if (bean.getType().equals("guardType0")) {
                showLoadingRes(2);
                return;
            }

            // The dialog reports back through this screen's onConfirm, which opens selectedBean
            // over Bluetooth, and onCancel, which does nothing.
            new OpenDoorHintDialog.Builder(getContext())
                    .setContent(msg)
                    .setType(0)
                    .setCallback(this)
                    .setConfirmText("切换到蓝牙")
                    .create()
                    .show();
        }
    }

    /**
     * 开蓝牙门
     */
    public void openBleDoor(MyLocksNewBean.GuardListBean bean) {
        // Passes the door object itself under OpenBleDoorBean, not JSON, and tags it with the same
        // activity type that addOpenRecord below accepts.
        Bundle bundle = new Bundle();        //跳转蓝牙开门界面
        bundle.putSerializable("OpenBleDoorBean", bean);
        bundle.putString("activity_type", "MyKeysListActivity");
        openActivityWithBundle(OpenDoor.class, bundle);
    }

    /**
     * 接收开门记录
     *
     * @param bean bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addOpenRecord(MyLocksNewBean.GuardListBean bean) {
        // Only records tagged with this activity type are uploaded through the presenter.
        if (bean.getActivityType().equals("MyKeysListActivity")) {
            ((MyKeysListPresenter) presenter).submitOpenRecord(bean); //上报开门记录
        }
    }

    @Override
    public void onConfirm(int type) {
        openBleDoor(selectedBean);
    }

    @Override
    public void onDismiss() {
        // Restores full opacity when the popup closes, whether or not a floor was chosen.
        AndroidUtils.setWindowAlpha(this, 1f);
    }

    @Override
    public void onCancel(int type) {

    }
}
