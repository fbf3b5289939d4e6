// Stand-in for the Galdabex Core payment app on the terminal, with its card reader, payment host
// and printer, none of which can be had here. It receives the requests that
// net.galdabex.wrapper.Api sends and answers with the broadcasts the Core sends, computing each
// answer from the request and its config (galdabex-core-config.json beside this file). Every card
// is approved; a transaction of amount 0 is taken as cancelled by the cardholder. "Printing"
// appends lines to printed().
package net.galdabex.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.google.gson.Gson;

import net.galdabex.wrapper.Api;
import net.galdabex.wrapper.data.Config;
import net.galdabex.wrapper.data.MerchantConfig;
import net.galdabex.wrapper.data.StatusMessages;
import net.galdabex.wrapper.data.TransactionResult;
import net.galdabex.wrapper.utils.CurrencyConverter;
import net.galdabex.wrapper.utils.WrapperUtils;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

public class GaldabexCore extends BroadcastReceiver {
    private static final String TAG = "GaldabexCore";

    private final String configJson;
    private final Config config;
    private final List<String> printer = new ArrayList<>();
    private final Map<String, TransactionResult> transactions = new HashMap<>();
    private int keySet = 1;

    private GaldabexCore(String configJson) {
        this.configJson = configJson;
        this.config = WrapperUtils.getConfigFromJson(configJson);
    }

    /** Installs the Core on this device: from now on it receives the Api's requests. */
    public static GaldabexCore install(Context context) {
        InputStream in = GaldabexCore.class.getResourceAsStream("galdabex-core-config.json");
        GaldabexCore core = new GaldabexCore(new Scanner(in, StandardCharsets.UTF_8).useDelimiter("\\A").next());
        IntentFilter filter = new IntentFilter();
        for (String action : new String[]{Api.START_CORE_ACTION, Api.START_TRANSACTION_ACTION,
                Api.PRINT_RECEIPT_ACTION, Api.PRINT_ON_COMMAND_ACTION, Api.CYCLE_KEYS_ACTION}) {
            filter.addAction(action);
        }
        context.getApplicationContext().registerReceiver(core, filter, Context.RECEIVER_EXPORTED);
        return core;
    }

    /** Every line the printer has printed so far. */
    public List<String> printed() {
        return printer;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String app = intent.getStringExtra(Api.REPLY_PACKAGE);
        switch (intent.getAction()) {
            case Api.START_CORE_ACTION:
                answer(context, app, new Intent("CONFIG_RESULT_ACTION").putExtra("CONFIG_RESULT", configJson));
                break;
            case Api.START_TRANSACTION_ACTION:
                transaction(context, app, intent);
                break;
            case Api.PRINT_RECEIPT_ACTION:
                String uti = intent.getStringExtra(Api.UTI);
                TransactionResult result = transactions.get(uti);
                if (result == null) {
                    Log.w(TAG, "No transaction with uti " + uti);
                } else {
                    print(intent.getBooleanExtra(Api.CARDHOLDER_COPY, true)
                            ? result.getCardholderReceipt() : result.getMerchantReceipt());
                }
                break;
            case Api.PRINT_ON_COMMAND_ACTION:
                printer.add(intent.getStringExtra(Api.MESSAGE));
                break;
            case Api.CYCLE_KEYS_ACTION:
                keySet++;
                Log.i(TAG, "Keys cycled, key set " + keySet);
                break;
        }
    }

    private void transaction(Context context, String app, Intent request) {
        long amount = request.getLongExtra(Api.AMOUNT, 0);
        if (amount == 0) {
            answer(context, app, new Intent("TRANSACTION_CANCELLED_ACTION"));
            return;
        }
        MerchantConfig merchant = config.getActiveMerchant();
        String uti = String.valueOf(transactions.size() + 1);
        String type = request.getStringExtra(Api.TRANSACTION_TYPE);
        String currency = merchant.getCurrencyCode();
        String authCode = String.format("%06d", (Long.parseLong(uti) * 7919 + keySet) % 1000000);
        String total = CurrencyConverter.convertWithCurrencyCode(
                CurrencyConverter.getFromImpliedDecimalsAsCurrencySpecifiedDecimals(amount, currency), currency);

        TransactionResult result = new TransactionResult();
        result.setUti(uti);
        result.setTransactionType(type);
        result.setTotalAmount(String.valueOf(amount));
        result.setCorrelationId(request.getStringExtra("CORRELATION_ID"));
        result.setTransactionDate(new Date());
        result.setCurrencyCode(currency);
        result.setMerchantId(merchant.getMerchantId());
        result.setTerminalId(merchant.getTerminalId());
        result.setTransactionResponse("00");
        result.setAuthCode(authCode);
        result.setCardholderReceipt(receipt("CARDHOLDER COPY", merchant, type, total, uti, authCode));
        result.setMerchantReceipt(receipt("MERCHANT COPY", merchant, type, total, uti, authCode));
        transactions.put(uti, result);

        if (!"true".equals(request.getStringExtra("DISABLE_PRINTING"))) {
            print(result.getCardholderReceipt());
        }
        answer(context, app, new Intent("TRANSACTION_RESULT_ACTION").putExtra("TRANSACTION_RESULT", new Gson().toJson(result)));
    }

    private static String[][] receipt(String copy, MerchantConfig merchant, String type, String total, String uti, String authCode) {
        return new String[][]{
                {merchant.getMerchantNameAndLocation()},
                {"MID", merchant.getMerchantId(), "TID", merchant.getTerminalId()},
                {type, total},
                {"UTI", uti, "AUTH", authCode},
                {StatusMessages.TRANSACTION_APPROVED},
                {copy}};
    }

    private void print(String[][] rows) {
        for (String[] row : rows) {
            printer.add(String.join(" ", row));
        }
    }

    private static void answer(Context context, String app, Intent intent) {
        context.sendBroadcast(intent.setPackage(app));
    }
}
