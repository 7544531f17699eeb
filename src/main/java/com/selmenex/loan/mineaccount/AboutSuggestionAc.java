package com.selmenex.loan.mineaccount;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.imassbank.loan.R;
import com.selmenex.loancommon.base.BaseAc;

import java.io.File;

/**
 * 意见反馈：截屏后“前去反馈”打开，显示所截的图（path_screenshot），标题为 pagetitle
 */
@Route(path = "/loan/mineaccount/AboutSuggestionAc")
public class AboutSuggestionAc extends BaseAc {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_about_suggestion);
        setTitle(getIntent().getStringExtra("pagetitle"));
        String path = getIntent().getStringExtra("path_screenshot");
        if (!TextUtils.isEmpty(path)) {
            ((ImageView) findViewById(R.id.iv_screenshot)).setImageURI(Uri.fromFile(new File(path)));
        }
    }
}
