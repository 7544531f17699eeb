/* Stand-in for the Tingyun APM SDK (not served): agent configuration; answers as a disabled agent. */
package com.networkbench.agent.impl.util;

public class AgentConfig {
    private static final AgentConfig INSTANCE = new AgentConfig();

    public static AgentConfig getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return false;
    }

    public boolean isResponseBodyWrapEnabled() {
        return false;
    }
}
