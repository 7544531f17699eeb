/*
 * Shows the user's messages as a paged pull-to-refresh list and marks them read on the server.
 * requestMsgList asks for page `page` under request code 100, and onHttpSuccess appends each
 * returned page to msgList and rebinds the adapter. Pulling down resets to page 1 and clears the
 * list; pulling up asks for the next page. Tapping an unread message sends a mark-read request
 * (code 200), and message 10 from the host activity sends a mark-all request (code 300).
 * readAllowed lets only one single-message mark request be pending until a success or error
 * callback arrives.
 */
package com.selmenex.loan.mineaccount.msg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.imassbank.loan.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selmenex.loan.model.adapter.MsgListAdpter;
import com.selmenex.loan.model.bean.MsgInfo;
import com.selmenex.loancommon.base.BaseFm;
import com.selmenex.loancommon.h5hybrid.UrlHelper;
import com.selmenex.network.HttpErrorInfo;
import com.selmenex.utils.LogManager;
import com.selmenex.utils.kit.ArraysUtils;
import com.selmenex.utils.kit.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

@NBSInstrumented
public class MsgFm extends BaseFm {
    private View rootView;
    private PullToRefreshListView listView;
    private MsgListAdpter adapter;
    private View emptyView;
    /**
     * 1-based page number, sent as the "count" parameter; only the pull listeners change it.
     */
    private int page = 1;
    /**
     * Accumulates every page loaded since the last pull-down; the adapter is handed this same
     * list.
     */
    private List<MsgInfo.Msg> msgList = new ArrayList<>();
    /**
     * False while a single-message mark-read request is pending; onHttpSuccess and onHttpError
     * reset it for any request code.
     */
    private boolean readAllowed = true;
    /**
     * Click position of the message whose mark-read request is pending, read back when code 200
     * succeeds.
     */
    private int currentPosition;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(MsgFm.class.getName(), "com.selmenex.loan.mineaccount.msg.MsgFm");
        rootView = inflater.inflate(R.layout.fm_msg, container, false);
        initViews();
        // The first load passes true for showTip; later loads driven by pulls pass false.
        requestMsgList(true);
        View rootViewf = rootView;
        NBSFragmentSession.fragmentOnCreateViewEnd(MsgFm.class.getName(), container, "com.selmenex.loan.mineaccount.msg.MsgFm");
        return rootViewf;
    }

    private void initViews() {
        emptyView = rootView.findViewById(R.id.ll_msg_no);
        // The empty view shows and the list hides until a non-empty page arrives in onHttpSuccess.
        emptyView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(emptyView, View.VISIBLE);
        rootView.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSActionInstrumentation.onClickEventEnter(v, this);
                getActivity().finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        listView = (PullToRefreshListView) rootView.findViewById(R.id.lv_msg);
        listView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(listView, View.GONE);
        // BOTH enables pull-down to reload from page 1 and pull-up to fetch the next page.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        adapter = new MsgListAdpter(getActivity());
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Increments first so requestMsgList sends the next page number; its results are
                // appended to msgList.
                page++;
                requestMsgList(false);
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Clearing before the request makes the reloaded page 1 replace the old rows
                // instead of following them.
                page = 1;
                msgList.clear();
                requestMsgList(false);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                LogManager.log("=====onItemClick  position==  " + position);
                MsgInfo.Msg msg = (MsgInfo.Msg) parent.getAdapter().getItem(position);
                if (msg != null) {
                    // Only an unread message (readFlg not "1") sends a request, and only when no
                    // other single mark is pending; a second tap during that time can still open a
                    // link but sends nothing.
                    if (!"1".equals(msg.readFlg) && readAllowed) {
                        markAsRead(msg.id, 200);
                        readAllowed = false;
                        currentPosition = position;
                    }
                    // Opening the link does not depend on the read check: it happens whenever
                    // canJump is "1" and jumpUrl is not blank.
                    if ("1".equals(msg.canJump) && StringUtil.isNotBlank(msg.jumpUrl)) {
                        UrlHelper.openUrl(getActivity(), msg.jumpUrl);
                    }
                }
                NBSActionInstrumentation.onItemClickExit();
            }
        });
    }

    @Override
    protected void handleMessage2(int result, Object obj) {
        super.handleMessage2(result, obj);
        // 10 is the code that MsgAc's read-all button posts; it becomes a mark request with idList
        // "0" under code 300.
        if (result == 10) {
            markAsRead("0", 300);
        }
    }

    @Override
    public void onHttpSuccess(int reqCode, Object obj) {
        super.onHttpSuccess(reqCode, obj);
        // Cleared for every request code, so even a list-load success frees a pending single mark.
        readAllowed = true;
        if (obj == null) {
            return;
        }
        switch (reqCode) {
            case 100://消息列表
                ArrayList<MsgInfo.Msg> msgData = ((MsgInfo) obj).msgList;
                // A non-empty page ends the refresh, hides the empty view, shows the list and
                // appends the new rows.
                if (ArraysUtils.isListNotEmpty(msgData)) {
                    listView.getLoadingLayoutProxy().setLastUpdatedLabel("加载完成");
                    listView.onRefreshComplete();
                    listView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(listView, View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(emptyView, View.GONE);
                    for (MsgInfo.Msg msg : msgData) {
                        msgList.add(msg);
                    }
                    adapter.setMessages(msgList);
                    adapter.notifyDataSetChanged();
                } else {
                    // An empty first page shows the empty view; an empty later page only labels
                    // the footer as having no more data.
                    if (page == 1) {
                        emptyView.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(emptyView, View.VISIBLE);
                        listView.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(listView, View.GONE);
                    } else {
                        listView.getLoadingLayoutProxy().setLastUpdatedLabel("暂无更多数据");
                        listView.onRefreshComplete();
                    }
                }
                break;
            case 200:
                if (ArraysUtils.isListNotEmpty(msgList)) {
                    for (int i = 0; i < msgList.size(); i++) {
                        // The stored click position is one more than the msgList index, so a tap
                        // at position 3 marks msgList entry 2 as read.
                        if (i == currentPosition - 1) {
                            msgList.get(i).readFlg = "1";
                        }
                    }
                    if (adapter!=null){
                        adapter.setMessages(msgList);
                        adapter.notifyDataSetChanged();
                    }

                }
                break;
            case 300:
                // Code 300 answers the mark-all request, so every loaded message is flagged read
                // locally without a reload.
                if (ArraysUtils.isListNotEmpty(msgList)) {
                    for (int i = 0; i < msgList.size(); i++) {
                        msgList.get(i).readFlg = "1";
                    }
                    if (adapter!=null){
                        adapter.setMessages(msgList);
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            default:
                break;
        }
    }

    private void markAsRead(String arg, int reqCode) {
        TreeMap<String, String> map = new TreeMap<>();
        // The ids travel in one "idList" string: a single message id for code 200, or "0" for the
        // mark-all code 300.
        map.put("idList", arg);
        requestHttp("消息已读", map, reqCode);
    }

    private void requestMsgList(Boolean showTip) {
        TreeMap<String, String> map = new TreeMap<>();
        // The page number goes in the "count" field; for example, the second pull-up after a fresh
        // load sends count 3.
        map.put("count", String.valueOf(page));
        map.put("msgType", "0");

        requestHttp("消息列表", map, 100, showTip.booleanValue());
    }

    @Override
    public void onHttpError(int reqCode, HttpErrorInfo info) {
        super.onHttpError(reqCode, info);
        // Stops the pull spinner and frees the single-mark gate, so a failed request does not
        // block later taps.
        listView.onRefreshComplete();
        readAllowed = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle callback below brackets its super call with fragment tracing calls.
        NBSTraceEngine.startTracingInFragment(MsgFm.class.getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(MsgFm.class.getName());
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(MsgFm.class.getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(MsgFm.class.getName(), "com.selmenex.loan.mineaccount.msg.MsgFm");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(MsgFm.class.getName(), "com.selmenex.loan.mineaccount.msg.MsgFm");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(MsgFm.class.getName(), "com.selmenex.loan.mineaccount.msg.MsgFm");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(MsgFm.class.getName(), "com.selmenex.loan.mineaccount.msg.MsgFm");
    }
}
