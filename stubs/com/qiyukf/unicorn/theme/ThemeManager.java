/* Stand-in for the NetEase Qiyu SDK (not served): server-configured theme; none can be fetched, so theming is off. */
package com.qiyukf.unicorn.theme;

public class ThemeManager {
    private static final ThemeManager INSTANCE = new ThemeManager();
    private final ThemeConfig themeConfig = new ThemeConfig();

    public static ThemeManager getInstance() {
        return INSTANCE;
    }

    public boolean isThemeEnabled() {
        return false;
    }

    public ThemeConfig getThemeConfig() {
        return themeConfig;
    }

    public static class ThemeConfig {
        private int themeColor;

        public int getThemeColor() {
            return themeColor;
        }
    }
}
