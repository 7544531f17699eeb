package com.selmenex.loancommon.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selmenex.config.SDKConfig;
import com.selmenex.loancommon.component.crash.CrashHandler;
import com.selmenex.loancommon.h5hybrid.UrlHelper;
import com.selmenex.manager.AcStackManager;
import com.selmenex.store.Store;
import com.selmenex.store.greendao.gen.CarBrandDao;
import com.selmenex.store.greendao.gen.DaoSession;
import com.selmenex.store.greendao.gen.ProvincesDao;
import com.selmenex.utils.channel.AndroidGetChannel;
import com.selmenex.utils.onlineservice.ServiceConsult;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 应用入口：全局上下文、应用/设备信息、登录态与数据库
 */
public class BaseApp extends Application {

    public static BaseApp instance;
    public static Context appContext;

    public static String packageName;
    public static String versionName;
    public static String versionCode;
    /** 应用版本名（请求参数 app_version） */
    public static String deviceId;
    /** 应用版本号 */
    public static String deviceCode;
    /** 系统版本（请求参数 os_version） */
    public static String deviceToken;
    /** 渠道号 */
    public static String brandCode;
    public static String channel;
    /** 账户已实名认证 */
    public static boolean exitFlag;

    private static DaoSession daoSession;

    /** 处于前台（已 start 未 stop）的页面数 */
    public int startedActivityCount;

    public static BaseApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        initAppInfo();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                startedActivityCount++;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivityCount--;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        CrashHandler.getInstance().init(this);
        SDKConfig.init();
    }

    private void initAppInfo() {
        packageName = getPackageName();
        try {
            PackageInfo info = getPackageManager().getPackageInfo(packageName, 0);
            versionName = info.versionName;
            versionCode = String.valueOf(info.versionCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        deviceId = versionName;
        deviceCode = versionCode;
        deviceToken = Build.VERSION.RELEASE;
        brandCode = AndroidGetChannel.getChannelKey();
        channel = brandCode;
    }

    /**
     * 退出登录：清除本地用户数据并通知各页面
     */
    public void logout() {
        Store.clearUserData();
        ServiceConsult.logout();
        sendBroadcast(new Intent("USER_LOGINOUT_ACTION"));
    }

    /**
     * 登录失效：退出登录并打开登录页（同时返回的多个失效应答只打开一次）
     */
    public void logoutToLogin(Context context) {
        boolean hadSession = Store.isLoggedIn();
        logout();
        if (hadSession) {
            ARouter.getInstance().build("/loan/login/LoginMainAc").navigation(context);
        }
    }

    public void openWebPage(Context context, String url) {
        UrlHelper.openUrl(context, url);
    }

    /**
     * 重新从启动页进入应用
     */
    public void restartApp() {
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    public void exitApp() {
        AcStackManager.getInstance().finishAll();
    }

    /**
     * 省市、车辆品牌表（greenDAO）
     */
    public static synchronized DaoSession getDaoSession(Context context) {
        if (daoSession == null) {
            Database db = new DatabaseOpenHelper(context, "selmenex_dao.db", 1) {
                @Override
                public void onCreate(Database db) {
                    ProvincesDao.createTable(db, true);
                    CarBrandDao.createTable(db, true);
                }
            }.getWritableDb();
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> configs = new HashMap<>();
            configs.put(ProvincesDao.class, new DaoConfig(db, ProvincesDao.class));
            configs.put(CarBrandDao.class, new DaoConfig(db, CarBrandDao.class));
            daoSession = new DaoSession(db, IdentityScopeType.Session, configs);
        }
        return daoSession;
    }

    /**
     * 内置的服务端证书，没有时返回 null
     */
    public InputStream getInputStream() {
        try {
            return getAssets().open("selmenex.cer");
        } catch (IOException e) {
            return null;
        }
    }
}
