package garleno.signaling;

/**
 * 对讲模块配置
 */
public class AppConfig {
    /**
     * 是否输出日志，LogUtil 的所有级别都受它控制
     */
    public static boolean debug = true;
}
