/*
 * Redraws the confirm key of a KeyboardView subclass on top of the normal key rendering, using
 * state set through setConfirmState. onDraw lets the parent draw every key, then walks the keys
 * and repaints only the confirm key with one of four backgrounds and its label. The background
 * depends on the highlight flag and keyboard type, and the label's colour on the highlight flag.
 * The background and label are shifted down by 15dp unless the keyboard type is 1 or 2.
 */
package com.selmenex.keyboardlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;

import java.util.List;

public class SafeKeyboardView extends KeyboardView {

    /**
     * Starts true, so the confirm key is drawn highlighted until setConfirmState says otherwise.
     */
    private boolean confirmHighlight = true;

    private Context context;

    /**
     * Types 1 and 2 draw at the key's own bounds; any other value, including the default 0, draws
     * 15dp lower.
     */
    private int keyboardType;
    private String confirmText;

    public SafeKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public SafeKeyboardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * 改变确认键状态
     *
     * @param confirmHighlight 是否高亮
     * @param keyboardType     键盘类型
     */
    public void setConfirmState(String confirmText, int keyboardType, boolean confirmHighlight) {
        this.confirmHighlight = confirmHighlight;
        this.keyboardType = keyboardType;
        this.confirmText = confirmText;
        // Schedules a redraw so onDraw applies the new state; postInvalidate may also be called
        // off the UI thread.
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The parent draws all keys first, so the confirm key drawn below is painted over its
        // default rendering.
        super.onDraw(canvas);

        List<Keyboard.Key> keys = getKeyboard().getKeys();
        for (Keyboard.Key key : keys) {
            drawConfirmKey(key, canvas);
        }
    }

    /**
     * 根据状态重绘确认键
     *
     * @param key    绘制的按键
     * @param canvas 当前画布
     */
    private void drawConfirmKey(Keyboard.Key key, Canvas canvas) {

        // Only a key whose first code equals the confirm code is repainted; every other key keeps
        // the parent's drawing.
        if (key.codes[0] == SafeKeyboardUtil.getKeyCode(context, R.string.key_confirm)) {
            if (confirmHighlight) {
                if (2 == keyboardType || 1 == keyboardType) {
                    drawKeyBackground(R.drawable.bg_blue_key_confirm_selector, canvas, key);
                } else {
                    drawKeyBackground(R.drawable.bg_blue_radius_key_confirm_selector, canvas, key);
                }
            } else {
                if (2 == keyboardType || 1 == keyboardType) {
                    drawKeyBackground(R.drawable.bg_keyboard_selector, canvas, key);
                } else {
                    drawKeyBackground(R.drawable.btn_keyboard_abc_key, canvas, key);
                }
            }

            drawKeyLabel(canvas, key);
        }
    }

    /**
     * 绘制key的背景
     *
     * @param resourceId 背景资源id
     * @param canvas     当前画布
     * @param key        被绘制的key
     */
    private void drawKeyBackground(@DrawableRes int resourceId, Canvas canvas, Keyboard.Key key) {

        Drawable drawable = context.getResources().getDrawable(resourceId);
        int[] drawableState = key.getCurrentDrawableState();

        // A key whose first code is 0 keeps the drawable's default state, so it shows no pressed
        // feedback.
        if (key.codes[0] != 0) {
            drawable.setState(drawableState);
        }
        if (2 == keyboardType || 1 == keyboardType) {
            drawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
        } else {
            // For example, at density 3 the offset is 45px, so a key at y=100 with height 50 gets
            // bounds from 145 to 195.
            drawable.setBounds(key.x, key.y + DisplayUtil.dpToPx(context, 15), key.x + key.width, key.y + key.height + DisplayUtil.dpToPx(context, 15));
        }

        drawable.draw(canvas);
    }

    /**
     * 绘制key上的文字
     *
     * @param canvas 当前画布
     * @param key    被绘制的key
     */
    private void drawKeyLabel(Canvas canvas, Keyboard.Key key) {

        Rect bounds = new Rect();

        Paint paint = new Paint();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);

        if (key.codes[0] == SafeKeyboardUtil.getKeyCode(context, R.string.key_confirm)) {

            if (confirmHighlight) {

                paint.setColor(Color.WHITE);

            } else {

                paint.setColor(Color.BLACK);
            }
            if (!TextUtils.isEmpty(confirmText)) {
                // The label is stored on the key itself, so it also persists into later draws by
                // the parent.
                key.label = this.confirmText;
            } else {
                key.label = "完成";
            }
        } else {
            paint.setColor(Color.BLACK);
        }

        // The same 16sp size is used for every label drawn here.
        paint.setTextSize(DisplayUtil.spToPx(context, 16));
        if (key.label != null) {
            // The measured text height centres the label vertically: for y=100, height=50 and text
            // height 20, the baseline is 100+25+10=135.
            paint.getTextBounds(key.label.toString(), 0, key.label.toString().length(), bounds);

            if (2 == keyboardType || 1 == keyboardType) {
                canvas.drawText(key.label.toString(), key.x + (key.width / 2), (key.y + key.height / 2)
                        + (bounds.height() / 2), paint);
            } else {
                canvas.drawText(key.label.toString(), key.x + (key.width / 2), (key.y + key.height / 2)
                        + (bounds.height() / 2) + DisplayUtil.dpToPx(context, 15), paint);
            }

        }
    }
}
