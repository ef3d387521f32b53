// Stand-in for the Flutter embedding (the host engine, not served here).
package io.flutter.plugin.common;

/** Values pass between the sides as they are, so the codec only names itself. */
public class StandardMessageCodec {
    public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();
}
