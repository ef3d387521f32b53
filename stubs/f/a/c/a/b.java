// Stand-in for the Flutter embedding (not served here), shrunk name: BinaryMessenger.
package f.a.c.a;

import io.flutter.plugin.common.BinaryMessenger;

public interface b extends BinaryMessenger {
}
