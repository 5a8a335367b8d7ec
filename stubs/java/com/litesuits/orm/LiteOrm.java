// Stand-in for LiteOrm 1.9.x (com.litesuits.orm.LiteOrm), written from the app's calls: stores beans in
// android.database.sqlite, one table per class (named after the class), one column per non-static,
// non-transient field (named as Gson names it). Numbers, booleans and strings are stored as such; other
// field types as their Gson JSON text. Values are always bound as parameters.
// The beans carry no ORM annotations, so rows are keyed by a hidden _lite_id: an object that was saved
// or queried through this LiteOrm is updated / deleted in place; another object is inserted as a new
// row, and deleted by matching its non-null plain fields.
package com.litesuits.orm;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.annotations.SerializedName;
import com.litesuits.orm.db.DataBaseConfig;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.SQLiteHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class LiteOrm {

    private static final String TAG = "LiteOrm";
    private static final String KEY = "_lite_id";

    private final DataBaseConfig config;
    private final SQLiteHelper helper;
    private final Gson gson = new Gson();
    private final Set<Class<?>> checkedTables = new HashSet<>();
    private final Map<Object, Long> keys = new WeakHashMap<>();

    private LiteOrm(DataBaseConfig config) {
        this.config = config;
        this.helper = new SQLiteHelper(config.context, config.dbName, config.dbVersion, config.onUpdateListener);
    }

    public static LiteOrm newCascadeInstance(DataBaseConfig config) {
        return new LiteOrm(config);
    }

    // ---- writes ----

    /**
     * Inserts the object, or updates its row when it came from this LiteOrm; returns its row key.
     */
    public synchronized long save(Object entity) {
        SQLiteDatabase db = helper.getWritableDatabase();
        ensureTable(db, entity.getClass());
        ContentValues values = toValues(entity);
        Long key = keys.get(entity);
        if (key != null) {
            log("UPDATE " + tableName(entity.getClass()) + " " + KEY + "=" + key);
            if (db.update(quote(tableName(entity.getClass())), values, KEY + "=?", new String[]{String.valueOf(key)}) > 0) {
                return key;
            }
        }
        log("INSERT " + tableName(entity.getClass()));
        long rowId = db.insert(quote(tableName(entity.getClass())), null, values);
        if (rowId != -1) {
            keys.put(entity, rowId);
        }
        return rowId;
    }

    /**
     * Saves each object in one transaction; returns how many were saved.
     */
    public synchronized <T> int save(Collection<T> collection) {
        SQLiteDatabase db = helper.getWritableDatabase();
        int count = 0;
        db.beginTransaction();
        try {
            for (T entity : collection) {
                if (save(entity) != -1) {
                    count++;
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return count;
    }

    /**
     * Deletes all rows of that class.
     */
    public synchronized <T> int delete(Class<T> claxx) {
        SQLiteDatabase db = helper.getWritableDatabase();
        ensureTable(db, claxx);
        log("DELETE FROM " + tableName(claxx));
        return db.delete(quote(tableName(claxx)), "1", null);
    }

    public synchronized <T> int deleteAll(Class<T> claxx) {
        return delete(claxx);
    }

    /**
     * Deletes the object's row (an object from this LiteOrm), or else the rows whose plain columns
     * equal its non-null plain fields.
     */
    public synchronized int delete(Object entity) {
        if (entity == null) {
            return 0;
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        Class<?> claxx = entity.getClass();
        ensureTable(db, claxx);
        Long key = keys.remove(entity);
        if (key != null) {
            log("DELETE FROM " + tableName(claxx) + " " + KEY + "=" + key);
            return db.delete(quote(tableName(claxx)), KEY + "=?", new String[]{String.valueOf(key)});
        }
        ContentValues values = toValues(entity);
        StringBuilder where = new StringBuilder();
        List<String> args = new ArrayList<>();
        for (Map.Entry<String, Field> column : columns(claxx).entrySet()) {
            Object value = values.get(column.getKey());
            if (value == null || kind(column.getValue().getType()) == Kind.JSON) {
                continue;
            }
            where.append(where.length() == 0 ? "" : " AND ").append(quote(column.getKey())).append("=?");
            args.add(String.valueOf(value));
        }
        log("DELETE FROM " + tableName(claxx) + " WHERE " + where);
        return db.delete(quote(tableName(claxx)), where.length() == 0 ? "1" : where.toString(),
                args.toArray(new String[0]));
    }

    // ---- reads ----

    public synchronized <T> ArrayList<T> query(Class<T> claxx) {
        return query(new QueryBuilder<>(claxx));
    }

    public synchronized <T> ArrayList<T> query(QueryBuilder<T> qb) {
        Class<T> claxx = qb.getQueryClass();
        SQLiteDatabase db = helper.getWritableDatabase();
        ensureTable(db, claxx);
        String sql = "SELECT * FROM " + quote(tableName(claxx))
                + (qb.getWhere() == null ? "" : " WHERE " + qb.getWhere());
        log(sql);
        ArrayList<T> list = new ArrayList<>();
        Map<String, Field> columns = columns(claxx);
        Cursor cursor = db.rawQuery(sql, qb.getWhereArgs());
        try {
            while (cursor.moveToNext()) {
                JsonObject row = new JsonObject();
                for (Map.Entry<String, Field> column : columns.entrySet()) {
                    int index = cursor.getColumnIndex(column.getKey());
                    if (index < 0 || cursor.isNull(index)) {
                        continue;
                    }
                    row.add(column.getKey(), readValue(cursor, index, column.getValue()));
                }
                T entity = gson.fromJson(row, claxx);
                keys.put(entity, cursor.getLong(cursor.getColumnIndex(KEY)));
                list.add(entity);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    // ---- mapping ----

    private enum Kind { BOOLEAN, INTEGER, REAL, TEXT, JSON }

    private static Kind kind(Class<?> type) {
        if (type == boolean.class || type == Boolean.class) {
            return Kind.BOOLEAN;
        }
        if (type == int.class || type == long.class || type == short.class || type == byte.class
                || type == Integer.class || type == Long.class || type == Short.class || type == Byte.class) {
            return Kind.INTEGER;
        }
        if (type == float.class || type == double.class || type == Float.class || type == Double.class) {
            return Kind.REAL;
        }
        if (type == String.class || type == char.class || type == Character.class) {
            return Kind.TEXT;
        }
        return Kind.JSON;
    }

    private static String sqlType(Kind kind) {
        switch (kind) {
            case BOOLEAN:
            case INTEGER:
                return "INTEGER";
            case REAL:
                return "REAL";
            default:
                return "TEXT";
        }
    }

    /**
     * Column name -> field, for the class and its superclasses.
     */
    private static Map<String, Field> columns(Class<?> claxx) {
        Map<String, Field> columns = new LinkedHashMap<>();
        for (Class<?> c = claxx; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                    continue;
                }
                SerializedName serializedName = field.getAnnotation(SerializedName.class);
                String name = serializedName != null ? serializedName.value() : field.getName();
                if (!columns.containsKey(name) && !KEY.equals(name)) {
                    columns.put(name, field);
                }
            }
        }
        return columns;
    }

    private ContentValues toValues(Object entity) {
        JsonObject tree = gson.toJsonTree(entity).getAsJsonObject();
        ContentValues values = new ContentValues();
        for (Map.Entry<String, Field> column : columns(entity.getClass()).entrySet()) {
            String name = column.getKey();
            JsonElement element = tree.get(name);
            if (element == null || element.isJsonNull()) {
                values.putNull(name);
                continue;
            }
            switch (kind(column.getValue().getType())) {
                case BOOLEAN:
                    values.put(name, element.getAsBoolean() ? 1 : 0);
                    break;
                case INTEGER:
                    values.put(name, element.getAsLong());
                    break;
                case REAL:
                    values.put(name, element.getAsDouble());
                    break;
                case TEXT:
                    values.put(name, element.getAsString());
                    break;
                default:
                    values.put(name, element.toString());
                    break;
            }
        }
        return values;
    }

    private static JsonElement readValue(Cursor cursor, int index, Field field) {
        switch (kind(field.getType())) {
            case BOOLEAN:
                return new JsonPrimitive(cursor.getLong(index) != 0);
            case INTEGER:
                return new JsonPrimitive(cursor.getLong(index));
            case REAL:
                return new JsonPrimitive(cursor.getDouble(index));
            case TEXT:
                return new JsonPrimitive(cursor.getString(index));
            default:
                return new JsonParser().parse(cursor.getString(index));
        }
    }

    // ---- schema ----

    private static String tableName(Class<?> claxx) {
        return claxx.getName().replace('.', '_').replace('$', '_');
    }

    private static String quote(String identifier) {
        return "\"" + identifier.replace("\"", "\"\"") + "\"";
    }

    /**
     * Creates the class's table, or adds the columns of fields it does not have yet.
     */
    private void ensureTable(SQLiteDatabase db, Class<?> claxx) {
        if (checkedTables.contains(claxx)) {
            return;
        }
        String table = tableName(claxx);
        Map<String, Field> columns = columns(claxx);
        StringBuilder create = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(table))
                .append(" (").append(KEY).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Map.Entry<String, Field> column : columns.entrySet()) {
            create.append(", ").append(quote(column.getKey())).append(' ')
                    .append(sqlType(kind(column.getValue().getType())));
        }
        create.append(')');
        log(create.toString());
        db.execSQL(create.toString());
        Set<String> existing = new HashSet<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + quote(table) + ")", null);
        try {
            while (cursor.moveToNext()) {
                existing.add(cursor.getString(cursor.getColumnIndex("name")));
            }
        } finally {
            cursor.close();
        }
        for (Map.Entry<String, Field> column : columns.entrySet()) {
            if (!existing.contains(column.getKey())) {
                String alter = "ALTER TABLE " + quote(table) + " ADD COLUMN " + quote(column.getKey()) + ' '
                        + sqlType(kind(column.getValue().getType()));
                log(alter);
                db.execSQL(alter);
            }
        }
        checkedTables.add(claxx);
    }

    private void log(String message) {
        if (config.debugged) {
            Log.d(TAG, message);
        }
    }
}
