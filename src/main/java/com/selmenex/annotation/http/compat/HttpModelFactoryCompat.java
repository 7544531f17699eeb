/*
 * Wraps one or more IHttpCompat delegates that are loaded by class name through reflection, and
 * forwards getData and upload calls to them. The first static httpCompat builds a single
 * process-wide instance from a list of mode prefixes. Each delegate is tried in order until one
 * reports it handled the key. The second static httpCompat wraps exactly one delegate and caches
 * the wrapper per Application context. Both forwarding methods catch every exception and report it
 * as false, so callers see only a handled or not-handled flag.
 */
package com.selmenex.annotation.http.compat;

import android.app.Application;
import android.content.Context;

import com.selmenex.annotation.http.factory.IVolleyDataFactory;
import com.selmenex.annotation.http.httpCallback.IHttpDataCallback;
import com.selmenex.annotation.http.httpCallback.IUploadCallback;
import com.selmenex.annotation.http.upload.IMultipartBuild;
import com.selmenex.annotation.http.util.HttpLog;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/***
 * httpModel类 analyze类
 */
public class HttpModelFactoryCompat implements IHttpCompat {

    /**
     * Appended to each mode prefix in init, and used on its own as the class name in the
     * two-argument factory, where Class.forName treats it as a name with no package.
     */
    private static final String COMPAT_CONSTANT = "HttpModelFactoryCompat$$HttpInterface";

    /**
     * Only Application instances are ever used as keys, and entries are never removed, so each
     * Application keeps one wrapper for its lifetime.
     */
    private static Map<Context, IHttpCompat> cache = new Hashtable<>();

    /**
     * Set only by the two-argument factory; when non-null it takes precedence over iHttpCompats in
     * getData and upload.
     */
    private IHttpCompat iHttpCompat;

    private HttpModelFactoryCompat() {
    }

    /**
     * Once created, later httpCompat(modes, ...) calls return this same instance and ignore their
     * arguments.
     */
    private static HttpModelFactoryCompat httpModelFactoryCompat = null;

    /**
     * Synchronized so init runs once; only the first caller's modes, factory and context take
     * effect.
     */
    public synchronized static IHttpCompat httpCompat(String[] modes, IVolleyDataFactory iVolleyDataFactory, Context applicationContext) {
        if (httpModelFactoryCompat == null) {
            httpModelFactoryCompat = new HttpModelFactoryCompat();
            httpModelFactoryCompat.init(modes, iVolleyDataFactory, applicationContext);
        }
        return httpModelFactoryCompat;
    }

    /**
     * Logs only on a miss, when flag is false.
     */
    private void log(boolean flag, String key) {
        if (!flag) {
            HttpLog.i(HttpModelFactoryCompat.class.getSimpleName(), "未找到名为 " + key + " 的接口请检查配置");
        }

    }

    @Override
    public boolean getData(int requestCode, String key, Map<String, String> params, IHttpDataCallback iHttpCallback) {
        boolean flag = false;
        try {
            if (iHttpCompat != null) {
                flag = iHttpCompat.getData(requestCode, key, params, iHttpCallback);
                // The miss is logged only on the single-delegate path, not for the mode list
                // below.
                log(flag, key);
            } else if (iHttpCompats != null) {

                // Delegates are tried in the order of the modes array; the first that returns true
                // stops the loop, and later ones are not called.
                for (IHttpCompat compat : iHttpCompats) {
                    if (compat.getData(requestCode, key, params, iHttpCallback)) {
                        flag = true;
                        break;
                    }

                }
            }
        } catch (Exception e) {
            // An exception from any delegate yields false, and the remaining delegates are not
            // tried.
            flag = false;
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * Stays null until init runs, so a wrapper from the two-argument factory never uses it.
     */
    List<IHttpCompat> iHttpCompats = null;

    /**
     * A mode whose class cannot be loaded or built is printed and skipped, so the list can end up
     * shorter than modes or empty; an empty list makes every call return false. Example: mode
     * "a.b." loads class "a.b.HttpModelFactoryCompat$$HttpInterface".
     */
    void init(String[] modes, IVolleyDataFactory iVolleyDataFactory, Context applicationContext) {
        iHttpCompats = new ArrayList<>();
        for (String mode : modes) {
            try {
                Class<?> clazz = Class.forName(mode + COMPAT_CONSTANT);
                // The delegate class must declare a public constructor taking (IVolleyDataFactory,
                // Context), since getConstructor finds public constructors only.
                Constructor<?> con = clazz.getConstructor(IVolleyDataFactory.class, Context.class);
                con.setAccessible(true);
                // Delegates receive the application context from the given context, not the
                // context itself.
                IHttpCompat httpCompat = (IHttpCompat) con.newInstance(iVolleyDataFactory, applicationContext.getApplicationContext());
                iHttpCompats.add(httpCompat);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    public boolean upload(int requestCode, String key, IMultipartBuild iMultipartBuild, IUploadCallback iHttpDataCallback) {
        // Follows the same dispatch as getData but logs nothing on a miss.
        boolean flag = false;
        try {
            if (iHttpCompat != null) {
                flag = iHttpCompat.upload(requestCode, key, iMultipartBuild, iHttpDataCallback);
            } else if (iHttpCompats != null) {
                for (IHttpCompat compat : iHttpCompats) {
                    if (compat.upload(requestCode, key, iMultipartBuild, iHttpDataCallback)) {
                        flag = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            flag = false;
            e.printStackTrace();
        }
        return flag;
    }


    /**
     * Although it declares Exception, every failure is caught and printed and null is returned.
     * Application contexts get a cached wrapper, and any other context gets a new wrapper and
     * delegate on each call.
     */
    public static IHttpCompat httpCompat(IVolleyDataFactory iVolleyDataFactory, Context applicationContext) throws Exception {
        IHttpCompat httpModelFactory = null;
        try {

            if (applicationContext instanceof Application) {
                httpModelFactory = cache.get(applicationContext);
                if (httpModelFactory == null) {
                    Class<?> clazz = Class.forName(COMPAT_CONSTANT);
                    Constructor<?> con = clazz.getConstructor(IVolleyDataFactory.class, Context.class);
                    con.setAccessible(true);
                    // The context is passed as given, which here is already the Application.
                    IHttpCompat httpCompat = (IHttpCompat) con.newInstance(iVolleyDataFactory, applicationContext);
                    httpModelFactory = new HttpModelFactoryCompat();
                    ((HttpModelFactoryCompat) (httpModelFactory)).iHttpCompat = httpCompat;
                    cache.put(applicationContext, httpModelFactory);
                }
            } else {
                // This path is not cached, so repeated calls build separate delegates.
                Class<?> clazz = Class.forName(COMPAT_CONSTANT);
                Constructor<?> con = clazz.getConstructor(IVolleyDataFactory.class, Context.class);
                con.setAccessible(true);
                IHttpCompat httpCompat = (IHttpCompat) con.newInstance(iVolleyDataFactory, applicationContext);
                httpModelFactory = new HttpModelFactoryCompat();
                ((HttpModelFactoryCompat) (httpModelFactory)).iHttpCompat = httpCompat;

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return httpModelFactory;
    }


}
