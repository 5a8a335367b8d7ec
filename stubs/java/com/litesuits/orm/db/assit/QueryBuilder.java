// Stand-in for LiteOrm 1.9.x (com.litesuits.orm.db.assit.QueryBuilder), written from the app's calls:
// a query on one bean class with a WHERE clause whose values are bound as parameters.
package com.litesuits.orm.db.assit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class QueryBuilder<T> {

    private final Class<T> clazz;
    private String where;
    private final List<Object> whereArgs = new ArrayList<>();

    public QueryBuilder(Class<T> clazz) {
        this.clazz = clazz;
    }

    /**
     * e.g. where("propertyId LIKE ?", "%12%"): each ? takes the next argument.
     */
    public QueryBuilder<T> where(String where, Object... whereArgs) {
        this.where = where;
        this.whereArgs.clear();
        if (whereArgs != null) {
            Collections.addAll(this.whereArgs, whereArgs);
        }
        return this;
    }

    public QueryBuilder<T> whereAnd(String where, Object... whereArgs) {
        this.where = this.where == null ? where : this.where + " AND " + where;
        if (whereArgs != null) {
            Collections.addAll(this.whereArgs, whereArgs);
        }
        return this;
    }

    public Class<T> getQueryClass() {
        return clazz;
    }

    public String getWhere() {
        return where;
    }

    public String[] getWhereArgs() {
        String[] args = new String[whereArgs.size()];
        for (int i = 0; i < args.length; i++) {
            args[i] = whereArgs.get(i) == null ? null : String.valueOf(whereArgs.get(i));
        }
        return args;
    }
}
