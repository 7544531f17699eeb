/*
 * Sizes a ListView to the combined height of its rows by measuring each adapter row at its natural
 * size and writing the sum into the list's layout params, either for every row or only the first
 * max rows. Both methods return quietly on a null list or adapter, and print any exception instead
 * of throwing it.
 */
package com.selmenex.utils.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * listview高度自适应修改类
 * ================
 */
public class ListViewUtils {

    public static void setListViewHeight(ListView listView) {
        if (listView == null) {
            return;
        }
        try {
            ListAdapter adapter = listView.getAdapter();
            if (adapter == null) {
                return;
            }
            int n = adapter.getCount();
            //计算所有item的总高度
            int totalHeight = 0;
            for (int i = 0; i < n; i++) {
                // A null convertView builds a fresh row for every position, so the cost grows with
                // the item count.
                View childView = adapter.getView(i, null, listView);
                if (childView != null) {
                    // Zero specs are UNSPECIFIED, so each row reports its natural height.
                    childView.measure(0, 0);
                    totalHeight += childView.getMeasuredHeight();
                }
            }
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // Dividers sit only between rows: three 50px rows with a 2px divider give 150 + 2*2 =
            // 154. Unlike the capped variant, padding is not added.
            params.height = totalHeight + listView.getDividerHeight() * (n - 1);
            listView.setLayoutParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setListViewHeightUpTo(ListView listView, int max) {
        if (listView == null) {
            return;
        }
        try {
            ListAdapter adapter = listView.getAdapter();
            if (adapter == null) {
                return;
            }
            int n = adapter.getCount();
            //计算前max个item的总高度
            int totalHeight = 0;
            // Measures rows until either the item count or max is reached, whichever comes first.
            for (int i = 0; i < n && i < max; i++) {
                View childView = adapter.getView(i, null, listView);
                if (childView != null) {
                    childView.measure(0, 0);
                    totalHeight += childView.getMeasuredHeight();
                }
            }
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // With ten rows of 40px, max 3, a 1px divider and 5px top and bottom padding: 120 + 2
            // + 10 = 132.
            params.height = totalHeight + listView.getDividerHeight() * (Math.min(n, max) - 1) + listView.getPaddingBottom() + listView.getPaddingTop();
            listView.setLayoutParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
