/* Stand-in for the Tingyun APM SDK (not served): harvest switches; the agent is disabled, so HTTP collection is off. */
package com.networkbench.agent.impl.harvest;

public class Harvest {
    public static boolean isHttp_network_enabled() {
        return false;
    }
}
