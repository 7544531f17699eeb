/*
 * Sends HttpFactory requests for an attached BaseView and turns their callbacks into messages on
 * its handler. Success and failure messages carry the request code as what and the result or
 * HttpErrorInfo as obj. The finish callback sends an empty message with what set to 200. On 200
 * the handler lowers the view's running-request count and dismisses loading, then routes by obj
 * type to the error or success callback.
 */
package com.selmenex.loancommon.mvpbase;

import android.os.Handler;
import android.os.Message;

import com.selmenex.network.HttpErrorInfo;
import com.selmenex.network.IHttpCallback;
import com.selmenex.network.http.HttpFactory;

import java.lang.ref.WeakReference;
import java.util.Map;

public class BaseNetWorkPresenter extends BasePresenter {

    /**
     * Built with the no-argument Handler constructor, so messages are handled on the looper of the
     * thread that creates the presenter.
     */
    public final Handler handler = new HttpHandler(this);

    private static class HttpHandler extends Handler {
        WeakReference<BasePresenter> presenterRef;

        public HttpHandler(BasePresenter presenter) {
            presenterRef = new WeakReference<>(presenter);
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                BasePresenter presenter = presenterRef.get();
                // Results that arrive after detachView, or after the presenter has been collected,
                // are dropped.
                if (presenter != null && presenter.isViewAttached() && msg != null) {
                    if (msg.what == 200) {
                        presenter.getView().downRuningNetworkAskNum();
                        presenter.getView().dismissLoading();
                    }
                    // The finish message has a null obj, so it also reaches
                    // onSuccessResultHttpData with code 200 and null data; a result whose own
                    // request code is 200 also runs the count-and-dismiss branch.
                    if (msg.obj instanceof HttpErrorInfo) {
                        presenter.getView().onErrorResultHttpData(msg.what, (HttpErrorInfo) msg.obj);
                    } else {
                        presenter.getView().onSuccessResultHttpData(msg.what, msg.obj);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void requestHttp(String functionName, Map<String, String> map, int requestCode) {
        requestHttpOptionalLoading(functionName, map, requestCode, true);
    }

    public void requestHttpOptionalLoading(String functionName, Map<String, String> map, int requestCode, boolean isShowLoading) {
        try {
            if (isViewAttached()) {
                if (isShowLoading) {
                    // showLoading is called before addRuningNetworkAskNum, so the dialog's count
                    // check still sees zero for the first request.
                    getView().showLoading();
                }
                getView().addRuningNetworkAskNum();
                HttpFactory.request(functionName, map, requestCode, new IHttpCallback() {
                    @Override
                    public void onResponsFinished(int requestCode) {
                        handler.sendEmptyMessage(200);
                    }

                    @Override
                    public void onResponsSuccess(int requestCode, Object param) {
                        handler.sendMessage(handler.obtainMessage(requestCode, param));
                    }

                    @Override
                    public void onResponsFailed(int requestCode, HttpErrorInfo errorInfo) {
                        handler.sendMessage(handler.obtainMessage(requestCode, errorInfo));
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
