/* Stand-in for the Tingyun APM SDK (not served): measurement wrapper of one HTTP transaction. */
package com.networkbench.agent.impl.measurement.http;

import com.networkbench.agent.impl.api.data.HttpData;

public class HttpTransactionMeasurement {
    private final HttpData httpData;

    public HttpTransactionMeasurement(HttpData httpData) {
        this.httpData = httpData;
    }
}
