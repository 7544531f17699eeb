/*
 * Base for models that take string parameters through a chainable setter and report results of
 * type T through an MvpCallback.
 */
package com.selmenex.loancommon.mvpdemo;

public abstract class BaseModel<T> {
    protected String[] params;

    /**
     * Returns this, so parameters can be set and load called in a single chain.
     */
    public BaseModel setParams(String... params) {
        this.params = params;
        return this;
    }

    public abstract void load(MvpCallback<T> callback);
}
