/*
 * Runs an in-app update: showUpdateDialog reads an AppVersion, joins its change notes and shows a
 * prompt whose buttons depend on the force-update code. Confirming checks the install-unknown-apps
 * permission and then calls downloadApk. downloadApk starts a DownThread that streams the APK into
 * savePath and reports to the handler with message codes 1 (progress), 2 (finished, install) and 3
 * (failed, show failure dialog). The thread, the handler and the progress dialog's cancel button
 * share downloadPercent, downloadedBytes, totalLength and the cancelled flag. handleActivityResult
 * re-runs the permission check after the user returns from the settings page.
 */
package com.selmenex.utils.update;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.selmenex.loancommon.base.BaseApp;
import com.selmenex.model.bean.AppVersion;
import com.selmenex.model.bean.AppVersionContent;
import com.selmenex.moduleloancommon.R;
import com.selmenex.utils.kit.ApkUtils;
import com.selmenex.utils.kit.ArraysUtils;
import com.selmenex.widgets.ToastShow;
import com.selmenex.widgets.dialog.CommonDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 版本更新
 */
public class UpdateUtil {
    private Context context;
    private AppVersion appVersion;
    /**
     * Percentage from 0 to 100, written by the download thread and read by the handler to move the
     * progress bar.
     */
    private int downloadPercent = 0;
    /**
     * Running byte count for the download; only reset sets it back to zero, which showUpdateDialog
     * does before each prompt.
     */
    private int downloadedBytes = 0;
    /**
     * Taken from Content-Length, which HttpURLConnection reports as -1 when the server does not
     * send it.
     */
    private int totalLength;
    private int readLength;
    private ProgressBar progressBar;
    private CommonDialog progressDialog;
    private String apkUrl;
    /**
     * Set by the progress dialog's cancel button and checked after each buffer is written, so the
     * loop stops after the chunk in progress.
     */
    private boolean cancelled = false;
    /**
     * The APK is stored here under the part of apkUrl after its last slash, e.g. ".../pkg/v2.apk"
     * becomes savePath + "v2.apk"; the thread and installApk derive the same path this way.
     */
    String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Loan/";
    private DownThread downloadThread;
    private ToastShow toastShow;

    /**
     * installApk casts this context to Activity and finishes it, so the update flow that reaches
     * install needs an Activity here.
     */
    public UpdateUtil(Context context) {
        this.context = context;
        toastShow = new ToastShow(context);
    }

    /**
     * 开始下载
     */
    private void startDownload() {
        // Each call makes a new thread; the field keeps only the latest, which the handler and
        // cancel button query.
        downloadThread = new DownThread();
        downloadThread.start();
    }

    /**
     * Built with the no-argument constructor, the handler uses the looper of the thread that
     * creates this object, which is where the progress bar and dialogs are touched.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    progressBar.setProgress(downloadPercent);
                    break;
                case 2:
                    // setStopped only flips the running flag, which run reads once before it
                    // starts downloading.
                    if (downloadThread.isAlive()) {
                        downloadThread.setStopped(true);
                    }
                    installApk();
                    break;
                case 3:
                    if (downloadThread.isAlive()) {
                        downloadThread.setStopped(true);
                    }
                    showFailureDialog();
                    break;
            }
        }
    };

    /**
     * 安装apk
     */
    private void installApk() {
        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                // Must match the name the download thread used, or the file-exists check below
                // fails.
                String fileName = apkUrl.substring(apkUrl.lastIndexOf("/") + 1);
                File apkFile = new File(savePath + fileName);
                if (!apkFile.exists()) {
                    toastShow.show("文件不存在!");
                    return;
                }
                // Once the file is handed to the installer, the current activity is finished.
                ApkUtils.installApk(context, apkFile);
                ((Activity) context).finish();
            } else {
                toastShow.show("SD卡不存在!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    class DownThread extends Thread {
        /**
         * Read only once at the start of run; clearing it later does not break a read loop already
         * under way.
         */
        private boolean running = true;

        public void setStopped(boolean b) {
            running = !b;
            Thread.currentThread();
        }

        @Override
        public void run() {
            super.run();
            try {
                if (running) {
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        cancelled = false;
                        // GET request through the NBSInstrumentation wrapper, with 30-second
                        // connect and read timeouts.
                        HttpURLConnection connection = (HttpURLConnection) NBSInstrumentation.openConnection((new URL(apkUrl)).openConnection());
                        connection.setConnectTimeout(30000);
                        connection.setReadTimeout(30000);
                        connection.setRequestMethod("GET");
                        connection.connect();
                        InputStream input = connection.getInputStream();
                        totalLength = connection.getContentLength();
                        String fileName = apkUrl.substring(apkUrl.lastIndexOf("/") + 1);
                        File file = new File(savePath);
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        File apkFile = new File(savePath + fileName);
                        // An existing file with the same name is reused; FileOutputStream then
                        // overwrites it from the start.
                        if (!apkFile.exists()) {
                            apkFile.createNewFile();
                        }
                        FileOutputStream fos = new FileOutputStream(apkFile);
                        byte[] buffer = new byte[8192];
                        while (((readLength = input.read(buffer)) != -1)) {
                            downloadedBytes += readLength;
                            // Float division keeps the fraction before scaling, e.g. 4,096,000 of
                            // 8,192,000 bytes gives 0.5 × 100 = 50; integer division would give 0
                            // until the end.
                            downloadPercent = (int) (((float) downloadedBytes / (float) totalLength) * 100);
                            handler.sendEmptyMessage(1);
                            fos.write(buffer, 0, readLength);
                            if (cancelled) {
                                // 取消下载
                                break;
                            }
                        }
                        fos.close();
                        input.close();
                    } else {
                        toastShow.show("SD卡不存在");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Success needs a nonzero count at least equal to Content-Length, e.g. 500 bytes
            // against -1 counts as done, while a cancelled or failed transfer short of the total
            // sends code 3; exceptions caught above also reach this check.
            if ((downloadedBytes >= totalLength) && (downloadedBytes != 0)) {// 下载完毕
                handler.sendEmptyMessage(2);
            } else {
                handler.sendEmptyMessage(3);
            }
            // The progress dialog is closed whichever message was sent.
            if (progressDialog != null) {
                progressDialog.cancel();
            }
        }

    }

    /**
     * 更新失败
     */
    public void showFailureDialog() {
        // Shown after code 3; for force code "2" confirming restarts the app through BaseApp.
        CommonDialog failureDialog = new CommonDialog(context);
        failureDialog.setTitleText("更新失败");
        failureDialog.setConfirmButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (appVersion != null && "2".equals(appVersion.getForceUpdate())) {
                    BaseApp.getInstance().restartApp();
                }
            }
        });

        if (!failureDialog.isShowing()) {
            failureDialog.show();
        }
    }

    public void showUpdateDialog(final Activity activity, final AppVersion version) {
        // Clears counters left from any earlier download and dismisses its progress dialog before
        // anything else.
        reset();
        if (version == null || activity == null) {
            return;
        }
        appVersion = version;
        if (!TextUtils.isEmpty(version.getApkUrl())) {
            apkUrl = version.getApkUrl().replaceAll("\\/", "/");
        }
        StringBuffer buffer = new StringBuffer();
        // Joins the notes one per line and drops the final newline, e.g. ["A", "B"] becomes
        // "A\nB"; an empty or missing list leaves the buffer empty.
        if (ArraysUtils.isListNotEmpty(version.getContents())) {
            for (AppVersionContent content : version.getContents()) {
                buffer.append(content.getContent()).append("\n");
            }
            buffer.deleteCharAt(buffer.length() - 1);
        }
        // Code "0" means no prompt, though the version and URL have already been stored above.
        if ("0".equals(version.getForceUpdate())) {
            return;
        }
        final CommonDialog dialog = new CommonDialog(activity);
        dialog.setCancelable(false);
        dialog.setTitleText("提示");
        dialog.setContentText("更新内容:" + "\n" + buffer);
        // The dialog is not cancelable, so Back only matters here: with code "2" it restarts the
        // app, and returning false leaves the key to default handling.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    String forceUpdate = version.getForceUpdate();
                    if (forceUpdate != null && "2".equals(forceUpdate)) {
                        BaseApp.getInstance().restartApp();
                    }
                }
                return false;
            }
        });
        // Code "1" adds a cancel button and an update button; code "2" offers only the update
        // button; other codes show the dialog with no button set here.
        if ("1".equals(version.getForceUpdate())) {
            dialog.setCancelButtonText("取消");
            dialog.setConfirmButton("去更新", false, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without the permission the prompt stays open, so the user can tap again
                    // after granting it in settings.
                    if (checkInstallPermission(activity)) {
                        dialog.dismiss();
                        downloadApk(apkUrl);
                    }
                }
            });
        } else if ("2".equals(version.getForceUpdate())) {
            dialog.setConfirmButton("去更新", false, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (checkInstallPermission(activity)) {
                        dialog.dismiss();
                        downloadApk(apkUrl);
                    }
                }
            });
        }
        dialog.show();
    }

    /**
     * Only the counters and the progress dialog are touched; the cancelled flag and any running
     * thread are left as they are.
     */
    public void reset() {
        if (downloadPercent != 0) {
            downloadPercent = 0;
        }
        if (downloadedBytes != 0) {
            downloadedBytes = 0;
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * 下载apk
     */
    public void downloadApk(String apkUrl) {
        // Stored so installApk can rebuild the saved file name once the thread reports completion.
        this.apkUrl = apkUrl;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            startDownload();
            progressDialog = new CommonDialog(context);
            progressDialog.setTitleText("正在更新...");
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            View view = LayoutInflater.from(context).inflate(R.layout.softupdate_progress, null);
            progressBar = view.findViewById(R.id.update_progress);
            progressDialog.setCustomContent(view);
            // Setting cancelled breaks the read loop after the current chunk, after which run
            // sends code 3 unless the bytes already reach the total.
            progressDialog.setConfirmButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (downloadThread.isAlive()) {
                        downloadThread.setStopped(true);
                    }
                    cancelled = true;
                    downloadPercent = 0;
                }
            });
            if (progressDialog != null && !progressDialog.isShowing()) {
                progressDialog.show();
            }
        } else {
            toastShow.show("SD卡不存在！");
        }
    }


    public boolean checkInstallPermission(final Activity activity) {
        // From API 26 the app needs the per-app unknown-sources grant; earlier versions return
        // true without asking.
        if (Build.VERSION.SDK_INT >= 26) {
            boolean b = activity.getPackageManager().canRequestPackageInstalls();
            if (b) {
                return true;
            }
            // When the grant is missing, a prompt is shown and false is returned; confirming opens
            // this package's unknown-sources settings with request code 10012, the code
            // handleActivityResult matches.
            CommonDialog dialog = new CommonDialog(activity);
            dialog.setContentText("更新应用需要打开未知来源权限，请去设置中开启权限？");
            dialog.setCancelable(true);
            dialog.setConfirmButton("确认", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Uri packageURI = Uri.parse("package:" + activity.getPackageName());
                        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                        activity.startActivityForResult(intent, 10012);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            dialog.show();
            return false;
        }
        return true;
    }


    /**
     * The hosting activity must forward its result here; for 10012 the permission is checked
     * again, which prompts once more if still denied but does not start the download itself.
     */
    public void handleActivityResult(Activity activity, int requestCode, int resultCode,
                                     Intent data) {
        if (requestCode == 10012) {
            checkInstallPermission(activity);
        }
    }
}
