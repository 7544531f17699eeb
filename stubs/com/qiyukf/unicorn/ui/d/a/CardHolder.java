/* Stand-in for the NetEase Qiyu SDK (not served): robot card renderer. The card body comes from the chat service, which can't be had, so nothing is drawn. */
package com.qiyukf.unicorn.ui.d.a;

import android.widget.LinearLayout;

import com.qiyukf.unicorn.protocol.attach.bot.template.RobotCardAttachment;

public class CardHolder {
    public static class CardViewBinder {
        public CardViewBinder(LinearLayout container, boolean detail) {
        }

        public void bind(RobotCardAttachment.Card card) {
        }
    }
}
