/*
 * Screen for moving balance from card "card_no" to another card chosen from "card_list". The first
 * listed card is preselected. Tapping the card row opens BalanceRecordListCommonActivity in select
 * mode with request code 10001, and its result replaces the selection. The turn-out button
 * validates the amount and then calls TurnOutPresenter.transferBalance. On success an
 * EventOneCardRefresh is posted, and after 1.5 s the turn-out record list for card_no opens and
 * this screen finishes; the right title button opens that list directly.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.one_card.balance_turn_out;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.zhihuixiaoqu.MVP.activity.one_card.balance_detailed.BalanceRecordListCommonActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.eventbus.EventOneCardRefresh;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.AllChargeCardResponse;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.List;

public class BalanceTurnOutActivity extends BaseActivity implements TurnOutContract.TurnOutView {
    @BindView(R.id.card_number)
    TextView cardNumber;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.layout_turn_out_card)
    FrameLayout layoutTurnOutCard;
    @BindView(R.id.turn_out_money)
    EditText turnOutMoney;
    @BindView(R.id.btn_turn_out)
    TextView btnTurnOut;
    @BindView(R.id.iv_array_right)
    ImageView ivArrayRight;
    private List<AllChargeCardResponse.DataBean> cardList;
    /**
     * Balance of the source card, taken from the "card_balance" extra (0 if absent); each amount
     * entered is checked against this value.
     */
    private double balanceAmount;
    /**
     * Destination card: the first entry of cardList after initView, or the card returned by the
     * picker.
     */
    AllChargeCardResponse.DataBean selectedCard;
    private String cardNo;
    /**
     * Runs the delayed navigation after a successful transfer; its pending callbacks are removed
     * in onDestroy.
     */
    Handler handler = new Handler();

    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        cardList = (List<AllChargeCardResponse.DataBean>) intent.getSerializableExtra("card_list");
        cardNo = intent.getStringExtra("card_no");
        balanceAmount = intent.getDoubleExtra("card_balance", 0);
        setContentLayout(R.layout.activity_balance_turn_out);
    }

    protected TurnOutPresenter buildPresenter() {
        return new TurnOutPresenter(simpleName);
    }

    @Override
    protected void initView() {
        adjustStatusBar(this);
        setTitleText("余额转出");
        setLeftIcon(R.mipmap.ic_back_black);
        setRightText("转出记录");
        // With no cards nothing is preselected, so the turn-out button later reports that no
        // destination card is chosen.
        if (cardList != null && cardList.size() > 0) {
            selectedCard = cardList.get(0);
            cardNumber.setText(selectedCard.getCardNo());
            balance.setText(String.valueOf(selectedCard.getCardMoney()));
            // The arrow appears only when there is more than one card, which matches the size
            // check that gates the picker in onViewClicked.
            if (cardList.size() > 1) {
                ivArrayRight.setVisibility(View.VISIBLE);
            } else {
                ivArrayRight.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 10001 is the request code used when the card picker is opened. card_bean is null if the
        // picker closed without a tap; selectedCard then becomes null while the labels still show
        // the previous card.
        if (resultCode == Activity.RESULT_OK && requestCode == 10001) {
            selectedCard = (AllChargeCardResponse.DataBean) data.getSerializableExtra("card_bean");
            if (selectedCard != null) {
                cardNumber.setText(selectedCard.getCardNo());
                balance.setText(String.valueOf(selectedCard.getCardMoney()));
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onRightButtonClick(View view) {
        super.onRightButtonClick(view);
        Bundle bundle = new Bundle();
        bundle.putString("type", "turn_out_record");
        bundle.putString("card_no", cardNo);
        openActivityWithBundle(BalanceRecordListCommonActivity.class, bundle);
    }

    @OnClick({R.id.layout_turn_out_card, R.id.btn_turn_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_turn_out_card: {
                // The picker opens only when there is more than one card to choose from.
                if (cardList.size() > 1) {
                    Intent intent = new Intent(BalanceTurnOutActivity.this, BalanceRecordListCommonActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "selectCard");
                    bundle.putString("card_no", cardNo);
                    bundle.putSerializable("card_list", (Serializable) cardList);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 10001);
                }
                break;
            }
            case R.id.btn_turn_out: {
                String moneyStr = turnOutMoney.getText().toString().trim();
                // Checks run in this order: empty input, text that does not parse, zero, amount
                // above balanceAmount, then no destination card. Each failure shows a toast and
                // stops. For example, "5" with balanceAmount 3.5 stops at the balance check.
                if (TextUtils.isEmpty(moneyStr)) {
                    showErrorToast("请输入转出金额");
                    return;
                }
                double money;
                try {
                    money = Double.valueOf(moneyStr);
                } catch (NumberFormatException e) {
                    showErrorToast("请输入正确的金额");
                    return;
                }
                if (money == 0.0) {
                    showErrorToast("请输入大于0的金额");
                    return;
                }
                if (money > balanceAmount) {
                    showErrorToast("转出账户余额不足");
                    return;
                }
                if (selectedCard == null) {
                    showErrorToast("请选择转入卡");
                    return;
                }
                ((TurnOutPresenter) presenter).transferBalance(cardNo, selectedCard.getCardNo(), moneyStr);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onTurnOutSuccess() {
        showErrorToast("转出成功");
        // Subscribers to EventOneCardRefresh are notified that card balances have changed.
        EventBus.getDefault().post(new EventOneCardRefresh());
        // The 1500 ms delay keeps the success toast visible before the record list opens and this
        // screen finishes.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putString("type", "turn_out_record");
                bundle.putString("card_no", cardNo);
                openActivityWithBundle(BalanceRecordListCommonActivity.class, bundle);
                finish();
            }
        }, 1500);
    }

    @Override
    protected void onDestroy() {
        // Removing every pending callback stops the delayed navigation from running after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
