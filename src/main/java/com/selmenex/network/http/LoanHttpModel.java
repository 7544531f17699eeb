/*
 * Declares the loanApp module's HTTP calls, one method per endpoint, all with the same shape: a
 * request code, a string parameter map and a data callback. HttpFactory lists loanApp among its
 * module names, so the shared instance it builds covers this module.
 */
package com.selmenex.network.http;

import com.selmenex.annotation.http.httpCallback.IHttpDataCallback;
import com.selmenex.annotation.network.HttpInterface;
import com.selmenex.annotation.network.config.HttpFreaworkType;

import java.util.Map;

@HttpInterface(moduleName = "loanApp",type = HttpFreaworkType.OKHTTP)
public interface LoanHttpModel {
    /**
     * Every method returns void, so results arrive only through the callback, tagged with the
     * requestCode passed in; distinct codes let a caller tell overlapping calls apart.
     */
    void accountsBank(int requestCode, Map<String, String> params, IHttpDataCallback callback);
    void apply(int requestCode, Map<String, String> params, IHttpDataCallback callback);
    void approvalResult(int requestCode, Map<String, String> params, IHttpDataCallback callback);
    void baseInfo(int requestCode, Map<String, String> params, IHttpDataCallback callback);
    void baseInfoDetails(int requestCode, Map<String, String> params, IHttpDataCallback callback);
    void confirmApply(int requestCode, Map<String, String> params, IHttpDataCallback callback);
    void confirmLoan(int requestCode, Map<String, String> params, IHttpDataCallback callback);
    void contactInfo(int requestCode, Map<String, String> params, IHttpDataCallback callback);
    void contactInfoDetails(int requestCode, Map<String, String> params, IHttpDataCallback callback);
    void home(int requestCode, Map<String, String> params, IHttpDataCallback callback);
    void idCardVertify(int requestCode, Map<String, String> params, IHttpDataCallback callback);
    void loanBindCardConfirm(int requestCode, Map<String, String> params, IHttpDataCallback callback);
    void loanBindCardMs(int requestCode, Map<String, String> params, IHttpDataCallback callback);
    void loginIndexTotal(int requestCode, Map<String, String> params, IHttpDataCallback callback);
    void matchResult(int requestCode, Map<String, String> params, IHttpDataCallback callback);
    void personalInfoQuery(int requestCode, Map<String, String> params, IHttpDataCallback callback);
    void queryBankcardList(int requestCode, Map<String, String> params, IHttpDataCallback callback);
    void queryBanner(int requestCode, Map<String, String> params, IHttpDataCallback callback);
    void queryBillList(int requestCode, Map<String, String> params, IHttpDataCallback callback);
    void queryDocu(int requestCode, Map<String, String> params, IHttpDataCallback callback);
    void queryPlanDetail(int requestCode, Map<String, String> params, IHttpDataCallback callback);
    void repayDetailsTrial(int requestCode, Map<String, String> params, IHttpDataCallback callback);
    void repayLoanList(int requestCode, Map<String, String> params, IHttpDataCallback callback);
    void repaymentConfirm(int requestCode, Map<String, String> params, IHttpDataCallback callback);
    void repaymentListOrders(int requestCode, Map<String, String> params, IHttpDataCallback callback);
    void repaymentOrders(int requestCode, Map<String, String> params, IHttpDataCallback callback);
    void selectCard(int requestCode, Map<String, String> params, IHttpDataCallback callback);
    void sendSmsCode(int requestCode, Map<String, String> params, IHttpDataCallback callback);
    void smsRedo(int requestCode, Map<String, String> params, IHttpDataCallback callback);
    void withdraw(int requestCode, Map<String, String> params, IHttpDataCallback callback);
}
