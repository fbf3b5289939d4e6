package net.galdabex.wrapper;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands requests to the Galdabex Core payment app on the terminal. Each request is an Intent
 * broadcast to the Core's package; the Core answers with broadcasts to the calling app's package
 * (CONFIG_RESULT_ACTION, TRANSACTION_RESULT_ACTION, TRANSACTION_CANCELLED_ACTION).
 */
public class Api {

    private Api() {

    }

    public static final String CORE_PACKAGE = "net.galdabex.core";

    public static final String START_CORE_ACTION = "START_CORE_ACTION";
    public static final String START_TRANSACTION_ACTION = "START_TRANSACTION_ACTION";
    public static final String PRINT_RECEIPT_ACTION = "PRINT_RECEIPT_ACTION";
    public static final String PRINT_ON_COMMAND_ACTION = "PRINT_ON_COMMAND_ACTION";
    public static final String CYCLE_KEYS_ACTION = "CYCLE_KEYS_ACTION";

    /**
     * The package the Core sends its answer to.
     */
    public static final String REPLY_PACKAGE = "REPLY_PACKAGE";
    public static final String AMOUNT = "AMOUNT";
    public static final String TRANSACTION_TYPE = "TRANSACTION_TYPE";
    public static final String UTI = "UTI";
    public static final String CARDHOLDER_COPY = "CARDHOLDER_COPY";
    public static final String MESSAGE = "MESSAGE";

    /**
     * Starts the Core, which answers with its config in CONFIG_RESULT_ACTION.
     */
    public static void startCore(Context context) {
        send(context, new Intent(START_CORE_ACTION));
    }

    /**
     * Starts a transaction on the terminal.
     *
     * @param amount the amount in minor units, e.g. 1250 for 12.50
     * @param params passed to the Core as extras, e.g. CORRELATION_ID and DISABLE_PRINTING
     */
    public static void startTransaction(long amount, TransactionType transactionType, HashMap<String, String> params, Context context) {
        Intent intent = new Intent(START_TRANSACTION_ACTION)
                .putExtra(AMOUNT, amount)
                .putExtra(TRANSACTION_TYPE, transactionType.name());
        for (Map.Entry<String, String> param : params.entrySet()) {
            intent.putExtra(param.getKey(), param.getValue());
        }
        send(context, intent);
    }

    /**
     * Prints the receipt of a finished transaction again.
     *
     * @param uti the transaction's id
     * @param cardholderCopy true prints the cardholder's copy, false the merchant's
     */
    public static void printReceipt(Context context, String uti, boolean cardholderCopy) {
        send(context, new Intent(PRINT_RECEIPT_ACTION)
                .putExtra(UTI, uti)
                .putExtra(CARDHOLDER_COPY, cardholderCopy));
    }

    /**
     * Prints a message on the terminal's printer.
     */
    public static void printOnCommand(Context context, String message) {
        send(context, new Intent(PRINT_ON_COMMAND_ACTION).putExtra(MESSAGE, message));
    }

    /**
     * Has the Core renew its key set.
     */
    public static void cycleKeys(Context context) {
        send(context, new Intent(CYCLE_KEYS_ACTION));
    }

    private static void send(Context context, Intent intent) {
        intent.setPackage(CORE_PACKAGE).putExtra(REPLY_PACKAGE, context.getPackageName());
        context.sendBroadcast(intent);
    }
}
