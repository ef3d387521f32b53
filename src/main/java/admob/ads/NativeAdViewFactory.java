package admob.ads;

import android.content.Context;
import android.util.Log;

import f.a.c.a.j;
import f.a.c.a.m;

/**
 * Builds a new NativeAdView for each platform view, and all of them share the plugin's one method
 * channel.
 */
class NativeAdViewFactory extends io.flutter.plugin.platform.g_2 {

    private j channel;

    public NativeAdViewFactory(j channel2) {
        super(m.a);
        this.channel = channel2;
        Log.d("adloaded", "onvewfact");
    }

    @Override
    public io.flutter.plugin.platform.f_2 a(Context context, int id, Object o) {
        Log.d("adloaded", "onvewfact plat");
        NativeAdView view = new NativeAdView(context, id, o, this.channel);
        return view;
    }

}
