/* Stand-in for the NetEase Qiyu SDK (not served): the message list adapter the view holders talk back to. */
package com.qiyukf.nim.uikit.session.module.list;

import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

public class MsgAdapter {
    public interface ModuleProxy {
        boolean sendMessage(IMMessage message);
    }

    public interface ViewHolderEventListener {
        void onDetailShown();
    }

    private final ModuleProxy messageProxy;
    private final ViewHolderEventListener eventListener;

    public MsgAdapter(ModuleProxy messageProxy, ViewHolderEventListener eventListener) {
        this.messageProxy = messageProxy;
        this.eventListener = eventListener;
    }

    public ModuleProxy getMessageProxy() {
        return messageProxy;
    }

    public ViewHolderEventListener getEventListener() {
        return eventListener;
    }
}
