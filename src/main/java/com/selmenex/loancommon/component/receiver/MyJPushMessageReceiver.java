/*
 * Receives JPush custom messages through the SDK's message-receiver callback and only logs each
 * one after the base class handles it.
 */
package com.selmenex.loancommon.component.receiver;

import android.content.Context;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.selmenex.utils.LogManager;

public class MyJPushMessageReceiver  extends JPushMessageReceiver {
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        // Calling super first keeps the base receiver's own handling ahead of the log line.
        super.onMessage(context, customMessage);
        LogManager.info("JPushReceiver","jpush  onMessage   customMessage:"+customMessage);
    }
}
