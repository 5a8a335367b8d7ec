// Stand-in for LiteOrm 1.9.x (com.litesuits.orm.db.DataBaseConfig), written from the app's calls:
// which database file LiteOrm opens.
package com.litesuits.orm.db;

import android.content.Context;

import com.litesuits.orm.db.assit.SQLiteHelper;

public class DataBaseConfig {

    public Context context;
    public boolean debugged = false;
    public String dbName = "liteorm.db";
    public int dbVersion = 1;
    public SQLiteHelper.OnUpdateListener onUpdateListener;

    public DataBaseConfig(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
