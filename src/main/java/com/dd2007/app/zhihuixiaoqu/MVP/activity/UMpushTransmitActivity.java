/*
 * Handles a tap on a push notification: the raw JSON message is read both into a typed bean and
 * into a flat map of its extra pairs, and then one destination is chosen. A body url opens the web
 * screen, a body activity code opens the matching app screen, and otherwise the main screen opens.
 * In the first two cases MainActivity is started underneath the target, so going back lands in the
 * app's main screen. The activity finishes itself as soon as it has dispatched.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;

import com.dd2007.app.zhihuixiaoqu.MVP.activity.WebWYH5.WebWYActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.main.MainActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.main_home.service_record.ServiceRecordActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.main_home.vote.VoteActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.main_home.wyevent.WYEventActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.main_home.wynotice.WYNoticeActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.details_orders.OrderDetailsActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.QueryRecord.QueryRecordActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.TalkBackPackage.callSuper.CallSuperActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.TalkBackPackage.callZZW.CallZZWActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.WaterElectricMeter.PayRank.PayRankActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.WaterElectricMeter.charge.ChargeActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.vipCard.applyCard.ApplyCarCard;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.vipCard.checkType.CheckTypeActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.vipCard.reApplyCard.ReApplyCard;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.smartRechargeNew.recharge_history.RechargeHistoryActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UMTransmitPushBean;
import com.dd2007.app.zhihuixiaoqu.tools.GsonHolder;
import com.umeng.message.UmengNotifyClickActivity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * U push 自定义消息 处理页面
 * 主要是通过处理点击消息之后的动作
 * 实现业务功能
 *
 **/
public class UMpushTransmitActivity extends UmengNotifyClickActivity {

    private EditText pushInput;

    /**
     * Only shows the activity_push layout; all routing happens in onMessage.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push);
        pushInput = findViewById(R.id.tv_push);
    }

    /**
     *
     *
     *
     * 自定义消息的回调方法
     * 主要是 点击之后 要做什么？
     *
     * */
    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        // The same body string is parsed twice below: once into UMTransmitPushBean for body.url
        // and body.activity, and once as a plain JSONObject to collect the extra pairs.
        String message = intent.getStringExtra("body");
        Log.i("uPush",message);
        UMTransmitPushBean umTransmitPushBean = GsonHolder.getGson().fromJson(message, UMTransmitPushBean.class);
        UMTransmitPushBean.BodyBean bodyBean = umTransmitPushBean.getBody();

        // Stays empty when the message has no extra object, so later lookups such as
        // map.get("url") simply return null and fall back.
        Map<String, String> map = new HashMap<>();
        try {
            JSONObject json = new JSONObject(message);
            if (json.has("extra")) {
                JSONObject extraJson = json.getJSONObject("extra");
                Iterator iterator = extraJson.keys();
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    // getString turns non-string values into text, e.g. a numeric extra 12 is
                    // stored as "12".
                    String value = extraJson.getString(key);
                    map.put(key, value);
                    Log.i("uPush", "key:"+ key + " value:" + value);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // url wins over activity: a message that carries both opens the web page and ignores the
        // activity code.
        if (!TextUtils.isEmpty(bodyBean.getUrl())) {
            openWebPage(bodyBean.getUrl(), map);
        } else if (!TextUtils.isEmpty(bodyBean.getActivity())) {
            openPageByType(bodyBean.getActivity(), map);
        } else {
            Intent startIntent = new Intent(this,MainActivity.class);
            startActivity(startIntent);
        }
        // 结束此页面
        finish();
    }

    /**
     * An extra named url overrides the body url, e.g. body url A with extra url B opens B; the
     * page URL is passed on as wy_url.
     */
    private void openWebPage(String mUrl, Map<String, String> map) {
        String urlName = map.get("url");
        if (TextUtils.isEmpty(urlName)) {
            urlName = mUrl;
        }
        Intent firstIntent = new Intent();
        firstIntent.setClass(this, MainActivity.class);
        firstIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        if (!TextUtils.isEmpty(urlName)) {
            Intent intent = new Intent();
            intent.setClass(this, WebWYActivity.class);
            intent.putExtra("wy_url", urlName);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            // Starts both as one stack with MainActivity below the web screen, so back from the
            // page returns to the main screen instead of leaving the app.
            this.startActivities(new Intent[] {firstIntent,intent});
        } else {
            // Reached only when both the extra url and the body url are empty, leaving just the
            // main screen.
            startActivity(firstIntent);
        }
    }

    /**
     * Maps a short activity code to a screen; several codes share one screen (the seven order
     * codes all open OrderDetailsActivity) and any unknown code falls back to MainActivity. e.g.
     * "fkkm" opens QueryRecordActivity with queryType "share".
     */
    private void openPageByType(String activityTypeString, Map<String, String> map) {
        Intent intent = new Intent();
        if (TextUtils.equals("zdtk", activityTypeString)
                || TextUtils.equals("tkcg", activityTypeString)
                || TextUtils.equals("tksb", activityTypeString)
                || TextUtils.equals("sjjd", activityTypeString)
                || TextUtils.equals("qxdd", activityTypeString)
                || TextUtils.equals("ddwc", activityTypeString)
                || TextUtils.equals("txzf", activityTypeString)) {
            intent.setClass(this, OrderDetailsActivity.class);
        } else if (TextUtils.equals("tcshtg", activityTypeString)
                || TextUtils.equals("tcfktx", activityTypeString)){
            intent.setClass(this, CheckTypeActivity.class);
            intent.putExtra("type","waitPayment");
        } else if (TextUtils.equals("tcgqtx", activityTypeString)) {
            intent.setClass(this, ReApplyCard.class);
            intent.putExtra("type","续费");
        } else if (TextUtils.equals("tcshjj",activityTypeString)) {
            intent.setClass(this, ApplyCarCard.class);
        } else if (TextUtils.equals("gdgj17",activityTypeString)) {
            intent.setClass(this, ServiceRecordActivity.class);
        } else if (TextUtils.equals("ggtz17",activityTypeString)) {
            intent.setClass(this, WYNoticeActivity.class);
        } else if(TextUtils.equals("xqhd17",activityTypeString)) {
            intent.setClass(this, WYEventActivity.class);
        } else if (TextUtils.equals("tpbj17",activityTypeString)) {
            intent.setClass(this, VoteActivity.class);
        } else if(TextUtils.equals("fkkm",activityTypeString)) {
            intent.putExtra("queryType", "share");
            intent.setClass(this, QueryRecordActivity.class);
        } else if (TextUtils.equals("cdwc",activityTypeString)) {
            intent.setClass(this, RechargeHistoryActivity.class);
        } else if (TextUtils.equals("sdbjfcg",activityTypeString)) {
            intent.setClass(this, PayRankActivity.class);
        } else if (TextUtils.equals("sdbyeyj",activityTypeString)) {
            intent.setClass(this, ChargeActivity.class);
        } else if (TextUtils.equals("ldtx",activityTypeString)) {
            intent.setClass(this, CallZZWActivity.class);
        } else if (TextUtils.equals("ldtxsuper",activityTypeString)) {
            intent.setClass(this, CallSuperActivity.class);
        } else {
            intent.setClass(this,MainActivity.class);
        }

        // Push extras are copied after the screen-specific extras, so an extra with the same key
        // (e.g. type or queryType) replaces the value set above.
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        Intent rootIntent = new Intent();
        rootIntent.setClass(this, MainActivity.class);
        // The root carries only NEW_TASK while the target also has SINGLE_TOP; startActivities
        // below puts the target on top of MainActivity.
        rootIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.startActivities(new Intent[] {rootIntent, intent});

    }
}
