/*
 * Toggles the soft keyboard through the input method service: shows it when hidden, hides it when
 * shown unless it was forced open.
 */
package com.selmenex.utils.view;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public class KeyBoardUtil {

    public static void toggleKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
    }

}
