package com.selmenex.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * 分享：调起系统分享
 */
public class OneKeyShareUtils {

    private final Context context;

    private OneKeyShareUtils(Context context) {
        this.context = context;
    }

    public static OneKeyShareUtils getInstance(Context context) {
        return new OneKeyShareUtils(context);
    }

    /**
     * @param content 分享内容
     * @param url     分享链接
     * @param imgUrl  分享图片地址（系统文本分享只带上链接）
     * @param title   标题
     */
    public void share(String content, String url, String imgUrl, String title) {
        LogManager.info("OneKeyShareUtils", "share title:" + title + " url:" + url + " img:" + imgUrl);
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(content)) {
            text.append(content);
        }
        if (!TextUtils.isEmpty(url)) {
            text.append(text.length() > 0 ? "\n" : "").append(url);
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        Intent chooser = Intent.createChooser(intent, title);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
