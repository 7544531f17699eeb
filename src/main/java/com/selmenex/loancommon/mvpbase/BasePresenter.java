/*
 * Holds one view reference, set by attachView and cleared by detachView; isViewAttached reports
 * whether it is currently non-null.
 */
package com.selmenex.loancommon.mvpbase;

public class BasePresenter <V extends BaseView> {
    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    public boolean isViewAttached(){
        return view != null;
    }

    public void detachView() {
        this.view = null;
    }


}
