package com.dd2007.app.zhihuixiaoqu.view.sku_view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ShopDetailsBean;
import com.dd2007.app.zhihuixiaoqu.view.sku_view.model.SkuItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Spec picker: one row of value buttons per spec group, for example 颜色 and 尺码. The groups and
 * their values come from the skus' attributes. A value can be picked only when some sku in stock
 * ("有库存") has it together with the values already picked in the other groups. Once every group
 * has a value, the matching sku is reported through onSkuSelected.
 */
public class SkuSelectScrollView extends ScrollView {

    private static final String IN_STOCK = "有库存";

    private LinearLayout groupsLayout;
    private SkuSelectListener listener;
    private List<ShopDetailsBean.DataBean.SpecSkuBean> skuList = new ArrayList<>();
    /**
     * Group names in the order of the first sku's attributes; groupValues is parallel to it.
     */
    private List<String> groupKeys = new ArrayList<>();
    private List<List<String>> groupValues = new ArrayList<>();
    private List<List<TextView>> valueViews = new ArrayList<>();
    /**
     * Picked value per group name.
     */
    private Map<String, String> selectedValues = new HashMap<>();

    public SkuSelectScrollView(Context context) {
        this(context, null);
    }

    public SkuSelectScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        groupsLayout = new LinearLayout(context);
        groupsLayout.setOrientation(LinearLayout.VERTICAL);
        addView(groupsLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setListener(SkuSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Builds the groups from the skus and clears any pick. specList is the product's spec group
     * list; it has one entry per group, the same count as the attributes of each sku.
     */
    public void setSkuData(List<ShopDetailsBean.DataBean.SpecSkuBean> skus, List<?> specList) {
        skuList = skus == null ? new ArrayList<ShopDetailsBean.DataBean.SpecSkuBean>() : skus;
        selectedValues.clear();
        groupKeys.clear();
        groupValues.clear();
        for (ShopDetailsBean.DataBean.SpecSkuBean sku : skuList) {
            if (sku.getAttributes() == null) {
                continue;
            }
            for (SkuItem item : sku.getAttributes()) {
                int index = groupKeys.indexOf(item.getKey());
                if (index < 0) {
                    groupKeys.add(item.getKey());
                    groupValues.add(new ArrayList<String>());
                    index = groupKeys.size() - 1;
                }
                if (!groupValues.get(index).contains(item.getValue())) {
                    groupValues.get(index).add(item.getValue());
                }
            }
        }
        buildViews();
        refreshStates();
    }

    /**
     * Shows the given sku as picked, without calling the listener.
     */
    public void setSelectedSku(ShopDetailsBean.DataBean.SpecSkuBean sku) {
        selectedValues.clear();
        if (sku != null && sku.getAttributes() != null) {
            for (SkuItem item : sku.getAttributes()) {
                selectedValues.put(item.getKey(), item.getValue());
            }
        }
        refreshStates();
    }

    private void buildViews() {
        groupsLayout.removeAllViews();
        valueViews.clear();
        Context context = getContext();
        int padding = dp(10);
        for (int g = 0; g < groupKeys.size(); g++) {
            TextView title = new TextView(context);
            title.setText(groupKeys.get(g));
            title.setTextColor(context.getResources().getColor(R.color.black));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            title.setPadding(padding, padding, padding, dp(5));
            groupsLayout.addView(title);

            HorizontalScrollView scroll = new HorizontalScrollView(context);
            scroll.setHorizontalScrollBarEnabled(false);
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setPadding(padding, 0, padding, 0);
            scroll.addView(row);
            groupsLayout.addView(scroll);

            List<TextView> views = new ArrayList<>();
            for (int v = 0; v < groupValues.get(g).size(); v++) {
                TextView valueView = new TextView(context);
                valueView.setText(groupValues.get(g).get(v));
                valueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                valueView.setGravity(Gravity.CENTER);
                valueView.setPadding(dp(12), dp(5), dp(12), dp(5));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.rightMargin = padding;
                final int groupIndex = g;
                final int valueIndex = v;
                valueView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onValueClick(groupIndex, valueIndex);
                    }
                });
                row.addView(valueView, params);
                views.add(valueView);
            }
            valueViews.add(views);
        }
    }

    private void onValueClick(int groupIndex, int valueIndex) {
        String key = groupKeys.get(groupIndex);
        String value = groupValues.get(groupIndex).get(valueIndex);
        SkuItem item = new SkuItem(key, value);
        if (value.equals(selectedValues.get(key))) {
            selectedValues.remove(key);
            refreshStates();
            if (listener != null) {
                listener.onAttributeUnselected(item);
            }
            return;
        }
        selectedValues.put(key, value);
        refreshStates();
        if (listener != null) {
            listener.onAttributeSelected(item);
        }
        if (selectedValues.size() == groupKeys.size()) {
            ShopDetailsBean.DataBean.SpecSkuBean sku = findSku(selectedValues, null, null);
            if (sku != null && listener != null) {
                listener.onSkuSelected(sku);
            }
        }
    }

    /**
     * A picked value is always shown picked and can be tapped to clear it. Any other value is
     * enabled only while a sku in stock matches it plus the picks of the other groups.
     */
    private void refreshStates() {
        for (int g = 0; g < valueViews.size(); g++) {
            String key = groupKeys.get(g);
            List<TextView> views = valueViews.get(g);
            for (int v = 0; v < views.size(); v++) {
                TextView view = views.get(v);
                String value = groupValues.get(g).get(v);
                if (value.equals(selectedValues.get(key))) {
                    view.setEnabled(true);
                    view.setSelected(true);
                    view.setBackgroundResource(R.drawable.shape_stroke_red_radius4);
                    view.setTextColor(getResources().getColor(R.color.themeRed));
                } else {
                    boolean available = findSku(selectedValues, key, value) != null;
                    view.setEnabled(available);
                    view.setSelected(false);
                    view.setBackgroundResource(R.drawable.shape_solid_gray);
                    view.setTextColor(getResources().getColor(available ? R.color.black : R.color.black_99));
                }
            }
        }
    }

    /**
     * The first sku in stock that has every picked value, with the pick of group key replaced by
     * value when key is not null. For a full pick this is the sku the picks name.
     */
    private ShopDetailsBean.DataBean.SpecSkuBean findSku(Map<String, String> picks, String key, String value) {
        Map<String, String> wanted = new HashMap<>(picks);
        if (key != null) {
            wanted.put(key, value);
        }
        for (ShopDetailsBean.DataBean.SpecSkuBean sku : skuList) {
            if (!IN_STOCK.equalsIgnoreCase(sku.getStock()) || sku.getAttributes() == null) {
                continue;
            }
            Map<String, String> attributes = new HashMap<>();
            for (SkuItem item : sku.getAttributes()) {
                attributes.put(item.getKey(), item.getValue());
            }
            boolean matches = true;
            for (Map.Entry<String, String> entry : wanted.entrySet()) {
                if (!entry.getValue().equals(attributes.get(entry.getKey()))) {
                    matches = false;
                    break;
                }
            }
            if (matches) {
                return sku;
            }
        }
        return null;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
