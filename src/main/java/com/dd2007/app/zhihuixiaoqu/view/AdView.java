/*
 * Shows one advertisement line at a time in a TextSwitcher and reports a click with that ad's
 * type, card id, operator id and house id. setAnimTime installs this view as the switcher's
 * factory and sets the slide animations. setData stores the ad list and selects the first entry.
 * Each TextView built by makeView reads the stored list and index at click time.
 */
package com.dd2007.app.zhihuixiaoqu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.AdDataBean;
import com.dd2007.app.zhihuixiaoqu.tools.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

public class AdView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private Context context;
    /**
     * -1 means no data yet; clicks are ignored until setData sets it to 0.
     */
    private int currentIndex = -1;
    private int padding;
    private long switchInterval = 3000;

    private List<AdDataBean.DataBean> mAdList = new ArrayList<AdDataBean.DataBean>();//广告列表数组
    private ItemClickListener itemClickListener;//自定义控件被点击的回调接口


    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // 15 sp converted to pixels, used as the left and right padding of every line.
        this.padding = AndroidUtils.spToPx(this.context, 15.0F);

    }

    /**
     * 设置广告切换动画的时长
     */
    public void setAnimTime(long switchInterval) {
        //设置动画
        this.setFactory(this);
        // setFactory, just above, makes the switcher build its TextViews through makeView, so this
        // must run before any text is shown. switchInterval serves as both distance and duration:
        // with 3000 the new line slides up from 3000 pixels below over 3000 ms, and the old one
        // moves 3000 pixels upward.
        TranslateAnimation rInAnim = new TranslateAnimation(0.0f, 0.0f, switchInterval, 0.0f);
        rInAnim.setDuration(switchInterval);
        rInAnim.setInterpolator(new AccelerateInterpolator());
        TranslateAnimation rOutAnim = new TranslateAnimation(0.0f, 0.0f, 0.0f, -switchInterval);
        rOutAnim.setDuration(switchInterval);
        rOutAnim.setInterpolator(new AccelerateInterpolator());
        this.setInAnimation(rInAnim);
        this.setOutAnimation(rOutAnim);
    }

    /**
     * 生成广告item文字
     */
    @Override
    public View makeView() {
        final TextView t = new TextView(this.context);
        t.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        t.setMaxLines(1);
        t.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        t.setPadding(padding, 0, padding, 0);
        t.setClickable(true);
        t.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The index is wrapped by the list size, so index 5 with three ads picks the ad at
                // position 2.
                if (itemClickListener != null && mAdList.size() > 0 && currentIndex != -1) {
                    String type = mAdList.get(currentIndex % mAdList.size()).getType();
                    String id = mAdList.get(currentIndex % mAdList.size()).getCardId();
                    String operatorId = mAdList.get(currentIndex % mAdList.size()).getOperatorId();
                    String houseId = mAdList.get(currentIndex % mAdList.size()).getHouseId();
                    itemClickListener.onItemClick(type,id,operatorId, houseId);
                }
            }
        });
        return t;
    }

    /**
     * 设置广告内容
     */
    public void setData(List<AdDataBean.DataBean> titleList) {
        // The list is stored by reference, not copied; later changes by the caller are seen on
        // click. The first ad is the one shown, so a click reaches it.
        this.mAdList = titleList;
        this.currentIndex = 0;
    }

    /**
     * 设置监听器
     */
    public interface ItemClickListener {
        /**
         * The third argument carries the ad's operator id.
         */
        void onItemClick(String type, String id, String openId, String houseId);
    }

    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }
}
