/*
 * Implements a floating banner: an image fills the view, and a close button sits in the top-right
 * corner. The view consumes every touch and turns a short tap into a call to the listener given to
 * setOnClickListener. While dragEnabled is true, moves follow the finger, and releasing after a
 * real move snaps the view to the nearer screen edge. setDragImageViewIsShow either snaps the view
 * fully to that edge or tucks half of it off-screen. dragEnabled starts false.
 */
package com.selmenex.widgets.drag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selmenex.moduleloancommon.R;
import com.selmenex.utils.view.ScreenUtil;

public class DragFloatImageView extends RelativeLayout {
    private ImageView bannerImage;
    /**
     * Kept here instead of in View's own listener, because onTouchEvent consumes every event and
     * calls this listener itself.
     */
    private View.OnClickListener clickListener;
    private ImageView closeButton;
    private Context context;
    /**
     * A boxed Boolean; unboxing it in onTouchEvent relies on the constructor having set it.
     */
    private Boolean dragEnabled;
    private int downRawX;
    private int downRawY;
    /**
     * The finger's offset from the view's left and top edges, captured on ACTION_DOWN and
     * subtracted on each move.
     */
    private float touchOffsetX;
    private float touchOffsetY;

    public DragFloatImageView(Context context) {
        this(context, null);
    }

    public DragFloatImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragFloatImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.dragEnabled = false;
        this.context = context;
        initViews();
    }

    private void initViews() {
        this.bannerImage = new ImageView(this.context);
        // The image fills the layout. The close button is added after it, so it draws on top.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        this.bannerImage.setLayoutParams(lp);
        addView(this.bannerImage);
        this.closeButton = new ImageView(this.context);
        RelativeLayout.LayoutParams relLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        relLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        relLp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        this.closeButton.setLayoutParams(relLp);
        this.closeButton.setPadding(ScreenUtil.dpToPx(5.0f), ScreenUtil.dpToPx(5.0f), ScreenUtil.dpToPx(5.0f), ScreenUtil.dpToPx(5.0f));
        this.closeButton.setImageResource(R.drawable.banner_close_normal);
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Tapping close hides the whole floating view, not just the button.
                DragFloatImageView.this.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(DragFloatImageView.this, View.GONE);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The button stays hidden until a caller passes View.VISIBLE to setCloseBtnVisibility.
        setCloseBtnVisibility(View.GONE);
        addView(this.closeButton);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setCloseBtnVisibility(int status) {
        this.closeButton.setVisibility(status);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // x and y are relative to this view, and rx and ry to the screen. The raw values decide
        // tap versus drag; the view-relative values drive the move.
        int x = (int) event.getX();
        int y = (int) event.getY();
        int rx = (int) event.getRawX();
        int ry = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.downRawX = rx;
                this.downRawY = ry;
                this.touchOffsetX = x - getLeft();
                this.touchOffsetY = y - getTop();
                break;
            case MotionEvent.ACTION_UP:
                // A move of under 10 px on both axes counts as a tap. For example, down at
                // (200,300) and up at (206,295) calls the listener; with no listener, the tap just
                // ends.
                if (Math.abs(this.downRawX - rx) < 10 && Math.abs(this.downRawY - ry) < 10) {
                    if (this.clickListener != null) {
                        this.clickListener.onClick(this);
                        break;
                    }
                } else if (getX() + (getWidth() / 2) < ScreenUtil.getScreenWidth() / 2) {
                    setX(0.0f);
                    break;
                } else {
                    setX(ScreenUtil.getScreenWidth() - getWidth());
                    break;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // While dragging is off, the move is ignored but still consumed.
                if (!this.dragEnabled) {
                    break;
                } else {
                    // The new position combines the view-relative touch point, the down offset and
                    // the current translation.
                    setX((x - this.touchOffsetX) + getTranslationX());
                    setY((y - this.touchOffsetY) + getTranslationY());
                    break;
                }
        }
        // Returning true for every action, ACTION_DOWN included, keeps the MOVE and UP events of
        // the gesture coming to this view.
        return true;
    }

    public synchronized void setDragImageViewIsShow(Boolean isShow) {
        // Does nothing unless this view and all its ancestors are visible.
        if (isShown()) {
            if (isShow) {
                if (getX() + (getWidth() / 2) < ScreenUtil.getScreenWidth() / 2) {
                    setX(0.0f);
                } else {
                    setX(ScreenUtil.getScreenWidth() - getWidth());
                }
            } else {
                // Hiding leaves half the view on-screen at the nearer side. For example, a 200 px
                // view gets x=-100 near the left edge, or x=980 near the right edge of a 1080 px
                // screen.
                if (getX() + (getWidth() / 2) < ScreenUtil.getScreenWidth() / 2) {
                    setX(-(getWidth() / 2));
                } else {
                    setX(ScreenUtil.getScreenWidth() - (getWidth() / 2));
                }
            }
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // Taps reach the listener only through the tap check in onTouchEvent.
        this.clickListener = l;
    }
}
