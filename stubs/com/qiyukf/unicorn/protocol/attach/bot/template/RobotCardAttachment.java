/* Stand-in for the NetEase Qiyu SDK (not served): robot card message (filled by the SDK's parser). */
package com.qiyukf.unicorn.protocol.attach.bot.template;

import com.qiyukf.nimlib.sdk.msg.attachment.MsgAttachment;
import com.qiyukf.unicorn.protocol.attach.bot.template.element.CardButton;

import java.util.List;

public class RobotCardAttachment implements MsgAttachment {
    private Card card;
    private Section detail;

    public Card getCard() {
        return card;
    }

    public Section getDetail() {
        return detail;
    }

    public static class Card {
        private Action action;

        public Action getAction() {
            return action;
        }
    }

    public static class Action {
        private String type;
        private String label;
        private String target;
        private String params;

        public String getType() {
            return type;
        }

        public String getLabel() {
            return label;
        }

        public String getTarget() {
            return target;
        }

        public String getParams() {
            return params;
        }
    }

    public static class Section {
        private String title;
        private List<List<CardItem>> groups;

        public String getTitle() {
            return title;
        }

        public List<List<CardItem>> getGroups() {
            return groups;
        }

        public static class CardItem {
            private CardButton[] buttons;

            public CardButton[] getButtons() {
                return buttons;
            }
        }
    }
}
