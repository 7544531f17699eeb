import android.content.Context;

import com.selmenex.annotation.http.HttpModelFactory;
import com.selmenex.annotation.http.compat.IHttpCompat;
import com.selmenex.annotation.http.factory.IVolleyDataFactory;
import com.selmenex.annotation.http.httpCallback.IHttpDataCallback;
import com.selmenex.annotation.http.httpCallback.IUploadCallback;
import com.selmenex.annotation.http.upload.IMultipartBuild;
import com.selmenex.network.http.LoanHttpModel;
import com.selmenex.network.http.LoanUploadModel;

import java.util.Map;

/**
 * loanApp 模块的请求分发（HttpModelFactoryCompat 按名加载）：
 * 请求 key 转到 LoanHttpModel / LoanUploadModel 对应的请求方法，不属于本模块的 key 返回 false
 */
public class loanAppHttpModelFactoryCompat$$HttpInterface implements IHttpCompat {

    private final LoanHttpModel loanHttpModel;
    private final LoanUploadModel loanUploadModel;

    public loanAppHttpModelFactoryCompat$$HttpInterface(IVolleyDataFactory iVolleyDataFactory, Context context) {
        HttpModelFactory httpModelFactory = HttpModelFactory.createFactory(iVolleyDataFactory);
        loanHttpModel = httpModelFactory.createHttpModel(LoanHttpModel.class, context);
        loanUploadModel = httpModelFactory.createHttpModel(LoanUploadModel.class, context);
    }

    @Override
    public boolean getData(int requestCode, String key, Map<String, String> params, IHttpDataCallback callback) {
        switch (key) {
            case "查询开户行":
                loanHttpModel.accountsBank(requestCode, params, callback);
                break;
            case "领取额度":
                loanHttpModel.apply(requestCode, params, callback);
                break;
            case "进件审批状态查询":
                loanHttpModel.approvalResult(requestCode, params, callback);
                break;
            case "基本资料保存":
                loanHttpModel.baseInfo(requestCode, params, callback);
                break;
            case "基本信息查询":
                loanHttpModel.baseInfoDetails(requestCode, params, callback);
                break;
            case "借款确认-提现":
                loanHttpModel.confirmApply(requestCode, params, callback);
                break;
            case "进入确认借款":
                loanHttpModel.confirmLoan(requestCode, params, callback);
                break;
            case "联系人资料保存":
                loanHttpModel.contactInfo(requestCode, params, callback);
                break;
            case "联系人信息查询":
                loanHttpModel.contactInfoDetails(requestCode, params, callback);
                break;
            case "首页":
                loanHttpModel.home(requestCode, params, callback);
                break;
            case "OCR身份证信息提交":
                loanHttpModel.idCardVertify(requestCode, params, callback);
                break;
            case "绑卡确定":
                loanHttpModel.loanBindCardConfirm(requestCode, params, callback);
                break;
            case "绑卡页面信息查询":
                loanHttpModel.loanBindCardMs(requestCode, params, callback);
                break;
            case "登录注册":
                loanHttpModel.loginIndexTotal(requestCode, params, callback);
                break;
            case "立即提现结果轮询":
                loanHttpModel.matchResult(requestCode, params, callback);
                break;
            case "用户个人中心":
                loanHttpModel.personalInfoQuery(requestCode, params, callback);
                break;
            case "银行卡列表":
                loanHttpModel.queryBankcardList(requestCode, params, callback);
                break;
            case "首页Banner":
                loanHttpModel.queryBanner(requestCode, params, callback);
                break;
            case "我的账单列表":
                loanHttpModel.queryBillList(requestCode, params, callback);
                break;
            case "协议返回":
                loanHttpModel.queryDocu(requestCode, params, callback);
                break;
            case "还款计划-列表":
                loanHttpModel.queryPlanDetail(requestCode, params, callback);
                break;
            case "确认借款-计算":
                loanHttpModel.repayDetailsTrial(requestCode, params, callback);
                break;
            case "我的借款":
                loanHttpModel.repayLoanList(requestCode, params, callback);
                break;
            case "立即还款":
                loanHttpModel.repaymentConfirm(requestCode, params, callback);
                break;
            case "首页还款列表":
                loanHttpModel.repaymentListOrders(requestCode, params, callback);
                break;
            case "还款主页获取还款标":
                loanHttpModel.repaymentOrders(requestCode, params, callback);
                break;
            case "设置默认卡":
                loanHttpModel.selectCard(requestCode, params, callback);
                break;
            case "短信验证码":
                loanHttpModel.sendSmsCode(requestCode, params, callback);
                break;
            case "绑卡短验获取":
                loanHttpModel.smsRedo(requestCode, params, callback);
                break;
            case "立即提现":
                loanHttpModel.withdraw(requestCode, params, callback);
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    public boolean upload(int requestCode, String key, IMultipartBuild build, IUploadCallback callback) {
        switch (key) {
            case "活体识别":
                loanUploadModel.faceVerify(requestCode, build, callback);
                break;
            case "OCR身份证上传":
                loanUploadModel.uploadOcrPhoto(requestCode, build, callback);
                break;
            default:
                return false;
        }
        return true;
    }
}
