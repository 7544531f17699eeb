/*
 * Installs itself as the process-wide default uncaught-exception handler and, when a thread dies,
 * writes a crash report before passing the exception on. init must run first, because it stores
 * the context and remembers the previous handler. On a crash, uncaughtException calls
 * handleException, which fills the shared deviceInfo map from package info and Build fields.
 * saveCrashInfo then turns that map plus the stack-trace chain into a text file on external
 * storage.
 */
package com.selmenex.loancommon.component.crash;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import com.selmenex.utils.LogManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Eager singleton created when the class loads; the private constructor leaves getInstance as
     * the only way to reach it.
     */
    private static CrashHandler instance = new CrashHandler();

    /**
     * The handler in place before init replaced it; each crash is forwarded here after the report
     * is attempted, so the usual crash handling still follows.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;

    private Context context;

    /**
     * Filled by collectDeviceInfo and read by saveCrashInfo; entries persist across calls, and a
     * repeated key overwrites the earlier value.
     */
    private Map<String, String> deviceInfo = new HashMap<String, String>();

    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//用于格式化日期,作为日志文件名的一部分

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context;
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        // This must come after saving the old handler, otherwise
        // getDefaultUncaughtExceptionHandler would return this object and forwarding would call
        // back into itself.
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        // Both branches forward to the saved handler: the first returns early when nothing was
        // recorded, and the second runs after the report is written.
        if (!handleException(error) && defaultHandler != null) {
            defaultHandler.uncaughtException(thread, error);
            return;
        }
        defaultHandler.uncaughtException(thread, error);
    }

    private boolean handleException(Throwable error) {
        // A null throwable produces no report.
        if (error == null) {
            return false;
        }

        //收集设备信息
        this.collectDeviceInfo(context);
        //保存错误报告文件
        saveCrashInfo(error);
        return true;
    }

    /**
     * 保存错误信息到文件中
     *
     * @return 返回文件名称
     */
    private String saveCrashInfo(Throwable error) {
        LogManager.error("CrashHandler", "error : "+error);
        // Report layout is one key=value line per deviceInfo entry in HashMap iteration order,
        // followed by the stack traces.
        StringBuffer sb = new StringBuffer();
        for (Map.Entry<String, String> entry : deviceInfo.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            sb.append(key + "=" + value + "\n");
        }

        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        error.printStackTrace(printWriter);
        /**循环着把所有的异常信息写入writer中 */
        Throwable cause = error.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        /**记录进sb里面*/
        String result = writer.toString();
        sb.append(result);
        try {
            // The name is crash- plus the time in the yyyy-MM-dd HH:mm:ss pattern plus .txt, so
            // two crashes within the same second share a name and the later write replaces the
            // earlier file.
            String time = dateFormat.format(new Date());
            String fileName = "crash-" + time + ".txt";
            //存在SDcard中
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                String path = "/sdcard/ImassBank/crash/";
                File file = new File(path);
                if (!file.exists()) {
                    file.mkdirs();
                }
                FileOutputStream fos = new FileOutputStream(path + fileName);
                fos.write(sb.toString().getBytes());
                fos.close();
            }
            return fileName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void collectDeviceInfo(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            // The version keys are set only when this lookup of the app's own package succeeds; on
            // NameNotFoundException they are left unset.
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                String versionName = pi.versionName == null ? "null" : pi.versionName;
                String versionCode = pi.versionCode + "";
                deviceInfo.put("versionName", versionName);
                deviceInfo.put("versionCode", versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        //通过反射获取系统的硬件信息
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                deviceInfo.put(field.getName(), field.get(null).toString());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
