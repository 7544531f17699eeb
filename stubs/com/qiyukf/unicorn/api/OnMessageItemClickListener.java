/* Stand-in for the NetEase Qiyu SDK (not served): app callback for links in messages. */
package com.qiyukf.unicorn.api;

import android.content.Context;

public interface OnMessageItemClickListener {
    void onURLClicked(Context context, String url);
}
