/* Stand-in for the GrowingIO 2.x SDK (not served): custom-event tracking; analytics are not collected, so track is a no-op. */
package com.growingio.android.sdk.collection;

import org.json.JSONObject;

public class AbstractGrowingIO {
    private static final AbstractGrowingIO INSTANCE = new AbstractGrowingIO();

    public static AbstractGrowingIO getInstance() {
        return INSTANCE;
    }

    public AbstractGrowingIO track(String eventId, JSONObject variable) {
        return this;
    }
}
