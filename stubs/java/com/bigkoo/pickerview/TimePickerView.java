/*
 * Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview.TimePickerView): date/time wheels
 * (year, month, day, hour, minute, second, each shown or hidden by setType) in a bottom dialog,
 * written from the app's calls (Builder setType/setSubmitColor/setCancelColor/setDividerColor/
 * setRange/setRangDate/build, setDate, show). The wheels stay inside the year range and the
 * range dates; confirm calls onTimeSelect with the picked Date and the submit view.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.view.BasePickerView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int DEFAULT_START_YEAR = 1900;
    private static final int DEFAULT_END_YEAR = 2100;

    private final OnTimeSelectListener timeSelectListener;
    private final boolean[] type;
    private final int[] startValues;
    private final int[] endValues;
    private final int[] values;
    private NumberPicker[] wheels;

    TimePickerView(Builder builder) {
        super(builder.context);
        this.timeSelectListener = builder.timeSelectListener;
        this.type = builder.type;
        this.submitColor = builder.submitColor != null ? builder.submitColor : submitColor;
        this.cancelColor = builder.cancelColor != null ? builder.cancelColor : cancelColor;
        this.dividerColor = builder.dividerColor != null ? builder.dividerColor : dividerColor;

        Calendar start = builder.startDate;
        if (start == null) {
            start = Calendar.getInstance();
            start.set(builder.startYear, Calendar.JANUARY, 1, 0, 0, 0);
        }
        Calendar end = builder.endDate;
        if (end == null) {
            end = Calendar.getInstance();
            end.set(builder.endYear, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        startValues = valuesOf(start);
        endValues = valuesOf(end);
        values = valuesOf(Calendar.getInstance());
    }

    private static int[] valuesOf(Calendar calendar) {
        int[] result = new int[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            result[i] = calendar.get(FIELDS[i]);
        }
        return result;
    }

    /**
     * The wheels open on this date (kept inside the range).
     */
    public void setDate(Calendar date) {
        int[] picked = valuesOf(date != null ? date : Calendar.getInstance());
        System.arraycopy(picked, 0, values, 0, values.length);
        if (wheels != null) {
            refresh();
        }
    }

    @Override
    protected View createWheels() {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        wheels = new NumberPicker[FIELDS.length];
        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                for (int i = 0; i < wheels.length; i++) {
                    if (wheels[i] == picker) {
                        values[i] = newVal;
                    }
                }
                refresh();
            }
        };
        for (int i = 0; i < FIELDS.length; i++) {
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setWrapSelectorWheel(false);
            if (FIELDS[i] == Calendar.MONTH) {
                wheel.setFormatter(new NumberPicker.Formatter() {
                    @Override
                    public String format(int value) {
                        return String.valueOf(value + 1);
                    }
                });
            }
            wheel.setOnValueChangedListener(onChange);
            wheel.setVisibility(type != null && i < type.length && type[i] ? View.VISIBLE : View.GONE);
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        refresh();
        return row;
    }

    /**
     * Keeps every field inside the range: a field is bounded by the range start (end) only
     * while all larger fields sit on the start (end) values.
     */
    private void refresh() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int lo;
            int hi;
            if (field == Calendar.YEAR) {
                lo = startValues[i];
                hi = endValues[i];
            } else if (field == Calendar.DAY_OF_MONTH) {
                Calendar month = Calendar.getInstance();
                month.clear();
                month.set(values[0], values[1], 1);
                lo = 1;
                hi = month.getActualMaximum(Calendar.DAY_OF_MONTH);
            } else {
                Calendar any = Calendar.getInstance();
                lo = any.getActualMinimum(field);
                hi = any.getActualMaximum(field);
            }
            if (atStart) {
                lo = Math.max(lo, startValues[i]);
            }
            if (atEnd) {
                hi = Math.min(hi, endValues[i]);
            }
            if (hi < lo) {
                hi = lo;
            }
            values[i] = Math.min(Math.max(values[i], lo), hi);
            atStart = atStart && values[i] == startValues[i];
            atEnd = atEnd && values[i] == endValues[i];
            if (wheels != null) {
                wheels[i].setMinValue(lo);
                wheels[i].setMaxValue(hi);
                wheels[i].setValue(values[i]);
            }
        }
    }

    @Override
    protected void returnData(View submit) {
        if (timeSelectListener == null) {
            return;
        }
        Calendar picked = Calendar.getInstance();
        picked.clear();
        picked.set(values[0], values[1], values[2], values[3], values[4], values[5]);
        timeSelectListener.onTimeSelect(picked.getTime(), submit);
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener timeSelectListener;
        private boolean[] type = {true, true, true, true, true, true};
        private Integer submitColor;
        private Integer cancelColor;
        private Integer dividerColor;
        private int startYear = DEFAULT_START_YEAR;
        private int endYear = DEFAULT_END_YEAR;
        private Calendar startDate;
        private Calendar endDate;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.timeSelectListener = listener;
        }

        /**
         * Year, month, day, hour, minute, second: true shows the wheel.
         */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setSubmitColor(int color) {
            this.submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            this.cancelColor = color;
            return this;
        }

        public Builder setDividerColor(int color) {
            this.dividerColor = color;
            return this;
        }

        public Builder setRange(int startYear, int endYear) {
            this.startYear = startYear;
            this.endYear = endYear;
            return this;
        }

        /**
         * Either date may be null; the year range then bounds that side.
         */
        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
