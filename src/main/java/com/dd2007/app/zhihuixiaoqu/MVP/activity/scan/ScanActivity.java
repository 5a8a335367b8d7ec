/*
 * Runs a camera QR scanner and a gallery-image decoder, and sends each decoded text to the
 * matching next screen or server lookup. Camera scanning starts only after CAMERA and
 * WRITE_EXTERNAL_STORAGE are granted, through a guide dialog and EasyPermissions. Request code
 * 2000 is shared by the permission request and the settings round trip. A gallery image is decoded
 * on a worker thread, and its result reaches the main thread through the static handler and then
 * handleScanResult. Server lookups go through ScanPresenter, which calls back into the View
 * methods here. The optional scan_type extra limits which code types the camera path accepts.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.scan;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.WebWYH5.WebWYActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.affirm_member.AffirmMemberActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.tempPayNew.TempPayNewActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.smartRechargeNew.recharge_home.RechargeHomeNewActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.RechargeSocketInfo;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartChairResponseBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.RechargeCardInfoBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.RechargeSocketBean;
import com.dd2007.app.zhihuixiaoqu.tools.SoundPlayer;
import com.dd2007.app.zhihuixiaoqu.tools.SpHelper;
import com.dd2007.app.zhihuixiaoqu.view.dialog.PermissionGuideDialogFragment;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.lang.ref.WeakReference;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * One instance serves as the scanner delegate, the presenter's view, the guide dialog's listener
 * and the EasyPermissions callback target, so all four flows land on this object.
 */
public class ScanActivity extends BaseActivity implements QRCodeView.Delegate, ScanContract.View, PermissionGuideDialogFragment.NextClickListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.zxingview)
    ZXingView mQRCodeView;
    @BindView(R.id.img_light)
    ImageView mImgLight;

    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }



    /**
     * Message what code that marks a gallery decode result; the same text is also used as the
     * bundle key for the decoded string.
     */
    private static final int SCAN_PATH = 3002;
    /**
     * Flashlight toggle state: 0 is off and 1 is on; only onClick reads and writes it.
     */
    private int lightState = 0;
    /**
     * Static so DecodeRunnable, which holds no activity reference, can reach it. It is created in
     * onCreate only when null and set back to null in onDestroy, so a decode finishing after that
     * has nowhere to post.
     */
    private static ActivityHandler scanHandler;
    /**
     * Kept so onDestroy can interrupt a decode that is still running.
     */
    private Thread decodeThread;
    //1003为按摩椅二维码
    private int resultType;
    /**
     * The codeId query parameter of the last scanned URI, written by both the camera path and the
     * gallery path.
     */
    private String codeId;
    /**
     * Set by the presenter through setPileId, first from the card lookup and possibly again from
     * the socket reply; onSocketInfo passes it on as the card id.
     */
    private String pileId;
    /**
     * Filled from the scan_type extra. When it is empty or null, the camera path accepts any code
     * type; otherwise only the matching kind (chair, temp_pay, ykt or recharge) goes ahead.
     */
    public String scanType = "";
    //是否绑定成功
    private boolean cardBound = false;

    /**
     * Delivers decode results on the thread that built it, which is the main thread because
     * onCreate creates it; the weak reference lets the activity be collected while a message is
     * still pending.
     */
    private static class ActivityHandler extends Handler{
        public WeakReference<Activity> activityRef;
        private ScanActivity scanActivity;
        public ActivityHandler(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // A cleared reference means the activity is gone, so the result is dropped.
            scanActivity = (ScanActivity) activityRef.get();
            if(scanActivity==null){
                return;
            }
            if (msg.what == SCAN_PATH) {
                Bundle bundle = msg.getData();
                String scanPath = bundle.getString("SCAN_PATH");
                scanActivity.handleScanResult(scanPath);
            }
        }
    }

    /**
     * Decodes one image file on a worker thread because syncDecodeQRCode blocks. A null or empty
     * result is still posted, so handleScanResult can report that the image held no code.
     */
    private static class DecodeRunnable implements Runnable {
        private String path;
        public DecodeRunnable(String path) {
            this.path = path;
        }

        @Override
        public void run() {
            String scanResult = QRCodeDecoder.syncDecodeQRCode(path);
            Message message = new Message();
            message.what = SCAN_PATH;
            Bundle bundle = new Bundle();
            bundle.putString("SCAN_PATH", scanResult);
            message.setData(bundle);
            // Reads the static field once into a local, so the null check and the send use the
            // same instance even if onDestroy clears the field in between.
            ActivityHandler handler = scanHandler;
            if (handler != null) {// 页面已销毁时不再发送
                handler.sendMessage(message);
            }
        }
    }
    /**
     * 相机权限已授予
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        startScanIfPermitted();
    }

    /**
     * 相机权限被拒绝
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // The guide dialog is shown again. When the user has chosen never to be asked, the system
        // prompt can no longer appear, so the app settings page opens with request 2000 and its
        // return is handled in onActivityResult.
        showPermissionGuide();
        boolean isDenied = EasyPermissions.somePermissionPermanentlyDenied(this, perms);
        if (isDenied) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivityForResult(intent, 2000);
        }
        ToastUtils.showLong(getResources().getString(R.string.camera_permiss));
    }

    /**
     * Called from onCreate, after a grant and on return from settings. Both permissions must be
     * held before the camera view is configured and started.
     */
    private void startScanIfPermitted() {
        boolean hasPermissions = EasyPermissions.hasPermissions(this, new String[]{Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE});
        if (hasPermissions) {//对话框权限授权成功、打开相机预览，开始识别二维码
            dismissPermissionGuide();
            // Limits decoding to two-dimensional codes, with no custom hints.
            mQRCodeView.setType(BarcodeType.TWO_DIMENSION, null);//初始化
            mQRCodeView.setDelegate(this);//设置代理
            mQRCodeView.startCamera();//打开相机
            mQRCodeView.startSpot();//开始识别二维码
        } else {
            showPermissionGuide();
        }
    }


    /**
     * Reuses any dialog already under tag guide_prems, so repeated denials never stack a second
     * copy. setCancelable(false) keeps back presses and outside taps from dismissing it.
     */
    private void showPermissionGuide() {
        PermissionGuideDialogFragment fragment = (PermissionGuideDialogFragment) getSupportFragmentManager().findFragmentByTag("guide_prems");
        if (fragment == null) {
            fragment = PermissionGuideDialogFragment.newInstance("perms_camera","perms_store");
            fragment.setListener(this);
            fragment.setCancelable(false);
        }

        if (!fragment.isAdded()) {
            fragment.show(getSupportFragmentManager(), "guide_prems");
        }
    }

    private void dismissPermissionGuide() {
        PermissionGuideDialogFragment fragment = (PermissionGuideDialogFragment) getSupportFragmentManager().findFragmentByTag("guide_prems");
        if (fragment != null) {
            fragment.dismiss();
        }
    }

    @Override
    public void onNextClick() {
        // Asks for both permissions with request code 2000; the answer arrives in
        // onRequestPermissionsResult, which passes it to EasyPermissions.
        EasyPermissions.requestPermissions(this, getResources().getString(R.string.camera_permiss), 2000,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_scan);
        if (scanHandler == null) {
            scanHandler = new ActivityHandler(this);
        }
        scanType = getIntent().getStringExtra("scan_type");
        startScanIfPermitted();
    }

    protected ScanPresenter buildPresenter() {
        return new ScanPresenter(simpleName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideLoading();
        mQRCodeView.onDestroy();
        // Interrupting the decode thread and removing queued SCAN_PATH messages keeps a late
        // result from reaching a destroyed screen. Clearing the static field also makes a
        // DecodeRunnable that is still running skip its send.
        if (decodeThread != null) {// 结束的二维码解析线程
            decodeThread.interrupt();
        }
        decodeThread = null;
        if (scanHandler != null) {// 清除消息队列
            scanHandler.removeMessages(SCAN_PATH);
        }
        scanHandler=null;
    }

    @Override
    protected void initView() {
        setTopBarHidden(true);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes recognition each time the screen comes back to the front; onStart has already
        // opened the camera by then.
        mQRCodeView.startSpot();
    }

    /**
     * 相册图片解析结果
     */
    private void handleScanResult(String result) {
        // Gallery path. It routes like onScanQRCodeSuccess, but type is not trimmed and scanType
        // is never checked, so any code type in an image goes ahead.
        SoundPlayer.getInstance(this, R.raw.qrcode_completed).play();
        mQRCodeView.stopSpot();//停止二维码识别
        vibrate();
        hideLoading();
        if (!TextUtils.isEmpty(result)) {
            if (result.startsWith("AddMember:")) {//添加成员二维码
                String msg = result.substring(10, result.length());
                String[] split = msg.split(",");
                // The text after the 10-character AddMember: prefix is a comma list whose second
                // item is the creation time in epoch milliseconds. For example, an age of
                // 1,860,000 ms gives 1860 s and 31 minutes, which is over 30 and rejected;
                // 1,859,000 ms gives 30 minutes and is accepted.
                long createTime = Long.valueOf(split[1]);
                long currentTime = System.currentTimeMillis();
                int timeS = (int) ((currentTime - createTime) / 1000);
                int minute = timeS / 60;
                if (minute > 30) {
                    showErrorToast("二维码已失效");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("ewm_data", msg);
                // The whole payload after the prefix, not just the first item, is passed on as
                // ewm_data.
                openActivityWithBundle(AffirmMemberActivity.class, bundle);
                finish();
            } else {
                // Any other text is read as a URI: type picks the handler and codeId is its
                // argument.
                codeId = Uri.parse(result).getQueryParameter("codeId");
                String type = Uri.parse(result).getQueryParameter("type");
                if (!TextUtils.isEmpty(type)) {
                    if ("chair".equals(type)) {
                        // 1003 marks a chair result. The lookup reply comes back through
                        // onChairInfo or showMessageAndFinish.
                        resultType = 1003;
                        ((ScanPresenter) presenter).queryChair(codeId);
                    } else if ("prepay".equals(type)) {
                        openTempPayPage(codeId, type);
                    } else if ("outpark".equals(type)) {
                        openTempPayPage(codeId, type);
                    } else if ("ykt".equals(type)) {
                        ((ScanPresenter) presenter).confirm(codeId);
                    } else if ("fee".equals(type)) {
                        openWebPage(result);
                    } else {
                        // An unknown type restarts recognition without any message.
                        mQRCodeView.startSpot();
                    }
                    // Every typed code returns here, so a codeId alone counts as a charging code
                    // only when type is absent.
                    return;
                }
                // A codeId with no type starts the presenter's three-step charging lookup:
                // facility, then card, then submit.
                if (!TextUtils.isEmpty(codeId)) {
                    ((ScanPresenter) presenter).queryRechargeFacility(codeId);
                    return;
                }
                mQRCodeView.startSpot();
                ToastUtils.showShort("请选择正确的二维码");
            }
        } else {
            // Empty or null text, which includes an image with no code that can be decoded.
            mQRCodeView.startSpot();
            ToastUtils.showShort("该图片未包含二维码");
        }
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        SoundPlayer.getInstance(this, R.raw.qrcode_completed).play();
        // Camera path. Stopping recognition first keeps later frames from firing while this result
        // is handled; the branches that reject a code call startSpot again.
        mQRCodeView.stopSpot();//停止二维码识别
        vibrate();
        hideLoading();
        if (!TextUtils.isEmpty(result)) {
            if (result.startsWith("AddMember:")) {//添加成员二维码
                String msg = result.substring(10, result.length());
                String[] split = msg.split(",");
                long createTime = Long.valueOf(split[1]);
                long currentTime = System.currentTimeMillis();
                int timeS = (int) ((currentTime - createTime) / 1000);
                int minute = timeS / 60;
                if (minute > 30) {
                    showErrorToast("二维码已失效");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("ewm_data", msg);
                openActivityWithBundle(AffirmMemberActivity.class, bundle);
                finish();
            } else {
                codeId = Uri.parse(result).getQueryParameter("codeId");
                String type = Uri.parse(result).getQueryParameter("type");
                if (!TextUtils.isEmpty(type)) {
                    // Only this path trims type, so a value with surrounding spaces still matches
                    // here.
                    type = type.trim();
                    if ("chair".equals(type)) {
                        // A non-empty scanType other than chair rejects the code and resumes
                        // scanning. Each type below follows the same pattern with its own expected
                        // scanType.
                        if (!TextUtils.isEmpty(scanType) && !TextUtils.equals("chair", scanType)) {
                            mQRCodeView.startSpot();
                            showMessageToast("请选择按摩椅二维码");
                        } else {
                            resultType = 1003;
                            ((ScanPresenter) presenter).queryChair(codeId);
                        }
                    } else if ("prepay".equals(type) || "outpark".equals(type)) {
                        // Both parking types share the temp_pay scanType.
                        if (!TextUtils.isEmpty(scanType) && !TextUtils.equals("temp_pay", scanType)) {
                            mQRCodeView.startSpot();
                            showMessageToast("请选择停车二维码");
                        } else {
                            openTempPayPage(codeId, type);
                        }
                    } else if ("ykt".equals(type)) {
                        if (!TextUtils.isEmpty(scanType) && !TextUtils.equals("ykt", scanType)) {
                            mQRCodeView.startSpot();
                            showMessageToast("请选择一卡通二维码");
                        } else {
                            ((ScanPresenter) presenter).confirm(codeId);
                        }
                    } else if ("fee".equals(type)) {
                        // Fee codes have no scanType check; openWebPage applies its own host
                        // check.
                        openWebPage(result);
                    } else {
                        mQRCodeView.startSpot();
                    }
                    return;
                }
                if (!TextUtils.isEmpty(codeId)) {
                    // A bare codeId counts as scanType recharge.
                    if (!TextUtils.isEmpty(scanType) && !TextUtils.equals("recharge", scanType)) {
                        mQRCodeView.startSpot();
                        showMessageToast("请选择充电二维码");
                    } else {
                        ((ScanPresenter) presenter).queryRechargeFacility(codeId);
                    }
                    return;
                }
                mQRCodeView.startSpot();
                ToastUtils.showShort("请选择正确的二维码");
            }
        } else {
            mQRCodeView.startSpot();
            ToastUtils.showShort("该图片未包含二维码");
        }
    }

    /**
     * 震动提醒
     */
    private void vibrate() {
        // Vibrates for 100 ms as feedback that a code was read.
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        assert vibrator != null;
        vibrator.vibrate(100);
    }


    @Override
    public void onScanQRCodeOpenCameraError() {
        showErrorToastRes(R.string.error_open_camera_error);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The camera opens on every start and closes in onStop, so it is released whenever the
        // screen is hidden.
        mQRCodeView.startCamera();
        mQRCodeView.showScanRect();
    }

    @Override
    protected void onStop() {
        mQRCodeView.stopCamera();//关闭摄像头预览，并且隐藏扫描框
        super.onStop();
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_finish:
                finish();
                break;
            case R.id.ll_light:
                if (mQRCodeView != null) {
                    // lightState tracks the flashlight, and the icon is swapped to match it.
                    if (lightState == 0) {
                        mQRCodeView.openFlashlight();
                        lightState = 1;
                        mImgLight.setImageResource(R.mipmap.light_on);
                    } else {
                        mQRCodeView.closeFlashlight();
                        lightState = 0;
                        mImgLight.setImageResource(R.mipmap.light_off);
                    }
                }
                break;
            case R.id.ll_photo_select:
                // Opens the gallery for exactly one image, with no camera entry; the pick comes
                // back in onActivityResult with request 188.
                PictureSelector.create(ScanActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .isCamera(false)
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .previewImage(false)
                        .forResult(188);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean state) {
    }

    @Override
    public void showMessageAndFinish(String message) {
        // This is the presenter's exit for failed lookups. An empty message finishes the screen
        // without a toast.
        hideLoading();
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
        finish();
    }

    @Override
    public void onChairInfo(SmartChairResponseBean.DataBean data) {
        // Clears the loading indicator once the chair lookup succeeds.
        hideLoading();
    }

    /**
     * 充电二维码查询
     */
    @Override
    public void onSocketInfo(RechargeSocketInfo.DataBean data) {
        // With cardState 0, a socket whose stateX is 2 gets an occupied message; any other stateX
        // opens the charging page with pileId, socket id, stake id and both beans under
        // bundle_data. With cardState 1 an error toast is shown, and other values show nothing.
        // Every outcome finishes the screen.
        RechargeCardInfoBean cardInfo = data.getCardInfo();
        RechargeSocketBean socket = data.getSocket();
        Bundle bundle = new Bundle();
        if (cardInfo.getCardState() == 0) {
            if (socket.getStateX() == 2) {
                showMessageToast("该插座已被占用");
            } else {
                bundle.putString(RechargeHomeNewActivity.EXTRA_CARD_ID, pileId);
                bundle.putString(RechargeHomeNewActivity.EXTRA_SOCKET_ID, data.getSocketId());
                bundle.putString(RechargeHomeNewActivity.EXTRA_STAKE_ID, data.getStakeId());
                bundle.putSerializable(RechargeHomeNewActivity.EXTRA_SOCKET_BEAN, socket);
                bundle.putSerializable(RechargeHomeNewActivity.EXTRA_CARD_INFO_BEAN, cardInfo);
                openActivityWithExtraKey(RechargeHomeNewActivity.class, bundle, "bundle_data");
            }
        } else if (cardInfo.getCardState() == 1) {
            showErrorToast("您已使用插座充电，请去充电界面结束充电后再使用扫码");
        }
        finish();
    }

    @Override
    public void setPileId(String pileId) {
        this.pileId = pileId;
    }

    @Override
    public void saveCredentials(String operatorId, String houseId) {
        // Persists both ids through SpHelper. The presenter calls this after the facility lookup
        // and again when the socket reply comes with a house id.
        SpHelper.setSmartOperatorId(operatorId);
        SpHelper.setSmartHouseId(houseId);
    }

    @Override
    public void onCardBindResult(boolean isSuccess, String msg) {
        // Success records the bind and leaves through onBackPressed, which hands the flag to the
        // caller. Failure only shows the server message and keeps the screen open.
        ToastUtils.showShort(msg);
        if (isSuccess) {
            cardBound = true;
            onBackPressed();
        } else {
            cardBound = false;
        }
    }


    @Override
    public void onBackPressed() {
        // Back presses and a successful bind both return RESULT_OK with card_bind, so the caller
        // must read the flag, because the result code is OK either way. Leaving through ll_finish
        // calls finish directly and sets no result here.
        Intent intent = new Intent();
        intent.putExtra("card_bind", cardBound);
        setResult(Activity.RESULT_OK, intent);
        super.onBackPressed();
    }

    /**
     * 打开临时停车页面
     */
    private void openTempPayPage(String codeId, String payType) {
        // Passes codeId and payType (prepay or outpark) to the parking payment screen under
        // bundle_data, then closes the scanner.
        Bundle bundle = new Bundle();
        bundle.putString("codeId", codeId);
        bundle.putString("payType", payType);
        openActivityWithExtraKey(TempPayNewActivity.class, bundle, "bundle_data");
        finish();
    }

    /**
     * 打开物业缴费页面
     */
    private void openWebPage(String url) {
        // The user's id, token and phone go only to the current home's property portal.
        if (!TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(BaseApplication.getWYUrl()).getHost())) {
            mQRCodeView.startSpot();
            ToastUtils.showShort("请选择正确的二维码");
            return;
        }
        // The user fields are appended with & rather than ?, so the URL must already carry a
        // query; a fee URL always has one, since its type=fee parameter is what routed it here.
        UserBean user = BaseApplication.getUser();
        url = url + "&appType=ZHXQ" +
                "&appVersionName=" + AppUtils.getAppVersionName() +
                "&userId=" + user.getUserId() +
                "&token=" + user.getMobileToken() +
                "&phone=" + user.getPhone();
        Intent intent = new Intent(this, WebWYActivity.class);
        intent.putExtra("wy_url", url);
        // SINGLE_TOP reuses a WebWYActivity that is already at the top of the stack instead of
        // adding another one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A decode starts only for a RESULT_OK pick with request 188. Request 2000 is acted on
        // only when the result is not RESULT_OK.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 图片选择结果回调
                case 188:
                    List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
                    if (mediaList != null && !mediaList.isEmpty()) {
                        // Only the first picked file is used; maxSelectNum(1) allows only one
                        // anyway.
                        String path = mediaList.get(0).getPath();
                        // Loading stays visible until handleScanResult hides it on the main
                        // thread.
                        showLoading();
                        decodeThread = new Thread(new DecodeRunnable(path));
                        decodeThread.start();
                    }
                    break;
            }
        } else if (requestCode == 2000) {// 从设置页返回
            startScanIfPermitted();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system's answer so EasyPermissions can call onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
