// Stand-in for the Appodeal SDK (not served here): a plain local fake, no network.
package com.appodeal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Settings are only logged (tag "Appodeal"); initialize loads the types asked for anew. */
public final class Appodeal {
    public static final int INTERSTITIAL = 1, BANNER = 2, BANNER_TOP = 4, BANNER_BOTTOM = 8,
            BANNER_VIEW = 16, REWARDED_VIDEO = 32, NATIVE = 64;
    private static final int BANNERS = BANNER | BANNER_TOP | BANNER_BOTTOM | BANNER_VIEW;

    private static NativeCallbacks callbacks;
    private static String appKey = "";
    private static int loaded, nativeNumber;
    private static final List<NativeAd> nativeAds = new ArrayList<>();
    private static TextView banner;

    private Appodeal() {}

    public static void setNativeCallbacks(NativeCallbacks c) { callbacks = c; }

    /** For the stand-in's native ad views. */
    public static NativeCallbacks getNativeCallbacks() { return callbacks; }

    public static void disableLocationPermissionCheck() { Log.d("Appodeal", "disableLocationPermissionCheck"); }

    public static void disableWriteExternalStoragePermissionCheck() { Log.d("Appodeal", "disableWriteExternalStoragePermissionCheck"); }

    public static void setNativeAdType(Native.NativeAdType type) { Log.d("Appodeal", "setNativeAdType " + type); }

    public static void setTesting(boolean value) { Log.d("Appodeal", "setTesting " + value); }

    public static void setChildDirectedTreatment(Boolean value) { Log.d("Appodeal", "setChildDirectedTreatment " + value); }

    /** Later on the main looper, loads the types asked for; an empty app key fails every load. */
    public static void initialize(Activity activity, String key, int types, boolean consent) {
        appKey = key;
        loaded = 0;
        nativeNumber = 0;
        nativeAds.clear();
        hide(activity, BANNER);
        post(() -> {
            if (appKey.isEmpty()) {
                if ((types & NATIVE) != 0 && callbacks != null) callbacks.onNativeFailedToLoad();
                return;
            }
            loaded |= norm(types) & (INTERSTITIAL | REWARDED_VIDEO | BANNER);
            if ((types & NATIVE) != 0) loadNative();
        });
    }

    public static boolean isLoaded(int type) {
        return ((loaded | (nativeAds.isEmpty() ? 0 : NATIVE)) & norm(type)) != 0;
    }

    /** A fullscreen ad is used up; a banner is added to the activity unless one is shown. */
    public static boolean show(Activity activity, int type) {
        if (activity == null || !isLoaded(type)) return false;
        if (type == INTERSTITIAL || type == REWARDED_VIDEO) {
            loaded &= ~type;
            return true;
        }
        if ((type & BANNERS) == 0 || banner != null) return false;
        banner = new TextView(activity);
        banner.setText("Banner " + appKey);
        activity.addContentView(banner, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                type == BANNER_TOP ? Gravity.TOP : Gravity.BOTTOM));
        return true;
    }

    public static void hide(Activity activity, int type) {
        if ((norm(type) & BANNER) == 0 || banner == null) return;
        ((ViewGroup) banner.getParent()).removeView(banner);
        banner = null;
    }

    /** Hands out up to count loaded ads; when the cache runs dry, one more loads. */
    public static List<NativeAd> getNativeAds(int count) {
        List<NativeAd> out = new ArrayList<>();
        while (out.size() < count && !nativeAds.isEmpty()) out.add(nativeAds.remove(0));
        if (!out.isEmpty() && nativeAds.isEmpty()) loadNative();
        return out;
    }

    public static int getAvailableNativeAdsCount() { return nativeAds.size(); }

    private static int norm(int type) { return (type & BANNERS) != 0 ? type | BANNER : type; }

    private static void loadNative() {
        post(() -> {
            String title = appKey + " native ad " + (++nativeNumber);
            nativeAds.add(() -> title);
            if (callbacks != null) callbacks.onNativeLoaded();
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
