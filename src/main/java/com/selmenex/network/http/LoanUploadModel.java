package com.selmenex.network.http;

import com.selmenex.annotation.network.HttpInterface;
import com.selmenex.annotation.network.config.HttpFreaworkType;

@HttpInterface(type = HttpFreaworkType.OKHTTP, moduleName = "loanApp")
public interface LoanUploadModel {
}
