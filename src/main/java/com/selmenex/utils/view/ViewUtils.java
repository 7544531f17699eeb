/*
 * Small view helpers: measuring a view's natural height, padding a view's top by the status bar
 * height from ScreenUtil, and reading screen height from application display metrics cached in a
 * static field.
 */
package com.selmenex.utils.view;

import android.util.DisplayMetrics;
import android.view.View;

import com.selmenex.loancommon.base.BaseApp;
import com.selmenex.utils.LogManager;

public class ViewUtils {
    private static DisplayMetrics displayMetrics;
    public static int measureViewHeight(View paramView) {
        // makeMeasureSpec(0, 0) is an UNSPECIFIED spec, so the view reports the height it wants
        // with no parent limit.
        paramView.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
        return paramView.getMeasuredHeight();
    }

    public static void addStatusBarPadding(View viewToChange) {
        if (viewToChange == null) {
            return;
        }
        try {
            int statusHeight = ScreenUtil.getStatusBarHeight();
            LogManager.log("ViewUtils  setViewHeightAddStatusBar   statusHeight:"
                    + statusHeight);
            // All four paddings are replaced, so existing left, right and bottom padding becomes
            // 0.
            viewToChange.setPadding(0, statusHeight, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int getScreenHeight(){
        if(displayMetrics==null) {
            displayMetrics = BaseApp.getInstance().getResources().getDisplayMetrics();
        }
        return  displayMetrics.heightPixels;
    }
}
