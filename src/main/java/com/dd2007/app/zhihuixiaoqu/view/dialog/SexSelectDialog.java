package com.dd2007.app.zhihuixiaoqu.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.dd2007.app.zhihuixiaoqu.R;

/**
 * Bottom sheet with a man and a woman icon (R.id.iv_select_man, R.id.iv_select_woman). The host
 * looks the icons up after show() and handles their clicks; the cancel text only closes the sheet.
 */
public class SexSelectDialog extends Dialog {

    public SexSelectDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sex_select);
        findViewById(R.id.tv_sex_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
