/*
 * Hosts the Flutter app as an Android activity, relying entirely on FlutterActivity.
 */
package `is`.glaze.kiosk

import io.flutter.embedding.android.FlutterActivity

class MainActivity: FlutterActivity()
