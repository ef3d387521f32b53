// Stand-in for the Flutter embedding (not served here), shrunk name: PlatformViewFactory.
package io.flutter.plugin.platform;

import android.content.Context;

public abstract class g_2 extends PlatformViewFactory {
    public g_2(f.a.c.a.m createArgsCodec) {
        super(createArgsCodec);
    }

    public abstract f_2 a(Context context, int viewId, Object args);

    @Override
    public PlatformView create(Context context, int viewId, Object args) {
        return a(context, viewId, args);
    }
}
