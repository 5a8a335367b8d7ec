/*
 * Static Gson helpers for turning JSON text into objects or lists and back; parse and serialize
 * failures return null instead of throwing.
 */
package com.dd2007.app.zhihuixiaoqu.base;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dd2007.app.zhihuixiaoqu.tools.Logger;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

/**
 * 类说明  与json相关的工具类
 * 如果解析json用Gson库的话可以改动该工具类
 */

public class JsonUtil implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The shared instance is used only by parseToT; the other methods create a new Gson on each
     * call.
     */
    private static Gson GSON = new Gson();

    /**
     * 将一段json格式的String转成一个List<T>
     * @param jsonStr 需要被解析的json字符串
     * @return 返回一个List<T> 如果返回NULL 表示解析异常或者无法解析
     */
    public static <T> List<T> parseToList(String jsonStr, Type type){
        List<T> list;
        try {
            // type should describe a list, e.g. new TypeToken<List<Foo>>(){}.getType(); any
            // exception from Gson yields null, which callers must check.
            list = new Gson().fromJson(jsonStr, type);
        } catch (Exception e) {
            e.printStackTrace();
            list = null;
        }
        return list;
    }
    /**
     * 将一段json格式的String转成一个 <T>
     * @param jsonStr   需要被解析的json字符串
     * @param clazz  反序列化后的对象类型
     * @return 反序列化后的对象 如果返回NULL 表示解析异常或者无法解析
     */
    public static <T> T parseToT(String jsonStr, Class<T> clazz) {
        T t = null;
        try {
            Logger.infoWithTag("JsonUtil","JsonStr === "+jsonStr);
            t = GSON.fromJson(jsonStr, clazz);
        } catch (Exception e) {
            // The failing JSON is logged at info level along with the exception, and null is
            // returned.
            Log.i("JsonUtil", "解析json数据时出现异常\njson = " + jsonStr, e);
        }
        return t;
    }
    /**
     * Same result as parseToList, but failures are swallowed without any log.
     */
    public static <T> List<T> jsonArrayToJava(String json, Type clazz) {
        try {
            List<T> list = new GsonBuilder().create().fromJson(json, clazz);

            return list;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns null when serialization throws.
     */
    public static String javaToJson(Object obj, Type type) {
        try {
            String json = new GsonBuilder().create().toJson(obj, type);

            return json;
        } catch (Exception e) {
            return null;
        }
    }


    @SuppressWarnings("deprecation")
    public static String getJsonStringByEntity(Object entity){
        Gson g = new Gson();
        String obj = g.toJson(entity);
        System.out.print( obj);
        return obj;
    }
    /**
     * 将list容器中的对象(Entity)转换成json字符串
     * @param list
     * @return
     */
    @SuppressWarnings("deprecation")
    public static <E> String getJsonStringByList(List<E> list){

        //开始拼装json对象字符串
        StringBuilder sb = new StringBuilder();
        //先拼装一个json的[   因为对象要放在[]中
        sb.append("[");
        // Each element is serialized separately and joined with commas, e.g. two items give
        // "[{...},{...}]" and an empty list gives "[]"; a null list throws.
        Gson g = new Gson();
        //遍历拿到所有的Entity对象 拼装到[]中
        for(int i = 0;i < list.size();i++){

            //拼装对象
            if(i != list.size() - 1){//如果当前对象不是最后一个 后面得加上 ,分隔
                sb.append(g.toJson(list.get(i)) + ",");
            }else{
                sb.append(g.toJson(list.get(i)));
            }
        }
        //最后再把]封装起来
        sb.append("]");
        return sb.toString();
    }
}
