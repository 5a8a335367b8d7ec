/*
 * Wraps one lazily opened LiteOrm cascade database holding the signed-in user, the user's homes,
 * lock entries and saved plate numbers, all behind static methods. Every read and write goes
 * through getDatabase(), which opens the store on first use with the application context. The list
 * readers return an empty list instead of null. findSelectedHome() joins the stored homes with the
 * selected home id kept in SpHelper. clearAll() wipes both this store and the shared preferences
 * but carries three preference values across the wipe.
 */
package com.dd2007.app.zhihuixiaoqu.tools;

import android.text.TextUtils;

import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.PlateNumberBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.MyLocksResponse;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.DataBaseConfig;

import java.util.ArrayList;
import java.util.List;

public class DbHelper {
    /**
     * Volatile so that the double-checked locking in getDatabase() never hands another thread a
     * partly built instance; it stays null until the first call.
     */
    public static volatile LiteOrm database;

    private DbHelper() {

    }

    public static void saveUser(UserBean user) {
        getDatabase().save(user);
    }

    /**
     * The check outside the lock keeps later calls lock-free, and the second check inside the lock
     * stops two racing threads from opening two instances.
     */
    public static LiteOrm getDatabase() {
        if (database == null) {
            synchronized (DbHelper.class) {
                if (database == null) {
                    DataBaseConfig config = new DataBaseConfig(BaseApplication.getInstance().getApplication());
                    config.dbName = "ddlife2.db";
                    config.debugged = true;
                    config.dbVersion = 1;
                    config.onUpdateListener = null;
                    database = LiteOrm.newCascadeInstance(config);
                }
            }
        }
        return database;
    }

    /**
     * Only the first stored user row is returned; an empty table gives null, so callers must
     * null-check.
     */
    public static UserBean getUser() {
        List<UserBean> userList = getDatabase().query(UserBean.class);
        if (userList == null || userList.isEmpty()) {
            return null;
        }
        return userList.get(0);
    }

    public static void saveHomeBeans(List<UserHomeBean.DataBean> beanList) {
        // Deleting first makes the table mirror exactly the given list, so homes from earlier
        // saves do not pile up.
        getDatabase().delete(UserHomeBean.DataBean.class);
        getDatabase().save(beanList);
    }

    public static void clearAll() {
        // These three values are read before the wipe and written back after it, so the remembered
        // login and the push tokens outlive a logout.
        String account = SpHelper.getRememberedLogin();
        String umengToken = SpHelper.getUmengToken();
        String push = SpHelper.getDuoduPush();
        BaseApplication.deleteData();
        SpHelper.clearAll();
        getDatabase().delete(UserHomeBean.DataBean.class);
        getDatabase().deleteAll(UserBean.class);
        getDatabase().deleteAll(UserHomeBean.DataBean.class);
        getDatabase().delete(MyLocksResponse.DataBean.class);
        SpHelper.setRememberedLogin(account);
        SpHelper.setUmengToken(umengToken);
        SpHelper.setDuoduPush(push);
    }

    public static List<MyLocksResponse.DataBean> getMyLocks() {
        ArrayList<MyLocksResponse.DataBean> list = getDatabase().query(MyLocksResponse.DataBean.class);
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    public static UserHomeBean.DataBean findSelectedHome() {
        List<UserHomeBean.DataBean> homeBeans = getHomeBeans();
        String id = SpHelper.getSelectHomeId();
        // The cases are checked in order: no stored homes gives null, no selected id falls back to
        // the first home, and an id that matches no stored home gives null rather than the first.
        if (homeBeans == null || homeBeans.isEmpty()) {
            return null;
        }
        if (TextUtils.isEmpty(id)) {
            return homeBeans.get(0);
        }
        for (UserHomeBean.DataBean dataBean : homeBeans) {
            if (id.equals(dataBean.getId())) {
                return dataBean;
            }
        }
        return null;
    }

    public static List<UserHomeBean.DataBean> getHomeBeans() {
        ArrayList<UserHomeBean.DataBean> list = getDatabase().query(UserHomeBean.DataBean.class);
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    public static void savePlateNumber(PlateNumberBean numberBean) {
        getDatabase().save(numberBean);
    }

    public static List<PlateNumberBean> getPlateNumbers() {
        ArrayList<PlateNumberBean> list = getDatabase().query(PlateNumberBean.class);
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    public static void clearPlateNumbers() {
        getDatabase().deleteAll(PlateNumberBean.class);
    }
}
