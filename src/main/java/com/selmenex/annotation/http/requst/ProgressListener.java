/*
 * Reports progress from the upload body after each chunk is written.
 */
package com.selmenex.annotation.http.requst;

interface ProgressListener {

    void onProgress(long contentLength, Long bytesWritten, boolean done);

}
