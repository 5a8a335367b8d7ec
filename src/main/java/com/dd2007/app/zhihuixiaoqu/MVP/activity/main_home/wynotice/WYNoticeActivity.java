/*
 * Shows the notice list for the user's selected home and opens a detail page for a tapped notice.
 * initView builds the RecyclerView and adapter, then asks WYNoticePresenter to load, and the
 * presenter's callback later hands the parsed list back through showNotices. initData wires item
 * taps, which turn the chosen NoticeBean into JSON and pass it to WYNoticeInfoActivity.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.main_home.wynotice;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.ListWYNoticeAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.FindAllggResponse;
import com.dd2007.app.zhihuixiaoqu.tools.GsonHolder;

import java.util.List;

/*
 * 物业公告
 * */
public class WYNoticeActivity extends BaseActivity implements WYNoticeContract.View {

    /*物业公告页*/

    /*公告列表*/
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    //适配器
    private ListWYNoticeAdapter adapter;

    @Override
    protected BasePresenter createPresenter() {
        // The presenter is built by newPresenter, so initView can cast it to WYNoticePresenter.
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_recyclerview);
    }

    /**
     * Builds the presenter with this activity's simpleName as its request tag, which WYNoticeModel
     * passes on to RequestHelper.
     */
    protected WYNoticePresenter newPresenter() {
        return new WYNoticePresenter(simpleName);
    }

    @Override
    protected void initView() {
        adjustStatusBar(this);
        setTitleText("公告通知");
        setLeftIcon(R.mipmap.ic_back_black);

        //recyclerView
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ListWYNoticeAdapter(this);
        mRecyclerView.setAdapter(adapter);
        // With no items, the adapter shows this empty_data layout in place of rows, so a home with
        // no notices shows a placeholder.
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_data, null));

        //加载公告列表
        ((WYNoticePresenter)presenter).loadData();
    }

    @Override
    protected void initData() {
        // adapter is assigned only in initView, so this must run after initView or it throws
        // NullPointerException.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //item的点击事件
                FindAllggResponse.NoticeBean noticeBeans = (FindAllggResponse.NoticeBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                // The key "notice_bean" must match the one WYNoticeInfoActivity reads in onCreate,
                // where this JSON is parsed back into a NoticeBean.
                bundle.putString("notice_bean", GsonHolder.getGson().toJson(noticeBeans));
                openActivityWithBundle(WYNoticeInfoActivity.class, bundle);
            }
        });
    }

    @Override
    public void showNotices(List<FindAllggResponse.NoticeBean> notices) {
        hideLoading();//隐藏加载动画

        //绑定公告列表Adapter
        adapter.setNewData(notices);
    }
}
