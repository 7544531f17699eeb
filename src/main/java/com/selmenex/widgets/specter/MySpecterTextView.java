package com.selmenex.widgets.specter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MySpecterTextView extends TextView implements MySpecterView {

    private String clickedTime;

    public MySpecterTextView(Context context) {
        super(context);
    }

    public MySpecterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean performClick() {
        if (clickedTime == null) {
            clickedTime = System.currentTimeMillis() + "";
        }
        return super.performClick();
    }

    @Override
    public String getClickedTime() {
        return clickedTime == null ? "0" : clickedTime;
    }
}
