/*
 * View contract that adds text display to the loading and toast methods of the base view.
 */
package com.selmenex.loancommon.mvpdemo;

import com.selmenex.loancommon.mvpbase.BaseView;

public interface MvpView extends BaseView {
    void showText(String text);
}
