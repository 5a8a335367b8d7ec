package com.dd2007.app.zhihuixiaoqu.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.GuidePermsBean;

import java.util.List;

/**
 * 权限引导的适配器
 * One grid cell per permission: its icon above its label.
 */
public class PermissionAdapter extends BaseAdapter {

    private List<GuidePermsBean> permissions;
    private Activity activity;

    public PermissionAdapter(List<GuidePermsBean> permissions, Activity activity) {
        this.permissions = permissions;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return permissions == null ? 0 : permissions.size();
    }

    @Override
    public Object getItem(int position) {
        return permissions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.griditem_guide_perms, parent, false);
        }
        ImageView iconView = (ImageView) convertView.findViewById(R.id.iv_perms_icon);
        TextView labelView = (TextView) convertView.findViewById(R.id.tv_perms_label);
        GuidePermsBean permission = permissions.get(position);
        iconView.setImageResource(permission.getIconRes());
        labelView.setText(permission.getPermissionLabel());
        return convertView;
    }
}
