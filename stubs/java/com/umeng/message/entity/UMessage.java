/*
 * Stand-in for Umeng push 6.x (com.umeng.message.entity.UMessage), written from the app's calls
 * (public fields activity, text, custom, extra). A message is read from the push JSON: "body"
 * holds title/text/activity/url/custom/after_open, "extra" the key/value pairs (the layout the
 * app's UMpushTransmitActivity also reads).
 */
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UMessage {

    public String msg_id;
    public String title;
    public String text;
    public String activity;
    public String url;
    public String custom;
    public String after_open;
    public Map<String, String> extra;

    public UMessage(JSONObject json) throws JSONException {
        msg_id = json.optString("msg_id", null);
        JSONObject body = json.getJSONObject("body");
        title = body.optString("title", null);
        text = body.optString("text", null);
        activity = body.optString("activity", null);
        url = body.optString("url", null);
        custom = body.optString("custom", null);
        after_open = body.optString("after_open", null);
        JSONObject extraJson = json.optJSONObject("extra");
        if (extraJson != null) {
            extra = new HashMap<>();
            Iterator<String> keys = extraJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                extra.put(key, extraJson.getString(key));
            }
        }
    }
}
