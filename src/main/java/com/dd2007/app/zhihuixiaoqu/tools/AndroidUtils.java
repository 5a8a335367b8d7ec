/*
 * Static helpers used across the app: pixel, dp and sp conversions, small view and window tweaks,
 * queries of system services (network, GPS, vibrator, clipboard, keyboard, screen), lookup of
 * resources by name, a map coordinate conversion and the choice of the current home at startup.
 * The class holds no state of its own. The home helpers persist through DbHelper and SpHelper:
 * initHomeSelection saves the home list with DbHelper, and joinHouseIds later reads that list
 * back. stripImageExtension prepares a bare name for getMipmapId.
 */
package com.dd2007.app.zhihuixiaoqu.tools;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserHomeBean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

public class AndroidUtils {



    /**
     * Encodes the bitmap as PNG into memory; PNG is lossless, so the quality value 100 has no
     * effect. When needRecycle is true the bitmap is recycled right after compressing, so the
     * caller must not draw or reuse it afterwards. The encoded bytes are already held by the
     * stream at that point.
     */
    public static byte[] bitmapToPngBytes(Bitmap thumbBmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        thumbBmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            thumbBmp.recycle();
        }

        byte[] byteArray = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return byteArray;
    }



    /**
     * Maps a full province-level region name to its one-character abbreviation by exact string
     * match. Any name not in the list, including an empty string, falls back to the same
     * abbreviation as the first entry. A null name throws NullPointerException from equals.
     */
    public static String getProvinceAbbreviation(String spId) {
        String id = null;
        if (spId.equals("北京市")) {
            id = "京";
        } else if (spId.equals("天津市")) {
            id = "津";
        } else if (spId.equals("重庆市")) {
            id = "渝";
        } else if (spId.equals("上海市")) {
            id = "沪";
        } else if (spId.equals("河北省")) {
            id = "冀";
        } else if (spId.equals("山西省")) {
            id = "晋";
        } else if (spId.equals("辽宁省")) {
            id = "辽";
        } else if (spId.equals("吉林省")) {
            id = "吉";
        } else if (spId.equals("黑龙江省")) {
            id = "黑";
        } else if (spId.equals("江苏省")) {
            id = "苏";
        } else if (spId.equals("浙江省")) {
            id = "浙";
        } else if (spId.equals("安徽省")) {
            id = "皖";
        } else if (spId.equals("福建省")) {
            id = "闽";
        } else if (spId.equals("江西省")) {
            id = "赣";
        } else if (spId.equals("山东省")) {
            id = "鲁";
        } else if (spId.equals("河南省")) {
            id = "豫";
        } else if (spId.equals("湖北省")) {
            id = "鄂";
        } else if (spId.equals("湖南省")) {
            id = "湘";
        } else if (spId.equals("广东省")) {
            id = "粤";
        } else if (spId.equals("海南省")) {
            id = "琼";
        } else if (spId.equals("四川省")) {
            id = "川";
        } else if (spId.equals("贵州省")) {
            id = "贵";
        } else if (spId.equals("云南省")) {
            id = "云";
        } else if (spId.equals("陕西省")) {
            id = "陕";
        } else if (spId.equals("甘肃省")) {
            id = "甘";
        } else if (spId.equals("青海省")) {
            id = "青";
        } else if (spId.equals("台湾省")) {
            id = "台";
        } else if (spId.equals("内蒙古自治区")) {
            id = "蒙";
        } else if (spId.equals("广西壮族自治区")) {
            id = "桂";
        } else if (spId.equals("宁夏回族自治区")) {
            id = "宁";
        } else if (spId.equals("新疆维吾尔自治区")) {
            id = "新";
        } else if (spId.equals("西藏自治区")) {
            id = "藏";
        } else if (spId.equals("香港特别行政区")) {
            id = "港";
        } else if (spId.equals("澳门特别行政区")) {
            id = "澳";
        } else {
            id = "京";
        }
        return id;
    }




    /**
     * 给TextView左边(tag为0)或右边(tag为1)设置图片
     */
    public static void setCompoundDrawable(@NonNull Context context, int tag, int padding, int mipmapId, @NonNull View view, int drawableId) {
        // Views that are not TextViews are ignored. Tag 0 puts the drawable in the start slot and
        // tag 1 in the end slot, so right-to-left layouts mirror it; any other tag clears both
        // slots. Padding is in pixels.
        if (view instanceof TextView) {
            Drawable drawable = context.getResources().getDrawable(drawableId);
            ((TextView) view).setCompoundDrawablesRelativeWithIntrinsicBounds(tag == 0 ? drawable : null, null, tag == 1 ? drawable : null, null);
            ((TextView) view).setCompoundDrawablePadding(padding);
        }
    }

    //android 7.0 FileProvider生成分享文件的uri
    public static Intent getInstallApkIntent(Context context, File file) {
        String AUTHORITY;
        // The authority must match a FileProvider declared in the manifest, or getUriForFile
        // throws IllegalArgumentException.
        AUTHORITY = context.getApplicationContext().getPackageName() + ".fileProvider";
        Uri uri = FileProvider.getUriForFile(context.getApplicationContext(), AUTHORITY, file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        return intent;
    }

    /**
     * 像素转换成 dp
     */
    public static int pxToDp(Context mContext, float px) {
        // Adds 0.5 before the int cast to round to nearest for non-negative values; e.g. 45 px at
        // density 2.0 gives 22.5 + 0.5 = 23 dp.
        float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (px / scale + 0.5f);
    }

    /**
     * 初始化首页小区的选择状态
     */
    public static void initHomeSelection(List<UserHomeBean.DataBean> list) {

        //保存所有的home到本地
        DbHelper.saveHomeBeans(list);

        UserHomeBean.DataBean dataBean;
        // With no saved selection the first home becomes current, so the list must not be empty in
        // that case; its id and house id are persisted for later launches. Otherwise the selected
        // home is read back from the database that was filled just above.
        if (TextUtils.isEmpty(SpHelper.getSelectHomeId())) {
            dataBean = list.get(0);

            SpHelper.setSelectHomeId(dataBean.getId());
            SpHelper.setHouseInfo(dataBean.getHouseId());
        } else {
            dataBean = DbHelper.findSelectedHome();
        }

        //让整个App使用这一个房屋详情的缓存
        BaseApplication.setHomeDetailBean(dataBean);
    }

    public static void vibrate(Context context, long seconds) {
        // A non-positive duration falls back to 500. The value goes to Vibrator.vibrate, which
        // takes milliseconds.
        if (seconds <= 0) {
            seconds = 500;
        }

        Vibrator vib = (Vibrator) context.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        assert vib != null;
        vib.vibrate(seconds);
    }

    public static com.bumptech.glide.request.RequestOptions createPlaceholderOptions() {
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions();
        // Sets only the image shown when loading fails, plus fitCenter scaling.
        options.error(R.mipmap.img_is_none)
                .fitCenter();
        return options;
    }

    /**
     * @return true -> 首页家庭详情不存在
     */
    public static boolean isHomeDetailMissing() {
        return DbHelper.findSelectedHome() == null;
    }

    /**
     * 隐藏输入法键盘
     */
    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        assert imm != null;
        // HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly. The view only
        // supplies the window token, so any view attached to the focused window works.
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 方便动画设置Activity半透明背景以及恢复不透明
     */
    public static void setWindowAlpha(@NonNull Activity activity, float v) {
        // Alpha runs from 0 (transparent) to 1 (opaque). The attributes must be set back on the
        // window for the change to show.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = v;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 判断当前网络是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        // Returns false when there is no active network or the active one reports itself
        // unavailable. It checks connection state only, not whether the internet can actually be
        // reached.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isAvailable();
    }

    /**
     * dp 转换成像素
     */
    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Uses the same rounding as pxToDp in the other direction; e.g. 11 dp at density 1.5 gives
        // 16.5 + 0.5 = 17 px.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 sp 的单位 转成为 px(像素)
     **/
    public static int spToPx(Context context, float spValue) {
        // scaledDensity includes the user's font-size setting; e.g. 14 sp at 3.0 gives 42.5,
        // truncated to 42 px.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }


    /**
     * 以数组容器的方式获取屏幕宽、高的像素信息
     *
     * @return index 0 = 宽
     * index 1 = 高
     */
    public static int[] getScreenSize(@NonNull Context context) {
        WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);

        assert wm != null;
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();

        return new int[]{width, height};
    }

    public static int getMipmapId(Context context, String drawablePath) {
        // getIdentifier returns 0 when no mipmap has this bare name, so any file extension must be
        // removed first.
        return context.getApplicationContext().getResources().getIdentifier(drawablePath, "mipmap", context.getApplicationContext().getPackageName());
    }

    /**
     * 去掉图片后缀，只保留文件名
     * 要获取图片资源id，需要先把 '.jpg' '.png' '.jpeg' 去掉
     */
    public static String stripImageExtension(String drawablePath) {
        // The contains checks already cover the endsWith ones, so the extension can occur anywhere
        // in the name. The cut is at the first dot, so "a.b.png" becomes "a" and "icon.png.bak"
        // becomes "icon". Names without those extensions come back unchanged, and a null path
        // throws.
        if (drawablePath.endsWith(".jpg") || drawablePath.endsWith(".png") || drawablePath.endsWith(".jpeg")
                || drawablePath.contains(".jpg") || drawablePath.contains(".png") || drawablePath.contains(".jpeg")) {
            drawablePath = drawablePath.substring(0, drawablePath.indexOf("."));
        }
        return drawablePath;
    }


    /**
     * 手机是否开启位置服务
     */
    public static final boolean isGpsEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Checks only the GPS provider, so network-based location being on still gives false.
        boolean isOpenGps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        return isOpenGps;
    }

    /**
     * Subtracts fixed offsets from longitude (x) and latitude (y) and turns the point into a
     * radius and angle with small sine and cosine corrections. It then converts back to longitude
     * and latitude. LatLng takes latitude first.
     */
    public static LatLng convertBd09ToGcj02(LatLng latLng) {
        double bd_lon = latLng.longitude;
        double bd_lat = latLng.latitude;
        double x = bd_lon - 0.0065, y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI * 3000.0 / 180.0);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI * 3000.0 / 180.0);
        bd_lon = z * Math.cos(theta);
        bd_lat = z * Math.sin(theta);
        return new LatLng(bd_lat, bd_lon);
    }

    public static String formatCoordinate(double location) {
        // An exact zero becomes "0.00"; any other value uses Java's default double text, e.g.
        // 31.25 gives "31.25" and 0.0001 gives "1.0E-4".
        return location == 0 ? "0.00" : location + "";
    }

    /**
     * @return 所有家庭拼接的字符串，逗号分割
     */
    public static String joinHouseIds() {
        List<UserHomeBean.DataBean> homeBeans = DbHelper.getHomeBeans();

        StringBuilder houseIds = new StringBuilder();
        for (UserHomeBean.DataBean homeBean : homeBeans) {
            houseIds.append(homeBean.getHouseId()).append(",");
        }
        String houseIdString = houseIds.toString();
        // Drops the trailing comma, e.g. house ids 12 and 34 give "12,34". At least one home must
        // be stored, since an empty list leaves nothing to trim.
        return houseIdString.substring(0, houseIdString.length() - 1);
    }

    public static boolean copyToClipboard(String orderSerial) {

        //获取系统剪切板的实例
        try {
            // Uses the application context, so no Activity is needed. Any exception yields false
            // instead of propagating.
            ClipboardManager cmb = (ClipboardManager) BaseApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("Label", orderSerial));
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
