/*
 * Drives a KeyboardView placed in the host layout for entering plates in two steps: a
 * province-abbreviation keyboard (mode 1), then a number-or-letter keyboard (mode 2). The host
 * Activity must implement OnInputChangeListener and contain the keyboard views. show() sets the
 * mode, the target name and the starting text. The key listener edits inputBuffer and reports each
 * change with the mode and target. Picking a province in mode 1 calls show() again in mode 2.
 */
package com.dd2007.app.zhihuixiaoqu.tools;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.R;

/**
 * 自定义键盘，车牌快捷输入
 */
public class KeyboardHelper {


    private Activity activity;
    private Keyboard provinceKeyboard;
    private Keyboard numberKeyboard;
    private KeyboardView keyboardView;
    private OnInputChangeListener inputListener;
    private LinearLayout keyboardLayout;
    private TextView closeText;
    private String targetName;
    /**
     * This is the working copy of the target field's text. show() reloads it, and typing in mode 2
     * appends to it up to 7 characters.
     */
    private StringBuilder inputBuffer;
    private int mode;

    private KeyboardView.OnKeyboardActionListener keyActionListener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            // Control keys arrive as negative codes from the keyboard XML. -3 deletes the last
            // character, -1 returns to the province keyboard only in mode 2, -6 switches to the
            // number keyboard without changing the mode, and -5 hides the keyboard.
            if (primaryCode == -3) {
                // Deleting from an empty buffer does nothing and sends no change event.
                if (inputBuffer.length() != 0) {
                    inputBuffer.deleteCharAt(inputBuffer.length() - 1);
                    if (inputListener != null) {
                        inputListener.onInputChanged(inputBuffer.toString(), mode, targetName);
                    }
                }
            } else if (primaryCode == -1) {
                if (mode == 2) {
                    keyboardView.setKeyboard(provinceKeyboard);
                }
            } else if (primaryCode == -6) {
                keyboardView.setKeyboard(numberKeyboard);
            } else if (primaryCode == -5) {
                hide();
            }
        }

        @Override
        public void onText(CharSequence text) {
            if (inputListener != null) {
                // In mode 1 only the key's text is reported as the new content. show(2, ...) then
                // reloads the buffer from its current content, which still holds what show() was
                // given, and switches to the number keyboard.
                if (mode == 1) {
                    inputListener.onInputChanged(text.toString(), mode, targetName);
                    show(2, targetName, inputBuffer.toString());
                } else {
                    // This caps the plate at 7 characters. With "AB12345" in the buffer a further
                    // key is dropped, yet the unchanged text is still reported.
                    if (inputBuffer.toString().length() < 7) {
                        inputBuffer.append(text);
                    }
                    inputListener.onInputChanged(inputBuffer.toString(), mode, targetName);
                }
            }
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeUp() {
        }

        @Override
        public void onPress(int i) {

        }

        @Override
        public void onRelease(int i) {

        }
    };

    /**
     * Call this after the Activity's content view holds keyboard_view, keyBoardLayout and
     * tv_keyBoard_close, because they are looked up here. An Activity that does not implement
     * OnInputChangeListener gets a NullPointerException.
     */
    public KeyboardHelper(Activity activity) {
        this.activity = activity;
        if (!(activity instanceof OnInputChangeListener)) {
            throw new NullPointerException("keybord need change listener");
        }
        inputListener = (OnInputChangeListener) activity;
        this.provinceKeyboard = new Keyboard(this.activity, R.xml.province_abbreviation);
        numberKeyboard = new Keyboard(this.activity, R.xml.number_or_letters);
        this.keyboardView = (KeyboardView) this.activity.findViewById(R.id.keyboard_view);
        keyboardLayout = (LinearLayout) this.activity.findViewById(R.id.keyBoardLayout);
        closeText = (TextView) this.activity.findViewById(R.id.tv_keyBoard_close);
        closeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        this.keyboardView.setKeyboard(this.provinceKeyboard);
        this.keyboardView.setEnabled(true);
        inputBuffer = new StringBuilder();
        this.keyboardView.setPreviewEnabled(false);
        this.keyboardView.setOnKeyboardActionListener(this.keyActionListener);
    }

    /**
     * 查看键盘是否显示
     */
    public boolean isShowing() {
        return keyboardLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * 显示键盘
     *
     * @param keyBoardType 1 省简称 2 车牌
     * @param targetName   显示的目标名
     * @param oldContent   原先显示的内容
     */
    public void show(int keyBoardType, String targetName, String oldContent) {
        mode = keyBoardType;
        this.targetName = targetName;
        Log.e("rrrrrrrrrrr", "TargetView:  " + targetName + "  oldConent:  " + oldContent);
        // The buffer is cleared and refilled from oldContent so that edits continue from the
        // field's text. For example, show(2, name, "AB1") followed by the key 2 reports "AB12".
        this.inputBuffer.setLength(0);
        inputBuffer.append(oldContent);
        int visibility = keyboardLayout.getVisibility();
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            keyboardLayout.setVisibility(View.VISIBLE);
        }
        if (keyBoardType == 2) {
            keyboardView.setKeyboard(numberKeyboard);
        } else {
            keyboardView.setKeyboard(this.provinceKeyboard);
        }
    }

    /**
     * 隐藏键盘
     */
    public void hide() {
        if (keyboardLayout.getVisibility() == View.VISIBLE) {
            keyboardLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏系统键盘
     */
    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        assert imm != null;
        imm.hideSoftInputFromWindow(keyboardView.getWindowToken(), 0);
    }

    public interface OnInputChangeListener {
        /**
         * 输入内容变化
         *
         * @param text         当前内容
         * @param keyBoardType 键盘类型
         * @param target       哪个输入框
         */
        void onInputChanged(String text, int keyBoardType, String target);
    }

}
