/* Stand-in for the Tingyun APM SDK (not served): page-trace hooks, no-ops (APM is not collected). */
package com.networkbench.agent.impl.instrumentation;

public class NBSTraceEngine {
    public static void startTracing(String name) {
    }

    public static void startTracingInFragment(String name) {
    }
}
