package net.galdabex.wrapper.utils;

import android.util.Log;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import net.galdabex.wrapper.data.CurrencyCodes;

/**
 * Converts between minor-unit long amounts, formatted strings and a fixed two-decimal form, using
 * each currency's default fraction digits.
 */
public class CurrencyConverter {

    private CurrencyConverter() {

    }

    private static final Set<Currency> currencies = Currency.getAvailableCurrencies();

    /**
     * This limit is in major units. For USD, 9999999999 (99999999.99) passes and 10000000000 does
     * not.
     */
    private static final double MAXIMUM_AMOUNT = Math.pow(10, 8);

    private static final String TAG = "CurrencyConverter";

    public static int getDigitsNum(Currency currency) {
        return currency.getDefaultFractionDigits();
    }

    public static NumberFormat getFormatter(Locale locale, Currency currency, int digitsNum, boolean isCurrency) {
        NumberFormat nf;

        if (isCurrency) {
            nf = NumberFormat.getCurrencyInstance(locale);
            nf.setCurrency(currency);
        } else {
            nf = NumberFormat.getNumberInstance(locale);
        }
        // Equal minimum and maximum fix the number of decimals, so 2990 USD prints 29.90 and JPY
        // prints no decimals.
        nf.setMinimumFractionDigits(digitsNum);
        nf.setMaximumFractionDigits(digitsNum);

        return nf;
    }

    /**
     * Negative amounts are rejected; an unknown currency code throws from Currency.getInstance.
     */
    public static boolean checkIfValidAmount(long amount, String currencyCode) {
        if (amount < 0) {
            return false;
        }
        return amount / Math.pow(10, getDigitsNum(Currency.getInstance(currencyCode))) < MAXIMUM_AMOUNT;
    }

    public static String convertWithCurrencyCode(long amount, String currencyCode) {
        // Convert amount to double while considering currency digits ratio
        // eg: 2990 -> "29.90" (in case of 2 digits ratio such as USD)
        // eg: 2000 -> "2000" (in case of JPY that has no fractional parts)
        Currency currency = Currency.getInstance(currencyCode);
        int digitsNum = getDigitsNum(currency);

        String sign = "";
        // The sign is added in front of the formatted text, so the formatter only ever sees a
        // non-negative value.
        if (amount < 0) {
            amount = -amount;
            sign = "-";
        }

        double formattedAmount = amount/Math.pow(10, digitsNum);

        try {
            return sign + getFormatter(getLocaleForCurrencyCode(currencyCode), currency, digitsNum, true).format(formattedAmount);
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "", e);
        }
        return "";
    }

    /**
     * Get the minor currency unit amount
     * @param amountString The amount, as string, e.g. if $25.00 then returns an input of "2500"
     * @param currencyCode The currency code
     * @return The minor currency unit amount, e.g. if $25.00 then returns 2500
     */
    public static long getCurrencyAdjustedAmount(String amountString, String currencyCode) {
        // Null or empty text counts as zero; other non-numeric text throws NumberFormatException.
        long amount = (Objects.isNull(amountString) || amountString.isEmpty()) ? 0 : Long.parseLong(amountString);
        return getCurrencyAdjustedAmount(amount, currencyCode);
    }

    /**
     * Get the minor currency unit amount
     * @param amount The amount, e.g. if $25.00 then returns an input of 2500
     * @param currencyCode The currency code
     * @return The minor currency unit amount, e.g. if $25.00 then returns 2500
     */
    public static long getCurrencyAdjustedAmount(long amount, String currencyCode) {
        Currency currency = Currency.getInstance(currencyCode);
        if (currency == null) {
            throw new IllegalArgumentException("Invalid currencyCode " + currencyCode);
        }
        int digitsNum = CurrencyConverter.getDigitsNum(currency);
        // The result always has two implied decimals whatever the currency: JPY 2000 gives 200000,
        // and a three-digit currency's 12345 gives 12.345, rounded to 1235.
        double formattedAmount = amount / Math.pow(10, digitsNum);
        BigDecimal bigValue = BigDecimal.valueOf(formattedAmount);
        BigDecimal currencyAdjustedBigValue = bigValue.setScale(2, RoundingMode.HALF_UP)
                .multiply(new BigDecimal(100));
        return  currencyAdjustedBigValue.longValue();
    }

    /**
     * Get Currency Adjusted Amount from a String that has currency adjusted decimals
     * @param amountString The amount, as string, e.g. if $1.23 then returns an input of "123"
     */
    public static long getFromImpliedDecimalsAsCurrencySpecifiedDecimals(String amountString, String currencyCode) {
        // Unlike the other string overload, null or empty text throws here.
        return getFromImpliedDecimalsAsCurrencySpecifiedDecimals(Long.parseLong(amountString), currencyCode);
    }

    /**
     * Get Currency Adjusted Amount from an amount that has currency adjusted decimals
     * @param amount The amount, e.g. if $1.23 then returns an input of 123
     */
    public static long getFromImpliedDecimalsAsCurrencySpecifiedDecimals(long amount, String currencyCode) {
        Currency currency = Currency.getInstance(currencyCode);
        if (currency == null) {
            throw new IllegalArgumentException("Invalid currencyCode " + currencyCode);
        }
        int digitsNum = CurrencyConverter.getDigitsNum(currency);
        BigDecimal bigValue = BigDecimal.valueOf(amount);
        // Turns the two-decimal form into the currency's own digits: 123 gives 1 for JPY and 1230
        // for a three-digit currency.
        BigDecimal amountInMajorUnits = bigValue.setScale(2, RoundingMode.HALF_UP).divide(new BigDecimal(100), RoundingMode.HALF_UP);
        return  amountInMajorUnits.setScale(digitsNum, RoundingMode.HALF_UP).movePointRight(digitsNum).longValue();
    }

    /**
     * Codes missing from CurrencyCodes fall back to the device default locale.
     */
    private static Locale getLocaleForCurrencyCode(String currencyCode) {
        CurrencyCodes codeEnum;
        try {
            codeEnum = CurrencyCodes.valueOf(currencyCode);
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "Currency code " + currencyCode + " not defined");
            return Locale.getDefault();
        }
        return codeEnum.getLanguage();
    }

    public static String getCurrencyNumberForCurrencyCode(String currencyCode) {
        // This is the ISO 4217 numeric code, not zero-padded.
        return String.valueOf(Currency.getInstance(currencyCode).getNumericCode());
    }
}
