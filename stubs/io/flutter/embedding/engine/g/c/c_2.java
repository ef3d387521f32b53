// Stand-in for the Flutter embedding (not served here), shrunk name: ActivityPluginBinding.
package io.flutter.embedding.engine.g.c;

import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

public interface c_2 extends ActivityPluginBinding {
}
