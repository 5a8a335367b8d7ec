/*
 * Shows the user's currently selected house, the family and tenant members attached to it, and the
 * actions for adding more. Presenter callbacks from MyHouseContract switch the screen between a
 * status panel (linearLayout) and the detail panel (withData). An add request from a list row goes
 * to the presenter first. showDetail then starts a worker thread that encodes a QR code into the
 * static qrBitmap and posts a message code through the static handler, and the main thread shows
 * that bitmap in a dialog. EventBus events for selecting, updating or deleting a house reload the
 * members. The busy flag blocks the back key while a code is being generated.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.myhouse;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.add_member.AddMemberActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.authentication_online.AuthenticationOnlineActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.house_message.HouseMessageActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.member_message.MemberMessageActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.switch_house.SwitchHouseActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.ListMyHouseAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.DataStringBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.HomeBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.MemberBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.NewUserHomeBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.eventbus.EventBus_Success;
import com.dd2007.app.zhihuixiaoqu.tools.DbHelper;
import com.dd2007.app.zhihuixiaoqu.tools.SpHelper;
import com.dd2007.app.zhihuixiaoqu.view.dialog.SelectHomeDialog;
import com.dd2007.app.zhihuixiaoqu.view.dialog.UserHomeErrorDialog;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyHouseActivity extends BaseActivity implements
        MyHouseContract.MyHouseView, UserHomeErrorDialog.RetryListener,
        SelectHomeDialog.ItemSelectListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.currentProperty)
    TextView currentProperty;
    @BindView(R.id.projectAddress)
    TextView projectAddress;
    @BindView(R.id.propertyCompanyName)
    TextView propertyCompanyName;
    @BindView(R.id.houseName)
    TextView houseName;
    @BindView(R.id.houseNumber)
    TextView houseNumber;
    @BindView(R.id.memberTitle)
    ImageView memberTitle;
    @BindView(R.id.memberName)
    TextView memberName;
    @BindView(R.id.memberNumber)
    TextView memberNumber;
    @BindView(R.id.addMember)
    TextView addMember;
    @BindView(R.id.addTenant)
    TextView addTenant;
    @BindView(R.id.withData)
    LinearLayout withData;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.viewMore)
    TextView viewMore;
    @BindView(R.id.switchHouse)
    LinearLayout switchHouse;
    @BindView(R.id.housePic)
    ImageView housePic;

    private ListMyHouseAdapter adapter;
    private List<UserHomeBean.DataBean> houseList;
    /**
     * Static and shared with QrCodeRunnable, which posts through it. It is created in onCreate
     * only when null and cleared in onDestroy, so a finished worker posts nothing after destroy.
     */
    private static MyHouseHandler handler;
    /**
     * Written by the worker thread and read by showQrCode on the main thread. A child click resets
     * it to null first, so a missing result shows no dialog instead of an older code.
     */
    private static Bitmap qrBitmap;
    /**
     * Non-null while a QR code is being generated. showDetail ignores new requests until
     * showQrCode, onStop or onDestroy clears it.
     */
    private Thread qrThread;
    /**
     * Role string handed to QrCodeRunnable. It is set to "ownerMember" or "tenant" before the
     * presenter call whose response reaches showDetail.
     */
    String memberType = "";

    private AlertDialog dialog;

    /**
     * Read by the worker to choose between message codes 0 and 2 for the "ownerMember" role. The
     * family button sets it true and the tenant button sets it false.
     */
    static boolean ownerMode = true;
    /**
     * Set true when generation starts; while true, onBackPressed does nothing. It is reset by
     * showQrDialog, by the dialog button and by onStop.
     */
    private boolean busy = false;

    /**
     * Null until showAddPrompt stores the response data. The switch, view-more, add-member and
     * add-tenant clicks all read it.
     */
    private HomeBean currentHouse;
    /**
     * Sign of the current house, which decides the identity label and the add_mark sent to
     * AddMemberActivity.
     */
    private String houseSign = "";

    @Override
    protected BasePresenter createPresenter() {
        // Every presenter call in this class casts to MyHousePresenter, so this must keep
        // returning that type.
        return buildPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_my_house);
        // Because the field is static, a handler that already exists is kept, and it still refers
        // to the activity it was built with.
        if (handler == null) {
            handler = new MyHouseHandler(this);
        }

        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // it is already done.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        MobclickAgent.onEvent(this.getApplicationContext(),"myhouse");


    }

    protected MyHousePresenter buildPresenter() {
        return new MyHousePresenter(simpleName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Interrupting the thread does not stop a QR encoding that is in progress. Setting handler
        // to null is what keeps its result from being posted.
        if (qrThread != null) {
            qrThread.interrupt();
        }
        qrThread = null;
        handler = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        adjustStatusBar(this);
        setTitleText("我的房产");
        setLeftIcon(R.mipmap.ic_back_black);
        setRightText("认证房间");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setNestedScrollingEnabled(false);
        adapter = new ListMyHouseAdapter(this);
        mRecyclerView.setAdapter(adapter);


        // The first load uses the application-wide selected house, or an empty id when no house is
        // selected.
        UserHomeBean.DataBean homeDetailBean = BaseApplication.getHomeDetailBean();
        if (homeDetailBean != null) {
            ((MyHousePresenter) presenter).loadMembers(homeDetailBean.getId());
        } else {
            ((MyHousePresenter) presenter).loadMembers("");
        }

        switchHouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyHouseActivity.this, SwitchHouseActivity.class);
                // Passes the id of the house that showAddPrompt displayed, so the switch screen
                // receives the current selection.
                intent.putExtra("id", currentHouse.getId());
                startActivity(intent);
            }
        });

        viewMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Sends the whole current house as a Serializable extra under the key "house".
                bundle.putSerializable("house", currentHouse);
                openActivityWithBundle(HouseMessageActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initData() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // Buttons inside a row act on the application-wide selected house, not on the row's own
        // data. memberType must be set before the presenter call, because showDetail reads it when
        // the response arrives.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                UserHomeBean.DataBean item = BaseApplication.getHomeDetailBean();
                qrBitmap = null;
                switch (view.getId()) {
                    case R.id.tv_add_family:
                        //添加家庭成员
                        memberType = "ownerMember";
                        ((MyHousePresenter) presenter).bindOwnerHouse(item);
                        ownerMode = true;
                        break;
                    case R.id.tv_add_tenant:
                        //添加租户
                        memberType = "tenant";
                        ((MyHousePresenter) presenter).bindTenantHouse(item);
                        ownerMode = false;
                        break;
                }

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed while a QR code is being generated.
        if (!busy)
            finish();
    }

    @Override
    public void onRightButtonClick(View v) {
        super.onRightButtonClick(v);
        startActivity(new Intent(this, AuthenticationOnlineActivity.class));
    }

    @Override
    public void onRetry() {
        ((MyHousePresenter) presenter).loadUserHouses();
    }

    /**
     * Static so the worker holds no activity reference. It exchanges results only through the
     * static qrBitmap, ownerMode and handler fields.
     */
    private static class QrCodeRunnable implements Runnable {
        private String qrContent;
        private String role;

        public QrCodeRunnable(String content, String type) {
            this.qrContent = content;
            this.role = type;
        }

        @Override
        public void run() {
            // Blocking encode at 800 pixels, which is the reason it runs off the main thread.
            qrBitmap = QRCodeEncoder.syncEncodeQRCode(qrContent, 800);

            // Maps the role to a message code. "ownerMember" gives 0 when ownerMode is true and 2
            // otherwise, "tenant" gives 1, and any other role keeps 0. For example, the tenant
            // button sets memberType to "tenant", the worker sends 1, and the dialog title names
            // the tenant-member code.
            int marker = 0;
            switch (role) {
                case "ownerMember":
                    marker = (ownerMode ? 0 : 2);
                    break;
                case "tenant":
                    marker = 1;
                    break;
            }
            // the activity may have been destroyed while the code was generated
            MyHouseHandler currentHandler = handler;
            if (currentHandler != null) {
                currentHandler.sendEmptyMessage(marker);
            }
        }
    }

    /**
     * Created in onCreate on the main thread, so handleMessage runs there and can touch views. The
     * weak reference lets a queued message skip an activity that has already been collected.
     */
    private static class MyHouseHandler extends Handler {
        WeakReference<Activity> activityRef;
        MyHouseActivity activity;

        public MyHouseHandler(Activity activity) {
            activityRef = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            activity = (MyHouseActivity) activityRef.get();
            if (activity == null)
                return;
            // The cases match the worker's codes 0, 1 and 2, and each picks the dialog title. Any
            // other code is ignored.
            switch (msg.what) {
                case 0:
                    activity.showQrCode("当前为[添加家庭成员]二维码");
                    break;
                case 1:
                    activity.showQrCode("当前为[添加租户成员]二维码");
                    break;
                case 2:
                    activity.showQrCode("当前为[添加租户]二维码");
                    break;
            }
        }
    }

    private void showQrCode(String message) {
        hideLoading();
        // Clearing the thread lets the next showDetail start a new generation.
        qrThread = null;
        //显示二维码
        ImageView imageView = new ImageView(this);
        if (qrBitmap != null) {
            imageView.setImageBitmap(qrBitmap);
            showQrDialog(message, imageView);
        }
    }

    private void showQrDialog(String message, ImageView imageView) {
        // The dialog cannot be cancelled by back or by an outside touch, so only the positive
        // button closes it.
        dialog = new AlertDialog.Builder(this)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        busy = false;
                        dialog.dismiss();
                    }
                }).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle(message);
        dialog.setView(imageView);
        if (!dialog.isShowing())
            dialog.show();
        busy = false;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Drops queued results of all three codes, so a code that finished before the stop is not
        // shown. Clearing qrThread lets showDetail accept a new request afterwards.
        if (handler != null) {
            handler.removeMessages(0);
            handler.removeMessages(1);
            handler.removeMessages(2);
        }
        busy = false;
        qrThread = null;
    }

    @Override
    public void showLoadError() {
        hideLoading();
        // Shows the shared, retriable error dialog; onRetry handles its retry.
        showErrorDialog();
    }

    @Override
    public void showHouses(List<UserHomeBean.DataBean> houseList) {
        hideLoading();
        this.houseList = houseList;
        // A successful house load closes any error dialog that is showing.
        dismissErrorDialog();
    }

    @Override
    public void showDetail(DataStringBean data) {
        long now = System.currentTimeMillis();
        // Payload format is "AddMember:" plus the response data, a comma, and the current time in
        // milliseconds. For example, data "abc" gives "AddMember:abc," followed by the millisecond
        // count.
        String content = "AddMember:" + data.getData() + "," + now;
        // Only one generation runs at a time; a second response that arrives while a thread exists
        // is dropped.
        if (qrThread == null) {
            qrThread = new Thread(new QrCodeRunnable(content, memberType));
        } else {
            return;
        }
        busy = true;
        qrThread.start();
    }

    /**
     * 没有认证房产
     */
    @Override
    public void showNoCertifiedHouse() {
        linearLayout.setVisibility(View.VISIBLE);
        withData.setVisibility(View.GONE);

        LayoutInflater inflater = LayoutInflater.from(this);
        // inflate with a root attaches the new view to that root and returns the root. Without
        // clearing first, repeated calls would stack panels on top of each other.
        linearLayout.removeAllViews();
        View inflate = inflater.inflate(R.layout.my_house_empty_view, linearLayout);
        TextView authentication = inflate.findViewById(R.id.authentication);
        // Underlines the link text that opens online authentication.
        authentication.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        authentication.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyHouseActivity.this, AuthenticationOnlineActivity.class));
            }
        });
    }

    /**
     * 审核中
     */
    @Override
    public void showUnderReview() {
        // Same panel swap as the other status views, with a static under-review layout and no
        // actions.
        linearLayout.setVisibility(View.VISIBLE);
        withData.setVisibility(View.GONE);

        LayoutInflater inflater = LayoutInflater.from(this);
        linearLayout.removeAllViews();
        inflater.inflate(R.layout.my_house_examining_view, linearLayout);
    }

    @Override
    public void showHouseInfo(NewUserHomeBean dataBean) {
        // Failed-review panel. Its retry reopens authentication, prefilled with the mobile and
        // name from this response.
        linearLayout.setVisibility(View.VISIBLE);
        withData.setVisibility(View.GONE);
        LayoutInflater inflater = LayoutInflater.from(this);
        linearLayout.removeAllViews();
        View layout = inflater.inflate(R.layout.layout_examined_failed, linearLayout);
        TextView retry = layout.findViewById(R.id.retry);
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseApplication.getHomeDetailBean();
                Bundle bundle = new Bundle();
                bundle.putString("mobile", dataBean.getData().getMobile());
                bundle.putString("name", dataBean.getData().getName());
                openActivityWithBundle(AuthenticationOnlineActivity.class, bundle);
            }
        });
    }

    @Override
    public void showAddPrompt(NewUserHomeBean dataBean) {
        // The detail panel is shown before the null check, so null data leaves the panel visible
        // with currentHouse set to null.
        linearLayout.setVisibility(View.GONE);
        withData.setVisibility(View.VISIBLE);


        currentHouse = dataBean.getData();
        if (currentHouse == null) {
            return;
        }
        // Stores this house as the selection before the fields are filled, so the application-wide
        // home matches what is displayed.
        saveHomeDetail(dataBean);

        if (!TextUtils.isEmpty(currentHouse.getHouseName())) {
            houseName.setText(currentHouse.getHouseName());
        }

        // Joins the non-empty parts with no separator. For example, building "B3", unit "U2" and
        // property "101" give "B3U2101".
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(currentHouse.getBuildingName())) {
            builder.append(currentHouse.getBuildingName());
        }
        if (!TextUtils.isEmpty(currentHouse.getUnitName())) {
            builder.append(currentHouse.getUnitName());
        }
        if (!TextUtils.isEmpty(currentHouse.getPropertyName())) {
            builder.append(currentHouse.getPropertyName());
        }
        houseNumber.setText(builder.toString());

        // A room count of "less" hides the switch-house entry.
        if ("less".equals(currentHouse.getRoomNum())) {
            switchHouse.setVisibility(View.GONE);
        } else {
            switchHouse.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(currentHouse.getWycompanyName())) {
            propertyCompanyName.setText(currentHouse.getWycompanyName());
        }
        //赋值
        if (!TextUtils.isEmpty(currentHouse.getHouseAddress()) && !"null".equalsIgnoreCase(currentHouse.getHouseAddress())) {
            projectAddress.setText(currentHouse.getHouseAddress());
        }

        houseSign = currentHouse.getSign();
        updateIdentityLabel(houseSign);

        RequestOptions options = new RequestOptions();
        // The default avatar is used both while the photo loads and when it fails.
        options.placeholder(R.mipmap.main_user_head);
        options.error(R.mipmap.main_user_head);
        Glide.with(this).load(currentHouse.getFacePhotoUrl())
                .apply(options).into(memberTitle);
        memberName.setText(currentHouse.getName());
        memberNumber.setText(currentHouse.getMobile());

        // Builds up to two groups, owners with sign 0 first and then tenants with sign 1, and
        // leaves out empty groups. For example, two owner members and no tenants give one group
        // with a count of 2.
        List<MemberBean> dataList = new ArrayList<>();
        if (currentHouse.getOwnerMember() != null && currentHouse.getOwnerMember().size() > 0) {
            MemberBean ownerBean = new MemberBean();
            ownerBean.setSign(0);
            ownerBean.setMemberCount(currentHouse.getOwnerMember().size());
            ownerBean.setDataBeanList(currentHouse.getOwnerMember());
            dataList.add(ownerBean);
        }

        if (currentHouse.getTenantMember() != null && currentHouse.getTenantMember().size() > 0){
            MemberBean tenantBean = new MemberBean();
            tenantBean.setSign(1);
            tenantBean.setMemberCount(currentHouse.getTenantMember().size());
            tenantBean.setDataBeanList(currentHouse.getTenantMember());
            dataList.add(tenantBean);
        }
        adapter.setNewData(dataList);
    }

    @Override
    public void showMembers(List<HomeBean> homeList) {
        // One house opens AddMemberActivity with add_mark 2. Several houses open a chooser whose
        // onSelect does the same. No houses falls back to currentHouse with add_mark 1.
        if (homeList != null && homeList.size() > 0) {
            if (homeList.size() == 1) {
                Intent intent = new Intent(this, AddMemberActivity.class);
                intent.putExtra("current_house", homeList.get(0));
                intent.putExtra("add_mark", 2);
                startActivity(intent);
            } else {
                new SelectHomeDialog.Builder(this)
                        .setData(homeList)
                        .setListener(this)
                        .create()
                        .show();
            }
        } else {
            Intent intent = new Intent(this, AddMemberActivity.class);
            intent.putExtra("current_house", currentHouse);
            intent.putExtra("add_mark", 1);
            startActivity(intent);
        }

    }

    @Override
    public void showNoNetwork() {
        linearLayout.setVisibility(View.VISIBLE);
        withData.setVisibility(View.GONE);
        //网络异常
        LayoutInflater inflater = LayoutInflater.from(this);
        linearLayout.removeAllViews();
        View layout = inflater.inflate(R.layout.layout_no_network, linearLayout);
        TextView retry = layout.findViewById(R.id.retry_web);
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry switches back to the detail panel at once and reloads. With no selected
                // house id it shows this panel again instead.
                linearLayout.setVisibility(View.GONE);
                withData.setVisibility(View.VISIBLE);
                UserHomeBean.DataBean homeDetailBean = BaseApplication.getHomeDetailBean();
                if (homeDetailBean != null && !TextUtils.isEmpty(homeDetailBean.getId())) {
                    ((MyHousePresenter) presenter).loadMembers(homeDetailBean.getId());
                } else {
                    showNoNetwork();
                }
            }
        });
    }

    /**
     * Writes the selected id and house id to preferences, then refreshes the application-wide home
     * from DbHelper.findSelectedHome().
     */
    private void saveHomeDetail(NewUserHomeBean dataBean) {
        SpHelper.setSelectHomeId(dataBean.getData().getId());
        SpHelper.setHouseInfo(dataBean.getData().getHouseId());
        BaseApplication.setHomeDetailBean(DbHelper.findSelectedHome());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showSelectHouseMessage(UserHomeBean.DataBean message) {
        // Events without an id are ignored; otherwise the chosen house's members are loaded.
        if (message == null || TextUtils.isEmpty(message.getId())) {
            return;
        }
        ((MyHousePresenter) presenter).loadMembers(message.getId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateHouseMessage(Boolean isPass) {
        UserHomeBean.DataBean homeDetailBean = BaseApplication.getHomeDetailBean();
        if (homeDetailBean == null || TextUtils.isEmpty(homeDetailBean.getId())) {
            return;
        }
        ((MyHousePresenter) presenter).loadMembers(homeDetailBean.getId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteHouseMessage(EventBus_Success success) {
        // Deletes the current home, clears both stored selections, then reloads whatever home
        // findSelectedHome returns, or uses an empty id when none is left.
        DbHelper.getDatabase().delete(BaseApplication.getHomeDetailBean());

        SpHelper.removeSelectHomeId();
        SpHelper.removeHouseInfo();

        UserHomeBean.DataBean bean = DbHelper.findSelectedHome();
        BaseApplication.setHomeDetailBean(bean);

        if (bean != null) {
            ((MyHousePresenter) presenter).loadMembers(bean.getId());
        } else {
            ((MyHousePresenter) presenter).loadMembers("");
        }
    }

    private void dismissErrorDialog() {
        UserHomeErrorDialog dialog = (UserHomeErrorDialog) getSupportFragmentManager()
                .findFragmentByTag("USER_HOME_ERROR_DIALOG");
        if (dialog != null) {
            // dismissAllowingStateLoss avoids the exception that a normal dismiss throws after the
            // state has been saved.
            dialog.dismissAllowingStateLoss();
        }
    }

    private void showErrorDialog() {
        // Lookup by tag keeps at most one error dialog. The listener is attached only when the
        // dialog is new, and show is skipped if the dialog is already added.
        UserHomeErrorDialog dialog = (UserHomeErrorDialog) getSupportFragmentManager()
                .findFragmentByTag("USER_HOME_ERROR_DIALOG");
        if (dialog == null) {
            dialog = UserHomeErrorDialog.newInstance();
            dialog.setCancelable(false);
            dialog.setListener(this);
        }
        if (!dialog.isAdded()) {
            dialog.show(getSupportFragmentManager(), "USER_HOME_ERROR_DIALOG");
        }

    }

    private void updateIdentityLabel(String type) {
        // A switch on a null String throws, so null or empty is turned into "", which matches no
        // case.
        if (TextUtils.isEmpty(type)) {
            type = "";
        }
        // Both add buttons are hidden first. Owner then shows both, tenant shows only addMember,
        // and member roles or unknown signs show neither.
        addMember.setVisibility(View.GONE);
        addTenant.setVisibility(View.GONE);
        switch (type) {
            case "owner":
                currentProperty.setText("业主");
                addMember.setVisibility(View.VISIBLE);
                addTenant.setVisibility(View.VISIBLE);
                // Tells the adapter the viewer's identity: 0 for owner and 1 for tenant.
                adapter.setSelfIdentity(0);
                break;
            case "ownerMember":
                currentProperty.setText("业主成员");
                break;
            case "tenant":
                currentProperty.setText("租户");
                addMember.setVisibility(View.VISIBLE);
                addTenant.setVisibility(View.GONE);
                adapter.setSelfIdentity(1);
                break;
            case "tenantMember":
                currentProperty.setText("租户成员");
                break;
        }
    }

    @OnClick({R.id.addMember, R.id.addTenant, R.id.currentIdentity})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        intent.putExtra("current_house", currentHouse);
        switch (view.getId()) {
            case R.id.addMember:
                intent.setClass(this, AddMemberActivity.class);
                // The add_mark is 0 for an owner and 2 for a tenant, compared ignoring case. Other
                // signs send no add_mark.
                if ("owner".equalsIgnoreCase(houseSign)) {
                    intent.putExtra("add_mark", 0);
                } else if ("tenant".equalsIgnoreCase(houseSign)) {
                    intent.putExtra("add_mark", 2);
                }
                startActivity(intent);
                break;
            case R.id.addTenant:
                // Sends the four location ids of the current house to the presenter; the key
                // "unintId" is used as it stands.
                Map<String, String> params = new HashMap<>();
                params.put("houseId", currentHouse.getHouseId());
                params.put("buildingId", currentHouse.getBuildingId());
                params.put("unintId", currentHouse.getUnintId());
                params.put("propertyId", currentHouse.getPropertyId());
                ((MyHousePresenter) presenter).submitParams(params);
                break;
            case R.id.currentIdentity:
                intent.setClass(this, MemberMessageActivity.class);
                // Opens member details in the mode for the user's own entry.
                intent.putExtra("my_message", true);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onSelect(HomeBean houseInfo) {
        Intent intent = new Intent(this, AddMemberActivity.class);
        intent.putExtra("current_house", houseInfo);
        intent.putExtra("add_mark", 2);
        startActivity(intent);
    }
}
