/* Stand-in for the NetEase Qiyu (NIM) SDK (not served): the payload of a custom message. */
package com.qiyukf.nimlib.sdk.msg.attachment;

public interface MsgAttachment {
}
