/*
 * Stand-in for JiGuang JShare (cn.jiguang.share.qqmodel.QZone), written from the app's calls
 * (QZone.Name as the platform name given to JShareInterface.share).
 */
package cn.jiguang.share.qqmodel;

public class QZone {
    public static final String Name = "QZone";
}
