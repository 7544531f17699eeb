/* Stand-in for the NetEase Qiyu SDK (not served): SDK options given at init. */
package com.qiyukf.unicorn.api;

public class YSFOptions {
    public UICustomization uiCustomization;
    public OnMessageItemClickListener onMessageItemClickListener;
}
