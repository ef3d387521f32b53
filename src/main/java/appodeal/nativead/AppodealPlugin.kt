/*
 * Bridges a Flutter app to the Appodeal ad SDK. A method channel named "appo4" takes calls that
 * initialize the SDK and show or hide interstitial, rewarded and banner ads. A platform view
 * factory registered as "native_ad" builds Android views for native ads. The engine binding is
 * stored first, and setup runs only once an activity attaches, because it needs both the binding's
 * messenger and registry and the activity. NativeAdLayout inflates a layout for its NativeAdType,
 * then polls a shared state flag before binding a loaded native ad; NativeAdCallbacks sets that
 * flag from SDK load events.
 */
package appodeal.nativead

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.appodeal.ads.Appodeal
import com.appodeal.ads.Native
import com.appodeal.ads.NativeAd
import com.appodeal.ads.native_ad.views.NativeAdViewAppWall
import com.appodeal.ads.native_ad.views.NativeAdViewContentStream
import com.appodeal.ads.native_ad.views.NativeAdViewNewsFeed
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory
import io.flutter.plugin.platform.PlatformViewRegistry
import java.util.HashMap

/** AppodealPlugin */
class AppodealPlugin : FlutterPlugin, MethodCallHandler, ActivityAware {
    /**
     * Set in setup and cleared in onDetachedFromActivity; the SDK branches of onMethodCall check
     * it for null and skip the SDK call when no activity is attached.
     */
    private var activity: Activity? = null
    /**
     * Assigned only in setup, so it stays uninitialized until an activity first attaches.
     */
    private lateinit var channel: MethodChannel
    /**
     * Held from onAttachedToEngine until onDetachedFromEngine; both activity attach callbacks read
     * it with !!, so they throw if it is null at that moment.
     */
    private var pluginBinding: FlutterPluginBinding? = null

    companion object

    /* Appodeal needs the activity, so this runs from onAttachedToActivity and
       onReattachedToActivityForConfigChanges rather than from onAttachedToEngine.
     */
    private fun setup(context: Context, activity: Activity, messenger: BinaryMessenger, registry: PlatformViewRegistry) {

        Log.d("INITIALIZE", "START INITIALIZE")
        this.activity = activity
        // Each call to setup stores a new channel object with the same name, and the handler set
        // next routes its calls back to this plugin.
        channel = MethodChannel(messenger, "appo4")
        channel.setMethodCallHandler(this)

        // Flutter creates a NativeAdPlatformView through this factory whenever the Dart side
        // embeds a platform view of type "native_ad".
        registry.registerViewFactory("native_ad", NativeAdViewFactory())


        // The callbacks forward native events to Dart over this channel and also change
        // NativeAdLayout's shared state, which drives every layout's polling loop.
        Appodeal.setNativeCallbacks(NativeAdCallbacks(channel));

        // These SDK settings are applied here, before Appodeal.initialize, which runs only later
        // when Dart sends "initializeAppo".
        Appodeal.disableLocationPermissionCheck();
        Appodeal.disableWriteExternalStoragePermissionCheck();
        Appodeal.setNativeAdType(Native.NativeAdType.NoVideo);
    }

    /**
     * A LinearLayout that holds one SDK native ad view, chosen by type. A null type uses the full
     * layout, and fixedBanner inflates nothing.
     */
    class NativeAdLayout(
        context: Context? = null,
        type: NativeAdType? = null,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : LinearLayout(
        context,
        attrs,
        defStyleAttr
    ) {
        /**
         * Only the field that matches the constructor's type is assigned, and reading either of
         * the other two throws UninitializedPropertyAccessException.
         */
        lateinit var nativeAdViewContext: NativeAdViewContentStream
        lateinit var nativeAdViewNewsFeed: NativeAdViewNewsFeed
        lateinit var nativeAdViewAppWall: NativeAdViewAppWall

        /**
         * state lives in the companion, so every NativeAdLayout instance and NativeAdCallbacks
         * share one value rather than one per view; its initial 0 matches neither polling branch.
         */
        companion object LayoutCompanion {
            // 1 = native ad loaded, 3 = native ad failed to load
            private var state = 0
            fun getState() = state
            fun setState(value: Int) {
                state = value
            }

            /**
             * Called from NativeAdCallbacks.onNativeFailedToLoad.
             */
            fun stopRetry() {
                setState(3)
            }

            /**
             * Called from NativeAdCallbacks.onNativeLoaded, so any layout still polling can bind
             * an ad on its next tick.
             */
            fun startRetry() {
                setState(1)
            }
        }

        init {
            // Each layout must contain a view with id native_ad_view of the matching SDK class, or
            // the findViewById assignment below fails at runtime.
            val layoutInflater = LayoutInflater.from(context)
            when (type) {
                NativeAdType.full -> {
                    layoutInflater.inflate(
                        R.layout.native_ad_full_view,
                        this,
                        true
                    )
                    nativeAdViewContext = findViewById(R.id.native_ad_view)
                }
                NativeAdType.banner -> {
                    layoutInflater.inflate(R.layout.native_ad_banner_view, this, true)
                    nativeAdViewNewsFeed = findViewById(R.id.native_ad_view)
                }
                NativeAdType.wall -> {
                    layoutInflater.inflate(R.layout.native_ad_wall_view, this, true)
                    nativeAdViewAppWall = findViewById(R.id.native_ad_view)
                }
                // No layout is inflated and no view is assigned, so this view stays empty; the
                // polling below still runs, but its else branch binds nothing.
                NativeAdType.fixedBanner -> {
                }
                // A null type inflates the same layout as NativeAdType.full.
                null -> {
                    layoutInflater.inflate(R.layout.native_ad_full_view, this, true)
                    nativeAdViewContext = findViewById(R.id.native_ad_view)
                }
            }

            // Counts the ticks of this layout only; the runnable below captures it.
            var retryCount = 0
            // Polls every 500 ms for a loaded native ad, up to 50 attempts.
            val handler = Handler()
            // Handler() binds to the Looper of the thread that builds the view, and a delay of 0
            // runs the first check on a later turn of that loop, not inside init.
            handler.postDelayed(object : Runnable {
                override fun run() {
                    // State 0 matches no branch, so until an SDK load event arrives each tick only
                    // counts toward the limit. With no event at all, ticks run at 0 ms, 500 ms and
                    // so on, and the 50th, at 24.5 s, does not repost.
                    when (getState()) {
                        1 -> {
                            // State 1 is not enough on its own: the SDK must also report a native
                            // ad as loaded, or the tick falls through to the retry count.
                            if (Appodeal.isLoaded(Appodeal.NATIVE)) {
                                println("try calling ad ${Appodeal.isLoaded(Appodeal.NATIVE)} and state is ${getState()} $type")
                                // Each branch asks the SDK for one native ad and binds the first
                                // element to the view inflated for this type.
                                when (type) {
                                    NativeAdType.full -> {
                                        nativeAdViewContext.setNativeAd(Appodeal.getNativeAds(1)[0] as NativeAd)
                                    }
                                    NativeAdType.banner -> {
                                        nativeAdViewNewsFeed.setNativeAd(Appodeal.getNativeAds(1)[0] as NativeAd)
                                    }

                                    NativeAdType.wall -> {
                                        nativeAdViewAppWall.setNativeAd(Appodeal.getNativeAds(1)[0] as NativeAd)
                                    }
                                    else -> {
                                    }
                                }
                                // Returning here skips the repost, so once an ad is bound this
                                // layout stops polling.
                                return
                            }
                        }
                        3 -> {
                            handler.removeCallbacks(this)
                        }
                    }
                    retryCount++
                    println("this is retry count ${retryCount}")
                    // retryCount starts at 0 and is incremented before this test, so the runnable
                    // runs at most 50 times.
                    if (retryCount < 50) {
                        handler.postDelayed(this, 500)
                    }

                }
            }, 0)
            setBackgroundColor(Color.TRANSPARENT)
        }
    }

    /**
     * Builds its NativeAdLayout once, when Flutter creates the view, and getView returns that same
     * instance each time.
     */
    class NativeAdPlatformView(context: Context, viewId: Int, args: Any?) : PlatformView {
        /**
         * args is a HashMap or null. A missing "type" falls back to "full". The name must match an
         * enum constant exactly, for example "banner" and not "Banner", or valueOf throws
         * IllegalArgumentException.
         */
        private val layout: NativeAdLayout = NativeAdLayout(context, NativeAdType.valueOf((args as HashMap<*, *>?)?.get("type") as? String ?: "full"))
        override fun getView(): View = layout

        /**
         * Nothing is torn down, so the layout's polling runnable continues until it binds an ad or
         * reaches its attempt limit.
         */
        override fun dispose() {}
    }

    /**
     * StandardMessageCodec decodes the creation params sent from Dart, so args reaches
     * NativeAdPlatformView as a map or null.
     */
    class NativeAdViewFactory : PlatformViewFactory(StandardMessageCodec.INSTANCE) {
        override fun create(context: Context, viewId: Int, args: Any?): PlatformView = NativeAdPlatformView(
            context, viewId, args
        )
    }

    override fun onMethodCall(call: MethodCall, result: Result) {
        println("initialize start")
        println("initialize stop")
        when (call.method) {
            "initializeAppo" -> {
                val msg = "activity ${activity.toString()}"
                println(msg)
                // Dart must send isTesting: if it is missing or null, !! throws
                // NullPointerException and no result is sent.
                if (call.argument<Boolean>("isTesting")!!) {
                    Appodeal.setTesting(true);
                }
                val id = call.argument<String>("appKey")
                val consent = call.argument<Boolean>("consent")
                // The SDK is initialized only when an activity is attached, appKey is present and
                // consent is non-null. Otherwise the call is skipped without notice, and Dart
                // still receives success(null).
                if (activity != null && id != null) {
                    println("init Ads")
                    if (consent != null) {
                        // All four ad types are requested in one call by OR-ing their flags into a
                        // single bitmask.
                        Appodeal.initialize(
                            activity as Activity,
                            id!!,
                            Appodeal.INTERSTITIAL or Appodeal.BANNER or Appodeal.REWARDED_VIDEO or Appodeal.NATIVE,
                            consent
                        )
                    }
                }
                result.success(null)
            }

            "isInterLoaded" -> {
                // With no activity attached, Dart gets false rather than an error.
                if (activity != null) {
                    val value = Appodeal.isLoaded(Appodeal.INTERSTITIAL)
                    result.success(value);
                } else {
                    result.success(false)
                }
            }
            "showInter" -> {
                // This branch and the other show and hide branches do not read any SDK outcome,
                // and they report success(null) even when no activity is attached.
                if (activity != null) {
                    Appodeal.show(activity, Appodeal.INTERSTITIAL);
                }
                result.success(null);
            }
            "showReward" -> {
                if (activity != null) {
                    Appodeal.show(activity, Appodeal.REWARDED_VIDEO);
                }
                result.success(null);
            }
            "showBannerTop" -> {
                if (activity != null) {
                    Appodeal.show(activity, Appodeal.BANNER_TOP);
                }
                result.success(null);
            }
            "showBannerBottom" -> {
                if (activity != null) {
                    Appodeal.show(activity, Appodeal.BANNER_BOTTOM);
                }
                result.success(null);
            }
            "showBannerView" -> {
                if (activity != null) {
                    Appodeal.show(activity, Appodeal.BANNER_VIEW);
                }
                result.success(null);
            }

            "hideBanner" -> {
                if (activity != null) {
                    Appodeal.hide(activity, Appodeal.BANNER);
                }
                result.success(null);
            }
            "childDirect" -> {
                if (activity != null) {
                    // This call does not use the activity, but it still runs only while one is
                    // attached.
                    Appodeal.setChildDirectedTreatment(true);
                    Log.d("children", "childdirect")
                }
                result.success(null);
            }
            else -> {
                // Unknown method names get notImplemented, which Dart sees as a
                // MissingPluginException.
                result.notImplemented()
            }
        };
    }

    /**
     * Only stores the binding; nothing is registered until an activity attaches.
     */
    override fun onAttachedToEngine(binding: FlutterPluginBinding) {
        pluginBinding = binding
    }

    override fun onDetachedFromEngine(binding: FlutterPluginBinding) {
        pluginBinding = null
    }

    /**
     * The channel handler stays in place, so later calls see a null activity and take their
     * no-activity paths.
     */
    override fun onDetachedFromActivity() {
        activity = null
    }

    /**
     * The old activity is kept during a configuration change until
     * onReattachedToActivityForConfigChanges replaces it through setup.
     */
    override fun onDetachedFromActivityForConfigChanges() {
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        // The !! calls require that onAttachedToEngine has run and onDetachedFromEngine has not.
        val context = pluginBinding!!.getApplicationContext()

        val activity =  binding.activity
        val messenger = pluginBinding!!.getBinaryMessenger();
        val registry = pluginBinding!!.getPlatformViewRegistry();
        setup(context, activity, messenger, registry)
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        // Same steps as the reattach path, so the first attach and a reattach leave the plugin in
        // the same state.
        val context = pluginBinding!!.getApplicationContext()

        val activity =  binding.activity
        val messenger = pluginBinding!!.getBinaryMessenger();
        val registry = pluginBinding!!.getPlatformViewRegistry();
        setup(context, activity, messenger, registry)
    }

}
