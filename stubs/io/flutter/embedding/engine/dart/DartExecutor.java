// Stand-in for the Flutter embedding (the host engine, not served here).
package io.flutter.embedding.engine.dart;

import android.util.Log;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

/**
 * The messenger between this side and the Dart side. The engine and the Dart code are not here,
 * so the Dart side's part is a few methods that tests and RunApp call in its place.
 */
public class DartExecutor implements BinaryMessenger {
    private final Map<String, Object> handlers = new HashMap<>();
    private DartHandler dartHandler;

    /** What the Dart side does with the method calls that this side sends it. */
    public interface DartHandler {
        void onMethodCall(String channel, String method, Object arguments);
    }

    @Override
    public void setMessageHandler(String channel, Object handler) {
        handlers.put(channel, handler);
    }

    @Override
    public void send(String channel, String method, Object arguments) {
        if (dartHandler != null) {
            dartHandler.onMethodCall(channel, method, arguments);
        }
    }

    public void setDartHandler(DartHandler dartHandler) {
        this.dartHandler = dartHandler;
    }

    /** A method call from the Dart side; a channel with no handler answers notImplemented, as to Dart. */
    public void invokeMethod(String channel, String method, Object arguments, MethodChannel.Result reply) {
        Object handler = handlers.get(channel);
        if (!(handler instanceof MethodChannel.MethodCallHandler)) {
            reply.notImplemented();
            return;
        }
        try {
            ((MethodChannel.MethodCallHandler) handler).onMethodCall(new MethodCall(method, arguments), reply);
        } catch (RuntimeException e) {
            reply.error("error", e.getMessage(), Log.getStackTraceString(e));
        }
    }

    /** The Dart side listens on an event channel: events reach the sink. */
    public void listen(String channel, EventChannel.EventSink events) {
        ((EventChannel.StreamHandler) handlers.get(channel)).onListen(null, events);
    }

    public void cancel(String channel) {
        ((EventChannel.StreamHandler) handlers.get(channel)).onCancel(null);
    }
}
