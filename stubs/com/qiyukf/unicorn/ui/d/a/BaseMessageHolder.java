/* Stand-in for the NetEase Qiyu SDK (not served): base of the robot card holders (obfuscated package ui.d.a). */
package com.qiyukf.unicorn.ui.d.a;

import com.qiyukf.unicorn.ui.viewholder.custom.BaseMessageViewHolder;

public abstract class BaseMessageHolder extends BaseMessageViewHolder {
    protected abstract void bindMessage();

    @Override
    protected void bindContentView() {
        bindMessage();
    }

    public boolean isValid() {
        return isRobotMessageValid();
    }

    /** 打开卡片详情，有详情的卡片重写 */
    public void showDetailPopup() {
    }
}
