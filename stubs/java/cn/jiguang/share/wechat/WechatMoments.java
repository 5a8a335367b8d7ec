/*
 * Stand-in for JiGuang JShare (cn.jiguang.share.wechat.WechatMoments), written from the app's calls
 * (WechatMoments.Name as the platform name given to JShareInterface.share).
 */
package cn.jiguang.share.wechat;

public class WechatMoments {
    public static final String Name = "WechatMoments";
}
