package com.selmenex.widgets.specter;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.EditText;

public class MySpecterEditText extends EditText implements MySpecterView {

    private String clickedTime;

    public MySpecterEditText(Context context) {
        super(context);
    }

    public MySpecterEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused && clickedTime == null) {
            clickedTime = System.currentTimeMillis() + "";
        }
    }

    @Override
    public String getClickedTime() {
        return clickedTime == null ? "0" : clickedTime;
    }
}
