// Stand-in for Blankj AndroidUtilCode 1.x (com.blankj.utilcode.util.TimeUtils), written from the app's calls:
// now, and spans between times given as millis or as "yyyy-MM-dd HH:mm:ss" strings.
package com.blankj.utilcode.util;

import com.blankj.utilcode.constant.TimeConstants;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeUtils {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private TimeUtils() {
    }

    private static DateFormat defaultFormat() {
        return new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault());
    }

    /**
     * -1 when the text does not parse.
     */
    private static long string2Millis(String time, DateFormat format) {
        try {
            return format.parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return -1;
        }
    }

    public static long getNowMills() {
        return System.currentTimeMillis();
    }

    public static String getNowString() {
        return defaultFormat().format(new Date());
    }

    /**
     * |time1 - time2| in the unit (a TimeConstants value).
     */
    public static long getTimeSpan(String time1, String time2, DateFormat format, int unit) {
        return Math.abs(string2Millis(time1, format) - string2Millis(time2, format)) / unit;
    }

    /**
     * |now - millis| in the unit (a TimeConstants value).
     */
    public static long getTimeSpanByNow(long millis, int unit) {
        return Math.abs(System.currentTimeMillis() - millis) / unit;
    }

    /**
     * |now - time| in the unit, time as "yyyy-MM-dd HH:mm:ss".
     */
    public static long getTimeSpanByNow(String time, int unit) {
        return getTimeSpanByNow(string2Millis(time, defaultFormat()), unit);
    }

    /**
     * The span between two "yyyy-MM-dd HH:mm:ss" times in the largest units: day, hour, minute,
     * second, millisecond, down to the precision-th of them, e.g. "1天3小时5分钟" for precision 3.
     * Units that are zero are left out, so a span below the smallest unit gives "".
     */
    public static String getFitTimeSpan(String time1, String time2, int precision) {
        DateFormat format = defaultFormat();
        long millis = Math.abs(string2Millis(time1, format) - string2Millis(time2, format));
        String[] units = {"天", "小时", "分钟", "秒", "毫秒"};
        int[] unitLen = {TimeConstants.DAY, TimeConstants.HOUR, TimeConstants.MIN, TimeConstants.SEC, TimeConstants.MSEC};
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < Math.min(precision, units.length); i++) {
            if (millis >= unitLen[i]) {
                long count = millis / unitLen[i];
                millis -= count * unitLen[i];
                sb.append(count).append(units[i]);
            }
        }
        return sb.toString();
    }
}
