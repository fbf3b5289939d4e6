/*
 * Maps each supported currency to its alphabetic code, its numeric code held as a string, and a
 * Locale. Each constant fixes all three values in its constructor call, and the final fields with
 * plain getters keep them unchanged afterwards.
 */
package net.galdabex.wrapper.data;

import java.util.Locale;

/**
 * Enum currency codes with country codes according to ISO standards.
 */
public enum CurrencyCodes {
    ISK("ISK", "352", new Locale("is", "IS")),
    GBP("GBP", "826", new Locale("en", "GB")),
    /**
     * Locale.getDefault() is read once, when the enum class is initialised, so a later change of
     * the default locale does not alter the locale stored for EUR.
     */
    EUR("EUR", "978", Locale.getDefault()),
    USD("USD", "840", new Locale("en", "US")),
    SEK("SEK", "752", new Locale("sv", "SE")),
    DKK("DKK", "208", new Locale("da", "DK")),
    NOK("NOK", "578", new Locale("no", "NO")),
    BGN("BGN", "975", new Locale("bg", "BG")),
    CHF("CHF", "756", new Locale("en", "CH")),
    JPY("JPY", "392", new Locale("en", "JP")),
    KWD("KWD", "414", new Locale("en", "KW")),
    IQD("IQD", "368", new Locale("en", "GB")),
    CZK("CZK", "203", new Locale("cs", "CZ")),
    HUF("HUF", "348", new Locale("hu", "HU"));

    private final String currencyCode;
    private final String currencyNumber;
    private final Locale language;

    CurrencyCodes(String currencyCode, String currencyNumber, Locale language) {
        this.currencyCode = currencyCode;
        this.currencyNumber = currencyNumber;
        this.language = language;
    }

    public String getCurrencyCode() { return this.currencyCode; }

    public String getCurrencyNumber() { return this.currencyNumber; }

    public Locale getLanguage() { return this.language; }
}
