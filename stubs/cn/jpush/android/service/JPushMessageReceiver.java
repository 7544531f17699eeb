/* Stand-in for the JPush SDK (not served): callback receiver; a MESSAGE_RECEIVED intent is handed to onMessage. */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            CustomMessage customMessage = new CustomMessage();
            customMessage.messageId = intent.getStringExtra(JPushInterface.EXTRA_MSG_ID);
            customMessage.title = intent.getStringExtra(JPushInterface.EXTRA_TITLE);
            customMessage.message = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
            customMessage.extra = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
            onMessage(context, customMessage);
        }
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }
}
