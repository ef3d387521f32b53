// Stand-in for the Flutter embedding (not served here), shrunk name: PlatformViewRegistry.
package io.flutter.plugin.platform;

public interface h_2 extends PlatformViewRegistry {
    default void a(String viewTypeId, g_2 factory) {
        registerViewFactory(viewTypeId, factory);
    }
}
