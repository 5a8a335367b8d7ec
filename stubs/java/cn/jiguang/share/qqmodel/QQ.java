/*
 * Stand-in for JiGuang JShare (cn.jiguang.share.qqmodel.QQ), written from the app's calls
 * (QQ.Name as the platform name given to JShareInterface.share).
 */
package cn.jiguang.share.qqmodel;

public class QQ {
    public static final String Name = "QQ";
}
