/* Stand-in for the Tingyun APM SDK (not served): marker the agent's bytecode plugin puts on instrumented classes. */
package com.networkbench.agent.impl.instrumentation;

public @interface NBSInstrumented {
}
