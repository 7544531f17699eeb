/*
 * A single-line TextView whose text scrolls as an endless marquee. It reports itself as always
 * focused and ignores focus loss, both in the view and in the window, so the scrolling never
 * stops.
 */
package com.selmenex.widgets.textview;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 跑马灯
 */

public class MarqueeTextView extends TextView {

    public MarqueeTextView(Context context) {
        super(context);
        initMarquee();
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initMarquee();
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initMarquee();
    }

    private void initMarquee() {
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 makes the marquee repeat without end.
        setMarqueeRepeatLimit(-1);
        setFocusable(true);      //android.R.styleable.View_focusable----->true
        setFocusableInTouchMode(true);  // android.R.styleable.View_focusableInTouchMode----->true
        setSingleLine();
    }

    // 设置 textview 一直处于焦点状态 方法一：
    @Override
    public boolean isFocused() {
        // TextView runs a marquee only while focused, so claiming focus at all times keeps it
        // scrolling.
        return true;
    }

    // 设置 textview 一直处于焦点状态 方法二：
    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // Only focus gains reach the superclass; a loss is dropped, so the marquee is never
        // stopped.
        if (focused)
            super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    // 设置 textview 一直处于焦点状态 方法三：
    @Override
    public void onWindowFocusChanged(boolean focused) {
        // Same rule for window focus.
        if (focused)
            super.onWindowFocusChanged(focused);
    }

}
