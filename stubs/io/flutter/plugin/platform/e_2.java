// Stand-in for the Flutter embedding (not served here), shrunk name: PlatformView default bodies.
package io.flutter.plugin.platform;

import android.view.View;

public final class e_2 {
    public static void a(f_2 view) {
    }

    public static void a(f_2 view, View flutterView) {
    }

    public static void b(f_2 view) {
    }

    public static void c(f_2 view) {
    }
}
