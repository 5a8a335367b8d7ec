/*
 * Builds a message centre screen with four tabs, one MessageTypeFragment for each type string "0"
 * to "3", shown in a NoScrollViewPager linked to a TabLayout. The base class drives setup:
 * onCreate sets the layout, then initView fills the fragment and title lists and attaches the
 * adapter. The presenter does no work for this screen, and onDestroy empties and drops both lists.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.message;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.dd2007.app.zhihuixiaoqu.MVP.fragment.message.MessageTypeFragment;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.TabFragmentAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity<MessagePresenter> implements MessageContract.MessageView{


    @BindView(R.id.tab_message)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    private List<Fragment> fragments;
    private List<String> titles;

    @Override
    protected MessagePresenter createPresenter() {
        // Delegates to the protected buildPresenter, which a subclass can override to supply a
        // different presenter.
        return buildPresenter();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_message);
    }

    protected MessagePresenter buildPresenter() {
        return new MessagePresenter();
    }

    @Override
    protected void initView() {
        adjustStatusBar(this);

        setTitleText("消息中心");
        setLeftIcon(R.mipmap.ic_back_black);

        // Fragments and titles are paired by index, so the two lists must stay in the same order;
        // the fragment built from "1", for example, appears under the second title.
        fragments = new ArrayList<>();
        fragments.add(MessageTypeFragment.newInstance("0"));
        fragments.add(MessageTypeFragment.newInstance("1"));
        fragments.add(MessageTypeFragment.newInstance("2"));
        fragments.add(MessageTypeFragment.newInstance("3"));

        titles = new ArrayList<>();
        titles.add("全部");
        titles.add("物业通知");
        titles.add("系统消息");
        titles.add("订单通知");

        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // The TabLayout takes its tabs from the pager's adapter, so this call must come after
        // setAdapter.
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks let onDestroy run safely when initView never assigned the lists.
        if (fragments != null) {
            fragments.clear();
        }
        if (titles != null) {
            titles.clear();
        }
        fragments = null;
        titles = null;
    }
}
