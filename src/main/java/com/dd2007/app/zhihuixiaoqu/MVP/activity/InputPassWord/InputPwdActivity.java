/*
 * Collects a 4- or 6-digit PIN through a bottom dialog with its own keypad and returns it to the
 * caller as the "pwd" result extra. onCreate reads the digit count, then showPasswordDialog builds
 * the dialog once, initPasswordViews binds the digit boxes and initKeypad fills the 12-key grid.
 * onItemClick writes digits into the boxes in order using passIndex, and a watcher on the last box
 * assembles the PIN once that box fills. Dismissing the dialog triggers onDismiss, which finishes
 * the activity 250 ms later through FinishHandler; the back strip instead posts a cancelled
 * payment on EventBus.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.InputPassWord;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.KeyboardAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.eventbus.EventBusWxpayState;
import com.dd2007.app.zhihuixiaoqu.tools.AndroidUtils;
import com.dd2007.app.zhihuixiaoqu.view.MyGridView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class InputPwdActivity extends BaseActivity implements DialogInterface.OnDismissListener, View.OnClickListener, AdapterView.OnItemClickListener, InputPwdView {
    private FinishHandler handler;
    private FrameLayout backLayout;
    /**
     * Digit boxes in input order. The array always has length 6, but with a 4-digit PIN only
     * indices 0 to 3 are filled and used.
     */
    private TextView[] passwordViews;
    /**
     * Keypad entries, each a map whose "name" key holds both the label shown and the digit typed;
     * filled by initKeypad.
     */
    private ArrayList<Map<String, String>> list;
    private MyGridView gv;
    private KeyboardAdapter ga;
    private Dialog dialog;
    /* 记录最后输入的密码框位置, 默认为-1 */
    private int passIndex = -1;
    private int flag = 0;

    /**
     * Only the values 6 and 4 are handled; onCreate overwrites this from the pwd_count extra.
     */
    private int pwdCount = 6;//密码框个数

    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must be read before showPasswordDialog, because initPasswordViews chooses the boxes
        // from it; a missing extra means 6.
        pwdCount = getIntent().getIntExtra("pwd_count", 6);
        // Slides the screen in from the bottom; onPause sets the matching slide-out animation.
        overridePendingTransition(R.anim.activity_bottom_show, 0);
        setContentView(R.layout.activity_dialog_comment_main);
        showPasswordDialog();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {/* 对话框关闭后延迟结束页面 */
        if (handler != null) {
            // Message 1 is the one onDestroy cancels. The delay means the setResult in
            // returnResult, which runs right after dismiss, is in place before finish.
            handler.sendEmptyMessageDelayed(1, 250);
        }
    }

    private void initPasswordViews(View view) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // Cleared because initKeypad only appends, so the list ends up holding exactly the 12
        // keypad entries.
        list.clear();
        passwordViews = new TextView[6];
        if (pwdCount == 6) {
            passwordViews[0] = view.findViewById(R.id.tv_pass1);
            passwordViews[1] = view.findViewById(R.id.tv_pass2);
            passwordViews[2] = view.findViewById(R.id.tv_pass3);
            passwordViews[3] = view.findViewById(R.id.tv_pass4);
            passwordViews[4] = view.findViewById(R.id.tv_pass5);
            passwordViews[5] = view.findViewById(R.id.tv_pass6);
        } else if (pwdCount == 4) {
            // The four visible boxes are tv_pass1 to tv_pass3 plus tv_pass6, and boxes 4 and 5 and
            // their dividers are hidden, so the last box shown is still the right-hand one.
            view.findViewById(R.id.tv_pass4).setVisibility(View.GONE);
            view.findViewById(R.id.tv_pass5).setVisibility(View.GONE);
            view.findViewById(R.id.view_divier4).setVisibility(View.GONE);
            view.findViewById(R.id.view_divier5).setVisibility(View.GONE);

            passwordViews[0] = view.findViewById(R.id.tv_pass1);
            passwordViews[1] = view.findViewById(R.id.tv_pass2);
            passwordViews[2] = view.findViewById(R.id.tv_pass3);
            passwordViews[3] = view.findViewById(R.id.tv_pass6);
        }

        /* 添加键盘的 */
        gv = view.findViewById(R.id.gv_keybord);
        // The grid is stretched to fill its parent in both directions before the keys are added.
        ViewGroup.LayoutParams linearParams = gv.getLayoutParams();
        linearParams.width = ViewGroup.LayoutParams.MATCH_PARENT; //宽
        linearParams.height = ViewGroup.LayoutParams.MATCH_PARENT; //高
        gv.setLayoutParams(linearParams);//设置布局参数
        initKeypad();
        // Only the last box is watched: it receives text only after every earlier box has some,
        // because onItemClick fills boxes strictly in order. For a 4-digit PIN this is index 3.
        passwordViews[pwdCount - 1].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length 1 means the final digit was just typed; a backspace that clears it gives
                // length 0 and is ignored. Example: typing 1, 2, 3, 4 with pwdCount 4 builds
                // "1234".
                if (s.toString().length() == 1) {
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < pwdCount; i++) {
                        builder.append(passwordViews[i].getText().toString().trim());
                    }
                    returnResult(builder.toString());
                }
            }
        });
    }

    private void returnResult(String pwd) {
        // Dismissing first starts the delayed finish in onDismiss; setResult then runs at once, so
        // the result is set before the activity ends.
        dismissPasswordDialog();
        Intent intent = new Intent();
        intent.putExtra("pwd", pwd);
        setResult(Activity.RESULT_OK, intent);
    }

    private void initKeypad() {
        // Keys i = 1 to 12 become list positions 0 to 11: positions 0 to 8 are the digits 1 to 9,
        // position 9 is a blank key, position 10 is the digit 0 and position 11 is the backspace
        // label.
        for (int i = 1; i < 13; i++) {
            Map<String, String> map = new HashMap<>();
            if (i < 10) {
                map.put("name", String.valueOf(i));
            } else if (i == 10) {
                map.put("name", "");
            } else if (i == 12) {
                map.put("name", "<<-");
            } else if (i == 11) {
                map.put("name", String.valueOf(0));
            }
            list.add(map);
        }
        // The adapter and the item click listener are set up only on the first call.
        if (ga == null) {
            ga = new KeyboardAdapter(list, InputPwdActivity.this);
            gv.setAdapter(ga);
            gv.setOnItemClickListener(InputPwdActivity.this);
        }
    }

    private void showPasswordDialog() {
        // The handler and the dialog are each created once and reused, so a repeated call only
        // reshows the existing dialog.
        if (handler == null) {
            handler = new FinishHandler(this);
        }
        if (dialog == null) {
            dialog = new Dialog(this, R.style.bottom_dialog);

            View view = LayoutInflater.from(this).inflate(R.layout.layout_popup_bottom, null);
            // Tapping this strip cancels the payment in onClick.
            backLayout = view.findViewById(R.id.layout_back);
            backLayout.setOnClickListener(this);
            initPasswordViews(view);
            dialog.setContentView(view);
            Window dialogWindow = dialog.getWindow();
            assert dialogWindow != null;
            AndroidUtils.getScreenSize(this);
            /* dialog 宽 高 */
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            /* 位置 */
            dialogWindow.setGravity(Gravity.BOTTOM);
            // The back key can cancel the dialog, which still goes through onDismiss and finishes
            // the activity; taps outside the dialog are ignored.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnDismissListener(this);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 9 is the blank key and position 11 is backspace, so this branch handles the ten
        // digit keys at positions 0 to 8 and 10.
        if (position < 11 && position != 9) {  //点击0~9按钮
            if (pwdCount == 6) {
                // passIndex runs from -1 (nothing typed) to pwdCount-1, and the pre-increment
                // writes the next empty box. Example: with 6 boxes and passIndex 2, tapping
                // position 4 writes "5" into the fourth box and passIndex becomes 3; once it
                // reaches 5, further digits are ignored.
                if (passIndex >= -1 && passIndex < 5) {       //判断输入位数
                    passwordViews[++passIndex].setText(list.get(position).get("name"));
                }
            } else if (pwdCount == 4) {
                if (passIndex >= -1 && passIndex < 3) {       //判断输入位数
                    passwordViews[++passIndex].setText(list.get(position).get("name"));
                }
            }
        } else {
            if (position == 11) {      //点击退格键
                // Acts only when at least one digit has been typed (passIndex >= 0): it clears the
                // current box and then steps back. Example: passIndex 3 clears the fourth box and
                // leaves passIndex at 2.
                if (passIndex - 1 >= -1) {    //判断是否删除完毕
                    passwordViews[passIndex--].setText("");
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_back:
                dismissPasswordDialog();
                // Posts a cancelled state to EventBusWxpayState subscribers. No result is set, and
                // the dismiss above still finishes the activity through onDismiss.
                EventBus.getDefault().post(new EventBusWxpayState(false, "取消支付"));
                ToastUtils.showShort("取消支付");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending delayed finish so it cannot fire after the activity is gone.
        if (handler != null && handler.hasMessages(1)) {
            handler.removeMessages(1);
        }
        if (dialog != null) {
            // The listener is removed first so that this dismiss does not queue another delayed
            // finish.
            dialog.setOnDismissListener(null);
            dialog.dismiss();
        }
    }

    /* 延迟结束页面 */
    private static class FinishHandler extends Handler {
        /**
         * A weak reference, so a queued message does not keep the activity alive; handleMessage
         * finishes the activity only if it still exists.
         */
        private WeakReference<Activity> activityRef;
        private InputPwdActivity activity;

        public FinishHandler(Activity activity) {
            activityRef = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            activity = (InputPwdActivity) activityRef.get();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    protected InputPwdPresenter buildPresenter() {
        return new InputPwdPresenter(simpleName);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the slide-down exit animation when the screen leaves.
        overridePendingTransition(0, R.anim.activity_bottom_hide);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Dismissing the dialog here also schedules the delayed finish in onDismiss.
        dismissPasswordDialog();
    }

    private void dismissPasswordDialog() {
        // Does nothing when the dialog was never built.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
