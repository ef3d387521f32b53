// Stand-in for Google Mobile Ads (an ad service, not served here).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Once a load finishes, shows a TextView naming the ad unit id, unless destroyed by then. */
public class AdView extends FrameLayout {
    private String adUnitId;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    /** The stand-in's banner takes the size of its text, whatever the size asked for. */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed || TextUtils.isEmpty(adUnitId)) return;
            TextView text = new TextView(getContext());
            text.setText("Banner ad " + adUnitId);
            addView(text);
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
