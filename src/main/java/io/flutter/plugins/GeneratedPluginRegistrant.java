package io.flutter.plugins;

import android.util.Log;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * Registers the app's plug-ins with the engine; the Flutter host finds it by this name.
 */
public final class GeneratedPluginRegistrant {
    private static final String TAG = "GeneratedPluginRegistrant";

    public static void registerWith(FlutterEngine flutterEngine) {
        try {
            flutterEngine.getPlugins().add(new com.selravex.pax_payments.PaxPaymentsPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin pax_payments, com.selravex.pax_payments.PaxPaymentsPlugin", e);
        }
    }
}
