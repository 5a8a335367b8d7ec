/*
 * Shows whether the card passed in under "card_bean" is enabled or disabled, lets the user choose
 * either state, and offers to cancel the card's association. Choosing a state closes the screen at
 * once through onLeftButtonClick, which returns the card, the chosen cardSign and the cancelled
 * flag as the activity result. Cancelling goes through a confirm dialog, then the presenter's
 * unbindCard, and UnbindCardCallback reports the outcome back to onUnbindResult.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.one_card.card_manager;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.eventbus.EventOneCardRefresh;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.OneCardPassResponse;
import com.dd2007.app.zhihuixiaoqu.view.dialog.ConfirmDialog;

import org.greenrobot.eventbus.EventBus;

public class CardManagerActivity extends BaseActivity implements CardManagerContract.CardManagerView {

    @BindView(R.id.open_sign)
    ImageView openSign;
    @BindView(R.id.close_sign)
    ImageView closeSign;
    @BindView(R.id.SysStatusBar)
    View SysStatusBar;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.btnLeft)
    Button btnLeft;
    @BindView(R.id.btnLeft2)
    Button btnClose;
    @BindView(R.id.close)
    FrameLayout close;
    @BindView(R.id.open)
    FrameLayout open;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * 传入的卡片信息
     */
    private OneCardPassResponse.DataBean cardBean;
    /**
     * 卡片的状态，1：启用，-1：禁用
     */
    private int cardSign;

    /**
     * Set only by onUnbindResult and sent back to the caller as the "card_cancel" extra.
     */
    private boolean cancelled = false;

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setView(R.layout.activity_card_manager);
    }

    @Override
    protected CardManagerPresenter newPresenter() {
        return new CardManagerPresenter(simpleName);
    }


    @Override
    protected void initView() {
        adjustStatusBar(this);
        setLeftIcon(R.mipmap.ic_back_black);
        setTitleText("卡片管理");

        // The caller must supply a Serializable card under "card_bean". Without it the cast yields
        // null and the next line throws a NullPointerException.
        cardBean = (OneCardPassResponse.DataBean) getIntent().getSerializableExtra("card_bean");
        // Disable state 1 shows the card as disabled and makes both choices unclickable, so the
        // state can't be changed here. State 2 also shows it as disabled but still allows
        // switching. Any other value, such as 0, counts as enabled.
        if (cardBean.getDisableState() == 1){
            cardSign = -1;
            closeSign.setVisibility(View.VISIBLE);
            openSign.setVisibility(View.GONE);

            open.setClickable(false);
            close.setClickable(false);
        } else if (cardBean.getDisableState() == 2){
            cardSign = -1;
            closeSign.setVisibility(View.VISIBLE);
            openSign.setVisibility(View.GONE);
        } else {
            cardSign = 1;
            closeSign.setVisibility(View.GONE);
            openSign.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.open, R.id.close, R.id.btn_cancel})
    public void onViewClicked(View view) {
        // Tapping open or close updates the ticks and cardSign, then leaves at once through
        // onLeftButtonClick. The choice is returned without a separate save step.
        switch (view.getId()) {
            case R.id.open:
                closeSign.setVisibility(View.GONE);
                openSign.setVisibility(View.VISIBLE);
                cardSign = 1;
                onLeftButtonClick(null);
                break;
            case R.id.close:
                closeSign.setVisibility(View.VISIBLE);
                openSign.setVisibility(View.GONE);
                cardSign = -1;
                onLeftButtonClick(null);
                break;
            case R.id.btn_cancel:
                // The unlink request is sent only after the user confirms. Its outcome arrives in
                // onUnbindResult.
                new ConfirmDialog.Builder(this)
                        .setMessage("取消关联后余额留存卡内，该卡可以重新关联其他人。")
                        .setListener(new ConfirmDialog.ConfirmListener() {
                            @Override
                            public void onConfirm(boolean confirm) {
                                // A declined dialog sends nothing and leaves the screen as it is.
                                if (confirm){
                                    ((CardManagerPresenter) presenter).unbindCard(cardBean.getCardNo());
                                }
                            }
                        })
                        .build().show();
                break;
            default:break;
        }
    }

    /**
     * Also called directly by the open and close taps with a null view, which is fine because the
     * view is not read. The back button returns RESULT_OK as well, so the caller always receives
     * the current cardSign and cancelled values.
     */
    @Override
    public void onLeftButtonClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("card_bean", cardBean);
        intent.putExtra("card_sign", cardSign);
        intent.putExtra("card_cancel", cancelled);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * On success it broadcasts EventOneCardRefresh so that subscribers can reload, then finishes
     * without calling setResult. Callers therefore learn of the unlink through the event. On
     * failure it shows the server's message and stays open.
     */
    @Override
    public void onUnbindResult(boolean success, String msg) {
        if (success){
            cancelled = true;
            ToastUtils.showShort("取消关联成功");
            EventBus.getDefault().post(new EventOneCardRefresh());
            finish();
        } else {
            cancelled = false;
            ToastUtils.showShort(msg);
        }
    }
}
