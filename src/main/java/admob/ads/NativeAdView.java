/*
 * Builds one native ad platform view from its creation arguments. It reads type, widgetId, adsId
 * and adsNumber from the map, uses defaults for any that are missing, and passes them to
 * NativeAdLayout, which getView returns.
 */
package admob.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformView;

import java.util.HashMap;

class NativeAdView implements PlatformView {

    private String widgetId;
    private AdType adType;
    private NativeAdLayout adView;
    private String adUnitId;
    private Integer adsNumber;
    private HashMap params;

    NativeAdView(Context context, int id, Object args, MethodChannel channel) {
        // Null arguments become an empty map, so every default below applies.
        this.params = args == null ? new HashMap() : (HashMap) args;
        this.adType = AdType.full;
        this.adUnitId = "ca-app-pub-3940256099942544/2247696110";
        this.adsNumber = 1;
        if (this.params.get("type") != null) {
            Log.d("map", "map is " + this.params.get("type"));
            // The string must match an AdType name exactly, for example "fixedBanner". Any other
            // value makes valueOf throw IllegalArgumentException.
            this.adType = AdType.valueOf((String) this.params.get("type"));
        } else {
            Log.d("map", "is nulled");
        }
        if (this.params.get("widgetId") != null) {
            Log.d("widgetId", "widgetId is " + this.params.get("widgetId"));
            this.widgetId = (String) this.params.get("widgetId");
        } else {
            Log.d("widgetId", "is null");
        }
        if (this.params.get("adsId") != null) {
            this.adUnitId = (String) this.params.get("adsId");
        } else {
            Log.d("adsId", "is null");
        }
        if (this.params.get("adsNumber") != null) {
            // adsNumber arrives as a string and is parsed. Values above 5 are capped, so "8"
            // becomes 5, and text that is not a number throws NumberFormatException.
            this.adsNumber = Integer.parseInt((String) this.params.get("adsNumber"));
            if (this.adsNumber > 5) {
                this.adsNumber = 5;
            }
        } else {
            Log.d("adsNumber", "is null");
        }
        adView = new NativeAdLayout(context, this.adType, this.widgetId, channel, this.adUnitId, this.adsNumber);
    }

    @Override
    public View getView() {
        return adView;
    }

    @Override
    public void dispose() {
    }
}
