/*
 * Preloads the welcome picture in the background at startup. init queues a task on a single
 * background thread, and that task calls preloadWelcomePicture. It sends the screen height in a
 * request, then compares the returned image URL with the one stored in the cached "WELCOME_JSON"
 * preference. When the URL is new, Glide downloads only the file, and the new info is cached only
 * once that download completes. The callback also stores the isAppList flag, and it clears the
 * cache when the picture is not available.
 */
package com.selmenex.loan.lead;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.selmenex.image.GlideApp;
import com.selmenex.loan.model.bean.WelComePictureInfor;
import com.selmenex.loancommon.base.BaseApp;
import com.selmenex.network.HttpErrorInfo;
import com.selmenex.network.IHttpCallback;
import com.selmenex.network.http.HttpFactory;
import com.selmenex.store.Store;
import com.selmenex.utils.LogManager;
import com.selmenex.utils.kit.StringUtil;
import com.selmenex.utils.view.ViewUtils;

import java.io.File;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * 耗时的任务异步执行的工具类
 */
public class AsynchInit {

    /**
     * A single-thread scheduled executor, so the tasks that init submits run one at a time, in
     * order, off the calling thread.
     */
    private static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    /**
     * 启动时在后台执行耗时任务
     */
    public static void init() {
        executor.execute(new AsynchInitPreloadTask());
    }

    /**
     * 提前加载欢迎图图片
     */
    static void preloadWelcomePicture() {
        LogManager.log("loadImg  currentThread" + Thread.currentThread()+"  "+Thread.currentThread().getName());
        TreeMap<String, String> map = new TreeMap<>();
        // The height is sent as a decimal string; for example, a screen height of 1920 becomes
        // "1920".
        String height = "" + ViewUtils.getScreenHeight();
        map.put("height", height);
        HttpFactory.request("欢迎图片", map, 100, new IHttpCallback() {
            @Override
            public void onResponsSuccess(int code, Object object) {
                if (object == null) {
                    return;
                }
                LogManager.log("loadImg onResponsSuccess   currentThread" + Thread.currentThread()+"  "+Thread.currentThread().getName());
                // Only a response code equal to the value passed to the request above is handled;
                // any other code changes nothing.
                if (code == 100) {
                    final WelComePictureInfor info = (WelComePictureInfor) object;
                    // This flag is written on every handled response, whatever the availability,
                    // and it is true only when the value is exactly "1".
                    Store.setPreferenceBoolean(BaseApp.appContext, "isAppList", "1".equals(info.isAppList));
                    if ("1".equals(info.getAvailable())) {

                        // If parsing fails or yields null, old stays empty, so any non-empty new
                        // URL counts as changed.
                        String old = "";
                        try {
                            String json = Store.getPreferenceString(BaseApp.appContext, "WELCOME_JSON", "");
                            LogManager.log("loadImg   onResponsSuccess   old jsonstr:" + json);
                            WelComePictureInfor temp = NBSGsonInstrumentation.fromJson(new Gson(), json, WelComePictureInfor.class);
                            old = temp == null ? "" : temp.getImageURL();
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                        LogManager.log("loadImg   onResponsSuccess   old oldUrl:" + old);
                        String imageURL = info.getImageURL();
                        // An identical URL skips the download; for example, a cached "a.jpg" and a
                        // new "a.jpg" do nothing.
                        if (StringUtil.hasContent(imageURL) && !StringUtil.equalsSafe(imageURL, old)) {
                            LogManager.log("loadImg onResponsSuccess   downloadOnly  imageURL" + imageURL);
                            GlideApp.with(BaseApp.getInstance()).downloadOnly().load(imageURL).into(new SimpleTarget<File>() {
                                @Override
                                public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                                    LogManager.log("loadImg   downloadOnly onResourceReady file:" + resource.getAbsolutePath());
                                    // The JSON is saved only after the file is ready, so a failed
                                    // download keeps the old URL cached and a later run tries
                                    // again.
                                    String json = NBSGsonInstrumentation.toJson(new Gson(), info);
                                    Store.setPreferenceString(BaseApp.appContext, "WELCOME_JSON", json);
                                }
                            });

                        }
                    } else {//如果不可用，就清除数据
                        // After this clear, the next available response treats any URL as new.
                        Store.setPreferenceString(BaseApp.appContext, "WELCOME_JSON", "");
                    }
                }

            }

            // Failures are ignored, so the stored preferences stay as they were.
            @Override
            public void onResponsFailed(int code, HttpErrorInfo errorInfo) {

            }

            @Override
            public void onResponsFinished(int code) {

            }
        });
    }


}
