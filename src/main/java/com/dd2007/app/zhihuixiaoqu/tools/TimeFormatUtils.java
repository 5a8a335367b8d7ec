/*
 * Turns formatted date-time text into epoch seconds and elapsed time into an hours:minutes:seconds
 * string.
 */
package com.dd2007.app.zhihuixiaoqu.tools;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class TimeFormatUtils {
    public static long parseTimeToSeconds(String beginTime, String pattern) {
        String timestamp = null;
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        try {
            // Takes the first 10 digits of the millisecond value as seconds, which holds only for
            // 13-digit millisecond values; e.g. 1600000000123 gives 1600000000. Parsing uses the
            // default time zone and locale, and a parse failure is rethrown as
            // NumberFormatException with the original cause attached.
            timestamp = String.valueOf(sdf.parse(beginTime).getTime()).substring(0, 10);
        } catch (ParseException e) {
            NumberFormatException nfe = new NumberFormatException("Unparseable time: " + beginTime);
            nfe.initCause(e);
            throw nfe;
        }
        return Long.parseLong(timestamp);
    }

    /**
     * 根据创建订单的时间，计算出已经过去多长时间，格式 HH:mm:ss
     */
    public static String formatElapsedSince(String orderPayTime) {

        // 以秒为单位的时间差
        long diff = TimeUtils.getTimeSpanByNow(orderPayTime, TimeConstants.SEC);

        StringBuilder builder = new StringBuilder();
        // Splits the seconds into hours, minutes and seconds, padding each to two digits; e.g.
        // 3725 gives 01:02:05, and 100 hours or more print in full.
        long hour = diff / 3600;
        if (hour < 10) {
            builder.append("0");
        }
        builder.append(hour);
        builder.append(":");
        long diffMin = diff % 3600;
        long min = diffMin / 60;
        if (min < 10) {
            builder.append("0");
        }
        builder.append(min);
        builder.append(":");
        long sec = diffMin % 60;

        if (sec < 10) {
            builder.append("0");
        }
        builder.append(sec);
        return builder.toString();
    }
}
