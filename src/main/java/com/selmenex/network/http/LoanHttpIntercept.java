/*
 * Inspects each raw response body before it is parsed, returning true when it has consumed the
 * response so normal handling stops, or false to let it continue. Any rspCode other than "666666"
 * is reported as a failure on the main thread, and "211057" also logs the user out while "400"
 * opens a web page with rspMsg. For entities that request checking, the "value" object is copied,
 * its sensitive fields decrypted, and it is flattened and signed with rspCode; a mismatch with the
 * body's "sign" also logs out. Parse errors are consumed with a generic failure message.
 */
package com.selmenex.network.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.selmenex.annotation.http.entity.IRequestEntity;
import com.selmenex.annotation.http.httpCallback.IHttpCallback;
import com.selmenex.annotation.http.intercept.IHttpIntercept;
import com.selmenex.loancommon.base.BaseApp;
import com.selmenex.network.SignUtils;
import com.selmenex.utils.LogManager;
import com.selmenex.utils.kit.StringUtil;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: http拦截器
 */

@NBSInstrumented
public class LoanHttpIntercept implements IHttpIntercept {

    /**
     * Bound to the main looper, so every callback and navigation runs on the UI thread whatever
     * thread calls handlerIntercept.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public boolean handlerIntercept(final String jsonValue, final IRequestEntity entity, IHttpCallback pCallback) {
        // Only callbacks implementing IHttpInterceptCallBack are notified; with any other callback
        // the notification is skipped but logout or page opening still happens.
        final IHttpInterceptCallBack callback = (pCallback instanceof IHttpInterceptCallBack)
                ? ((IHttpInterceptCallBack) pCallback) : null;
        LogManager.debug("LoanHttpIntercept", "  handlerIntercept  json:" + jsonValue);
        try {
            final JSONObject jsonObject = NBSJSONObjectInstrumentation.init(jsonValue);
            // optString returns "" for a missing key, so an absent sign or rspCode is compared as
            // an empty string.
            final String sign = jsonObject.optString("sign");
            final String  rspCode = jsonObject.optString("rspCode");

            if(!"666666".equals(rspCode)){
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // rspMsg is read when the runnable runs, and a default message is filled
                        // in only if it is empty or null.
                        String message=jsonObject.optString("rspMsg");
                        if("211057".equals(rspCode)){
                            if(StringUtil.isEmptyOrNull(message)){
                                message="登录过期，请重新登陆";
                            }
                            try {
                                if(callback!= null){
                                    callback.onInterceptFailed(entity.code(),message);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Logout runs even when the callback throws, because that exception is
                            // caught just above.
                            BaseApp.getInstance().logoutToLogin(BaseApp.instance);
                        }else if("400".equals(rspCode)){
                            // This branch does not notify the callback; rspMsg is handed to
                            // openWebPage as its argument.
                            BaseApp.getInstance().openWebPage(BaseApp.instance,message);
                        }else {
                            if(StringUtil.isEmptyOrNull(message)){
                                message="网络不给力，请稍后再试！";
                            }
                            try {
                                if(callback!= null){
                                    callback.onInterceptFailed(entity.code(),message);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
                // Returns before the posted runnable runs, so the caller sees the response as
                // consumed right away.
                return true;
            }

            final Object data = jsonObject.opt("value");
            // The check runs only when "value" is present and the entity asks for it; otherwise
            // control falls through to return false.
            if (data != null && entity.isCheckSign()) {
                String serverSignValue="";
                JSONObject value= (JSONObject) data;
                try {
                    // Parsing from the string gives a separate JSONObject, so the decrypted values
                    // written below do not alter jsonObject.
                    value = NBSJSONObjectInstrumentation.init(data.toString());
                    if(value!= null){
                        Gson gson = new Gson();
                        //使用NBSGsonInstrumentation的fromJson方法
                        JsonObject o = NBSGsonInstrumentation.fromJson(gson, jsonObject.toString(), JsonObject.class);
                        Set<Map.Entry<String,JsonElement>> sets=o.entrySet();
                        for(Map.Entry<String,JsonElement> entry:sets){
                            if("mobile".equals(entry.getKey())||("bankCardNo").equals(entry.getKey())||("idCardNo").equals(entry.getKey())||("idNum").equals(entry.getKey())
                                    ||("identity").equals(entry.getKey())||("relationPhone").equals(entry.getKey())||("relation2Phone").equals(entry.getKey())){

                                if(!entry.getValue().isJsonNull()){
                                    value.put(entry.getKey(), StringUtil.decrypt(entry.getValue().getAsString()));
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The signed input is the flattened value after decryption, paired with rspCode.
                serverSignValue = SignUtils.flattenValues(value.toString());
                String mySign = SignUtils.signPair(rspCode, serverSignValue);
                // An exact string match is required; an empty server sign fails unless the
                // computed sign is also empty.
                if (!sign.equals(mySign)) {
                    LogManager.error("LoanHttpIntercept", "-->NetWork  验签不通过 serverSignValue:" + serverSignValue + "  mySign:" + mySign + "  severSign:" + sign);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if(callback!= null){
                                    callback.onInterceptFailed(entity.code(),"登录过期，请重新登陆");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            BaseApp.getInstance().logoutToLogin(BaseApp.instance);

                        }
                    });
                    return true;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            // The message is posted only when both callback and entity exist, but the response is
            // consumed either way.
            if (callback != null && entity!= null) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            callback.onInterceptFailed(entity.code(),"网络不给力，请稍后再试！");
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            }
            return true;
        }
        // false means the response passed both checks and normal parsing should go on.
        return false;
    }


}
