/* Stand-in for the Tingyun APM SDK (not served): wraps URL connections for timing; here the connection is returned as is. */
package com.networkbench.agent.impl.instrumentation;

import java.net.URLConnection;

public class NBSInstrumentation {
    public static URLConnection openConnection(URLConnection connection) {
        return connection;
    }
}
