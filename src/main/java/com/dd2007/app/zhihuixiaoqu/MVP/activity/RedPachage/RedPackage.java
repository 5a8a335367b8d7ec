/*
 * Shows a one-screen notice of the cashback earned on a purchase, with two exits: close the
 * notice, or jump to the wallet screen. The amount comes in as a string extra and is never parsed;
 * it is spliced as-is into an HTML snippet.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.RedPachage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.MVP.activity.mymoney.MyMoneyActivity;
import com.dd2007.app.zhihuixiaoqu.R;

public class RedPackage extends AppCompatActivity{

    private TextView tvMoney;
    private ImageView ivClose;
    private ImageView ivDetail;

    private String money;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.red_package);
        Intent intent = getIntent();
        // The null branch closes the screen before any view is looked up or wired.
        if (intent == null) {
            finish();
            return;
        }

        // If the extra is absent, money stays null, and the string concatenation below renders the
        // word null inside the coloured span.
        money = intent.getStringExtra("data_string");

        tvMoney = findViewById(R.id.tv_fanxian_money);
        ivClose = findViewById(R.id.img_cancle);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ivDetail = findViewById(R.id.img_showDetailed);
        ivDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RedPackage.this, MyMoneyActivity.class));
                // Finishing after the start means pressing back from the wallet returns past this
                // popup, not to it.
                finish();
            }
        });

        // The font tag colours only the amount. For example, money "5.20" renders as ¥ 5.20 in
        // that colour, between the two plain phrases.
        tvMoney.setText(Html.fromHtml("本次消费获得<font color=\"#e0f709\"> ¥ "+money+"</font>  返现金额"));
    }
}
