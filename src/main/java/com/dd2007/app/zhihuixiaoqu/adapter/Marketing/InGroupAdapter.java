/*
 * Binds open group-buy rows through BaseQuickAdapter and keeps each row's time text ticking.
 * bindItem fills a row, stores the row's end time as a tag on its time view, adds that view to a
 * shared set, and starts the handler if no tick is pending. The handler then redraws every
 * attached view in the set from its tag once a second. Clicks on the attend view go to the
 * AttendClickListener together with the bound bean.
 */
package com.dd2007.app.zhihuixiaoqu.adapter.Marketing;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.InGroupBean;
import com.dd2007.app.zhihuixiaoqu.tools.TimeFormatUtils;

import java.util.HashSet;
import java.util.Set;

public class InGroupAdapter extends BaseQuickAdapter {

    private AttendClickListener attendListener;
    /**
     * Holds the time view of whichever row was bound last; the handler reads waitTimeViews
     * instead.
     */
    private TextView waitTimeView;
    private String endTime;//结束时间
    /**
     * Collects every time view bound so far. A view reused by another row is stored only once,
     * because a set ignores duplicates, and its tag is overwritten with the new end time.
     */
    private final Set<TextView> waitTimeViews = new HashSet<>();


    /**
     * The no-argument Handler field is tied to the looper of the thread that constructs the
     * adapter, so construction must happen on a looper thread such as the main thread.
     */
    public InGroupAdapter() {
        super(R.layout.item_ingroup);
    }

    // Refreshes the remaining-time text once per second
    @SuppressLint("HandlerLeak")
    Handler mhandler = new Handler() {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each 1001 message posts the next one 1000 ms later while any bound row is still
            // attached to a window; the refresh stops once all rows are detached.
            if (msg.what == 1001) {
                boolean attached = false;
                for (TextView view : waitTimeViews) {
                    if (view.getWindowToken() != null) {
                        attached = true;
                        // The end time is read back from each view's own tag rather than from the
                        // endTime field, so every view shows its own row's value.
                        String timeConsum = TimeFormatUtils.formatElapsedSince((String) view.getTag(R.id.inGroup_item_user_Timewait));
                        view.setText("还剩" + timeConsum);
                    }
                }
                if (attached) {
                    mhandler.sendEmptyMessageDelayed(1001, 1000);
                }
            }
        }
    };

   @Override
    protected void convert(BaseViewHolder helper, Object item) {
       bindItem(helper, (InGroupBean.DataBean) item);

    }

    public void setAttendListener(AttendClickListener attendListener) {
        this.attendListener = attendListener;
    }

    protected void bindItem(BaseViewHolder helper, InGroupBean.DataBean bean) {
        if (bean != null) {
            ImageView icon = helper.getView(R.id.inGroup_item_user_icon);
            Glide.with(BaseApplication.getContext()).load(bean.getHeadImgUrl()).into(icon);

            // Only the first character of the originator's name is shown, followed by two
            // asterisks, so the name must be non-empty.
            helper.setText(R.id.inGroup_item_user_name, bean.getOriginatorName().charAt(0) + "**");
            //距离成团还有{0}人
            helper.setText(R.id.inGroup_item_user_count, "还差" + bean.getBadSeveralPeople() + "人成团");
            waitTimeView = helper.getView(R.id.inGroup_item_user_Timewait);
            endTime = bean.getEndTime();
            // Using the view's own id as the tag key lets the handler recover this row's end time
            // from whichever view it is iterating.
            waitTimeView.setTag(R.id.inGroup_item_user_Timewait, endTime);
            waitTimeViews.add(waitTimeView);
            String timeConsum = TimeFormatUtils.formatElapsedSince(endTime);
            waitTimeView.setText("剩余" + timeConsum);
            // The hasMessages check keeps a single chain of 1001 messages running, however many
            // rows are bound.
            if (!mhandler.hasMessages(1001)) {
                mhandler.sendEmptyMessageDelayed(1001, 1000);
            }
            TextView textView = helper.getView(R.id.inGroup_item_attend);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (attendListener != null) {
                        // Passes the bean captured at bind time, not a position.
                        attendListener.onAttend(bean);
                    }
                }
            });

        }
    }


    public interface AttendClickListener {
        void onAttend(InGroupBean.DataBean data);
    }

}
