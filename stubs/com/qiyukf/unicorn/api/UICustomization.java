/* Stand-in for the NetEase Qiyu SDK (not served): UI customisation (0 = SDK default). */
package com.qiyukf.unicorn.api;

public class UICustomization {
    public int robotBtnTextColor;
    public int robotBtnBack;
}
