/*
 * Builds and starts a Volley RequestQueue backed by a disk cache in the app's "volley" cache
 * subdirectory and a BasicNetwork. When no stack is given, it loads the "selmenex.cer" asset into
 * a HurlStackEx. If that fails, it falls back to a HurlStackEx with no certificates.
 */
package com.selmenex.network.volley;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.Volley;

import java.io.File;
import java.io.InputStream;

public class VolleyEx extends Volley {

    public static RequestQueue createQueue(Context context) {
        return createQueue(context, null);
    }

    public static RequestQueue createQueue(Context context, HttpStack stack) {
        File cacheDir = new File(context.getCacheDir(), "volley");
        if (stack == null) {
            try {
                // Any exception here, whether from opening the asset or from building the stack,
                // leads to the plain HurlStackEx fallback.
                InputStream cerInputStream = context.getAssets().open("selmenex.cer");
                stack = new HurlStackEx(cerInputStream);
            } catch (Exception e) {
                e.printStackTrace();
                stack = new HurlStackEx();
            }
        }
        BasicNetwork network = new BasicNetwork(stack);
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network);
        // start() launches the queue's dispatchers, so the returned queue processes requests right
        // away.
        queue.start();
        return queue;
    }


}
