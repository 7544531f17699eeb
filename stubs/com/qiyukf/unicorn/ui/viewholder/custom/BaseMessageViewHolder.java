/*
 * Stand-in for the NetEase Qiyu SDK (not served): base of the message view holders. The chat service can't be had,
 * so no robot session is ever current: robot messages are never valid and robot actions are not sent.
 */
package com.qiyukf.unicorn.ui.viewholder.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qiyukf.nim.uikit.session.module.list.MsgAdapter;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.UnicornImpl;
import com.qiyukf.unicorn.api.OnMessageItemClickListener;

public abstract class BaseMessageViewHolder {
    protected Context context;
    protected IMMessage message;
    private View view;
    private MsgAdapter adapter;

    protected abstract int getContentResId();

    protected abstract void inflateContentView();

    protected abstract void bindContentView();

    /** 消息列表调用：首次填充内容布局，然后绑定消息 */
    public View getView(MsgAdapter adapter, ViewGroup parent, IMMessage message) {
        this.adapter = adapter;
        this.context = parent.getContext();
        this.message = message;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(getContentResId(), parent, false);
            inflateContentView();
        }
        bindContentView();
        return view;
    }

    protected View findViewById(int id) {
        return view.findViewById(id);
    }

    public MsgAdapter getAdapter() {
        return adapter;
    }

    public boolean isRobotMessageValid() {
        return false;
    }

    public void sendRobotAction(String target, String params, String label) {
    }

    public void openLink(String url) {
        OnMessageItemClickListener listener = UnicornImpl.getOptions().onMessageItemClickListener;
        if (listener != null) {
            listener.onURLClicked(context, url);
        }
    }
}
