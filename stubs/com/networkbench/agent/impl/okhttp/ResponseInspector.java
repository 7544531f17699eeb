/* Stand-in for the Tingyun APM SDK (not served): completes a transaction from the OkHttp response. */
package com.networkbench.agent.impl.okhttp;

import com.networkbench.agent.impl.api.data.HttpData;
import com.networkbench.agent.impl.instrumentation.NBSTransactionState;
import com.networkbench.agent.impl.measurement.http.HttpTransactionMeasurement;
import com.networkbench.agent.impl.util.TransactionRecorder;

import okhttp3.Response;

public class ResponseInspector {
    public static void inspectResponse(NBSTransactionState state, Response response) {
        state.setStatusCode(response.code());
        HttpData httpData = state.end();
        TransactionRecorder.record(httpData, new HttpTransactionMeasurement(httpData));
    }
}
