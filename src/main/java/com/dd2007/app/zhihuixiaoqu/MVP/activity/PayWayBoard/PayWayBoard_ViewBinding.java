/*
 * Looks up each bound view of a PayWayBoard by id under a source view, casts it to the field's
 * type and assigns it. Seven of those views get debounced click listeners, and each listener
 * forwards the clicked view to onViewClicked. The clickable views are also kept in fields here, so
 * unbind can detach their listeners after clearing the activity's view fields. A second unbind
 * call is refused.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.PayWayBoard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;

public class PayWayBoard_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private PayWayBoard target;

    /**
     * These references exist only so unbind can remove the click listeners; nothing else reads
     * them.
     */
    private View viewTransparent;
    private View viewCloseBoardPay;
    private View viewBoardWayBalance;
    private View viewBoardWayWxpay;
    private View viewBoardWayAlipay;
    private View viewBtnBoardPay;
    private View viewTvBalance;

    @UiThread
    public PayWayBoard_ViewBinding(final PayWayBoard target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_transparentView, "field 'mTvTransparentView' and method 'onViewClicked'");
        // No cast is needed here because the field is declared as a plain View.
        target.mTvTransparentView = view;
        viewTransparent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_close_boardPay, "field 'mLlCloseBoardPay' and method 'onViewClicked'");
        target.mLlCloseBoardPay = Utils.castView(view, R.id.ll_close_boardPay, "field 'mLlCloseBoardPay'", LinearLayout.class);
        viewCloseBoardPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The title and amount views have no click handler, so they are fetched and typed in one
        // step and not kept here.
        target.mTvTitleBoardPay = Utils.findRequiredViewAsType(source, R.id.tv_title_boardPay, "field 'mTvTitleBoardPay'", TextView.class);
        target.mTvBoardPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_board_pay_money, "field 'mTvBoardPayMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_board_way_balance, "field 'mTvBoardWayBalance' and method 'onViewClicked'");
        target.mTvBoardWayBalance = Utils.castView(view, R.id.ll_board_way_balance, "field 'mTvBoardWayBalance'", LinearLayout.class);
        viewBoardWayBalance = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_board_way_wxpay, "field 'mTvBoardWayWxpay' and method 'onViewClicked'");
        target.mTvBoardWayWxpay = Utils.castView(view, R.id.tv_board_way_wxpay, "field 'mTvBoardWayWxpay'", LinearLayout.class);
        viewBoardWayWxpay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_board_way_alipay, "field 'mTvBoardWayAlipay' and method 'onViewClicked'");
        target.mTvBoardWayAlipay = Utils.castView(view, R.id.tv_board_way_alipay, "field 'mTvBoardWayAlipay'", LinearLayout.class);
        viewBoardWayAlipay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_board_pay, "field 'mBtnBoardPay' and method 'onViewClicked'");
        target.mBtnBoardPay = Utils.castView(view, R.id.btn_board_pay, "field 'mBtnBoardPay'", TextView.class);
        viewBtnBoardPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The container is only animated and has no listener, so it needs no stored reference.
        target.mBoardPayContainer = Utils.findRequiredViewAsType(source, R.id.board_pay_container, "field 'mBoardPayContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_balance, "field 'mTvBalance' and method 'onViewClicked'");
        target.mTvBalance = Utils.castView(view, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
        viewTvBalance = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The radio images are fetched only as typed fields; clicks reach them through their
        // parent rows.
        target.mIvRadiobtnBalance = Utils.findRequiredViewAsType(source, R.id.iv_radiobtn_balance, "field 'mIvRadiobtnBalance'", ImageView.class);
        target.mIvRadiobtnWxpay = Utils.findRequiredViewAsType(source, R.id.iv_radiobtn_wxpay, "field 'mIvRadiobtnWxpay'", ImageView.class);
        target.mIvRadiobtnAlipay = Utils.findRequiredViewAsType(source, R.id.iv_radiobtn_alipay, "field 'mIvRadiobtnAlipay'", ImageView.class);
    }

    /**
     * Nulls target first, so any later call throws IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        PayWayBoard target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every view field on the activity so it stops holding views after unbinding.
        target.mTvTransparentView = null;
        target.mLlCloseBoardPay = null;
        target.mTvTitleBoardPay = null;
        target.mTvBoardPayMoney = null;
        target.mTvBoardWayBalance = null;
        target.mTvBoardWayWxpay = null;
        target.mTvBoardWayAlipay = null;
        target.mBtnBoardPay = null;
        target.mBoardPayContainer = null;
        target.mTvBalance = null;
        target.mIvRadiobtnBalance = null;
        target.mIvRadiobtnWxpay = null;
        target.mIvRadiobtnAlipay = null;

        // Each anonymous listener captures target, so removing the listeners drops the views' path
        // back to the activity.
        viewTransparent.setOnClickListener(null);
        viewTransparent = null;
        viewCloseBoardPay.setOnClickListener(null);
        viewCloseBoardPay = null;
        viewBoardWayBalance.setOnClickListener(null);
        viewBoardWayBalance = null;
        viewBoardWayWxpay.setOnClickListener(null);
        viewBoardWayWxpay = null;
        viewBoardWayAlipay.setOnClickListener(null);
        viewBoardWayAlipay = null;
        viewBtnBoardPay.setOnClickListener(null);
        viewBtnBoardPay = null;
        viewTvBalance.setOnClickListener(null);
        viewTvBalance = null;
    }
}
