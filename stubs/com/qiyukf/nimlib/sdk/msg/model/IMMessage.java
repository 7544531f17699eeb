/* Stand-in for the NetEase Qiyu (NIM) SDK (not served): one chat message. */
package com.qiyukf.nimlib.sdk.msg.model;

import com.qiyukf.nimlib.sdk.msg.attachment.MsgAttachment;

public interface IMMessage {
    String getSessionId();

    MsgAttachment getAttachment();
}
