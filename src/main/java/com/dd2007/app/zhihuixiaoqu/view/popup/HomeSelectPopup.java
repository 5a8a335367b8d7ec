/*
 * Lets the user pick one of their homes from a list. A row tap makes that home current across the
 * app: its id and house id go to SpHelper, and the bean goes to BaseApplication. The tap also
 * records the home in selectedHome and selected, then dismisses. After closing, the caller can
 * read isSelected and getSelectedHome, and can clear the flag with setSelected(false). refreshData
 * reloads the rows from DbHelper so one instance can be reused.
 */
package com.dd2007.app.zhihuixiaoqu.view.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.ListMainHomePopupWindowAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.zhihuixiaoqu.tools.AndroidUtils;
import com.dd2007.app.zhihuixiaoqu.tools.DbHelper;
import com.dd2007.app.zhihuixiaoqu.tools.SpHelper;

import java.util.List;

public class HomeSelectPopup extends PopupWindow {

    private Context context;
    private View popupView;
    /**
     * Set to true only by a row tap; closing any other way leaves it unchanged, so a true from an
     * earlier pick persists until setSelected(false) is called.
     */
    private boolean selected = false;
    /**
     * Null until the first row tap; after that it holds the most recent pick.
     */
    private UserHomeBean.DataBean selectedHome;

    private ListMainHomePopupWindowAdapter adapter;

    public HomeSelectPopup(Context context, List<UserHomeBean.DataBean> homeBeans) {
        super(context);
        this.context = context;
        setupView(homeBeans);
    }

    private void setupView(List<UserHomeBean.DataBean> homeBeans) {
        popupView = LayoutInflater.from(context).inflate(R.layout.popup_main_home_houses, null);
        RecyclerView recyclerView = popupView.findViewById(R.id.rv_popup_houses);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ListMainHomePopupWindowAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setNewData(homeBeans);
        //窗口宽度为屏幕宽度的0.8
        int[] sizes = AndroidUtils.getScreenSize(context);
        setContentView(popupView);
        // The width is 80% of the screen width from AndroidUtils.getScreenSize, so 1080 pixels
        // gives 864; the height wraps the list.
        setWidth((int) (sizes[0] * 0.8));
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置动画
        setAnimationStyle(R.style.popmenu_animation);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selected = true;

                // Reads the adapter's current data rather than the constructor's list, so after
                // refreshData the position indexes the reloaded homes.
                List<UserHomeBean.DataBean> data = ((ListMainHomePopupWindowAdapter) adapter).getData();
                selectedHome = data.get(position);
                // All shared state is written before dismiss, so any dismiss listener already sees
                // the new home.
                SpHelper.setSelectHomeId(selectedHome.getId());

                SpHelper.setHouseInfo(selectedHome.getHouseId());
                BaseApplication.setHomeDetailBean(selectedHome);
                HomeSelectPopup.this.dismiss();
            }
        });
    }

    public UserHomeBean.DataBean getSelectedHome() {
        return selectedHome;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Replaces the rows with the homes stored in DbHelper; selected and selectedHome are left
     * untouched.
     */
    public void refreshData() {
        adapter.setNewData(DbHelper.getHomeBeans());
        adapter.notifyDataSetChanged();
    }
}
