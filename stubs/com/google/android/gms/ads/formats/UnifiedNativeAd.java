// Stand-in for Google Mobile Ads (an ad service, not served here).
package com.google.android.gms.ads.formats;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/** Ad number n of an ad unit. Its text names both, so two ads can be told apart. */
public class UnifiedNativeAd {
    private final String name;
    final Drawable media = new ColorDrawable(Color.GRAY);

    public UnifiedNativeAd(String adUnitId, int number) {
        name = "Ad " + number + " for " + adUnitId;
    }

    public String getHeadline() {
        return name;
    }

    public String getBody() {
        return "Body of " + name;
    }

    public String getCallToAction() {
        return "Open " + name;
    }

    public NativeAd.Image getIcon() {
        return new NativeAd.Image() {
            @Override
            public Drawable getDrawable() {
                return new ColorDrawable(Color.BLUE);
            }
        };
    }

    public String getPrice() {
        return "Price of " + name;
    }

    public Double getStarRating() {
        return 4.5;
    }

    public String getStore() {
        return "Store of " + name;
    }

    public String getAdvertiser() {
        return "Advertiser of " + name;
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
