/*
 * Declares a ViewBinding with no view fields and no inflate or bind methods.
 */
package com.selmenex.jrjiekuan.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class AcCompleteDataLooploanBinding implements ViewBinding {

    @Override
    public View getRoot() {
        return null;
    }
}
