/*
 * Checks CurrencyConverter's formatting, amount limits and conversion between two implied decimals
 * and each currency's own digits, and that every CurrencyCodes entry has the numeric code the
 * converter gives.
 */
package net.galdabex.wrapper.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import net.galdabex.wrapper.data.CurrencyCodes;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Runs under Robolectric for android.util.Log, which the converter logs to. */
@RunWith(RobolectricTestRunner.class)
public class CurrencyConverterTest {

    @Test
    public void convertsAmountsOfACurrency() {
        // USD has two minor digits, the same as the implied two, so 2990 formats as $29.90 and
        // both conversions leave 2990 unchanged.
        assertEquals("$29.90", CurrencyConverter.convertWithCurrencyCode(2990, "USD"));
        assertTrue(CurrencyConverter.checkIfValidAmount(2990, "USD"));
        assertEquals(2990, CurrencyConverter.getCurrencyAdjustedAmount("2990", "USD"));
        assertEquals(2990, CurrencyConverter.getFromImpliedDecimalsAsCurrencySpecifiedDecimals("2990", "USD"));
        assertEquals("840", CurrencyConverter.getCurrencyNumberForCurrencyCode("USD"));
        for (CurrencyCodes code : CurrencyCodes.values()) {
            assertEquals(CurrencyConverter.getCurrencyNumberForCurrencyCode(code.getCurrencyCode()), code.getCurrencyNumber());
        }
    }

    @Test
    public void formatsWithTheCurrencyDigitsAndLocale() {
        assertEquals("£12.50", CurrencyConverter.convertWithCurrencyCode(1250, "GBP"));
        // JPY has no minor digits, so 2000 is formatted whole, as ¥2,000.
        assertEquals("¥2,000", CurrencyConverter.convertWithCurrencyCode(2000, "JPY"));
        assertEquals("-$29.90", CurrencyConverter.convertWithCurrencyCode(-2990, "USD"));
        // AUD is missing from CurrencyCodes: the default locale, en_US here, formats it.
        assertEquals("A$29.90", CurrencyConverter.convertWithCurrencyCode(2990, "AUD"));
    }

    @Test
    public void validAmountsAreNonNegativeAndBelowTheLimit() {
        assertFalse(CurrencyConverter.checkIfValidAmount(-1, "USD"));
        assertTrue(CurrencyConverter.checkIfValidAmount(9999999999L, "USD"));
        // The limit lies between 9999999999 and 10000000000 in two implied decimals. JPY 100000000
        // fails because it is first scaled by 100, to 10000000000 (compare 2000 to 200000 below).
        assertFalse(CurrencyConverter.checkIfValidAmount(10000000000L, "USD"));
        assertFalse(CurrencyConverter.checkIfValidAmount(100000000L, "JPY"));
    }

    @Test
    public void adjustedAmountHasTwoImpliedDecimals() {
        assertEquals(200000, CurrencyConverter.getCurrencyAdjustedAmount(2000, "JPY"));
        // KWD has three digits, so 12345 is divided by 10; 1234.5 rounds to 1235. An empty string
        // gives 0.
        assertEquals(1235, CurrencyConverter.getCurrencyAdjustedAmount(12345, "KWD"));
        assertEquals(0, CurrencyConverter.getCurrencyAdjustedAmount("", "USD"));
    }

    @Test
    public void impliedDecimalsTurnIntoTheCurrencyDigits() {
        // 123 in two implied decimals is 1.23, which becomes 1 for JPY and 1230 for KWD's three
        // digits.
        assertEquals(1, CurrencyConverter.getFromImpliedDecimalsAsCurrencySpecifiedDecimals(123, "JPY"));
        assertEquals(1230, CurrencyConverter.getFromImpliedDecimalsAsCurrencySpecifiedDecimals(123, "KWD"));
    }
}
