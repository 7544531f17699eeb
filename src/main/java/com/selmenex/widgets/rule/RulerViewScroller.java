/*
 * Turns touch input into horizontal pixel deltas for a ScrollingListener. Drags are measured
 * directly in onTouch, while flings and programmatic scrolls run on an android Scroller that the
 * handler callback steps one message at a time. When a MESSAGE_SCROLL animation ends,
 * scheduleSettle lets the listener start a snap, then posts MESSAGE_JUSTIFY, which drives that
 * snap and finally reports the end. The scrolling flag makes start and end fire once per gesture.
 */
package com.selmenex.widgets.rule;

import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Scroller;

public class RulerViewScroller {

    /**
     * Used when smoothScrollTo is given a time of 0.
     */
    private static final int SCROLLING_DURATION = 400;
    static final int MESSAGE_SCROLL = 0;
    static final int MESSAGE_JUSTIFY = 1;
    Scroller scroller;
    private boolean scrolling;
    private float lastTouchX;
    ScrollingListener listener;
    private GestureDetector gestureDetector;
    Handler handler;
    int lastOffset;

    public RulerViewScroller(Context context, ScrollingListener listener) {
        RulerViewScrollerGestureListener gestureListener = new RulerViewScrollerGestureListener();
        gestureListener.owner = this;
        gestureDetector = new GestureDetector(context, gestureListener);
        gestureDetector.setIsLongpressEnabled(false);
        scroller = new Scroller(context);
        RulerViewScrollerHandlerCallback callback = new RulerViewScrollerHandlerCallback();
        callback.owner = this;
        handler = new Handler(callback);
        this.listener = listener;
    }

    static void access$2200(RulerViewScroller scroller, int what) {
        scroller.postMessage(what);
    }

    final void scheduleSettle() {
        // postMessage cancels pending messages, so a MESSAGE_SCROLL posted by a snap started in
        // onScrollSettle is replaced by MESSAGE_JUSTIFY, which keeps stepping the same Scroller
        // until it finishes.
        listener.onScrollSettle();
        postMessage(MESSAGE_JUSTIFY);
    }

    private void notifyScrollStart() {
        if (!scrolling) {
            scrolling = true;
            listener.onScrollStart();
        }
    }

    private void cancelMessages() {
        handler.removeMessages(MESSAGE_SCROLL);
        handler.removeMessages(MESSAGE_JUSTIFY);
    }

    public boolean onTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                // A new touch stops any fling or snap in progress.
                scroller.forceFinished(true);
                cancelMessages();
                break;
            case MotionEvent.ACTION_MOVE:
                // perform scrolling
                int delta = (int) (event.getX() - lastTouchX);
                if (delta != 0) {
                    notifyScrollStart();
                    listener.onScrolled(delta);
                    lastTouchX = event.getX();
                }
                break;
        }
        // A release the detector reports as unhandled, such as one without a fling, settles at
        // once; a fling settles when its animation ends.
        if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            scheduleSettle();
        }
        return true;
    }

    private void postMessage(int what) {
        cancelMessages();
        handler.sendEmptyMessage(what);
    }

    // SMOOTH SCROLLING

    public void smoothScrollTo(int x, int time) {
        scroller.forceFinished(true);

        // The handler emits lastOffset - currX, so scrolling to x delivers deltas totalling -x.
        lastOffset = 0;
        scroller.startScroll(0, 0, x, 0, time != 0 ? time : SCROLLING_DURATION);
        postMessage(MESSAGE_SCROLL);

        notifyScrollStart();
    }

    void finishScrolling() {
        if (scrolling) {
            listener.onScrollEnd();
            scrolling = false;
        }
    }

    public interface ScrollingListener {
        void onScrollStart();
        void onScrollEnd();
        void onScrollSettle();
        void onScrolled(int delta);
    }
}
