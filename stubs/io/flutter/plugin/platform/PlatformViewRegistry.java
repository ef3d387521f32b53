// Stand-in for the Flutter embedding (the host engine, not served here).
package io.flutter.plugin.platform;

public interface PlatformViewRegistry {
    void registerViewFactory(String viewTypeId, PlatformViewFactory factory);
}
