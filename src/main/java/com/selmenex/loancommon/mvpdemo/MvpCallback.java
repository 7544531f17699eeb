/*
 * Contract a model uses to report start, a typed result, an error message and completion.
 */
package com.selmenex.loancommon.mvpdemo;

public interface MvpCallback<T> {
    void onStart();
    void onSuccess(T data);
    void onError(String msg);
    void onComplete();
}
