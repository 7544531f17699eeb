/*
 * Declares the loanCommon module's HTTP calls; the @HttpInterface module name matches one of the
 * names HttpFactory passes when it builds its shared instance.
 */
package com.selmenex.network.http;

import com.selmenex.annotation.http.httpCallback.IHttpDataCallback;
import com.selmenex.annotation.network.HttpInterface;
import com.selmenex.annotation.network.config.HttpFreaworkType;

import java.util.Map;

@HttpInterface(moduleName = "loanCommon",type = HttpFreaworkType.OKHTTP)
public interface CommonHttpModel {
    void version(int requestCode, Map<String, String> params, IHttpDataCallback callback);
}
