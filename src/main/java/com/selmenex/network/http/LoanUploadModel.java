/*
 * Declares two multipart upload calls, each taking a request code, a multipart builder and an
 * upload callback. The @HttpInterface annotation tags the interface with the OKHTTP type and
 * module name "loanApp", and LoanUploadModel$$HttpInterface implements it.
 */
package com.selmenex.network.http;

import com.selmenex.annotation.http.httpCallback.IUploadCallback;
import com.selmenex.annotation.http.upload.IMultipartBuild;
import com.selmenex.annotation.network.HttpInterface;
import com.selmenex.annotation.network.config.HttpFreaworkType;

@HttpInterface(type = HttpFreaworkType.OKHTTP, moduleName = "loanApp")
public interface LoanUploadModel {
    void faceVerify(int requestCode, IMultipartBuild build, IUploadCallback callback);
    void uploadOcrPhoto(int requestCode, IMultipartBuild build, IUploadCallback callback);
}
