/*
 * Implements LoanHttpModel by turning each call into a new AnnotationRequestEntity and handing it
 * to one IHttpRequest, along with the caller's parameter map after HttpModelFactory.handlerParams
 * has processed it. The constructor builds that IHttpRequest once from the supplied IDataFactory,
 * and every method sends through it; no other state is shared between calls. Every method runs the
 * same fixed sequence: set transport, cache, signing and result settings, set the endpoint path
 * and result class name, copy in the caller's request code, then send. The caller's
 * IHttpDataCallback is forwarded unchanged, and the methods differ only in url, targetClass and
 * key.
 */
package com.selmenex.network.http;

import com.selmenex.annotation.http.HttpModelFactory;
import com.selmenex.annotation.http.entity.AnnotationRequestEntity;
import com.selmenex.annotation.http.factory.IDataFactory;
import com.selmenex.annotation.http.httpCallback.IHttpDataCallback;
import com.selmenex.annotation.http.requst.IHttpRequest;
import com.selmenex.annotation.http.requst.OkHttpRequestImp;

import java.util.Map;

// Builds a request entity for each LoanHttpModel call and sends it through the OkHttp request layer.
class LoanHttpModel$$HttpInterface implements LoanHttpModel {
    /**
     * The one sender shared by all thirty endpoint methods. It is assigned once in the constructor
     * and never replaced, so every call in this class goes through the same OkHttpRequestImp
     * instance.
     */
    private final IHttpRequest iHttpRequest;
    /**
     * Kept next to iHttpRequest; the constructor passes this same instance into OkHttpRequestImp,
     * so both fields refer to one factory.
     */
    private final IDataFactory iDataFactory;

    /**
     * Both final fields are assigned here, so the object is fully set up before any endpoint
     * method can run. The factory passed in is the one the request layer is built with.
     */
    public LoanHttpModel$$HttpInterface(IDataFactory iDataFactory) {
        this.iDataFactory = iDataFactory;
        // The request implementation is fixed here: the concrete class is OkHttpRequestImp, and it
        // gets the literal label "okhttp3". Changing the transport means changing this line, not
        // the endpoint methods.
        this.iHttpRequest = new OkHttpRequestImp(iDataFactory, "okhttp3");
    }

    /**
     * POSTs to card/accountsBank and names MemberPersonInfo as the result class, the same class
     * loanBindCardMs uses for card/memInfo. The settings block below is the same in every method
     * of this class; only targetClass, key and url change. A change to a shared setting must
     * therefore be repeated in all thirty methods to stay consistent.
     */
    public void accountsBank(int requestCode, Map<String, String> params, IHttpDataCallback callback) {
        // A fresh entity is made per call, so two requests in flight never share or overwrite each
        // other's settings. The only object shared across calls is iHttpRequest.
        AnnotationRequestEntity requestEntity = new AnnotationRequestEntity();
        // The entity's settings are string-typed, so timeouts are the text "15" rather than
        // numbers. All three timeouts carry this value in every method.
        requestEntity.readTimeout = "15";
        requestEntity.writeTimeout = "15";
        requestEntity.connectTimeout = "15";
        // The result type is a fully qualified class name held as a string, not a Class object. A
        // renamed or moved bean class is therefore not caught by the compiler, and the string has
        // to be edited by hand.
        requestEntity.targetClass = "com.selmenex.loan.model.bean.MemberPersonInfo";
        // Two lifetimes are set: a soft one of "10" here and a hard one of "20" a few lines down.
        // Both are present even though isNeedCache is "false" in this and every other method.
        requestEntity.softTimeToLive = "10";
        requestEntity.contentType = "json";
        // Empty in every method, so the relative url set further down is the only endpoint
        // information the entity carries.
        requestEntity.dynamicURL = "";
        requestEntity.isAddNormParam = "true";
        requestEntity.isNeedCache = "false";
        requestEntity.isWithTime = "true";
        requestEntity.timeToLive = "20";
        requestEntity.isNeedGZIPBack = "true";
        // key holds a per-endpoint label in Chinese text, and no two methods share one. Together
        // with targetClass, it is what sets repaymentListOrders and repaymentOrders apart, since
        // those two share a url.
        requestEntity.key = "查询开户行";
        requestEntity.isCheckSign = "true";
        requestEntity.freamworkType = "VOLLEY";
        requestEntity.resultType = "OBJECT";
        requestEntity.requestType = "POST";
        // A relative path with no leading slash. Several endpoints group under a prefix segment
        // such as card/, repayment/ or auth/, while others use a bare name.
        requestEntity.url = "card/accountsBank";
        // The caller's requestCode is the only per-call value copied into the entity, and it is
        // set last. The entity is handed over by reference on the next line, so every field has to
        // be filled before request is called.
        requestEntity.code = requestCode;
        // The raw params map is never stored in the entity. It first goes through
        // HttpModelFactory.handlerParams, and that result is sent together with the entity and the
        // caller's callback.
        iHttpRequest.request(requestEntity, HttpModelFactory.handlerParams(params), callback);
    }

    /**
     * POSTs to apply and names ApplyInfo as the result class, the same class as baseInfo. The two
     * entities differ only in url and key.
     */
    public void apply(int requestCode, Map<String, String> params, IHttpDataCallback callback) {
        AnnotationRequestEntity requestEntity = new AnnotationRequestEntity();
        requestEntity.readTimeout = "15";
        requestEntity.writeTimeout = "15";
        requestEntity.connectTimeout = "15";
        // Same bean class string as baseInfo; renaming ApplyInfo means editing both methods.
        requestEntity.targetClass = "com.selmenex.loan.model.bean.ApplyInfo";
        requestEntity.softTimeToLive = "10";
        requestEntity.contentType = "json";
        requestEntity.dynamicURL = "";
        requestEntity.isAddNormParam = "true";
        requestEntity.isNeedCache = "false";
        requestEntity.isWithTime = "true";
        requestEntity.timeToLive = "20";
        requestEntity.isNeedGZIPBack = "true";
        requestEntity.key = "领取额度";
        requestEntity.isCheckSign = "true";
        requestEntity.freamworkType = "VOLLEY";
        requestEntity.resultType = "OBJECT";
        requestEntity.requestType = "POST";
        requestEntity.url = "apply";
        requestEntity.code = requestCode;
        iHttpRequest.request(requestEntity, HttpModelFactory.handlerParams(params), callback);
    }

    /**
     * POSTs to approvalResult with JinJianResultInfo as the result class. The path is a bare name
     * with no prefix segment, unlike the card/ and repayment/ endpoints.
     */
    public void approvalResult(int requestCode, Map<String, String> params, IHttpDataCallback callback) {
        AnnotationRequestEntity requestEntity = new AnnotationRequestEntity();
        requestEntity.readTimeout = "15";
        requestEntity.writeTimeout = "15";
        requestEntity.connectTimeout = "15";
        requestEntity.targetClass = "com.selmenex.loan.model.bean.JinJianResultInfo";
        requestEntity.softTimeToLive = "10";
        requestEntity.contentType = "json";
        requestEntity.dynamicURL = "";
        requestEntity.isAddNormParam = "true";
        requestEntity.isNeedCache = "false";
        requestEntity.isWithTime = "true";
        requestEntity.timeToLive = "20";
        requestEntity.isNeedGZIPBack = "true";
        requestEntity.key = "进件审批状态查询";
        requestEntity.isCheckSign = "true";
        requestEntity.freamworkType = "VOLLEY";
        requestEntity.resultType = "OBJECT";
        requestEntity.requestType = "POST";
        requestEntity.url = "approvalResult";
        requestEntity.code = requestCode;
        iHttpRequest.request(requestEntity, HttpModelFactory.handlerParams(params), callback);
    }

    /**
     * POSTs the processed params to baseInfo and names ApplyInfo for the reply, as apply does.
     * Both methods therefore name one bean type for two different paths.
     */
    public void baseInfo(int requestCode, Map<String, String> params, IHttpDataCallback callback) {
        AnnotationRequestEntity requestEntity = new AnnotationRequestEntity();
        requestEntity.readTimeout = "15";
        requestEntity.writeTimeout = "15";
        requestEntity.connectTimeout = "15";
        requestEntity.targetClass = "com.selmenex.loan.model.bean.ApplyInfo";
        requestEntity.softTimeToLive = "10";
        requestEntity.contentType = "json";
        requestEntity.dynamicURL = "";
        requestEntity.isAddNormParam = "true";
        requestEntity.isNeedCache = "false";
        requestEntity.isWithTime = "true";
        requestEntity.timeToLive = "20";
        requestEntity.isNeedGZIPBack = "true";
        requestEntity.key = "基本资料保存";
        requestEntity.isCheckSign = "true";
        requestEntity.freamworkType = "VOLLEY";
        requestEntity.resultType = "OBJECT";
        requestEntity.requestType = "POST";
        requestEntity.url = "baseInfo";
        requestEntity.code = requestCode;
        iHttpRequest.request(requestEntity, HttpModelFactory.handlerParams(params), callback);
    }

    /**
     * POSTs to baseInfoDetails with PersonInfoSelect as the result class. contactInfoDetails names
     * the same class, so a change to that bean touches both endpoints.
     */
    public void baseInfoDetails(int requestCode, Map<String, String> params, IHttpDataCallback callback) {
        AnnotationRequestEntity requestEntity = new AnnotationRequestEntity();
        requestEntity.readTimeout = "15";
        requestEntity.writeTimeout = "15";
        requestEntity.connectTimeout = "15";
        requestEntity.targetClass = "com.selmenex.loan.model.bean.PersonInfoSelect";
        requestEntity.softTimeToLive = "10";
        requestEntity.contentType = "json";
        requestEntity.dynamicURL = "";
        requestEntity.isAddNormParam = "true";
        requestEntity.isNeedCache = "false";
        requestEntity.isWithTime = "true";
        requestEntity.timeToLive = "20";
        requestEntity.isNeedGZIPBack = "true";
        requestEntity.key = "基本信息查询";
        requestEntity.isCheckSign = "true";
        requestEntity.freamworkType = "VOLLEY";
        requestEntity.resultType = "OBJECT";
        requestEntity.requestType = "POST";
        requestEntity.url = "baseInfoDetails";
        requestEntity.code = requestCode;
        iHttpRequest.request(requestEntity, HttpModelFactory.handlerParams(params), callback);
    }

    /**
     * POSTs to loan/confirmApply, the only endpoint under the loan/ prefix in this class. The
     * result class is LoanConfirmResultInfo.
     */
    public void confirmApply(int requestCode, Map<String, String> params, IHttpDataCallback callback) {
        AnnotationRequestEntity requestEntity = new AnnotationRequestEntity();
        requestEntity.readTimeout = "15";
        requestEntity.writeTimeout = "15";
        requestEntity.connectTimeout = "15";
        requestEntity.targetClass = "com.selmenex.loan.model.bean.LoanConfirmResultInfo";
        requestEntity.softTimeToLive = "10";
        requestEntity.contentType = "json";
        requestEntity.dynamicURL = "";
        requestEntity.isAddNormParam = "true";
        requestEntity.isNeedCache = "false";
        requestEntity.isWithTime = "true";
        requestEntity.timeToLive = "20";
        requestEntity.isNeedGZIPBack = "true";
        requestEntity.key = "借款确认-提现";
        requestEntity.isCheckSign = "true";
        requestEntity.freamworkType = "VOLLEY";
        requestEntity.resultType = "OBJECT";
        requestEntity.requestType = "POST";
        requestEntity.url = "loan/confirmApply";
        requestEntity.code = requestCode;
        iHttpRequest.request(requestEntity, HttpModelFactory.handlerParams(params), callback);
    }

    /**
     * POSTs to the bare path confirmLoan and names LoanConfirmDetail. Despite the similar name, it
     * shares neither path nor result class with confirmApply.
     */
    public void confirmLoan(int requestCode, Map<String, String> params, IHttpDataCallback callback) {
        AnnotationRequestEntity requestEntity = new AnnotationRequestEntity();
        requestEntity.readTimeout = "15";
        requestEntity.writeTimeout = "15";
        requestEntity.connectTimeout = "15";
        requestEntity.targetClass = "com.selmenex.loan.model.bean.LoanConfirmDetail";
        requestEntity.softTimeToLive = "10";
        requestEntity.contentType = "json";
        requestEntity.dynamicURL = "";
        requestEntity.isAddNormParam = "true";
        requestEntity.isNeedCache = "false";
        requestEntity.isWithTime = "true";
        requestEntity.timeToLive = "20";
        requestEntity.isNeedGZIPBack = "true";
        requestEntity.key = "进入确认借款";
        requestEntity.isCheckSign = "true";
        requestEntity.freamworkType = "VOLLEY";
        requestEntity.resultType = "OBJECT";
        requestEntity.requestType = "POST";
        requestEntity.url = "confirmLoan";
        requestEntity.code = requestCode;
        iHttpRequest.request(requestEntity, HttpModelFactory.handlerParams(params), callback);
    }

    /**
     * POSTs to contactInfo with java.lang.Object as the result class, so no specific bean type is
     * named for the reply. repaymentConfirm, selectCard and smsRedo are the other three methods
     * set up this way.
     */
    public void contactInfo(int requestCode, Map<String, String> params, IHttpDataCallback callback) {
        AnnotationRequestEntity requestEntity = new AnnotationRequestEntity();
        requestEntity.readTimeout = "15";
        requestEntity.writeTimeout = "15";
        requestEntity.connectTimeout = "15";
        // The generic java.lang.Object name replaces a bean class here; the rest of the settings,
        // including resultType "OBJECT", stay the same as in bean-returning methods.
        requestEntity.targetClass = "java.lang.Object";
        requestEntity.softTimeToLive = "10";
        requestEntity.contentType = "json";
        requestEntity.dynamicURL = "";
        requestEntity.isAddNormParam = "true";
        requestEntity.isNeedCache = "false";
        requestEntity.isWithTime = "true";
        requestEntity.timeToLive = "20";
        requestEntity.isNeedGZIPBack = "true";
        requestEntity.key = "联系人资料保存";
        requestEntity.isCheckSign = "true";
        requestEntity.freamworkType = "VOLLEY";
        requestEntity.resultType = "OBJECT";
        requestEntity.requestType = "POST";
        requestEntity.url = "contactInfo";
        requestEntity.code = requestCode;
        iHttpRequest.request(requestEntity, HttpModelFactory.handlerParams(params), callback);
    }

    /**
     * The path is contactInfo's with the suffix Details, mirroring the baseInfo and
     * baseInfoDetails pair. The result classes do not mirror it, though: contactInfo names Object
     * and this method names PersonInfoSelect, shared with baseInfoDetails.
     */
    public void contactInfoDetails(int requestCode, Map<String, String> params, IHttpDataCallback callback) {
        AnnotationRequestEntity requestEntity = new AnnotationRequestEntity();
        requestEntity.readTimeout = "15";
        requestEntity.writeTimeout = "15";
        requestEntity.connectTimeout = "15";
        requestEntity.targetClass = "com.selmenex.loan.model.bean.PersonInfoSelect";
        requestEntity.softTimeToLive = "10";
        requestEntity.contentType = "json";
        requestEntity.dynamicURL = "";
        requestEntity.isAddNormParam = "true";
        requestEntity.isNeedCache = "false";
        requestEntity.isWithTime = "true";
        requestEntity.timeToLive = "20";
        requestEntity.isNeedGZIPBack = "true";
        requestEntity.key = "联系人信息查询";
        requestEntity.isCheckSign = "true";
        requestEntity.freamworkType = "VOLLEY";
        requestEntity.resultType = "OBJECT";
        requestEntity.requestType = "POST";
        requestEntity.url = "contactInfoDetails";
        requestEntity.code = requestCode;
        iHttpRequest.request(requestEntity, HttpModelFactory.handlerParams(params), callback);
    }

    /**
     * POSTs to home and names HomePageProInfo as the result class. It uses the same POST with
     * signing, GZIP and timestamp flags as every other method, so this call has no lighter path of
     * its own.
     */
    public void home(int requestCode, Map<String, String> params, IHttpDataCallback callback) {
        AnnotationRequestEntity requestEntity = new AnnotationRequestEntity();
        requestEntity.readTimeout = "15";
        requestEntity.writeTimeout = "15";
        requestEntity.connectTimeout = "15";
        requestEntity.targetClass = "com.selmenex.loan.model.bean.HomePageProInfo";
        requestEntity.softTimeToLive = "10";
        requestEntity.contentType = "json";
        requestEntity.dynamicURL = "";
        requestEntity.isAddNormParam = "true";
        requestEntity.isNeedCache = "false";
        requestEntity.isWithTime = "true";
        requestEntity.timeToLive = "20";
        requestEntity.isNeedGZIPBack = "true";
        requestEntity.key = "首页";
        requestEntity.isCheckSign = "true";
        requestEntity.freamworkType = "VOLLEY";
        requestEntity.resultType = "OBJECT";
        requestEntity.requestType = "POST";
        requestEntity.url = "home";
        requestEntity.code = requestCode;
        iHttpRequest.request(requestEntity, HttpModelFactory.handlerParams(params), callback);
    }

    /**
     * The method name and the path differ: it POSTs to identity/idconfirm, the only endpoint under
     * identity/, with OcrIDCardResult as the result class.
     */
    public void idCardVertify(int requestCode, Map<String, String> params, IHttpDataCallback callback) {
        AnnotationRequestEntity requestEntity = new AnnotationRequestEntity();
        requestEntity.readTimeout = "15";
        requestEntity.writeTimeout = "15";
        requestEntity.connectTimeout = "15";
        requestEntity.targetClass = "com.selmenex.loan.model.bean.OcrIDCardResult";
        requestEntity.softTimeToLive = "10";
        requestEntity.contentType = "json";
        requestEntity.dynamicURL = "";
        requestEntity.isAddNormParam = "true";
        requestEntity.isNeedCache = "false";
        requestEntity.isWithTime = "true";
        requestEntity.timeToLive = "20";
        requestEntity.isNeedGZIPBack = "true";
        requestEntity.key = "OCR身份证信息提交";
        requestEntity.isCheckSign = "true";
        requestEntity.freamworkType = "VOLLEY";
        requestEntity.resultType = "OBJECT";
        requestEntity.requestType = "POST";
        // Callers look up this endpoint by method name, so the path string here is the only place
        // identity/idconfirm appears.
        requestEntity.url = "identity/idconfirm";
        requestEntity.code = requestCode;
        iHttpRequest.request(requestEntity, HttpModelFactory.handlerParams(params), callback);
    }

    /**
     * POSTs to card/bind with BindCardResultBean. It is one of six card/ endpoints in this class,
     * with card/accountsBank, card/memInfo, card/bankCards, card/defaultCardAction and card/sms.
     */
    public void loanBindCardConfirm(int requestCode, Map<String, String> params, IHttpDataCallback callback) {
        AnnotationRequestEntity requestEntity = new AnnotationRequestEntity();
        requestEntity.readTimeout = "15";
        requestEntity.writeTimeout = "15";
        requestEntity.connectTimeout = "15";
        requestEntity.targetClass = "com.selmenex.loan.model.bean.BindCardResultBean";
        requestEntity.softTimeToLive = "10";
        requestEntity.contentType = "json";
        requestEntity.dynamicURL = "";
        requestEntity.isAddNormParam = "true";
        requestEntity.isNeedCache = "false";
        requestEntity.isWithTime = "true";
        requestEntity.timeToLive = "20";
        requestEntity.isNeedGZIPBack = "true";
        requestEntity.key = "绑卡确定";
        requestEntity.isCheckSign = "true";
        requestEntity.freamworkType = "VOLLEY";
        requestEntity.resultType = "OBJECT";
        requestEntity.requestType = "POST";
        requestEntity.url = "card/bind";
        requestEntity.code = requestCode;
        iHttpRequest.request(requestEntity, HttpModelFactory.handlerParams(params), callback);
    }

    /**
     * POSTs to card/memInfo and names MemberPersonInfo, the same result class as accountsBank. A
     * change to that bean affects both card calls.
     */
    public void loanBindCardMs(int requestCode, Map<String, String> params, IHttpDataCallback callback) {
        AnnotationRequestEntity requestEntity = new AnnotationRequestEntity();
        requestEntity.readTimeout = "15";
        requestEntity.writeTimeout = "15";
        requestEntity.connectTimeout = "15";
        requestEntity.targetClass = "com.selmenex.loan.model.bean.MemberPersonInfo";
        requestEntity.softTimeToLive = "10";
        requestEntity.contentType = "json";
        requestEntity.dynamicURL = "";
        requestEntity.isAddNormParam = "true";
        requestEntity.isNeedCache = "false";
        requestEntity.isWithTime = "true";
        requestEntity.timeToLive = "20";
        requestEntity.isNeedGZIPBack = "true";
        requestEntity.key = "绑卡页面信息查询";
        requestEntity.isCheckSign = "true";
        requestEntity.freamworkType = "VOLLEY";
        requestEntity.resultType = "OBJECT";
        requestEntity.requestType = "POST";
        requestEntity.url = "card/memInfo";
        requestEntity.code = requestCode;
        iHttpRequest.request(requestEntity, HttpModelFactory.handlerParams(params), callback);
    }

    /**
     * POSTs to auth/login with UserInfo as the result class. sendSmsCode is the other auth/
     * endpoint and names the same class.
     */
    public void loginIndexTotal(int requestCode, Map<String, String> params, IHttpDataCallback callback) {
        AnnotationRequestEntity requestEntity = new AnnotationRequestEntity();
        requestEntity.readTimeout = "15";
        requestEntity.writeTimeout = "15";
        requestEntity.connectTimeout = "15";
        requestEntity.targetClass = "com.selmenex.loan.model.bean.UserInfo";
        requestEntity.softTimeToLive = "10";
        requestEntity.contentType = "json";
        requestEntity.dynamicURL = "";
        requestEntity.isAddNormParam = "true";
        requestEntity.isNeedCache = "false";
        requestEntity.isWithTime = "true";
        requestEntity.timeToLive = "20";
        requestEntity.isNeedGZIPBack = "true";
        requestEntity.key = "登录注册";
        requestEntity.isCheckSign = "true";
        requestEntity.freamworkType = "VOLLEY";
        requestEntity.resultType = "OBJECT";
        requestEntity.requestType = "POST";
        requestEntity.url = "auth/login";
        requestEntity.code = requestCode;
        iHttpRequest.request(requestEntity, HttpModelFactory.handlerParams(params), callback);
    }

    /**
     * POSTs to matchResult and names WithdrawBean, the same result class as withdraw, although the
     * two use different paths.
     */
    public void matchResult(int requestCode, Map<String, String> params, IHttpDataCallback callback) {
        AnnotationRequestEntity requestEntity = new AnnotationRequestEntity();
        requestEntity.readTimeout = "15";
        requestEntity.writeTimeout = "15";
        requestEntity.connectTimeout = "15";
        requestEntity.targetClass = "com.selmenex.loan.model.bean.WithdrawBean";
        requestEntity.softTimeToLive = "10";
        requestEntity.contentType = "json";
        requestEntity.dynamicURL = "";
        requestEntity.isAddNormParam = "true";
        requestEntity.isNeedCache = "false";
        requestEntity.isWithTime = "true";
        requestEntity.timeToLive = "20";
        requestEntity.isNeedGZIPBack = "true";
        requestEntity.key = "立即提现结果轮询";
        requestEntity.isCheckSign = "true";
        requestEntity.freamworkType = "VOLLEY";
        requestEntity.resultType = "OBJECT";
        requestEntity.requestType = "POST";
        requestEntity.url = "matchResult";
        requestEntity.code = requestCode;
        iHttpRequest.request(requestEntity, HttpModelFactory.handlerParams(params), callback);
    }

    /**
     * POSTs to personalInfo/personalInfoQuery, the only endpoint under personalInfo/, with
     * PersonalInfo as the result class.
     */
    public void personalInfoQuery(int requestCode, Map<String, String> params, IHttpDataCallback callback) {
        AnnotationRequestEntity requestEntity = new AnnotationRequestEntity();
        requestEntity.readTimeout = "15";
        requestEntity.writeTimeout = "15";
        requestEntity.connectTimeout = "15";
        requestEntity.targetClass = "com.selmenex.loan.model.bean.PersonalInfo";
        requestEntity.softTimeToLive = "10";
        requestEntity.contentType = "json";
        requestEntity.dynamicURL = "";
        requestEntity.isAddNormParam = "true";
        requestEntity.isNeedCache = "false";
        requestEntity.isWithTime = "true";
        requestEntity.timeToLive = "20";
        requestEntity.isNeedGZIPBack = "true";
        requestEntity.key = "用户个人中心";
        requestEntity.isCheckSign = "true";
        requestEntity.freamworkType = "VOLLEY";
        requestEntity.resultType = "OBJECT";
        requestEntity.requestType = "POST";
        requestEntity.url = "personalInfo/personalInfoQuery";
        requestEntity.code = requestCode;
        iHttpRequest.request(requestEntity, HttpModelFactory.handlerParams(params), callback);
    }

    /**
     * POSTs to card/bankCards with BankCardResponseInfo. The method name and path differ, so
     * searching for one will not find the other.
     */
    public void queryBankcardList(int requestCode, Map<String, String> params, IHttpDataCallback callback) {
        AnnotationRequestEntity requestEntity = new AnnotationRequestEntity();
        requestEntity.readTimeout = "15";
        requestEntity.writeTimeout = "15";
        requestEntity.connectTimeout = "15";
        requestEntity.targetClass = "com.selmenex.loan.model.bean.BankCardResponseInfo";
        requestEntity.softTimeToLive = "10";
        requestEntity.contentType = "json";
        requestEntity.dynamicURL = "";
        requestEntity.isAddNormParam = "true";
        requestEntity.isNeedCache = "false";
        requestEntity.isWithTime = "true";
        requestEntity.timeToLive = "20";
        requestEntity.isNeedGZIPBack = "true";
        requestEntity.key = "银行卡列表";
        requestEntity.isCheckSign = "true";
        requestEntity.freamworkType = "VOLLEY";
        requestEntity.resultType = "OBJECT";
        requestEntity.requestType = "POST";
        requestEntity.url = "card/bankCards";
        requestEntity.code = requestCode;
        iHttpRequest.request(requestEntity, HttpModelFactory.handlerParams(params), callback);
    }

    /**
     * POSTs to banner/queryBanner, the only banner/ endpoint, and names BannerInfo. Its settings
     * match every other method.
     */
    public void queryBanner(int requestCode, Map<String, String> params, IHttpDataCallback callback) {
        AnnotationRequestEntity requestEntity = new AnnotationRequestEntity();
        requestEntity.readTimeout = "15";
        requestEntity.writeTimeout = "15";
        requestEntity.connectTimeout = "15";
        // This class sits in com.selmenex.model.bean, while every other named bean here sits in
        // com.selmenex.loan.model.bean. The string must match that package exactly, since nothing
        // checks it at compile time.
        requestEntity.targetClass = "com.selmenex.model.bean.BannerInfo";
        requestEntity.softTimeToLive = "10";
        requestEntity.contentType = "json";
        requestEntity.dynamicURL = "";
        requestEntity.isAddNormParam = "true";
        requestEntity.isNeedCache = "false";
        requestEntity.isWithTime = "true";
        requestEntity.timeToLive = "20";
        requestEntity.isNeedGZIPBack = "true";
        requestEntity.key = "首页Banner";
        requestEntity.isCheckSign = "true";
        requestEntity.freamworkType = "VOLLEY";
        requestEntity.resultType = "OBJECT";
        requestEntity.requestType = "POST";
        requestEntity.url = "banner/queryBanner";
        requestEntity.code = requestCode;
        iHttpRequest.request(requestEntity, HttpModelFactory.handlerParams(params), callback);
    }

    /**
     * POSTs to repayment/billInfos with BillListBean as the result class. The method name and path
     * differ, and resultType stays "OBJECT" as in every other method.
     */
    public void queryBillList(int requestCode, Map<String, String> params, IHttpDataCallback callback) {
        AnnotationRequestEntity requestEntity = new AnnotationRequestEntity();
        requestEntity.readTimeout = "15";
        requestEntity.writeTimeout = "15";
        requestEntity.connectTimeout = "15";
        requestEntity.targetClass = "com.selmenex.loan.model.bean.BillListBean";
        requestEntity.softTimeToLive = "10";
        requestEntity.contentType = "json";
        requestEntity.dynamicURL = "";
        requestEntity.isAddNormParam = "true";
        requestEntity.isNeedCache = "false";
        requestEntity.isWithTime = "true";
        requestEntity.timeToLive = "20";
        requestEntity.isNeedGZIPBack = "true";
        requestEntity.key = "我的账单列表";
        requestEntity.isCheckSign = "true";
        requestEntity.freamworkType = "VOLLEY";
        requestEntity.resultType = "OBJECT";
        requestEntity.requestType = "POST";
        requestEntity.url = "repayment/billInfos";
        requestEntity.code = requestCode;
        iHttpRequest.request(requestEntity, HttpModelFactory.handlerParams(params), callback);
    }

    /**
     * POSTs to docu/queryDocu, the only docu/ endpoint, with ImassDocuBean as the result class.
     */
    public void queryDocu(int requestCode, Map<String, String> params, IHttpDataCallback callback) {
        AnnotationRequestEntity requestEntity = new AnnotationRequestEntity();
        requestEntity.readTimeout = "15";
        requestEntity.writeTimeout = "15";
        requestEntity.connectTimeout = "15";
        requestEntity.targetClass = "com.selmenex.loan.model.bean.ImassDocuBean";
        requestEntity.softTimeToLive = "10";
        requestEntity.contentType = "json";
        requestEntity.dynamicURL = "";
        requestEntity.isAddNormParam = "true";
        requestEntity.isNeedCache = "false";
        requestEntity.isWithTime = "true";
        requestEntity.timeToLive = "20";
        requestEntity.isNeedGZIPBack = "true";
        requestEntity.key = "协议返回";
        requestEntity.isCheckSign = "true";
        requestEntity.freamworkType = "VOLLEY";
        requestEntity.resultType = "OBJECT";
        requestEntity.requestType = "POST";
        requestEntity.url = "docu/queryDocu";
        requestEntity.code = requestCode;
        iHttpRequest.request(requestEntity, HttpModelFactory.handlerParams(params), callback);
    }

    /**
     * POSTs to repayment/queryPlanDetail with RepayPlanBean. Six methods use the repayment/ prefix
     * across five distinct paths, because repaymentListOrders and repaymentOrders share one.
     */
    public void queryPlanDetail(int requestCode, Map<String, String> params, IHttpDataCallback callback) {
        AnnotationRequestEntity requestEntity = new AnnotationRequestEntity();
        requestEntity.readTimeout = "15";
        requestEntity.writeTimeout = "15";
        requestEntity.connectTimeout = "15";
        requestEntity.targetClass = "com.selmenex.loan.model.bean.RepayPlanBean";
        requestEntity.softTimeToLive = "10";
        requestEntity.contentType = "json";
        requestEntity.dynamicURL = "";
        requestEntity.isAddNormParam = "true";
        requestEntity.isNeedCache = "false";
        requestEntity.isWithTime = "true";
        requestEntity.timeToLive = "20";
        requestEntity.isNeedGZIPBack = "true";
        requestEntity.key = "还款计划-列表";
        requestEntity.isCheckSign = "true";
        requestEntity.freamworkType = "VOLLEY";
        requestEntity.resultType = "OBJECT";
        requestEntity.requestType = "POST";
        requestEntity.url = "repayment/queryPlanDetail";
        requestEntity.code = requestCode;
        iHttpRequest.request(requestEntity, HttpModelFactory.handlerParams(params), callback);
    }

    /**
     * Despite the repay prefix in its name, the path is the bare repayDetailsTrial, not under
     * repayment/. The result class is LoanConfirmTrialDetail.
     */
    public void repayDetailsTrial(int requestCode, Map<String, String> params, IHttpDataCallback callback) {
        AnnotationRequestEntity requestEntity = new AnnotationRequestEntity();
        requestEntity.readTimeout = "15";
        requestEntity.writeTimeout = "15";
        requestEntity.connectTimeout = "15";
        requestEntity.targetClass = "com.selmenex.loan.model.bean.LoanConfirmTrialDetail";
        requestEntity.softTimeToLive = "10";
        requestEntity.contentType = "json";
        requestEntity.dynamicURL = "";
        requestEntity.isAddNormParam = "true";
        requestEntity.isNeedCache = "false";
        requestEntity.isWithTime = "true";
        requestEntity.timeToLive = "20";
        requestEntity.isNeedGZIPBack = "true";
        requestEntity.key = "确认借款-计算";
        requestEntity.isCheckSign = "true";
        requestEntity.freamworkType = "VOLLEY";
        requestEntity.resultType = "OBJECT";
        requestEntity.requestType = "POST";
        requestEntity.url = "repayDetailsTrial";
        requestEntity.code = requestCode;
        iHttpRequest.request(requestEntity, HttpModelFactory.handlerParams(params), callback);
    }

    /**
     * POSTs to repayment/repayLoanList with LoanHistoryInfo as the result class.
     */
    public void repayLoanList(int requestCode, Map<String, String> params, IHttpDataCallback callback) {
        AnnotationRequestEntity requestEntity = new AnnotationRequestEntity();
        requestEntity.readTimeout = "15";
        requestEntity.writeTimeout = "15";
        requestEntity.connectTimeout = "15";
        requestEntity.targetClass = "com.selmenex.loan.model.bean.LoanHistoryInfo";
        requestEntity.softTimeToLive = "10";
        requestEntity.contentType = "json";
        requestEntity.dynamicURL = "";
        requestEntity.isAddNormParam = "true";
        requestEntity.isNeedCache = "false";
        requestEntity.isWithTime = "true";
        requestEntity.timeToLive = "20";
        requestEntity.isNeedGZIPBack = "true";
        requestEntity.key = "我的借款";
        requestEntity.isCheckSign = "true";
        requestEntity.freamworkType = "VOLLEY";
        requestEntity.resultType = "OBJECT";
        requestEntity.requestType = "POST";
        requestEntity.url = "repayment/repayLoanList";
        requestEntity.code = requestCode;
        iHttpRequest.request(requestEntity, HttpModelFactory.handlerParams(params), callback);
    }

    /**
     * POSTs to repayment/confirm with java.lang.Object as the result class, so no specific bean is
     * named for the reply.
     */
    public void repaymentConfirm(int requestCode, Map<String, String> params, IHttpDataCallback callback) {
        AnnotationRequestEntity requestEntity = new AnnotationRequestEntity();
        requestEntity.readTimeout = "15";
        requestEntity.writeTimeout = "15";
        requestEntity.connectTimeout = "15";
        requestEntity.targetClass = "java.lang.Object";
        requestEntity.softTimeToLive = "10";
        requestEntity.contentType = "json";
        requestEntity.dynamicURL = "";
        requestEntity.isAddNormParam = "true";
        requestEntity.isNeedCache = "false";
        requestEntity.isWithTime = "true";
        requestEntity.timeToLive = "20";
        requestEntity.isNeedGZIPBack = "true";
        requestEntity.key = "立即还款";
        requestEntity.isCheckSign = "true";
        requestEntity.freamworkType = "VOLLEY";
        requestEntity.resultType = "OBJECT";
        requestEntity.requestType = "POST";
        requestEntity.url = "repayment/confirm";
        requestEntity.code = requestCode;
        iHttpRequest.request(requestEntity, HttpModelFactory.handlerParams(params), callback);
    }

    /**
     * Sends to repayment/orders, the same path as repaymentOrders, but names
     * RepaymentListOrdersBean. The two entities are otherwise identical apart from key, so
     * choosing between these methods only changes the result class named for the reply.
     */
    public void repaymentListOrders(int requestCode, Map<String, String> params, IHttpDataCallback callback) {
        AnnotationRequestEntity requestEntity = new AnnotationRequestEntity();
        requestEntity.readTimeout = "15";
        requestEntity.writeTimeout = "15";
        requestEntity.connectTimeout = "15";
        requestEntity.targetClass = "com.selmenex.loan.model.bean.RepaymentListOrdersBean";
        requestEntity.softTimeToLive = "10";
        requestEntity.contentType = "json";
        requestEntity.dynamicURL = "";
        requestEntity.isAddNormParam = "true";
        requestEntity.isNeedCache = "false";
        requestEntity.isWithTime = "true";
        requestEntity.timeToLive = "20";
        requestEntity.isNeedGZIPBack = "true";
        requestEntity.key = "首页还款列表";
        requestEntity.isCheckSign = "true";
        requestEntity.freamworkType = "VOLLEY";
        requestEntity.resultType = "OBJECT";
        requestEntity.requestType = "POST";
        // Same path string as in repaymentOrders. Each method holds its own copy, so changing one
        // path does not change the other.
        requestEntity.url = "repayment/orders";
        requestEntity.code = requestCode;
        iHttpRequest.request(requestEntity, HttpModelFactory.handlerParams(params), callback);
    }

    /**
     * POSTs to repayment/orders, shared with repaymentListOrders. Here the named result class is
     * RepaymentOrdersBean.
     */
    public void repaymentOrders(int requestCode, Map<String, String> params, IHttpDataCallback callback) {
        AnnotationRequestEntity requestEntity = new AnnotationRequestEntity();
        requestEntity.readTimeout = "15";
        requestEntity.writeTimeout = "15";
        requestEntity.connectTimeout = "15";
        requestEntity.targetClass = "com.selmenex.loan.model.bean.RepaymentOrdersBean";
        requestEntity.softTimeToLive = "10";
        requestEntity.contentType = "json";
        requestEntity.dynamicURL = "";
        requestEntity.isAddNormParam = "true";
        requestEntity.isNeedCache = "false";
        requestEntity.isWithTime = "true";
        requestEntity.timeToLive = "20";
        requestEntity.isNeedGZIPBack = "true";
        requestEntity.key = "还款主页获取还款标";
        requestEntity.isCheckSign = "true";
        requestEntity.freamworkType = "VOLLEY";
        requestEntity.resultType = "OBJECT";
        requestEntity.requestType = "POST";
        requestEntity.url = "repayment/orders";
        requestEntity.code = requestCode;
        iHttpRequest.request(requestEntity, HttpModelFactory.handlerParams(params), callback);
    }

    /**
     * POSTs to card/defaultCardAction with java.lang.Object as the result class. The method name
     * and path differ.
     */
    public void selectCard(int requestCode, Map<String, String> params, IHttpDataCallback callback) {
        AnnotationRequestEntity requestEntity = new AnnotationRequestEntity();
        requestEntity.readTimeout = "15";
        requestEntity.writeTimeout = "15";
        requestEntity.connectTimeout = "15";
        requestEntity.targetClass = "java.lang.Object";
        requestEntity.softTimeToLive = "10";
        requestEntity.contentType = "json";
        requestEntity.dynamicURL = "";
        requestEntity.isAddNormParam = "true";
        requestEntity.isNeedCache = "false";
        requestEntity.isWithTime = "true";
        requestEntity.timeToLive = "20";
        requestEntity.isNeedGZIPBack = "true";
        requestEntity.key = "设置默认卡";
        requestEntity.isCheckSign = "true";
        requestEntity.freamworkType = "VOLLEY";
        requestEntity.resultType = "OBJECT";
        requestEntity.requestType = "POST";
        requestEntity.url = "card/defaultCardAction";
        requestEntity.code = requestCode;
        iHttpRequest.request(requestEntity, HttpModelFactory.handlerParams(params), callback);
    }

    /**
     * POSTs to auth/getVerifySms and names UserInfo, like loginIndexTotal, the other auth/
     * endpoint.
     */
    public void sendSmsCode(int requestCode, Map<String, String> params, IHttpDataCallback callback) {
        AnnotationRequestEntity requestEntity = new AnnotationRequestEntity();
        requestEntity.readTimeout = "15";
        requestEntity.writeTimeout = "15";
        requestEntity.connectTimeout = "15";
        requestEntity.targetClass = "com.selmenex.loan.model.bean.UserInfo";
        requestEntity.softTimeToLive = "10";
        requestEntity.contentType = "json";
        requestEntity.dynamicURL = "";
        requestEntity.isAddNormParam = "true";
        requestEntity.isNeedCache = "false";
        requestEntity.isWithTime = "true";
        requestEntity.timeToLive = "20";
        requestEntity.isNeedGZIPBack = "true";
        requestEntity.key = "短信验证码";
        requestEntity.isCheckSign = "true";
        requestEntity.freamworkType = "VOLLEY";
        requestEntity.resultType = "OBJECT";
        requestEntity.requestType = "POST";
        requestEntity.url = "auth/getVerifySms";
        requestEntity.code = requestCode;
        iHttpRequest.request(requestEntity, HttpModelFactory.handlerParams(params), callback);
    }

    /**
     * POSTs to card/sms with java.lang.Object as the result class. It is separate from
     * sendSmsCode, which goes to auth/getVerifySms and names UserInfo.
     */
    public void smsRedo(int requestCode, Map<String, String> params, IHttpDataCallback callback) {
        AnnotationRequestEntity requestEntity = new AnnotationRequestEntity();
        requestEntity.readTimeout = "15";
        requestEntity.writeTimeout = "15";
        requestEntity.connectTimeout = "15";
        requestEntity.targetClass = "java.lang.Object";
        requestEntity.softTimeToLive = "10";
        requestEntity.contentType = "json";
        requestEntity.dynamicURL = "";
        requestEntity.isAddNormParam = "true";
        requestEntity.isNeedCache = "false";
        requestEntity.isWithTime = "true";
        requestEntity.timeToLive = "20";
        requestEntity.isNeedGZIPBack = "true";
        requestEntity.key = "绑卡短验获取";
        requestEntity.isCheckSign = "true";
        requestEntity.freamworkType = "VOLLEY";
        requestEntity.resultType = "OBJECT";
        requestEntity.requestType = "POST";
        requestEntity.url = "card/sms";
        requestEntity.code = requestCode;
        iHttpRequest.request(requestEntity, HttpModelFactory.handlerParams(params), callback);
    }

    /**
     * POSTs to withdraw with WithdrawBean, shared with matchResult. The params map goes through
     * handlerParams and the callback is passed on unchanged, as in every other method.
     */
    public void withdraw(int requestCode, Map<String, String> params, IHttpDataCallback callback) {
        AnnotationRequestEntity requestEntity = new AnnotationRequestEntity();
        requestEntity.readTimeout = "15";
        requestEntity.writeTimeout = "15";
        requestEntity.connectTimeout = "15";
        requestEntity.targetClass = "com.selmenex.loan.model.bean.WithdrawBean";
        requestEntity.softTimeToLive = "10";
        requestEntity.contentType = "json";
        requestEntity.dynamicURL = "";
        requestEntity.isAddNormParam = "true";
        requestEntity.isNeedCache = "false";
        requestEntity.isWithTime = "true";
        requestEntity.timeToLive = "20";
        requestEntity.isNeedGZIPBack = "true";
        requestEntity.key = "立即提现";
        requestEntity.isCheckSign = "true";
        requestEntity.freamworkType = "VOLLEY";
        requestEntity.resultType = "OBJECT";
        requestEntity.requestType = "POST";
        requestEntity.url = "withdraw";
        requestEntity.code = requestCode;
        // The call returns nothing here; any result reaches the caller only through the callback
        // handed to iHttpRequest.
        iHttpRequest.request(requestEntity, HttpModelFactory.handlerParams(params), callback);
    }
}
