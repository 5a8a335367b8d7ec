package com.dd2007.app.zhihuixiaoqu.tools;

import java.math.BigDecimal;

/**
 * Money arithmetic in decimal, so sums and products of prices do not pick up binary rounding
 * errors such as 0.1 + 0.2 = 0.30000000000000004.
 */
public class MoneyUtils {

    public static double add(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    public static double multiply(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * Rounds half up to two decimals: 0.30000000000000004 gives 0.3.
     */
    public static double round(double v) {
        return round(v, 2);
    }

    /**
     * Rounds half up to the given number of decimals: 37.505 with 2 gives 37.51.
     */
    public static double round(double v, int scale) {
        BigDecimal b = new BigDecimal(Double.toString(v));
        return b.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Two decimals, rounded half up: 24.8 gives "24.80".
     */
    public static String format(double v) {
        BigDecimal b = new BigDecimal(Double.toString(v));
        return b.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
