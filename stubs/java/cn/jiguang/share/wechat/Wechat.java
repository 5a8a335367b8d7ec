/*
 * Stand-in for JiGuang JShare (cn.jiguang.share.wechat.Wechat), written from the app's calls
 * (Wechat.Name as the platform name given to JShareInterface.share).
 */
package cn.jiguang.share.wechat;

public class Wechat {
    public static final String Name = "Wechat";
}
