package com.dd2007.app.zhihuixiaoqu.MVP.activity.location;

import android.content.Context;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 百度定位客户端的统一配置
 * Every client asks for one high-accuracy fix in Baidu coordinates (bd09ll) with its address
 * (province, city, district), which the callers read; the caller stops it after the fix.
 * from and with are the same.
 */
public class LocationClientBuilder {

    private Context context;

    private LocationClientBuilder(Context context) {
        this.context = context;
    }

    public static LocationClientBuilder from(Context context) {
        return new LocationClientBuilder(context);
    }

    public static LocationClientBuilder with(Context context) {
        return from(context);
    }

    /**
     * The client runs on the application context, so it does not hold an activity.
     */
    public LocationClient build() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        // 0 时只定位一次
        option.setScanSpan(0);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        LocationClient client = new LocationClient(context.getApplicationContext());
        client.setLocOption(option);
        return client;
    }
}
