/*
 * Shows a three-page swipeable image guide and leaves it for the app entry once the user reaches
 * the last page. initViews builds the page list and wires three listeners that share the pager and
 * that list. Page changes update a hidden dot indicator. A touch listener catches a leftward swipe
 * or tap on the last page, and a button runs the same last-page check. Both exits go through
 * WelComeAcV349.startAppEntry, which may detour to the privacy screen first; the remaining
 * overrides only wrap superclass lifecycle calls with monitoring hooks.
 */
package com.selmenex.loan.lead;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.imassbank.loan.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selmenex.loan.model.adapter.MyFragmentPagerAdapter;
import com.selmenex.loancommon.base.BaseAc;
import com.selmenex.utils.LogManager;
import com.selmenex.widgets.viewpager.ControlScrollViewPager;
import com.selmenex.widgets.viewpager.PointsView;

import java.util.ArrayList;

@NBSInstrumented
public class GuideActivity extends BaseAc {

    /**
     * Static field shared by every instance of this activity; each initViews call overwrites it
     * with the pager from the current layout, and the anonymous listeners read it from here.
     */
    private static ControlScrollViewPager pager;

    private PointsView pointsView;

    private ArrayList<Fragment> fragments;

    /**
     * X position of the last ACTION_DOWN seen on the final page, compared with the ACTION_UP
     * position to decide the swipe direction.
     */
    private int touchDownX = 0;

    /**
     * 初始化各VIEW的数据
     */
    private void initViews() {

        // Depends on setContentView having already run; onCreate inflates the layout before
        // calling initViews, otherwise findViewById would return null.
        pager = (ControlScrollViewPager) findViewById(R.id.vPager);

        pager.removeAllViews();
        fragments = new ArrayList<>();
        fragments.clear();
        // List order is swipe order; the last entry is the only page where the touch and button
        // exits work, since both compare against fragments.size() - 1.
        fragments.add(GuidePageFm.newInstance(R.drawable.lead_guide_01));
        fragments.add(GuidePageFm.newInstance(R.drawable.lead_guide_02));
        fragments.add(GuidePageFm.newInstance(R.drawable.lead_guide_03));

        pager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments));

        pager.setCurrentItem(0);

        pointsView = (PointsView) findViewById(R.id.pointsView);
        // The dot count follows the fragment list, but the indicator is hidden right away;
        // onPageSelected still keeps its index in step.
        pointsView.setCount(fragments.size());
        pointsView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(pointsView, View.GONE);

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                pointsView.setIndex(position);
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // 在最后一屏向左滑动时，进入应用里面
        pager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the last page (index 2 with three fragments) is intercepted; on earlier
                // pages the listener returns false and the pager swipes normally.
                if (pager.getCurrentItem() == fragments.size() - 1) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            touchDownX = (int) event.getX();
                            // Consuming the down event keeps the pager's own handler from seeing
                            // it, while the later up event still reaches this listener.
                            return true;

                        case MotionEvent.ACTION_UP:
                            int upX = (int) event.getX();
                            LogManager.trace("     lastX:" + touchDownX + "    moveX:" + upX);
                            // A zero or positive difference means the finger moved left or not at
                            // all. For example, down at 600 and up at 200 gives 400 and enters the
                            // app, and down at 200 and up at 600 gives -400 and stays. A plain tap
                            // (difference 0) also enters.
                            if ((touchDownX - upX) >= 0) {
                                // 跳入APP的入口地址
                                WelComeAcV349.startAppEntry(GuideActivity.this);
                            }
                            break;
                        default:
                            break;
                    }
                }
                // Unconsumed events, including a handled ACTION_UP, fall through to the pager.
                return false;
            }
        });
        findViewById(R.id.tv_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSActionInstrumentation.onClickEventEnter(v, this);
                //进入首页
                if (pager.getCurrentItem() == fragments.size() - 1) {
                    // Same last-page test as the touch listener, so the button does nothing on
                    // earlier pages.
                    WelComeAcV349.startAppEntry(GuideActivity.this);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(GuideActivity.class.getName());
        super.onCreate(savedInstanceState);
        hideTitleBar();
        setContentView(R.layout.ac_guideview);
        initViews();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, GuideActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }
/**
 * These lifecycle overrides only bracket the superclass call with monitoring begin/end hooks;
 * super must stay between them so the timing covers it.
 */
@Override
protected void onRestart() {
    NBSAppInstrumentation.activityRestartBeginIns(GuideActivity.class.getName());
    super.onRestart();
    NBSAppInstrumentation.activityRestartEndIns();
}
@Override
protected void onResume() {
    NBSAppInstrumentation.activityResumeBeginIns(GuideActivity.class.getName());
    super.onResume();
    NBSAppInstrumentation.activityResumeEndIns();
}
@Override
protected void onStart() {
    NBSApplicationStateMonitor.getInstance().activityStarted(GuideActivity.class.getName());
    super.onStart();
    NBSAppInstrumentation.activityStartEndIns();
}
@Override
protected void onStop() {
    NBSApplicationStateMonitor.getInstance().activityStopped(GuideActivity.class.getName());
    super.onStop();
}
}
