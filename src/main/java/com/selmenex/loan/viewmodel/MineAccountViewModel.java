/*
 * A ViewModel whose only member is a no-argument constructor.
 */
package com.selmenex.loan.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class MineAccountViewModel extends ViewModel {
    public MineAccountViewModel() {
        new MutableLiveData<>();
    }
}
