/* Stand-in for the Tingyun APM SDK (not served): marks a transaction as failed by an exception. */
package com.networkbench.agent.impl.instrumentation;

public class NBSTransactionStateUtil {
    public static void setErrorCodeFromException(NBSTransactionState state, Exception e) {
        state.exception = e.toString();
    }
}
