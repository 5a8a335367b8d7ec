/*
 * Face-collection home screen that shows the signed-in user's own face record and a list of
 * household members. On start it checks the homes stored through DbHelper. With none, it shows
 * only the empty layout. Otherwise it asks the presenter to load the owner and the members, and
 * the presenter's callbacks come back through showOwner and showMembers. Those methods store the
 * latest owner data, member data and the hasFace flag. The click handler reads them later, so a
 * header tap before any owner data arrives does nothing.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.FaceCollect.FaceCollectHome;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.FaceCollect.CollectMember.CollectMemberActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.FaceCollect.CollectOneself.CollectOneselfActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.FaceCollect.PeopleDetails.PeopleDetailsActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.smart.FaceCollect.ListMemberAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.FaceCollectHomeBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.FaceCollectResponse;
import com.dd2007.app.zhihuixiaoqu.tools.DbHelper;

import java.util.ArrayList;
import java.util.List;

public class FaceCollectHomeActivity extends BaseActivity<FaceCollectHomePresenter> implements FaceCollectHomeContract.View {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_owner_face)
    ImageView ivOwnerFace;
    @BindView(R.id.tv_owner_name)
    TextView tvOwnerName;
    @BindView(R.id.tv_owner_phone)
    TextView tvOwnerPhone;
    @BindView(R.id.rl_nohaveHome)
    RelativeLayout rlNohaveHome;//没有房产显示的布局
    @BindView(R.id.scroll_haveHome)
    NestedScrollView scrollHaveHome;//有房产之后显示的布局

    private ListMemberAdapter memberAdapter;
    /**
     * True only when the last owner response had at least one map1 entry; onViewClicked uses it to
     * choose the details screen over the self-collection screen.
     */
    boolean hasFace = false;
    /**
     * Stays null until a response with map0 or map1 non-null arrives, and owner taps do nothing
     * while it is null.
     */
    private FaceCollectResponse.DataBean ownerInfo;
    /**
     * Whole DataBean from the last member response; it is handed as-is to the member collection
     * screen, even when it is still null.
     */
    private FaceCollectResponse.DataBean memberInfo;



    /**
     * Builds the presenter through buildPresenter, so a subclass can supply its own.
     */
    @Override
    protected FaceCollectHomePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_face_collect_home);
    }

    @Override
    protected void initView() {
        adjustStatusBar(this);
        setTitleText("人脸采集");
        setLeftIcon(R.mipmap.ic_back_black);

        // The adapter starts empty; showMembers fills it later with setNewData.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        memberAdapter = new ListMemberAdapter();

        mRecyclerView.setAdapter(memberAdapter);
        // A null list and an empty list are treated alike: the no-home layout is shown and neither
        // request is made, so ownerInfo and memberInfo stay null.
        List<UserHomeBean.DataBean> homes = DbHelper.getHomeBeans();
        if (homes == null || homes.isEmpty()) {
            rlNohaveHome.setVisibility(View.VISIBLE);
            scrollHaveHome.setVisibility(View.GONE);
        } else {
            rlNohaveHome.setVisibility(View.GONE);
            scrollHaveHome.setVisibility(View.VISIBLE);
            // The two requests are independent and may finish in either order; only loadMembers
            // shows the loading indicator.
            presenter.loadOwner();
            presenter.loadMembers();
        }
    }


    @Override
    protected void initData() {
        // Each row holds a FaceCollectHomeBean, passed under key "faceCollectHomeBean", while
        // header taps pass a whole DataBean under "databean".
        memberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FaceCollectHomeBean bean = (FaceCollectHomeBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("faceCollectHomeBean", bean);
                openActivityWithBundle(PeopleDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    public void showOwner(FaceCollectResponse.DataBean dataBean) {
        // If both lists are null, the response is ignored and the earlier header text, ownerInfo
        // and hasFace are kept.
        if (dataBean.getMap1() != null || dataBean.getMap0() != null) {
            ownerInfo = dataBean;
            String name = "";
            String phone = "";
            // map1 is used when it is non-empty. For example, with one map1 entry, hasFace becomes
            // true, the photo is loaded and the name and phone come from that entry. A non-null
            // but empty map1 falls through to map0.
            if (dataBean.getMap1() != null && !dataBean.getMap1().isEmpty()) {
                hasFace = true;
                // The image URL is a fixed base plus the first entry's filepath; on a load error
                // Glide shows the default head image.
                String img = "http://user.smartcommunity.example/userplat/" + dataBean.getMap1().get(0).getFilepath();
                RequestOptions options = new RequestOptions();
                options.error(R.mipmap.main_user_head);
                Glide.with(this).load(img).apply(options).into(ivOwnerFace);

                List<FaceCollectHomeBean> beans = new ArrayList<>();
                beans = dataBean.getMap1();
                name += beans.get(0).getName();
                phone = beans.get(0).getMobile();
            }
            else {
                // Without a face, the first map0 entry fills the labels; if map0 is null or empty,
                // both labels are set to empty strings.
                hasFace = false;
                List<FaceCollectHomeBean> beans = new ArrayList<>();
                beans = dataBean.getMap0();
                if (beans != null && !beans.isEmpty()) {
                    name += beans.get(0).getName();
                    phone = beans.get(0).getMobile();
                }
            }
            tvOwnerName.setText(name);
            tvOwnerPhone.setText(phone);
        }
    }

    @Override
    public void showMembers(FaceCollectResponse.DataBean dataBean) {
        memberInfo = dataBean;
        // Only the map1 list is shown; it replaces whatever the adapter held before.
        List<FaceCollectHomeBean> beans = dataBean.getMap1();
        memberAdapter.setNewData(beans);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the owner header is reloaded; the member list keeps its earlier data.
        presenter.loadOwner();
    }


    @OnClick({R.id.ll_oneself_details, R.id.tv_collect_member, R.id.iv_facecollectlogo})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // The header row and the logo share one branch, and both pass the same owner DataBean
            // under "databean".
            case R.id.ll_oneself_details:
            case R.id.iv_facecollectlogo:
                if (ownerInfo != null) {
                    if (hasFace) {
                        bundle.putSerializable("databean",ownerInfo);
                        openActivityWithBundle(PeopleDetailsActivity.class, bundle);
                    }else {
                        bundle.putSerializable("databean",ownerInfo);
                        openActivityWithBundle(CollectOneselfActivity.class,bundle);
                    }
                }
                break;
            case R.id.tv_collect_member:
                bundle.putSerializable("databean", memberInfo);
                openActivityWithBundle(CollectMemberActivity.class, bundle);
                break;
        }
    }

    /**
     * simpleName comes from BaseActivity and is passed through the presenter to the model's
     * RequestHelper.
     */
    protected FaceCollectHomePresenter buildPresenter() {
        return new FaceCollectHomePresenter(simpleName);
    }
}
