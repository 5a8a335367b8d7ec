package com.dd2007.app.zhihuixiaoqu.MVP.activity.main_home.vote;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.main.MainActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.main_home.vote_info.VoteInfoActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Take part in a vote (Home → 投票表决 → vote → 同意). */
public class VoteActivityTest extends AppTestCase {

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void agreeingSendsTheChoiceAndShowsTheResults() throws Exception {
        signIn(LOGIN.replace("\"auditState\":1", "\"auditState\":1,\"biaoshi\":\"2017\",\"wyHouseId\":\"wyh1\""));
        // ApiUrls.WyUrls takes the house's company address when first read, so only after sign-in
        backend.answer(ApiUrls.WyUrls.findAllWxToupiaoUrl, "[[1],[{\"id\":\"v1\",\"name\":\"加装电梯\","
                + "\"endTime\":\"2099-12-31 18:00:00\",\"house\":\"示例小区\",\"build\":\"1号楼\",\"num\":\"8\"}]]");
        String info = "{\"state\":\"true\",\"data\":{\"id\":\"v1\",\"house\":\"示例小区\",\"build\":\"1号楼\","
                + "\"endTime\":\"2099-12-31 18:00:00\",\"startTime\":\"2020-01-01 00:00:00\",\"remark\":\"<p>是否同意加装电梯</p>\","
                + "\"vstate\":\"0\",\"yes\":%d,\"no\":1,\"giveup\":1,\"peopleNumber\":%d}}";
        backend.answer(ApiUrls.WyUrls.tpResultUrl, String.format(info, 6, 8));
        backend.answer(ApiUrls.WyUrls.canjiaToupiaoUrl, "{\"state\":\"true\"}");
        MainActivity main = start(MainActivity.class, nextStarted());
        while (nextStarted() != null) {
            // the main screen's own permission requests
        }
        ((RecyclerView) main.findViewById(R.id.type_recyclerview)).getChildAt(7).performClick();
        settle();
        Intent next = nextStarted();
        assertEquals(VoteActivity.class.getName(), next.getComponent().getClassName());
        VoteActivity votes = start(VoteActivity.class, next);

        Map<String, String> query = backend.requestsTo(ApiUrls.WyUrls.findAllWxToupiaoUrl).get(0).form;
        assertEquals("wyh1", query.get("houseId"));
        assertEquals("p1", query.get("propertyId"));
        View row = ((RecyclerView) votes.findViewById(R.id.recyclerView)).getChildAt(0);
        assertEquals("加装电梯", text(row, R.id.tv_vote_title));
        assertEquals("进行中", text(row, R.id.tv_vote_type));
        row.performClick();
        VoteInfoActivity vote = start(VoteInfoActivity.class, nextStarted());
        assertEquals("投票范围：示例小区1号楼所有业主", text(vote.getWindow().getDecorView(), R.id.tv_vote_scope));
        assertTrue(vote.findViewById(R.id.btn_yes).isShown());
        assertEquals("同意", text(vote.getWindow().getDecorView(), R.id.btn_yes));

        backend.answer(ApiUrls.WyUrls.tpResultUrl, String.format(info, 7, 9));
        click(vote, R.id.btn_yes);

        Map<String, String> form = backend.requestsTo(ApiUrls.WyUrls.canjiaToupiaoUrl).get(0).form;
        assertEquals("v1", form.get("tpid"));
        assertEquals("同意", form.get("canyutp"));
        assertEquals("投票结果", text(vote.getWindow().getDecorView(), R.id.tv_vote_type));
        assertEquals("7人同意占(77%)", text(vote.getWindow().getDecorView(), R.id.tv_vote_yes));
        assertEquals("1人不同意占(11%)", text(vote.getWindow().getDecorView(), R.id.tv_vote_no));
        assertFalse(vote.findViewById(R.id.btn_yes).isShown());
    }
}
