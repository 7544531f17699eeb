/* Stand-in for the NetEase Qiyu SDK (not served): full-screen preview of a message image. */
package com.qiyukf.unicorn.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.qiyukf.nim.uikit.ImageLoadHelper;

import java.util.ArrayList;

public class UrlImagePreviewActivity extends Activity {
    public static void start(Context context, ArrayList<String> urls, int index) {
        context.startActivity(new Intent(context, UrlImagePreviewActivity.class)
                .putStringArrayListExtra("urls", urls).putExtra("index", index));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        setContentView(imageView);
        ArrayList<String> urls = getIntent().getStringArrayListExtra("urls");
        ImageLoadHelper.loadImage(urls.get(getIntent().getIntExtra("index", 0)), imageView);
    }
}
