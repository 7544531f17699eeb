/* Stand-in for the NetEase Qiyu SDK (not served): adds one card button to a row of the given column count. */
package com.qiyukf.unicorn.ui.d.a;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qiyukf.unicorn.protocol.attach.bot.template.element.CardButton;

public class ButtonViewBuilder {
    public static void build(CardButton button, LinearLayout container, int columns, boolean clickable) {
        TextView textView = new TextView(container.getContext());
        textView.setText(button.getText());
        textView.setClickable(clickable);
        container.addView(textView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f / columns));
    }
}
