/*
 * Links a Flutter method channel named "admobnew" to the Mobile Ads SDK. onMethodCall dispatches
 * on the method name to set up the SDK, to overlay or remove a banner on the current activity, and
 * to load and show interstitial and rewarded ads. The engine attach stores the binding. Each
 * activity attach then builds the channel, registers the native ad view factory and makes a fresh
 * banner container, while the activity detaches clear the activity so later calls get an error.
 * The banner, interstitial and rewarded fields carry state from one call to the next, so a load or
 * show call must come before the calls that use its ad.
 */
package admob.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformViewRegistry;

public class AdmobPlugin implements FlutterPlugin, ActivityAware, MethodChannel.MethodCallHandler {

    private MethodChannel channel;
    private Activity activity;
    private FlutterPluginBinding binding;

    /**
     * The same string is the view type that Dart must use when it creates a native ad platform
     * view.
     */
    private String viewType;

    /**
     * This view is shared by showBanner and hideBanner; it is kept after hideBanner destroys it.
     */
    private AdView bannerAdView;
    /**
     * This is the overlay that holds the banner and is replaced on every activity attach. An empty
     * container means no banner is showing, which is the test showBanner uses.
     */
    private LinearLayout bannerContainer;
    private InterstitialAd interstitialAd;
    private RewardedAd rewardedAd;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        // This is kept because onAttachedToActivity takes the messenger and view registry from it,
        // so the engine attach has to happen before the activity attach.
        this.binding = binding;
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        this.binding = null;
    }

    /**
     * This runs on the first attach and again after every configuration-change reattach. Each run
     * builds a new channel and a new banner container for the new activity.
     */
    private void setupPlugin(Context context, Activity activity, BinaryMessenger messenger, PlatformViewRegistry registry) {
        this.activity = activity;
        viewType = "native_ad_admob";

        // A method channel only receives calls sent under the same name, so this string must match
        // the Dart side.
        channel = new MethodChannel(messenger, "admobnew");
        channel.setMethodCallHandler(this);
        registry.registerViewFactory(viewType, new NativeAdViewFactory(channel));

        bannerContainer = new LinearLayout(this.activity);

        Log.d("ACTIVITY", activity.toString());
    }

    @Override
    public void onAttachedToActivity(ActivityPluginBinding binding) {
        // this.binding is the engine binding kept in onAttachedToEngine; the parameter is the
        // activity binding and supplies only the activity.
        setupPlugin(this.binding.getApplicationContext(), binding.getActivity(), this.binding.getBinaryMessenger(),
                this.binding.getPlatformViewRegistry());
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        // With no activity, onMethodCall answers every call with the "no_activity" error until the
        // next reattach.
        activity = null;
    }

    @Override
    public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        setupPlugin(this.binding.getApplicationContext(), binding.getActivity(), this.binding.getBinaryMessenger(), this.binding.getPlatformViewRegistry());
    }

    @Override
    public void onDetachedFromActivity() {
        activity = null;
    }

    /**
     * Answers the given result and ignores any exception the reply throws.
     */
    private void replyBoolean(MethodChannel.Result result, boolean b) {
        try {
            result.success(b);
        } catch (Exception e) {}
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // This check comes before dispatch, so even getPlatformVersion fails while no activity is
        // attached.
        if (activity == null) {
            result.error("no_activity", "plugin requires a foreground activity", null);
            return;
        }
        if (call.method.equals("getPlatformVersion")) {
            result.success("Android " + Build.VERSION.RELEASE);
        } else if (call.method.equals("initializeAds")) {
            // The flag has three states: true gives 1, false gives 0, and a missing argument gives
            // -1. These match the SDK's child-directed TRUE, FALSE and UNSPECIFIED tags.
            int tag_par;
            if (call.argument("isChildDirected") != null) {
                tag_par = (Boolean) call.argument("isChildDirected") ? 1 : 0;
            } else {
                tag_par = -1;
            }
            Log.d("child direct", String.valueOf(tag_par));
            // The code starts from the current configuration, so any other settings already made
            // are carried over, and only the child-directed tag changes.
            RequestConfiguration requestConfiguration = MobileAds.getRequestConfiguration().toBuilder().setTagForChildDirectedTreatment(tag_par).build();
            MobileAds.setRequestConfiguration(requestConfiguration);
            // The reply comes from the completion callback, so the caller waits until
            // initialization finishes, and it goes to this call's own result.
            MobileAds.initialize(activity, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                    Log.d("init", "just done");
                    replyBoolean(result, true);
                }
            });

        } else if (call.method.equals("showBanner")) {
            // If the argument is missing, the ad unit ID stays the empty string.
            String adsId = "";
            if (call.argument("adsId") != null) {
                adsId = call.argument("adsId");
            }
            // Bottom is the default, and any position other than "top" or "bottom" keeps it, so
            // "center" places the banner at the bottom.
            int gravity = Gravity.BOTTOM;
            if (call.argument("position") != null) {
                switch ((String) call.argument("position")) {
                    case "top":
                        gravity = Gravity.TOP;
                        break;
                    case "bottom":
                        gravity = Gravity.BOTTOM;
                        break;
                }
            }
            // The banner is built only while the container is empty. A second showBanner while one
            // is showing therefore changes nothing and ignores its new adsId and position.
            // hideBanner empties the container, so the next call builds a new banner.
            if (bannerContainer.getChildCount() < 1) {
                Log.d("position", String.valueOf(bannerContainer.getChildCount()));
                bannerContainer.setGravity(gravity);
                bannerContainer.setOrientation(LinearLayout.VERTICAL);
                bannerAdView = new AdView(activity);
                // The adaptive smart banner size spans the full screen width.
                bannerAdView.setAdSize(AdSize.SMART_BANNER);
                bannerAdView.setAdUnitId(adsId);
                AdRequest.Builder bannerReqBuild = new AdRequest.Builder();
                bannerContainer.addView(bannerAdView);
                bannerAdView.loadAd(bannerReqBuild.build());
                // The container fills the whole content area, and its gravity pins the single
                // banner to the top or the bottom edge.
                activity.addContentView(bannerContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
            // The reply is sent as soon as the request starts, not when the ad has loaded.
            result.success(null);
        } else if (call.method.equals("hideBanner")) {
            // bannerAdView is never set back to null, so this branch also runs for later hides, on
            // an already emptied container.
            if (bannerAdView != null) {
                // The container is taken off its parent because Android refuses to add a view that
                // already has a parent, and the next showBanner calls addContentView on it again.
                if (bannerContainer.getParent() != null) {
                    ((ViewGroup) bannerContainer.getParent()).removeView(bannerContainer);
                }
                bannerContainer.removeAllViews();
                bannerAdView.removeAllViews();
                bannerAdView.destroy();
            } else {
                Log.d("Banner", "Banner is NULL");
            }
            result.success(null);
        } else if (call.method.equals("loadInter")) {
            // Each loadInter replaces the previous interstitial, loaded or not.
            interstitialAd = new InterstitialAd(activity);
            String adsId = "";
            if (call.argument("adsId") != null) {
                adsId = call.argument("adsId");
            }
            interstitialAd.setAdUnitId(adsId);
            AdRequest interReqBuild = new AdRequest.Builder().build();
            interstitialAd.loadAd(interReqBuild);
            // This listener only logs, so Dart learns that the ad is ready only by calling
            // isInterLoaded.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                    Log.d("Inter", "Ad Clicked");
                }

                @Override
                public void onAdClosed() {
                    Log.d("Inter", "Ad Close");
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    Log.d("Inter", "Ad Failed To Load");
                }

                @Override
                public void onAdLeftApplication() {
                    Log.d("Inter", "Ad Left Application");
                }

                @Override
                public void onAdLoaded() {
                    Log.d("Inter", "Ad Loaded");
                }

                @Override
                public void onAdOpened() {
                    Log.d("Inter", "Ad Opened");
                }
            });
            // The reply comes at once and does not wait for the load result.
            result.success(null);
        } else if (call.method.equals("showInter")) {
            // Both a missing ad and one still loading only log, and the call still replies with
            // success, so Dart cannot tell whether the ad was shown.
            if (interstitialAd != null) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            } else {
                Log.d("Inter", "is null");
            }
            result.success(null);
        } else if (call.method.equals("isInterLoaded")) {
            if (interstitialAd != null) {
                if (interstitialAd.isLoaded()) {
                    Log.d("inter", "is load");
                    result.success(true);
                } else {
                    result.success(false);
                    Log.d("inter", "is not loaded");
                }
            } else {
                Log.d("inter", "is null");
                result.success(false);
            }
        } else if (call.method.equals("loadReward")) {
            String adsId = "";
            if (call.argument("adsId") != null) {
                adsId = call.argument("adsId");
            }
            // Each loadReward makes a new RewardedAd for the given unit ID and drops the previous
            // one.
            rewardedAd = new RewardedAd(activity,
                    adsId);
            // Load success and load failure are only logged, and showReward checks isLoaded for
            // itself.
            RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
                @Override
                public void onRewardedAdLoaded() {
                    Log.d("Reward", "reward ad loaded");
                }

                @Override
                public void onRewardedAdFailedToLoad(LoadAdError adError) {
                    Log.d("Reward", "reward ad failed to load");
                }
            };
            rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
            result.success(null);
        } else if (call.method.equals("showReward")) {
            if (rewardedAd != null) {
                // An ad that is not yet loaded is skipped with only a log, and the call still
                // replies with success.
                if (rewardedAd.isLoaded()) {
                    Activity activityContext = activity;
                    // None of these callbacks reports back to Dart, so an earned reward shows up
                    // only in the log.
                    RewardedAdCallback adCallback = new RewardedAdCallback() {
                        @Override
                        public void onRewardedAdOpened() {
                            // Ad opened.
                        }

                        @Override
                        public void onRewardedAdClosed() {
                            // Ad closed.
                        }

                        @Override
                        public void onUserEarnedReward(RewardItem reward) {
                            // User earned reward.
                            Log.d("Reward", "user earned reward");
                        }

                        @Override
                        public void onRewardedAdFailedToShow(AdError adError) {
                            // Ad failed to display
                        }
                    };
                    rewardedAd.show(activityContext, adCallback);
                } else {
                    Log.d("TAG", "The rewarded ad wasn't loaded yet.");
                }
            } else {
                Log.d("reward", "is null");
            }
            // The reply does not wait for the ad to open, close or grant a reward.
            result.success(null);
        } else if (call.method.equals("loadNative")) {
            // The native ads load in the native_ad_admob platform view.
            result.success(null);

        } else {
            // Any method name not matched above is reported back to Dart as not implemented.
            result.notImplemented();
        }
    }
}
