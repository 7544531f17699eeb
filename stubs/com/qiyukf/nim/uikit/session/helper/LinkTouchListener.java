/* Stand-in for the NetEase Qiyu SDK (not served): makes links in a message TextView clickable. */
package com.qiyukf.nim.uikit.session.helper;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class LinkTouchListener implements View.OnTouchListener {
    private static final LinkTouchListener INSTANCE = new LinkTouchListener();

    public static LinkTouchListener getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        TextView textView = (TextView) v;
        return textView.getText() instanceof Spannable
                && LinkMovementMethod.getInstance().onTouchEvent(textView, (Spannable) textView.getText(), event);
    }
}
