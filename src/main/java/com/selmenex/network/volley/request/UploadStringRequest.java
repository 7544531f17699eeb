/*
 * Volley string request that sends the `params` map as its form parameters. It adds the same app
 * identity headers as the GET request.
 */
package com.selmenex.network.volley.request;

import com.android.volley.AuthFailureError;
import com.android.volley.toolbox.StringRequest;
import com.selmenex.loancommon.base.BaseApp;
import com.selmenex.store.Store;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * 上传文件
 */

public class UploadStringRequest extends StringRequest {

    private TreeMap<String, String> params;

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = super.getHeaders();

        // `equals` holds for any empty map, so an empty parent result is swapped for a mutable
        // `HashMap`. A non-empty parent map is modified in place.
        if (headers == null || headers.equals(Collections.emptyMap())) {
            headers = new HashMap<String, String>();
        }
        headers.put("X-NWD-APP-ID", BaseApp.packageName);
        headers.put("X-NWD-APP-MID", Store.getUserUid(BaseApp.instance));
        headers.put("X-NWD-APP-OST", "Android");
        headers.put("X-NWD-APP-OSV", BaseApp.deviceToken);
        headers.put("X-NWD-APP-CHANNEL", BaseApp.channel);
        headers.put("X-NWD-APP-VER", BaseApp.deviceId);
        headers.put("X-NWD-APP-VER-CODE", BaseApp.deviceCode);
        return headers;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // Returned as-is. When this is null or empty, Volley's default `getBody` sends no
        // parameter body.
        return params;
    }

    protected UploadStringRequest() {
        // All three nulls go to Volley's URL-and-listeners constructor, so the method defaults to
        // GET.
        super(null, null, null);
    }




}
