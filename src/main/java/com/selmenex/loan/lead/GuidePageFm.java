/*
 * Shows one guide page: a single drawable set as the background of an image view. newInstance
 * stores the drawable resource id in the fragment arguments under "id". onCreateView reads it
 * back, inflates the page layout and applies the image. The other overrides wrap lifecycle calls
 * with monitoring hooks.
 */
package com.selmenex.loan.lead;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.imassbank.loan.R;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selmenex.loancommon.base.BaseFm;

@NBSInstrumented
public class GuidePageFm extends BaseFm {
    private View rootView;
    private int imageResId;

    /**
     * The resource goes through arguments rather than a constructor, so the framework can recreate
     * the fragment with its no-argument constructor and still restore the id.
     */
    public static final GuidePageFm newInstance(int res) {
        GuidePageFm guidePageFm = new GuidePageFm();
        Bundle bundle = new Bundle();
        // This key must match the one read in onCreateView.
        bundle.putInt("id", res);
        guidePageFm.setArguments(bundle);
        return guidePageFm;
    }

    /**
     * Needs both rootView and imageResId set; onCreateView assigns them before calling this.
     */
    private void applyBackground() {
        ImageView imageView = (ImageView) rootView.findViewById(R.id.imageView);
        imageView.setBackgroundResource(imageResId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(GuidePageFm.class.getName(),"com.selmenex.loan.lead.GuidePageFm");
        // Arguments exist only on instances built through newInstance; an instance created any
        // other way has none to read here.
        imageResId = getArguments().getInt("id");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fm_guidepage, container, false);
        applyBackground();
        View view = rootView;
        NBSFragmentSession.fragmentOnCreateViewEnd(GuidePageFm.class.getName(), container, "com.selmenex.loan.lead.GuidePageFm");
        return view;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(GuidePageFm.class.getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(GuidePageFm.class.getName());
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(GuidePageFm.class.getName(), isVisible());
        super.onPause();
    }
    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(GuidePageFm.class.getName(), "com.selmenex.loan.lead.GuidePageFm");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(GuidePageFm.class.getName(), "com.selmenex.loan.lead.GuidePageFm");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(GuidePageFm.class.getName(), "com.selmenex.loan.lead.GuidePageFm");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(GuidePageFm.class.getName(), "com.selmenex.loan.lead.GuidePageFm");
    }
}
