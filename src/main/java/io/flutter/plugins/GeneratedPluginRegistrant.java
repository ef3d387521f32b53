package io.flutter.plugins;

import admob.ads.AdmobPlugin;
import appodeal.nativead.AppodealPlugin;
import io.flutter.embedding.engine.FlutterEngine;
import keyboard.visibility.KeyboardVisibilityPlugin;

/**
 * Adds the app's plugins to the engine. FlutterActivity finds this class by name and calls
 * registerWith.
 */
public final class GeneratedPluginRegistrant {
    public static void registerWith(FlutterEngine flutterEngine) {
        flutterEngine.getPlugins().add(new AdmobPlugin());
        flutterEngine.getPlugins().add(new AppodealPlugin());
        flutterEngine.getPlugins().add(new KeyboardVisibilityPlugin());
    }
}
