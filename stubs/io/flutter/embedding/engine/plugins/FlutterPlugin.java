// Stand-in for the Flutter embedding (the host engine, not served here).
package io.flutter.embedding.engine.plugins;

import android.content.Context;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.platform.PlatformViewRegistry;
import io.flutter.plugin.platform.h_2;

public interface FlutterPlugin {
    void onAttachedToEngine(FlutterPluginBinding binding);

    void onDetachedFromEngine(FlutterPluginBinding binding);

    /** What the engine hands a plugin, under both the real and the shrunk names. */
    class FlutterPluginBinding implements io.flutter.embedding.engine.g.a.b {
        private final Context applicationContext;
        private final f.a.c.a.b binaryMessenger;
        private final h_2 platformViewRegistry;

        public FlutterPluginBinding(Context applicationContext, f.a.c.a.b binaryMessenger, h_2 platformViewRegistry) {
            this.applicationContext = applicationContext;
            this.binaryMessenger = binaryMessenger;
            this.platformViewRegistry = platformViewRegistry;
        }

        public Context getApplicationContext() {
            return applicationContext;
        }

        public BinaryMessenger getBinaryMessenger() {
            return binaryMessenger;
        }

        public PlatformViewRegistry getPlatformViewRegistry() {
            return platformViewRegistry;
        }

        @Override
        public Context a() {
            return applicationContext;
        }

        @Override
        public f.a.c.a.b b() {
            return binaryMessenger;
        }

        @Override
        public h_2 c() {
            return platformViewRegistry;
        }
    }
}
