/*
 * Draws a horizontal ruler whose center tick, under a pointer bitmap, is the selected value, and
 * lets the user drag or fling it. The position is currentStep times scaleBase, plus a pixel
 * scrollOffset smaller than one stepWidth. Touch goes to RulerViewScroller, whose deltas return
 * through RulerViewScrollingListener into applyScrollDelta, which turns whole steps of offset into
 * step changes. When a gesture settles, scrollBackToBounds or a snap animates the offset back to a
 * tick. Setters clamp the value and redraw, and an optional OnRulerViewScrollListener hears value
 * changes and scroll start and stop.
 */
package com.selmenex.widgets.rule;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selmenex.moduleloancommon.R;

@NBSInstrumented
public class RulerView extends View {


    /**
     * Value of one tick step; labels and reported values are steps multiplied by this.
     */
    public int scaleBase;
    public int minValue;
    public int maxValue;
    /**
     * Lower bound checked only when a gesture settles, in scrollBackToBounds; setCurrentValue and
     * the drawn range use minValue instead.
     */
    private int minInvestValue;
    /**
     * Index of the tick under the center.
     */
    public int currentStep;
    private Paint bitmapPaint;
    private TextPaint textPaint;
    private Paint linePaint;
    public int indicatorColor;
    public int largeTickColor;
    public int smallTickColor;
    /**
     * Pixel distance between adjacent ticks, 10 dp.
     */
    int stepWidth;
    private Bitmap indicatorBitmap;
    public float largeTickWidth;
    public float smallTickWidth;
    public float indicatorWidth;
    /**
     * Set in onSizeChanged from the ratios; zero until the view has a size.
     */
    private int largeTickLength;
    private int smallTickLength;
    public float largeTickRatio;
    public float smallTickRatio;
    private float textOffset;
    public boolean fadeEdges;
    public boolean showLabels;
    boolean scrolling;
    /**
     * Pixel shift of the ticks from their resting place; applyScrollDelta keeps it strictly
     * between -stepWidth and stepWidth by folding whole steps into currentStep, and a positive
     * value moves the ticks right.
     */
    int scrollOffset;
    private float downX;
    private float downY;
    private boolean dragging;
    RulerViewScroller scroller;
    OnRulerViewScrollListener scrollingListener;

    public RulerView(Context context) {
        super(context);
        init(context);
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        float density = getResources().getDisplayMetrics().density;
        scaleBase = 1;
        stepWidth = (int) (10 * density);
        largeTickWidth = indicatorWidth = 2 * density;
        smallTickWidth = density;
        largeTickRatio = 0.5f;
        smallTickRatio = 0.3f;
        textOffset = 4 * density;
        indicatorColor = context.getResources().getColor(R.color.tv_color_blue);
        largeTickColor = smallTickColor = context.getResources().getColor(R.color.tv_color_grey);
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        indicatorBitmap = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.arc_ruler_pointer);
        // The adapter calls back into this view's package-private methods, so rulerView must be
        // set before any touch reaches the scroller.
        RulerViewScrollingListener scrollingListener = new RulerViewScrollingListener();
        scrollingListener.rulerView = this;
        scroller = new RulerViewScroller(context, scrollingListener);
    }

    public int getCurrentValue() {
        // Clamps to 0 and maxValue, not to minValue; e.g. step 7 with scaleBase 100 and maxValue
        // 500 reports 500.
        return Math.min(Math.max(0, currentStep * scaleBase), maxValue);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int h = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        // The ruler is drawn first so the pointer bitmap is painted over the ticks.
        drawRuler(canvas, w, h);
        drawIndicator(canvas, w, h);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureWidth(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Zero sizes are skipped; tick lengths are fractions of the content height, e.g. 100 px
        // gives 50 px large and 30 px small ticks with the default ratios.
        if (w != 0 && h != 0) {
            int size = h - getPaddingTop() - getPaddingBottom();
            largeTickLength = (int) (largeTickRatio * size);
            smallTickLength = (int) (smallTickRatio * size);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // A disabled view still consumes events, so nothing beneath it receives the gesture.
            return true;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a move is more horizontal than vertical, the parent is told not to
                // intercept, so a vertically scrolling container does not take over the drag.
                if (!dragging && Math.abs(event.getY() - downY) < Math.abs(event.getX() - downX)) {
                    dragging = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (getParent() != null) {
                    // Releasing hands interception back to the parent.
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                dragging = false;
                break;
            default:
                break;
        }
        // Every event, including the down, goes to the scroller, which returns true so the view
        // keeps receiving the gesture.
        return scroller.onTouch(event);
    }

    public void setCurrentValue(int currentValue) {
        // Clamping runs in the order 0, minValue, maxValue, so maxValue wins when minValue exceeds
        // it.
        if (currentValue < 0) {
            currentValue = 0;
        }
        if (currentValue <= minValue) {
            currentValue = minValue;
        }
        if (currentValue >= maxValue) {
            currentValue = maxValue;
        }

        if (scrollingListener != null) {
            // The listener receives the step held before this call and the clamped value, before
            // currentStep changes.
            scrollingListener.onValueChanged(this, currentStep, currentValue);
        }

        // Integer division drops any remainder: 250 with scaleBase 100 gives step 2.
        currentStep = currentValue / scaleBase;

        invalidate();
    }

    public void setMaxValue(int maxValue) {
        // Non-positive maxima are ignored; otherwise the current value is re-clamped against the
        // new limit.
        if (maxValue > 0) {
            this.maxValue = maxValue;
            setCurrentValue(currentStep * scaleBase);
        }

        invalidate();
    }

    public void setMinInvestValue(int minInvestValue) {
        // Only positive values are stored; the re-clamp through setCurrentValue does not use this
        // field.
        if (minInvestValue > 0) {
            this.minInvestValue = minInvestValue;
            setCurrentValue(currentStep * scaleBase);
        }

        invalidate();
    }

    public void setMinValue(int minValue) {
        // Minimums below one step become 0, e.g. 50 with scaleBase 100.
        if (minValue / scaleBase < 1) {
            minValue = 0;
        }
        this.minValue = minValue;
        setCurrentValue(currentStep * scaleBase);
        invalidate();
    }

    public void setScaleBase(int scaleBase) {
        if (scaleBase > 0) {
            this.scaleBase = scaleBase;
            // Multiplies the old step by the new scaleBase, so the step index stays the same and
            // the value scales, unless clamping changes it.
            setCurrentValue(currentStep * scaleBase);
        }

        invalidate();

    }

    public void setScrollingListener(OnRulerViewScrollListener scrollingListener) {
        this.scrollingListener = scrollingListener;
    }

    private int measureWidth(int measureSpec) {
        int specMode = View.MeasureSpec.getMode(measureSpec);
        int specSize = View.MeasureSpec.getSize(measureSpec);

        int mWidth;

        switch (specMode) {
            case View.MeasureSpec.EXACTLY:
                mWidth = specSize;
                break;
            case MeasureSpec.AT_MOST:
                // Without an exact width the view asks for 400 px, capped by the parent's limit.
                mWidth = Math.min(400, specSize);
                break;
            default:
                mWidth = 400;
                break;
        }

        return mWidth;
    }

    private int measureHeight(int measureSpec) {
        int specMode = View.MeasureSpec.getMode(measureSpec);
        int specSize = View.MeasureSpec.getSize(measureSpec);

        int mHeight;
        switch (specMode) {
            case View.MeasureSpec.EXACTLY:
                mHeight = specSize;
                break;
            case MeasureSpec.AT_MOST:
                // Natural height fits the pointer bitmap, the vertical padding and two lines of
                // label text.
                mHeight = (int) (indicatorBitmap.getHeight() + getPaddingTop() + getPaddingBottom()
                        + 2 * textPaint.getTextSize());
                mHeight = Math.min(mHeight, specSize);
                break;
            default:
                mHeight = (int) (indicatorBitmap.getHeight() + getPaddingTop() + getPaddingBottom()
                        + 2 * textPaint.getTextSize());
                break;
        }

        return mHeight;
    }

    private void drawIndicator(Canvas canvas, int w, int h) {
        // Centers the pointer horizontally and rests its bottom on the content height.
        int startX = (w - indicatorBitmap.getWidth()) / 2;
        int startY = h - indicatorBitmap.getHeight();
        canvas.drawBitmap(indicatorBitmap, startX, startY, bitmapPaint);
    }

    private void drawTicks(Canvas canvas, int numberOfTicks, int offset, int scaleValue, int w, int h) {
        int startY = h - getPaddingBottom();
        // Each pass draws tick i on both sides of the center; at i = 0 both sides land on the
        // center tick.
        for (int i = 0; i < numberOfTicks; i++) {

            // Ticks sit stepWidth apart, shifted by the scroll offset; a tick is drawn only while
            // on screen and only inside minValue..maxValue measured in steps.
            float right = w / 2f + i * stepWidth + offset;
            int rightScale = scaleValue + i;
            if (right <= w) {

                if (rightScale >= minValue / scaleBase && rightScale <= maxValue / scaleBase) {
                    drawTick(canvas, rightScale, right, startY, numberOfTicks, i, h);
                }
            }

            // The baseline segment to the next tick continues 20 steps past each end of the range,
            // so the line runs beyond the last tick.
            if (rightScale < maxValue / scaleBase + 20 && rightScale >= minValue / scaleBase - 20) {
                int alpha = tickAlpha(numberOfTicks, i);
                drawIndicatorLine(canvas, alpha, right - largeTickWidth / 2, startY, right + stepWidth + largeTickWidth / 2, startY);
            }
            float left = w / 2f - stepWidth * i + offset;
            int leftScale = scaleValue - i;

            if (left > getPaddingLeft()) {
                if (leftScale >= minValue / scaleBase && leftScale <= maxValue / scaleBase) {
                    drawTick(canvas, leftScale, left, startY, numberOfTicks, i, h);
                }
            }

            if (leftScale >= minValue / scaleBase - 20 && leftScale < maxValue / scaleBase + 20) {
                int alpha = tickAlpha(numberOfTicks, i);
                drawIndicatorLine(canvas, alpha, left - largeTickWidth / 2, startY, left + stepWidth + largeTickWidth / 2, startY);
            }

        }
    }

    private void drawRuler(Canvas canvas, int w, int h) {
        // Covers half the width plus two spare ticks so ticks coming in during a scroll are drawn:
        // width 1080 with stepWidth 30 gives 18 + 2 = 20.
        final int numberOfTicks = (int) Math.ceil((w / 2f) / stepWidth) + 2;
        drawTicks(canvas, numberOfTicks, scrollOffset, currentStep, w, h);
    }

    private void drawIndicatorLine(Canvas canvas, int alpha, float startX, float startY, float stopX, float stopY) {
        // The shared linePaint is reset on each call because drawTickLine changes its color and
        // width.
        linePaint.setColor(indicatorColor);
        linePaint.setStrokeWidth(indicatorWidth);
        linePaint.setAlpha(alpha);
        canvas.drawLine(startX, startY, stopX, stopY, linePaint);
    }

    public void drawTick(Canvas canvas, int scaleValue, float leftX, int startY, int numberOfTicks, int i, int h) {
        if (scaleValue % 1 == 0) {
            // Even steps get a long tick with the label step times scaleBase drawn above it; odd
            // steps get a short tick without a label.
            if (scaleValue % 2 == 0) {
                drawTickLine(canvas, largeTickWidth, largeTickColor, tickAlpha(numberOfTicks, i), leftX, startY, leftX,
                        startY - largeTickLength);

                if (showLabels) {
                    textPaint.setAlpha(tickAlpha(numberOfTicks, i));
                    canvas.drawText(String.valueOf(scaleValue * scaleBase), leftX, h - largeTickLength - textOffset, textPaint);
                }
            } else {
                drawTickLine(canvas, smallTickWidth, smallTickColor, tickAlpha(numberOfTicks, i), leftX, startY, leftX,
                        startY - smallTickLength);
            }
        }
    }

    private void drawTickLine(Canvas canvas, float strokeWidth, int color, int alpha, float startX, float startY, float stopX,
                              float stopY) {
        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setColor(color);
        linePaint.setAlpha(alpha);
        canvas.drawLine(startX, startY, stopX, stopY, linePaint);
    }

    private int tickAlpha(int numberOfIterations, int iteration) {
        // With fading, alpha drops with distance from the center: for 20 ticks 255/20 = 12, giving
        // 240 at i = 0 down to 12 at i = 19.
        return fadeEdges ? (255 / numberOfIterations) * (numberOfIterations - iteration) : 255;
    }

    final boolean scrollBackToBounds() {
        int delta;
        // The overshoot is converted to pixels: step 3, minimum step 5 and stepWidth 30 give -60.
        if (currentStep < minInvestValue / scaleBase) {
            delta = (currentStep - minInvestValue / scaleBase) * stepWidth;
        } else if (currentStep > maxValue / scaleBase) {
            delta = (currentStep - maxValue / scaleBase) * stepWidth;
        } else {
            delta = 0;
        }

        if (delta != 0) {
            // smoothScrollTo(60) delivers deltas totalling -60 to applyScrollDelta, which moves
            // currentStep up two; zeroing the offset first makes the move end exactly on a tick.
            scrollOffset = 0;
            scroller.smoothScrollTo(-delta, 500);
            return true;
        }
        return false;
    }

    final void applyScrollDelta(int delta) {
        scrollOffset += delta;

        // Division truncates toward zero, so less than one step stays as offset: offset 70 with
        // stepWidth 30 moves currentStep down 2 and leaves 10.
        int count = scrollOffset / stepWidth;
        if (count != 0) {
            // Old and new values are clamped to minValue..maxValue before they are reported.
            int percent = Math.min(Math.max(minValue, currentStep * scaleBase), maxValue);
            currentStep -= count;
            scrollOffset -= count * stepWidth;

            if (scrollingListener != null) {
                int c_percent = Math.min(Math.max(minValue, currentStep * scaleBase), maxValue);
                scrollingListener.onValueChanged(this, percent, c_percent);
            }
        }

        invalidate();
    }


    /**
     * With no type argument, as setScrollingListener takes it, the values arrive as boxed ints.
     */
    public interface OnRulerViewScrollListener<T> {
        void onValueChanged(RulerView rulerView, T oldValue, T newValue);

        void onScrollStarted(RulerView rulerView);

        void onScrollStopped(RulerView rulerView);
    }
}
