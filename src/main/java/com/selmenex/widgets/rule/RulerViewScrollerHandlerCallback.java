/*
 * Steps the owner's Scroller once per message and forwards its movement as a delta, reposting the
 * same message until the animation finishes.
 */
package com.selmenex.widgets.rule;

import android.os.Handler;
import android.os.Message;

class RulerViewScrollerHandlerCallback
implements Handler.Callback {
    RulerViewScroller owner;

    @Override
    public boolean handleMessage(Message msg) {
        owner.scroller.computeScrollOffset();
        int currX = owner.scroller.getCurrX();
        // Previous position minus current position, the opposite sign of the Scroller's travel.
        int delta = owner.lastOffset - currX;
        owner.lastOffset = currX;
        if (delta != 0) {
            owner.listener.onScrolled(delta);
        }

        // Within one pixel of the target the animation is ended, so the loop stops.
        if (Math.abs(currX - owner.scroller.getFinalX()) < 1) {
            owner.lastOffset = owner.scroller.getFinalX();
            owner.scroller.forceFinished(true);
        }
        // A finished scroll or fling asks for a settle; a finished justify ends the gesture.
        if (!owner.scroller.isFinished()) {
            owner.handler.sendEmptyMessage(msg.what);
        } else if (msg.what == RulerViewScroller.MESSAGE_SCROLL) {
            owner.scheduleSettle();
        } else {
            owner.finishScrolling();
        }
        return true;
    }
}
