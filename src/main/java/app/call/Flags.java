package app.call;

/**
 * 标记信息
 */

public class Flags {
    /**
     * Process-wide mutable values; enabled starts at 1 and counter at 0.
     */
    public static int enabled = 1;
    public static int counter = 0;
}
