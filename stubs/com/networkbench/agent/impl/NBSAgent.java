/* Stand-in for the Tingyun APM SDK (not served): the agent is never started, so there is no running implementation. */
package com.networkbench.agent.impl;

import com.networkbench.agent.impl.util.NBSAndroidAgentImpl;

public class NBSAgent {
    private static NBSAndroidAgentImpl impl;

    public static NBSAndroidAgentImpl getImpl() {
        return impl;
    }
}
