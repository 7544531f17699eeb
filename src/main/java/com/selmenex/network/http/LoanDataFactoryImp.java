/*
 * Supplies the HTTP layer with each request's URL, Authorization header and signed parameter map,
 * plus the interceptor list and the parsing of response bodies. siginParams builds a sorted map of
 * common device and user fields, adds the caller's parameters with a fixed set of sensitive keys
 * encrypted, then signs the whole map and stores the result under "sign". On the way back,
 * createObject reads the body's "value" object and createList reads its "result" array. Each JSON
 * object goes through decodeObject, which decrypts the same sensitive keys plus "identity" and
 * then converts it with Gson.
 */
package com.selmenex.network.http;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.selmenex.annotation.http.entity.IRequestEntity;
import com.selmenex.annotation.http.factory.IDataFactory;
import com.selmenex.annotation.http.intercept.IHttpIntercept;
import com.selmenex.config.Constant;
import com.selmenex.loancommon.base.BaseApp;
import com.selmenex.network.SignUtils;
import com.selmenex.store.Store;
import com.selmenex.utils.LogManager;
import com.selmenex.utils.channel.AndroidGetChannel;
import com.selmenex.utils.kit.StringUtil;
import com.fentavan.fpid.Fpid;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import okhttp3.Headers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: http base 实现
 */
@NBSInstrumented
public class LoanDataFactoryImp implements IDataFactory {

    private final Gson gson ;
    /**
     * Returned directly by getIntercept, so every caller shares this one list.
     */
    private final ArrayList<IHttpIntercept> intercepts = new ArrayList<>();

    public LoanDataFactoryImp() {
        gson = new Gson();
        // Registered once here, so each response passes the rspCode and signature checks in
        // LoanHttpIntercept.
        intercepts.add(new LoanHttpIntercept());
    }

    @Override
    public List<IHttpIntercept> getIntercept() {
        return intercepts;
    }

    @Override
    public String getRequestUrl(IRequestEntity iRequestEntity) {
        return buildUrl(iRequestEntity);
    }

    /**
     * A TreeMap keeps the keys sorted, so the map given to SignUtils.signMap iterates in key order
     * whatever the insertion order.
     */
    @Override
    public Map<String, String> siginParams(Map<String, String> paramMap, IRequestEntity entity) {
        //step1 ：公共参数
        TreeMap<String, String> params = new TreeMap<>();
        //版本号
        params.put("os_version", BaseApp.deviceToken);
        //设备号
        params.put("app_version", BaseApp.deviceId);
        //渠道号
        params.put("channel", BaseApp.brandCode);
        //包名
        params.put("bundleid", BaseApp.packageName);
        params.put("app_shop_channel", AndroidGetChannel.getChannelKey());
        //用户ID
        params.put("mid", Store.getUserUid(BaseApp.instance));

        try {
            // If the fingerprint lookup throws, "fpid" is still put with an empty value, so the
            // key is always present when signing.
            String blackBoxCode=Fpid.getInstance().getFpid(BaseApp.instance);
            params.put("fpid", blackBoxCode);
        } catch (Exception e) {
            e.printStackTrace();
            params.put("fpid", "");
        }
        //当前时间
        params.put("current_time", System.currentTimeMillis()+"");

        //setp2 ： 业务参数
        if (paramMap != null&& !paramMap.isEmpty()) {
            // Caller keys go in after the common ones, and TreeMap.put replaces existing values,
            // so a caller key such as "channel" overrides the common value.
            for (Object key : paramMap.keySet()) {
                // Only these six keys are encrypted, and only the key name is logged, never the
                // value.
                if(("mobile").equals(key)||("bankCardNo").equals(key)||("idCardNo").equals(key)||("idNum").equals(key)
                        ||("relationPhone").equals(key)||("relation2Phone").equals(key)){
                    params.put((String)key, StringUtil.encrypt(paramMap.get(key)));
                    LogManager.info("LoanDataFactoryImp","siginParams   key:"+key);
                }else {
                    params.put((String) key, paramMap.get(key));
                }
            }
        }

        //step3 ：参数签名
        String sign= SignUtils.signMap(params);
        // The signature is computed before "sign" is inserted, so it excludes itself, and any
        // "sign" the caller passed is overwritten.
        params.put("sign",sign);

        return params;
    }


    @Override
    public void reponseHead(Headers headers) {

    }

    @Override
    public Map<String, String> createHead(IRequestEntity iRequestEntity) {
        Map<String, String> headMap=new HashMap<>();
        // The token is read from the store on every call, so a token change applies to the next
        // request.
        headMap.put("Authorization", Store.getTokenId(BaseApp.instance));
        return headMap;
    }


    public String buildUrl(IRequestEntity entity) {
        if (!resolveUrl(entity).startsWith("http")) {
            if(Constant.getBaseUrl(entity.key()).endsWith("/")&& (entity.url()!=null&& entity.url().startsWith("/"))){
                return  Constant.getBaseUrl(entity.key()) + resolveUrl(entity).substring(1);
            }
            return Constant.getBaseUrl(entity.key()) + resolveUrl(entity);
        }

        return resolveUrl(entity);
    }


    /**
     * A non-empty dynamicURL takes precedence over the entity's static url.
     */
    public String resolveUrl(IRequestEntity entity) {
        if (TextUtils.isEmpty(entity.dynamicURL())) {
            return entity.url();
        }
        return entity.dynamicURL();
    }



    /**
     * json 转bean
     */
    private <T> T decodeObject(final Type pType, JSONObject pJsonObject) {
        // Gson parses a separate copy only to iterate the keys, while the decrypted values are
        // written back into pJsonObject itself, so the caller's object is changed in place.
        if(pJsonObject != null){
            try {
                Gson gson = new Gson();
                String json=pJsonObject.toString();
                JsonObject jsonObject = NBSGsonInstrumentation.fromJson(gson,json,JsonObject.class);

                Set<Map.Entry<String,JsonElement>> sets=jsonObject.entrySet();
                for(Map.Entry<String,JsonElement> entry:sets){
                    if("mobile".equals(entry.getKey())||("bankCardNo").equals(entry.getKey())||("idCardNo").equals(entry.getKey())||("idNum").equals(entry.getKey())
                            ||("identity").equals(entry.getKey())||("relationPhone").equals(entry.getKey())||("relation2Phone").equals(entry.getKey())){

                        // JSON null values are left as received instead of being decrypted.
                        if(!entry.getValue().isJsonNull()){
                            pJsonObject.put(entry.getKey(), StringUtil.decrypt(entry.getValue().getAsString()));
                        }
                        LogManager.info("LoanDataFactoryImp","createObject  decodeServerData  jsonObject:"+pJsonObject);
                    }
                }
            } catch (JSONException e) {
                // A JSONException stops decryption partway, but conversion below still runs on the
                // partly decrypted object.
                e.printStackTrace();
            }
        }
        // A caller asking for JSONObject gets the decrypted object itself; any other type is
        // mapped by the shared Gson field.
        if (pType == JSONObject.class){
            // JsonObject 原样返回
            return (T)pJsonObject;
        }else {
            return gson.fromJson(pJsonObject.toString(), (Type)pType);
        }
    }

    /**
     * json转实体bean
     */
    @Override
    public <T> T createObject(String pString, Type pType) {
        try {

            // Any failure, such as a body that is not a JSON object, is printed and null is
            // returned.
            JSONObject jsonObject = NBSJSONObjectInstrumentation.init(pString);
            JSONObject value = jsonObject.optJSONObject("value");
            return decodeObject(pType, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * json转实体bean列表
     */
    @Override
    public <T> List<T> createList(String pString, Type pType) {
        try {

            List<T> list = new ArrayList<>();
            // A missing or non-array "result" gives an empty list, whereas a parse failure in the
            // try block gives null.
            JSONArray jsonArray = new JSONObject(pString).optJSONArray("result");
            if (jsonArray == null)
                return list;
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each element is decrypted and converted the same way as a single object, keeping
                // array order.
                list.add(decodeObject(pType, jsonArray.optJSONObject(i)));
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    @Override
    public InputStream getCerInputStreams() {
        // The certificate stream comes from the application instance on each call.
        return BaseApp.getInstance().getInputStream();
    }

}
