/* Stand-in for the NetEase Qiyu SDK (not served): runs a card action: a url opens the link, anything else goes to the robot. */
package com.qiyukf.unicorn.ui.d.a;

import com.qiyukf.unicorn.protocol.attach.bot.template.RobotCardAttachment;

public class CardActionHandler {
    public static void handle(RobotCardAttachment.Action action, BaseMessageHolder holder) {
        if ("url".equals(action.getType())) {
            holder.openLink(action.getTarget());
        } else {
            holder.sendRobotAction(action.getTarget(), action.getParams(), action.getLabel());
        }
    }
}
