/*
 * Builds a form row: a vertical column with a small title and a red error line above a single edit
 * field, plus a trailing 25dp icon on the right. The constructor reads the XML attributes into
 * fields, then buildLayout creates the four child views, wires their listeners and nests them.
 * Focus and text changes go through one set of visibility rules. Under those rules the title acts
 * as a floating label that replaces the hint, and the icon is a clear button in editable mode or a
 * fixed arrow otherwise. When editing is disabled the row takes every touch and behaves as one
 * clickable item that records the time of its first click.
 */
package com.selmenex.widgets.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selmenex.moduleloancommon.R;
import com.selmenex.utils.LogManager;
import com.selmenex.utils.kit.StringUtil;
import com.selmenex.utils.listener.PhoneNumTextChangeListener;
import com.selmenex.utils.view.ScreenUtil;
import com.selmenex.widgets.specter.MySpecterEditText;
import com.selmenex.widgets.specter.MySpecterView;

@NBSInstrumented
public class CarryTitleTextView extends LinearLayout implements MySpecterView, View.OnClickListener {

    private Context context;
    private String titleValue;
    private int titleColor;
    private int titleSize;
    private String hintValue;
    private int editValueColor;
    private int editValueSize;
    /**
     * Maximum character count for the edit field, enforced by a LengthFilter; defaults to 50.
     */
    private int editValueLength;
    private boolean editEnabled;
    private boolean editValueBold;
    /**
     * Whether the right icon gets a size, a drawable and a click action.
     */
    private boolean rightDrawableShown;

    private TextView titleView;
    private TextView errorView;
    private MySpecterEditText editText;
    private ImageView rightImage;

    /**
     * Holds the caller's listener; the row registers itself as the real listener and forwards to
     * this one from onClick.
     */
    private View.OnClickListener clickListener;
    private OnFocusChangeListener focusChangeListener;
    /**
     * Epoch milliseconds of the first click, as a string; once set it is never overwritten.
     */
    private String clickedTime;

    public interface OnFocusChangeListener {
        void onFocusChanged(boolean hasFocus);
    }

    public interface InputTextListener {
        void onInputChanged(String inputText);
    }


    /**
     * Attributes must be read before buildLayout, because every create method reads these fields.
     * Defaults are a title size of 11, a value size of 14, a length of 50, and true for enabled,
     * bold and right drawable.
     */
    public CarryTitleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.carryTitleEditText);
        titleValue = typedArray.getString(R.styleable.carryTitleEditText_title_value);
        titleColor = typedArray.getColor(R.styleable.carryTitleEditText_title_color, this.context.getResources().getColor(R.color.tv_color_66));
        titleSize = typedArray.getInteger(R.styleable.carryTitleEditText_title_size_sp, 11);
        editValueColor = typedArray.getColor(R.styleable.carryTitleEditText_edit_value_color, this.context.getResources().getColor(R.color.tv_color_33));
        editValueSize = typedArray.getInteger(R.styleable.carryTitleEditText_edit_value_size_sp, 14);
        editValueLength = typedArray.getInteger(R.styleable.carryTitleEditText_edit_value_length, 50);
        hintValue = typedArray.getString(R.styleable.carryTitleEditText_edit_hint_value);
        editEnabled = typedArray.getBoolean(R.styleable.carryTitleEditText_edit_enable, true);
        editValueBold = typedArray.getBoolean(R.styleable.carryTitleEditText_edit_value_bold, true);
        rightDrawableShown = typedArray.getBoolean(R.styleable.carryTitleEditText_drawable_right_show, true);
        typedArray.recycle();
        buildLayout();
        bindClickListener();
    }

    @Override
    public String getClickedTime() {
        // Reports "0" until the row has been clicked once.
        if (TextUtils.isEmpty(clickedTime)) {
            return "0";
        }
        return clickedTime;
    }

    private void createErrorView() {
        errorView = new TextView(context);
        errorView.setTextColor(ContextCompat.getColor(context, R.color.tv_color_red));
        // The error text uses the title's size so it lines up with the title in the same head row.
        errorView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, titleSize);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        errorView.setLayoutParams(params);
        errorView.setPadding(ScreenUtil.dpToPx(10), ScreenUtil.dpToPx(10), 0, 0);
        errorView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(errorView, View.GONE);
    }

    private void createRightImage() {
        rightImage = new ImageView(context);
        // When false, the ImageView is still created and added without a drawable, so later
        // visibility calls on rightImage always have a target.
        if (rightDrawableShown) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtil.dpToPx(25), ScreenUtil.dpToPx(25));
            int margin = ScreenUtil.dpToPx(12);
            params.topMargin = margin;
            rightImage.setLayoutParams(params);
            rightImage.setScaleType(ImageView.ScaleType.CENTER);
            // Editable mode: the icon is a clear button, hidden until the field is focused and has
            // text. Clearing the text runs afterTextChanged, which hides the icon again.
            if (editEnabled) {
                rightImage.setImageResource(R.drawable.banner_close_normal);
                rightImage.setVisibility(View.GONE);
                rightImage.setOnClickListener(new OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        if (editText != null) {
                            editText.setText("");
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            } else {
                // Read-only mode: an arrow that stays visible, marking the row as tappable.
                rightImage.setImageResource(R.drawable.arrow_right);
            }
        }
    }

    private void createEditText() {
        editText = new MySpecterEditText(context);
        editText.setHint(hintValue);
        // A non-focusable field never shows a cursor or keyboard; touches are also intercepted in
        // onInterceptTouchEvent.
        if (!editEnabled) {
            editText.setCursorVisible(false);
            editText.setFocusable(false);
        }
        editText.setBackground(null);
        // setFilters replaces any existing filters, so the length cap is the only input filter on
        // the field.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(editValueLength)});
        editText.setPadding(0, ScreenUtil.dpToPx(8), 0, ScreenUtil.dpToPx(10));
        editText.setTextColor(editValueColor);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, editValueSize);
        editText.setHintTextColor(ContextCompat.getColor(context, R.color.tv_color_black3));
        editText.getPaint().setFakeBoldText(editValueBold);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        editText.setLayoutParams(params);
    }

    private void createTitleView() {
        titleView = new TextView(context);
        titleView.setPadding(0, ScreenUtil.dpToPx(10), 0, 0);
        titleView.setTextColor(titleColor);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, titleSize);
        titleView.setText(titleValue);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleView.setLayoutParams(params);
        // The title starts hidden and the hint shows in its place until the field gains focus or
        // content.
        titleView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(titleView, View.GONE);
    }

    /**
     * All four children must exist before setupListeners runs, because the listeners reach into
     * the title, error and icon views.
     */
    private void buildLayout() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        createErrorView();
        createTitleView();
        createEditText();
        createRightImage();
        setupListeners();


        LinearLayout headLayout = new LinearLayout(context);
        headLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        headLayout.setOrientation(HORIZONTAL);
        headLayout.setGravity(Gravity.CENTER_VERTICAL);
        headLayout.addView(titleView);
        headLayout.addView(errorView);

        LinearLayout contentLayout = new LinearLayout(context);
        // A weight of 1 lets the column take all the width the icon leaves free.
        contentLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
        contentLayout.setOrientation(VERTICAL);
        contentLayout.setGravity(Gravity.CENTER_VERTICAL);
        contentLayout.addView(headLayout);
        contentLayout.addView(editText);

        addView(contentLayout);
        addView(rightImage);
    }

    private void setupListeners() {
        editText.setOnFocusChangeListener(new MySpecterEditText.OnFocusChangeListener() {
            @Override
            @Instrumented
            public void onFocusChange(View v, boolean hasFocus) {
                VdsAgent.onFocusChange(this, v, hasFocus);
                // Floating-label rule: the title shows and the hint is cleared while the field is
                // focused or its trimmed value has content.
                if (hasFocus || StringUtil.hasContent(getEditTextValue())) {
                    titleView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(titleView, View.VISIBLE);
                    editText.setHint("");
                } else {
                    titleView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(titleView, View.GONE);
                    editText.setHint(hintValue);
                }
                // The icon is shown only while focused with content; losing focus hides it even if
                // text remains.
                if (hasFocus && StringUtil.hasContent(getEditTextValue())) {
                    rightImage.setVisibility(View.VISIBLE);
                } else {
                    rightImage.setVisibility(View.GONE);
                }
                // The external focus callback fires only in editable mode.
                if (editEnabled && focusChangeListener != null) {
                    focusChangeListener.onFocusChanged(hasFocus);
                }
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs for typing, for setEditTextValue and for the clear button, so the view
                // state follows every change.
                updateViewState(s);
                if (inputTextListener != null) {
                    inputTextListener.onInputChanged(getEditTextValue());
                }
            }
        });
    }


    /**
     * Adds a second watcher through PhoneNumTextChangeListener. It repeats updateViewState and
     * notifies the given listener, independently of the one set by setInputTextListener, so both
     * can be called for a single edit.
     */
    public void addInputTextListener(final InputTextListener inputListener) {
        EditText input = editText;
        input.addTextChangedListener(new PhoneNumTextChangeListener(input, new PhoneNumTextChangeListener.InputPhoneListener() {
            @Override
            public void onPhoneChanged(Editable s) {

                updateViewState(s);

                if (inputListener != null) {
                    inputListener.onInputChanged(getEditTextValue());
                }
            }
        }));
    }

    /**
     * 根据输入内容改变标题、提示和右侧图标的状态
     *
     * @param s
     */
    private void updateViewState(Editable s) {

        // The raw Editable is tested here, not the trimmed value. For example, "  " in an
        // editable, unfocused field counts as content: the title shows and the icon stays hidden.
        if (TextUtils.isEmpty(s)) {
            errorView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(errorView, View.GONE);
            // Emptying the field always clears any error shown by setErrorTips.
            errorView.setText("");
            if (editEnabled) {
                rightImage.setVisibility(View.GONE);
                // An empty but focused field still shows the title, so the label does not drop
                // back into the hint while the user types.
                if (editText.hasFocus()) {
                    titleView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(titleView, View.VISIBLE);
                    editText.setHint("");
                } else {
                    titleView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(titleView, View.GONE);
                    editText.setHint(hintValue);
                }
            } else {
                // In read-only mode the arrow is visible whether or not there is text.
                rightImage.setVisibility(View.VISIBLE);
                titleView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(titleView, View.GONE);
                editText.setHint(hintValue);
            }
        } else {
            titleView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(titleView, View.VISIBLE);
            editText.setHint("");
            if (editEnabled) {
                // With text present, the clear icon appears only while the field has focus.
                if (editText.hasFocus()) {
                    rightImage.setVisibility(View.VISIBLE);
                } else {
                    rightImage.setVisibility(View.GONE);
                }
            } else {
                rightImage.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Returns the field built by buildLayout, falling back to createEditText only if it is null.
     */
    public MySpecterEditText getEditText() {
        if (editText == null) {
            createEditText();
        }
        return editText;
    }

    public String getEditTextValue() {
        // The value is trimmed: "  12 " gives "12" and "   " gives "".
        return getEditText().getText() != null ? getEditText().getText().toString().trim() : "";
    }

    public ImageView getRightImage() {
        return rightImage;
    }

    public void setEditTextValue(String text) {
        // A null argument is ignored and leaves the current text in place.
        if (text != null) {
            // setText fires the text watchers, so the title, hint and icon update as if the user
            // had typed.
            getEditText().setText(text);
            if (editEnabled) {
                // The cursor is moved to the end only when the field can take input.
                getEditText().setSelection(getEditText().length());
            }
        }
    }

    public void setErrorTips(String errorMsg) {
        if (errorView == null) {
            createErrorView();
        }
        // Null or empty hides and clears the error; any other text shows it beside the title.
        if (TextUtils.isEmpty(errorMsg)) {
            errorView.setText("");
            errorView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(errorView, View.GONE);
        } else {
            errorView.setText(errorMsg);
            errorView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(errorView, View.VISIBLE);
        }
    }

    public void setOnFocusChangeListener(OnFocusChangeListener focusChangeListener) {
        this.focusChangeListener = focusChangeListener;
    }

    // 处理 editText disable 状态，转让父布局的点击事件
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // In read-only mode the row claims every touch, so the edit field never receives it and
        // the row's own click handling runs onClick.
        if (!editEnabled) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }


    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Only the first click sets the time; later clicks keep the original value.
        if (TextUtils.isEmpty(clickedTime)) {
            clickedTime = System.currentTimeMillis() + "";
        }
        LogManager.log("CarryTitleTextView   v:" + (v) + "  clickedTime:" + clickedTime);
        if (clickListener != null) {
            clickListener.onClick(v);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener l) {
        this.clickListener = l;
    }

    public void bindClickListener() {
        // Registers the row itself through the platform method, which also makes the row
        // clickable; the constructor calls this last.
        super.setOnClickListener(this);
    }


    /**
     * Read in afterTextChanged and given the trimmed value after each change.
     */
    private InputTextListener inputTextListener;

    public void setInputTextListener(InputTextListener inputTextListener) {
        this.inputTextListener = inputTextListener;
    }
}
