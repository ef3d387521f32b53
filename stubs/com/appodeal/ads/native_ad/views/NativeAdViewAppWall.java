// Stand-in for the Appodeal SDK (not served here).
package com.appodeal.ads.native_ad.views;

import android.content.Context;
import android.util.AttributeSet;

public class NativeAdViewAppWall extends StandInNativeAdView {
    public NativeAdViewAppWall(Context context, AttributeSet attrs) { super(context, attrs); }
}
