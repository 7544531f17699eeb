/*
 * Presenter that shows a loading state, builds a UserDataModel by class name through DataModel and
 * passes it the requested data type. It forwards the model's success and error callbacks to the
 * attached MvpView as text or a toast. The view must be attached before loadData is called.
 */
package com.selmenex.loancommon.mvpdemo;

import com.selmenex.loancommon.mvpbase.BasePresenter;

public class MvpPresenter extends BasePresenter<MvpView> {

    public void loadData(String spacialDataType) {
        // Without an attached view nothing is loaded and no loading state is shown.
        if (!isViewAttached()) return;
        getView().showLoading();
        BaseModel<String> model = DataModel.createModel(UserDataModel.class.getName());
        // The type string becomes the model's only parameter.
        model.setParams(spacialDataType);
        model.load(new MvpCallback<String>() {
            @Override
            public void onStart() {
                // Each callback checks again, because the view may have been detached before the
                // model reports back.
                if (isViewAttached()) {
                    getView().dismissLoading();
                }
            }

            @Override
            public void onSuccess(String data) {
                if (isViewAttached()) {
                    getView().showText(data);
                }
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached()) {
                    getView().showToast(msg);
                }
            }

            @Override
            public void onComplete() {
                if (isViewAttached()) {
                }
            }
        });
    }
}
