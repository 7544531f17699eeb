package com.selmenex.keyboardlib;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * 安全键盘：密码框不弹系统输入法，改用页面底部的 SafeKeyboardView 输入
 */
public class SafeKeyboardUtil implements KeyboardView.OnKeyboardActionListener {

    private static SafeKeyboardUtil instance;

    private Activity activity;
    private SafeKeyboardView keyboardView;
    private Keyboard keyboard;
    private EditText editText;

    public static synchronized SafeKeyboardUtil getInstance() {
        if (instance == null) {
            instance = new SafeKeyboardUtil();
        }
        return instance;
    }

    /**
     * 按键码写在字符串资源里（键盘 xml 的 android:codes 也引用它）
     */
    public static int getKeyCode(Context context, int resId) {
        return Integer.parseInt(context.getString(resId));
    }

    /**
     * 给输入框绑定安全键盘
     *
     * @param type 键盘类型，决定确认键样式
     */
    public void attach(final Activity activity, final EditText editText, final int type) {
        editText.setShowSoftInputOnFocus(false);
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                show(activity, editText, type);
            } else if (this.editText == editText) {
                hide();
            }
        });
        editText.setOnClickListener(v -> show(activity, editText, type));
    }

    private void show(Activity activity, EditText editText, int type) {
        if (this.activity != activity || keyboardView == null) {
            this.activity = activity;
            keyboard = new Keyboard(activity, R.xml.keyboard_safe);
            keyboardView = new SafeKeyboardView(activity, null);
            keyboardView.setKeyboard(keyboard);
            keyboardView.setPreviewEnabled(false);
            keyboardView.setOnKeyboardActionListener(this);
            ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
            content.addView(keyboardView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        this.editText = editText;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        keyboardView.setConfirmState(null, type, true);
        keyboardView.setVisibility(View.VISIBLE);
    }

    public boolean isShowing() {
        return keyboardView != null && keyboardView.getVisibility() == View.VISIBLE;
    }

    public void hide() {
        if (keyboardView != null) {
            keyboardView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        if (editText == null) {
            return;
        }
        Editable text = editText.getText();
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        if (primaryCode == getKeyCode(activity, R.string.key_confirm)) {
            hide();
        } else if (primaryCode == Keyboard.KEYCODE_DELETE) {
            if (start != end) {
                text.delete(Math.min(start, end), Math.max(start, end));
            } else if (start > 0) {
                text.delete(start - 1, start);
            }
        } else if (primaryCode == Keyboard.KEYCODE_SHIFT) {
            keyboard.setShifted(!keyboard.isShifted());
            keyboardView.invalidateAllKeys();
        } else {
            String input = String.valueOf((char) primaryCode);
            text.replace(Math.min(start, end), Math.max(start, end), keyboard.isShifted() ? input.toUpperCase() : input);
        }
    }

    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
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
}
