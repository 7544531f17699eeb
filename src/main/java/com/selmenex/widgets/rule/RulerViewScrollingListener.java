/*
 * Connects scroller callbacks to RulerView: deltas move the ruler, settling corrects out-of-range
 * values or snaps to the nearest tick, and start and end go to the view's listener.
 */
package com.selmenex.widgets.rule;

class RulerViewScrollingListener
implements RulerViewScroller.ScrollingListener {
    RulerView rulerView;

    @Override
    public void onScrolled(int delta) {
        rulerView.applyScrollDelta(delta);
    }

    @Override
    public void onScrollSettle() {
        if (rulerView.scrollBackToBounds()) {
            return;
        }
        // Snap to the nearest tick
        if (Math.abs(rulerView.scrollOffset) > 1) {
            // Offsets past half a step snap to the neighbouring tick: with stepWidth 30, offset
            // -20 scrolls 10 more to -30, which applyScrollDelta folds into one step.
            if (rulerView.scrollOffset < - rulerView.stepWidth / 2) {
                rulerView.scroller.smoothScrollTo(rulerView.stepWidth + rulerView.scrollOffset, 0);
            }else if(rulerView.scrollOffset > rulerView.stepWidth / 2){
                rulerView.scroller.smoothScrollTo(rulerView.scrollOffset - rulerView.stepWidth, 0);
            }else{
                // Smaller offsets scroll back to 0.
                rulerView.scroller.smoothScrollTo(rulerView.scrollOffset, 0);
            }
        }
    }
    @Override
    public void onScrollStart() {
        rulerView.scrolling = true;
        if (rulerView.scrollingListener != null) {
            rulerView.scrollingListener.onScrollStarted(rulerView);
        }
    }

    @Override
    public void onScrollEnd() {
        // An out-of-range value starts another correction and delays the stop notice; otherwise
        // the offset is cleared and the view redrawn.
        if (rulerView.scrollBackToBounds()) {
            return;
        }
        if (rulerView.scrolling) {
            if (rulerView.scrollingListener != null) {
                rulerView.scrollingListener.onScrollStopped(rulerView);
            }
            rulerView.scrolling = false;
        }
        rulerView.scrollOffset = 0;
        rulerView.invalidate();
    }
}
