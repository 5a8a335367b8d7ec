// Stand-in for Blankj AndroidUtilCode 1.x (com.blankj.utilcode.constant.TimeConstants), written from the app's calls:
// time units in milliseconds.
package com.blankj.utilcode.constant;

public final class TimeConstants {

    public static final int MSEC = 1;
    public static final int SEC = 1000;
    public static final int MIN = 60000;
    public static final int HOUR = 3600000;
    public static final int DAY = 86400000;

    private TimeConstants() {
    }
}
