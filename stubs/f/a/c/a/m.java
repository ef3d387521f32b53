// Stand-in for the Flutter embedding (not served here), shrunk name: StandardMessageCodec.
package f.a.c.a;

import io.flutter.plugin.common.StandardMessageCodec;

public class m extends StandardMessageCodec {
    public static final m a = new m();
}
