package com.networkbench.agent.impl.okhttp;

import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.AgentUtil;
import com.networkbench.agent.impl.util.VersionInfo;

import okhttp3.Handshake;
import okhttp3.Headers;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Response.Builder;
import okhttp3.ResponseBody;

public class ResponseBuilderWrapper extends Builder {
    private Builder delegate;
    private boolean skipBodyWrap = false;

    public ResponseBuilderWrapper(Builder builder) {
        delegate = builder;
        try {
            skipBodyWrap = isExcludedDevice();
        } catch (Throwable throwable) {}
    }

    private boolean isCacheResponseBody(ResponseBody body) {
        if (body == null) {
            return false;
        }
        String className = body.getClass().getSimpleName();
        return className.contains("CacheResponseBody");
    }

    private boolean isWhitelistedBody(ResponseBody body) {
        if (body != null) {
            return AgentUtil.isInstrumentedBodyClass(body.getClass().getName());
        }
        return false;
    }

    private boolean isRealResponseBody(ResponseBody body) {
        if (body == null) {
            return false;
        }
        String className = body.getClass().getSimpleName();
        return className.contains("RealResponseBody");
    }

    private boolean isProgressResponseBody(ResponseBody body) {
        if (body == null) {
            return false;
        }
        String className = body.getClass().getSimpleName();
        return className.contains("ProgressResponseBody");
    }

    @Override
    public Builder addHeader(String name, String value) {
        return delegate.addHeader(name, value);
    }

    @Override
    public Builder body(ResponseBody body) {
        try {
            // Replace response body with BufferedResponseBody
            if (AgentConfig.getInstance().isEnabled() && AgentConfig.getInstance().isResponseBodyWrapEnabled()
                    && !skipBodyWrap) {
                if (body != null && (isWhitelistedBody(body) || isRealResponseBody(body) || isProgressResponseBody(body))) {
                    return delegate.body(new BufferedResponseBody(body));
                }
            }
        } catch (Throwable throwable) {}

        return delegate.body(body);
    }

    @Override
    public Response build() {
        return delegate.build();
    }

    @Override
    public Builder cacheResponse(Response response) {
        return delegate.cacheResponse(response);
    }

    @Override
    public Builder code(int code) {
        return delegate.code(code);
    }

    @Override
    public Builder handshake(Handshake handshake) {
        return delegate.handshake(handshake);
    }

    @Override
    public Builder header(String name, String value) {
        return delegate.header(name, value);
    }

    @Override
    public Builder headers(Headers headers) {
        return delegate.headers(headers);
    }

    @Override
    public Builder message(String message) {
        return delegate.message(message);
    }

    @Override
    public Builder networkResponse(Response response) {
        return delegate.networkResponse(response);
    }

    @Override
    public Builder priorResponse(Response response) {
        return delegate.priorResponse(response);
    }

    @Override
    public Builder protocol(Protocol protocol) {
        return delegate.protocol(protocol);
    }

    @Override
    public Builder removeHeader(String name) {
        return delegate.removeHeader(name);
    }

    @Override
    public Builder request(Request request) {
        return delegate.request(request);
    }

    @Override
    public Builder sentRequestAtMillis(long sentRequestAtMillis) {
        return delegate.sentRequestAtMillis(sentRequestAtMillis);
    }

    @Override
    public Builder receivedResponseAtMillis(long receivedResponseAtMillis) {
        return delegate.receivedResponseAtMillis(receivedResponseAtMillis);
    }

    // Versions 3.9 through 3.13 skip body wrapping
    private boolean isExcludedDevice() throws Exception {
        VersionInfo androidVersion = new VersionInfo(AgentUtil.getVersionName());
        return androidVersion.getMajor() == 3 && androidVersion.getMinor() >= 9 && androidVersion.getMinor() <= 13;
    }
}
