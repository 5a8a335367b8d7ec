/*
 * Lists limited-time activities as rows labelled '限时活动(name)', with the bracketed part in the
 * theme red. When the adapter is built as selectable, each row also shows a radio icon. Selection
 * is one adapter-wide index: setSelectedPosition updates it and rebinds every row, so only the row
 * at that position shows the selected icon. The adapter starts with no data.
 */
package com.dd2007.app.zhihuixiaoqu.adapter.chair;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.ChairClubLimitActivityBean;

public class ListSmartChairActivityAdapter extends BaseQuickAdapter {
    private Context context;
    /**
     * Fixed at construction; when false, the radio icon is hidden on every row.
     */
    private boolean selectable;
    /**
     * -1 matches no adapter position, so no row starts selected.
     */
    private int selectedPosition = -1;

    public ListSmartChairActivityAdapter(Context context,
                                         boolean selectable) {
        super(R.layout.listitem_smart_limit_activity, null);
        this.context = context;
        this.selectable = selectable;
    }

    /**
     * Marks the picked row; every row is rebound, so the previous mark goes away.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items must be ChairClubLimitActivityBean.DataBean; any other type throws
        // ClassCastException.
        ChairClubLimitActivityBean.DataBean activity = (ChairClubLimitActivityBean.DataBean) item;
        bindActivityItem(helper, activity);
    }

    protected void bindActivityItem(BaseViewHolder helper,
                                    ChairClubLimitActivityBean.DataBean activity) {

        String begin = "限时活动(";
        String end = activity.getActiveName() + ")";
        String activityText = begin + end;

        // colour everything from the opening parenthesis to the end
        TextView tv_limitActivity = helper.getView(R.id.tv_limitActivity);
        // Worked example: begin is 5 characters long, so the span starts at index 4, the '('. For
        // the name A the text is 限时活动(A), 7 characters long, so the span [4,7) covers (A).
        setTextSpan(tv_limitActivity, activityText, begin.length() - 1, activityText.length(), context.getResources().getColor(R.color.themeRed));

        ImageView img_select = helper.getView(R.id.img_select);
        if (selectable) {
            img_select.setVisibility(View.VISIBLE);
            // The check uses the holder's adapter position, so setSelectedPosition must be given a
            // position counted the same way.
            if (selectedPosition == helper.getAdapterPosition()) {
                img_select.setImageResource(R.mipmap.radiobtn_selected_green);
            } else {
                img_select.setImageResource(R.mipmap.radiobtn_normal_green);
            }
        } else {
            img_select.setVisibility(View.GONE);
        }
    }

    /**
     * Puts one foreground colour span over [begin, end) and sets the result on the view. A view
     * that is not a TextView throws ClassCastException, and an end past the text length throws
     * IndexOutOfBoundsException. begin is not checked here.
     */
    private SpannableString setTextSpan(View targetView, @NonNull String text, int begin, int end, @ColorInt int color) {
        if (!(targetView instanceof TextView)) {
            throw new ClassCastException("targetView need TextView");
        }
        if (end > text.length()) {
            throw new IndexOutOfBoundsException("setTextSpan index indexOutOfBounds");
        }
        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);

        // SPAN_EXCLUSIVE_EXCLUSIVE leaves text inserted at either edge of the span uncoloured.
        spannableString.setSpan(colorSpan,
                begin,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView textView = (TextView) targetView;
        textView.setText(spannableString);
        return spannableString;
    }
}
