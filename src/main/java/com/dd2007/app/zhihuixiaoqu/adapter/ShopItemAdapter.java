/*
 * Binds shopping-cart rows, each a CosOrderInfoBean.ItemsBean, in two layouts: view type 0 is an
 * ordinary row and type 3 is a timed-offer row with a live countdown. Both layouts share the same
 * checkbox, quantity and title logic. Checkbox clicks write either the edit-mode or the
 * checkout-mode flag, depending on mode, and then notify the optional CartChangeListener. Quantity
 * clicks update the bean and report the new count to the cart view. The countdown runs on
 * countdownHandler, which reads the fields startDate, endDate, labelView and countdownView; each
 * type-3 bind overwrites these fields, so the loop always drives the row bound most recently.
 */
package com.dd2007.app.zhihuixiaoqu.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.icu.text.SimpleDateFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.shopping_cart.ShoppingCartContract;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.okhttp3.callback.BaseMultiItemQuickAdapter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.callback.CartChangeListener;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.CosOrderInfoBean;
import com.dd2007.app.zhihuixiaoqu.tools.RoundBackgroundSpan;
import com.dd2007.app.zhihuixiaoqu.tools.TimeFormatUtils;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

/**
 * description：购物车界面实体商品内容项类
 */

public class ShopItemAdapter extends BaseMultiItemQuickAdapter {

    /**
     * Receives updateItemNum on every quantity change. It is called with no null check, so the
     * constructor must be given a non-null view.
     */
    private ShoppingCartContract.View cartListener;

    /**
     * Optional, and every callback checks it for null. onEditCheckedChanged follows an edit-mode
     * tick, onItemCheckedChanged a checkout-mode tick, and onQuantityChanged a quantity change on
     * a checked row.
     */
    private CartChangeListener listener;

    public void setListener(CartChangeListener listener) {
        this.listener = listener;
    }

    /**
     * startDate through labelView are rewritten by every type-3 bind and read later by
     * countdownHandler, so they describe only the most recently bound timed-offer row.
     */
    private String startDate;
    private String endDate;
    private String nowDate;
    private TextView countdownView;
    private TextView labelView;
    private final int maxSpan = 5;

    private int mode = 1; // 0为编辑状态，否则为结算状态。

    /**
     * Registers view type 0 for the plain cart layout and type 3 for the timed-offer layout. An
     * item's own type picks between them.
     */
    public ShopItemAdapter(ShoppingCartContract.View cartListener, List<CosOrderInfoBean.ItemsBean> data) {
        super(data);
        this.cartListener = cartListener;
        addItemType(0, R.layout.item_shopping_cart_shop);
        addItemType(3,R.layout.item_shopping_cart_shop_vie_buying);
    }

    /**
     * Checkbox states are applied only when a row is bound, so rows already on screen keep their
     * old checkbox state until the list rebinds them.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    @SuppressLint("NewApi")
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        CosOrderInfoBean.ItemsBean bean = (CosOrderInfoBean.ItemsBean) item;
        bindItem(helper, bean);
    }

     /**
      * The handler is bound to the thread that creates the adapter. Each tick redraws
      * countdownView and reposts its own what code 1000 ms later, so a loop, once started, keeps
      * updating once per second until the screen finishes. The start countdown hands over to the
      * end countdown once the start time has passed.
      */
     Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Returning here without reposting is what ends the tick chain once the hosting
            // Activity is finishing.
            if (isScreenGone()) {
                return;
            }
            switch (msg.what) {
                case 1001://倒计时开始时间
                    if (hasStarted()) {
                        labelView.setText("距离活动结束还剩");
                        // Switches to the end countdown at once, without waiting another second,
                        // and does not repost 1001, so the start loop stops here.
                        countdownHandler.sendEmptyMessage(10011);
                        break;
                    }
                    String countdown = TimeFormatUtils.formatElapsedSince(startDate);
                    countdownView.setText(countdown);
                    countdownHandler.sendEmptyMessageDelayed(1001, 1000);
                    break;
                case 10011://倒计时结束时间
                    countdownView.setText(TimeFormatUtils.formatElapsedSince(endDate));
                    countdownHandler.sendEmptyMessageDelayed(10011, 1000);
                    break;
            }
        }
    };

    /**
     * Returns false whenever the row's context is not an Activity, so in that case the loop never
     * stops by itself.
     */
    private boolean isScreenGone() {
        Context context = countdownView.getContext();
        return context instanceof Activity && ((Activity) context).isFinishing();
    }

    /**
     * Returns true once startDate is at or before the current time. For example, a start of
     * 10:00:00 checked at 10:00:00 counts as started. An unparseable date returns false, which
     * keeps the start countdown ticking.
     */
    private boolean hasStarted() {
        try {
            return !new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(startDate).after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * Dispatches on the holder's view type. Any type other than 3, including unknown ones, is
     * bound as a plain cart row.
     */
    @SuppressLint("NewApi")
    protected void bindItem(BaseViewHolder helper, final CosOrderInfoBean.ItemsBean item) {
        switch (helper.getItemViewType()) {
            case 0:
                bindCartItem(helper, item);
                break;
            case 3:
                bindBuyingItem(helper, item);
                break;
            default:
                bindCartItem(helper, item);
                break;
        }

    }

    /**
     * Fills a timed-offer row: image, price, spec, activity name, label and countdown, then the
     * same checkbox, quantity and title handling as bindCartItem. It needs API N because it
     * formats with android.icu SimpleDateFormat.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void bindBuyingItem(BaseViewHolder helper, final CosOrderInfoBean.ItemsBean item) {
        Context context = helper.itemView.getContext();
        ImageView img = helper.getView(R.id.shopImage_cart_viebuying);
        RequestOptions mRequestOptions = new RequestOptions()
                .placeholder(R.mipmap.site)
                .error(R.mipmap.site);
        Glide.with(context).load(item.getItemPath()).apply(mRequestOptions).into(img);
        helper.addOnClickListener(R.id.ll_click_home_cart_viebuying);
        helper.setText(R.id.unitPrice_cart_viebuying, "¥" + item.getItemPrice());
        helper.setText(R.id.tv_product_size_cart_viebuying, item.getItemType());
        TextView tybeView = helper.getView(R.id.tybe_cart_viebuying);
        tybeView.setText(item.getActivityTypeName());
        TextView textView = helper.getView(R.id.text_cart_viebuying);
        labelView = textView;
        countdownView = helper.getView(R.id.time_cart_viebuying);
        startDate = item.getStartDate();
        endDate = item.getEndDate();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            nowDate = sdf.format(new Date());
            // Clears every pending 1001 and 10011 message before starting a new chain. Without
            // this, each rebind would add another self-reposting chain, and the countdown would
            // update several times a second.
            countdownHandler.removeCallbacksAndMessages(null);
            // nowDate is always non-null after format. A null startDate leaves the label and
            // countdown texts unchanged and posts no tick.
            if (nowDate != null && startDate != null) {
                Date start = sdf.parse(startDate);
                Date now = sdf.parse(nowDate);
                long diffSecond = start.getTime();
                long nowSecond = now.getTime();
                // Both halves mean now is at or after start. For example, with start 10:00:00 and
                // now 10:00:05, the row shows the time-to-end label and the 10011 loop starts.
                if (nowSecond >= diffSecond && diffSecond <= nowSecond) {
                    textView.setText("距离活动结束还剩");
                    String countdown = TimeFormatUtils.formatElapsedSince(endDate);
                    countdownView.setText(countdown);
                    // The text is set immediately, and the first repeat tick comes 1000 ms later.
                    countdownHandler.sendEmptyMessageDelayed(10011, 1000);

                } else {
                    textView.setText("距离活动开始还剩");
                    String countdown = TimeFormatUtils.formatElapsedSince(startDate);
                    countdownView.setText(countdown);
                    countdownHandler.sendEmptyMessageDelayed(1001, 1000);
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        final CheckBox checkBox = helper.getView(R.id.shopCheckMark_cart_viebuying);
        final TextView subtractBtn = helper.getView(R.id.subtract_cart_viebuying);
        final TextView countView = helper.getView(R.id.shopCount_cart_viebuying);
        // The shown text becomes the working count: the plus and minus handlers parse it back
        // rather than reading the bean.
        countView.setText(String.valueOf(item.getItemNum()));
        final TextView addBtn = helper.getView(R.id.add_cart_viebuying);

        updateCheckState(checkBox, item);

        TextView textView_hint = helper.getView(R.id.tv_hint_cart_viebuying);
        TextView unitPrice = helper.getView(R.id.unitPrice_cart_viebuying);
        // An invalidState of 1 hides the price and shows the hint view instead. Both branches set
        // visibility explicitly because recycled views keep their last state.
        if (item.getInvalidState() == 1) {
            unitPrice.setVisibility(View.GONE);
            textView_hint.setVisibility(View.VISIBLE);
        } else {
            unitPrice.setVisibility(View.VISIBLE);
            textView_hint.setVisibility(View.GONE);
        }
        String source = item.getSource();
        TextView shopName = helper.getView(R.id.shopName_cart_viebuying);
        // source may be null. "02" shows the plain name and "01" gets a tag prefix. Any other
        // value gets an empty tag, so both spans cover zero characters.
        if (!TextUtils.isEmpty(source) && source.equals("02")) {
            shopName.setText(item.getItemInfo());
        } else {
            String tag = "";
            if ("01".equals(source)) {
                tag = "京东自营";
            }
            SpannableString sp = new SpannableString(tag + item.getItemInfo());
            RoundBackgroundSpan rb = new RoundBackgroundSpan(BaseApplication.getContext().getResources().getColor(R.color.themeRed), BaseApplication.getContext().getResources().getColor(R.color.white));
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(30);

            //为文本添加 画圆角矩形 背景
            sp.setSpan(rb, 0, tag.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(ass, 0, tag.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            shopName.setText(sp);
        }
        // isChecked holds the state after the click has already toggled the box. In edit mode,
        // rows with an invalid state can still be ticked. In checkout mode they are forced back to
        // unchecked and raise no callback.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /**
                 * 1、编辑筛选。
                 * 2、真正结算筛选。
                 */
                boolean isChecked = checkBox.isChecked();
                //编辑状态
                if (mode == 0) {
                    item.setEditedChecked(isChecked);
                    if (listener != null) {
                        listener.onEditCheckedChanged();
                    }
                } else {
                    //如果是有效的商品。走选中流程
                    if (item.getInvalidState() != 1) {
                        item.setChecked(isChecked);
                        if (listener != null) {
                            listener.onItemCheckedChanged();
                        }
                    } else {//失效商品一律不选中
                        checkBox.setChecked(false);
                    }
                }

            }
        });
        subtractBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Parses the count from the text set at bind time, so that text must stay a plain
                // integer.
                int count = Integer.parseInt(countView.getText().toString());
                // The count never drops below 1. For example, at 2 a tap gives 1, saves 1 on the
                // bean and sends updateItemNum(id, 1); at 1 a tap does nothing.
                if (count > 1) {
                    countView.setText(String.valueOf(--count));
                    item.setItemNum(count);
                    cartListener.updateItemNum(item.getId(), item.getItemNum());
                    if (listener != null) {
                        if (checkBox.isChecked()) {
                            // Only checked rows raise onQuantityChanged. The server-side count is
                            // reported whether or not the row is checked.
                            listener.onQuantityChanged();
                        }
                    }
                }
            }
        });

        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int count = Integer.parseInt(countView.getText().toString());
                // The count is capped at 200: at 199 a tap gives 200, and at 200 a tap does
                // nothing.
                if (count < 200) {
                    countView.setText(String.valueOf(++count));
                    item.setItemNum(count);
                    cartListener.updateItemNum(item.getId(), item.getItemNum());
                    if (listener != null) {
                        if (checkBox.isChecked()) {
                            listener.onQuantityChanged();
                        }
                    }
                }
            }
        });
    }

    /**
     * Binds an ordinary cart row. It follows the same steps as bindBuyingItem against the plain
     * layout's view ids, without the countdown or the activity-name label.
     */
    private void bindCartItem(BaseViewHolder helper, final CosOrderInfoBean.ItemsBean item) {
        Context context = helper.itemView.getContext();
        ImageView img = helper.getView(R.id.shopImage);
        RequestOptions mRequestOptions = new RequestOptions()
                .placeholder(R.mipmap.site)
                .error(R.mipmap.site);
        Glide.with(context).load(item.getItemPath()).apply(mRequestOptions).into(img);
        helper.addOnClickListener(R.id.ll_click_home);
        helper.setText(R.id.unitPrice, "¥" + item.getItemPrice());
        helper.setText(R.id.tv_product_size, item.getItemType());
        final CheckBox checkBox = helper.getView(R.id.shopCheckMark);
        final TextView subtractBtn = helper.getView(R.id.subtract);
        final TextView countView = helper.getView(R.id.shopCount);
        countView.setText(String.valueOf(item.getItemNum()));
        final TextView addBtn = helper.getView(R.id.add);
        updateCheckState(checkBox, item);

        TextView textView_hint = helper.getView(R.id.tv_hint);
        TextView unitPrice = helper.getView(R.id.unitPrice);
        if (item.getInvalidState() == 1) {
            unitPrice.setVisibility(View.GONE);
            textView_hint.setVisibility(View.VISIBLE);
        } else {
            unitPrice.setVisibility(View.VISIBLE);
            textView_hint.setVisibility(View.GONE);
        }
        String source = item.getSource();
        TextView shopName = helper.getView(R.id.shopName);
        // Same source rule as the timed-offer row. For "01", the fixed tag's four characters get
        // the rounded themeRed/white background and an absolute size of 30 px.
        if (!TextUtils.isEmpty(source) && source.equals("02")) {
            shopName.setText(item.getItemInfo());
        } else {
            String tag = "";
            if ("01".equals(source)) {
                tag = "京东自营";
            }
            SpannableString sp = new SpannableString(tag + item.getItemInfo());
            RoundBackgroundSpan rb = new RoundBackgroundSpan(BaseApplication.getContext().getResources().getColor(R.color.themeRed), BaseApplication.getContext().getResources().getColor(R.color.white));
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(30);

            //为文本添加 画圆角矩形 背景
            sp.setSpan(rb, 0, tag.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(ass, 0, tag.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            shopName.setText(sp);
        }
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /**
                 * 1、编辑筛选。
                 * 2、真正结算筛选。
                 */
                boolean isChecked = checkBox.isChecked();
                //编辑状态
                if (mode == 0) {
                    item.setEditedChecked(isChecked);
                    if (listener != null) {
                        listener.onEditCheckedChanged();
                    }
                } else {
                    //如果是有效的商品。走选中流程
                    if (item.getInvalidState() != 1) {
                        item.setChecked(isChecked);
                        if (listener != null) {
                            listener.onItemCheckedChanged();
                        }
                    } else {//失效商品一律不选中
                        // Invalid rows cannot be ticked in checkout mode: the box is reset and the
                        // bean is left unchanged.
                        checkBox.setChecked(false);
                    }

                }

            }
        });
        subtractBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int count = Integer.parseInt(countView.getText().toString());
                if (count > 1) {
                    countView.setText(String.valueOf(--count));
                    item.setItemNum(count);
                    cartListener.updateItemNum(item.getId(), item.getItemNum());
                    if (listener != null) {
                        if (checkBox.isChecked()) {
                            listener.onQuantityChanged();
                        }
                    }
                }
            }
        });

        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int count = Integer.parseInt(countView.getText().toString());
                // Same 1 to 200 bounds as the timed-offer row. Each accepted change updates the
                // bean before the cart view is told.
                if (count < 200) {
                    countView.setText(String.valueOf(++count));
                    item.setItemNum(count);
                    cartListener.updateItemNum(item.getId(), item.getItemNum());
                    if (listener != null) {
                        if (checkBox.isChecked()) {
                            listener.onQuantityChanged();
                        }
                    }
                }
            }
        });
    }

    /**
     * Shows isEditedChecked when mode is 0 and isChecked otherwise. Both branches set the box
     * explicitly, because a recycled checkbox would otherwise keep another row's state.
     */
    private void updateCheckState(CheckBox checkBox, CosOrderInfoBean.ItemsBean item) {
        if (mode == 0) {
            //设置商品的展示
            if (item.isEditedChecked()) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        } else {
            //设置商品的展示
            if (item.isChecked()) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        }
    }

}
