/* Stand-in for the NetEase Qiyu SDK (not served): shows a rich-text (HTML) message in a TextView. */
package com.qiyukf.unicorn.util;

import android.text.Html;
import android.widget.TextView;

public class RichTextHelper {
    public static void setRichText(TextView textView, String text, int maxImageWidth, String sessionId) {
        textView.setText(Html.fromHtml(text == null ? "" : text));
    }
}
