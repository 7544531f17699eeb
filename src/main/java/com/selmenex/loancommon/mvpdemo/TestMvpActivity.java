/*
 * Test screen that acts as its own MvpView and asks an MvpPresenter to load three kinds of data.
 * Loaded text is shown in one TextView. The presenter is attached in onCreate and detached in
 * onDestroy.
 */
package com.selmenex.loancommon.mvpdemo;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.selmenex.loancommon.mvpbase.BaseMvpAc;
import com.selmenex.moduleloancommon.R;

public class TestMvpActivity extends BaseMvpAc implements MvpView{

    TextView resultText;

    MvpPresenter presenter2;

    @Override
    public void showText(String text) {
        resultText.setText(text);
    }

    /**
     * Each handler passes a different type string to loadData: "normal", "error" or "failure".
     */
    public void getData(View view){
        presenter2.loadData("normal");
    }

    public void getDataForError(View view){
        presenter2.loadData("error");
    }

    public void getDataForFailure(View view){
        presenter2.loadData("failure");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_mvp);
        // Must run before any load, because showText writes to this field.
        resultText = (TextView) findViewById(R.id.text);
        presenter2 = new MvpPresenter();
        // Attaching here lets loadData proceed; after detachView in onDestroy, callbacks skip the
        // view.
        presenter2.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter2.detachView();
    }
}
