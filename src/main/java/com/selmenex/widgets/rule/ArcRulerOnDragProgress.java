/*
 * Draws a draggable arc of tick marks with a centred title, a formatted value and optional end
 * labels, and turns touch angles into a tick index and a money-style value. setValues fixes the
 * range and tick count, then animates the highlighted ticks up to the value; setSingleGridValue
 * must come first because gridCount is only rebuilt there. onMeasure supplies viewWidth and
 * viewHeight, and onDraw derives centerX and centerY from them. onTouchEvent then reuses that
 * centre, so touches before the first draw measure against zero. Dragging updates currentAngle and
 * currentValue on each move, but the listener is told only on release.
 */
package com.selmenex.widgets.rule;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selmenex.moduleloancommon.R;
import com.selmenex.utils.kit.ImageUtils;
import com.selmenex.utils.kit.NumberUtil;
import com.selmenex.utils.kit.StringUtil;
import com.selmenex.utils.view.ScreenUtil;

/**
 * 可拖动的弧形刻度进度条
 * <p>
 * 拖动结束时回调 {@link OnDragListener}
 */
@NBSInstrumented
public class ArcRulerOnDragProgress extends View {
    /**
     * Holds a tick index from 0 to gridCount, not degrees. Drawing, touch handling and the
     * animator all read or write it.
     */
    private int currentAngle = 0;//当前走的第几个格子

    //1格子代表多少元
    private int singleGridValue = 1000;
    private int currentValue = 0;
    private int minValue;
    private int maxValue;

    private int centerX, centerY;
    private int viewWidth, viewHeight;
    /**
     * The arc runs clockwise on screen from 165° (left, a little below centre) over the top to
     * 375°, which is 15° (right, a little below centre). It is symmetric about the vertical
     * because 165 + 210 / 2 = 270.
     */
    private float startAngle = 165, sweepAngle = 210;// 起始角度和扫过的总角度
    private Paint normalTickPaint, highlightTickPaint, titlePaint, valuePaint, labelPaint, pointerPaint;
    private String title, leftLabel, rightLabel;
    private Bitmap pointerBitmap;

    private int innerRadius; // 内圈半径（决定大小）
    private int scaleLength; // 刻度线长度
    /**
     * Set only by setValues, so it stays 0 until a valid range arrives.
     */
    private int gridCount;

    private boolean dragging = false;
    private boolean canDrag = false;

    private com.selmenex.widgets.rule.ArcRulerOnDragProgress.OnDragListener dragListener;

    public interface OnDragListener {
        void onValueChanged(int value);
    }

    public ArcRulerOnDragProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        title = "";
        innerRadius = ScreenUtil.dpToPx(100);
        scaleLength = ScreenUtil.dpToPx(10);
        normalTickPaint = tickPaint(R.color.tv_color_grey);
        highlightTickPaint = tickPaint(R.color.tv_color_blue);
        titlePaint = textPaint(R.color.tv_color_grey, 14);
        valuePaint = textPaint(R.color.tv_color_blue, 30);
        labelPaint = textPaint(R.color.tv_color_grey, 12);
        labelPaint.setTextAlign(Paint.Align.LEFT);
        pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // This bitmap's size sets the margins in onMeasure, the centre in onDraw and the touch
        // band, so it must be loaded before any of those run.
        pointerBitmap = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.arc_ruler_pointer);
    }

    private Paint tickPaint(int colorId) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(getResources().getColor(colorId));
        paint.setStrokeWidth(ScreenUtil.dpToPx(2));
        return paint;
    }

    private Paint textPaint(int colorId, int sp) {
        Paint paint = tickPaint(colorId);
        paint.setTextAlign(Paint.Align.CENTER);
        // Text paints reuse tickPaint for colour and stroke; the size in sp becomes pixels through
        // scaledDensity.
        paint.setTextSize(sp * getResources().getDisplayMetrics().scaledDensity);
        return paint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        centerX = viewWidth / 2;
        // Leaves half the pointer height above the arc top, so the drag pointer is not clipped
        // when it sits at the top.
        centerY = pointerBitmap.getHeight() / 2 + innerRadius + scaleLength;

        // 拖动中绘制拖动指针
        if (dragging) {
            // Example: with gridCount 10 and currentAngle 4, the offset is 84°; pointOnArc adds
            // 165 to give 249°, which is upper left.
            PointF point = pointOnArc(centerX, centerY, innerRadius + scaleLength / 2, sweepAngle * currentAngle / gridCount, startAngle);
            int cursorX = (int) point.x - pointerBitmap.getWidth() / 2;
            int cursorY = (int) point.y - pointerBitmap.getHeight() / 2;
            canvas.drawBitmap(pointerBitmap, cursorX, cursorY, pointerPaint);
        }
        canvas.drawText(title, centerX, (centerY - innerRadius / 2 + ScreenUtil.dpToPx(5)), titlePaint);
        canvas.drawText(NumberUtil.formatInt(NumberUtil.integerFormat, currentValue), centerX, centerY + ScreenUtil.dpToPx(10), valuePaint);
        if (StringUtil.hasContent(leftLabel)) {
            canvas.drawText(leftLabel, centerX - innerRadius + ScreenUtil.dpToPx(10), viewHeight - pointerBitmap.getHeight() / 2, labelPaint);
        }
        if (StringUtil.hasContent(rightLabel)) {
            // labelPaint is left-aligned, so the right label's start is pulled back by an
            // estimated width of text size times character count.
            canvas.drawText(rightLabel,
                    centerX + innerRadius - ScreenUtil.dpToPx(10) - (labelPaint.getTextSize() * rightLabel.length()),
                    viewHeight - pointerBitmap.getHeight() / 2, labelPaint);
        }

        canvas.save();
        canvas.translate(centerX, centerY);
        // 75 is startAngle minus 90. An unrotated line drawn along +y points at 90°, so this turn
        // puts tick 0 at 165°.
        canvas.rotate(75);
        for (int i = 0; i < gridCount + 1; i++) {
            if (i <= currentAngle) {
                // Only while dragging, ticks within 7 grids on either side of the current one are
                // lengthened and pushed 3dp outward.
                if (i > currentAngle - 8 && dragging) {//滑动时才有长短色值差异
                    canvas.drawLine(0, innerRadius + ScreenUtil.dpToPx(3), 0,
                            innerRadius + scaleLength + ScreenUtil.dpToPx(5), highlightTickPaint);
                } else {
                    canvas.drawLine(0, innerRadius, 0, innerRadius + scaleLength, highlightTickPaint);
                }
            } else {
                if (i < currentAngle + 8 && dragging) {
                    canvas.drawLine(0, innerRadius + ScreenUtil.dpToPx(3), 0,
                            innerRadius + scaleLength + ScreenUtil.dpToPx(5), normalTickPaint);
                } else {
                    canvas.drawLine(0, innerRadius, 0, innerRadius + scaleLength, normalTickPaint);
                }
            }
            canvas.rotate(sweepAngle / gridCount);
        }
        // After the loop the canvas has turned 75 + (gridCount + 1) × step. Subtracting sweepAngle
        // leaves 75 + step, so the next turn lands on 75 + currentAngle × step. Example with
        // gridCount 10 and step 21: 75 + 231 − 210 = 96, and currentAngle 4 adds 63 to give 159 =
        // 75 + 84.
        canvas.rotate(-sweepAngle);
        canvas.rotate((currentAngle - 1) * sweepAngle / gridCount);

        // The small marker is decoded on each draw. It is scaled larger while dragging and placed
        // just past the lengthened tick's outer end, or else at the normal tick's end.
        Bitmap smallPointer = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.arc_ruler_pointer_singlepro);
        if (dragging) {
            Bitmap scaleBitmap = ImageUtils.scaleBitmap(smallPointer, ScreenUtil.dpToPx(12), ScreenUtil.dpToPx(11));
            canvas.drawBitmap(scaleBitmap, -scaleBitmap.getWidth() / 2,
                    innerRadius + scaleLength + ScreenUtil.dpToPx(5), null);
        } else {
            Bitmap scaleBitmap = ImageUtils.scaleBitmap(smallPointer, ScreenUtil.dpToPx(9), ScreenUtil.dpToPx(8));
            canvas.drawBitmap(scaleBitmap, -scaleBitmap.getWidth() / 2,
                    innerRadius + scaleLength, null);
        }

        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.UNSPECIFIED) {
            // For wrap content, the width is the outer arc diameter plus one pointer width.
            viewWidth = innerRadius * 2 + scaleLength * 2 + pointerBitmap.getWidth();
        }
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            // 0.2617993877991494 为15度对应的弧度
            int v = (int) Math.round(((innerRadius + scaleLength) * Math.sin(0.2617993877991494)));
            // For wrap content, the height covers the arc top, the drop to the 15° end points
            // below the centre and the pointer height. Example at density 1: 110 × sin 15° ≈ 28,
            // so 110 + 28 + pointer height.
            viewHeight = innerRadius + scaleLength + v + pointerBitmap.getHeight();
        }
        setMeasuredDimension(viewWidth, viewHeight);
    }

    @Override
    public synchronized boolean onTouchEvent(MotionEvent event) {
        // When dragging is enabled, every event returns true, DOWN included, so MOVE and UP keep
        // arriving.
        if (!canDrag) {
            return super.onTouchEvent(event);
        }
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE: {
                // Moves off the ring band are ignored and leave the value unchanged.
                if (!isTouchInRing(x, y) || y > viewHeight || x > viewWidth) {
                    break;
                }
                dragging = true;
                // The absolute atan2 gives the angle from the +x axis, 0 to 180, whether the
                // finger is above or below the centre.
                double swipeAngle = Math.abs(Math.atan2(y - centerY, x - centerX) * 180 / Math.PI);
                // The branches turn that angle into an offset from the start. Above the centre it
                // is 195 − a; below and right it is 195 + a; below and left it is a − 165.
                // Straight up (a = 90) gives 105, the middle of 210; pointing right gives 195.
                if (y <= centerY) {
                    if (x - centerX > 0) {
                        swipeAngle = (180 - startAngle + 90) + (90 - swipeAngle);
                    } else {
                        swipeAngle = (180 - startAngle) + (180 - swipeAngle);
                    }
                } else {
                    if (x - centerX > 0) {
                        swipeAngle = 180 + (sweepAngle - 180) / 2 + swipeAngle;
                    } else {
                        swipeAngle = (sweepAngle - 180) / 2 - (180 - swipeAngle);
                    }
                }
                // Points below the arc ends fall outside 0 to 210, so they are pinned to the
                // nearer end.
                if (swipeAngle > sweepAngle)
                    swipeAngle = sweepAngle;
                if (swipeAngle < 0)
                    swipeAngle = 0;
                // The result is truncated. Example: gridCount 10 and offset 100 give 4.76, so tick
                // 4.
                currentAngle = (int) (gridCount * (swipeAngle / sweepAngle));
                currentValue = gridToValue(currentAngle);
                invalidate();
                // Stops a scrolling parent from taking over the gesture mid-drag; UP hands control
                // back.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            }
            case MotionEvent.ACTION_UP:
                dragging = false;
                invalidate();
                getParent().requestDisallowInterceptTouchEvent(false);
                // Fires only on release, with the last value the drag reached.
                if (dragListener != null) {
                    dragListener.onValueChanged(currentValue);
                }
                break;
        }
        return true;
    }

    public void setArcIsCanDrag(boolean can) {
        canDrag = can;
    }

    public void setCurrentValues(int currentValues) {
        // Reuses the stored range and labels. Before the first setValues, min and max are both 0,
        // so nothing changes.
        setValues(currentValues, minValue, maxValue, leftLabel, rightLabel);
    }

    public void setOnDragListener(com.selmenex.widgets.rule.ArcRulerOnDragProgress.OnDragListener l) {
        dragListener = l;
    }

    /**
     * 设置多少值为1格进度条
     *
     * @param singleGridValue 每格代表的值
     */
    public void setSingleGridValue(int singleGridValue) {
        // gridCount is rebuilt only in setValues, so this does not re-grid an arc already shown.
        this.singleGridValue = singleGridValue;
        invalidate();
    }

    public void setTitle(String title) {
        // No invalidate here; the new title appears on the next draw.
        this.title = title;
    }


    private boolean isTouchInRing(float x, float y) {
        // Accepts a band one pointer-width wide, centred on radius innerRadius + scaleLength / 2,
        // the same radius the drag pointer is drawn on.
        double dist = Math.sqrt(Math.pow(x - centerX, 2) + Math.pow(y - centerY, 2));
        if (dist < innerRadius + scaleLength / 2 + pointerBitmap.getWidth() / 2
                && dist > innerRadius + scaleLength / 2 - pointerBitmap.getWidth() / 2) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 设置最大刻度值和当前显示值
     *
     * @param currentValue 当前值
     * @param min          最小值
     * @param max          最大值
     * @param leftLabel    左侧文字
     * @param rightLabel   右侧文字
     */
    public void setValues(final int currentValue, int min, int max, String leftLabel, String rightLabel) {
        // Returns without touching any state when the range is empty, inverted or smaller than one
        // grid.
        if (min >= max) {
            return;
        }
        int gridCount = (max - min) / singleGridValue;
        if (max - min < singleGridValue) {
            return;
        }
        int value = currentValue < min ? min : currentValue;
        value = value > max ? max : value;
        this.minValue = min;
        this.maxValue = max;
        this.leftLabel = leftLabel;
        this.rightLabel = rightLabel;
        this.currentValue = value;
        // Integer division: a range of 2500 with a grid of 1000 gives 2 ticks.
        this.gridCount = (max - min) / singleGridValue;
        // Example: min 0, max 10000, grid 1000 and value 3500 give tick 3. The animator then sets
        // currentValue to gridToValue(3) = 3000, so the shown value snaps to the grid.
        currentAngle = (value - min) * gridCount / (max - min);
        animateTo(currentAngle, 800);
    }

    private void animateTo(int angle, int time) {
        // With one int value, the animator runs from 0 to the target, so each setValues replays
        // the sweep from the first tick.
        ValueAnimator valAnim = ValueAnimator.ofInt(angle);
        valAnim.setDuration(time);
        valAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int val = (int) animation.getAnimatedValue();
                currentAngle = val;
                // Each frame recomputes the value, so the number counts up together with the
                // ticks.
                currentValue = gridToValue(currentAngle);
                invalidate();
            }
        });
        valAnim.start();
    }

    private int gridToValue(int currentGrid) {
        if (gridCount == 0) {
            return minValue;
        }
        // Divides before multiplying, so each grid step is a whole number. A range of 2500 over 2
        // grids gives 1250 per tick, and tick 2 reaches max.
        int val = (maxValue - minValue) / gridCount * currentGrid + minValue;
        return val;
    }

    /**
     * 获取圆弧上点的坐标
     *
     * @param centerX    中心x
     * @param centerY    中心y
     * @param radius     半径
     * @param angle      相对起始角度的偏移角度
     * @param startAngle 起始角度
     * @return 点的坐标
     */
    public static PointF pointOnArc(float centerX, float centerY, float radius, float angle, float startAngle) {
        // Example: offset 210 plus start 165 is 375, which wraps to 15.
        angle = (angle + startAngle) % 360;
        return polarToPoint(centerX, centerY, radius, angle);
    }

    /**
     * 从极坐标(角度)到屏幕坐标转换
     *
     * @param centerX 中心x
     * @param centerY 中心y
     * @param radius  半径
     * @param angle   在正常极坐标系中的角度
     * @return 点的坐标
     */
    public static PointF polarToPoint(float centerX, float centerY, float radius, float angle) {
        // Angles go clockwise on screen because y grows downward. Each branch equals x = cx +
        // r·cos, y = cy + r·sin. For example, 165 becomes 15 in the second branch, giving a point
        // left of and below the centre.
        float x = centerX;
        float y = centerY;
        if (angle < 90) {
            float radian = (float) (angle * Math.PI / 180);
            x += (float) Math.cos(radian) * radius;
            y += (float) Math.sin(radian) * radius;
        } else if (angle == 90) {
            y += radius;
        } else if (angle > 90 && angle < 180) {
            angle = 180 - angle;
            float radian = (float) (angle * Math.PI / 180);
            x -= (float) Math.cos(radian) * radius;
            y += (float) Math.sin(radian) * radius;
        } else if (angle == 180) {
            x -= radius;
        } else if (angle > 180 && angle < 270) {
            angle = angle - 180;
            float radian = (float) (angle * Math.PI / 180);
            x -= (float) Math.cos(radian) * radius;
            y -= (float) Math.sin(radian) * radius;
        } else if (angle == 270) {
            y -= radius;
        } else {
            angle = 360 - angle;
            float radian = (float) (angle * Math.PI / 180);
            x += (float) Math.cos(radian) * radius;
            y -= (float) Math.sin(radian) * radius;
        }
        return new PointF(x, y);
    }
}
