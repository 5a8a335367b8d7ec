/*
 * An Activity that shows a notice panel with its own enter and exit animations. On creation it
 * narrows the panel, clears the local database through DbHelper and fills the notice text. It
 * closes only through the re-login button.
 */
package com.dd2007.app.zhihuixiaoqu.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.tools.AndroidUtils;
import com.dd2007.app.zhihuixiaoqu.tools.DbHelper;

public class OffLineView extends AppCompatActivity {
    @BindView(R.id.tv_offline_content)
    TextView mTvOfflineContent;
    @BindView(R.id.tv_off_line_re_login)
    TextView mTvOffLineReLogin;
    @BindView(R.id.ll_main)
    LinearLayout mLlMain;
    @BindView(R.id.rl_offline_container)
    FrameLayout mRlOfflineContainer;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        overridePendingTransition(R.anim.activity_bottom_hide, R.anim.activity_bottom_show);//入场、出场动画

        setContentView(R.layout.offline_dialog);
        ButterKnife.bind(this);

        int[] screenSize = AndroidUtils.getScreenSize(this);

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mLlMain.getLayoutParams();
        // Each side margin is 0.3 times the screen width as returned by AndroidUtils.pxToDp,
        // applied as a pixel margin. It is set in onCreate, before the first layout pass.
        layoutParams.setMarginStart((int) (AndroidUtils.pxToDp(this, (float) screenSize[0]) * 0.3));
        layoutParams.setMarginEnd((int) (AndroidUtils.pxToDp(this, (float) screenSize[0]) * 0.3));

        //清除数据库
        DbHelper.clearAll();

        String name = "111111";
        String tell = "eeeeeee";
        showNotice(name, tell);
    }

    @SuppressLint("StringFormatInvalid")
    private void showNotice(String name, String tell) {
        // name and tell fill the format arguments of off_line_notice in that order.
        mTvOfflineContent.setText(String.format(getResources().getString(R.string.off_line_notice), name, tell));
    }


    @OnClick(R.id.tv_off_line_re_login)
    public void onViewClicked() {
        finish();
        // Called after finish, so the exit plays the two animations in the reverse order from
        // onCreate.
        overridePendingTransition(R.anim.activity_bottom_show, R.anim.activity_bottom_hide);//入场、出场动画
    }

    /**
     * With back presses swallowed, only the re-login button finishes this Activity.
     */
    @Override
    public void onBackPressed() {
        //屏蔽返回键
    }
}
