/*
 * Creates a NativeAdView each time Flutter builds a native ad platform view. It decodes the
 * creation arguments and passes the plugin's method channel to every view.
 */
package admob.ads;

import android.content.Context;
import android.util.Log;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

class NativeAdViewFactory extends PlatformViewFactory {

    private MethodChannel channel;

    public NativeAdViewFactory(MethodChannel channel) {
        // The creation arguments are decoded with the standard codec, so Dart must encode its
        // creationParams with the same codec.
        super(StandardMessageCodec.INSTANCE);
        this.channel = channel;
        Log.d("adloaded", "onvewfact");
    }

    @Override
    public PlatformView create(Context context, int id, Object args) {
        Log.d("adloaded", "onvewfact plat");
        return new NativeAdView(context, id, args, this.channel);
    }

}
