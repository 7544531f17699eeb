/*
 * Stand-in for the Face++ (Megvii) ID-card-scan page (not served). Without a licence the SDK's detector can't start,
 * so the page ends at once as cancelled (the caller acts only on RESULT_OK).
 */
package com.megvii.idcardlib;

import android.app.Activity;
import android.os.Bundle;

public class IDCardScanActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
