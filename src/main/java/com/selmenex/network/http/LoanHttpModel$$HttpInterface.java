package com.selmenex.network.http;

import com.selmenex.annotation.http.HttpModelFactory;
import com.selmenex.annotation.http.entity.AnnotationRequestEntity;
import com.selmenex.annotation.http.factory.IDataFactory;
import com.selmenex.annotation.http.requst.IHttpRequest;
import com.selmenex.annotation.http.requst.OkHttpRequestImp;

// Builds a request entity for each LoanHttpModel call and sends it through the OkHttp request layer.
class LoanHttpModel$$HttpInterface implements LoanHttpModel {
    private final IHttpRequest iHttpRequest;
    private final IDataFactory iDataFactory;

    public LoanHttpModel$$HttpInterface(IDataFactory iDataFactory) {
        this.iDataFactory = iDataFactory;
        this.iHttpRequest = new OkHttpRequestImp(iDataFactory, "okhttp3");
    }

    public void accountsBank() {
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
        requestEntity.key = "查询开户行";
        requestEntity.isCheckSign = "true";
        requestEntity.freamworkType = "VOLLEY";
        requestEntity.resultType = "OBJECT";
        requestEntity.requestType = "POST";
        requestEntity.url = "card/accountsBank";
        iHttpRequest.request(requestEntity, HttpModelFactory.handlerParams(null), null);
    }

    public void apply() {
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
        requestEntity.key = "领取额度";
        requestEntity.isCheckSign = "true";
        requestEntity.freamworkType = "VOLLEY";
        requestEntity.resultType = "OBJECT";
        requestEntity.requestType = "POST";
        requestEntity.url = "apply";
        iHttpRequest.request(requestEntity, HttpModelFactory.handlerParams(null), null);
    }

    public void approvalResult() {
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
        iHttpRequest.request(requestEntity, HttpModelFactory.handlerParams(null), null);
    }

    public void baseInfo() {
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
        iHttpRequest.request(requestEntity, HttpModelFactory.handlerParams(null), null);
    }

    public void baseInfoDetails() {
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
        iHttpRequest.request(requestEntity, HttpModelFactory.handlerParams(null), null);
    }

    public void confirmApply() {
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
        iHttpRequest.request(requestEntity, HttpModelFactory.handlerParams(null), null);
    }

    public void confirmLoan() {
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
        iHttpRequest.request(requestEntity, HttpModelFactory.handlerParams(null), null);
    }

    public void contactInfo() {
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
        requestEntity.key = "联系人资料保存";
        requestEntity.isCheckSign = "true";
        requestEntity.freamworkType = "VOLLEY";
        requestEntity.resultType = "OBJECT";
        requestEntity.requestType = "POST";
        requestEntity.url = "contactInfo";
        iHttpRequest.request(requestEntity, HttpModelFactory.handlerParams(null), null);
    }

    public void contactInfoDetails() {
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
        iHttpRequest.request(requestEntity, HttpModelFactory.handlerParams(null), null);
    }

    public void home() {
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
        iHttpRequest.request(requestEntity, HttpModelFactory.handlerParams(null), null);
    }

    public void idCardVertify() {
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
        requestEntity.url = "identity/idconfirm";
        iHttpRequest.request(requestEntity, HttpModelFactory.handlerParams(null), null);
    }

    public void loanBindCardConfirm() {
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
        iHttpRequest.request(requestEntity, HttpModelFactory.handlerParams(null), null);
    }

    public void loanBindCardMs() {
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
        iHttpRequest.request(requestEntity, HttpModelFactory.handlerParams(null), null);
    }

    public void loginIndexTotal() {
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
        iHttpRequest.request(requestEntity, HttpModelFactory.handlerParams(null), null);
    }

    public void matchResult() {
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
        iHttpRequest.request(requestEntity, HttpModelFactory.handlerParams(null), null);
    }

    public void personalInfoQuery() {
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
        iHttpRequest.request(requestEntity, HttpModelFactory.handlerParams(null), null);
    }

    public void queryBankcardList() {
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
        iHttpRequest.request(requestEntity, HttpModelFactory.handlerParams(null), null);
    }

    public void queryBanner() {
        AnnotationRequestEntity requestEntity = new AnnotationRequestEntity();
        requestEntity.readTimeout = "15";
        requestEntity.writeTimeout = "15";
        requestEntity.connectTimeout = "15";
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
        iHttpRequest.request(requestEntity, HttpModelFactory.handlerParams(null), null);
    }

    public void queryBillList() {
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
        iHttpRequest.request(requestEntity, HttpModelFactory.handlerParams(null), null);
    }

    public void queryDocu() {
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
        iHttpRequest.request(requestEntity, HttpModelFactory.handlerParams(null), null);
    }

    public void queryPlanDetail() {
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
        iHttpRequest.request(requestEntity, HttpModelFactory.handlerParams(null), null);
    }

    public void repayDetailsTrial() {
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
        iHttpRequest.request(requestEntity, HttpModelFactory.handlerParams(null), null);
    }

    public void repayLoanList() {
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
        iHttpRequest.request(requestEntity, HttpModelFactory.handlerParams(null), null);
    }

    public void repaymentConfirm() {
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
        iHttpRequest.request(requestEntity, HttpModelFactory.handlerParams(null), null);
    }

    public void repaymentListOrders() {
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
        requestEntity.url = "repayment/orders";
        iHttpRequest.request(requestEntity, HttpModelFactory.handlerParams(null), null);
    }

    public void repaymentOrders() {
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
        iHttpRequest.request(requestEntity, HttpModelFactory.handlerParams(null), null);
    }

    public void selectCard() {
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
        iHttpRequest.request(requestEntity, HttpModelFactory.handlerParams(null), null);
    }

    public void sendSmsCode() {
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
        iHttpRequest.request(requestEntity, HttpModelFactory.handlerParams(null), null);
    }

    public void smsRedo() {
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
        iHttpRequest.request(requestEntity, HttpModelFactory.handlerParams(null), null);
    }

    public void withdraw() {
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
        iHttpRequest.request(requestEntity, HttpModelFactory.handlerParams(null), null);
    }
}
