// Stand-in for the Appodeal SDK (not served here).
package com.appodeal.ads;

public interface NativeAd {
    String getTitle();
}
