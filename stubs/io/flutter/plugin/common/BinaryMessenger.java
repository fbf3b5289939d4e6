// Stand-in for the Flutter engine's BinaryMessenger (the Flutter embedding is not served here):
// calls pass in process as MethodCall objects, with no codec.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /** Native side: handles the Dart side's calls on a channel; null removes the handler. */
    void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler);

    /** Native side: invokes a method on the Dart side of a channel. */
    void send(String channel, MethodCall call);
}
