// Stand-in for the Flutter embedding (not served here), shrunk name: PlatformView with its default methods as abstract ones.
package io.flutter.plugin.platform;

import android.view.View;

public interface f_2 extends PlatformView {
    void a();

    void a(View flutterView);

    void b();

    void c();
}
