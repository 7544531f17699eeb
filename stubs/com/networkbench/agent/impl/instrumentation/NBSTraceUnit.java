/* Stand-in for the Tingyun APM SDK (not served): type of the injected _nbs_trace fields; holds nothing here. */
package com.networkbench.agent.impl.instrumentation;

public class NBSTraceUnit {
}
