/*
 * Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview.OptionsPickerView): up to three
 * linked option wheels in a bottom dialog, written from the app's calls
 * (new Builder(context, listener).setTitleText(..).build(), setPicker(list, null, null), show()).
 * Confirm calls onOptionsSelect with the picked indexes and the submit view.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.view.BasePickerView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener optionsSelectListener;

    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    private NumberPicker wheel1;
    private NumberPicker wheel2;
    private NumberPicker wheel3;

    OptionsPickerView(Builder builder) {
        super(builder.context);
        this.optionsSelectListener = builder.optionsSelectListener;
        this.titleText = builder.titleText;
    }

    /**
     * options2Items and options3Items are linked to the first (and second) wheel; either may be
     * null.
     */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        if (wheel1 != null) {
            fill(wheel1, options1Items);
            refreshLinked();
        }
    }

    @Override
    protected View createWheels() {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        wheel1 = new NumberPicker(context);
        wheel2 = new NumberPicker(context);
        wheel3 = new NumberPicker(context);
        for (NumberPicker wheel : new NumberPicker[]{wheel1, wheel2, wheel3}) {
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setWrapSelectorWheel(false);
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                refreshLinked();
            }
        });
        wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                refreshThird();
            }
        });
        fill(wheel1, options1Items);
        refreshLinked();
        return row;
    }

    private void refreshLinked() {
        List<T> second = null;
        if (options2Items != null && isVisible(wheel1) && wheel1.getValue() < options2Items.size()) {
            second = options2Items.get(wheel1.getValue());
        }
        fill(wheel2, second);
        refreshThird();
    }

    private void refreshThird() {
        List<T> third = null;
        if (options3Items != null && isVisible(wheel1) && isVisible(wheel2) && wheel1.getValue() < options3Items.size()) {
            List<List<T>> group = options3Items.get(wheel1.getValue());
            if (group != null && wheel2.getValue() < group.size()) {
                third = group.get(wheel2.getValue());
            }
        }
        fill(wheel3, third);
    }

    private static boolean isVisible(NumberPicker wheel) {
        return wheel.getVisibility() == View.VISIBLE;
    }

    private static <E> void fill(NumberPicker wheel, List<E> items) {
        if (items == null || items.isEmpty()) {
            wheel.setVisibility(View.GONE);
            return;
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(0);
        wheel.setVisibility(View.VISIBLE);
    }

    @Override
    protected void returnData(View submit) {
        if (optionsSelectListener == null || wheel1 == null || !isVisible(wheel1)) {
            return;
        }
        int options2 = isVisible(wheel2) ? wheel2.getValue() : 0;
        int options3 = isVisible(wheel3) ? wheel3.getValue() : 0;
        optionsSelectListener.onOptionsSelect(wheel1.getValue(), options2, options3, submit);
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener optionsSelectListener;
        private String titleText;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.optionsSelectListener = listener;
        }

        public Builder setTitleText(String text) {
            this.titleText = text;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
