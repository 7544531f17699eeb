/* Stand-in for the Tingyun APM SDK (not served): hands transactions to the harvester; nothing is harvested here. */
package com.networkbench.agent.impl.util;

import com.networkbench.agent.impl.api.data.HttpData;
import com.networkbench.agent.impl.measurement.http.HttpTransactionMeasurement;

public class TransactionRecorder {
    public static void record(HttpData httpData, HttpTransactionMeasurement measurement) {
    }
}
