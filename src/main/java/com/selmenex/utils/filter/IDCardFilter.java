/*
 * Input filter for an identity-number field. It blocks any insertion once the current text is 18
 * characters long, and rejects an insertion starting with a non-digit while the text holds 1 to 16
 * characters.
 */
package com.selmenex.utils.filter;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

public class IDCardFilter implements InputFilter{

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                               int dstart, int dend) {
        int length = dest.toString().length();
        if (length >= 18) {
            return "";
        }
        // Only the first inserted character is checked, and an empty field or a 17-character field
        // accepts anything. So at length 17 an 'X' can be typed as the last character.
        if (!TextUtils.isEmpty(dest.toString()) && length < 17 && !TextUtils.isEmpty(source)
                && !Character.isDigit(source.charAt(0))) {
            return "";
        }
        return null;
    }


}
