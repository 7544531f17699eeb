/* Stand-in for the NetEase Qiyu SDK (not served): mixed template message (filled by the SDK's parser). */
package com.qiyukf.unicorn.model.msg.attach.template;

import com.qiyukf.nimlib.sdk.msg.attachment.MsgAttachment;

import java.util.List;

public class MixTemplateAttachment implements MsgAttachment {
    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }

    public static class Item {
        /** image / botAction / linkButton / jumpButton / richText / text */
        private String type;
        private String imageUrl;
        private String label;
        private String target;
        private String params;

        public boolean isImage() {
            return "image".equals(type);
        }

        public boolean isBotAction() {
            return "botAction".equals(type);
        }

        public boolean isLinkButton() {
            return "linkButton".equals(type);
        }

        public boolean isJumpButton() {
            return "jumpButton".equals(type);
        }

        public boolean isRichText() {
            return "richText".equals(type);
        }

        public String getImageUrl() {
            return imageUrl;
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
}
