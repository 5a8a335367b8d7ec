/*
 * Sets up the whole app when it starts and holds the session state that screens and requests
 * share. It runs as Tinker's application delegate. onBaseContextAttached installs MultiDex and
 * Tinker before onCreate runs. onCreate then starts the utility, map, location, player and Umeng
 * push SDKs, installs a global OkHttp client that adds common headers, starts Bugly, and sets up
 * JShare 3 seconds later. Static fields cache the user, uid, identity and selected home, loading
 * them lazily from DbHelper or SpHelper. The POST, GET and PUT builders attach the uid cookie, the
 * token headers and user parameters taken from an "id-name-phone-token" string. Push notifications
 * and clicks go through appOpenActivity, which maps each message's activity code to a screen.
 */
package com.dd2007.app.zhihuixiaoqu.base;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.view.Gravity;

import cn.jiguang.share.android.api.JShareInterface;

import com.alivc.player.AliVcMediaPlayer;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.SDKInitializer;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.WebWYH5.WebWYActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.authentication_result.AuthenticationResultActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.location.LocationClientBuilder;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.main.MainActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.main_home.service_record.ServiceRecordActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.main_home.vote.VoteActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.main_home.wyevent.WYEventActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.main_home.wynotice.WYNoticeActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.myhouse.MyHouseActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.details_orders.OrderDetailsActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.QueryRecord.QueryRecordActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.TalkBackPackage.callSuper.CallSuperActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.TalkBackPackage.callZZW.CallZZWActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.WaterElectricMeter.PayRank.PayRankActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.WaterElectricMeter.charge.ChargeActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.vipCard.applyCard.ApplyCarCard;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.vipCard.checkType.CheckTypeActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.vipCard.reApplyCard.ReApplyCard;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.smartRechargeNew.recharge_history.RechargeHistoryActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.SslConfig;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.zhihuixiaoqu.tools.DbHelper;
import com.dd2007.app.zhihuixiaoqu.tools.Logger;
import com.dd2007.app.zhihuixiaoqu.tools.SpHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.tinker.loader.app.DefaultApplicationLike;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.OtherRequestBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.mezu.MeizuRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

/**
 * @desc 基础的Application类
 */
public class BaseApplication extends DefaultApplicationLike implements ComponentCallbacks2 {
    public static final String TAG = "com.dd2007.app.zhihuixiaoqu";
    public static final boolean APP_LEVEL_TEST = false;
    /**
     * Cached "userId-userName-phone-mobileToken" string from getUserInfo; the request builders
     * fill it lazily, and deleteData resets it to "".
     */
    private static String userInfo; //userInfo 用户登录名
    /**
     * Passed to MiPushRegistar in initUpush, but only when the device manufacturer is exactly
     * "Xiaomi".
     */
    public static final String XIAOMI_APP_ID = "YOUR_XIAOMI_APP_ID";
    public static final String XIAOMI_APP_KEY = "YOUR_XIAOMI_APP_KEY";
    /**
     * Passed to MeizuRegister in initUpush, but only when the manufacturer is exactly "Meizu".
     */
    public static final String MEIZU_APP_ID = "YOUR_MEIZU_APP_ID";
    public static final String MEIZU_APP_KEY = "YOUR_MEIZU_APP_KEY";
    /**
     * Device token from the Umeng registration callback; it is also saved through SpHelper, so
     * getUmToken can restore it after the process restarts.
     */
    private static String umToken;
    /**
     * Created on first use in initWidgetDelayed; a Handler built with no Looper binds to the
     * calling thread, here the thread running onCreate.
     */
    private Handler mHandler;
    int read = 15;
    int connect = 5;
    int write = 15;

    // 下拉刷新的默认头部样式
    static {
        // Registered in a static block, so every SmartRefreshLayout created after this class loads
        // gets this header unless the layout sets its own.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            @NonNull
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                // The header hides the last-refresh time and uses ic_loading for both the arrow
                // and the progress icon.
                ClassicsHeader header = new ClassicsHeader(context);
                header.setEnableLastTime(false);
                header.setArrowResource(R.mipmap.ic_loading);
                header.setProgressResource(R.mipmap.ic_loading);
                // Turns off load-more on every layout that gets this default header, so a paging
                // list must turn it back on after the layout is built.
                layout.setEnableLoadMore(false);
                return header;
            }
        });
    }

    /**
     * Tinker's loader supplies these arguments; they are passed to DefaultApplicationLike
     * unchanged.
     */
    public BaseApplication(Application application, int tinkerFlags,
                           boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime,
                           long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag,
                applicationStartElapsedTime, applicationStartMillisTime,
                tinkerResultIntent);
    }

    /**
     * Loads the selected home from DbHelper on first access. This assigns the field directly, so
     * wyUrl is not rebuilt here; only setHomeDetailBean does that.
     */
    public static UserHomeBean.DataBean getHomeDetailBean() {
        if (homeDetailBean == null)
            homeDetailBean = DbHelper.findSelectedHome();
        return homeDetailBean;
    }

    /**
     * Stores the home and rebuilds wyUrl so that it ends in "/": "abc" becomes "abc/", "abc/"
     * stays as it is, and an empty company URL gives "/". A null home leaves the previous wyUrl
     * untouched.
     */
    public static void setHomeDetailBean(UserHomeBean.DataBean homeDetailBean) {
        BaseApplication.homeDetailBean = homeDetailBean;
        if (BaseApplication.homeDetailBean != null) {
            StringBuilder stringBuilder = new StringBuilder();
            String wyUrl = !TextUtils.isEmpty(BaseApplication.homeDetailBean.getWycompanyUrl()) ? BaseApplication.homeDetailBean.getWycompanyUrl() : "";
            stringBuilder.append(wyUrl);
            if (!wyUrl.endsWith("/")) {
                stringBuilder.append("/");
            }
            BaseApplication.wyUrl = stringBuilder.toString();
        }
    }

    /**
     * Reads the user from DbHelper only while the cached value is null, so it still returns null
     * when no user is stored.
     */
    public static UserBean getUser() {
        if (userBean == null)
            userBean = DbHelper.getUser();
        return userBean;
    }

    /**
     * Returns "" instead of null when no user is stored; the OkHttp interceptor and openUrl rely
     * on this to build their strings.
     */
    public static String getUserId() {
        if (userBean == null)
            userBean = DbHelper.getUser();
        return userBean == null ? "" : userBean.getUserId();
    }

    /**
     * Rereads SpHelper whenever the cached value is empty, so after deleteData a saved identity
     * comes back on the next call.
     */
    public static String getIdentity() {
        if (TextUtils.isEmpty(identity)) {
            identity = SpHelper.getUserIdentity();
        }
        return identity;
    }

    /**
     * Writes both the memory copy and SpHelper, so the value survives a process restart.
     */
    public static void setIdentity(String identity) {
        BaseApplication.identity = identity;
        SpHelper.setUserIdentity(identity);
    }

    /**
     * Sets the memory copy only; the cached userInfo string is not rebuilt, so builders keep using
     * the old string until setUserInfo or deleteData resets it.
     */
    public static void setUser(UserBean userBean) {
        BaseApplication.userBean = userBean;
    }

    /**
     * Holds only what setHomeDetailBean last stored; it is "" at start and after deleteData.
     */
    public static String getWYUrl() {
        return wyUrl;
    }

    /**
     * Clears the in-memory session only. userBean, umToken and hasMeter are kept, and the uid and
     * identity saved in SpHelper are reloaded by getUid and getIdentity.
     */
    public static void deleteData() {
        uid = "";
        identity = "";
        homeDetailBean = null;
        wyUrl = "";
        userInfo = "";
        userArray = null;
    }

    /**
     * In-memory copy of the uid saved in SpHelper; every builder sends it as the cookie
     * "uid=<value>".
     */
    private static String uid = "";

    /**
     * mApplication and context must be set before init and initUpush, because those methods read
     * the static context.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Makes every ToastUtils toast appear in the center of the screen.
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
        mApplication = this;
        context = getApplication().getApplicationContext();
        // Loads uid and identity early, so getters called during startup do not each have to read
        // SpHelper.
        uid = SpHelper.getUserUid();
        identity = SpHelper.getUserIdentity();
        init();
        initUpush();
        //初始化SDK的控件
        initWidgetDelayed();

        //Ok添加信任证书
        OkHttpClient client = new OkHttpClient.Builder()
                .sslSocketFactory(SslConfig.getSslSocketFactory(), SslConfig.getTrustManager())
                .hostnameVerifier(SslConfig.getHostnameVerifier())
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(final Chain chain) throws IOException {
                        // The user id is read on every request, so the header follows the current
                        // user; it is "" when nobody is logged in.
                        String userId = BaseApplication.getUserId();
                        //给请求设置请求头
                        final Request original = chain.request();
                        // addHeader appends rather than replaces, so a header of the same name set
                        // by the caller is sent twice.
                        final Request.Builder requestBuilder = original.newBuilder()
                                .addHeader("app", "dianshenghuoapp")
                                .addHeader("cross", "application/json; charset=utf-8")
                                .addHeader("Accept-Encoding", "identity")
                                .addHeader("appType", "ZHXQ")
                                .addHeader("requestTime", "" + TimeUtils.getNowMills())
                                .addHeader("userId", userId);

                        Request request;
                        request = requestBuilder.build();
                        return chain.proceed(request);

                    }
                })
                //其他配置
                .connectTimeout(15000, TimeUnit.MILLISECONDS)
                .readTimeout(15000, TimeUnit.MILLISECONDS)
                .build();
        // Makes this client the one used by OkHttpUtils, so requests built through it get the
        // SslConfig TLS setup, the headers above and the 15-second connect and read timeouts.
        OkHttpUtils.initClient(client);

        // The FLAG_DEBUGGABLE bit is set only in debuggable builds, and it switches Bugly into
        // debug mode.
        boolean isDebug = getApplication().getApplicationContext() != null && (getApplication().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        //bugly异常上报
        Bugly.init(getApplication(), context.getString(R.string.Bugly_APPID), isDebug);
    }

    /**
     * Starts the blankj utilities, the Baidu map SDK, the Aliyun player and the location client.
     * The location client is created once and started, and its listener stops it after the first
     * fix.
     */
    private void init() {
        Utils.init(getApplication()); // 初始化工具类
        // 初始化百度地图
        SDKInitializer.initialize(getContext());
        // 初始化播放器
        AliVcMediaPlayer.init(context);
        // After LocationReceiver runs it sets mLocationClient to null, so another call here would
        // build a new client.
        if (mLocationClient == null) {
            mLocationClient = LocationClientBuilder
                    .from(context)
                    .build();
            mLocationClient.registerLocationListener(myListener);
        }
        mLocationClient.start();
    }

    private void initWidgetDelayed() {
        if (mHandler == null) {
            mHandler = new Handler();
        }

        // JShare is initialized 3000 ms after onCreate on the handler's thread, so sharing calls
        // made before then run before JShare.init.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                JShareInterface.init(getApplication());
                // Same debuggable-flag test as in onCreate; debug logging in JShare follows the
                // build type.
                boolean isDebug = getApplication().getApplicationContext() != null && (getApplication().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
                JShareInterface.setDebugMode(isDebug);
            }
        }, 3000L);
    }

    /**
     * Upush初始化
     */
    private void initUpush() {
        // UMConfigure.init has to run before the PushAgent calls below; it takes the app key,
        // channel, device type and message secret.
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", "DDLife",
                UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
        // Puts Umeng analytics in its normal scenario mode for this app.
        MobclickAgent.setScenarioType(getApplication().getApplicationContext(),
                MobclickAgent.EScenarioType.E_UM_NORMAL);
        //获取消息推送代理示例
        PushAgent mPushAgent = PushAgent.getInstance(context);
        //app启动时统计 注： 请放在Umen+ Push注册之前
        mPushAgent.onAppStart();
        //通知数量角标显示
        mPushAgent.setDisplayNotificationNumber(0);

        //消息处理
        UmengMessageHandler messageHandler = new UmengMessageHandler() {

            /**
             * 处理通知
             * @param context
             * @param msg
             */
            @Override
            public void dealWithNotificationMessage(Context context, UMessage msg) {

                //"ldtx"、"ldtxsuper" 直接打开对应页面，其它交由父类处理
                if (msg.activity.equals("ldtx") || msg.activity.equals("ldtxsuper")) {
                    // For the intercom codes "ldtx" and "ldtxsuper", no notification is drawn; the
                    // call screen opens at once through appOpenActivity.
                    appOpenActivity(context, msg);
                } else if (msg.activity.equals("ldtxsuper")) {
                    super.dealWithNotificationMessage(context, msg);
                    appOpenActivity(context, msg);
                } else {
                    // Every other code is shown as a normal notification by the Umeng parent
                    // handler.
                    super.dealWithNotificationMessage(context, msg);
                }
            }

            /**
             * 处理自定义消息
             * @param context
             * @param msg
             */
            @Override
            public void dealWithCustomMessage(final Context context, final UMessage msg) {
                // A custom message is shown only as a short toast of its text; nothing is stored.
                ToastUtils.showShort(msg.text);
            }

            /**
             * 处理通知默认样式（铃声、震动、呼吸灯）
             * @param context
             * @param msg
             */
            @Override
            public int getNotificationDefaults(Context context, UMessage msg) {
                return super.getNotificationDefaults(context, msg);
            }
        };
        // From here on, notifications that arrive go through the handler above.
        mPushAgent.setMessageHandler(messageHandler);
        //点击行为处理
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {

            /**
             * 启动app
             * @param context
             * @param msg
             */
            @Override
            public void launchApp(Context context, UMessage msg) {
                // Keeps the default behavior of simply bringing the app to the front.
                super.launchApp(context, msg);
            }

            /**
             * 打开网址
             * @param context
             * @param msg
             */
            @Override
            public void openUrl(Context context, UMessage msg) {
                // Takes the "url" extra first and falls back to msg.url. For example, "x?id=1"
                // with user id 42 becomes "x?id=1&userId=42&uid=42&typeForH5=Android&type=2".
                String wyUrl = "";
                Map<String, String> extra = msg.extra;
                if (extra != null) {
                    wyUrl = extra.get("url");
                }
                if (TextUtils.isEmpty(wyUrl)) {
                    wyUrl = msg.url;
                }
                if (!TextUtils.isEmpty(wyUrl)) {
                    String userId = getUserId();
                    wyUrl = wyUrl + "&userId=" + userId + "&uid=" + userId + "&typeForH5=Android" + "&type=2";
                    Logger.infoWithTag("uPush", wyUrl);
                    Intent intent = new Intent();
                    intent.setClass(context, WebWYActivity.class);
                    intent.putExtra("wy_url", wyUrl);
                    // NEW_TASK is needed because the context may not be an Activity; SINGLE_TOP
                    // reuses the web screen if it is already on top.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    context.startActivity(intent);
                }
            }

            /**
             * 打开指定页面
             * @param context
             * @param msg
             */
            @Override
            public void openActivity(Context context, UMessage msg) {
                // A notification click that targets a screen is routed by the same code map as the
                // intercom notifications.
                appOpenActivity(context, msg);
            }

            /**
             * 处理自定义行为
             * @param context
             * @param msg
             */
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                // The custom action is only shown as a toast of msg.custom.
                ToastUtils.showShort(msg.custom);

            }
        };
        mPushAgent.setNotificationClickHandler(notificationClickHandler);

        // The token arrives asynchronously; until onSuccess runs, getUmToken returns whatever
        // SpHelper saved from an earlier run.
        mPushAgent.register(new IUmengRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
                String string = "注册成功：deviceToken：-------->  " + deviceToken;
                Logger.infoWithTag("uPush", "token:" + string);
                umToken = deviceToken;
                // Saving the token lets getUmToken return it after a restart, even before
                // registration finishes again.
                SpHelper.setUmengToken(umToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                String string = "注册失败：-------->  " + "s:" + s + ",s1:" + s1;
                // A failed registration is only logged, so umToken keeps its previous value.
                Logger.infoWithTag("uPush", "token:" + string);
            }
        });

        // TextUtils.equals is case-sensitive, so the manufacturer must match exactly; devices from
        // other makers get only the Umeng channel.
        String manufacturer = DeviceUtils.getManufacturer();
        if (TextUtils.equals(manufacturer, "HUAWEI")) {
            //HUAWEI
            HuaWeiRegister.register(getApplication());
        } else if (TextUtils.equals(manufacturer, "Xiaomi")) {
            //小米
            MiPushRegistar.register(getApplication(), XIAOMI_APP_ID, XIAOMI_APP_KEY);
        } else if (TextUtils.equals(manufacturer, "Meizu")) {
            //魅族
            MeizuRegister.register(getApplication(), MEIZU_APP_ID, MEIZU_APP_KEY);
        } else if (TextUtils.equals(manufacturer, "OPPO")) {
            // The OPPO channel uses the key and secret declared lower down in this class.
            OppoRegister.register(getApplication(), OPPO_APP_KEY, OPPO_APP_SECRET);
        } else if (TextUtils.equals(manufacturer, "vivo")) {
            //VIVO
            VivoRegister.register(getApplication());
        }
    }


    /**
     * 公用全局变量
     */
    private static Context context;
    /**
     * Assigned in onCreate, so getInstance returns null if it is called earlier.
     */
    private static BaseApplication mApplication;
    public static final String OPPO_APP_KEY = "YOUR_OPPO_APP_KEY";
    public static final String OPPO_APP_SECRET = "YOUR_OPPO_APP_SECRET";


    /**
     * Falls back to SpHelper only while the cached token is empty.
     */
    public static String getUmToken() {
        if (TextUtils.isEmpty(umToken)) {
            umToken = SpHelper.getUmengToken();
        }
        return umToken;
    }

    /**
     * Null until onCreate has run.
     */
    public static Context getContext() {
        return context;
    }

    public static String getClientid() {
        return "";
    }


    /**
     * The lock only guards the read; the field itself is written once, in onCreate.
     */
    public static synchronized BaseApplication getInstance() {
        return mApplication;
    }

    // 百度地图初始化辅助类
    public LocationClient mLocationClient = null;
    /**
     * Set to null after the first location fix, together with mLocationClient.
     */
    private LocationReceiver myListener = new LocationReceiver();
    // 位置
    private String lat;
    /**
     * Latitude and longitude are kept as decimal strings, as converted in LocationReceiver.
     */
    private String lng;
    private String addrStr;

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Drops Glide's in-memory image cache when the system reports low memory.
        Glide.get(getApplication()).clearMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // When the UI is hidden, Glide's memory cache is cleared completely; for every level,
        // Glide then trims by that level too.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            Glide.get(getApplication()).clearMemory();
        }
        Glide.get(getApplication()).trimMemory(level);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void onBaseContextAttached(Context base) {
        // Runs before onCreate. MultiDex must be installed before classes from secondary dex files
        // load, and Tinker is installed right after.
        super.onBaseContextAttached(base);
        //1.额外支持方法数
        MultiDex.install(base);
        //2.安装tinker
        Beta.installTinker(this);
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void registerActivityLifecycleCallback(Application.ActivityLifecycleCallbacks callbacks) {
        // Forwards to the real Application, because this delegate is not an Application itself.
        getApplication().registerActivityLifecycleCallbacks(callbacks);
    }

    /**
     * 实现定位回调监听
     */
    public class LocationReceiver extends BDAbstractLocationListener {

        /**
         * Handles a single fix: it stores the coordinates and region text, then stops and
         * unregisters the client.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            //Receive Location
            setLatAndLng(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
            String info;
            if (!TextUtils.isEmpty(location.getProvince())) {
                // With a province present, the text is "Province-City-District"; with none, it is
                // the "unable to locate" message.
                info = location.getProvince() + "-" + location.getCity() + "-" + location.getDistrict();
            } else {
                info = "无法获取定位";
            }
            setAddrStr(info);
            // The listener has to be unregistered before both references are set to null, or the
            // client could keep calling it.
            if (mLocationClient != null) {
                if (myListener != null) {
                    mLocationClient.stop();
                    mLocationClient.unRegisterLocationListener(myListener);
                }
            }
            mLocationClient = null;
            myListener = null;
        }
    }

    public void setLatAndLng(String lat, String lng) {
        this.lat = lat;
        this.lng = lng;
    }

    /**
     * Returns two empty strings unless both coordinates are set, so callers always get an array of
     * length 2.
     */
    public String[] getLatAndLng() {
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
            return new String[]{lat, lng};
        } else {
            return new String[]{"", ""};
        }
    }

    public String getAddrStr() {
        // Null until the first location fix arrives.
        return addrStr;
    }

    public void setAddrStr(String addrStr) {
        this.addrStr = addrStr;
    }

    private static UserBean userBean;
    /**
     * userInfo split on "-"; index 0 is the id, 1 the name, 2 the phone and 3 the token.
     */
    private static String[] userArray;    //userInfo数组
    /**
     * Memory-only flag; deleteData does not reset it.
     */
    private static boolean hasMeter;
    private static UserHomeBean.DataBean homeDetailBean;
    //添加用户身份
    private static String identity = "";
    // /第三方链接
    private static String wyUrl = "";

    public static void setUserInfo(String userInfo) {
        BaseApplication.userInfo = userInfo;
    }


    /**
     * Builds a POST form with the uid cookie, the token headers when a user is cached, and the
     * fields of userInfo. For example, "u1-nm-ph-tk" gives userId=u1, userName=nm and manname=nm,
     * phone, mobile and mobileNo all = ph, and mobileToken=tk.
     */
    public PostFormBuilder getOkHttpInstance() {
        if (TextUtils.isEmpty(userInfo))
            userInfo = getUserInfo();
        // A limit of -1 keeps trailing empty fields, so "u1-nm-ph-" still splits into 4 elements,
        // with "" at index 3.
        if (!TextUtils.isEmpty(userInfo))
            userArray = userInfo.split("-", -1);
        PostFormBuilder builder = new PostFormBuilder();
        builder.addHeader("Cookie", "uid=" + getUid());
        if (userBean != null) {
            builder.addHeader("mobileToken", userBean.getMobileToken());
            builder.addHeader("token", userBean.getMobileToken());
        }
        if (!TextUtils.isEmpty(userInfo) && userArray.length != 0) { //初始化登录用户
            builder.addParams("userName", userArray[1]);
            builder.addParams("userId", userArray[0]);
            builder.addParams("phone", userArray[2]);
            builder.addParams("mobile", userArray[2]);
            builder.addParams("manname", userArray[1]);
            // userType is added here as "zxq" and again below as "0".
            builder.addParams("userType", "zxq");
            builder.addParams("mobileNo", userArray[2]);
            builder.addParams("mobileToken", userArray[3]);
        }
        // The three fixed parameters are added even when no user is logged in.
        builder.addParams("userType", "0");//终端APP 固定传送0 值
        builder.addParams("appType", "ZHXQ");//项目的项目SaaS，固定传送ZHXQ 值
        builder.addParams("appSign", "ZHXQ");//项目个性化标志，如业委会项目 YWH、物业办公项目 WYBG 等，固定传送 ZHXQ 值
        return builder;
    }

    /**
     * Returns null when the id, name or phone is empty. A null token is still concatenated, and
     * Java writes it as the text "null".
     */
    public static String getUserInfo() {
        if (userBean == null)
            userBean = DbHelper.getUser();
        if (userBean == null)
            return null;
        String userId = userBean.getUserId();
        String userName = userBean.getUserName();
        String phone = userBean.getPhone();
        String mobileToken = userBean.getMobileToken();
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userName) || TextUtils.isEmpty(phone))
            return null;
        String userInfo = userId + "-" +
                userName + "-" +
                phone + "-" +
                mobileToken;
        return userInfo;
    }

    public static boolean isHasMeter() {
        return hasMeter;
    }

    public static void setHasMeter(boolean hasMeter) {
        BaseApplication.hasMeter = hasMeter;
    }

    /**
     * Rereads SpHelper while the cached uid is empty, so after deleteData a saved uid comes back.
     */
    public static String getUid() {
        if (TextUtils.isEmpty(uid)) {
            uid = SpHelper.getUserUid();
        }
        return uid;
    }

    /**
     * Writes both memory and SpHelper, so the cookie sent by the builders survives a restart.
     */
    public static void setUid(String uid) {
        BaseApplication.uid = uid;
        SpHelper.setUserUid(uid);
    }

    /**
     * Same headers and user fields as the POST builder, except that it never adds userType "zxq".
     */
    public GetBuilder getOkHttpGet() {
        GetBuilder builder = new GetBuilder();
        if (TextUtils.isEmpty(userInfo))
            userInfo = getUserInfo();
        if (!TextUtils.isEmpty(userInfo))
            userArray = userInfo.split("-", -1);
        builder.addHeader("Cookie", "uid=" + getUid());
        if (userBean != null) {
            builder.addHeader("mobileToken", userBean.getMobileToken());
            builder.addHeader("token", userBean.getMobileToken());
        }
        if (!TextUtils.isEmpty(userInfo) && userArray.length != 0) {
            builder.addParams("userName", userArray[1]);
            builder.addParams("userId", userArray[0]);
            builder.addParams("phone", userArray[2]);
            builder.addParams("mobile", userArray[2]);
            builder.addParams("manname", userArray[1]);
            builder.addParams("mobileNo", userArray[2]);
            builder.addParams("mobileToken", userArray[3]);
        }
        builder.addParams("userType", "0");//终端APP 固定传送0 值
        builder.addParams("appType", "ZHXQ");//项目的项目SaaS，固定传送ZHXQ 值
        builder.addParams("appSign", "ZHXQ");//项目个性化标志，如业委会项目 YWH、物业办公项目 WYBG 等，固定传送 ZHXQ 值
        return builder;
    }

    public OtherRequestBuilder getOkHttpPut() {
        // Only the uid cookie and token headers are set; the caller adds the body and every
        // parameter.
        OtherRequestBuilder builder = OkHttpUtils.put();
        builder.addHeader("Cookie", "uid=" + getUid());
        if (userBean != null) {
            builder.addHeader("mobileToken", userBean.getMobileToken());
            builder.addHeader("token", userBean.getMobileToken());
        }
        return builder;
    }

    /**
     * Maps msg.activity to a target screen. Then every push extra is copied into the intent, and
     * the screen starts as a new task.
     */
    private void appOpenActivity(Context context, UMessage msg) {
        String activity = msg.activity;
        Map<String, String> extra = msg.extra;
        Logger.infoWithTag("uPush", "msg.activity:" + activity);
        Intent intent = new Intent();
        // These order-event codes all open the order details screen, which reads its order data
        // from the copied extras.
        if (TextUtils.equals("zdtk", activity) || TextUtils.equals("tkcg", activity) || TextUtils.equals("tksb", activity)
                || TextUtils.equals("sjjd", activity) || TextUtils.equals("qxdd", activity) || TextUtils.equals("ddwc", activity)
                || TextUtils.equals("txzf", activity)) {
            intent.setClass(context, OrderDetailsActivity.class);
        } else if (TextUtils.equals("tcshtg", activity) || TextUtils.equals("tcfktx", activity)) {
            intent.setClass(context, CheckTypeActivity.class);
            intent.putExtra("type", "waitPayment");
        } else if (TextUtils.equals("tcgqtx", activity)) {
            intent.setClass(context, ReApplyCard.class);
            intent.putExtra("type", "续费");
        } else if (TextUtils.equals("tcshjj", activity)) {
            intent.setClass(context, ApplyCarCard.class);
        } else if (TextUtils.equals("gdgj17", activity)) {
            intent.setClass(context, ServiceRecordActivity.class);
        } else if (TextUtils.equals("ggtz17", activity)) {
            intent.setClass(context, WYNoticeActivity.class);
        } else if (TextUtils.equals("xqhd17", activity)) {
            intent.setClass(context, WYEventActivity.class);
        } else if (TextUtils.equals("tpbj17", activity)) {
            intent.setClass(context, VoteActivity.class);
        } else if (TextUtils.equals("fkkm", activity)) {
            intent.putExtra("queryType", "share");
            intent.setClass(context, QueryRecordActivity.class);
        } else if (TextUtils.equals("cdwc", activity)) {
            intent.setClass(context, RechargeHistoryActivity.class);
        } else if (TextUtils.equals("sdbjfcg", activity)) {
            intent.setClass(context, PayRankActivity.class);
        } else if (TextUtils.equals("sdbyeyj", activity)) {
            intent.setClass(context, ChargeActivity.class);
        } else if (TextUtils.equals("ldtx", activity)) {
            intent.setClass(context, CallZZWActivity.class);
        } else if (TextUtils.equals("ldtxsuper", activity)) {
            intent.setClass(context, CallSuperActivity.class);
        } else if (TextUtils.equals("fjrz", activity)) {
            // Only the exact text "false" opens the failure result with result 2; any other value,
            // or no value, opens MyHouseActivity.
            String certificationState = extra.get("certificationState");     //false-未通过认证   true-通过认证
            if (TextUtils.equals(certificationState, "false")) {    //认证失败
                intent.setClass(context, AuthenticationResultActivity.class);
                intent.putExtra("result", 2);
            } else {
                intent.setClass(context, MyHouseActivity.class);
            }
        } else {
            // Unknown codes open the main screen.
            intent.setClass(context, MainActivity.class);
        }

        // Extras are copied after the branch extras, so a push extra with the same key, such as
        // "type", replaces the value set above.
        if (extra != null) {
            for (Map.Entry<String, String> entry : extra.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }
        // NEW_TASK is needed because a push context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }


}
