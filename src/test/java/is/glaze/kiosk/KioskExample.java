package is.glaze.kiosk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.ToNumberPolicy;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;
import net.galdabex.core.GaldabexCore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

/**
 * The kiosk app's start: launches MainActivity, installs the Galdabex Core stand-in, then plays the
 * Dart side with the calls in the file named by -Dkiosk.calls, one a line: the method name, then
 * its arguments as a JSON object. Run with: mvn test -Dtest=KioskExample -Dkiosk.calls=FILE
 */
@RunWith(RobolectricTestRunner.class)
public class KioskExample {
    private static final String CHANNEL = "pax_payments";

    @Test
    public void run() throws Exception {
        // An integer argument stays an integer and a decimal is a double, as Dart sends them.
        Gson gson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        GaldabexCore core = GaldabexCore.install(app.get());
        DartExecutor dart = app.get().getFlutterEngine().getDartExecutor();
        int invoked = 0;
        int printed = 0;
        Toast toast = null;
        for (String line : Files.readAllLines(Paths.get(System.getProperty("kiosk.calls")))) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            String[] parts = line.split("\\s+", 2);
            Map<?, ?> arguments;
            try {
                arguments = parts.length > 1 ? gson.fromJson(parts[1], Map.class) : null;
            } catch (JsonParseException e) {
                System.out.println("  not sent, arguments are not a JSON object: " + e.getMessage());
                continue;
            }
            System.out.println("  reply: " + dart.call(CHANNEL, parts[0], arguments));
            shadowOf(Looper.getMainLooper()).idle();
            List<MethodCall> calls = dart.invokedOn(CHANNEL);
            for (; invoked < calls.size(); invoked++) {
                System.out.println("  invoked: " + calls.get(invoked));
            }
            for (; printed < core.printed().size(); printed++) {
                System.out.println("  printed: " + core.printed().get(printed));
            }
            if (ShadowToast.getLatestToast() != toast) {
                toast = ShadowToast.getLatestToast();
                System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
            }
        }
        app.destroy();
        System.out.println("app closed");
    }
}
