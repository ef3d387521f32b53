// Stand-in for the Flutter embedding (the host engine, not served here).
package io.flutter.embedding.engine.plugins;

import android.app.Activity;

import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.platform.PlatformViewsController;

import java.util.ArrayList;
import java.util.List;

/** The engine's plugins: each is attached to the engine when added, and to the activity with the rest. */
public class PluginRegistry {
    private final List<FlutterPlugin> plugins = new ArrayList<>();
    private final FlutterPlugin.FlutterPluginBinding binding;
    private final PlatformViewsController platformViewsController;

    public PluginRegistry(FlutterPlugin.FlutterPluginBinding binding, PlatformViewsController platformViewsController) {
        this.binding = binding;
        this.platformViewsController = platformViewsController;
    }

    /**
     * Unlike Flutter, a plugin of an already added class is added again, and one added after
     * attachToActivity never gets onAttachedToActivity.
     */
    public void add(FlutterPlugin plugin) {
        plugins.add(plugin);
        plugin.onAttachedToEngine(binding);
    }

    public void attachToActivity(Activity activity) {
        platformViewsController.attach(activity);
        ActivityPluginBinding activityBinding = () -> activity;
        for (FlutterPlugin plugin : plugins) {
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
            }
        }
    }

    public void detachFromActivity() {
        for (FlutterPlugin plugin : plugins) {
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onDetachedFromActivity();
            }
        }
        platformViewsController.detach();
    }
}
