// Stand-in for the Flutter embedding (not served here), shrunk name: MethodChannel.
package f.a.c.a;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class j extends MethodChannel {
    public j(b messenger, String name) {
        super(messenger, name);
    }

    public void a(c_2 handler) {
        setMethodCallHandler(handler);
    }

    public void a(String method, Object arguments) {
        invokeMethod(method, arguments);
    }

    /** The engine hands every call over as an i_2 with a d_2 result. */
    public interface c_2 extends MethodCallHandler {
        void a(i_2 call, d_2 result);

        @Override
        default void onMethodCall(MethodCall call, Result result) {
            a((i_2) call, (d_2) result);
        }
    }

    public interface d_2 extends Result {
        default void a(Object result) {
            success(result);
        }

        default void a(String errorCode, String errorMessage, Object errorDetails) {
            error(errorCode, errorMessage, errorDetails);
        }

        default void a() {
            notImplemented();
        }
    }
}
