/*
 * Reads and writes app state in two SharedPreferences files, fetched through BaseApplication on
 * every call. One file holds user, house, door, push and search data, and a separate file holds
 * boolean settings. When a key is missing, getters return a default, usually an empty string.
 * Setters built on apply write to disk in the background, while those built on commit block the
 * calling thread until the write finishes. A read right after either kind of write already sees
 * the new value.
 */
package com.dd2007.app.zhihuixiaoqu.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.OpenDoor.OpenDoor;
import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SpHelper {

    /**
     * 清除所有缓存
     */
    public static void clearAll() {
        // Clears only the app file; flags in the settings file survive.
        getAppPrefs().edit().clear().apply();
    }

    public static SharedPreferences getAppPrefs() {
        // MODE_PRIVATE limits the file to this app, and repeated calls with the same name return
        // the same cached SharedPreferences object.
        return BaseApplication.getInstance().getApplication().getApplicationContext().getSharedPreferences("zanziaoqu_sp", Context.MODE_PRIVATE);
    }

    /**
     * 设置APP相关配置参数
     */
    public static SharedPreferences getSettingPrefs() {
        return BaseApplication.getInstance().getApplication().getApplicationContext().getSharedPreferences("setting_sp", Context.MODE_PRIVATE);
    }

    public static String getUserUid() {
        return getAppPrefs().getString("user_uid", "");
    }

    public static void setUserUid(String uid) {
        SharedPreferences.Editor edit = getAppPrefs().edit();
        edit.putString("user_uid", uid);
        edit.apply();
    }

    public static String getUserIdentity() {
        // Users with no stored identity are treated as "visitor".
        return getAppPrefs().getString("user_identity", "visitor");
    }

    public static void setUserIdentity(String identity) {
        SharedPreferences.Editor edit = getAppPrefs().edit();
        edit.putString("user_identity", identity);
        edit.apply();
    }

    /**
     * Empty means no home has been chosen yet; AndroidUtils.initHomeSelection then picks the first
     * home.
     */
    public static String getSelectHomeId() {
        return getAppPrefs().getString("select_home_id", "");
    }

    public static void setSelectHomeId(String houseId) {
        SharedPreferences.Editor edit = getAppPrefs().edit();
        edit.putString("select_home_id", houseId);
        edit.apply();
    }

    /**
     * Uses commit so the caller learns whether the removal reached disk; removeHouseInfo works the
     * same way.
     */
    public static boolean removeSelectHomeId() {
        SharedPreferences.Editor edit = getAppPrefs().edit();
        edit.remove("select_home_id");
        return edit.commit();
    }

    public static String getHouseInfo() {
        return getAppPrefs().getString("house_info", "");
    }

    public static void setHouseInfo(String houseId) {
        SharedPreferences.Editor edit = getAppPrefs().edit();
        edit.putString("house_info", houseId);
        edit.apply();
    }

    public static boolean removeHouseInfo() {
        SharedPreferences.Editor edit = getAppPrefs().edit();
        edit.remove("house_info");
        return edit.commit();
    }

    public static String getOperatorId() {
        return getAppPrefs().getString("OperatorId", "");
    }

    public static void setUserId(String userId) {
        // Null or empty ids are ignored, leaving any earlier value in place; setPhonePassword and
        // setDuoduPush guard their input the same way.
        if (!TextUtils.isEmpty(userId)) {
            getAppPrefs().edit().putString("userid", userId).apply();
        }
    }

    public static void setPhonePassword(String password) {
        if (!TextUtils.isEmpty(password)) {
            getAppPrefs().edit().putString("phone_password", password).apply();
        }
    }

    public static String getPhonePassword() {
        return getAppPrefs().getString("phone_password", "");
    }

    public static void setSmartOperatorId(@NonNull String smartOperatorId) {
        SharedPreferences.Editor edit = getAppPrefs().edit();
        edit.putString("SmartOperatorId", smartOperatorId);
        edit.apply();
    }

    public static String getSmartOperatorId() {
        return getAppPrefs().getString("SmartOperatorId", "");
    }

    public static void setSmartHouseId(@NonNull String houseId) {
        SharedPreferences.Editor edit = getAppPrefs().edit();
        edit.putString("SmartHouseId", houseId);
        edit.apply();
    }

    public static String getSmartHouseId() {
        return getAppPrefs().getString("SmartHouseId", "");
    }

    /**
     * Generic read from the app file with an empty-string default, for keys without a dedicated
     * getter.
     */
    public static String getPrefString(@NonNull String key) {
        return getAppPrefs().getString(key, "");
    }

    /**
     * Missing flags read as false.
     */
    public static boolean getSettingBoolean(@NonNull String key) {
        return getSettingPrefs().getBoolean(key, false);
    }

    public static void setSettingBoolean(@NonNull String key, boolean v) {
        SharedPreferences.Editor editor = getSettingPrefs().edit();
        editor.putBoolean(key, v);
        editor.apply();
    }

    public static void setDuoduPush(String registrationID) {
        if (!TextUtils.isEmpty(registrationID)) {
            getAppPrefs().edit().putString("duodu_push", registrationID).commit();
        }
    }

    public static String getDuoduPush() {
        return getAppPrefs().getString("duodu_push", "");
    }

    public static void setRememberedLogin(String account) {
        // Unlike the guarded setters, this stores the account even when it is empty.
        getAppPrefs().edit().putString("user_account2", account).commit();
    }

    public static String getRememberedLogin() {
        return getAppPrefs().getString("user_account2", "");
    }

    public static String getSelectDuoduHomeId() {
        return getAppPrefs().getString("select_duodu_home_id_new2", "");
    }

    public static void setSelectDuoduHomeId(String houseId) {
        getAppPrefs().edit().putString("select_duodu_home_id_new2", houseId).commit();
    }

    public static String getDuoduDoorBean() {
        return getAppPrefs().getString("duoduDoorBean", "");
    }

    public static void setDuoduDoorBean(String obj) {
        getAppPrefs().edit().putString("duoduDoorBean", obj).commit();
    }

    public static int getOpenDoorState() {
       // Defaults to OpenDoor.WIFI_TYPE when no mode was saved.
       return getAppPrefs().getInt("openDoorState", OpenDoor.WIFI_TYPE);
    }

    public static void setOpenDoorState(int obj) {
        getAppPrefs().edit().putInt("openDoorState", obj).commit();
    }

    public static String getUmengToken() {
       return getAppPrefs().getString("uMeng_token", "");
    }

    public static void setUmengToken(String token) {
        getAppPrefs().edit().putString("uMeng_token", token).commit();
    }

    public static String getSelectMap() {
       return getAppPrefs().getString("select_map", "");
    }

    public static void setSelectMap(String map) {
        getAppPrefs().edit().putString("select_map", map).commit();
    }

    public static long getTokenTimestamp() {
       // Zero means no timestamp has been saved.
       return getAppPrefs().getLong("token_timestamp", 0);
    }

    public static void setTokenTimestamp(long token) {
        getAppPrefs().edit().putLong("token_timestamp", token).commit();
    }

    public static String getSmartDoorData() {
       return getAppPrefs().getString("smartDoorData", "");
    }

    public static void setSmartDoorData(String data) {
        getAppPrefs().edit().putString("smartDoorData", data).commit();
    }

    public static String getBleDoorOpenRecord() {
       return getAppPrefs().getString("bleDoorOpenRecord", "");
    }

    public static void setBleDoorOpenRecord(String data) {
        getAppPrefs().edit().putString("bleDoorOpenRecord", data).commit();
    }

    /**
     * Adds a search term to the stored set; a null or empty term deletes the whole history
     * instead. Records are kept as a string set, so duplicates collapse and insertion order is
     * lost; e.g. stored {a, b} plus "a" still gives {a, b}.
     */
    public static void addSearchRecord(String search) {
        SharedPreferences.Editor editor = getAppPrefs().edit();
        // getSearchRecords returns a fresh list, so adding to it leaves untouched the set owned by
        // SharedPreferences, which must not be changed in place.
        List<String> list = getSearchRecords();
        if (!TextUtils.isEmpty(search)) {
            list.add(search);
            Set<String> objects = new HashSet<>(list);
            editor.putStringSet("search_record", objects);
        } else {
            editor.remove("search_record");
        }
        editor.apply();
    }

    public static List<String> getSearchRecords() {
        // The null default marks a missing key, which is answered with an empty list. The set is
        // copied into a new list in no defined order.
        Set<String> search_show = getAppPrefs().getStringSet("search_record", null);
        if (search_show == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(search_show);
    }

    public static String getAdsensePositionPopup() {
        return getAppPrefs().getString("adsensePositionPopup", "");
    }

    public static void setAdsensePositionPopup(String adsensePositionPopup) {
        getAppPrefs().edit().putString("adsensePositionPopup",adsensePositionPopup).commit();
    }

    public static boolean isFirstGo() {
       // Defaults to true, so a fresh install or cleared preferences counts as the first run.
       return getAppPrefs().getBoolean("is_first_go", true);
    }

    public static void setFirstGo(boolean isFirstGo) {
        SharedPreferences.Editor edit = getAppPrefs().edit();
        edit.putBoolean("is_first_go", isFirstGo);
        edit.apply();
    }

    /**
     * 厂商推送的token
     */
    public static void setPushToken(String token) {
        // Written with commit, blocking until saved. This class has no matching getter, so reads
        // go through getPrefString with the same key.
        getAppPrefs().edit().putString("push_token", token).commit();
    }

    /**
     * 缓存的对讲列表(json)
     */
    public static String getTalkBackList() {
        return getAppPrefs().getString("talkBackList", "");
    }

    public static void setTalkBackList(String data) {
        getAppPrefs().edit().putString("talkBackList", data).commit();
    }

}
