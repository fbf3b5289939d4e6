/*
 * Turns JSON text into Config and TransactionResult objects with Gson, building a new parser on
 * each call, so no state is shared between calls.
 */
package net.galdabex.wrapper.utils;

import com.google.gson.Gson;

import net.galdabex.wrapper.data.Config;
import net.galdabex.wrapper.data.TransactionResult;

public class WrapperUtils {

    public static Config getConfigFromJson(String galdabexEnvironment) {
        // Gson returns null here when the input string is null or empty.
        return new Gson().fromJson(galdabexEnvironment, Config.class);
    }

    public static TransactionResult getTransactionResultFromJson(String transactionResult) {
        return new Gson().fromJson(transactionResult, TransactionResult.class);
    }
}
