/*
 * Checks that WrapperUtils reads the Core's config JSON and transaction-result JSON into Config
 * and TransactionResult, and how Config splits its language string into a language and a country.
 */
package net.galdabex.wrapper.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import net.galdabex.wrapper.data.Config;
import net.galdabex.wrapper.data.ThemeEnum;
import net.galdabex.wrapper.data.TransactionResult;

import org.junit.Test;

public class WrapperUtilsTest {

    @Test
    public void readsTerminalDataFromJson() {
        Config config = WrapperUtils.getConfigFromJson("{\"language\":\"de_AT\",\"currentTheme\":\"DARK\","
                + "\"activeMerchant\":{\"merchantId\":\"M1\",\"currencyCode\":\"EUR\"}}");
        // "de_AT" is split at the underscore into language and country.
        assertEquals("de", config.getLocalisationLanguage());
        assertEquals("AT", config.getLocalisationCountry());
        assertEquals(ThemeEnum.DARK, config.getCurrentTheme());
        assertEquals("M1", config.getActiveMerchant().getMerchantId());

        // tipAmount is read from a JSON number and totalAmount from a string, and a nested JSON
        // array becomes a String[][].
        TransactionResult result = WrapperUtils.getTransactionResultFromJson("{\"uti\":\"7\",\"totalAmount\":\"1250\","
                + "\"tipAmount\":100,\"isSignature\":true,\"cardholderReceipt\":[[\"SALE\",\"12.50\"],[\"OK\"]]}");
        assertEquals("7", result.getUti());
        assertEquals("1250", result.getTotalAmount());
        assertEquals(100, result.getTipAmount());
        assertEquals(true, result.isIsSignature());
        assertArrayEquals(new String[][]{{"SALE", "12.50"}, {"OK"}}, result.getCardholderReceipt());
    }

    @Test
    public void localisationFallsBackOnOtherForms() {
        // Each row gives the input, the expected language and the expected country. A part is kept
        // only when it has exactly two letters; otherwise it falls back to en or EN. A missing
        // country, or three parts, also falls back.
        String[][] cases = {{"de", "en", "EN"}, {"de_", "en", "EN"}, {"de_AT_x", "en", "EN"},
                {"de_A", "de", "EN"}, {"_AT", "en", "AT"}, {"deu_AT", "en", "AT"}};
        for (String[] form : cases) {
            Config config = new Config();
            config.setLanguage(form[0]);
            // form[0] is the failure message, so a failing case names its input.
            assertEquals(form[0], form[1], config.getLocalisationLanguage());
            assertEquals(form[0], form[2], config.getLocalisationCountry());
        }
    }
}
