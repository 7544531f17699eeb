/*
 * Shows the notice board as a list inside a pull-to-refresh scroll view and opens NoticeBoardAc
 * for a tapped notice. requestNotices fetches the notices under request code 100, once on creation
 * and again on every pull; there is no paging. onHttpSuccess always ends the refresh first. It
 * then either shows the empty text or binds a new NoticeListAdapter to the returned list and
 * resizes the list view to match. Each lifecycle callback is bracketed by tracing calls.
 */
package com.selmenex.loan.mineaccount.msg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.imassbank.loan.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selmenex.loan.homepage.NoticeBoardAc;
import com.selmenex.loan.model.bean.NoticeBoardInfo;
import com.selmenex.loancommon.base.BaseFm;
import com.selmenex.network.HttpErrorInfo;
import com.selmenex.utils.kit.ArraysUtils;
import com.selmenex.utils.view.ListViewUtils;

import java.util.List;
import java.util.TreeMap;

@NBSInstrumented
public class NoticeFm extends BaseFm {
    private View rootView;
    /**
     * Owns the pull gesture; the notice ListView sits inside this scroll view.
     */
    private PullToRefreshScrollView refreshView;
    private ListView listView;
    private TextView emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(NoticeFm.class.getName(), "com.selmenex.loan.mineaccount.msg.NoticeFm");
        rootView = inflater.inflate(R.layout.fm_notice, container, false);
        initViews();
        // The initial load passes true for showTip; pull-to-refresh loads pass false.
        requestNotices(true);
        View rootViewf = rootView;
        NBSFragmentSession.fragmentOnCreateViewEnd(NoticeFm.class.getName(), container, "com.selmenex.loan.mineaccount.msg.NoticeFm");
        return rootViewf;
    }

    private void initViews() {
        refreshView = (PullToRefreshScrollView) rootView.findViewById(R.id.pull_to_refresh);
        emptyView = (TextView) rootView.findViewById(R.id.tv_notice_no);
        // The empty text shows and the list hides until a non-empty response arrives.
        emptyView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(emptyView, View.VISIBLE);
        listView = (ListView) rootView.findViewById(R.id.lv_notice);
        listView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(listView, View.GONE);
        // Single-direction listener: each pull reloads the whole notice list.
        refreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                requestNotices(false);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                // The adapter's getItem returns the NoticeBoardInfo at that position, which is
                // passed whole to NoticeBoardAc as a Serializable under "noticeItem".
                NoticeBoardInfo item = (NoticeBoardInfo) parent.getAdapter().getItem(position);
                if (item != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("noticeItem", item);
                    openActivity(NoticeBoardAc.class, bundle);
                }
                NBSActionInstrumentation.onItemClickExit();
            }
        });
    }

    @Override
    public void onHttpSuccess(int reqCode, Object obj) {
        super.onHttpSuccess(reqCode, obj);
        // The refresh is completed before the null check, so the spinner also stops when the
        // response object is null.
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel("加载完成");
        refreshView.onRefreshComplete();
        if (obj == null) {
            return;
        }
        switch (reqCode) {
            case 100://公告栏
                // For code 100 the response object is cast straight to the notice list, with no
                // type check.
                List<NoticeBoardInfo> noticeBoardInfo = (List<NoticeBoardInfo>) obj;
                // An empty list hides the list view and shows the empty text; any other list is
                // bound.
                if (ArraysUtils.isListSizeZero(noticeBoardInfo)) {
                    listView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(listView, View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(emptyView, View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(emptyView, View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(listView, View.VISIBLE);
                    // A new adapter per response replaces the previous rows entirely rather than
                    // merging with them.
                    listView.setAdapter(new NoticeListAdapter(noticeBoardInfo));
                    // Runs after setAdapter so the computed height reflects the newly bound rows.
                    ListViewUtils.setListViewHeight(listView);
                }
                break;


        }
    }

    /**
     * Binds each notice's add time and web view title into an item_notice row.
     */
    class NoticeListAdapter extends BaseAdapter {
        private List<NoticeBoardInfo> notices;
        /**
         * A single holder field shared by the adapter and reassigned on every getView call.
         */
        private ViewHolder holder;

        public NoticeListAdapter(List<NoticeBoardInfo> noticeBoardInfo) {
            notices = noticeBoardInfo;
        }

        @Override
        public int getCount() {
            // A null list yields zero rows, and getItem then returns null for any position.
            return notices != null ? notices.size() : 0;
        }

        @Override
        public NoticeBoardInfo getItem(int position) {
            return notices != null ? notices.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // New rows store a holder as their view tag and recycled rows reuse it, so
            // findViewById runs only once per row view.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_notice, null);
                holder = new ViewHolder();
                holder.timeView = (TextView) convertView.findViewById(R.id.tv_notice_time);
                holder.titleView = (TextView) convertView.findViewById(R.id.tv_notice_title);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            NoticeBoardInfo noticeBoardInfo = getItem(position);
            // A null entry leaves a recycled row showing the text it was last bound with.
            if (noticeBoardInfo != null) {
                holder.timeView.setText(noticeBoardInfo.getArtAddtime());
                holder.titleView.setText(noticeBoardInfo.getWeb_view_title());
            }
            return convertView;
        }

        class ViewHolder {
            TextView timeView;
            TextView titleView;
        }
    }

    private void requestNotices(Boolean showTip) {
        TreeMap<String, String> map = new TreeMap<>();
        // No page parameter is sent, so each response replaces the whole list.
        map.put("banner_type", "0");
        requestHttp("首页公告栏", map, 100, showTip.booleanValue());
    }

    @Override
    public void onHttpError(int reqCode, HttpErrorInfo info) {
        // Only ends the refresh animation; the current rows and the empty text stay as they were.
        refreshView.onRefreshComplete();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing brackets super.onCreate, as in the other lifecycle callbacks below.
        NBSTraceEngine.startTracingInFragment(NoticeFm.class.getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(NoticeFm.class.getName());
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(NoticeFm.class.getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(NoticeFm.class.getName(),
                "com.selmenex.loan.mineaccount.msg.NoticeFm");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(NoticeFm.class.getName(),
                "com.selmenex.loan.mineaccount.msg.NoticeFm");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(NoticeFm.class.getName(), "com.selmenex.loan.mineaccount.msg.NoticeFm");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(NoticeFm.class.getName(), "com.selmenex.loan.mineaccount.msg.NoticeFm");
    }
}
