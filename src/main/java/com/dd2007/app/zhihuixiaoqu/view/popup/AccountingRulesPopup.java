/*
 * Shows a popup explaining a charging station's tiered billing. The constructor builds the whole
 * view once from an AccountingRulesResponse. It lists each power range with its hours-per-yuan
 * rate, then adds one line for the per-kWh price that applies above the last range. The confirm
 * button only dismisses the popup, and nothing is reported back to the caller.
 */
package com.dd2007.app.zhihuixiaoqu.view.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.AccountingRulesResponse;

import java.util.List;

/**
 * Popup that shows billing rules only; it keeps no state beyond its inflated view.
 */
public class AccountingRulesPopup extends PopupWindow {
    private View popupView;

    public AccountingRulesPopup(Context context, AccountingRulesResponse rulesResponse) {
        super(context);
        setupView(context, rulesResponse);
    }

    private void setupView(Context context, AccountingRulesResponse rulesResponse) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        popupView = inflater.inflate(R.layout.popup_recharge_accounting_rules, null);
        TextView tv_explain = popupView.findViewById(R.id.tv_explain);
        TextView tv_billing_list = popupView.findViewById(R.id.tv_billing_list);
        TextView btn_confirm = popupView.findViewById(R.id.btn_confirm);
        tv_explain.setText("本电站综合功率分段和电度计费，\n每路插座会自动识别充电器功率，\n在哪个区间就执行该区间计算方式。");
        List<AccountingRulesResponse.DegreePrice> degreePrices = rulesResponse.getDegreePrices();
        String content = "功率区间\n";
        // Declared outside the loop so the final line can name the upper bound of the last range;
        // with an empty price list it stays 0 and the text reads 超过0W.
        int end = 0;
        for (int i = 0; i < degreePrices.size(); i++) {
            // Values are cast to int, which drops any fraction. For example, start 0.0, end 200.5
            // and hours 4.0 produce the line "0W~200W 4小时/元".
            int start = (int) degreePrices.get(i).getGroupStart();
            end = (int) degreePrices.get(i).getGroupEnd();
            int price = (int) degreePrices.get(i).getGroupHour();
            content += start + "W~" + end + "W" + " " + price + "小时/元\n";
        }
        // Only the last range's end appears here, so ranges are expected to arrive in ascending
        // order for this sentence to describe the top tier.
        content += "超过" + end + "W后按电度计费：" + rulesResponse.getMoneyDegree() + "元/度";
        tv_billing_list.setText(content);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountingRulesPopup.this.dismiss();
            }
        });

        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        Activity activity = (Activity) context;
        Display display = activity.getWindowManager().getDefaultDisplay();

        setContentView(popupView);
        // Width is 80% of the display width, so a 1080-pixel display gives 864.
        setWidth((int) (display.getWidth() * 0.8));
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
