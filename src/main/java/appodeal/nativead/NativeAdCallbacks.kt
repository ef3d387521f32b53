/*
 * Forwards each native ad event from the Appodeal SDK to Dart as a method call with an empty
 * argument map on the given channel, and logs it. Load and load-failure events also set the state
 * shared by all NativeAdLayout instances to 1 and 3 respectively, which those layouts poll to
 * decide when to bind an ad.
 */
package appodeal.nativead

import android.util.Log
import com.appodeal.ads.Appodeal
import com.appodeal.ads.NativeAd
import com.appodeal.ads.NativeCallbacks
import io.flutter.plugin.common.MethodChannel
import java.util.HashMap

class NativeAdCallbacks(private val channel: MethodChannel) : NativeCallbacks {
    private val layoutCompanion = AppodealPlugin.NativeAdLayout.LayoutCompanion;

    /**
     * Arguments alternate key and value, and each key is converted to a string. With no arguments
     * the range 0..-1 is empty, so every call here gets an empty map; an odd count would index
     * past the end.
     */
    private fun toMap(vararg pairs: Any?): Map<String, Any?> =
        HashMap<String, Any?>().also {
            for (i in 0..(pairs.size - 1) step 2) {
                it[pairs[i].toString()] = pairs[i + 1]
            }
        }




    override fun onNativeClicked(nativeAd: NativeAd?) {
        channel.invokeMethod("onNativeClicked", toMap())
        Log.d("NativeCallBacks", "onNativeClicked")
    }

    override fun onNativeExpired() {
        channel.invokeMethod("onNativeExpired", toMap())
        Log.d("NativeCallBacks", "onNativeExpired")
    }

    override fun onNativeFailedToLoad() {
        channel.invokeMethod("onNativeFailedToLoad", toMap())
        layoutCompanion.stopRetry()
        Log.d("NativeCallBacks", "onNativeFailedToLoad")
    }

    override fun onNativeLoaded() {
        // Dart is notified before the shared state is set to 1.
        channel.invokeMethod("onNativeLoaded", toMap())
        layoutCompanion.startRetry()
        val msg = "available native ad is ${Appodeal.getAvailableNativeAdsCount()}"
        println(msg)
        Log.d("NativeCallBacks", "onNativeLoaded")
    }

    override fun onNativeShowFailed(nativeAd: NativeAd?) {
        channel.invokeMethod("onNativeShowFailed", toMap())
        Log.d("NativeCallBacks", "onNativeShowFailed")
    }

    override fun onNativeShown(nativeAd: NativeAd?) {
        channel.invokeMethod("onNativeShown", toMap())
        Log.d("NativeCallBacks", "onNativeShown")
    }
}
