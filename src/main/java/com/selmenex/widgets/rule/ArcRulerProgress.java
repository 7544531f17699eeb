/*
 * Draws a credit gauge made of a 210-degree fan of tick marks, a pointer bitmap and a centred
 * amount or placeholder text. setValues and setCurrentValues set the amount-to-degree ratio, then
 * either reset the amount to zero or animate it up from 1. Each animation frame stores the amount
 * and its angle in fields and invalidates. onDraw reads those fields and rotates the canvas step
 * by step, undoing each rotation before drawing the text upright.
 */
package com.selmenex.widgets.rule;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selmenex.moduleloancommon.R;
import com.selmenex.utils.kit.NumberUtil;

/**
 * 圆形扇形进度
 * <p>
 */
@NBSInstrumented
public class ArcRulerProgress extends View {
    /**
     * Applied at each draw so the ticks and the pointer bitmap are drawn with anti-aliasing and
     * bitmap filtering.
     */
    private PaintFlagsDrawFilter drawFilter;
    //起绘点x轴坐标
    private float centerX;
    //起绘点y轴坐标
    private float centerY;
    private float padding;
    private Paint tickPaint;
    private Paint valuePaint;
    private Paint titlePaint;
    /**
     * Sweep of the ruler in degrees, not an amount. One tick every 2 degrees gives 106 ticks for
     * 210.
     */
    private float maxValue;
    /**
     * Largest amount the ruler represents. Larger amounts pin the pointer at the end of the sweep.
     */
    private float valueCap;
    private float currentValue;
    /**
     * Degrees per unit of amount, maxValue / valueCap. For a cap of 50000 this is 0.0042, so 25000
     * maps to 105 degrees.
     */
    private float angleScale;
    private float currentAngle;
    private String title;
    private int scaleSize;
    private RectF arcRect;
    private float largeTextSize;
    private float smallTextSize;
    private float tickLength;
    private String valueText;

    public ArcRulerProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        arcRect = new RectF();
        padding = 20 * density;
        // Diameter of the ruler in pixels. onMeasure and onDraw derive the view size and centre
        // from it and from padding.
        scaleSize = (int) (200 * density);
        tickLength = 10 * density;
        maxValue = 210;
        largeTextSize = 30 * getResources().getDisplayMetrics().scaledDensity;
        smallTextSize = 16 * getResources().getDisplayMetrics().scaledDensity;
        title = "";
        tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tickPaint.setStrokeWidth(2 * density);
        valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setColor(ContextCompat.getColor(context, R.color.tv_color_blue));
        // Copies valuePaint so the title shares its centre alignment and anti-aliasing, then sets
        // its own size and colour.
        titlePaint = new Paint(valuePaint);
        titlePaint.setTextSize(smallTextSize);
        titlePaint.setColor(ContextCompat.getColor(context, R.color.tv_color_grey));
    }

    private void setMaxValues(float maxValue) {
        this.valueCap = maxValue;
        angleScale = this.maxValue / valueCap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.setDrawFilter(drawFilter);

        arcRect.top = arcRect.left = padding;
        arcRect.right = arcRect.bottom = padding + scaleSize;

        // Centre of the square ruler area. With density 1 both coordinates are (200 + 40) / 2 =
        // 120.
        centerX = (float) (scaleSize + padding * 2) / 2;
        centerY = (float) (scaleSize + padding * 2) / 2;

        //绕中心逆时针旋转15度作为刻度起点
        canvas.rotate(-15, centerX, centerY);
        //画线
        for (int count = 0; count <= maxValue; count += 2) {
            // Ticks up to the pointer angle are highlighted only while an amount is set, so a
            // leftover currentAngle after a reset to zero still leaves the whole ruler grey.
            if (count <= currentAngle && currentValue > 0) {
                //画蓝色刻度线
                tickPaint.setColor(ContextCompat.getColor(getContext(), R.color.tv_color_blue));
            } else {
                //画灰色刻度线
                tickPaint.setColor(ContextCompat.getColor(getContext(), R.color.tv_color_grey));
            }
            // Each tick is a short horizontal line starting at the left edge of the ruler circle.
            // The rotations move it around the centre.
            canvas.drawLine(centerX - scaleSize / 2, centerY, centerX - scaleSize / 2 + tickLength, centerY, tickPaint);
            if (count < maxValue)
                //旋转2度
                canvas.rotate(2, centerX, centerY);
        }
        //x轴改变的坐标原点供指示箭头使用
        canvas.rotate(-maxValue, centerX, centerY);

        Bitmap pointer = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.arc_ruler_pointer);

        // 刻度每2度一条，指针角度取偶数
        if (currentAngle % 2 != 0) {
            // An odd or fractional angle is converted with NumberUtil.parseIntValue and then
            // lowered by one if odd, so the pointer lands on a 2-degree tick.
            currentAngle = NumberUtil.parseIntValue(currentAngle + "");
            if (currentAngle % 2 == 1) {
                currentAngle = currentAngle - 1;
            }
        }
        // The net rotation is now currentAngle minus 15, which matches the tick drawn at count ==
        // currentAngle.
        canvas.rotate(currentAngle, centerX, centerY);
        //画指针
        if (currentValue > 0) {
            // The pointer is placed just outside the tick circle, vertically centred on the tick
            // line.
            canvas.drawBitmap(pointer, centerX - scaleSize / 2 - pointer.getWidth(), centerY - (pointer.getHeight() / 2), null);
        }
        // Undoes both the pointer rotation and the initial -15 so that the text below is drawn
        // upright.
        canvas.rotate(-currentAngle + 15, centerX, centerY);

        //画标题
        canvas.drawText(title, centerX, centerY - scaleSize / 5, titlePaint);

        if (currentValue > 0) {
            valuePaint.setTextSize(largeTextSize);
            // The animated amount is converted to an integer and formatted with
            // NumberUtil.integerFormat.
            valueText = NumberUtil.formatInt(NumberUtil.integerFormat, NumberUtil.parseIntValue(currentValue + ""));
            canvas.drawText(valueText, centerX, centerY + smallTextSize / 4, valuePaint);
        } else {
            valuePaint.setTextSize(smallTextSize);
            // A zero amount shows this placeholder in the smaller size instead of a number.
            valueText = "暂无可借额度";
            canvas.drawText(valueText, centerX, centerY + smallTextSize / 4, valuePaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the measure specs. At density 1 the view is 240 by 160, enough for ticks that
        // dip at most 15 degrees below the centre line.
        int width = (int) (padding * 2 + scaleSize);
        int height = (int) (padding * 2 + scaleSize) * 2 / 3;
        Log.e("ArcProgressBar", "onMeasure  width = " + width + "   height = " + height);
        setMeasuredDimension(width, height);
    }

    public void setCurrentValues(float currentValues) {//传入值为当前可借额度
        // Uses 50000 as the full-scale amount.
        setValues(currentValues, 50000);// 第二个参数为最大额度
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 设置最大刻度值和当前显示值
     *
     * @param toValue  当前值
     * @param maxValue 最大值
     */
    public void setValues(float toValue, float maxValue) {
        // The ratio must be set before animating, since every frame multiplies by angleScale.
        setMaxValues(maxValue);
        float currentValue = NumberUtil.parseIntValue(toValue + "");
        if (currentValue <= 0) {
            this.currentValue = 0;
            invalidate();
        } else {
            animateTo(currentValue, 800);
        }
    }

    private void animateTo(float currentValue, int time) {
        // Starts at 1 rather than 0, so the positive-amount checks in onDraw hold from the first
        // frame.
        ValueAnimator valAnim = ValueAnimator.ofFloat(1, currentValue);
        valAnim.setDuration(time);
        valAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float val = (float) animation.getAnimatedValue();
                //当前值
                ArcRulerProgress.this.currentValue = val;
                // Amounts beyond valueCap clamp to the full 210-degree sweep.
                if (ArcRulerProgress.this.currentValue <= valueCap) {
                    //当前角度
                    currentAngle = ArcRulerProgress.this.currentValue * angleScale;
                } else {
                    currentAngle = valueCap * angleScale;
                }
                invalidate();
            }
        });
        valAnim.start();
    }
}
