/*
 * Regroups an EditText's text into blocks of four characters separated by single spaces while
 * keeping the cursor beside the typed input. beforeTextChanged empties the shared buffer and
 * counts the old spaces. onTextChanged copies the new text into that buffer and sets
 * formatPending. afterTextChanged rebuilds the grouped text and writes it back, so the three rely
 * on TextWatcher calling them in that order.
 */
package com.selmenex.utils.listener;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

public class BankCardEditTextChangeListener implements TextWatcher {
    int previousLength = 0;
    int currentLength = 0;
    boolean formatPending = false;
    int cursorPosition = 0;
    private char[] formattedChars;
    private EditText editText;
    private StringBuffer textBuffer = new StringBuffer();
    /**
     * Number of spaces in the text before the edit. After regrouping it is compared with the new
     * space count to shift the cursor.
     */
    int spaceCount = 0;
    private OnTextChangeListener textChangeListener;

    public BankCardEditTextChangeListener(EditText editText) {
        this.editText = editText;
    }

    /**
     * 这个方法在输入结束后调用
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (formatPending && editText != null) {
            cursorPosition = editText.getSelectionEnd();
            // 格式化字符串
            int spaceIndex = 4;
            int i = 0;
            // Every space is stripped first so regrouping starts from bare characters. i only
            // advances when nothing was deleted, so adjacent spaces are all removed.
            while (i < textBuffer.length()) {
                if (textBuffer.charAt(i) == ' ') {
                    textBuffer.deleteCharAt(i);
                } else {
                    i++;
                }
            }
            int count = 0;
            for (int j = 0; j < textBuffer.length(); j++) {
                // 每4个数字后加一个空格
                if (j % 5 == spaceIndex) {
                    textBuffer.insert(j, ' ');
                    count++;
                }
            }
            // If the new text has more spaces than before, the cursor moves right by the
            // difference. Typing the fifth digit after "1234" adds one space and moves the cursor
            // from 5 to 6.
            if (count > spaceCount) {
                cursorPosition += (count - spaceCount);
            }
            formattedChars = new char[textBuffer.length()];
            textBuffer.getChars(0, textBuffer.length(), formattedChars, 0);
            String text = textBuffer.toString();
            editText.setText(text);
            if (textChangeListener != null) {
                textChangeListener.onTextFormatted(editText);
            }
            Editable editable = editText.getText();
            if (editable != null) {
                // 将光标位置限制在文本范围内
                String newText = editable.toString();
                if (cursorPosition > newText.length()) {
                    cursorPosition = newText.length();
                } else if (cursorPosition < 0) {
                    cursorPosition = 0;
                }
                try {
                    Selection.setSelection(editable, cursorPosition);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            formatPending = false;
        }
    }

    /**
     * 这个方法在输入之前调用
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        previousLength = s.length();
        if (textBuffer.length() > 0) {
            textBuffer.delete(0, textBuffer.length());
        }
        spaceCount = 0;
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == ' ') {
                spaceCount++;
            }
        }
    }

    /**
     * 这个方法在输入途中调用
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        currentLength = s.length(); // 获取当前字符串长度
        // 长度变化且尚未格式化时开启格式化，否则不开启格式化
        textBuffer.append(s.toString());
        // Formatting is requested only when the length changed and exceeds three characters, the
        // shortest text that can need a space. A call that arrives while a format is already
        // pending clears the flag instead.
        if (currentLength != previousLength && currentLength > 3 && !formatPending) {
            formatPending = true;
        } else {
            formatPending = false;
        }
    }

    public interface OnTextChangeListener {

        /**
         * 文字格式化完成后调用
         */
        void onTextFormatted(EditText editText);
    }
}
