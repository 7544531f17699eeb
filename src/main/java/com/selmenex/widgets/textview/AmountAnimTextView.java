/*
 * Shows an amount by counting up from zero to it, with each frame's value formatted as an integer.
 * setAmountFloat stores the amount, sets the typeface and starts the count. The count runs for the
 * length last given to setDuration, so call that first.
 */
package com.selmenex.widgets.textview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

import com.selmenex.utils.FontsUtils;
import com.selmenex.utils.kit.NumberUtil;

public class AmountAnimTextView extends AppCompatTextView {

    /**
     * Animation length in milliseconds; it stays 0 until setDuration is called.
     */
    private long duration;

    private float amountValue;


    protected AmountAnimTextView() {
        super(null);
    }

    public AmountAnimTextView(Context context) {
        super(context);
    }

    public AmountAnimTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    private void animateValue() {

        // Each call starts a new animator from 0, so a new amount replays the count from zero.
        ValueAnimator animator = ValueAnimator.ofFloat(0, amountValue);
        animator.setDuration(duration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                float value = (float) animation.getAnimatedValue();

                // The float is passed to the parser as its decimal string, then formatted with the
                // shared integer format.
                setText(NumberUtil.formatInt(NumberUtil.integerFormat, NumberUtil.parseIntValue(value + "")));
            }
        });
        animator.start();
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setAmountFloat(float value) {


        // The stored target is the parser's integer result, not the raw float.
        amountValue = NumberUtil.parseIntValue(value + "");

        setTypeface(FontsUtils.getTypeface());

        animateValue();

    }


}
