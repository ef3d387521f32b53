// Stand-in for the Flutter embedding (not served here), shrunk name: MethodCall.
package f.a.c.a;

import io.flutter.plugin.common.MethodCall;

public class i_2 extends MethodCall {
    public final String a;

    public i_2(String method, Object arguments) {
        super(method, arguments);
        a = method;
    }

    public <T> T a(String key) {
        return argument(key);
    }
}
