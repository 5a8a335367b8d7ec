package com.dd2007.app.zhihuixiaoqu.MVP.activity.main_home.vote_info;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.main_home.vote.VoteActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules of one vote's page, reached through the vote list as the 投票表决 push opens it. */
public class VoteInfoActivityTest extends AppTestCase {

    private static final String INFO = "{\"state\":\"true\",\"data\":{\"id\":\"v1\",\"house\":\"示例小区\",\"build\":\"\","
            + "\"endTime\":\"2099-12-31 18:00:00\",\"startTime\":\"%s\",\"remark\":\"\",\"vstate\":\"%s\","
            + "\"yes\":0,\"no\":0,\"giveup\":0,\"peopleNumber\":0}}";

    /** Signs in, then opens the vote list with one vote of the given list status and taps it. */
    private VoteInfoActivity openVote(int status, String startTime, String vstate) throws Exception {
        signIn(LOGIN.replace("\"auditState\":1", "\"auditState\":1,\"wyHouseId\":\"wyh1\""));
        backend.answer(ApiUrls.WyUrls.findAllWxToupiaoUrl, "[[" + status + "],[{\"id\":\"v1\",\"name\":\"加装电梯\","
                + "\"endTime\":\"2099-12-31 18:00:00\",\"house\":\"示例小区\",\"build\":\"\",\"num\":\"0\"}]]");
        backend.answer(ApiUrls.WyUrls.tpResultUrl, String.format(INFO, startTime, vstate));
        VoteActivity votes = start(VoteActivity.class, new Intent(app, VoteActivity.class));
        ((RecyclerView) votes.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        return start(VoteInfoActivity.class, nextStarted());
    }

    private static String text(VoteInfoActivity vote, int id) {
        return ((TextView) vote.findViewById(id)).getText().toString();
    }

    @Test
    public void voteNotYetOpenRefusesEveryChoice() throws Exception {
        VoteInfoActivity vote = openVote(1, "2099-01-01 00:00:00", "1");
        assertEquals("赞同", text(vote, R.id.btn_yes));

        click(vote, R.id.btn_no);

        assertEquals("投票还未开始", latestToast());
        assertTrue(backend.requestsTo(ApiUrls.WyUrls.canjiaToupiaoUrl).isEmpty());
    }

    @Test
    public void closedVoteShowsResultsEvenWithNobodyVoting() throws Exception {
        VoteInfoActivity vote = openVote(0, "2020-01-01 00:00:00", "2");

        assertFalse(vote.findViewById(R.id.btn_yes).isShown());
        assertEquals("0人通过占(0%)", text(vote, R.id.tv_vote_yes));
        assertEquals("0人弃权占(0%)", text(vote, R.id.tv_vote_giveup));
    }

    @Test
    public void refusedVoteStaysOnTheChoices() throws Exception {
        VoteInfoActivity vote = openVote(1, "2020-01-01 00:00:00", "0");
        backend.answer(ApiUrls.WyUrls.canjiaToupiaoUrl, "{\"state\":\"false\"}");

        click(vote, R.id.btn_giveup);

        assertEquals("弃权", backend.requestsTo(ApiUrls.WyUrls.canjiaToupiaoUrl).get(0).form.get("canyutp"));
        assertEquals(1, backend.requestsTo(ApiUrls.WyUrls.tpResultUrl).size());
        assertTrue(vote.findViewById(R.id.btn_yes).isShown());
    }
}
