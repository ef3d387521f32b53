// Stand-in for the Appodeal SDK (not served here).
package com.appodeal.ads;

public final class Native {
    private Native() {}

    public enum NativeAdType { NoVideo }
}
