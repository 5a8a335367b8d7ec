/*
 * Screen that shows the user's cards in a swipeable pager, with the balance of the selected card
 * and entry points for scanning a new card, viewing swipe records, checking the balance and
 * managing a card. Card data arrives through showCards and updateCardState from the presenter's
 * callbacks. selectedCard tracks the page in view and feeds the record, balance and manager
 * actions. Results from the scan and manager screens come back through onActivityResult, which
 * either sends an enable or disable request or reloads the list. An EventBus event only sets a
 * flag, and the reload happens on the next resume.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.one_card;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.zhihuixiaoqu.MVP.activity.one_card.balance.BalanceActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.one_card.card_manager.CardManagerActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.one_card.swipe_record.SwipeRecordActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.scan.ScanActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.OneCardListPageAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.eventbus.EventOneCardRefresh;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.OneCardPassResponse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OneCardActivity extends BaseActivity implements OneCardContract.OneCardView {
    @BindView(R.id.withoutCard)
    CardView withoutCard;
    @BindView(R.id.oneCardList)
    ViewPager oneCardList;
    @BindView(R.id.btn_add)
    TextView btnAdd;
    @BindView(R.id.withCard)
    LinearLayout withCard;
    @BindView(R.id.swipeRecord)
    FrameLayout swipeRecord;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.layout_balance)
    FrameLayout layoutBalance;
    @BindView(R.id.cardManager)
    FrameLayout cardManager;
    /**
     * Replaced wholesale by showCards; the page listener indexes this field, so it must stay the
     * same list the adapter was last given.
     */
    private List<OneCardPassResponse.DataBean> cardList;
    private OneCardListPageAdapter adapter;
    /**
     * Set to the first card on load and to the current page on swipe; stays null until a non-empty
     * list has been shown.
     */
    private OneCardPassResponse.DataBean selectedCard;
    private boolean needRefresh = false;

    /**
     * The presenter is built by buildPresenter; the casts to OneCardPresenter elsewhere depend on
     * that type.
     */
    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_one_card);
        // The guard avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Deferring the reload to resume means several refresh events received while another
        // screen is on top cause a single request.
        if (needRefresh) {
            ((OneCardPresenter) presenter).loadCards();
            needRefresh = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(EventOneCardRefresh msg) {
        needRefresh = true;
    }


    protected OneCardPresenter buildPresenter() {
        return new OneCardPresenter(simpleName);
    }

    @Override
    protected void initView() {
        adjustStatusBar(this);
        setTitleText("我的一卡通");
        setLeftIcon(R.mipmap.ic_back_black);
        cardList = new ArrayList<>();
        adapter = new OneCardListPageAdapter(this, cardList);
        oneCardList.setAdapter(adapter);
        oneCardList.setPageMargin(20);
        oneCardList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // position comes from the pager, so it is valid for cardList only while the
                // adapter holds that same list.
                selectedCard = cardList.get(position);
                balance.setText(selectedCard.getChargeBalance() + "元");
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void initData() {
        ((OneCardPresenter) presenter).loadCards();
    }

    @OnClick({R.id.withoutCard, R.id.btn_add, R.id.swipeRecord, R.id.layout_balance, R.id.cardManager})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.withoutCard:
            case R.id.btn_add:
                // Both the empty-state card and the add button start the scanner in card mode. Its
                // result shares request code 10001 with the manager screen and is handled in
                // onActivityResult.
                Intent intent = new Intent(this, ScanActivity.class);
                intent.putExtra("scan_type", "ykt");
                startActivityForResult(intent, 10001);
                break;
            case R.id.swipeRecord:
                Bundle bundle = new Bundle();
                bundle.putString("card_no", selectedCard.getCardNo());
                openActivityWithBundle(SwipeRecordActivity.class, bundle);
                break;
            case R.id.layout_balance:
                ((OneCardPresenter) presenter).queryCardInfo(selectedCard.getCardNo());
                break;
            case R.id.cardManager:
                Intent i = new Intent(this, CardManagerActivity.class);
                i.putExtra("card_bean", selectedCard);
                startActivityForResult(i, 10001);
                break;
            default:
                break;
        }
    }

    @Override
    public void showCards(List<OneCardPassResponse.DataBean> cards) {
        // An empty list is treated like null: the no-card layout is shown, and the old list and
        // selection are kept.
        if (cards != null && cards.size() > 0) {
            withoutCard.setVisibility(View.GONE);
            withCard.setVisibility(View.VISIBLE);
            cardList = cards;
            selectedCard = cardList.get(0);
            balance.setText(selectedCard.getChargeBalance() + "元");
            adapter.setCards(cards);
        } else {
            withoutCard.setVisibility(View.VISIBLE);
            withCard.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateCardState(String cardNo, int sign) {
        if (cardList != null && cardList.size() > 0) {
            for (OneCardPassResponse.DataBean card : cardList) {
                if (card.getCardNo().equals(cardNo)) {
                    // Sign -1 disables the card and is stored as state 2; any other sign
                    // re-enables it as state 0.
                    if (sign == -1) {
                        card.setDisableState(2);
                    } else {
                        card.setDisableState(0);
                    }
                    break;
                }
            }
            // Runs even when no card number matched, in which case the adapter gets back an
            // unchanged list.
            adapter.setCards(cardList);
        }
    }

    @Override
    public void navigateToBalance() {
        Intent intent = new Intent(this, BalanceActivity.class);
        // All values come from selectedCard at the moment the presenter's check returns, not when
        // the balance button was pressed.
        intent.putExtra("card_balance", selectedCard.getChargeBalance());
        intent.putExtra("card_no", selectedCard.getCardNo());
        intent.putExtra("house_id", selectedCard.getHouseId());
        intent.putExtra("company_id", selectedCard.getCompanyId());
        intent.putExtra("card_type", "1");
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results, including backing out of the scanner, change nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 10001) {
            // data is read without a null check, so a screen returning RESULT_OK with code 10001
            // must supply an intent carrying card_bean.
            OneCardPassResponse.DataBean cardBean = (OneCardPassResponse.DataBean) data.getSerializableExtra("card_bean");
            int cardSign = data.getIntExtra("card_sign", 0);
            boolean cardBind = data.getBooleanExtra("card_bind", false);
            boolean cardCancel = data.getBooleanExtra("card_cancel", false);
            // Only send the sign to the server when it actually changes the card's disable state
            boolean needStart = cardSign == 1 && (cardBean.getDisableState() == 1 || cardBean.getDisableState() == 2);
            // For example, a card in state 0 returned with sign -1 sends changeCardSign(cardNo,
            // -1), and on success updateCardState stores state 2. Sign 1 on a card already in
            // state 0 sends nothing.
            boolean needCancel = cardSign == -1 && (cardBean.getDisableState() == 0);
            if (needStart || needCancel) {
                ((OneCardPresenter) presenter).changeCardSign(cardBean.getCardNo(), cardSign);
            } else {
                // When no sign request is sent, a bind or cancel flag from the returned screen
                // triggers a full reload instead; with neither flag nothing happens.
                if (cardCancel || cardBind) {
                    ((OneCardPresenter) presenter).loadCards();
                }
            }
        }
    }
}
