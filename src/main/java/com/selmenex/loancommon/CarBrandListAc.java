/*
 * Lets the user pick a car brand and returns it to the caller. onCreate loads every brand from the
 * local database, and initViews builds a first-letter index over them and fills a sticky-header
 * list. Touching a letter in the side bar scrolls the list to the index stored for that letter.
 * Tapping a row puts that brand in the result as the "carBrand" extra and closes the screen. The
 * lifecycle overrides only wrap the superclass calls with NBS monitoring hooks.
 */
package com.selmenex.loancommon;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selmenex.loancommon.base.BaseAc;
import com.selmenex.model.adapter.CarBrandAdapter;
import com.selmenex.moduleloancommon.R;
import com.selmenex.store.datebase.DbManager;
import com.selmenex.store.greendao.bean.CarBrand;
import com.selmenex.utils.kit.ArraysUtils;
import com.selmenex.utils.kit.StringUtil;
import com.selmenex.widgets.city.CityLetterView;
import com.selmenex.widgets.city.StickyListHeadersListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

@NBSInstrumented
public class CarBrandListAc extends BaseAc {
    private DbManager dbManager;
    // 车辆列表
    private ArrayList<CarBrand> brands;
    // 字母索引
    private CityLetterView letterView;
    /**
     * Maps an upper-case first letter of a brand's spell to a list index. It stays null when there
     * are no brands, because initViews returns before building it.
     */
    private HashMap<String, Integer> letterPositions;
    private StickyListHeadersListView listView;
    private CarBrandAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The trace started here before super.onCreate is paired with activityCreateEndIns at the
        // end of the method, so the measured span covers layout inflation and the database query.
        NBSTraceEngine.startTracing(CarBrandListAc.class.getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_city_list);
        dbManager = new DbManager(getApplicationContext());
        setTitle("车辆认证");
        // The list order comes from the query, and buildLetterIndex relies on that order to find
        // where each letter starts.
        brands = dbManager.queryAllCarBrand();
        initViews();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initViews() {
        // With no brands, no adapter, letter listener or click listener is set, so the list stays
        // empty and the letter bar does nothing.
        if (ArraysUtils.isListEmpty(brands))
            return;

        buildLetterIndex(brands);
        listView = (StickyListHeadersListView) findViewById(R.id.lv_city);
        letterView = (CityLetterView) findViewById(R.id.view_latter);
        // The listener is registered only after buildLetterIndex has run, so letterPositions is
        // never null when a letter is touched.
        letterView.setOnTouchingLetterChangedListener(new LetterListViewListener());
        adapter = new CarBrandAdapter(this, brands);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                Intent intent = new Intent();
                // The row position indexes brands directly, and the cast requires CarBrand to be
                // Serializable for the Intent extra.
                intent.putExtra("carBrand", (Serializable) brands.get(position));
                setResult(RESULT_OK, intent);
                finish();
                NBSActionInstrumentation.onItemClickExit();
            }
        });
    }

    /**
     * Records the index where each first letter begins. For spells "aodi", "baoma", "benchi" the
     * result is {A:0, B:1}. A letter that comes back after a different one is overwritten with its
     * later start.
     */
    private void buildLetterIndex(ArrayList<CarBrand> brands) {
        letterPositions = new HashMap<>();
        String pre = null;
        for (int idx = 0, l = brands.size(); idx < l; idx++) {
            CarBrand item = brands.get(idx);
            String spell = item.spell;
            // Brands with a blank spell get no index entry and leave pre unchanged.
            if (StringUtil.isBlank(spell))
                continue;
            // Upper-casing makes the keys match the upper-case letters that the letter view is
            // expected to pass to onTouchingLetterChanged.
            String first_char = spell.substring(0, 1).toUpperCase();
            if (idx == 0 || !first_char.equals(pre)) {
                letterPositions.put(first_char, idx);
                pre = first_char;
            }
        }
    }

    /**
     * 按键监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, CarBrandListAc.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 触摸字母时跳转到对应位置
     */
    private class LetterListViewListener implements CityLetterView.OnTouchingLetterChangedListener {

        @Override
        public void onTouchingLetterChanged(String s) {
            // A letter with no brands gives null, and the list is left where it is.
            Integer position = letterPositions.get(s);
            if (position != null) {
                // The offset of 0 puts the first brand for that letter at the top edge of the
                // list.
                listView.setSelectionFromTop(position, 0);
            }
        }
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(CarBrandListAc.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(CarBrandListAc.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(CarBrandListAc.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(CarBrandListAc.class.getName());
        super.onStop();
    }
}
