/*
 * Declares an empty public class marked with the NBSInstrumented annotation.
 */
package com.selmenex.network.httpurlconn;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class HttpsUrlFactory {
}
