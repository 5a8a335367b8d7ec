/*
 * Lists user messages with title, time and content. A dot marks unread messages, and an arrow
 * appears for seven specific message type codes. Read state and type come from each bean, so a
 * row's markers change only when its bean changes and the row is rebound.
 */
package com.dd2007.app.zhihuixiaoqu.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.UserMessagesResponse;

public class ListMessagesAdapter extends BaseQuickAdapter<UserMessagesResponse.DataBean, BaseViewHolder> {

    private final Context context;

    public ListMessagesAdapter(Context context) {
        super(R.layout.listitem_messages, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UserMessagesResponse.DataBean s) {
        bindMessage(baseViewHolder, s);
    }

    /**
     * 消息绑定
     *
     * @param baseViewHolder
     * @param s
     */
    protected void bindMessage(BaseViewHolder baseViewHolder, UserMessagesResponse.DataBean s) {
        // Every "咱小区" in the title is shown as "智汇小区". replaceAll treats its first argument as a
        // regex, and this one has no special characters.
        baseViewHolder.setText(R.id.tv_title, (s.getTitle().replaceAll("咱小区", "智汇小区")))
                .setText(R.id.tv_time, s.getCreateTime())
                .setText(R.id.tv_message, s.getContent());
        ImageView iconNotRead = baseViewHolder.getView(R.id.iv_icon_not_read);
        ImageView dotNotRead = baseViewHolder.getView(R.id.iv_dot_not_read);
        ImageView ivRight = baseViewHolder.getView(R.id.iv_right);
        // Read state 0 marks a message unread. Any other value hides the dot and removes its
        // space.
        if (s.getReadState() == 0) {
            dotNotRead.setVisibility(View.VISIBLE);
        } else {
            dotNotRead.setVisibility(View.GONE);
        }

        // Only these seven type codes show the arrow. TextUtils.equals accepts null, so a message
        // with a null type simply hides the arrow.
        if (TextUtils.equals("zdtk", s.getType())
                || TextUtils.equals("tkcg", s.getType())
                || TextUtils.equals("tksb", s.getType())
                || TextUtils.equals("sjjd", s.getType())
                || TextUtils.equals("qxdd", s.getType())
                || TextUtils.equals("ddwc", s.getType())
                || TextUtils.equals("txzf", s.getType())) {
            ivRight.setVisibility(View.VISIBLE);
        } else {
            ivRight.setVisibility(View.GONE);
        }
    }

}
