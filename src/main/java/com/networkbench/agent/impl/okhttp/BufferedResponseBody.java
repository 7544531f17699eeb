package com.networkbench.agent.impl.okhttp;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class BufferedResponseBody extends ResponseBody{

    private final ResponseBody original;
    private final BufferedSource source;
    private final long length;

    public BufferedResponseBody(ResponseBody original){
        this.original = original;
        BufferedSource sourceTmp = original.source();
        Buffer newBuffer = new Buffer();
        try {
            sourceTmp.readAll(newBuffer);
            sourceTmp = newBuffer;
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.source = sourceTmp;
        this.length = this.original.contentLength() >= 0 ? this.original.contentLength() : this.source.buffer().size();
    }

    @Override
    public void close() {
        this.original.close();
    }

    @Override
    public long contentLength() {
        return this.length;
    }

    @Override
    public MediaType contentType() {
        return this.original.contentType();
    }

    @Override
    public BufferedSource source() {
        return this.source;
    }
}
