/*
 * Builds implementations of annotated HTTP interfaces. createHttpModel first checks a static cache
 * keyed by the interface's canonical name, then tries a class named after the interface plus
 * "$$HttpInterface" with either of two constructors. If both fail, it falls back to a dynamic
 * proxy whose calls are posted to a background HandlerThread. Each proxied call runs
 * handlerRequest and request, which turn parameter annotations into a callback, query parameters,
 * a request code and multipart parts, pick a Volley or OkHttp request tool, and send a plain
 * request or an upload.
 */
package com.selmenex.annotation.http;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selmenex.annotation.http.entity.LoanReqestEntity;
import com.selmenex.annotation.http.factory.IDataFactory;
import com.selmenex.annotation.http.factory.IVolleyDataFactory;
import com.selmenex.annotation.http.httpCallback.IHttpDataCallback;
import com.selmenex.annotation.http.httpCallback.IUploadCallback;
import com.selmenex.annotation.http.requst.IHttpRequest;
import com.selmenex.annotation.http.requst.OkHttpRequestImp;
import com.selmenex.annotation.http.requst.VolleyReuqstImp;
import com.selmenex.annotation.http.upload.IMultipartBuild;
import com.selmenex.annotation.http.upload.Multipart;
import com.selmenex.annotation.network.Callback;
import com.selmenex.annotation.network.Field;
import com.selmenex.annotation.network.HttpInterface;
import com.selmenex.annotation.network.HttpRequest;
import com.selmenex.annotation.network.MapParam;
import com.selmenex.annotation.network.RequestCode;
import com.selmenex.annotation.network.config.HttpFreaworkType;
import com.selmenex.annotation.network.config.MethodType;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 工厂模式设计  产生接口
 */
@NBSInstrumented
public final class HttpModelFactory {
      public static final String TAG = "HttpModelFactory_Log";
      /**
       * 数据处理获取入口
       */
      private IDataFactory iDataFactory;
      /**
       * 切换线程反射
       */
      private Handler mRequstHandler;
      /**
       * Static, so it is shared by every factory: an instance cached through one factory's
       * IDataFactory is returned by all others for the same interface name.
       */
      static Map<String,Object> httpModelCache = new Hashtable<String, Object>();

      private HttpModelFactory()
      {
      }

      /**
       * Only Iterable values are walked; elements that are not Multipart are skipped without
       * notice.
       */
      private static void addIterableMultipart(Object value,Map<String,String> params,ArrayList<Multipart> multiparts)
      {
            if(value instanceof Iterable)
            {
                  Iterator<Multipart> iterator =((Iterable)value).iterator();
                  while (iterator.hasNext())
                  {
                        Object multipart = iterator.next();
                        if(multipart instanceof Multipart)
                        {
                              addParams(params, multiparts, (Multipart) multipart);
                        }
                  }
            }
      }

      /**
       * multipart 标注的元素 调整文件放进 文件集合 不是文件 简单键值对
       * @param params
       * @param multiparts
       * @param multipart
       */
      public static void addParams(Map<String,String> params,ArrayList<Multipart> multiparts,Multipart multipart)
      {
            // Files go to the parts list and non-file parts with a String body become key/value
            // params; a non-file part with any other body is dropped.
            if(multipart.isFile())
            {
                  multiparts.add(multipart);
            }else if(!multipart.isFile()&&multipart.getBody() instanceof String)
                  params.put(multipart.getKey(),(String)multipart.getBody());
      }
            public static HttpModelFactory createFactory(IDataFactory iDataFactory)
      {
            return  new HttpModelFactory(iDataFactory);
      }
      public  HttpModelFactory(IDataFactory iDataFactory)
      {
            this();
            this.iDataFactory = iDataFactory;
      }

      /**
       * A Map is returned as-is with an unchecked cast, while a JSONObject (via toString) or a
       * String is parsed by Gson into a TreeMap. Null, any other type, or a parse failure yields
       * an empty TreeMap.
       */
      public static Map<String,String> handlerParams(Object object)
      {
            try {
                  if(object instanceof Map)
                  {
                        return (Map) object;
                  }else if(object instanceof JSONObject)
                        return NBSGsonInstrumentation.fromJson(new Gson(), object.toString(),TreeMap.class);
                  else if(object instanceof String)
                        return NBSGsonInstrumentation.fromJson(new Gson(), (String) object,TreeMap.class);
            } catch (Exception e)
            {
                //warrning shoud warcing if not map
            }
            return new TreeMap<>();
      }

      /**
       * 进行请求异步（子线程）
       */
      private <T> void  handlerRequest(final Method method, final Object[] args, final Class<T> httpModelClass, Context context) throws Exception {
                        // Runs on the handler thread; reads the method's HttpRequest and parameter
                        // annotations and the interface's HttpInterface annotation, which may be
                        // null.
                        request(args, context, method.getAnnotation(HttpRequest.class), method.getParameterAnnotations(), httpModelClass.getAnnotation(HttpInterface.class));
      }

      /**
       * 同步到接口方法请求
       */
      private void  request(Object[] args,Context context,HttpRequest httpRequest,Annotation[][] annotations,HttpInterface httpInterfaceAnnotation)
      {
            // Defaults: no callback means nothing is sent, and -1 marks a missing request code.
            IHttpDataCallback callback = null;
            int requestCode = -1;
            Map<String,String> queryParams = null;
            ArrayList<Multipart> multiparts = null;
            // annotations[i] belongs to args[i]; for a no-argument method the array is empty, so
            // the loop never reads args.
            for (int i = 0; i < annotations.length; i++) {
                  Annotation[] annotation = annotations[i];
                        for (Annotation annotat : annotation)
                        {//注解参数封装
                              Class annotType = annotat.annotationType();
                              try
                              {
                                    // MapParam replaces queryParams outright, so Field values
                                    // collected from earlier parameters are lost, while later
                                    // Field parameters are put into the caller's map.
                                    if(annotType==MapParam.class)
                                          queryParams = (Map<String, String>) args[i];
                                    if(annotType == Callback.class)
                                          callback = (IHttpDataCallback) args[i];
                                    if(annotType == Field.class)
                                    {
                                          String key = ((Field)(annotat)).value();
                                          if(queryParams==null)
                                                queryParams = new TreeMap<>();
                                          // String.valueOf turns a null argument into the text
                                          // "null".
                                          queryParams.put(key, String.valueOf(args[i]));
                                    }
                                    if(annotType == RequestCode.class)
                                          requestCode = (int) args[i];
                                    if(annotType == com.selmenex.annotation.network.upload.Multipart.class)
                                    {
                                          if(queryParams==null)
                                                queryParams = new TreeMap<>();
                                          // Each Multipart parameter replaces the parts list, so
                                          // only the last one's files survive, though its string
                                          // params are merged into queryParams.
                                          multiparts = iterator(args[i], queryParams);
                                    }
                              } catch (Exception e)
                              {
                                    e.printStackTrace();
                              }
                        }
            }


            IHttpRequest httpRequestTool = null;
            // A missing HttpInterface annotation or type VOLLEY selects Volley, and the cast
            // requires iDataFactory to be an IVolleyDataFactory. OKHTTP selects OkHttp, and any
            // other type leaves the tool null, so nothing is sent.
            if(httpInterfaceAnnotation==null||httpInterfaceAnnotation.type()==HttpFreaworkType.VOLLEY)
                  httpRequestTool = new VolleyReuqstImp((IVolleyDataFactory) iDataFactory,"volley",context);
            else {
                  if(httpInterfaceAnnotation.type()==HttpFreaworkType.OKHTTP)
                        httpRequestTool = new OkHttpRequestImp(iDataFactory,"okhttp3");
            }

            LoanReqestEntity loanReqestEntity = new LoanReqestEntity(httpRequest,requestCode);
            // Sending needs both a tool and a callback. UPLOAD passes parts and params together
            // and requires the callback to also implement IUploadCallback.
            if(httpRequestTool!=null&&callback!=null)
                  if(httpRequest.requestType()!= MethodType.UPLOAD)
                        httpRequestTool.request(loanReqestEntity,queryParams,callback);
                  else if(httpRequest.requestType()==MethodType.UPLOAD)
                        httpRequestTool.upload(loanReqestEntity,multiparts,queryParams, (IUploadCallback) callback);
      }
      /**
       * Each shape is checked independently: an array, an IMultipartBuild's list(), an Iterable,
       * and a single Multipart. An object that is both an IMultipartBuild and an Iterable
       * contributes parts twice. A null parms is replaced by a fresh map the caller never sees.
       */
      public static ArrayList<Multipart> iterator(Object object,Map<String,String> parms)
      {
            if(parms==null)
                  parms = new TreeMap<>();
            ArrayList<Multipart> parts = new ArrayList<>();
            if(object instanceof Multipart[])
                  for(Multipart multipart:(Multipart[])object)
                        addParams(parms,parts,multipart);
            if(object instanceof IMultipartBuild)
            {
                  IMultipartBuild iMultipartBuild = (IMultipartBuild) object;
              addIterableMultipart(iMultipartBuild.list(),parms,parts);
            }
      addIterableMultipart(object,parms,parts);

            if(object instanceof Multipart)
                  addParams(parms, parts, (Multipart) object);
            return  parts;
      }
      public  <T> T createHttpModel(final Class<T> httpModelClass, final Context context){

            /**
             * 加快代理类获取效率
             *
             */
            Object cache;
            try{
                  // Lookups and stores use getCanonicalName(); for com.a.Api the key is
                  // "com.a.Api" and the class looked up is "com.a.Api$$HttpInterface".
                  if((cache=httpModelCache.get(httpModelClass.getCanonicalName()))!=null)
                        return (T) cache;
            }catch (Exception e) {e.printStackTrace();}
            try {
                  Class<?> httpModelImpClasss = Class.forName(httpModelClass.getCanonicalName() + "$$" + "HttpInterface");
                  // First attempt: a public constructor taking IDataFactory, and the result is
                  // always cached.
                  Constructor<?> constructor = httpModelImpClasss.getConstructor(IDataFactory.class);
                  constructor.setAccessible(true);
                  Object object = constructor.newInstance(iDataFactory);
                  httpModelCache.put(httpModelClass.getCanonicalName(),object);
                  return  (T) object;
            } catch (Exception e) {
                  e.printStackTrace();
            }
            try {
                  Class<?> httpModelImpClasss = Class.forName(httpModelClass.getCanonicalName() + "$$" + "HttpInterface");
                  // Second attempt: a constructor taking IVolleyDataFactory and Context. The
                  // result is cached only for an Application context, so a shorter-lived context
                  // is not kept by the static cache.
                  Constructor<?> constructor = httpModelImpClasss.getConstructor(IVolleyDataFactory.class,Context.class);
                  constructor.setAccessible(true);
                  Object object2 = constructor.newInstance(iDataFactory,context);
                  if(context instanceof Application)
                        httpModelCache.put(httpModelClass.getCanonicalName(),object2);
                  return (T) object2;
            } catch (Exception e) {
                  e.printStackTrace();
                  //最后方法
                  if(mRequstHandler==null)
                  {
                        //HandlerThread 使用后台优先级
                        HandlerThread handlerThread = new HandlerThread(HttpModelFactory.class.getSimpleName(),Process.THREAD_PRIORITY_BACKGROUND);
                        handlerThread.start();
                        mRequstHandler = new Handler(handlerThread.getLooper());
                  }
                  //动态代理实现接口   handler 切线程
                    return (T) Proxy.newProxyInstance(httpModelClass.getClassLoader(),new Class<?>[]{httpModelClass}, new InvocationHandler() {

                            @Override
                            public Object invoke(Object proxy, final Method method, final Object[] args) throws Throwable {
                                  // The call returns null at once and the request runs later on
                                  // the handler thread. Interface methods with a primitive return
                                  // type therefore fail with a NullPointerException when called
                                  // through the proxy.
                                  mRequstHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                              try {
                                                    handlerRequest(method,args,httpModelClass,context);
                                              } catch (Exception e) {
                                                    // Failures on the handler thread, including a wrong
                                                    // IDataFactory type for Volley, are only printed and
                                                    // never reach the caller.
                                                    e.printStackTrace();
                                              }
                                        }
                                  });
                                  return null;
                            }
                    });
            }
      }


}
