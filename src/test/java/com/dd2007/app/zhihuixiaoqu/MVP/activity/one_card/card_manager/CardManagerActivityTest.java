package com.dd2007.app.zhihuixiaoqu.MVP.activity.one_card.card_manager;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.one_card.OneCardActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls.CardUrls;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Enable, disable or unlink a card. */
public class CardManagerActivityTest extends AppTestCase {

    private static final String CARD = "{\"state\":true,\"data\":[{\"cardNo\":\"K9\",\"chargeBalance\":\"12.5\","
            + "\"disableState\":0}]}";

    private ActivityController<OneCardActivity> cards;
    private ShadowActivity.IntentForResult managerCall;

    private CardManagerActivity openManager() throws Exception {
        signIn();
        backend.answer(CardUrls.queryCardInfoUrl, CARD);
        cards = Robolectric.buildActivity(OneCardActivity.class, new Intent(app, OneCardActivity.class)).setup();
        settle();
        click(cards.get(), R.id.cardManager);
        managerCall = Shadows.shadowOf(cards.get()).getNextStartedActivityForResult();
        nextStarted();
        return start(CardManagerActivity.class, managerCall.intent);
    }

    private View shownPage() {
        ViewPager pager = cards.get().findViewById(R.id.oneCardList);
        return pager.getChildAt(pager.getCurrentItem());
    }

    @Test
    public void disablingAndUnlinkingACard() throws Exception {
        CardManagerActivity manager = openManager();
        assertEquals(View.VISIBLE, manager.findViewById(R.id.open_sign).getVisibility());
        ArrayList<View> labels = new ArrayList<>();
        manager.findViewById(R.id.close).findViewsWithText(labels, "禁用", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, labels.size());
        assertFalse(manager.findViewById(R.id.btnLeft2).isShown());
        backend.answer(CardUrls.disableOrStartCardUrl, "{\"state\":true}");
        click(manager, R.id.close);
        ShadowActivity chosen = Shadows.shadowOf(manager);
        Shadows.shadowOf(cards.get()).receiveResult(managerCall.intent, chosen.getResultCode(), chosen.getResultIntent());
        settle();

        Map<String, String> sign = backend.requestsTo(CardUrls.disableOrStartCardUrl).get(0).form;
        assertEquals("K9", sign.get("cardNo"));
        assertEquals("-1", sign.get("sign"));
        assertEquals(View.VISIBLE, shownPage().findViewById(R.id.prohibit).getVisibility());

        manager = openManager();
        backend.answer(CardUrls.relationCancelUrl, "{\"state\":true}");
        backend.answer(CardUrls.queryCardInfoUrl, "{\"state\":true,\"data\":[]}");
        click(manager, R.id.btn_cancel);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialogConfirm).performClick();
        settle();
        assertEquals("K9", backend.requestsTo(CardUrls.relationCancelUrl).get(0).form.get("cardNo"));
        assertEquals("取消关联成功", latestToast());
        assertTrue(manager.isFinishing());

        cards.pause().resume();
        settle();
        assertEquals(View.VISIBLE, cards.get().findViewById(R.id.withoutCard).getVisibility());
    }

    @Test
    public void keepingTheCurrentStateSendsNothing() throws Exception {
        CardManagerActivity manager = openManager();
        click(manager, R.id.open);
        ShadowActivity chosen = Shadows.shadowOf(manager);
        Shadows.shadowOf(cards.get()).receiveResult(managerCall.intent, chosen.getResultCode(), chosen.getResultIntent());
        settle();

        assertTrue(backend.requestsTo(CardUrls.disableOrStartCardUrl).isEmpty());
        assertEquals(1, backend.requestsTo(CardUrls.queryCardInfoUrl).size());
    }
}
