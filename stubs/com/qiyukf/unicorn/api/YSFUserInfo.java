/* Stand-in for the NetEase Qiyu SDK (not served): the user shown to customer service. */
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    public String userId;
    public String data;
}
