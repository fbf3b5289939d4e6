// Stand-in for the Flutter engine's DartExecutor: no Dart runs here, so the example and the tests
// play the Dart side through call(...) and invokedOn(...).
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DartExecutor implements BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    private final Map<String, List<MethodCall>> invoked = new HashMap<>();

    /** What native code answered to one call; "none" until it answers. */
    public static class Reply implements MethodChannel.Result {
        public String kind = "none";
        public Object value;
        public String code;
        public String message;

        @Override
        public void success(Object result) {
            kind = "success";
            value = result;
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            kind = "error";
            code = errorCode;
            message = errorMessage;
        }

        @Override
        public void notImplemented() {
            kind = "not implemented";
        }

        @Override
        public String toString() {
            return kind.equals("success") ? "success " + value
                    : kind.equals("error") ? "error " + code + ": " + message : kind;
        }
    }

    @Override
    public void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    @Override
    public void send(String channel, MethodCall call) {
        invoked.computeIfAbsent(channel, c -> new ArrayList<>()).add(call);
    }

    /** Dart side: sends a call on a channel and returns native code's reply. */
    public Reply call(String channel, String method, Object arguments) {
        Reply reply = new Reply();
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            reply.kind = "no handler on " + channel;
        } else {
            handler.onMethodCall(new MethodCall(method, arguments), reply);
        }
        return reply;
    }

    /** Dart side: the calls native code has invoked on a channel so far. */
    public List<MethodCall> invokedOn(String channel) {
        return invoked.getOrDefault(channel, new ArrayList<>());
    }
}
