/* Stand-in for the Tingyun APM SDK (not served): gives the agent log. */
package com.networkbench.agent.impl.logging;

public class AgentLogFactory {
    private static final AgentLog LOG = new AgentLog();

    public static AgentLog getLog() {
        return LOG;
    }
}
