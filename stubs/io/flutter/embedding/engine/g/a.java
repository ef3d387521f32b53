// Stand-in for the Flutter embedding (not served here), shrunk name: FlutterPlugin (a, b) and FlutterPluginBinding (a.b).
package io.flutter.embedding.engine.g;

import android.content.Context;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.platform.h_2;

public interface a extends FlutterPlugin {
    void a(b binding);

    void b(b binding);

    @Override
    default void onAttachedToEngine(FlutterPluginBinding binding) {
        a(binding);
    }

    @Override
    default void onDetachedFromEngine(FlutterPluginBinding binding) {
        b(binding);
    }

    interface b {
        Context a();

        f.a.c.a.b b();

        h_2 c();
    }
}
