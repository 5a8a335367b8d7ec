/*
 * Shows a door-opening hint with confirm and cancel buttons. For three result types it also runs a
 * visible countdown that picks a button automatically. Builder collects the settings, the
 * constructor copies them, and onCreate calls initView to inflate the layout and fill in the
 * texts. For those three types, initView also sends the first delayed message. Each message on
 * countdownHandler decrements the counter and then either schedules the next tick or, at zero,
 * calls the callback and dismisses. Button clicks and onStop remove pending messages, so the
 * callback fires once per choice and no tick runs after the dialog stops.
 */
package com.dd2007.app.zhihuixiaoqu.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.OpenDoor.OpenDoor;
import com.dd2007.app.zhihuixiaoqu.R;

public class OpenDoorHintDialog extends Dialog {

    private Context context;
    private Callback callback;
    private int type;
    private String content;
    private String title;
    private TextView confirmButton;
    private String confirmText, cancelText;
    private int countdown;
    /**
     * Created on the constructing thread's looper, so ticks run on that thread and can update the
     * views. With countdown 3, the label reads (3s), then (2s), (1s) and (0s) one second apart,
     * and at (0s) the callback fires.
     */
    Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            countdown--;
            confirmButton.setText(confirmText + "(" + countdown + "s)");
            if (countdown == 0) {
                countdownHandler.removeMessages(1);
                // A timed-out SELECT_TYPE counts as confirm. The two failure types count as
                // cancel.
                if (type == OpenDoor.SELECT_TYPE) {
                    callback.onConfirm(type);
                } else {
                    callback.onCancel(type);
                }
                dismiss();
            } else {
                countdownHandler.sendEmptyMessageDelayed(1, 1000);
            }
        }
    };

    /**
     * Title and countdown are copied too, but Builder has no setters for them, so title stays null
     * and countdown stays 3.
     */
    public OpenDoorHintDialog(Builder builder) {
        super(builder.context, R.style.NPDialog);
        this.context = builder.context;
        this.type = builder.type;
        this.content = builder.content;
        this.title = builder.title;
        this.countdown = builder.countdown;
        this.confirmText = builder.confirmText;
        this.cancelText = builder.cancelText;
        this.callback = builder.callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dropping pending ticks here stops the countdown from calling the callback after the
        // dialog has been dismissed or stopped.
        countdownHandler.removeMessages(1);
    }

    public void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_opendoorhint, null);
        setContentView(view);
        TextView titleView = (TextView) view.findViewById(R.id.tv_alertDialog_UI_TITLE);
        TextView contentView = (TextView) view.findViewById(R.id.tv_alertDialog_UI_CONTENT);
        confirmButton = (TextView) view.findViewById(R.id.tv_alertDialog_UI_COMFIRM);
        TextView cancelView = (TextView) view.findViewById(R.id.tv_alertDialog_UI_CANCLE);

        contentView.setText(content);
        // With no title, the layout's own title text stays. The same holds for the cancel label
        // below.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            cancelView.setText(cancelText);
        }
        // Only these three types start the countdown. Any other type shows the plain confirm text
        // and waits for a tap.
        if (type == OpenDoor.BLUETOOTH_FAIL_TYPE || type == OpenDoor.WIFI_FAIL_TYPE || type == OpenDoor.SELECT_TYPE) {
            confirmButton.setText(confirmText + "(" + countdown + "s)");
            countdownHandler.sendEmptyMessageDelayed(1, 1000);
        } else {
            confirmButton.setText(confirmText);
        }

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the pending tick first stops the countdown from calling the callback a
                // second time.
                countdownHandler.removeMessages(1);
                callback.onConfirm(type);
                dismiss();
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countdownHandler.removeMessages(1);
                callback.onCancel(type);
                dismiss();
            }
        });

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        //获取显示屏
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        //宽度为屏幕宽度的80%
        params.width = (int) (d.widthPixels * 0.8);
        window.setAttributes(params);
        // Outside taps do not close the dialog. A back press still dismisses it without calling
        // the callback.
        setCanceledOnTouchOutside(false);
    }

    public interface Callback {
        void onConfirm(int type);

        void onCancel(int type);
    }

    public final static class Builder {

        private Context context;
        private int type;
        private String content;
        private String title;
        private String confirmText, cancelText;
        private Callback callback;
        /**
         * Default length of the countdown in seconds. No setter changes it.
         */
        private int countdown = 3;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setCallback(Callback callback) {
            this.callback = callback;
            return this;
        }

        public OpenDoorHintDialog create() {
            return new OpenDoorHintDialog(this);
        }

    }

}
