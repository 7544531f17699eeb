/* Stand-in for the Tingyun APM SDK (not served): agent error log, written to logcat. */
package com.networkbench.agent.impl.logging;

import android.util.Log;

public class LogPrinter {
    public static void error(String message) {
        Log.e("NBSAgent", message);
    }
}
