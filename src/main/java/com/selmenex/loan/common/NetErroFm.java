/*
 * Shows a network-error layout by inflating it once and attaching it straight to the host
 * activity's window decor view, so it covers the whole screen instead of sitting inside the
 * fragment's container. The errorView field holds that overlay from onCreateView until
 * onDestroyView, which detaches it and clears the field so the next onCreateView inflates a fresh
 * one. Each lifecycle callback wraps its superclass call in tracing session calls keyed by the
 * class name.
 */
package com.selmenex.loan.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.imassbank.loan.R;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selmenex.utils.LogManager;

/**
 * <p>Description: 网络错误</p>
 */
@NBSInstrumented
public class NetErroFm extends Fragment {
    /**
     * Overlay added to the decor view; non-null only between the first onCreateView and
     * onDestroyView.
     */
    private View errorView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(NetErroFm.class.getName(), "com.selmenex.loan.common.NetErroFm");
        LogManager.log("NetErroFm", "onCreateView");
        // The null check keeps a second copy from being added to the decor view if onCreateView
        // runs again before onDestroyView.
        if (errorView == null) {
            // attachToRoot is false because the view is added to the decor view next, not to
            // container; getActivity() must be non-null at this point.
            errorView = inflater.inflate(R.layout.fm_network_erro02, container, false);
            // 错误视图直接加到窗口的 DecorView 上
            ((ViewGroup) getActivity().getWindow().getDecorView()).addView(errorView);
            initViews();
        }
        // The returned fragment view comes from the superclass, not errorView; the overlay is
        // shown only through the decor view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        NBSFragmentSession.fragmentOnCreateViewEnd(NetErroFm.class.getName(), container,
                "com.selmenex.loan.common.NetErroFm");
        return view;
    }

    private void initViews() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(NetErroFm.class.getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(NetErroFm.class.getName());
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(NetErroFm.class.getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(NetErroFm.class.getName(), "com.selmenex.loan.common.NetErroFm");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(NetErroFm.class.getName(), "com.selmenex.loan.common.NetErroFm");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(NetErroFm.class.getName(), "com.selmenex.loan.common.NetErroFm");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(NetErroFm.class.getName(), "com.selmenex.loan.common.NetErroFm");
    }

    @Override
    public void onDestroyView() {
        // The decor view outlives the fragment's view, so without this removal the overlay would
        // stay on screen; the parent check skips views already detached.
        if (errorView != null && errorView.getParent() instanceof ViewGroup) {
            ((ViewGroup) errorView.getParent()).removeView(errorView);
        }
        errorView = null;
        super.onDestroyView();
    }

    public static class Builder {

    }
}
