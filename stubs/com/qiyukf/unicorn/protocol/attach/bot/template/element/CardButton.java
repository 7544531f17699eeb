/* Stand-in for the NetEase Qiyu SDK (not served): one button/cell of a robot card. */
package com.qiyukf.unicorn.protocol.attach.bot.template.element;

public class CardButton {
    private String text;

    public String getText() {
        return text;
    }
}
