/* Stand-in for the GrowingIO 2.x autotrack SDK (not served): hooks its plugin injects right after the real call; no-ops. */
package com.growingio.android.sdk.autoburry;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.Toast;

import java.util.Map;

public class VdsAgent {
    public static void onSetViewVisibility(View view, int visibility) {
    }

    public static void onClick(Object owner, View view) {
    }

    public static void lambdaOnClick(View view) {
    }

    public static void showDialog(Dialog dialog) {
    }

    public static void onItemClick(Object owner, AdapterView<?> parent, View view, int position, long id) {
    }

    public static void setWebChromeClient(WebView webView, WebChromeClient client) {
    }

    public static void showToast(Toast toast) {
    }

    public static void onFocusChange(Object owner, View view, boolean hasFocus) {
    }

    public static void onCheckedChanged(Object owner, CompoundButton button, boolean isChecked) {
    }

    public static void onCheckedChanged(Object owner, RadioGroup group, int checkedId) {
    }

    public static void lambdaOnCheckedChangedCompoundButton(CompoundButton button, boolean isChecked) {
    }

    public static void onBroadcastReceiver(BroadcastReceiver receiver, Context context, Intent intent) {
    }

    public static void loadUrl(WebView webView, String url) {
    }

    public static void loadUrl(WebView webView, String url, Map<String, String> headers) {
    }

    public static void loadData(WebView webView, String data, String mimeType, String encoding) {
    }

    public static void showAtLocation(PopupWindow popup, View parent, int gravity, int x, int y) {
    }

    public static void onProgressChangedStart(WebView webView, int progress) {
    }

    public static void onProgressChangedEnd(WebView webView, int progress) {
    }

    public static void onLocationChanged(Object owner, Location location) {
    }
}
