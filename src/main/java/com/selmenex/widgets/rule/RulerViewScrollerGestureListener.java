/*
 * Feeds flings into the owning RulerViewScroller: a fling starts its Scroller and posts
 * MESSAGE_SCROLL.
 */
package com.selmenex.widgets.rule;

import android.view.GestureDetector;
import android.view.MotionEvent;

class RulerViewScrollerGestureListener
extends GestureDetector.SimpleOnGestureListener {
    RulerViewScroller owner;

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        owner.lastOffset = 0;
        // Velocity is negated because the handler emits lastOffset - currX, so a rightward fling
        // gives positive deltas, like a rightward drag.
        owner.scroller.fling(0, owner.lastOffset, (int) -velocityX, 0, -2147483647, Integer.MAX_VALUE, 0, 0);
	    RulerViewScroller.access$2200(owner, RulerViewScroller.MESSAGE_SCROLL);
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return true;
    }
}
