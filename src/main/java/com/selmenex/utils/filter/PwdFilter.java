/*
 * Blocks insertions once the field holds 20 characters, and drops a typed single space.
 */
package com.selmenex.utils.filter;

import android.text.InputFilter;
import android.text.Spanned;

public class PwdFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                               int dend) {

		if (dest.length() >= 20) {
			return "";
		}

        // This matches only when source is the String " ". Pasted text that contains spaces still
        // passes.
        if (" ".equals(source)) {
            return "";
        }

        return null;
    }
}
