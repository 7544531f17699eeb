/* Stand-in for the Tingyun APM SDK (not served): agent settings; the user tag is APM-only, no-op. */
package com.networkbench.agent.impl;

public class NBSAppAgent {
    public static void setUserIdentifier(String userIdentifier) {
    }
}
