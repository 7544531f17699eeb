/* Stand-in for the GrowingIO 2.x autotrack SDK (not served): marker its plugin puts on instrumented methods. */
package com.growingio.android.sdk.instrumentation;

public @interface Instrumented {
}
