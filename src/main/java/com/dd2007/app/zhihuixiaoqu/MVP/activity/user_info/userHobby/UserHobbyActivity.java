/*
 * Shows every hobby tag in a four-column grid, lets the user toggle them and submits the selected
 * ids. initView sets up the adapter and only then asks the presenter for the list. The presenter's
 * callbacks fill the grid through showHobbyList and add new tags through addHobby. The grid always
 * ends with one extra tile, appended by showHobbyList, which opens the custom-hobby dialog instead
 * of toggling.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.user_info.userHobby;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.GridUserHobbyAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserHobbyBean;
import com.dd2007.app.zhihuixiaoqu.view.dialog.CustomHobbyDialog;

import java.util.List;

public class UserHobbyActivity extends BaseActivity implements UserHobbyContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private GridUserHobbyAdapter adapter;

    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_recyclerview);
    }

    protected UserHobbyPresenter buildPresenter() {
        return new UserHobbyPresenter(simpleName);
    }

    @Override
    protected void initView() {
        adjustStatusBar(this);
        setTitleText("兴趣标签");
        setLeftIcon(R.mipmap.ic_back_black);
        setRightText("完成");

        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new GridUserHobbyAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<UserHobbyBean> beans = UserHobbyActivity.this.adapter.getData();
                final UserHobbyBean bean = UserHobbyActivity.this.adapter.getData().get(position);
                // Only the final position is the appended tile. For example, with 5 server tags
                // the list has 6 items, and position 5 opens the dialog.
                if (beans.size() == position + 1) {
                    //弹出自定义框
                    CustomHobbyDialog.Builder builder = new CustomHobbyDialog.Builder(UserHobbyActivity.this, 1);
                    // The cast holds because createPresenter returns the UserHobbyPresenter made
                    // in buildPresenter.
                    builder.setHobbyListener((UserHobbyPresenter) presenter)
                            .create().show();
                } else {
                    // Any other tile flips its selected flag, and only that cell is redrawn.
                    bean.setHave(!bean.isHave());
                    UserHobbyActivity.this.adapter.notifyItemChanged(position);
                }

            }
        });

        ((UserHobbyPresenter) presenter).loadHobbies();
    }

    @Override
    protected void initData() {

    }

    /**
     * 绑定标签
     */
    @Override
    public void onRightButtonClick(View view) {
        super.onRightButtonClick(view);
        //传递所有被选中的标签的ID，用 , 隔开
        List<UserHobbyBean> beans = adapter.getData();
        // Ids are joined with a trailing comma that is cut off below. For example, selected ids 3
        // and 7 build "3,7," and send "3,7".
        String hobbyIds = "";
        for (int i = 0; i < beans.size(); i++) {
            UserHobbyBean bean = beans.get(i);
            if (bean.isHave()) {
                hobbyIds += bean.getId() + ",";
            }
        }
        // An empty string means nothing was selected, so no request is sent.
        if (!TextUtils.isEmpty(hobbyIds)) {
            ((UserHobbyPresenter) presenter).addHobbies(hobbyIds.substring(0, hobbyIds.length() - 1));
        } else {
            showErrorToast("请选择标签");
        }
    }

    @Override
    public void showHobbyList(List<UserHobbyBean> hobbies) {

        // The tile is appended to the list it receives, so callers must pass a modifiable list.
        UserHobbyBean bean = new UserHobbyBean();
        bean.setHobbyName("自定义");
        hobbies.add(bean);
        adapter.setNewData(hobbies);

    }

    @Override
    public void addHobby(UserHobbyBean bean) {
        //添加一个兴趣标签
        bean.setHave(true);
        List<UserHobbyBean> hobbies = adapter.getData();
        // Inserting at size - 1 keeps the custom tile last: [A, B, tile] becomes [A, B, new,
        // tile]. The new tag was marked selected just above.
        hobbies.add(hobbies.size() - 1, bean);
        adapter.notifyDataSetChanged();
    }
}
