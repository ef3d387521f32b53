// Stand-in for the Appodeal SDK (not served here): shared base of the three native ad views.
package com.appodeal.ads.native_ad.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.NativeAd;
import com.appodeal.ads.NativeCallbacks;

/**
 * Shows the set ad's title, and reports its showing and clicks to the registered native callbacks.
 */
public class StandInNativeAdView extends TextView {
    private NativeAd nativeAd;

    public StandInNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            NativeCallbacks c = Appodeal.getNativeCallbacks();
            if (nativeAd != null && c != null) c.onNativeClicked(nativeAd);
        });
    }

    public void setNativeAd(NativeAd ad) {
        nativeAd = ad;
        setText(ad == null ? "" : ad.getTitle());
        NativeCallbacks c = Appodeal.getNativeCallbacks();
        if (ad != null && c != null) c.onNativeShown(ad);
    }
}
