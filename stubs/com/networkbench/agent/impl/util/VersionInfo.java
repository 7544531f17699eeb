/* Stand-in for the Tingyun APM SDK (not served): parses a "major.minor[.patch]" version string. */
package com.networkbench.agent.impl.util;

public class VersionInfo {
    private final int major;
    private final int minor;

    public VersionInfo(String version) {
        String[] parts = version.split("[.\\-]");
        major = Integer.parseInt(parts[0]);
        minor = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }
}
