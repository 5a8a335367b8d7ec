/*
 * Shopping cart screen: it asks ShoppingCartPresenter for the cart on every resume, shows shops
 * and items through ShoppingCartShopsAdapter, and keeps the select-all boxes and the total price
 * in step with selection flags stored on the cart beans. A mode field switches between a checkout
 * view, which uses each bean's checked flag, and a manage view, which uses the separate
 * editedChecked flag. Checkout gathers the checked items of each shop into bills for
 * ConfirmOrdersActicvity. Delete gathers edit-checked item ids, asks for confirmation, and hands
 * them to the presenter, whose callback reloads the cart.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.shopping_cart;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.zhihuixiaoqu.MVP.activity.main.MainActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.confirm_orders.ConfirmOrdersActicvity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.ShopItemRecyclerAdapter;
import com.dd2007.app.zhihuixiaoqu.adapter.ShoppingCartShopsAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.callback.CartChangeListener;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.CosOrderInfoBean;
import com.dd2007.app.zhihuixiaoqu.tools.MoneyUtils;
import com.dd2007.app.zhihuixiaoqu.view.dialog.TextDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Implements the contract View for the presenter and TextDialog.ButtonListener for the delete
 * confirmation; pendingIds carries the ids from showDeleteConfirm to onConfirmClick.
 */
public class ShoppingCartActivity extends BaseActivity<ShoppingCartPresenter> implements ShoppingCartContract.View, TextDialog.ButtonListener {
    private final static String TAG = ShoppingCartActivity.class.getSimpleName();
    @BindView(R.id.shops)
    RecyclerView shops;
    @BindView(R.id.selectAll)
    CheckBox selectAll;
    @BindView(R.id.selectEditAll)
    CheckBox selectEditAll;
    @BindView(R.id.totalMoney)
    TextView totalMoney;
    @BindView(R.id.btn_pay)
    TextView btnPay;
    @BindView(R.id.bottomEditing)
    LinearLayout bottomEditing;
    @BindView(R.id.bottomEdited)
    LinearLayout bottomEdited;
    @BindView(R.id.unEmpty)
    LinearLayout unEmptyLayout;
    @BindView(R.id.emptyShopCart)
    LinearLayout emptyShopCart;
    @BindView(R.id.likes)
    RecyclerView likesView;


    private ShoppingCartShopsAdapter shopsAdapter;
    /**
     * 1 is the checkout view and 0 the manage view, as toggled by onRightButtonClick; isAllChecked
     * and showCartList read it to pick which flag and which right-hand text apply.
     */
    private int mode = 1;
    private ShopItemRecyclerAdapter likesAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_shopping_cart);
    }

    @Override
    protected void initView() {
        adjustStatusBar(this);
        setTitleText("购物车");
        setLeftIcon(R.mipmap.ic_back_black);
        setRightText("管理");
        setCheckBoxDrawables();
        shopsAdapter = new ShoppingCartShopsAdapter(this, this);
        shops.setLayoutManager(new LinearLayoutManager(this));
        shops.setAdapter(shopsAdapter);
        likesAdapter = new ShopItemRecyclerAdapter();
        // The likes list is laid out as a two-column grid.
        likesView.setLayoutManager(new GridLayoutManager(this, 2));
        likesView.setAdapter(likesAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the cart when the user comes back from another
        // screen, such as the order confirmation opened by the pay button.
        presenter.loadCart();
    }


    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    protected ShoppingCartPresenter buildPresenter() {
        // simpleName is passed on to ShoppingCartModel through the presenter.
        return new ShoppingCartPresenter(simpleName);
    }

    @Override
    protected void initData() {
        // Each hook recomputes from the adapter's current data. onQuantityChanged refreshes only
        // the total, onItemCheckedChanged and onShopCheckedChanged refresh the select-all box and
        // the total, and onEditCheckedChanged refreshes the edit-mode select-all box.
        shopsAdapter.setCallback(new CartChangeListener() {
            @Override
            public void onQuantityChanged() {
                String total = calculateTotal(shopsAdapter.getData());
                totalMoney.setText("¥" + total);
            }

            @Override
            public void onEditCheckedChanged() {
                Log.e(TAG,"onEditCheckedChanged");
                List<CosOrderInfoBean> data = shopsAdapter.getData();
                selectEditAll.setChecked(isAllChecked(data));
                // The joined price string is only written to the log.
                String s = collectEditedPrices(data);
                Log.e(TAG,s);

            }

            @Override
            public void onItemCheckedChanged() {
                List<CosOrderInfoBean> data = shopsAdapter.getData();
                selectAll.setChecked(isAllChecked(data));
                String total = calculateTotal(data);
                totalMoney.setText("¥" + total);
            }

            @Override
            public void onShopCheckedChanged() {
                List<CosOrderInfoBean> data = shopsAdapter.getData();
                selectAll.setChecked(isAllChecked(data));
                String total = calculateTotal(data);
                totalMoney.setText("¥" + total);
            }
        });
        // isPressed tells a user tap from a programmatic setChecked, such as the ones in
        // showCartList or onItemCheckedChanged: only a tap rewrites the flags, but the total and
        // the list are refreshed either way.
        selectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (selectAll.isPressed()) {
                    List<CosOrderInfoBean> data = shopsAdapter.getData();
                    for (CosOrderInfoBean cartItem : data) {
                        cartItem.setChecked(b);
                        List<CosOrderInfoBean.ItemsBean> items = cartItem.getItems();
                        for (CosOrderInfoBean.ItemsBean item : items) {
                            // Only items whose invalidState is 0 follow the select-all box; other
                            // items keep their checked flag, while every shop's own flag is set.
                            if (item.getInvalidState() == 0) {
                                item.setChecked(b);
                            }
                        }
                    }
                }
                totalMoney.setText("¥" + calculateTotal(shopsAdapter.getData()));
                shopsAdapter.notifyDataSetChanged();
            }
        });
        selectEditAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, final boolean b) {
                Log.e(TAG, "onCheckedChanged");
                // RecyclerView rejects notifyDataSetChanged during a layout pass, so in that case
                // the flag update and refresh are posted to run after the pass.
                if (shops.isComputingLayout()) {
                    shops.post(new Runnable() {
                        @Override
                        public void run() {
                            if (selectEditAll.isPressed()) {
                                List<CosOrderInfoBean> data = shopsAdapter.getData();
                                setAllEditChecked(data, b);
                            }
                            shopsAdapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    if (selectEditAll.isPressed()) {
                        List<CosOrderInfoBean> data = shopsAdapter.getData();
                        setAllEditChecked(data, b);
                    }
                    shopsAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @OnClick({R.id.btnAddWishList, R.id.btnDelete, R.id.gotoShop,R.id.btn_pay})
    public void onViewClicked(View view) {
        // One bundle serves both the gotoShop and the btn_pay branches.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.btnAddWishList:
                break;
            case R.id.btnDelete:
                deleteSelected(shopsAdapter.getData());
                break;
            case R.id.gotoShop:
                // MainActivity receives position "2", and finish removes this screen so back does
                // not return to it.
                bundle.putString("position","2");
                openActivityWithBundle(MainActivity.class,bundle);
                finish();
                break;
            case R.id.btn_pay:

                List<CosOrderInfoBean> data = shopsAdapter.getData();
                List<CosOrderInfoBean> bills = new ArrayList<>();
                List<List<CosOrderInfoBean.ItemsBean>> billItems = new ArrayList<>();

                String source = "";
                String activityType = "";
                String discountId = "";
                boolean sourceEquals = true;

                // Builds two parallel lists, bills and billItems, where billItems.get(i) holds the
                // checked items of bills.get(i); shops with no checked item are left out of both.
                for (int i = 0; i < data.size(); i++) {

                    CosOrderInfoBean cartItem = data.get(i);
                    List<CosOrderInfoBean.ItemsBean> items = cartItem.getItems();

                    List<CosOrderInfoBean.ItemsBean> itemsBeans = new ArrayList<>();

                    for (int j = 0; j < items.size(); j++) {
                        CosOrderInfoBean.ItemsBean itemsBean = items.get(j);
                        if (itemsBean.isChecked()) {
                            // The first checked item with a non-empty source sets the reference,
                            // and any later checked item with a different source clears
                            // sourceEquals; sources "a", "a", "b" leave source as "a" and
                            // sourceEquals false.
                            if (TextUtils.isEmpty(source)) {
                                source = itemsBean.getSource();
                            } else {
                                if (!source.equals(itemsBean.getSource())) {
                                    sourceEquals = false;
                                }
                            }
                            // These are overwritten by each checked item, so they end with the
                            // values of the last checked item across all shops, and every bill
                            // receives those values below.
                            activityType = itemsBean.getActivityType();
                            discountId = itemsBean.getDiscountId();
                            itemsBeans.add(itemsBean);
                        }
                    }

                    if (!itemsBeans.isEmpty()) {
                        billItems.add(itemsBeans);
                        bills.add(cartItem);
                    }

                }

                // Both checks return before any bean is modified, so a rejected checkout leaves
                // the adapter's beans as they were.
                if (bills.isEmpty()) {
                    showErrorToast("请选择商品");
                    return;
                }

                if (!sourceEquals) {
                    showErrorToast("商品来源不一致，不能同时下单");
                    return;
                }

                // Each bill's item list is replaced by its checked items only, and all bills get
                // the one source, discountId and activityType found above; these setters act on
                // the beans taken from shopsAdapter.getData().
                for (int i = 0; i < bills.size(); i++) {
                    bills.get(i).setItems(billItems.get(i));
                    bills.get(i).setSource(source);
                    bills.get(i).setDiscountId(discountId);
                    bills.get(i).setActivityType(activityType);
                }

                // The list is declared as List, not Serializable, so it is cast; the ArrayList
                // built above satisfies the cast.
                bundle.putSerializable("shopList", (Serializable) bills);
                openActivityWithBundle(ConfirmOrdersActicvity.class, bundle);

                break;
        }
    }

    @Override
    public void onRightButtonClick(View v) {
        // Entering the manage view (mode 0) clears every shop and item editedChecked flag and the
        // edit select-all box, so earlier manage selections do not carry over; if that box was
        // checked, setChecked(false) fires its listener, which, as the box is not pressed, only
        // refreshes the list. Leaving the manage view changes no flags and only swaps the bottom
        // bars and select-all boxes back.
        if (mode == 1) {
            mode = 0;
            setRightText("完成");
            bottomEditing.setVisibility(View.VISIBLE);
            bottomEdited.setVisibility(View.GONE);
            selectEditAll.setVisibility(View.VISIBLE);
            selectEditAll.setChecked(false);
            selectAll.setVisibility(View.GONE);

            setAllEditChecked(shopsAdapter.getData(), false);
        } else {
            mode = 1;
            setRightText("管理");
            bottomEditing.setVisibility(View.GONE);
            bottomEdited.setVisibility(View.VISIBLE);
            selectEditAll.setVisibility(View.GONE);
            selectAll.setVisibility(View.VISIBLE);
        }
        // The adapter receives the new mode last, after any flags have been reset.
        shopsAdapter.setMode(mode);
    }

    /**
     * Walks every item of every shop and, for each one with the checkout flag set, accumulates
     * MoneyUtils.multiply(itemNum, price) into money with MoneyUtils.add, then returns
     * MoneyUtils.format of the result; editedChecked is ignored, and with no checked item, or an
     * empty list, the value formatted is 0.
     */
    private String calculateTotal(List<CosOrderInfoBean> data) {
        double money = 0;
        for (CosOrderInfoBean cartBean : data) {
            List<CosOrderInfoBean.ItemsBean> items = cartBean.getItems();
            for (CosOrderInfoBean.ItemsBean item : items) {
                if (item.isChecked()) {
                    money = MoneyUtils.add(money, MoneyUtils.multiply(item.getItemNum(), Double.valueOf(item.getItemPrice())));
                }
            }
        }
        return MoneyUtils.format(money);
    }

    /**
     * Reads only the shop-level flag, checked in mode 1 and editedChecked otherwise, and returns
     * false at the first shop without it; an empty list returns true.
     */
    private boolean isAllChecked(List<CosOrderInfoBean> data) {
        for (CosOrderInfoBean cartItem : data) {
            if (mode == 1) {
                if (!cartItem.isChecked()) {
                    return false;
                }
            } else {
                if (!cartItem.isEditedChecked()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * setCompoundDrawables draws each drawable at the bounds already set on it, hence the 40 by 40
     * pixel bounds; each box gets its own Drawable instance.
     */
    private void setCheckBoxDrawables() {
        Drawable drawable = getDrawable(R.drawable.checkbox_style_face_collect);
        drawable.setBounds(0, 0, 40, 40);
        Drawable editAllDrawable = getDrawable(R.drawable.checkbox_style_face_collect);
        editAllDrawable.setBounds(0, 0, 40, 40);
        selectAll.setCompoundDrawables(drawable, null, null, null);
        selectEditAll.setCompoundDrawables(editAllDrawable, null, null, null);
    }

    /**
     * Sets editedChecked on every shop and every item, including items with a non-zero
     * invalidState, unlike the checkout select-all.
     */
    private void setAllEditChecked(List<CosOrderInfoBean> data, boolean b) {
        for (CosOrderInfoBean cartItem : data) {
            cartItem.setEditedChecked(b);
            List<CosOrderInfoBean.ItemsBean> items = cartItem.getItems();
            for (CosOrderInfoBean.ItemsBean item : items) {
                item.setEditedChecked(b);
            }
        }
    }

    /**
     * Appends the itemPrice of each edit-checked item followed by a comma, so prices 3 and 5 give
     * "3,5,"; the result is used only for logging.
     */
    private String collectEditedPrices(List<CosOrderInfoBean> data) {
        StringBuilder stringBuilder = new StringBuilder();
        for (CosOrderInfoBean cartItem : data) {
            List<CosOrderInfoBean.ItemsBean> items = cartItem.getItems();
            for (CosOrderInfoBean.ItemsBean item : items) {
                if (item.isEditedChecked()) {
                    stringBuilder.append(item.getItemPrice());
                    stringBuilder.append(",");
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Collects each edit-checked item across all shops, without consulting the shop-level
     * editedChecked flag, and joins their ids with commas; an empty selection shows a toast
     * instead of the dialog.
     */
    private void deleteSelected(List<CosOrderInfoBean> data) {
        List<CosOrderInfoBean.ItemsBean> itemsBeans = new ArrayList<>();
        for (CosOrderInfoBean cartItem : data) {

            ListIterator<CosOrderInfoBean.ItemsBean> itemsBeanListIterator = cartItem.getItems().listIterator();

            while (itemsBeanListIterator.hasNext()) {
                CosOrderInfoBean.ItemsBean next = itemsBeanListIterator.next();
                if (next.isEditedChecked())
                    itemsBeans.add(next);
            }
        }

        if (!itemsBeans.isEmpty()) {
            String ids = "";
            for (int i = 0; i < itemsBeans.size(); i++) {
                ids = ids + itemsBeans.get(i).getId() + ",";
            }
            // The list is not empty here, so ids ends with a comma, and cutting it turns ids a and
            // b into "a,b".
            showDeleteConfirm(ids.substring(0, ids.length() - 1));
        } else {
            showErrorToast("请选择商品");
        }

    }

    /**
     * LoadCallback calls this with an empty list on any failure. Null or empty data shows the
     * empty-cart layout, blanks the right-hand text and leaves the adapter's previous data in
     * place; otherwise the data replaces the adapter's list and the select-all box and total are
     * recomputed from it.
     */
    @Override
    public void showCartList(List<CosOrderInfoBean> data) {
        if (data == null || data.isEmpty()) {
            unEmptyLayout.setVisibility(View.GONE);
            emptyShopCart.setVisibility(View.VISIBLE);
            setRightText("");
        } else {
            setRightText(mode == 1 ? "管理" : "完成");
            unEmptyLayout.setVisibility(View.VISIBLE);
            emptyShopCart.setVisibility(View.GONE);
            shopsAdapter.setNewData(data);
            // setChecked fires the select-all listener when the state changes; as the box is not
            // pressed, that only refreshes the total and the list.
            selectAll.setChecked(isAllChecked(data));
            totalMoney.setText("¥" + calculateTotal(data));
        }
    }

    @Override
    public void showDeleteConfirm(String ids) {
        // Stored for onConfirmClick, because the dialog calls back into this activity without the
        // ids.
        pendingIds = ids;
        new TextDialog.Builder(this)
                .setTitle("提示")
                .setContent("确定要删除吗")
                .setListener(this)
                .create().show();
    }

    @Override
    public void updateItemNum(String id, int num) {
        // Forwards the new quantity to the presenter; the reply's callback does not reload the
        // cart.
        presenter.changeItemNum(id, num);
    }

    String pendingIds = "";

    @Override
    public void onConfirmClick() {
        // Sends the ids saved by the latest showDeleteConfirm; DeleteCallback reloads the cart
        // once the reply arrives.
        presenter.deleteCart(pendingIds);
    }

    @Override
    public void onSelect(int position) {

    }

    @Override
    public void onCancelClick() {

    }
}
