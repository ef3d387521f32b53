/*
 * Tests the appo4 channel and the native_ad platform view against Appodeal. Appodeal loads on the
 * main looper and treats an empty app key as a failed load. Appodeal keeps loaded ads, the native
 * cache and the banner in static fields. Most tests therefore call initialize first, which clears
 * that state and hides any banner. The assertions read the replies, Appodeal.isLoaded, the log
 * lines and the views the activity holds.
 */
package com.alveto.skinforminecraft.mcpemaster.minecraftpe;

import static com.alveto.skinforminecraft.mcpemaster.minecraftpe.DartSide.args;
import static com.alveto.skinforminecraft.mcpemaster.minecraftpe.DartSide.findAll;
import static com.alveto.skinforminecraft.mcpemaster.minecraftpe.DartSide.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.native_ad.views.NativeAdViewAppWall;
import com.appodeal.ads.native_ad.views.NativeAdViewContentStream;
import com.appodeal.ads.native_ad.views.NativeAdViewNewsFeed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppodealPluginTest {
    private final DartSide dart = new DartSide();

    private String call(String method, Object arguments) {
        return dart.call("appo4", method, arguments);
    }

    /** An empty app key fails every load, so initialize("") leaves nothing loaded. */
    private void initialize(String appKey) {
        // Every call sets isTesting and consent to true, so only the app key varies. The reply is
        // null whether or not the load later succeeds.
        assertEquals("success null", call("initializeAppo", args("isTesting", true, "appKey", appKey, "consent", true)));
    }

    /** The gravity of each banner that Appodeal shows in the activity. */
    private List<Integer> banners() {
        // A banner is a TextView whose text starts with "Banner", and its gravity comes from the
        // FrameLayout params it was added with.
        return findAll(dart.activity.findViewById(android.R.id.content), TextView.class).stream()
                .filter(view -> view.getText().toString().startsWith("Banner"))
                .map(view -> ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity).toList();
    }

    private static String title(View view, Class<? extends TextView> type) {
        // Returns the text of the first view of the given class under view, which is the title of
        // the single native ad view.
        return findAll(view, type).get(0).getText().toString();
    }

    @Test
    public void initializeAppoSetsTestingAndLoadsTheFourAdTypes() {
        initialize("app-key");
        assertTrue(logged("Appodeal", "setTesting true"));
        // Loading runs in a posted task that call's idle has already run, so all four types now
        // report loaded.
        for (int type : new int[] {Appodeal.INTERSTITIAL, Appodeal.BANNER, Appodeal.REWARDED_VIDEO, Appodeal.NATIVE}) {
            assertTrue(Appodeal.isLoaded(type));
        }
    }

    @Test
    public void isInterLoadedIsFalseWhenInitializeAppoHadNoAppKey() {
        initialize("");
        // After the empty key, an initializeAppo with no appKey is still answered with null and
        // loads no interstitial either.
        assertEquals("success null", call("initializeAppo", args("isTesting", false, "consent", true)));
        assertEquals("success false", call("isInterLoaded", null));
    }

    @Test
    public void showInterAndShowRewardUseTheLoadedAds() {
        initialize("app-key");
        assertEquals("success true", call("isInterLoaded", null));
        assertEquals("success null", call("showInter", null));
        // Showing uses up the interstitial, so it stops being loaded; the rewarded video below is
        // used up the same way.
        assertEquals("success false", call("isInterLoaded", null));
        assertEquals("success null", call("showReward", null));
        assertFalse(Appodeal.isLoaded(Appodeal.REWARDED_VIDEO));
    }

    @Test
    public void bannerCallsShowAndHideTheBanner() {
        initialize("app-key");
        assertEquals("success null", call("showBannerTop", null));
        assertEquals(List.of(Gravity.TOP), banners());
        assertEquals("success null", call("hideBanner", null));
        // hideBanner removes the banner view entirely, so the bottom banner shown next is a new
        // one.
        assertEquals(List.of(), banners());
        assertEquals("success null", call("showBannerBottom", null));
        assertEquals(List.of(Gravity.BOTTOM), banners());
        call("hideBanner", null);
        assertEquals("success null", call("showBannerView", null));
        // showBannerView adds exactly one banner; its gravity is not checked.
        assertEquals(1, banners().size());
    }

    @Test
    public void childDirectSetsTheTreatmentUnknownMethodsAreNotImplementedAndThrowsAnswerErrors() {
        assertEquals("success null", call("childDirect", null));
        assertTrue(logged("Appodeal", "setChildDirectedTreatment true"));
        assertEquals("notImplemented", call("showNative", null));
        // initializeAppo without isTesting and consent fails inside the plugin, and the failure
        // comes back as an error reply with code "error".
        assertTrue(call("initializeAppo", args("appKey", "app-key")).startsWith("error error"));
    }

    @Test
    public void nativeCallbacksAreForwardedToDart() {
        initialize("");
        initialize("app-key");
        // The failed load from the empty key and the later successful load both reach Dart on
        // appo4 with empty arguments, in that order.
        assertEquals(List.of("appo4 onNativeFailedToLoad {}", "appo4 onNativeLoaded {}"), dart.toDart);
    }

    @Test
    public void nativeAdViewOfEachTypeGetsItsAdOnceOneHasLoaded() {
        initialize("app-key");
        // Each type gets its own view class: full becomes content stream, banner becomes news feed
        // and wall becomes app wall, and null params fall back to content stream.
        assertTrue(title(dart.createView("native_ad", args("type", "full")), NativeAdViewContentStream.class).startsWith("app-key native ad"));
        assertTrue(title(dart.createView("native_ad", args("type", "banner")), NativeAdViewNewsFeed.class).startsWith("app-key native ad"));
        assertTrue(title(dart.createView("native_ad", args("type", "wall")), NativeAdViewAppWall.class).startsWith("app-key native ad"));
        assertTrue(title(dart.createView("native_ad", null), NativeAdViewContentStream.class).startsWith("app-key native ad"));
    }

    @Test
    public void bannerViewCreatedBeforeInitializeAppoShowsTheAdOnceItLoads() {
        initialize("");
        View view = dart.createView("native_ad", args("type", "banner"));
        // The title is empty until an ad loads. After a successful initialize and 500 ms of looper
        // time, the same view shows the first ad.
        assertEquals("", title(view, NativeAdViewNewsFeed.class));
        initialize("app-key");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("app-key native ad 1", title(view, NativeAdViewNewsFeed.class));
    }

    @Test
    public void afterNativeFailedToLoadAViewAttachesNoAd() {
        initialize("app-key");
        // The failure callback is fired by hand after an ad has loaded. The new wall view then
        // attaches none, even after 30 seconds and with an ad still available.
        Appodeal.getNativeCallbacks().onNativeFailedToLoad();
        View view = dart.createView("native_ad", args("type", "wall"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(Appodeal.isLoaded(Appodeal.NATIVE));
        assertEquals("", title(view, NativeAdViewAppWall.class));
    }

    @Test
    public void fixedBannerInflatesNothing() {
        initialize("app-key");
        // fixedBanner produces an empty view group with no children.
        assertEquals(0, ((ViewGroup) dart.createView("native_ad", args("type", "fixedBanner"))).getChildCount());
    }
}
