/*
 * Shows the user's gift coupons in three tabs: unused, used and expired. Each time the activity
 * resumes it requests the coupon list with action id 100. onSuccessResultHttpData splits the list
 * by its isUse code, builds one GiftFm per group and installs a new FragmentAdapter on the
 * ViewPager, then binds the tab strip to that pager. The right-hand title text opens
 * GiftExchangeAc, and the FAQ icon opens LoadHtmlAc with a title and a page address. The other
 * lifecycle overrides only wrap the superclass calls with tracing hooks.
 */
package com.selmenex.loan.mineaccount.giftcoupon;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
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
import com.selmenex.loan.common.LoadHtmlAc;
import com.selmenex.loan.model.bean.GiftCertificateInfo;
import com.selmenex.loancommon.base.BaseAc;
import com.selmenex.widgets.tabhost.PagerSlidingTabHost;

import java.util.ArrayList;
import java.util.List;

/**
 * The route path lets other modules open this activity through the router by path string, without
 * a class reference.
 */
@Route(path = "/loan/mineaccount/GiftCertificateAc")
@NBSInstrumented
public class GiftCertificateAc extends BaseAc {
    /**
     * These views are looked up once in initViews, and every later data reload reuses them.
     */
    private PagerSlidingTabHost tabHost;
    private ViewPager viewPager;
    private ImageView faqIcon; //常见问题

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(GiftCertificateAc.class.getName());
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initViews runs, because findViewById only finds views
        // in the current content view.
        setContentView(R.layout.ac_gift_certificate);
        setTitle("我的礼券", true);
        initViews();
        // After an exchange, GiftExchangeAc finishes and this activity resumes, so onResume
        // reloads the list and the new coupon appears.
        setRightText("兑换礼券", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSActionInstrumentation.onClickEventEnter(v, this);
                startAc(GiftExchangeAc.class);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(GiftCertificateAc.class.getName());
        super.onResume();
        // The list loads here rather than in onCreate, so it is fetched again on every return to
        // the foreground.
        initData();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Must run after setContentView; otherwise faqIcon is null and setting its listener throws.
     */
    private void initViews() {
        tabHost = (PagerSlidingTabHost) findViewById(R.id.tabs_invest_state);
        viewPager = (ViewPager) findViewById(R.id.viewpager_gift);
        faqIcon = (ImageView) findViewById(R.id.iv_faq);
        faqIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSActionInstrumentation.onClickEventEnter(v, this);
                Intent intent = new Intent(GiftCertificateAc.this, LoadHtmlAc.class);
                intent.putExtra("web_view_title", "常见问题");
                // LoadHtmlAc receives the page title and address under the keys web_view_title and
                // web_view_url.
                intent.putExtra("web_view_url", "http://m.lender.example/index.do?method=ac&artId=5820160000013783&app=1");
                startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    private void initData() {
        // No request parameters are sent, and id 100 is the case that onSuccessResultHttpData
        // handles.
        getData20("我的礼券", null, 100);
    }

    @Override
    public void onSuccessResultHttpData(int actionId, Object data) {
        super.onSuccessResultHttpData(actionId, data);
        // A null response returns early, so the pager keeps whatever adapter it already had.
        if (data == null) return;
        switch (actionId) {
            case 100:
                // The response is assumed to be a List of GiftCertificateInfo; any other type
                // throws ClassCastException here.
                List<GiftCertificateInfo> dataList = (List) data;
                List<GiftCertificateInfo> unUseList = new ArrayList<>();
                List<GiftCertificateInfo> alreadyUseList = new ArrayList<>();
                List<GiftCertificateInfo> overdueList = new ArrayList<>();
                // Only the exact codes "0", "1" and "2" are placed in a tab. Any other value,
                // including null, is dropped. For example, codes 0, 0, 1, 2, 3 give tabs holding
                // 2, 1 and 1 items, and the "3" item is left out.
                for (GiftCertificateInfo info : dataList) {
                    if ("0".equals(info.getIsUse())) {
                        unUseList.add(info);
                    } else if ("1".equals(info.getIsUse())) {
                        alreadyUseList.add(info);
                    } else if ("2".equals(info.getIsUse())) {
                        overdueList.add(info);
                    }
                }
                // The titles are in the same order as the fragments array, and getPageTitle reads
                // titles at the same position as getItem.
                String[] tabStrs = {"未使用", "已使用", "已过期"};
                GiftFm[] fragments = new GiftFm[]{
                        GiftFm.newInstance(tabStrs[0], unUseList),
                        GiftFm.newInstance(tabStrs[1], alreadyUseList),
                        GiftFm.newInstance(tabStrs[2], overdueList)
                };
                // Each reload builds a new adapter, which replaces the one from the previous
                // resume.
                FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), tabStrs, fragments);
                // With only three pages, a limit of 3 keeps every page alive, so switching tabs
                // does not rebuild any of them.
                viewPager.setOffscreenPageLimit(3);
                viewPager.setAdapter(fragmentAdapter);
                // This runs after setAdapter, so the pager passed in already holds the three
                // titled pages.
                tabHost.setViewPager(viewPager);
                break;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key event is only logged, then passed to the superclass unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, GiftCertificateAc.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(GiftCertificateAc.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(GiftCertificateAc.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(GiftCertificateAc.class.getName());
        super.onStop();
    }

    /**
     * Serves fragments that were all built beforehand, by position, instead of creating each one
     * when the pager asks for it.
     */
    private class FragmentAdapter extends FragmentStatePagerAdapter {
        String[] titles;
        GiftFm[] fragments;

        public FragmentAdapter(FragmentManager fm, String[] titles, GiftFm[] fragments) {
            super(fm);
            this.titles = titles;
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            // A null array reports zero pages, so the pager asks for no items.
            return fragments != null ? fragments.length : 0;
        }

        @Override
        public Fragment getItem(int position) {
            // There is no bounds check here. The pager only asks for positions below getCount,
            // which is 0 to 2 for the three-element array.
            if (fragments != null)
                return fragments[position];
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Unlike getItem, this checks the bounds: a position past the titles array, or a null
            // array, gives a null title.
            if (titles != null && position < titles.length)
                return titles[position];
            return null;

        }
    }
}
