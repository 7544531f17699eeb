/*
 * Shows a confirmation dialog asking whether to call the customer service hotline, with a call
 * button and a cancel button. Confirming opens the phone dialer prefilled with the number from the
 * service_tel string resource. A null context shows nothing.
 */
package com.selmenex.widgets;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selmenex.moduleloancommon.R;
import com.selmenex.widgets.dialog.CommonDialog;

public class ShowDialog {

    public static void callService(final Context context) {
        if (context != null) {
            CommonDialog mCommonDialog = new CommonDialog(context);
            mCommonDialog.setTitleText("您要拨打客服热线吗？");
            mCommonDialog.setConfirmButton("拨打", new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // ACTION_DIAL only fills in the dialer and needs no call permission; the user
                    // still places the call. The tel: prefix turns the number into a dial URI.
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + context.getString(R.string.service_tel)));
                    context.startActivity(dialIntent);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            mCommonDialog.setCancelButtonText("取消");
            mCommonDialog.show();
        }
    }
}
