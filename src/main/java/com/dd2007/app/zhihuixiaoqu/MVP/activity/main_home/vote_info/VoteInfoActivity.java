/*
 * Shows one vote's details and lets the user cast a choice or see the tally. onCreate reads the
 * vote and its type from the intent extras, and initView asks the presenter for details.
 * showVoteInfo fills the text fields and the three option labels. showJoinView and showResultView
 * read those labels, so they are meant to run after it. A button tap submits the matching label
 * once the start time has passed, and reloadAfterVote fetches the details again.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.main_home.vote_info;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.VoteInfoResponse;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.VoteResponse;
import com.dd2007.app.zhihuixiaoqu.view.NumberProgressView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class VoteInfoActivity extends BaseActivity implements VoteInfoContract.VoteInfoView {

    @BindView(R.id.tv_vote_scope)
    TextView tvVoteScope;
    @BindView(R.id.tv_vote_endtime)
    TextView tvVoteEndtime;
    @BindView(R.id.tv_vote_content)
    TextView tvVoteContent;
    @BindView(R.id.tv_vote_type)
    TextView tvVoteType;
    @BindView(R.id.btn_yes)
    Button btnYes;
    @BindView(R.id.btn_no)
    Button btnNo;
    @BindView(R.id.btn_giveup)
    Button btnGiveup;
    @BindView(R.id.ll_vote_join)
    LinearLayout llVoteJoin;
    @BindView(R.id.progress_yes)
    NumberProgressView progressYes;
    @BindView(R.id.tv_vote_yes)
    TextView tvVoteYes;
    @BindView(R.id.rl_vote_yes)
    RelativeLayout rlVoteYes;
    @BindView(R.id.progress_no)
    NumberProgressView progressNo;
    @BindView(R.id.tv_vote_no)
    TextView tvVoteNo;
    @BindView(R.id.rl_vote_no)
    RelativeLayout rlVoteNo;
    @BindView(R.id.progress_giveup)
    NumberProgressView progressGiveup;
    @BindView(R.id.tv_vote_giveup)
    TextView tvVoteGiveup;
    @BindView(R.id.rl_vote_giveup)
    RelativeLayout rlVoteGiveup;
    @BindView(R.id.ll_vote_result)
    LinearLayout llVoteResult;

    private int voteType;
    private VoteResponse voteBean;
    /**
     * Latest detail data. It is null until showVoteInfo runs and is read by every later view
     * method and by isVoteStarted.
     */
    VoteInfoResponse.DataBean voteInfo;
    /**
     * Labels for the yes, no and abstain choices, filled per vstate in showVoteInfo. They are also
     * the text submitted when voting.
     */
    String[] options = new String[3];

    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        voteBean = ((VoteResponse) getIntent().getSerializableExtra("vote_bean"));
        // Extras come from VoteActivity; vote_type falls back to 0 when absent.
        voteType = getIntent().getIntExtra("vote_type", 0);
        setContentLayout(R.layout.activity_vote_info);
    }

    protected VoteInfoPresenter buildPresenter() {
        return new VoteInfoPresenter(simpleName);
    }

    @Override
    protected void initView() {
        adjustStatusBar(this);
        setTitleText(voteBean.getName());
        // Details are requested with the vote id and the type code from the list screen.
        setLeftIcon(R.mipmap.ic_back_black);
        ((VoteInfoPresenter) presenter).loadVoteInfo(voteBean.getId(), voteType);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void showVoteInfo(VoteInfoResponse response) {
        voteInfo = response.getData();
        tvVoteScope.setText("投票范围：" + voteInfo.getHouse() + voteInfo.getBuild() + "所有业主");
        // Keeps only the first 16 characters of the end time, so a shorter string throws.
        tvVoteEndtime.setText("截止时间：" + voteInfo.getEndTime().substring(0, 16));
        // The remark is rendered from HTML markup rather than shown as plain text.
        tvVoteContent.setText(Html.fromHtml(voteInfo.getRemark()));
        // Each of the three known vstate values picks a label set. Any other value leaves the
        // labels unchanged, which means null on the first load.
        switch (voteInfo.getVstate()) {
            case "0":
                options[0] = "同意";
                options[1] = "不同意";
                options[2] = "弃权";
                break;
            case "1":
                options[0] = "赞同";
                options[1] = "不赞同";
                options[2] = "弃权";
                break;
            case "2":
                options[0] = "通过";
                options[1] = "不通过";
                options[2] = "弃权";
                break;
            default:
                break;
        }

    }

    @Override
    public void showJoinView() {
        llVoteJoin.setVisibility(View.VISIBLE);
        llVoteResult.setVisibility(View.GONE);
        tvVoteType.setText("参与投票");
        btnYes.setText(options[0]);
        btnNo.setText(options[1]);
        btnGiveup.setText(options[2]);
    }

    @Override
    public void showResultView() {
        llVoteJoin.setVisibility(View.GONE);
        llVoteResult.setVisibility(View.VISIBLE);
        tvVoteType.setText("投票结果");

        int yesPercent = 0;
        int noPercent = 0;
        int giveupPercent = 0;
        // The guard makes zero voters show 0% instead of dividing by zero. Integer division
        // truncates: 2 yes votes out of 3 voters gives 200 / 3 = 66.
        if (voteInfo.getPeopleNumber() != 0) {
            yesPercent = voteInfo.getYes() * 100 / voteInfo.getPeopleNumber();
            noPercent = voteInfo.getNo() * 100 / voteInfo.getPeopleNumber();
            giveupPercent = voteInfo.getGiveup() * 100 / voteInfo.getPeopleNumber();
        }

        progressYes.setProgress(yesPercent);
        progressNo.setProgress(noPercent);
        progressGiveup.setProgress(giveupPercent);
        // Each row reads as count, label and percent, for example 2 votes for options[0] at 66%.
        tvVoteYes.setText(voteInfo.getYes() + "人" + options[0] + "占(" + yesPercent + "%)");
        tvVoteNo.setText(voteInfo.getNo() + "人" + options[1] + "占(" + noPercent + "%)");
        tvVoteGiveup.setText(voteInfo.getGiveup() + "人" + options[2] + "占(" + giveupPercent + "%)");
    }

    @Override
    public void reloadAfterVote() {
        // Overwrites the type from the intent with 4, so this reload and any later one send 4.
        voteType = 4;
        ((VoteInfoPresenter) presenter).loadVoteInfo(voteBean.getId(), voteType);
    }

    @OnClick({R.id.btn_yes, R.id.btn_no, R.id.btn_giveup})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_yes:
                // All three buttons act the same way and differ only in which label is sent. The
                // label text itself is the chosen value, not an index.
                if (isVoteStarted()) {
                    ((VoteInfoPresenter) presenter).joinVote(voteInfo.getId(), options[0]);
                } else {
                    showErrorToast("投票还未开始");
                }
                break;
            case R.id.btn_no:
                if (isVoteStarted()) {
                    ((VoteInfoPresenter) presenter).joinVote(voteInfo.getId(), options[1]);
                } else {
                    showErrorToast("投票还未开始");
                }
                break;
            case R.id.btn_giveup:
                if (isVoteStarted()) {
                    ((VoteInfoPresenter) presenter).joinVote(voteInfo.getId(), options[2]);
                } else {
                    showErrorToast("投票还未开始");
                }
                break;
            default:
        }
    }

    /**
     * An empty start time counts as not started. The time is parsed as yyyy-MM-dd HH:mm:ss in the
     * device's default time zone. If parsing fails, startDate keeps the moment it was created, so
     * the check then compares two readings of the current clock.
     */
    private boolean isVoteStarted() {
        String startTime = voteInfo.getStartTime();
        if (TextUtils.isEmpty(startTime)) {
            return false;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date startDate = new Date();
        try {
            startDate = simpleDateFormat.parse(startTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return startDate.getTime() < System.currentTimeMillis();
    }
}
