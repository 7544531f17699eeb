package com.selmenex.network.http;

import com.selmenex.annotation.network.HttpInterface;
import com.selmenex.annotation.network.config.HttpFreaworkType;

@HttpInterface(moduleName = "loanApp",type = HttpFreaworkType.OKHTTP)
public interface LoanHttpModel {

}
