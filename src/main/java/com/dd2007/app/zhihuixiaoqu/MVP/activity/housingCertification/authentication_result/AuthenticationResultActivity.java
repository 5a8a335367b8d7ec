/*
 * Shows the outcome of a housing-authentication request, chosen by the int "result" extra. A value
 * of 0 shows the examining panel, 1 shows the success panel with its house list, and 2 shows the
 * failure panel with a retry link. initView and onNewIntent apply the same three-way choice, so an
 * instance that is relaunched switches panels. The "name" and "mobile" extras are kept only so
 * that retry can reopen AuthenticationOnlineActivity with them.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.authentication_result;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.authentication_online.AuthenticationOnlineActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.myhouse.MyHouseActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.ListRelationHouseAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * describe：审核结果
 */

public class AuthenticationResultActivity extends BaseActivity implements AuthenticationResultView {

    @BindView(R.id.examining)
    LinearLayout examining;
    @BindView(R.id.successTips)
    TextView successTips;
    @BindView(R.id.relationHouse)
    RecyclerView relationHouse;
    @BindView(R.id.examineSuccess)
    LinearLayout examineSuccess;
    @BindView(R.id.retry)
    TextView retry;
    @BindView(R.id.examineFail)
    FrameLayout examineFail;
    /**
     * Defaults to 0, so a missing "result" extra shows the examining panel. A value other than 0,
     * 1 or 2 matches no branch and leaves the panel visibility as it was.
     */
    private int authResult = 0;
    private ListRelationHouseAdapter adapter;

    private String userName;

    private String mobile;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Swipe-back is turned off, so the swipe gesture cannot close this screen; the left icon,
        // which opens MyHouseActivity, remains the on-screen way out.
        getSwipeBackLayout().setEnableGesture(false);
        setContentLayout(R.layout.activity_authentication_result);
    }

    protected AuthenticationResultPresenter newPresenter() {
        return new AuthenticationResultPresenter();
    }

    @Override
    protected void initView() {
        adjustStatusBar(this);
        setLeftIcon(R.mipmap.ic_back_black);
        authResult = (int) getIntent().getIntExtra("result", 0);

        userName = getIntent().getStringExtra("name");
        mobile = getIntent().getStringExtra("mobile");

        if (authResult == 0) {
            setTitleText("提交成功");
            examining.setVisibility(View.VISIBLE);
            examineSuccess.setVisibility(View.GONE);
            examineFail.setVisibility(View.GONE);
        } else if (authResult == 1) {
            setTitleText("认证成功");
            examining.setVisibility(View.GONE);
            examineSuccess.setVisibility(View.VISIBLE);
            examineFail.setVisibility(View.GONE);
        } else if (authResult == 2) {
            setTitleText("审核结果");
            examining.setVisibility(View.GONE);
            examineSuccess.setVisibility(View.GONE);
            examineFail.setVisibility(View.VISIBLE);
        }

        // The layout manager is set here and the adapter in initData; the RecyclerView needs both
        // before it can lay out any rows.
        relationHouse.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Extras are read from the new intent rather than from getIntent(), which keeps returning
        // the intent that first started this activity.
        authResult = (int) intent.getIntExtra("result", 0);
        userName = intent.getStringExtra("name");
        mobile = intent.getStringExtra("mobile");
        if (authResult == 0) {
            setTitleText("提交成功");
            examining.setVisibility(View.VISIBLE);
            examineSuccess.setVisibility(View.GONE);
            examineFail.setVisibility(View.GONE);
        } else if (authResult == 1) {
            setTitleText("认证成功");
            examining.setVisibility(View.GONE);
            examineSuccess.setVisibility(View.VISIBLE);
            examineFail.setVisibility(View.GONE);
        } else if (authResult == 2) {
            setTitleText("审核结果");
            examining.setVisibility(View.GONE);
            examineSuccess.setVisibility(View.GONE);
            examineFail.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        adapter = new ListRelationHouseAdapter();
        relationHouse.setAdapter(adapter);

        List<String> list = new ArrayList<>();
        list.add("1");
        list.add("1");
        list.add("1");
        adapter.setNewData(list);
    }


    @Override
    public void onLeftButtonClick(View v) {
        // The new activity is requested before the base class handles the click, so it starts
        // whatever the base handling then does to this screen.
        openActivity(MyHouseActivity.class);
        super.onLeftButtonClick(v);
    }

    @OnClick({R.id.retry})
    public void onViewClicked() {
        // Name and mobile come from the latest intent; if those extras were missing, null is put
        // under both keys.
        Bundle bundle = new Bundle();
        bundle.putString("name", userName);
        bundle.putString("mobile", mobile);
        openActivityWithBundle(AuthenticationOnlineActivity.class, bundle);
    }
}
