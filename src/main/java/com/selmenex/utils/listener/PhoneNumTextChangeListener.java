/*
 * Formats a phone number as it is typed into groups of three, four and four digits, with spaces at
 * indexes 3 and 8. onTextChanged rebuilds the text, writes it back only when it differs and places
 * the cursor. afterTextChanged then hands the resulting text to the optional callback.
 */
package com.selmenex.utils.listener;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Desc:手机号码输入格式修正 xxx xxxx xxxx
 */

public class PhoneNumTextChangeListener implements TextWatcher {
    private EditText editText;
    private InputPhoneListener phoneListener;

    public PhoneNumTextChangeListener(EditText editText) {
        this.editText = editText;
        // Thirteen characters fit eleven digits plus the two separating spaces. setFilters
        // replaces any filters already on the field.
        this.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
        this.editText.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if ((s != null) && (s.length() != 0)) {
            try {
                StringBuilder phoneStr = new StringBuilder();
                for (int i = 0; i < s.length(); i++) {
                    // Characters at indexes 3 and 8 are kept even when they are spaces. When a
                    // digit brings the builder to length 4 or 9, a space is inserted before it, so
                    // "13812" becomes "138 12".
                    if ((i == 3) || (i == 8) || (s.charAt(i) != ' ')) {
                        phoneStr.append(s.charAt(i));
                        if ((phoneStr.length() == 4) || (phoneStr.length() == 9)) {
                            char tempChar = phoneStr.charAt(phoneStr.length() - 1);
                            if (tempChar != ' ') {
                                phoneStr.insert(phoneStr.length() - 1, ' ');
                            }
                        }
                    }
                }


                if (!phoneStr.toString().equals(s.toString())) {
                    // The cursor goes one past the edit start. It skips forward over a newly
                    // placed space on insertion, and back on deletion. Typing the fourth digit
                    // into "138" gives start 3 and text "138 1", so the cursor lands at 5.
                    int index = start + 1;
                    if (phoneStr.charAt(start) == ' ') {
                        if (before == 0) {
                            index++;
                        } else {
                            index--;
                        }
                    } else if (before == 1) {
                        index--;
                    }

                    editText.setText(phoneStr.toString());
                    editText.setSelection(index);
                }
            } catch (Exception e) {
                // Any failure while formatting, such as an index past the end of the rebuilt text,
                // restores the raw text with the cursor at its end.
                e.printStackTrace();
                editText.setText(s);
                editText.setSelection(s.length());
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (phoneListener != null) {
            phoneListener.onPhoneChanged(s);
        }
    }

    public PhoneNumTextChangeListener(EditText editText, InputPhoneListener phoneListener) {
        this.editText = editText;
        this.phoneListener = phoneListener;
        this.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
        this.editText.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public interface InputPhoneListener {

        void onPhoneChanged(Editable s);
    }


}
