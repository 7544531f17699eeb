/*
 * Callback that receives the selected item, typed by the caller's parameter.
 */
package com.selmenex.loan.model.interfaces;

public interface OnItemSelectListener<T> {
    void onItemSelected(T data);
}
