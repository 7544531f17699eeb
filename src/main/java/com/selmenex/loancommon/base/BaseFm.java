package com.selmenex.loancommon.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.selmenex.network.HttpErrorInfo;
import com.selmenex.network.IHttpCallback;
import com.selmenex.network.http.HttpFactory;
import com.selmenex.widgets.ToastShow;
import com.selmenex.widgets.dialog.BkProgressDialog;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * Fragment 基类：网络请求、加载框、消息处理
 */
public abstract class BaseFm extends Fragment implements IHttpCallback {

    protected View contentView;
    protected ToastShow toastShow;
    protected BkProgressDialog progressDialog;

    private final Handler httpHandler = new HttpHandler(this);
    private final Handler msgHandler = new MsgHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toastShow = new ToastShow(getActivity());
    }

    public Handler getMsgHandler() {
        return msgHandler;
    }

    /**
     * 接收通过 getMsgHandler() 发送的消息
     */
    protected void handleMessage2(int what, Object obj) {
    }

    public void requestHttp(String url, Map<String, String> params, int requestCode) {
        requestHttp(url, params, requestCode, true);
    }

    public void requestHttp(String url, Map<String, String> params, int requestCode, boolean isShowDialog) {
        try {
            if (isShowDialog) {
                showProgress();
            }
            HttpFactory.request(url, params, requestCode, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponsSuccess(int requestCode, Object result) {
        httpHandler.sendMessage(httpHandler.obtainMessage(requestCode, result));
    }

    @Override
    public void onResponsFailed(int requestCode, HttpErrorInfo errorInfo) {
        httpHandler.sendMessage(httpHandler.obtainMessage(requestCode, errorInfo));
    }

    @Override
    public void onResponsFinished(int requestCode) {
        dismissProgress();
    }

    /**
     * 请求成功
     */
    public void onHttpSuccess(int requestCode, Object result) {
    }

    /**
     * 请求失败，默认提示错误信息
     */
    public void onHttpError(int requestCode, HttpErrorInfo errorInfo) {
        if (errorInfo != null && !TextUtils.isEmpty(errorInfo.message)) {
            toastShow.show(errorInfo.message);
        }
    }

    public void showProgress() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = BkProgressDialog.create(getActivity());
        }
        progressDialog.setMessage("加载中，请稍后……");
        progressDialog.show();
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void openActivity(Class<?> clss) {
        openActivity(clss, null);
    }

    public void openActivity(Class<?> clss, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clss);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    private static class HttpHandler extends Handler {
        WeakReference<BaseFm> fmRef;

        HttpHandler(BaseFm fm) {
            fmRef = new WeakReference<>(fm);
        }

        @Override
        public void handleMessage(Message msg) {
            BaseFm fm = fmRef.get();
            if (fm == null || !fm.isAdded()) {
                return;
            }
            if (msg.obj instanceof HttpErrorInfo) {
                fm.onHttpError(msg.what, (HttpErrorInfo) msg.obj);
            } else {
                fm.onHttpSuccess(msg.what, msg.obj);
            }
        }
    }

    private static class MsgHandler extends Handler {
        WeakReference<BaseFm> fmRef;

        MsgHandler(BaseFm fm) {
            fmRef = new WeakReference<>(fm);
        }

        @Override
        public void handleMessage(Message msg) {
            BaseFm fm = fmRef.get();
            if (fm != null) {
                fm.handleMessage2(msg.what, msg.obj);
            }
        }
    }
}
