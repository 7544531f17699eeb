/*
 * Adds grid spacing around each RecyclerView item: every item gets top spacing, and partial-span
 * items get side offsets that split the spacing by column.
 */
package com.selmenex.utils.recycleview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public GridSpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The parent must use a GridLayoutManager, or this cast throws ClassCastException.
        GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int spanCount = manager.getSpanCount();
        int spanSizeLookup = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // Full-width items skip this branch and keep their left and right offsets unchanged.
        if (layoutParams.getSpanSize() != spanCount) {
            // With spacing 10 and spanCount 2, position 3 gives 1 (left 5, right 10), while
            // position 4 gives 0 (left 10, right 5).
            int temp = spanSizeLookup % spanCount;
            if (temp == 1) {
                outRect.left = spacing / 2;
                outRect.right = spacing;
            } else {
                outRect.left = spacing;
                outRect.right = spacing / 2;
            }
        }
        outRect.top = spacing;
    }
}
