/*
 * Runs the ID card verification screen: the user scans the front and back of a card, each image is
 * uploaded for recognition, and the recognized fields are shown for confirmation and then
 * submitted. Tapping a card image starts the scan activity with request code 100, first asking for
 * camera permission with code 10 if needed. The scan result goes into the view model, and its
 * observed map feeds handleScanResult, which uploads the front under request 101 and the back
 * under 102. Success callbacks fill the name, number and validity fields and enable the next
 * button; submission uses request 200 and routes by the returned status. At creation a background
 * thread fetches the scan license and reports back through messageHandler.
 */
package com.selmenex.loan.common.face;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.imassbank.loan.R;
import com.megvii.idcardlib.IDCardScanActivity;
import com.megvii.idcardlib.util.Util;
import com.megvii.idcardquality.IDCardQualityLicenseManager;
import com.megvii.licensemanager.Manager;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selmenex.annotation.http.upload.MultipartBuildImp;
import com.selmenex.loan.model.bean.OcrIDCardInfo;
import com.selmenex.loan.model.bean.OcrIDCardResult;
import com.selmenex.loan.viewmodel.IDCadViewModel;
import com.selmenex.loancommon.base.BaseAc;
import com.selmenex.network.HttpErrorInfo;
import com.selmenex.utils.LogManager;
import com.selmenex.utils.collect.AdobeAnalyticsUtil;
import com.selmenex.utils.kit.DateUtil;
import com.selmenex.widgets.dialog.CalendarNoticeDialog;
import com.selmenex.widgets.dialog.CommonDialog;
import com.selmenex.widgets.dialog.LoanGuideDialog;

import java.util.TreeMap;

@NBSInstrumented
public class IDCardAc extends BaseAc implements View.OnClickListener {

    private ImageView frontImage;
    private ImageView backImage;
    private Button nextButton;
    private TextView frontTip;
    private TextView backTip;
    private TextView confirmTip;
    private View confirmLayout;//确认身份信息
    private EditText nameInput;
    private TextView idCardNoView;
    private TextView validTimeView;

    /**
     * Raw image bytes from the latest front and back scans, sent by uploadImage as the image part.
     */
    private byte[] frontImageBytes;
    private byte[] backImageBytes;
    /**
     * Set once a side's scan result has been handled; while both are false the view-model observer
     * processes both sides, otherwise only the side in the side field.
     */
    private boolean frontUploaded;
    private boolean backUploaded;
    /**
     * Device identifier passed to the network license request; assigned in onCreate before
     * checkLicense starts its thread.
     */
    private String license;
    /**
     * Taken from the launching intent and forwarded unchanged to every scan intent.
     */
    private String showTime;
    /**
     * Resume time in milliseconds as text, sent with the pause time in the analytics event from
     * onPause.
     */
    private String dateStamp;

    private IDCadViewModel viewModel;

    CalendarNoticeDialog noticeDialog;
    /**
     * Receives the license thread's outcome on the main thread. What 1 closes only the progress
     * dialog; what 2 also disables both card images and the next button, so no scan or submission
     * can start without a license.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                dismissProgressDialog();
            } else if (msg.what == 2) {
                dismissProgressDialog();
                frontImage.setEnabled(false);
                backImage.setEnabled(false);
                nextButton.setEnabled(false);
                showToast("联网授权失败！请检查网络或找服务商");
            }
        }
    };

    /**
     * Read again in onRequestPermissionsResult and in the view-model observer, so a delayed
     * permission grant or a later rescan uses the side the user tapped: 0 for front, 1 for back.
     */
    private int side = 0;//当前扫描的身份证面

    /**
     * Starts the scanner with request code 100 only when camera permission is already held.
     * Otherwise it requests the permission with code 10, and onRequestPermissionsResult builds the
     * same intent after a grant. The side is stored first so that path knows which side to scan.
     */
    private void startIdCardScan(int side) {
        this.side = side;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            Intent intent_identify = new Intent(IDCardAc.this, IDCardScanActivity.class);
            intent_identify.putExtra("side", side);
            intent_identify.putExtra("isnew", "1");
            intent_identify.putExtra("showTime", showTime);
            startActivityForResult(intent_identify, 100);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 10);
        }
    }

    /**
     * 提交ocr信息
     */
    private void submitOcrInfo() {
        // The name comes from the editable field so the user can correct the recognized value; the
        // ID number and validity are sent exactly as displayed.
        String realName = nameInput.getText().toString();
        if (TextUtils.isEmpty(realName)) {
            showToast("请输入姓名");
            return;
        }
        // The sorted map keeps the parameters in key order: idCardNo, idenEfftTime, realName.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("realName", realName);
        params.put("idCardNo", idCardNoView.getText().toString());
        params.put("idenEfftTime", validTimeView.getText().toString());
        // Request code 200 routes the reply to the submission branch of onSuccessResultHttpData,
        // and a failure to the tracking in onErrorResultHttpData.
        getData20("OCR身份证信息提交", params, 200);
    }

    private void bindViews() {
        frontImage = findViewById(R.id.img_idcard_front);
        backImage = findViewById(R.id.img_idcard_back);
        nextButton = findViewById(R.id.btn_nextstep);
        // Stays disabled until recognition has filled both the name and the validity period.
        nextButton.setEnabled(false);
        frontTip = findViewById(R.id.tv_tip1);
        backTip = findViewById(R.id.tv_tip2);

        // The confirmation tip and form stay hidden until the first recognition result arrives;
        // each visibility change is also reported to the analytics agent.
        confirmTip = findViewById(R.id.tv_tip3);
        confirmTip.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(confirmTip, View.GONE);
        // The tip strings are HTML resources, so they are rendered with markup rather than shown
        // as plain text.
        frontTip.setText(Html.fromHtml(getString(R.string.idcard_tip1)));
        backTip.setText(Html.fromHtml(getString(R.string.idcard_tip2)));
        confirmLayout = findViewById(R.id.ll_confirminfo);
        confirmLayout.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(confirmLayout, View.GONE);
        nameInput = findViewById(R.id.tv_name);
        idCardNoView = findViewById(R.id.tv_idcardno);
        validTimeView = findViewById(R.id.tv_time);
        frontImage.setOnClickListener(this);
        backImage.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    /**
     * 授权
     */
    private void checkLicense() {
        String CPU_ABI2 = Build.CPU_ABI;
        LogManager.debug("IDCardc    cputype:" + CPU_ABI2);
        // Only ABIs containing arm64 or armeabi are accepted. Any other or empty value shows a
        // toast and closes the screen without starting the license request.
        if (!TextUtils.isEmpty(CPU_ABI2) && (CPU_ABI2.contains("arm64") || CPU_ABI2.contains("armeabi"))) {
            showProgressDialog("正在联网授权中...");

            // The license download runs off the main thread, and the result is posted to
            // messageHandler because views may only be changed on the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Manager manager = new Manager(IDCardAc.this);
                    IDCardQualityLicenseManager idCardLicenseManager = new IDCardQualityLicenseManager(IDCardAc.this);
                    manager.registerLicenseManager(idCardLicenseManager);
                    manager.takeLicenseFromNetwork(license);
                    Log.w("ceshi", "idCardLicenseManager.checkCachedLicense()===" + idCardLicenseManager.checkCachedLicense());
                    // A positive cached-license value counts as success; zero or below disables
                    // scanning through message 2.
                    if (idCardLicenseManager.checkCachedLicense() > 0) {
                        messageHandler.sendEmptyMessage(1);
                    } else {
                        messageHandler.sendEmptyMessage(2);
                    }
                }
            }).start();
        } else {
            showToast("对不起，您的设备暂时不支持该功能");
            finish();
        }
    }

    private void showExitDialog() {
        // The dialog is created once and reused across back presses; its texts and listener are
        // set again before each show.
        if (noticeDialog == null) {
            noticeDialog = new CalendarNoticeDialog(IDCardAc.this);
        }
        noticeDialog.setEventTitle("身份证不在身边？您可以设置提醒稍后上传");
        noticeDialog.setTitleText("示例APP身份认证");
        // Only the dialog's confirm callback finishes the activity; onBackPressed itself never
        // does.
        noticeDialog.setOnConfirmSuccessListener(new CalendarNoticeDialog.OnConfirmSuccessListener() {
            @Override
            public void onConfirmSuccess() {
                finish();
            }
        });
        noticeDialog.show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogManager.debug("onActivityResult  requestCode:" + requestCode + " resultCode:" + resultCode);
        // Scan results are handed to the view model rather than handled here; the observer in
        // onCreate then calls handleScanResult. A null intent is ignored.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            // The side reported by the scanner, not the side field, is passed with the intent to
            // the view model.
            int side = data.getIntExtra("side", 0);
            viewModel.putIntent(side, data);
        }
        // Result codes 353 and 354 from any child, whatever the request code, are passed up to
        // this activity's caller and close it.
        if (resultCode == 354 || resultCode == 353) {
            setResult(resultCode);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Instrumentation hooks wrap the click handling; the exit call at the end runs for every
        // id, including ids that match no case.
        VdsAgent.onClick(this, v);
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.img_idcard_front:
                startIdCardScan(0);
                AdobeAnalyticsUtil.trackButtonEvent("authentication", "idCardFront", "", false);
                break;
            case R.id.img_idcard_back:
                startIdCardScan(1);
                AdobeAnalyticsUtil.trackButtonEvent("authentication", "idCardBack", "", false);
                break;
            case R.id.btn_nextstep:
                submitOcrInfo();
                break;
            // Tapping the example image in the guide dialog starts a front scan.
            case R.id.tv_example:
                LoanGuideDialog dialog = new LoanGuideDialog(this);
                dialog.setCloseImage(R.drawable.dialog_iv_cancel);
                dialog.setContentImage(R.drawable.idcard_example);
                dialog.setContentClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        startIdCardScan(0);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                dialog.show();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so that the whole creation is timed.
        NBSTraceEngine.startTracing(IDCardAc.class.getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_face_idcard);
        setTitle("身份认证");
        bindViews();
        // showTime must be read before any scan can start, since every scan intent forwards it.
        showTime = getIntent().getStringExtra("showTime");
        // The license id is assigned before checkLicense, whose thread reads it.
        license = Util.getUUIDString(this);
        checkLicense();
        viewModel = ViewModelProviders.of(this).get(IDCadViewModel.class);

        // Before either side has been handled, both keys 0 and 1 are processed, and missing
        // entries come through as null and are skipped. Afterwards only the entry for the side
        // last tapped is processed, so the other, unchanged entry is not uploaded again. For
        // example, scanning the front first handles key 0 and skips the null key 1; a later back
        // scan sets side to 1, so only key 1 is handled.
        viewModel.getIntents().observe(this, intentMap -> {
            LogManager.error("onChanged getData   intent：" + intentMap.keySet());
            if (!frontUploaded && !backUploaded) {
                //第一次进入页面时两面都需要上传
                handleScanResult(intentMap.get(0));
                handleScanResult(intentMap.get(1));
            } else {
                handleScanResult(intentMap.get(side));
            }
        });
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onErrorResultHttpData(int requestCode, HttpErrorInfo requestError) {
        super.onErrorResultHttpData(requestCode, requestError);
        // A failed submission is tracked as confirm "0", the same value as a rejected
        // verification.
        if (200 == requestCode) {
            AdobeAnalyticsUtil.trackButtonEvent("authentication", "confirm", "0", false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The event carries the resume stamp and the current time, so it records how long the
        // screen was visible.
        AdobeAnalyticsUtil.trackEvent("authentication", dateStamp, DateUtil.currentTimeMillis() + "");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first permission and result are checked, because request 10 asks for the camera
        // alone.
        if (10 == requestCode && permissions != null && grantResults != null && permissions.length > 0 && grantResults.length > 0) {
            if (Manifest.permission.CAMERA.equals(permissions[0])) {//相机权限
                // On a denial, the dialog's confirm button opens this app's details page in system
                // settings so the user can grant the camera.
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    CommonDialog dialog = new CommonDialog(this);
                    dialog.setTitleText("提示");
                    dialog.setContentText("拍摄身份证图片需打开手机相机权限\n设置—权限管理中打开");
                    dialog.setCancelButtonText("取消");
                    dialog.setConfirmButton("设置", new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View view) {
                            VdsAgent.onClick(this, view);
                            NBSActionInstrumentation.onClickEventEnter(view, this);
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.parse("package:" + getPackageName());
                            intent.setData(uri);
                            startActivity(intent);
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
                    dialog.show();
                } else {
                    // A grant starts the same intent startIdCardScan would have built, for the
                    // side stored before the request.
                    Intent intent_identify = new Intent(IDCardAc.this, IDCardScanActivity.class);
                    intent_identify.putExtra("side", side);
                    intent_identify.putExtra("isnew", "1");
                    intent_identify.putExtra("showTime", showTime);
                    startActivityForResult(intent_identify, 100);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(IDCardAc.class.getName());
        super.onResume();
        // Refreshed on every resume, so each onPause event measures only the latest visit.
        dateStamp = DateUtil.currentTimeMillis() + "";
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onSuccessResultHttpData(int requestCode, Object t) {
        super.onSuccessResultHttpData(requestCode, t);
        // The progress dialog from uploadImage or submission is closed for every success, even
        // when the payload is null.
        dismissProgressDialog();
        if (t == null) {
            return;
        }
        // The front result fills the name and number and masks the front image. The next button
        // turns on only if the back's validity text is already present, and the back branch
        // mirrors this by checking the name. For example, scanning the front then the back leaves
        // next disabled after the front and enables it after the back.
        if (101 == requestCode && t instanceof OcrIDCardInfo) {
            //正面
            OcrIDCardInfo ocrIDCardInfo = (OcrIDCardInfo) t;
            nameInput.setText(ocrIDCardInfo.getRealName());
            idCardNoView.setText(ocrIDCardInfo.getIdCardNo());

            confirmTip.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(confirmTip, View.VISIBLE);
            confirmLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(confirmLayout, View.VISIBLE);
            frontImage.setImageResource(R.drawable.idcard_mask);
            if (!TextUtils.isEmpty(validTimeView.getText())) {
                nextButton.setEnabled(true);
            }
        } else if (102 == requestCode && t instanceof OcrIDCardInfo) {
            //反面
            OcrIDCardInfo ocrIDCardInfo = (OcrIDCardInfo) t;
            validTimeView.setText(ocrIDCardInfo.getIdenEfftTime());
            confirmTip.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(confirmTip, View.VISIBLE);
            confirmLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(confirmLayout, View.VISIBLE);
            backImage.setImageResource(R.drawable.idcard_mask);
            if (!TextUtils.isEmpty(nameInput.getText())) {
                nextButton.setEnabled(true);
            }
        } else if (200 == requestCode && t instanceof OcrIDCardResult) {
            //信息提交
            OcrIDCardResult ocrIDCardResult = (OcrIDCardResult) t;
            // Status "1" opens the result screen with status 11, "2" offers to dial customer
            // service, "4" only shows the message, and any other value opens the result screen
            // with status -1.
            if ("1".equals(ocrIDCardResult.vertifyStatus)) {
                //认证成功跳转到认证成功页面
                Intent authSuccess = new Intent(IDCardAc.this, ResultStatusAc.class);
                authSuccess.putExtra("status", 11);
                authSuccess.putExtra("message", "认证成功");
                authSuccess.putExtra("ocrIDCardResult", ocrIDCardResult);
                // The result screen uses request code 0; its 353 and 354 result codes close this
                // screen through onActivityResult.
                startActivityForResult(authSuccess, 0);
                AdobeAnalyticsUtil.trackButtonEvent("authentication", "confirm", "1", false);
            } else if ("2".equals(ocrIDCardResult.vertifyStatus)) {
                //联系客服
                CommonDialog dialog = new CommonDialog(this);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setTitleText("温馨提示");
                dialog.setContentText(ocrIDCardResult.vertifyMessage);
                dialog.setCancelImageVisible(true);
                dialog.setConfirmButton("联系客服", new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        // ACTION_DIAL opens the dialer with the number filled in; the user still
                        // places the call.
                        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.service_tel)));
                        startActivity(callIntent);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                dialog.show();
            } else if ("4".equals(ocrIDCardResult.vertifyStatus)) {
                CommonDialog dialog = new CommonDialog(this);
                dialog.setTitleText("温馨提示");
                dialog.setContentText(ocrIDCardResult.vertifyMessage);
                dialog.showConfirmButton("好的");
                dialog.show();
            } else {
                //认证失败
                Intent authSuccess = new Intent(IDCardAc.this, ResultStatusAc.class);
                authSuccess.putExtra("status", -1);
                authSuccess.putExtra("message", ocrIDCardResult.vertifyMessage);
                authSuccess.putExtra("vertifyTip", ocrIDCardResult.vertifyTip);
                startActivityForResult(authSuccess, 0);
                AdobeAnalyticsUtil.trackButtonEvent("authentication", "confirm", "0", false);
            }

        }
    }

    /**
     * A null entry, meaning a side not yet scanned, is ignored.
     */
    private void handleScanResult(Intent data) {
        if (data == null) {
            return;
        }
        int side = data.getIntExtra("side", 0);
        byte[] idcardImg = data.getByteArrayExtra("idcardImg");
        // The decoded bitmap is shown as the view's background; on recognition success the
        // foreground is set to the mask drawable over it.
        Bitmap bmp = NBSBitmapFactoryInstrumentation.decodeByteArray(idcardImg, 0, idcardImg.length);
        BitmapDrawable bd = new BitmapDrawable(bmp);
        // Side 0 uploads under 101 and side 1 under 102; any other value shows nothing and uploads
        // nothing.
        if (side == 0) {//正面
            frontImageBytes = idcardImg;
            // The flag is set before the upload, so it changes the observer's next pass whether or
            // not recognition succeeds.
            frontUploaded = true;
            frontTip.setText(Html.fromHtml(getString(R.string.idcard_tip1_2)));
            frontImage.setBackground(bd);
            uploadImage(side + "", frontImageBytes, 101);

        } else if (side == 1) {//反面
            backImageBytes = idcardImg;
            backUploaded = true;
            backTip.setText(Html.fromHtml(getString(R.string.idcard_tip2_2)));
            backImage.setBackground(bd);
            uploadImage(side + "", backImageBytes, 102);
        }
    }

    /**
     * The side is sent as the text "0" or "1" with the bytes as a JPEG part, and the reply arrives
     * in onSuccessResultHttpData under the given request code.
     */
    private void uploadImage(String side, byte[] bytes, int requestCode) {
        showProgressDialog("正在识别，请稍后...");
        MultipartBuildImp imp = MultipartBuildImp.build();
        imp.put("imageSide", side);
        imp.put("imageFile", "image/jpeg", bytes);
        uploadMultipart("OCR身份证上传", imp, requestCode, false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Each key press is reported to the performance agent before the normal handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, IDCardAc.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(IDCardAc.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        // The start is reported to the state monitor before super.onStart, and the stop before
        // super.onStop.
        NBSApplicationStateMonitor.getInstance().activityStarted(IDCardAc.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(IDCardAc.class.getName());
        super.onStop();
    }
}
