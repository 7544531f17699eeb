/* Stand-in for the Tingyun APM SDK (not served): running agent; holds no harvest data as nothing is collected. */
package com.networkbench.agent.impl.util;

public class NBSAndroidAgentImpl {
    private Object harvestData;

    public Object getHarvestData() {
        return harvestData;
    }
}
