/* Stand-in for the vivo push SDK (not served): its transparent proxy activity; with no vivo push service to hand on to, it just closes. */
package com.vivo.push.sdk.service;

import android.app.Activity;
import android.os.Bundle;

public class LinkProxyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
