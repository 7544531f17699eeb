package com.selmenex.loan;

import android.text.SpannableStringBuilder;
import android.widget.EditText;

import com.selmenex.utils.filter.IDCardFilter;
import com.selmenex.utils.filter.PwdFilter;
import com.selmenex.utils.filter.RealNameFilter;
import com.selmenex.utils.kit.NumberUtil;
import com.selmenex.utils.kit.StringUtil;
import com.selmenex.utils.listener.BankCardEditTextChangeListener;
import com.selmenex.utils.listener.PhoneNumTextChangeListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The input rules the forms rest on: filters, formatters, checks, masking, amounts, field encryption. */
@RunWith(RobolectricTestRunner.class)
public class InputRulesTest {

    private static CharSequence typed(android.text.InputFilter filter, String dest, String typed) {
        return filter.filter(typed, 0, typed.length(), new SpannableStringBuilder(dest), dest.length(), dest.length());
    }

    @Test
    public void filtersKeepOnlyWhatTheFieldAllows() {
        IDCardFilter id = new IDCardFilter();
        assertNull(typed(id, "11010119900101123", "X"));
        assertEquals("", typed(id, "1101", "X"));
        assertEquals("", typed(id, "110101199001011234", "5"));

        assertEquals("", typed(new PwdFilter(), "abc", " "));
        assertEquals("", typed(new PwdFilter(), "abcdefghij0123456789", "x"));
        assertNull(typed(new PwdFilter(), "abc", "d"));

        RealNameFilter name = new RealNameFilter();
        assertEquals("张·Li", typed(name, "", "张1·Li!").toString());
        assertEquals("abcde", typed(name, "0123456789", "abcdefg").toString());
    }

    @Test
    public void phoneAndCardNumbersAreGroupedAsTyped() {
        EditText phone = new EditText(RuntimeEnvironment.getApplication());
        phone.addTextChangedListener(new PhoneNumTextChangeListener(phone));
        phone.setText("13812345678");
        assertEquals("138 1234 5678", phone.getText().toString());

        EditText card = new EditText(RuntimeEnvironment.getApplication());
        card.addTextChangedListener(new BankCardEditTextChangeListener(card));
        card.setText("6222020200112233445");
        assertEquals("6222 0202 0011 2233 445", card.getText().toString());
    }

    @Test
    public void stringChecksAndMasking() {
        assertEquals("1101***1234", StringUtil.maskIdCard("110101199001011234"));
        assertEquals("", StringUtil.maskIdCard("123456789012"));
        assertTrue(StringUtil.isValidPassword("abc123"));
        assertFalse(StringUtil.isValidPassword("abcdef"));
        assertFalse(StringUtil.isValidPassword("123456"));
        assertFalse(StringUtil.isValidPassword("ab 1234"));
        assertFalse(StringUtil.isValidPassword("abc12"));
        assertTrue(StringUtil.isMobileNumber("13812345678"));
        assertFalse(StringUtil.isMobileNumber("23812345678"));
        assertFalse(StringUtil.isMobileNumber("1381234567"));
        assertTrue(StringUtil.isEmptyOrNull(" null ".trim()));
        assertTrue(StringUtil.isBlank(" \t"));
        assertTrue(StringUtil.isValidCode16("AB12cd34EF56gh78"));
        assertFalse(StringUtil.isValidCode16("AB12cd34EF56gh7"));
    }

    @Test
    public void amountsParseAndFormatWithThousandsSeparators() {
        assertEquals(1234234, NumberUtil.parseIntValue("1,234,234.00"));
        assertEquals(1234.5, NumberUtil.parseDoubleValue("1,234.5"), 0);
        assertEquals(0, NumberUtil.parseIntValue("12a"));
        assertEquals("1,234.50", NumberUtil.formatDouble(NumberUtil.moneyFormat, 1234.5));
        assertEquals("20,000", NumberUtil.formatInt(NumberUtil.integerFormat, 20000));
    }

    @Test
    public void sensitiveFieldsSurviveTheirEncryptionRoundTrip() {
        String sent = StringUtil.encrypt("13812345678");
        assertNotEquals("13812345678", sent);
        assertEquals("13812345678", StringUtil.decrypt(sent));
    }
}
