package com.networkbench.agent.impl.okhttp;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.api.data.HttpData;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.instrumentation.NBSTransactionState;
import com.networkbench.agent.impl.instrumentation.NBSTransactionStateUtil;
import com.networkbench.agent.impl.logging.AgentLog;
import com.networkbench.agent.impl.logging.AgentLogFactory;
import com.networkbench.agent.impl.logging.LogPrinter;
import com.networkbench.agent.impl.measurement.HttpErrorRecorder;
import com.networkbench.agent.impl.measurement.http.HttpTransactionMeasurement;
import com.networkbench.agent.impl.util.NBSAndroidAgentImpl;
import com.networkbench.agent.impl.util.TransactionRecorder;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class TransactionCallback implements okhttp3.Callback {

    private static final AgentLog log = AgentLogFactory.getLog();
    private okhttp3.Callback delegate;
    private NBSTransactionState transactionState;

    public TransactionCallback(Callback callback, NBSTransactionState transactionState) {
        this.delegate = callback;
        this.transactionState = transactionState;
    }

    private void recordResponse(Response response) throws Exception {
        if (!Harvest.isHttp_network_enabled())
            return;

        if (!getTransactionState().isComplete()) {
            ResponseInspector.inspectResponse(getTransactionState(), response);
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        try {
            recordError(e);
        } catch (Exception ex) {
            LogPrinter.error("NBSCallbackExtension onFailure : " + ex);
        }
        delegate.onFailure(call, e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try {
            recordResponse(response);
        } catch (Exception e) {
            LogPrinter.error("NBSCallbackExtension onResponse " + e);
        }
        delegate.onResponse(call, response);
    }

    private NBSTransactionState getTransactionState() {
        return transactionState;
    }

    private void recordError(Exception e) throws Exception {
        if (!Harvest.isHttp_network_enabled())
            return;

        NBSTransactionState nbsTransactionState = getTransactionState();

        NBSTransactionStateUtil.setErrorCodeFromException(nbsTransactionState, e);

        if (!nbsTransactionState.isComplete()) {
            HttpData httpData = nbsTransactionState.end();
            if (httpData == null) {
                return;
            }
            NBSAndroidAgentImpl implInstance = NBSAgent.getImpl();
            if (implInstance == null) {
                return;
            }
            if (implInstance.getHarvestData() == null) {
                return;
            }

            HttpTransactionMeasurement nbsTransactionData = new HttpTransactionMeasurement(httpData);

            TransactionRecorder.record(httpData, nbsTransactionData);

            if (nbsTransactionState.isError()) {
                String errorMessage = nbsTransactionState.getException() != null ? nbsTransactionState.getException() : "";
                log.debug("error message:" + errorMessage);
                HttpErrorRecorder.recordHttpError(nbsTransactionState.getUrl(),
                        nbsTransactionState.getFormattedUrlParams(),
                        nbsTransactionState.getAllGetRequestParams(),
                        nbsTransactionState.getStatusCode(),
                        errorMessage,
                        nbsTransactionState.getRequestMethodType(),
                        httpData.getTimestamp(),
                        httpData.getLibType(),
                        httpData.getRequestHeaders(),
                        httpData.getResponseHeaders(),
                        httpData.getAppData());
            }

        }

    }
}
