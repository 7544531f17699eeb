/*
 * Keeps one Intent per side number in a LiveData map. putIntent reuses the current map, or starts
 * one when none is set, and replaces any Intent already stored for that side. It then republishes
 * the same map instance so observers see each update.
 */
package com.selmenex.loan.viewmodel;

import android.content.Intent;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selmenex.utils.LogManager;

import java.util.HashMap;

public class IDCadViewModel extends ViewModel {
    MutableLiveData<HashMap<Integer, Intent>> intents = new MutableLiveData<>();

    public void putIntent(int side, Intent intent) {
        HashMap<Integer, Intent> intentHashMap = intents.getValue();
        if (intentHashMap == null) {
            intentHashMap = new HashMap<>();
        }
        intentHashMap.put(side, intent);
        // The log line reads the intent's extras, so intent must not be null.
        LogManager.info("setData   side："+side+"  intent："+intent+"  "+intent.getIntExtra("side",-1));
        intents.setValue(intentHashMap);
    }

    public MutableLiveData<HashMap<Integer, Intent>> getIntents() {
        return intents;
    }
}
