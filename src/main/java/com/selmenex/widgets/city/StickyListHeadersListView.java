package com.selmenex.widgets.city;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * 分组列表：每组第一条上方显示组头，当前首个可见条目的组头悬停在顶部
 */
public class StickyListHeadersListView extends FrameLayout {

    private final ListView listView;
    private StickyListHeadersAdapter adapter;
    private View stickyHeader;

    public StickyListHeadersListView(Context context) {
        this(context, null);
    }

    public StickyListHeadersListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new ListView(context);
        listView.setVerticalScrollBarEnabled(false);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                updateStickyHeader(firstVisibleItem);
            }
        });
    }

    public void setAdapter(StickyListHeadersAdapter adapter) {
        this.adapter = adapter;
        listView.setAdapter(new SectionAdapter());
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    public void setSelectionFromTop(int position, int y) {
        listView.setSelectionFromTop(position, y);
    }

    private boolean isSectionStart(int position) {
        return position == 0 || adapter.getHeaderId(position) != adapter.getHeaderId(position - 1);
    }

    private void updateStickyHeader(int firstVisibleItem) {
        if (adapter == null || firstVisibleItem >= adapter.getCount()) {
            return;
        }
        View header = adapter.getHeaderView(firstVisibleItem, stickyHeader, this);
        if (header != stickyHeader) {
            removeView(stickyHeader);
            stickyHeader = header;
            addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * 把组头和条目放进一个竖直容器，位置与原数据一一对应
     */
    private class SectionAdapter extends BaseAdapter {

        private final StickyListHeadersAdapter source = adapter;

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            source.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            source.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout wrapper = (LinearLayout) convertView;
            View oldHeader = null;
            View oldItem = null;
            if (wrapper == null) {
                wrapper = new LinearLayout(getContext());
                wrapper.setOrientation(LinearLayout.VERTICAL);
            } else {
                oldHeader = (View) wrapper.getTag();
                oldItem = wrapper.getChildAt(wrapper.getChildCount() - 1);
            }
            wrapper.removeAllViews();
            if (isSectionStart(position)) {
                View header = adapter.getHeaderView(position, oldHeader, wrapper);
                wrapper.setTag(header);
                wrapper.addView(header);
            }
            wrapper.addView(adapter.getView(position, oldItem, wrapper));
            return wrapper;
        }
    }
}
