/* Stand-in for the NetEase Qiyu (NIM) SDK (not served): builds outgoing messages. */
package com.qiyukf.nimlib.sdk.msg;

import com.qiyukf.nimlib.sdk.msg.attachment.MsgAttachment;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

public class MessageBuilder {
    public static IMMessage createCustomMessage(final String sessionId, SessionTypeEnum sessionType,
                                                final MsgAttachment attachment) {
        return new IMMessage() {
            @Override
            public String getSessionId() {
                return sessionId;
            }

            @Override
            public MsgAttachment getAttachment() {
                return attachment;
            }
        };
    }
}
