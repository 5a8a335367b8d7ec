/*
 * Displays an electricity meter number in eight single-character cells inflated from
 * view_electricity_meter. The constructor inflates the layout and binds the eight TextViews.
 * setMeterCode then fills those cells right-aligned, pads unused leading cells with zeros and puts
 * a dash mark on a neighbouring cell.
 */
package com.dd2007.app.zhihuixiaoqu.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.R;

public class ElectricityMeterView extends LinearLayout {
    private Context context;

    //修改显示的电表号
    public void setMeterCode(String meterCode) {
        // Cells are filled from the right; meterCode must have at most eight characters, dash
        // included, or 7 - count drops below zero.
        String[] codes = new String[]{"0", "0", "0", "0", "0", "0", "0", "0"};
        int count = 0;
        int position = -1;
        char[] codec = meterCode.toCharArray();
        for (int i = codec.length; i > 0; i--) {
            if ("-".equals(meterCode.substring(i - 1, i))) {
                // A dash still uses up a cell, which keeps its 0, and marks the cell to its right:
                // "12-34" gives 0 0 0 1 2 0 -3 4. With several dashes, only the leftmost one is
                // marked.
                position = 7 - count + 1;
            } else {
                codes[7 - count] = meterCode.substring(i - 1, i);
            }
            count++;
        }
        // With no dash, no cell gets the dash mark, so "123" shows 0 0 0 0 0 1 2 3.
        if (position >= 0) {
            codes[position] = "-" + codes[position];
        }

        digit0.setText(codes[0]);
        digit1.setText(codes[1]);
        digit2.setText(codes[2]);
        digit3.setText(codes[3]);
        digit4.setText(codes[4]);
        digit5.setText(codes[5]);
        digit6.setText(codes[6]);
        digit7.setText(codes[7]);
    }

    //1
    private TextView digit0;
    //2
    private TextView digit1;
    //3
    private TextView digit2;
    //4
    private TextView digit3;
    //5
    private TextView digit4;
    //6
    private TextView digit5;
    //7
    private TextView digit6;
    //8
    private TextView digit7;

    public ElectricityMeterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with this view as root, so the eight digit views become children of this
        // LinearLayout.
        View view = inflater.inflate(R.layout.view_electricity_meter, this);
        bindViews(view);
    }


    private void bindViews(View view) {
        digit0 = view.findViewById(R.id.tv_code0);
        digit1 = view.findViewById(R.id.tv_code1);
        digit2 = view.findViewById(R.id.tv_code2);
        digit3 = view.findViewById(R.id.tv_code3);
        digit4 = view.findViewById(R.id.tv_code4);
        digit5 = view.findViewById(R.id.tv_code5);
        digit6 = view.findViewById(R.id.tv_code6);
        digit7 = view.findViewById(R.id.tv_code7);

    }
}
