/*
 * Base callback carrying only the failure report for a request code.
 */
package com.selmenex.annotation.http.httpCallback;

public interface IHttpCallback {
    void onFailure(int requestCode, String msg) throws Exception;
}
