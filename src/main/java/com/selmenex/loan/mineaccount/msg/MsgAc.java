/*
 * Hosts a two-page message centre in a ViewPager: page 0 is a MsgFm message list and page 1 is a
 * NoticeFm notice list. The starting page comes from the int extra "position". The back button and
 * the two header tabs share one click handler, which only finishes the screen or moves the pager.
 * The pager's page-change listener then restyles both tabs and shows the "read all" button only on
 * the messages page. "Read all" reaches MsgFm through the fragment instance kept in msgFragment,
 * and each lifecycle method is wrapped in tracing calls around its super call.
 */
package com.selmenex.loan.mineaccount.msg;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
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

import java.util.ArrayList;

/**
 * Registered under this ARouter path, so other screens can open it by path string instead of by
 * class.
 */
@Route(path = "/loan/mineaccount/msg/MsgAc")
@NBSInstrumented
public class MsgAc extends BaseAc implements View.OnClickListener {
    private ImageView backView;
    private TextView msgTab, noticeTab, readAllView;
    private ViewPager viewPager;
    /**
     * Set once in initData and kept only so the read-all click can reach the messages fragment's
     * handler.
     */
    private MsgFm msgFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and ends after all setup, so the span covers layout
        // inflation, view lookup and pager setup.
        NBSTraceEngine.startTracing(MsgAc.class.getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_msg);
        setTitle("消息中心", true);
        // setTitle is still called before the base title bar is hidden; the ac_msg layout supplies
        // its own back button and tabs.
        hideTitleBar();
        // Order matters: views must be found before listeners are attached. The page-change
        // listener must also be attached before initData picks the start page, so that starting on
        // page 1 fires onPageSelected and restyles the tabs.
        findViews2();
        setListeners();
        initData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initData() {
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.clear();
        msgFragment = new MsgFm();
        fragmentList.add(msgFragment);
        fragmentList.add(new NoticeFm());
        // The order of fragmentList fixes the page indices used everywhere else: 0 is messages, 1
        // is notices.
        viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList));
        // A missing extra falls back to 0, the messages page; passing 1 opens on the notices page.
        int position = getIntent().getIntExtra("position", 0);
        viewPager.setCurrentItem(position);
    }

    private void setListeners() {
        backView.setOnClickListener(this);
        msgTab.setOnClickListener(this);
        noticeTab.setOnClickListener(this);
        readAllView.setOnClickListener(this);
        viewPager.addOnPageChangeListener(new OnPageChangeListener());
    }

    private void findViews2() {
        backView = (ImageView) findViewById(R.id.iv_back);
        msgTab = (TextView) findViewById(R.id.tv_title_msg);
        noticeTab = (TextView) findViewById(R.id.tv_title_notice);
        readAllView = (TextView) findViewById(R.id.tv_read_all);
        viewPager = (ViewPager) findViewById(R.id.vp_page);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Tab taps only move the pager; all tab styling happens in onPageSelected, so a tap and a
        // swipe end in the same look.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title_msg:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_title_notice:
                viewPager.setCurrentItem(1);
                break;
            case R.id.tv_read_all:
                // message 10 makes MsgFm mark every message as read
                if (msgFragment != null) {
                    msgFragment.getMsgHandler().sendEmptyMessage(10);
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to the tracer and otherwise keeps the default handling, including
        // the back key.
        NBSActionInstrumentation.onKeyDownAction(keyCode, MsgAc.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(MsgAc.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(MsgAc.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // The app-state monitor is told before super.onStart, while the start span is closed after
        // it.
        NBSApplicationStateMonitor.getInstance().activityStarted(MsgAc.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(MsgAc.class.getName());
        super.onStop();
    }

    /**
     * Keeps the tab styling in step with whichever page is showing; the two scroll callbacks are
     * left empty.
     */
    @NBSInstrumented
    class OnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            NBSActionInstrumentation.onPageSelectedEnter(position, this);
            // Page 0: the messages tab gets the blue-filled background with white text, the
            // notices tab the white background with blue text, and read-all is shown.
            if (position == 0) {
                readAllView.setVisibility(View.VISIBLE);
                // Each visibility change is reported to the analytics agent right after it is
                // made.
                VdsAgent.onSetViewVisibility(readAllView, View.VISIBLE);
                msgTab.setBackgroundResource(R.drawable.layout_radiusleft_side_blue_line_blue_bg);
                msgTab.setTextColor(ContextCompat.getColor(MsgAc.this, R.color.white));

                noticeTab.setBackgroundResource(R.drawable.layout_radiusright_side_blue_line_white_bg);
                noticeTab.setTextColor(ContextCompat.getColor(MsgAc.this, R.color.tv_color_blue));
            } else if (position == 1) {
                // Page 1 mirrors those styles and hides read-all, whose click only acts on the
                // messages fragment.
                readAllView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(readAllView, View.GONE);
                msgTab.setBackgroundResource(R.drawable.layout_radiusleft_side_blue_line_white_bg);
                msgTab.setTextColor(ContextCompat.getColor(MsgAc.this, R.color.tv_color_blue));

                noticeTab.setBackgroundResource(R.drawable.layout_radiusright_side_blue_line_blue_bg);
                noticeTab.setTextColor(ContextCompat.getColor(MsgAc.this, R.color.white));
            }
            NBSActionInstrumentation.onPageSelectedExit();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

}
