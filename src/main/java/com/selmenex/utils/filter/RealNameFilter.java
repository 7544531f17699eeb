/*
 * Input filter that caps a name field at 15 characters and keeps only ASCII letters, the middle
 * dot '·' and characters from U+4E00 to U+9FA5. filter first cuts the insertion to the remaining
 * room. It then passes the insertion to filterValidChars, which tests each character with the two
 * public checks and returns the survivors as the replacement text.
 */
package com.selmenex.utils.filter;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RealNameFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int rangesize;
        String insertStr;

        int length = dest.toString().length();
        // The check uses length + end, not the inserted count. With 10 characters present and a
        // 7-character insert, 15 - 10 = 5 characters are kept, counted from index 0 of source.
        if (length + end > 15) {
            insertStr = new StringBuffer(source).substring(0, 15 - length);
            rangesize = insertStr.length();
            return filterValidChars(0, rangesize, insertStr);
        }

        // Within the limit only the characters in [start, end) are scanned. The returned string
        // replaces the insertion even when nothing was removed.
        return filterValidChars(start, end, source);

    }

	//  判断字符串仅由英文字母构成  
    public boolean isEnglishLetters(String str)  
    {  
        // The * also matches an empty string.
        return str.matches("^[a-zA-Z]*");  
    }
    
    //判断某个字符是否为中文  
    public boolean isChineseChar(char c)  
    {  
        // The pattern is compiled on every call. find on the one-character string is true only
        // when that character lies in the range.
        String regex = "[\\u4e00-\\u9fa5]+";  
        Matcher matcher = Pattern.compile(regex).matcher(String.valueOf(c));  
        if(matcher.find())  
        {  
            return true;  
        }  
        else  
        {  
            return false;  
        }  
    }  

    // 只保留英文字母、中文字符和"·"，其他字符过滤掉
    private String filterValidChars(int start, int end, CharSequence source) {
        StringBuffer buffer = new StringBuffer();
        // Characters failing all three tests are dropped, so "李·A1" comes back as "李·A".
        for (int index = start; index < end; index++) {
            char charAt = source.charAt(index);
            String str = Character.toString(charAt);
            if (isEnglishLetters(String.valueOf(charAt)) || 
	        		str.equals("·") || 
	        		isChineseChar(charAt)) {
                buffer.append(charAt);
            }
        }
        return buffer.toString();
    }
}
