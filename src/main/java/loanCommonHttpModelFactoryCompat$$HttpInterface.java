import android.content.Context;

import com.selmenex.annotation.http.HttpModelFactory;
import com.selmenex.annotation.http.compat.IHttpCompat;
import com.selmenex.annotation.http.entity.AnnotationRequestEntity;
import com.selmenex.annotation.http.factory.IVolleyDataFactory;
import com.selmenex.annotation.http.httpCallback.IHttpDataCallback;
import com.selmenex.annotation.http.httpCallback.IUploadCallback;
import com.selmenex.annotation.http.requst.IHttpRequest;
import com.selmenex.annotation.http.requst.OkHttpRequestImp;
import com.selmenex.annotation.http.upload.IMultipartBuild;
import com.selmenex.network.http.CommonHttpModel;

import java.util.Map;

/**
 * loanCommon 模块的请求分发（HttpModelFactoryCompat 按名加载）：
 * "检测版本更新" 转到 CommonHttpModel，账户、消息等公共请求按下表组装，不属于本模块的 key 返回 false
 */
public class loanCommonHttpModelFactoryCompat$$HttpInterface implements IHttpCompat {

    private static final String BEAN = "com.selmenex.loan.model.bean.";
    private static final String MAP = "java.util.TreeMap";
    private static final String OBJECT = "java.lang.Object";

    /**
     * 公共请求：{key, url, 返回类型, 解析类型}，均为 POST json、验签
     */
    private static final String[][] REQUESTS = {
            {"欢迎图片", "auth/welcomePicture", BEAN + "WelComePictureInfor", "OBJECT"},
            {"密码登录", "auth/loginByPwd", BEAN + "UserInfo", "OBJECT"},
            {"理财入口", "auth/financeEntry", BEAN + "UserInfo", "OBJECT"},
            {"联合登录", "auth/unionLogin", MAP, "OBJECT"},
            {"unloginValid", "auth/unloginValid", MAP, "OBJECT"},
            {"getLoginMidSecret", "auth/getLoginMidSecret", MAP, "OBJECT"},
            {"unloginToken", "auth/unloginToken", MAP, "OBJECT"},
            {"获取验证码", "auth/getVerifyCode", OBJECT, "OBJECT"},
            {"重置密码", "auth/resetPassword", OBJECT, "OBJECT"},
            {"登录密码修改", "account/modifyPassword", OBJECT, "OBJECT"},
            {"身份验证", "account/identityVerify", OBJECT, "OBJECT"},
            {"查询身份认证信息", "account/identityInfo", BEAN + "IdentityAuthInfo", "OBJECT"},
            {"手机号码修改", "account/modifyMobile", OBJECT, "OBJECT"},
            {"账户中心首页", "account/accountInfo", BEAN + "AccountInfo", "OBJECT"},
            {"我的礼券", "coupon/myCoupons", BEAN + "GiftCertificateInfo", "LIST"},
            {"兑换礼券", "coupon/exchange", BEAN + "GiftExchangeResult", "OBJECT"},
            {"消息列表", "message/msgList", BEAN + "MsgInfo", "OBJECT"},
            {"消息已读", "message/read", OBJECT, "OBJECT"},
            {"首页公告栏", "notice/queryNotice", BEAN + "NoticeBoardInfo", "LIST"},
            {"省份城市列表银行卡使用", "card/provinceCity", "com.selmenex.store.greendao.bean.Provinces", "LIST"},
    };

    private final CommonHttpModel commonHttpModel;
    private final IHttpRequest iHttpRequest;

    public loanCommonHttpModelFactoryCompat$$HttpInterface(IVolleyDataFactory iVolleyDataFactory, Context context) {
        commonHttpModel = HttpModelFactory.createFactory(iVolleyDataFactory).createHttpModel(CommonHttpModel.class, context);
        iHttpRequest = new OkHttpRequestImp(iVolleyDataFactory, "okhttp3");
    }

    @Override
    public boolean getData(int requestCode, String key, Map<String, String> params, IHttpDataCallback callback) {
        if ("检测版本更新".equals(key)) {
            commonHttpModel.version(requestCode, params, callback);
            return true;
        }
        for (String[] request : REQUESTS) {
            if (request[0].equals(key)) {
                AnnotationRequestEntity requestEntity = new AnnotationRequestEntity();
                requestEntity.readTimeout = "15";
                requestEntity.writeTimeout = "15";
                requestEntity.connectTimeout = "15";
                requestEntity.targetClass = request[2];
                requestEntity.softTimeToLive = "10";
                requestEntity.contentType = "json";
                requestEntity.dynamicURL = "";
                requestEntity.isAddNormParam = "true";
                requestEntity.isNeedCache = "false";
                requestEntity.isWithTime = "true";
                requestEntity.timeToLive = "20";
                requestEntity.isNeedGZIPBack = "true";
                requestEntity.key = key;
                requestEntity.isCheckSign = "true";
                requestEntity.freamworkType = "OKHTTP";
                requestEntity.resultType = request[3];
                requestEntity.requestType = "POST";
                requestEntity.url = request[1];
                requestEntity.code = requestCode;
                iHttpRequest.request(requestEntity, HttpModelFactory.handlerParams(params), callback);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean upload(int requestCode, String key, IMultipartBuild build, IUploadCallback callback) {
        return false;
    }
}
