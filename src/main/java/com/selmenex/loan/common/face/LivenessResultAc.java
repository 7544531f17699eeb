/*
 * Takes the liveness result passed on by LivenessAc, uploads the captured images for verification
 * and routes the outcome to ResultStatusAc. initData parses the "result" JSON and starts the
 * upload only when resultcode matches and the result info is present. Every other case, including
 * malformed JSON, leads to the failure screen with status -2. The multipart upload uses tag 200,
 * which the success callback checks. Whatever code ResultStatusAc returns is copied to this
 * screen's result before it finishes, so the chain collapses back to LivenessAc.
 */
package com.selmenex.loan.common.face;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.imassbank.loan.R;
import com.megvii.livenesslib.bean.LivenessResultInfo;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selmenex.annotation.http.upload.MultipartBuildImp;
import com.selmenex.loan.model.bean.FaceLiveResult;
import com.selmenex.loancommon.base.BaseAc;
import com.selmenex.network.HttpErrorInfo;
import com.selmenex.utils.LogManager;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class LivenessResultAc extends BaseAc {
    /**
     * Read from the launching intent; when it equals "identity_modifymobile", a verified status of
     * 1 returns 353 to the caller without showing ResultStatusAc.
     */
    private String identityType;

    /**
     * 上传人脸识别结果
     */
    private void uploadLivenessPhotos(LivenessResultInfo livenessResultInfo) {
        // With no result info there is nothing to upload, so a toast is shown and the screen
        // closes without calling setResult.
        if (livenessResultInfo == null) {
            LogManager.logError("LivenessResultAc   upLoadPhotos  livenessResultInfo:" + livenessResultInfo);
            showToast("参数不全，请重试");
            finish();
        } else {
            showProgressDialog("正在识别，请稍后...");
            MultipartBuildImp imp = MultipartBuildImp.build();
            imp.put("delta", livenessResultInfo.getDelta());// 增量
            // With no image map, or an empty one, only the delta is sent. Otherwise each image is
            // fetched from the map by its key and added as a JPEG part.
            if (livenessResultInfo.getImages() != null && !livenessResultInfo.getImages().isEmpty()) {
                imp.put("imageBest", "image/jpeg", (byte[]) livenessResultInfo.getImages().get("image_best"));// 最佳图
                imp.put("imageActiton1", "image/jpeg", (byte[]) livenessResultInfo.getImages().get("image_action1"));// 动作图
                imp.put("imageActiton2", "image/jpeg", (byte[]) livenessResultInfo.getImages().get("image_action2"));// 动作图
                imp.put("imageActiton3", "image/jpeg", (byte[]) livenessResultInfo.getImages().get("image_action3"));// 动作图
                imp.put("imageEnv", "image/jpeg", (byte[]) livenessResultInfo.getImages().get("image_env"));

            }
            // Tag 200 is what onSuccessResultHttpData matches to recognise this upload's response.
            uploadMultipart("活体识别", imp, 200, false);
        }
    }

    private void initData() {
        try {
            Intent intent = getIntent();
            String result = intent.getStringExtra("result");
            identityType = intent.getStringExtra("identity_type");
            LogManager.logInfo("LivenessResultAc  initData  resultstr:" + result);
            // A malformed string, or a missing "resultcode" key in the next line, throws
            // JSONException. That is caught below, and the method ends in showAuthFailed.
            JSONObject resultJson = NBSJSONObjectInstrumentation.init(result);
            int resultcode = resultJson.getInt("resultcode");
            // Only a code equal to R.string.verify_success leads to the upload; any other value
            // falls through to showAuthFailed.
            if (R.string.verify_success == resultcode) {
                LivenessResultInfo livenessResultInfo = (LivenessResultInfo) intent
                        .getSerializableExtra("livenessResultInfo");
                if (livenessResultInfo != null) {
                    uploadLivenessPhotos(livenessResultInfo);
                    // Returning here keeps the failure screen from also opening once an upload has
                    // started.
                    return;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showAuthFailed();
    }

    private void showAuthFailed() {
        // Status -2 selects the "liveness not completed" layout in ResultStatusAc, which returns
        // 352.
        Intent intent = new Intent(LivenessResultAc.this, ResultStatusAc.class);
        intent.putExtra("status", -2);
        intent.putExtra("message", "认证未完成，请按照提示完成动作");
        startActivityForResult(intent, 0);
    }


    /**
     * Every child result is copied to this screen's result before it finishes, whatever the
     * request or result code. That is how codes such as 353 or 352 from ResultStatusAc reach
     * LivenessAc.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setResult(resultCode);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(LivenessResultAc.class.getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_face_liveness_result);
        setTitle("身份认证");
        setBackBtnVisibility(View.GONE);
        initData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * A failed upload ends on the same status -2 screen as a failed local check.
     */
    @Override
    public void onErrorResultHttpData(int tag, HttpErrorInfo error) {
        super.onErrorResultHttpData(tag, error);
        showAuthFailed();
    }

    @Override
    public void onSuccessResultHttpData(int tag, Object object) {
        super.onSuccessResultHttpData(tag, object);
        dismissProgressDialog();
        // A null payload returns without opening any further screen.
        if (object == null) {
            return;
        }
        if (200 == tag) {
            FaceLiveResult result = (FaceLiveResult) object;
            int status = 0;
            // vertifyStatus arrives as a string. If it cannot be parsed, status stays 0, which
            // matches no case in ResultStatusAc, so that screen shows only the message and tip.
            try {
                status = Integer.parseInt(result.vertifyStatus);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Example: identityType "identity_modifymobile" with vertifyStatus "1" gives
            // setResult(353) and finish, and LivenessAc then forwards the 353. Any other status,
            // or any other identity type, opens ResultStatusAc.
            if ("identity_modifymobile".equals(identityType)) {// 修改手机号
                if (1 == status) {// 成功
                    setResult(353);
                    finish();
                    return;
                }
            }

            Intent intent = new Intent(LivenessResultAc.this, ResultStatusAc.class);
            intent.putExtra("status", status);
            intent.putExtra("message", result.vertifyMessage);
            intent.putExtra("vertifyTip", result.vertifyTip);
            startActivityForResult(intent, 0);
        }
    }

    /**
     * The empty body ignores the back key, so this screen closes only through the result flow or
     * the missing-info path.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,LivenessResultAc.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(LivenessResultAc.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(LivenessResultAc.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(LivenessResultAc.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(LivenessResultAc.class.getName());
        super.onStop();
    }
}
