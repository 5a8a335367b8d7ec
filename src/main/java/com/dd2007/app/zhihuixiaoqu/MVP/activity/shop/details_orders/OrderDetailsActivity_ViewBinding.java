/*
 * Connects the order details layout to OrderDetailsActivity through ButterKnife. The constructor
 * looks up each required view by id, casts it and stores it in the activity's fields. It also
 * wires eleven clickable views to the activity's single onViewClicked handler through a debouncing
 * listener. Those clickable views are kept in this object's own fields so that unbind can detach
 * their listeners. unbind may run only once after construction: it clears the activity's fields
 * and listeners, then hands over to the base binding.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.details_orders;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class OrderDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set in the constructor and cleared at the start of unbind; a null value means the bindings
     * are already released.
     */
    private OrderDetailsActivity target;

    /**
     * Each of these holds one clickable view so unbind can remove its listener; shareAppView is
     * the only one with no matching field in the activity.
     */
    private View wuliuView;
    private View quxiaoView;
    private View fukuanView;
    private View tuikuanView;
    private View kefuView;
    private View pingjiaView;
    private View shouhuoView;
    private View dingdanView;
    private View xiaofeimaView;
    private View rlXiaofeimaView;
    private View shareAppView;

    /**
     * The base binding is constructed first, and then the order screen's fields are filled from
     * the root view. Each lookup throws if the id is missing or the view has another type, and the
     * quoted text names the field in that error.
     */
    @UiThread
    public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View view) {
        super(target, view);
        this.target = target;

        // Views used only for display are looked up and cast in one step, because they need no
        // listener.
        target.tvOrderStatus = Utils.findRequiredViewAsType(view, R.id.tv_orderStatus, "field 'tvOrderStatus'", TextView.class);
        target.ivOrderStatusLogo = Utils.findRequiredViewAsType(view, R.id.iv_orderStatusLogo, "field 'ivOrderStatusLogo'", ImageView.class);
        target.tvReceiveName = Utils.findRequiredViewAsType(view, R.id.tv_receiveName, "field 'tvReceiveName'", TextView.class);
        target.tvReceiveNumber = Utils.findRequiredViewAsType(view, R.id.tv_receiveNumber, "field 'tvReceiveNumber'", TextView.class);
        target.tvReceiveAddress = Utils.findRequiredViewAsType(view, R.id.tv_receiveAddress, "field 'tvReceiveAddress'", TextView.class);
        target.ordersView = Utils.findRequiredViewAsType(view, R.id.ordersView, "field 'ordersView'", RecyclerView.class);
        target.tvRecordItemTotal = Utils.findRequiredViewAsType(view, R.id.tv_recordItemTotal, "field 'tvRecordItemTotal'", TextView.class);
        target.tvRecordFreight = Utils.findRequiredViewAsType(view, R.id.tv_recordFreight, "field 'tvRecordFreight'", TextView.class);
        target.tvRecordDiscountPrice = Utils.findRequiredViewAsType(view, R.id.tv_recordDiscountPrice, "field 'tvRecordDiscountPrice'", TextView.class);
        target.tvRecordPayPrice = Utils.findRequiredViewAsType(view, R.id.tv_recordPayPrice, "field 'tvRecordPayPrice'", TextView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(view, R.id.tv_orderNo, "field 'tvOrderNo'", TextView.class);
        target.tvDealTime = Utils.findRequiredViewAsType(view, R.id.tv_dealTime, "field 'tvDealTime'", TextView.class);
        target.tvPayMethod = Utils.findRequiredViewAsType(view, R.id.tv_payMethod, "field 'tvPayMethod'", TextView.class);
        target.llBtnHome = Utils.findRequiredViewAsType(view, R.id.ll_btn_home, "field 'llBtnHome'", LinearLayout.class);
        target.llPayMethod = Utils.findRequiredViewAsType(view, R.id.ll_payMethod, "field 'llPayMethod'", LinearLayout.class);
        // A clickable view is first found as a plain View, so the same reference can be cast into
        // the activity field, kept for unbind and given a listener. The description names both the
        // field and onViewClicked for error messages.
        View wuliu = Utils.findRequiredView(view, R.id.tv_wuliu, "field 'tvWuliu' and method 'onViewClicked'");
        target.tvWuliu = Utils.castView(wuliu, R.id.tv_wuliu, "field 'tvWuliu'", TextView.class);
        wuliuView = wuliu;
        // DebouncingOnClickListener ignores a click that comes right after one it has just
        // handled, so a quick double tap does not run onViewClicked twice. The handler receives
        // only the clicked view v, which is all it has to tell the eleven sources apart.
        wuliu.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View quxiao = Utils.findRequiredView(view, R.id.tv_quxiao, "field 'tvQuxiao' and method 'onViewClicked'");
        target.tvQuxiao = Utils.castView(quxiao, R.id.tv_quxiao, "field 'tvQuxiao'", TextView.class);
        quxiaoView = quxiao;
        quxiao.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View fukuan = Utils.findRequiredView(view, R.id.tv_fukuan, "field 'tvFukuan' and method 'onViewClicked'");
        target.tvFukuan = Utils.castView(fukuan, R.id.tv_fukuan, "field 'tvFukuan'", TextView.class);
        fukuanView = fukuan;
        fukuan.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View tuikuan = Utils.findRequiredView(view, R.id.tv_tuikuan, "field 'tvTuikuan' and method 'onViewClicked'");
        target.tvTuikuan = Utils.castView(tuikuan, R.id.tv_tuikuan, "field 'tvTuikuan'", TextView.class);
        tuikuanView = tuikuan;
        tuikuan.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View kefu = Utils.findRequiredView(view, R.id.tv_kefu, "field 'tvKefu' and method 'onViewClicked'");
        target.tvKefu = Utils.castView(kefu, R.id.tv_kefu, "field 'tvKefu'", TextView.class);
        kefuView = kefu;
        kefu.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View pingjia = Utils.findRequiredView(view, R.id.tv_pingjia, "field 'tvPingjia' and method 'onViewClicked'");
        target.tvPingjia = Utils.castView(pingjia, R.id.tv_pingjia, "field 'tvPingjia'", TextView.class);
        pingjiaView = pingjia;
        pingjia.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View shouhuo = Utils.findRequiredView(view, R.id.tv_shouhuo, "field 'tvShouhuo' and method 'onViewClicked'");
        target.tvShouhuo = Utils.castView(shouhuo, R.id.tv_shouhuo, "field 'tvShouhuo'", TextView.class);
        shouhuoView = shouhuo;
        shouhuo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View dingdan = Utils.findRequiredView(view, R.id.tv_dingdan, "field 'tvDingdan' and method 'onViewClicked'");
        target.tvDingdan = Utils.castView(dingdan, R.id.tv_dingdan, "field 'tvDingdan'", TextView.class);
        dingdanView = dingdan;
        dingdan.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View xiaofeima = Utils.findRequiredView(view, R.id.tv_xiaofeima, "field 'tvXiaofeima' and method 'onViewClicked'");
        target.tvXiaofeima = Utils.castView(xiaofeima, R.id.tv_xiaofeima, "field 'tvXiaofeima'", TextView.class);
        xiaofeimaView = xiaofeima;
        xiaofeima.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The rl_xiaofeima container is bound the same way, so tapping that row or tapping
        // tv_xiaofeima both reach onViewClicked.
        View rlXiaofeima = Utils.findRequiredView(view, R.id.rl_xiaofeima, "field 'rlXiaofeima' and method 'onViewClicked'");
        target.rlXiaofeima = Utils.castView(rlXiaofeima, R.id.rl_xiaofeima, "field 'rlXiaofeima'", LinearLayout.class);
        rlXiaofeimaView = rlXiaofeima;
        rlXiaofeima.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remaining display fields follow the clickable ones. Their order does not matter,
        // because each lookup is independent of the others.
        target.tvConsumerCode = Utils.findRequiredViewAsType(view, R.id.tv_consumer_code, "field 'tvConsumerCode'", TextView.class);
        target.rlGroupbookTrue = Utils.findRequiredViewAsType(view, R.id.rl_groupbook_true, "field 'rlGroupbookTrue'", RelativeLayout.class);
        target.llGroupbooking = Utils.findRequiredViewAsType(view, R.id.ll_groupbooking, "field 'llGroupbooking'", LinearLayout.class);
        target.rvGroupbookTrue = Utils.findRequiredViewAsType(view, R.id.rv_groupbook_true, "field 'rvGroupbookTrue'", RecyclerView.class);
        target.rvGroupbooking = Utils.findRequiredViewAsType(view, R.id.rv_groupbooking, "field 'rvGroupbooking'", RecyclerView.class);
        target.tvGroupNumber = Utils.findRequiredViewAsType(view, R.id.tv_groupNumber, "field 'tvGroupNumber'", TextView.class);
        target.tvCountDown = Utils.findRequiredViewAsType(view, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
        target.rlOrderType = Utils.findRequiredViewAsType(view, R.id.rl_order_type, "field 'rlOrderType'", RelativeLayout.class);
        target.tvGroupbookingFalse = Utils.findRequiredViewAsType(view, R.id.tv_groupbooking_false, "field 'tvGroupbookingFalse'", TextView.class);
        // tv_share_app is bound only for its click: no activity field receives it, so the private
        // shareAppView is the only reference unbind can use to detach it.
        View shareApp = Utils.findRequiredView(view, R.id.tv_share_app, "method 'onViewClicked'");
        shareAppView = shareApp;
        shareApp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Releases everything the constructor bound, in this order: the activity's fields, then the
     * listeners, then the base binding.
     */
    @Override
    public void unbind() {
        OrderDetailsActivity target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the rest of the cleanup, so if a later step throws, a repeated call still
        // reports the bindings as already cleared.
        this.target = null;

        // Drops every view reference that the constructor stored in the activity.
        target.tvOrderStatus = null;
        target.ivOrderStatusLogo = null;
        target.tvReceiveName = null;
        target.tvReceiveNumber = null;
        target.tvReceiveAddress = null;
        target.ordersView = null;
        target.tvRecordItemTotal = null;
        target.tvRecordFreight = null;
        target.tvRecordDiscountPrice = null;
        target.tvRecordPayPrice = null;
        target.tvOrderNo = null;
        target.tvDealTime = null;
        target.tvPayMethod = null;
        target.llBtnHome = null;
        target.llPayMethod = null;
        target.tvWuliu = null;
        target.tvQuxiao = null;
        target.tvFukuan = null;
        target.tvTuikuan = null;
        target.tvKefu = null;
        target.tvPingjia = null;
        target.tvShouhuo = null;
        target.tvDingdan = null;
        target.tvXiaofeima = null;
        target.rlXiaofeima = null;
        target.tvConsumerCode = null;
        target.rlGroupbookTrue = null;
        target.llGroupbooking = null;
        target.rvGroupbookTrue = null;
        target.rvGroupbooking = null;
        target.tvGroupNumber = null;
        target.tvCountDown = null;
        target.rlOrderType = null;
        target.tvGroupbookingFalse = null;

        // Listeners are removed before the references are dropped. Each anonymous listener holds
        // the activity as target, so a view that outlives this binding would otherwise still call
        // onViewClicked.
        wuliuView.setOnClickListener(null);
        wuliuView = null;
        quxiaoView.setOnClickListener(null);
        quxiaoView = null;
        fukuanView.setOnClickListener(null);
        fukuanView = null;
        tuikuanView.setOnClickListener(null);
        tuikuanView = null;
        kefuView.setOnClickListener(null);
        kefuView = null;
        pingjiaView.setOnClickListener(null);
        pingjiaView = null;
        shouhuoView.setOnClickListener(null);
        shouhuoView = null;
        dingdanView.setOnClickListener(null);
        dingdanView = null;
        xiaofeimaView.setOnClickListener(null);
        xiaofeimaView = null;
        rlXiaofeimaView.setOnClickListener(null);
        rlXiaofeimaView = null;
        shareAppView.setOnClickListener(null);
        shareAppView = null;

        // The base class releases its own bindings last, after this class has finished with
        // target.
        super.unbind();
    }
}
