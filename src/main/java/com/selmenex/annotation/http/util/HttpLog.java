/*
 * Writes request, response and error records for HTTP calls to the Android log as indented JSON,
 * labelled with the framework type given at construction. logRequestInfo stores a start time per
 * request entity in timeSheep; logResponse reads it to report elapsed milliseconds and then
 * removes it, while logError removes it without timing. A request must therefore be logged before
 * its response.
 */
package com.selmenex.annotation.http.util;

import android.util.Log;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.selmenex.annotation.http.entity.IRequestEntity;
import com.selmenex.annotation.http.requst.IHttpRequest;
import com.selmenex.annotation.network.config.MethodType;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@NBSInstrumented
public class HttpLog {

    private final Gson mGson = new Gson();
    private final String freamworkType;
    /**
     * Keyed by the request entity, so timing needs an equal entity at both the request and the
     * response call. The HashMap has no locking.
     */
    private final HashMap<IRequestEntity, Long> timeSheep;
    /**
     * Global switch read by e and i; turning it off silences every instance.
     */
    public static boolean openLog = true;


    public HttpLog(String freamworkType) {
        this.freamworkType = freamworkType;
        timeSheep = new HashMap<>();
    }

    /**
     * 日志log
     *
     * @param iRequestEntity 请求配置
     * @param getUrl         完整地址
     * @param params         请求的参数
     */
    public void logRequestInfo(IRequestEntity iRequestEntity, String getUrl, Map<String, String> params) {

        try {
            // Taken before the record is built, so this JSON work is counted in the elapsed time
            // reported later.
            timeSheep.put(iRequestEntity, System.currentTimeMillis());
            JSONObject js = new JSONObject();
            js.put("类型", "请求  " + freamworkType + "/" + iRequestEntity.tag() + " threadName:" + Thread.currentThread().getName());
            js.put("接口名称", iRequestEntity.key());
            js.put("请求码", iRequestEntity.code());
            js.put("配置URL", iRequestEntity.url());
            js.put("完整URL", getUrl);
            js.put("请求方式", getMethodTypeDesc(iRequestEntity));
            // The parameter map is serialised with Gson and wrapped as a JSONObject, so it nests
            // as an object rather than a quoted string.
            js.put("请求参数", NBSJSONObjectInstrumentation.init(NBSGsonInstrumentation.toJson(mGson, params)));
            // Backslashes are stripped from the formatted text, so escaped quotes and slashes
            // print bare.
            i(IHttpRequest.class.getSimpleName() + "_request"
                    , HttpUtil.format(NBSJSONObjectInstrumentation.toString(js)).replace("\\", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * @param requestEntity 请求配置
     * @param getUrl        最后请求的完整地址
     * @param json          返回的json
     */
    public void logResponse(IRequestEntity requestEntity, String getUrl, String json) {
        try {
            // With no stored start time for this entity, unboxing the missing value throws, and
            // the catch only prints the stack trace, so no response record is written.
            Long still = System.currentTimeMillis() - timeSheep.get(requestEntity);
            JSONObject js = new JSONObject();
            js.put("类型", "响应  " + freamworkType + "/" + requestEntity.tag() + " threadName:" + Thread.currentThread().getName());
            js.put("响应耗时", still + "ms");
            js.put("接口名称", requestEntity.key());
            js.put("请求码", requestEntity.code());
            js.put("配置URL", requestEntity.url());
            js.put("完整URL", getUrl);
            js.put("请求方式", getMethodTypeDesc(requestEntity));
            js.put("返回结果", NBSJSONObjectInstrumentation.init(json));
            i(IHttpRequest.class.getSimpleName() + "_response"
                    , HttpUtil.format(NBSJSONObjectInstrumentation.toString(js)).replace("\\", ""));
            // Removed only after logging succeeds, so a failure above leaves the start time in the
            // map.
            timeSheep.remove(requestEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param requestEntity 请求配置
     * @param getUrl        最后请求的完整地址
     * @param message       返回的错误信息
     */
    public void logError(IRequestEntity requestEntity, String getUrl, String message) {
        try {
            JSONObject js = new JSONObject();
            js.put("类型", "错误  " + freamworkType + "/" + requestEntity.tag() + " threadName:" + Thread.currentThread().getName());
            js.put("接口名称", requestEntity.key());
            js.put("请求码", requestEntity.code());
            js.put("配置URL", requestEntity.url());
            js.put("完整URL", getUrl);
            js.put("请求方式", getMethodTypeDesc(requestEntity));
            js.put("错误信息", message);
            i(IHttpRequest.class.getSimpleName() + "_error"
                    , HttpUtil.format(NBSJSONObjectInstrumentation.toString(js)).replace("\\", ""));
            timeSheep.remove(requestEntity);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private String getMethodTypeDesc(IRequestEntity requestEntity) {
        // Checks UPLOAD, PUT and POST in turn; any other method type is shown as GET OR OTHER.
        if (requestEntity.requestType() == MethodType.UPLOAD) {
            return "UPLOAD";
        } else if (requestEntity.requestType() == MethodType.PUT) {
            return "PUT";
        } else {
            return requestEntity.requestType() == MethodType.POST ? "POST" : "GET OR OTHER";
        }
    }


    public static void e(String tag, String info) {
        if (!openLog) {
            return;
        }
        // The current thread name is appended so records from different threads can be told apart.
        Log.e(tag, info + "  <Thread>:" + Thread.currentThread().getName());
    }

    public static void i(String tag, String info) {
        if (!openLog) {
            return;
        }
        Log.i(tag, info + "  <Thread>:" + Thread.currentThread().getName());
    }

}
