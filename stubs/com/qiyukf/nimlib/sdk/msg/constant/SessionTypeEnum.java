/* Stand-in for the NetEase Qiyu (NIM) SDK (not served): session types (only the customer-service one is used). */
package com.qiyukf.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    Ysf
}
