/*
 * Runs the screen where the user types a project name, searches, and picks one of the results. The
 * search view checks that the text is not empty, sets it as the adapter keyword and asks the
 * SelectProjectPresenter to load projects. LoadProjectsCallback then calls showProjects, which
 * replaces the list. Tapping a row stores that project under "project" in the launching intent's
 * extras, or in a new Bundle, and opens SelectHomeActivity with it.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.select_project;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.select_home.SelectHomeActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.ListProjectAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ProjectBean;

import java.util.List;

public class SelectProjectActivity extends BaseActivity implements SelectProjectContract.SelectProjectView {

    @BindView(R.id.searchContent)
    EditText searchContent;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.projectResult)
    RecyclerView projectResult;
    @BindView(R.id.clearEdit)
    ImageView clearEdit;
    private ListProjectAdapter projectAdapter;
    /**
     * Holds the launching intent's extras so that anything given to this screen travels on to
     * SelectHomeActivity with the chosen project; it is null when the intent carried none.
     */
    private Bundle extras;


    @Override
    protected BasePresenter createPresenter() {
        // The presenter always comes from buildPresenter, so it is a SelectProjectPresenter, which
        // the cast in onViewClicked relies on.
        return buildPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        extras = getIntent().getExtras();
        setContentLayout(R.layout.activity_select_project);
    }

    /**
     * The declared return type keeps any override returning a SelectProjectPresenter or a subtype.
     */
    protected SelectProjectPresenter buildPresenter() {
        return new SelectProjectPresenter(simpleName);
    }

    @Override
    protected void initView() {
        adjustStatusBar(this);
        setLeftIcon(R.mipmap.ic_back_black);
        setTitleText("选择项目");

        // Results are laid out as a vertical list with a divider drawn from shape_divider between
        // rows.
        projectResult.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getDrawable(R.drawable.shape_divider));
        projectResult.addItemDecoration(dividerItemDecoration);
    }

    @Override
    protected void initData() {
        projectAdapter = new ListProjectAdapter();
        projectResult.setAdapter(projectAdapter);

        // The listener reads the project from the adapter's data at the tapped position, so it
        // always reflects the latest list set by showProjects.
        projectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProjectBean.DataBean item = (ProjectBean.DataBean) adapter.getData().get(position);
                // A Bundle is created only on the first pick when the intent had no extras; later
                // picks reuse it.
                if (extras == null) {
                    extras = new Bundle();
                }
                // Each pick writes the same key into the same Bundle, so a later pick overwrites
                // the earlier project instead of adding a second.
                extras.putSerializable("project", item);
                openActivityWithBundle(SelectHomeActivity.class, extras);
            }
        });
    }


    @OnClick({R.id.clearEdit, R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clearEdit:
                searchContent.setText("");
                // With BaseQuickAdapter, setNewData(null) leaves an empty list, so the old results
                // disappear together with the text.
                projectAdapter.setNewData(null);
                break;
            case R.id.search:
                String key = searchContent.getText().toString();
                // Empty text only shows a toast: no request is sent and the current results stay
                // on screen.
                if (TextUtils.isEmpty(key)) {
                    ToastUtils.showShort("请输入项目名称");
                    break;
                }
                // The keyword is set before the request, so it is already in place when the
                // results arrive.
                projectAdapter.setKeyword(key);
                ((SelectProjectPresenter) presenter).loadProjects(key);
                break;
        }
    }

    @Override
    public void showProjects(List<ProjectBean.DataBean> data) {
        projectAdapter.setNewData(data);
    }
}
