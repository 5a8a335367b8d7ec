/*
 * Builds request signatures: parameters are sorted by key and joined as key=value&, the secret key
 * is appended, and the result is MD5-hashed and uppercased.
 */
package com.dd2007.app.zhihuixiaoqu.tools;

import android.text.TextUtils;

import com.blankj.utilcode.util.EncryptUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class SignUtils {

    public static Map<String,String> createParams(){
        return new HashMap<>();
    }

    public static String sign(Map<String, String> params, String key) {

        // 所有参与传参的参数按照ascii排序（升序）
        Set<String> keySet = params.keySet();
        String[] keyArray = keySet.toArray(new String[keySet.size()]);
        Arrays.sort(keyArray);
        //根据非空参数拼接字符串
        StringBuilder sb = new StringBuilder();
        // Keys with null or empty values are skipped and values are trimmed. For example, {b:" 2",
        // a:"1", c:""} with key K hashes "a=1&b=2&key=K".
        for (String k : keyArray) {
            if (TextUtils.isEmpty(params.get(k))) {
                continue;
            }
            sb.append(k)
                    .append("=")
                    .append(params.get(k).trim())
                    .append("&");
        }
        //最后加上秘钥key，MD5后转大写
        sb.append("key=").append(key);
        return EncryptUtils.encryptMD5ToString(sb.toString()).toUpperCase();
    }
}
