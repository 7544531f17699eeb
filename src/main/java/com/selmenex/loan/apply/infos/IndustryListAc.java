/*
 * Presents a list of industry entries handed in by the launching intent and returns the one the
 * user taps. onCreate inflates the layout, sets the title and calls initListView, which builds the
 * adapter from the "industrys" extra and attaches a click handler. A tap puts the chosen entry
 * under "selectindustry" with RESULT_OK and closes the screen. Each lifecycle override surrounds
 * its super call with tracing calls.
 */
package com.selmenex.loan.apply.infos;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.imassbank.loan.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selmenex.loan.model.adapter.IndustryListAdapter;
import com.selmenex.loan.model.bean.PersonInfoSelect;
import com.selmenex.loancommon.base.BaseAc;

import java.util.List;

@NBSInstrumented
public class IndustryListAc extends BaseAc {


    /**
     * Adapter setup and listener registration are independent: if reading the extra throws, the
     * error is printed, the list stays without an adapter, and the click handler is still
     * attached.
     */
    private void initListView() {
        ListView lv_industry = (ListView) findViewById(R.id.lv_industry);
        try {
            // Unchecked cast; the extra must be a serializable List of IndustryInfo, otherwise a
            // ClassCastException lands in the catch below.
            List<PersonInfoSelect.DicKeyEnums.IndustryInfo> dataList = (List<PersonInfoSelect.DicKeyEnums.IndustryInfo>)
                    getIntent().getSerializableExtra("industrys");
            lv_industry.setAdapter(new IndustryListAdapter(this, dataList));
        } catch (Exception e) {
            e.printStackTrace();
        }
        lv_industry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // Opens an instrumentation span that the onItemClickExit call at the end of this
                // handler closes.
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                try {
                    PersonInfoSelect.DicKeyEnums.IndustryInfo industry = (PersonInfoSelect.DicKeyEnums.IndustryInfo) parent.getAdapter().getItem(position);
                    Intent intent = new Intent();
                    intent.putExtra("selectindustry", industry);
                    // setResult must come before finish for the caller to receive the chosen
                    // entry.
                    setResult(RESULT_OK, intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs even when the lookup above throws, so the caller then gets the default
                // canceled result with no data.
                finish();
                NBSActionInstrumentation.onItemClickExit();
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so creation, including layout inflation and list
        // setup, is measured until activityCreateEndIns.
        NBSTraceEngine.startTracing(IndustryListAc.class.getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_industry_list);
        setTitle("所属行业", true);
        initListView();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, IndustryListAc.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(IndustryListAc.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(IndustryListAc.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(IndustryListAc.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // Unlike onStart, only the stop notification is sent here, with no matching end call after
        // super.onStop.
        NBSApplicationStateMonitor.getInstance().activityStopped(IndustryListAc.class.getName());
        super.onStop();
    }

}
