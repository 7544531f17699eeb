/*
 * Sends a URL string to the screen that should show it. The three overloads fill in an empty
 * title, a null banner and request code -1, and all of them end in openUrlWithBannerForResult.
 * That method checks prefixes in order: web addresses and html strings go to the LoadHtmlAc route
 * through ARouter, scheme links go to UrlScheme, and anything else is parsed as an Android intent
 * URI and started.
 */
package com.selmenex.loancommon.h5hybrid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selmenex.model.bean.BannerInfo;
import com.selmenex.utils.LogManager;

public class UrlHelper {

    public static void openUrl(Context context, String url){
        openUrlWithTitle(context, url, "");
    }

    public static void openUrlWithTitle(Context context, String url, String title){
        openUrlWithBanner(context, url, title, null);
    }

    public static void openUrlWithBanner(Context context, String url, String title, BannerInfo.BannerList bannerItem) {
        openUrlWithBannerForResult(context, url, title, bannerItem, -1);
    }

    public static void openUrlWithBannerForResult(Context context, String url, String title, BannerInfo.BannerList bannerItem, int requestCode){
        LogManager.tagInfo("UrlHelper-common", "skip  url:" + url);
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        // This test runs first, so an https URL, or any http URL ending in .html, lands here with
        // web_view_url and never reaches the html branch below.
        if (url.startsWith("http")) {
            Postcard postcard = ARouter.getInstance().build("/loan/common/LoadHtmlAc");
            postcard.withString("web_view_title", title);
            postcard.withString("web_view_url", url);
            postcard.withSerializable("bannerItem",bannerItem);
            // Skips ARouter interceptors for this navigation.
            postcard.greenChannel();
            // A non-negative request code requires context to be an Activity, because it is cast
            // for a result-returning navigation; the -1 passed by the overloads takes the plain
            // path.
            if (requestCode >= 0){
                postcard.navigation((Activity)context,requestCode);
            }else {
                postcard.navigation(context);
            }
        } else if (url.startsWith("geerong")) {
            try {
                Uri uri = Uri.parse(url);
                if (uri != null) {
                    UrlScheme.getInstance().handleUri(context, uri);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (url.contains("html")) {
            Postcard postcard = ARouter.getInstance().build("/loan/common/LoadHtmlAc");
            postcard.withString("web_view_title", title);
            postcard.withString("web_view_html", url);
            postcard.greenChannel();
            if (requestCode >= 0){
                postcard.navigation((Activity)context,requestCode);
            }else {
                postcard.navigation(context);
            }
        } else {
            try {
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                intent.addCategory("android.intent.category.BROWSABLE");
                // an intent: URL must not target a specific component
                intent.setComponent(null);
                // The selector is cleared as well, because a selector intent can also name an
                // explicit target.
                intent.setSelector(null);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }
}
