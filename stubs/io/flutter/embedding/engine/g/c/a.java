// Stand-in for the Flutter embedding (not served here), shrunk name: ActivityAware.
package io.flutter.embedding.engine.g.c;

import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

/** The engine hands every activity binding over as a c_2. */
public interface a extends ActivityAware {
    void a(c_2 binding);

    void b(c_2 binding);

    void c();

    void d();

    @Override
    default void onAttachedToActivity(ActivityPluginBinding binding) {
        a((c_2) binding);
    }

    @Override
    default void onDetachedFromActivityForConfigChanges() {
        c();
    }

    @Override
    default void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        b((c_2) binding);
    }

    @Override
    default void onDetachedFromActivity() {
        d();
    }
}
