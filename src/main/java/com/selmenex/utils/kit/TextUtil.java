package com.selmenex.utils.kit;

import android.text.Html;
import android.text.TextUtils;

public class TextUtil {

    /**
     * 提示文字可带 html 标签（链接、颜色），换行保留
     */
    public static CharSequence formatText(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        return Html.fromHtml(text.replace("\n", "<br>"), Html.FROM_HTML_MODE_LEGACY);
    }
}
