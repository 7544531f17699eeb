/* Stand-in for the Tingyun APM SDK (not served): agent log, written to logcat. */
package com.networkbench.agent.impl.logging;

import android.util.Log;

public class AgentLog {
    public void debug(String message) {
        Log.d("NBSAgent", message);
    }
}
