package com.dd2007.app.zhihuixiaoqu.tools;

public class GsonHolder {
    //静态实例，全局共用
    private static com.a.a.f gson;

    /**
     * 唯一访问Gson的方式
     */
    public static com.a.a.f getGson() {
        return gson;
    }

    static {
        gson = new com.a.a.f();
    }
}
