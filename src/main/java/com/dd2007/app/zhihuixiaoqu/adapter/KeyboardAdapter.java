package com.dd2007.app.zhihuixiaoqu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.R;

import java.util.ArrayList;
import java.util.Map;

/**
 * 数字键盘的适配器
 * Each key shows the "name" entry of its map: a digit, the blank key or the backspace key.
 */
public class KeyboardAdapter extends BaseAdapter {

    private ArrayList<Map<String, String>> keys;
    private Context context;

    /**
     * The list is kept by reference, so keys the caller adds later show after notifyDataSetChanged.
     */
    public KeyboardAdapter(ArrayList<Map<String, String>> keys, Context context) {
        this.keys = keys;
        this.context = context;
    }

    @Override
    public int getCount() {
        return keys == null ? 0 : keys.size();
    }

    @Override
    public Object getItem(int position) {
        return keys.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView keyView;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.griditem_keyboard, parent, false);
        }
        keyView = (TextView) convertView.findViewById(R.id.tv_key);
        keyView.setText(keys.get(position).get("name"));
        return convertView;
    }
}
