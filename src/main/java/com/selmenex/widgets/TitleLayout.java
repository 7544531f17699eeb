/*
 * A vertical LinearLayout that hosts a title bar inflated lazily from include_titlebar, plus
 * content views added after it. Most setters first call ensureInflated, which inflates the bar
 * once, caches its child views in fields, inserts it at index 0 and makes it visible.
 * setBackBtnVisibility, setRightBtnVisibility, hideTitleBar and applyStatusBarPadding do nothing
 * until the bar exists, while getTitleHieght and setTitleBarBg require it to exist already. Click
 * listeners are wrapped so the instrumentation enter and exit calls bracket the caller's listener.
 */
package com.selmenex.widgets;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selmenex.moduleloancommon.R;
import com.selmenex.utils.view.ViewUtils;

/**
 * 说明:标题Titlebar
 * ================
 */
public class TitleLayout extends LinearLayout{
    /**
     * Kept so ensureInflated can create the inflater later.
     */
    private Context context = null;
    /**
     * Null until ensureInflated runs; the other methods use it as the "already inflated" flag.
     */
    private LinearLayout titleBar = null;
    private TextView titleText = null;
    private ImageButton backButton = null;
    private TextView rightText = null;
    private ImageButton rightButton;
    private TextView leftText;
    private View titleLine;

    public TitleLayout(Context context) {
        super(context);
        init(context);
    }

    private View findView(int id){
        return titleBar.findViewById(id);
    }

    @Override
    public void addView(View child) {
        // Content added with the one-argument addView fills the layout with weight 1, so it takes
        // the space left below the title bar. The title bar itself goes through addView(View,
        // int), which does not reach this override.
        super.addView(child, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1));
    }

    /***
     * 设置左字段的显示
     * @param str 显示内容
     * @param l 回调事件
     */
    public void setLeftText(String str, final OnClickListener l){
        // Inflates the bar even when str is null; a null str leaves the left text untouched, and a
        // null listener keeps any listener set earlier.
        ensureInflated();
        if(str!=null){
            leftText.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(leftText, View.VISIBLE);
            leftText.setText(str);
            if(l!=null){
                leftText.setOnClickListener(new OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        l.onClick(v);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
        }
    }
    /**
     * The back button is shown regardless of the listener; with a null listener a click is still
     * instrumented but does nothing else.
     */
    public void setBack(final OnClickListener backListener){
        ensureInflated();
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (backListener != null) {
                    backListener.onClick(v);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Does nothing before inflation, so calling it first does not create the title bar.
     */
    public void setBackBtnVisibility(int value){
        if (backButton != null) {
            backButton.setVisibility(value);
        }
    }

    public void setBackImg(int imgId){
        ensureInflated();
        backButton.setVisibility(View.VISIBLE);
        backButton.setImageResource(imgId);
    }

    /**
     * Acts on the right text view, not rightButton, and only once the bar has been inflated.
     */
    public void setRightBtnVisibility(int value){
        if (rightText != null) {
            rightText.setVisibility(value);
            VdsAgent.onSetViewVisibility(rightText, value);
        }
    }

    public void setRightText(String str, final OnClickListener l){
        ensureInflated();
        if(str!=null){
            rightText.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(rightText, View.VISIBLE);
            rightText.setText(str);
            if(l!=null){
                rightText.setOnClickListener(new OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        l.onClick(v);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
        }
    }
    /**
     * A null or empty title clears the text and sets titleLine to GONE so it takes no space; any
     * non-empty title shows titleLine.
     */
    public void setTitle(String str){
        ensureInflated();
        if(!TextUtils.isEmpty(str)){
            titleText.setText(str);
            titleLine.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(titleLine, VISIBLE);
        }else{
            titleText.setText("");
            titleLine.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(titleLine, GONE);
        }
    }

    private void init(Context context){
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * The lock is on TitleLayout.class, so it is shared by every instance; the second null check
     * stops a second inflation after waiting on it.
     */
    public void ensureInflated(){
        if(titleBar == null){
            synchronized (TitleLayout.class){
                if(titleBar == null){
                    LayoutInflater inflater = LayoutInflater.from(context);
                    // With a null root the layout file's own root layout params are dropped; the
                    // addView below then gives the bar the vertical LinearLayout default of full
                    // width and wrapped height.
                    View v = inflater.inflate(R.layout.include_titlebar, null);
                    titleBar = (LinearLayout)v;

                    titleText = (TextView)findView(R.id.main_title_name);
                    leftText = (TextView)findView(R.id.tv_left);
                    rightText = (TextView)findView(R.id.tv_right);
                    backButton = (ImageButton)findView(R.id.ib_back);
                    rightButton = (ImageButton)findView(R.id.ib_right);
                    titleLine = findView(R.id.view_line);
                    // Index 0 keeps the bar above any content added earlier.
                    addView(titleBar, 0);
                }
            }
        }
        // Runs on every call, so any setter that calls ensureInflated re-shows a bar hidden by
        // hideTitleBar.
        titleBar.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(titleBar, View.VISIBLE);
    }

    /***
     * 获得titleBar的高度
     */
    public int getTitleHieght(){
        // Returns 0 only for GONE; an INVISIBLE bar is still measured. The measure is
        // unconstrained, so the result is the bar's natural height, not its laid-out height.
        if (titleBar.getVisibility() == GONE) {
            return 0;
        } else {
            int hieght = 0;
            hieght = ViewUtils.measureViewHeight(titleBar);
            return hieght;
        }
    }

    /**
     * 隐藏titlebar
     */
    public void hideTitleBar() {
        if (titleBar != null) {
            titleBar.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(titleBar, GONE);
        }
    }

    public void setTitleBarBg(int color) {
        // titleBar is used without a check, so this must follow an inflating call.
        titleBar.setBackgroundColor(color);
    }

    public void setRightTextWithColor(String rightText, int color, final OnClickListener l) {
        setRightText(rightText,l);
        // The parameter shadows the field: this tests the passed string, and this.rightText is the
        // view recoloured. A null string leaves both text and colour as they were.
        if (rightText != null) {
            this.rightText.setTextColor(color);
        }
    }

    public void applyStatusBarPadding() {
        // Android 6.0 TitleBar的padding
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Before inflation titleBar is null and addStatusBarPadding returns at once, so call
            // this after a setter.
            ViewUtils.addStatusBarPadding(titleBar);
        }
    }

    /**
     * Shows the icon button and sets its image on every call; a null listener keeps any listener
     * set earlier.
     */
    public void setRightButton(int iconId, final OnClickListener l) {
        ensureInflated();
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setImageResource(iconId);
        if(l!=null){
            rightButton.setOnClickListener(new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    l.onClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }

    }
}
