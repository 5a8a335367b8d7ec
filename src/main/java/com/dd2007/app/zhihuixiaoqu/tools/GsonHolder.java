/*
 * Holds one Gson instance, created when the class loads and shared app-wide through getGson.
 */
package com.dd2007.app.zhihuixiaoqu.tools;

public class GsonHolder {
    //静态实例，全局共用
    private static com.google.gson.Gson gson;

    /**
     * 唯一访问Gson的方式
     */
    public static com.google.gson.Gson getGson() {
        return gson;
    }

    static {
        gson = new com.google.gson.Gson();
    }
}
