/*
 * Spins its drawable in 30-degree steps every 80 ms by rotating the canvas before the normal image
 * draw. A main-looper Handler drives this by reposting one message to itself. The pending counter
 * tracks queued ticks, so start and reattach post a new tick only when none is queued, keeping a
 * single loop. Detaching drops queued ticks and records whether a loop was running, so the next
 * attach restarts it.
 */
package com.selmenex.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.selmenex.moduleloancommon.R;

/**
 * 说明:旋转的图片
 * ================
 */
public class RotateImage extends ImageView {

    /**
     * Degrees, stepping 0, 30, …, 330 and wrapping back to 0.
     */
    private int rotateAngle;

    /**
     * Checked on each tick; while set, the handler stops reposting and the loop ends.
     */
    private boolean stopped;

    // 已排队但尚未处理的旋转消息数
    private int pending;

    // 脱离窗口时是否正在旋转,重新附着时据此恢复
    private boolean resumeOnAttach;

    public RotateImage(Context context) {
        super(context);
        initRotation();
    }

    public RotateImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRotation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The pivot is half the clip width and height, so the image turns about that point.
        canvas.rotate(rotateAngle, canvas.getClipBounds().width() / 2, canvas.getClipBounds().height() / 2);
        super.onDraw(canvas);
    }


    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The pending check keeps a second loop from starting alongside a queued tick.
        if (resumeOnAttach && !stopped && pending == 0) {
            handler.sendEmptyMessage(0);
            pending++;
        }
        resumeOnAttach = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Must be read before pending is reset below.
        resumeOnAttach = pending > 0 && !stopped;
        handler.removeMessages(0);
        pending = 0;
        super.onDetachedFromWindow();
    }


    private Handler handler;

    private void initRotation() {
        if (getDrawable() == null) {
            // Falls back to a default drawable when none was supplied.
            setImageDrawable(getResources().getDrawable(R.drawable.progress_img));
        }
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                try {
                    // Decremented first, so a tick that ends the loop on stop still leaves pending
                    // at zero.
                    pending--;
                    if (stopped)
                        return;
                    invalidate();
                    rotateAngle = (rotateAngle + 30) % 360;
                    sendEmptyMessageDelayed(0, 80);
                    pending++;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    public void stopRotation() {
        stopped = true;
    }

    public void startRotation() {
        stopped = false;
        // If a tick is still queued after a stop, clearing the flag lets that tick resume the
        // loop, so nothing new is posted.
        if (pending == 0) {
            handler.sendEmptyMessage(0);
            pending++;
        }

    }
}
