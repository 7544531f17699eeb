package com.selmenex.loan.common;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * 微众银行 H5 刷脸辅助类：H5 页面以 accept="video/webank" 请求录制人脸视频时，
 * 由这里申请相机权限、打开前置摄像头录像，并把录像结果交回 WebView。
 */
public class WBH5FaceVerifySDK {

    /** H5 刷脸请求的文件类型 */
    private static final String ACCEPT_TYPE = "video/webank";
    private static final int VIDEO_REQUEST = 0x11;
    /** 相机权限请求码，LoadHtmlAc.onRequestPermissionsResult 收到 10 时转回这里 */
    private static final int PERMISSION_REQUEST = 10;

    private static WBH5FaceVerifySDK instance;

    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadCallbackAboveL;

    public static synchronized WBH5FaceVerifySDK getInstance() {
        if (instance == null) {
            instance = new WBH5FaceVerifySDK();
        }
        return instance;
    }

    /**
     * 设置 WebView，UA 中带上 webank/h5face 标识，H5 据此走 App 内录像流程
     */
    public void setupWebView(WebView webView, Context context) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setUserAgentString(settings.getUserAgentString() + ";webank/h5face;webank/1.0;packageName:" + context.getPackageName());
    }

    /**
     * Android 5.0 以下的文件选择，是刷脸请求时返回 true
     */
    public boolean openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, Activity activity) {
        if (!ACCEPT_TYPE.equals(acceptType)) {
            return false;
        }
        uploadMessage = valueCallback;
        recordVideo(activity);
        return true;
    }

    /**
     * Android 5.0 及以上的文件选择，是刷脸请求时返回 true
     */
    public boolean showFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, Activity activity,
                                   WebChromeClient.FileChooserParams fileChooserParams) {
        String[] acceptTypes = fileChooserParams.getAcceptTypes();
        if (acceptTypes == null || acceptTypes.length == 0 || !ACCEPT_TYPE.equals(acceptTypes[0])) {
            return false;
        }
        uploadCallbackAboveL = filePathCallback;
        recordVideo(activity);
        return true;
    }

    /**
     * 录像结果，是刷脸录像的请求码时返回 true
     */
    public boolean receiveActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != VIDEO_REQUEST) {
            return false;
        }
        deliverResult(resultCode == Activity.RESULT_OK && data != null ? data.getData() : null);
        return true;
    }

    /**
     * 相机权限结果：允许则开始录像，拒绝则结束本次选择
     */
    public void handlePermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != PERMISSION_REQUEST || (uploadMessage == null && uploadCallbackAboveL == null)) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            recordVideo(activity);
        } else {
            deliverResult(null);
        }
    }

    private void recordVideo(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST);
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);// 前置摄像头
        try {
            activity.startActivityForResult(intent, VIDEO_REQUEST);
        } catch (ActivityNotFoundException e) {
            deliverResult(null);
        }
    }

    /**
     * 把结果交回 H5（WebView 要求每次选择都回调一次，取消时为 null）
     */
    private void deliverResult(Uri uri) {
        if (uploadCallbackAboveL != null) {
            uploadCallbackAboveL.onReceiveValue(uri == null ? null : new Uri[]{uri});
        }
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(uri);
        }
        uploadCallbackAboveL = null;
        uploadMessage = null;
    }
}
