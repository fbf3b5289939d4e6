/*
 * Each test launches MainActivity under Robolectric, installs GaldabexCore on the application
 * context to answer the Api's broadcasts, and plays the Dart side through the engine's
 * DartExecutor on the "pax_payments" channel. A call goes through call(), which idles the main
 * looper afterwards so that the broadcasts between the app and the Core are delivered before any
 * assertion. Whatever the app pushes back to Dart is read with invokedOn, and whatever the Core
 * prints is read with printed(). The after-step destroys the activity only if the test has not
 * already done so.
 */
package is.glaze.kiosk;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.os.Looper;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;
import net.galdabex.core.GaldabexCore;
import net.galdabex.wrapper.data.TransactionResult;
import net.galdabex.wrapper.utils.WrapperUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The jobs of the kiosk app as launched, with the Dart side played on "pax_payments". */
@RunWith(RobolectricTestRunner.class)
public class KioskTest {
    private static final String CHANNEL = "pax_payments";

    /**
     * These fields are set fresh for every test in launch(), so no state from the Core or the
     * channel carries over from one test to the next.
     */
    private ActivityController<MainActivity> app;
    private GaldabexCore core;
    private DartExecutor dart;

    @Before
    public void launch() {
        // setup() drives the activity through onCreate, where the engine is made and the plug-ins
        // are registered, so the channel has a handler before the first call.
        app = Robolectric.buildActivity(MainActivity.class).setup();
        core = GaldabexCore.install(app.get());
        dart = app.get().getFlutterEngine().getDartExecutor();
    }

    @After
    public void close() {
        // closedAppSendsLaterResultNowhere destroys the activity itself, and this guard keeps it
        // from being destroyed a second time.
        if (!app.get().isDestroyed()) {
            app.destroy();
        }
    }

    private DartExecutor.Reply call(String method, Map<String, Object> arguments) {
        DartExecutor.Reply reply = dart.call(CHANNEL, method, arguments);
        // Broadcasts are delivered on the main looper, so without this idle neither the Core's
        // answer nor the result the app passes on to Dart would have arrived yet.
        shadowOf(Looper.getMainLooper()).idle();
        return reply;
    }

    /**
     * The immutable Map.of is copied into a HashMap so that tests can remove or add keys. The
     * amount is an Object so that a test can pass a double, such as 12.5, or an integer, such as
     * 12.
     */
    private static Map<String, Object> order(Object amount) {
        Map<String, Object> arguments = new HashMap<>(Map.of("organizationId", "org",
                "userId", "user", "orderId", "order", "appId", "app", "terminalId", "T1"));
        arguments.put("amount", amount);
        return arguments;
    }

    /**
     * Fails unless the app invoked exactly one method on the channel, and that method is
     * onTransactionResult; its argument is the result JSON string.
     */
    private TransactionResult onlyResult() {
        List<MethodCall> back = dart.invokedOn(CHANNEL);
        assertEquals(1, back.size());
        assertEquals("onTransactionResult", back.get(0).method);
        return WrapperUtils.getTransactionResultFromJson((String) back.get(0).arguments);
    }

    /**
     * The correlation id is Base64 of a JSON reference, decoded here as UTF-8 so it can be
     * compared as text.
     */
    private static String reference(TransactionResult result) {
        return new String(Base64.getDecoder().decode(result.getCorrelationId()), UTF_8);
    }

    @Test
    public void startedAppAnswersOnChannel() {
        assertEquals("Android " + Build.VERSION.RELEASE, call("getPlatformVersion", null).value);
    }

    @Test
    public void unknownMethodIsNotImplemented() {
        // endOfDay is not handled by the plug-in, so it answers notImplemented.
        assertEquals("not implemented", call("endOfDay", null).kind);
    }

    @Test
    public void closedAppSendsLaterResultNowhere() {
        app.destroy();
        // The result is sent after destroy(); the empty channel shows that the app's result
        // receiver is gone once the activity is destroyed.
        app.get().sendBroadcast(new Intent("TRANSACTION_RESULT_ACTION")
                .setPackage("is.glaze.kiosk").putExtra("TRANSACTION_RESULT", "{}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dart.invokedOn(CHANNEL).isEmpty());
    }

    @Test
    public void startCoreGetsTheCoreConfig() {
        assertEquals(true, call("startCore", null).value);
        // The reply is true at once, while the Core's config arrives later by broadcast and is
        // logged under the ResultReceiver tag, where "is_IS" from the config is looked for.
        assertTrue(ShadowLog.getLogsForTag("ResultReceiver").stream().anyMatch(log -> log.msg.contains("is_IS")));
    }

    @Test
    public void saleResultComesBackOnChannel() {
        // 12.5 reaches the Core as 1250 minor units. The reference carries Origin "PWA" because
        // none was given. Nothing is printed, so the sale must send DISABLE_PRINTING "true", the
        // only value that skips the Core's print.
        assertEquals(true, call("startSale", order(12.5)).value);
        TransactionResult result = onlyResult();
        assertEquals("SALE", result.getTransactionType());
        assertEquals("1250", result.getTotalAmount());
        assertEquals("{\"OrganizationId\":\"org\",\"UserId\":\"user\",\"AppId\":\"app\","
                + "\"CustomerOrderId\":\"order\",\"TerminalId\":\"T1\",\"Origin\":\"PWA\"}", reference(result));
        assertTrue(core.printed().isEmpty());
    }

    @Test
    public void refundResultComesBackOnChannel() {
        Map<String, Object> refund = order(4.99);
        // A refund without terminalId is accepted, unlike a sale (see INVALID_REFERENCE below),
        // and the given origin "POS" replaces the default. 4.99 becomes 499.
        refund.remove("terminalId");
        refund.put("origin", "POS");
        assertEquals(true, call("refund", refund).value);
        TransactionResult result = onlyResult();
        assertEquals("REFUND", result.getTransactionType());
        assertEquals("499", result.getTotalAmount());
        assertEquals("{\"OrganizationId\":\"org\",\"UserId\":\"user\",\"AppId\":\"app\","
                + "\"CustomerOrderId\":\"order\",\"Origin\":\"POS\"}", reference(result));
    }

    @Test
    public void cancelledTransactionComesBackOnChannel() {
        // An amount of 0.0 reaches the Core as 0, which it answers with
        // TRANSACTION_CANCELLED_ACTION.
        assertEquals(true, call("startSale", order(0.0)).value);
        assertEquals("onTransactionCancelled", dart.invokedOn(CHANNEL).get(0).method);
    }

    @Test
    public void printPrintsTheCardholderReceipt() {
        call("startSale", order(12.5));
        assertEquals(true, call("print", Map.of("uti", onlyResult().getUti())).value);
        assertEquals("Printing...", ShadowToast.getTextOfLatestToast());
        // Because the sale itself printed nothing, rows 0 to 5 are this reprint. Row 2 is the type
        // and the formatted total, where 12.50 comes out rounded to 13 in the active merchant's
        // currency, and row 5 is the copy label.
        assertTrue(core.printed().get(2).startsWith("SALE 13"));
        assertEquals("CARDHOLDER COPY", core.printed().get(5));
    }

    @Test
    public void printOnCommandPrintsTheMessage() {
        assertEquals(true, call("printOnCommand", Map.of("message", "Order 7 is ready")).value);
        assertEquals("Printing...", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Order 7 is ready"), core.printed());
    }

    @Test
    public void cycleKeysHasTheCoreRenewItsKeys() {
        assertEquals(true, call("cycleKeys", null).value);
        // The key set starts at 1, so one cycle logs "key set 2".
        assertTrue(ShadowLog.getLogsForTag("GaldabexCore").stream().anyMatch(log -> log.msg.contains("key set 2")));
    }

    @Test
    public void badArgumentsGetErrorReplies() {
        assertEquals("INVALID_AMOUNT", call("startSale", Map.of()).code);
        assertEquals("INVALID_AMOUNT", call("refund", Map.of()).code);
        Map<String, Object> noTerminal = order(12.5);
        noTerminal.remove("terminalId");
        assertEquals("INVALID_REFERENCE", call("startSale", noTerminal).code);
        Map<String, Object> noOrder = order(12.5);
        noOrder.remove("orderId");
        assertEquals("INVALID_REFERENCE", call("refund", noOrder).code);
        // An integer amount such as 12 is not accepted and fails with the code "Exception", while
        // a missing amount gives INVALID_AMOUNT.
        assertEquals("Exception", call("startSale", order(12)).code);
        assertEquals("INVALID_UTI", call("print", Map.of()).code);
        assertEquals("INVALID_MESSAGE", call("printOnCommand", Map.of()).code);
        // Every bad call is rejected before anything is sent to the Core, so nothing comes back
        // and nothing is printed.
        assertTrue(dart.invokedOn(CHANNEL).isEmpty());
        assertTrue(core.printed().isEmpty());
    }
}
