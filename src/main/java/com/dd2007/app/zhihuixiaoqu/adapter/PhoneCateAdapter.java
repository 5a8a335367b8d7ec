/*
 * Feeds a grid of service-phone categories to an AdapterView. Each cell shows the category name
 * and an icon that Glide loads from the operator base URL joined with the item's phoneSign path.
 * Cells are reused through a ViewHolder kept in the view's tag.
 */
package com.dd2007.app.zhihuixiaoqu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ServePhoneCateBean;

import java.util.List;

/**
 * 类描述：服务电话分类
 */

public class PhoneCateAdapter extends BaseAdapter {

    /**
     * Set by the constructor; getCount treats null as an empty list.
     */
    private List<ServePhoneCateBean> phoneCates;
    private Context context;

    public PhoneCateAdapter(List<ServePhoneCateBean> phoneCates, Context context) {
        this.phoneCates = phoneCates;
        this.context = context;
    }

    @Override
    public int getCount() {
        if (phoneCates == null) {
            return 0;
        }
        return phoneCates.size();
    }

    @Override
    public Object getItem(int position) {
        return phoneCates.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so ids follow list order rather than the data.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PhoneCateAdapter.ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so the root's layout parameters from the XML are not
            // applied. The new holder is stored in the tag for later reuse.
            convertView = LayoutInflater.from(context).inflate(R.layout.griditem_servicephone_frag, null);
            holder = new PhoneCateAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A reused cell already carries its holder, so no view lookup runs again.
            holder = (PhoneCateAdapter.ViewHolder) convertView.getTag();
        }

        holder.tv_title.setText(phoneCates.get(position).getPhoneName());

        String phoneSign = phoneCates.get(position).getPhoneSign();
        // One leading slash is dropped before the base URL is prefixed, e.g. "/img/a.png" becomes
        // baseUrl + "img/a.png".
        if (phoneSign.startsWith("/")){
            phoneSign = phoneSign.substring(1, phoneSign.length());
        }

        phoneSign = ApiUrls.OperatorUrls.baseUrl + phoneSign;

        Glide.with(context).load(phoneSign).into(holder.img_enter);

        return convertView;
    }

    /**
     * Its fields are filled by ButterKnife.bind through the generated
     * PhoneCateAdapter$ViewHolder_ViewBinding.
     */
    public static class ViewHolder {

        @BindView(R.id.tv_enterTitle)//服务分类标题
                TextView tv_title;

        @BindView(R.id.img_enter)
        ImageView img_enter;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
