/*
 * Lets the user pick one of two sex options and hands the choice back to the calling screen.
 * initView reads the incoming "sex" extra, stores it in the sex field and paints the matching row
 * through showSex. Each row tap repaints the rows and updates the same field. The field is
 * returned only when the title bar's left button is pressed, which puts it in the result intent
 * with RESULT_OK.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.user_info.select_sex;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

public class SelectSexActivity extends BaseActivity implements SelectSexView {
    @BindView(R.id.maleMark)
    ImageView maleMark;
    @BindView(R.id.ll_male)
    FrameLayout llMale;
    @BindView(R.id.femaleMark)
    ImageView femaleMark;
    @BindView(R.id.ll_female)
    FrameLayout llFemale;
    @BindView(R.id.tv_male)
    TextView tvMale;
    @BindView(R.id.tv_female)
    TextView tvFemale;

    //0女，1男
    private int sex;

    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_select_sex);
    }

    protected SelectSexPresenter buildPresenter() {
        return new SelectSexPresenter();
    }

    @Override
    protected void initView() {
        adjustStatusBar(SelectSexActivity.this);
        setTitleText("修改性别");
        setLeftIcon(R.mipmap.ic_back_black);

        // A missing extra falls back to 0, so a caller that passes nothing sees the 0 option
        // preselected.
        sex = getIntent().getIntExtra("sex", 0);
        showSex(sex);
    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.ll_male, R.id.ll_female})
    public void onViewClicked(View view) {
        // Clicks from any other id leave both the rows and the sex field untouched.
        switch (view.getId()) {
            case R.id.ll_male:
                showSex(1);
                sex = 1;
                break;
            case R.id.ll_female:
                showSex(0);
                sex = 0;
                break;
            default:
                break;
        }
    }

    /**
     * Highlights one row by giving its label the theme color and showing its mark, while the other
     * label goes black and its mark is set to GONE. Values other than 0 and 1 fall to default and
     * change nothing, so the rows keep their layout look.
     */
    private void showSex(int viewId) {
        switch (viewId) {
            case 1://男
                tvMale.setTextColor(ContextCompat.getColor(SelectSexActivity.this, R.color.themeGreen));
                tvFemale.setTextColor(ContextCompat.getColor(SelectSexActivity.this, R.color.black));
                maleMark.setVisibility(View.VISIBLE);
                femaleMark.setVisibility(View.GONE);
                break;
            case 0://女
                tvMale.setTextColor(ContextCompat.getColor(SelectSexActivity.this, R.color.black));
                tvFemale.setTextColor(ContextCompat.getColor(SelectSexActivity.this, R.color.themeGreen));
                maleMark.setVisibility(View.GONE);
                femaleMark.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Adds nothing to the base back handling, so leaving by the system back button puts no sex
        // value into a result here.
        super.onBackPressed();
    }

    //监听左键的点击事件
    @Override
    public void onLeftButtonClick(View view) {
        // The result is set before the base handler runs, so it is already in place if that
        // handler closes the screen. For example, tapping the male row and then the left button
        // returns sex 1.
        Intent intent = new Intent();
        intent.putExtra("sex", sex);
        setResult(RESULT_OK, intent);
        super.onLeftButtonClick(view);
    }
}
