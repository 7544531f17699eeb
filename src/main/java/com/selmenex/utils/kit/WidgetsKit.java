package com.selmenex.utils.kit;

import android.widget.EditText;
import android.widget.TextView;

public class WidgetsKit {

    /**
     * 取输入内容（去首尾空格）
     */
    public static String getText(TextView view) {
        if (view == null || view.getText() == null) {
            return "";
        }
        return view.getText().toString().trim();
    }

    /**
     * 取输入内容并去掉所有空格（如 "138 1234 5678" 格式的手机号）
     */
    public static String getTextNoSpace(TextView view) {
        return StringUtil.removeWhitespace(getText(view));
    }

    public static int getIntValue(EditText editText) {
        return NumberUtil.parseIntValue(getText(editText));
    }
}
