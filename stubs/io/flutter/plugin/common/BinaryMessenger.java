// Stand-in for the Flutter embedding (the host engine, not served here).
package io.flutter.plugin.common;

/** Carries a channel's messages between the Dart side and this side; values pass as they are, with no codec. */
public interface BinaryMessenger {
    /** Sets what answers the Dart side on the channel: a MethodCallHandler or an event channel's stream handler. */
    void setMessageHandler(String channel, Object handler);

    /** Sends a method call to the Dart side. */
    void send(String channel, String method, Object arguments);
}
