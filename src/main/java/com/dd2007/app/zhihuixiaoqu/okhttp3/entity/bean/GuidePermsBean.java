package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean;

public class GuidePermsBean {
    private int iconRes;
    private String permissionLabel;

    public GuidePermsBean(int iconRes, String permissionLabel) {
        this.iconRes = iconRes;
        this.permissionLabel = permissionLabel;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getPermissionLabel() {
        return permissionLabel;
    }
}
