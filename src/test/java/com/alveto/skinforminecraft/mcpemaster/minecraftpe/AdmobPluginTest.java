/*
 * Drives the admobnew method channel the way Dart would, through a DartSide built on a real
 * MainActivity under Robolectric. The tests check the replies, the banner views in the content
 * tree, the MobileAds request configuration and the log lines. call idles the main looper before
 * returning its reply. The tests that use dart.send directly queue several calls before idling, to
 * check the order and timing of the replies.
 */
package com.alveto.skinforminecraft.mcpemaster.minecraftpe;

import static com.alveto.skinforminecraft.mcpemaster.minecraftpe.DartSide.args;
import static com.alveto.skinforminecraft.mcpemaster.minecraftpe.DartSide.findAll;
import static com.alveto.skinforminecraft.mcpemaster.minecraftpe.DartSide.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdmobPluginTest {
    private final DartSide dart = new DartSide();

    private String call(String method, Object arguments) {
        // Every helper call goes to the admobnew channel and returns the reply as a string, such
        // as "success true".
        return dart.call("admobnew", method, arguments);
    }

    private List<AdView> banners() {
        // Searches the whole activity content tree, so an AdView counts whatever container holds
        // it.
        return findAll(dart.activity.findViewById(android.R.id.content), AdView.class);
    }

    private static int bannerGravity(AdView banner) {
        // The mask keeps only the vertical part of the parent LinearLayout's gravity, so
        // horizontal flags cannot spoil the comparison with Gravity.TOP or Gravity.BOTTOM.
        return ((LinearLayout) banner.getParent()).getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
    }

    @Test
    public void initializeAdsSetsTheChildDirectedTagAndRepliesTrue() {
        assertEquals("success true", call("initializeAds", args("isChildDirected", true)));
        // isChildDirected true gives tag 1, false gives 0, and an absent key gives -1.
        assertEquals(1, MobileAds.getRequestConfiguration().getTagForChildDirectedTreatment());
        assertEquals("success true", call("initializeAds", args("isChildDirected", false)));
        assertEquals(0, MobileAds.getRequestConfiguration().getTagForChildDirectedTreatment());
        assertEquals("success true", call("initializeAds", args()));
        assertEquals(-1, MobileAds.getRequestConfiguration().getTagForChildDirectedTreatment());
    }

    @Test
    public void initializeAdsIsAnsweredWhenAnotherCallArrivesBeforeItCompletes() {
        List<String> replies = new ArrayList<>();
        dart.send("admobnew", "initializeAds", args(), reply -> replies.add("initializeAds " + reply));
        dart.send("admobnew", "isInterLoaded", null, reply -> replies.add("isInterLoaded " + reply));
        // Both calls are queued before the looper runs. isInterLoaded is answered first, and
        // initializeAds is answered only once its own work completes.
        DartSide.idle();
        assertEquals(List.of("isInterLoaded success false", "initializeAds success true"), replies);
    }

    @Test
    public void showBannerAddsOneBannerWithTheGravityOfItsPosition() {
        assertEquals("success null", call("showBanner", args("adsId", "banner-unit", "position", "top")));
        // A second showBanner while a banner is shown adds nothing, which the size check of 1
        // confirms.
        call("showBanner", args("adsId", "other-unit", "position", "bottom"));
        assertEquals(1, banners().size());
        assertEquals(Gravity.TOP, bannerGravity(banners().get(0)));
        call("hideBanner", null);
        // Any position other than top, here left, puts the banner at the bottom.
        call("showBanner", args("adsId", "banner-unit", "position", "left"));
        assertEquals(Gravity.BOTTOM, bannerGravity(banners().get(0)));
    }

    @Test
    public void hideBannerEmptiesTheContainerSoTheNextShowBuildsAFreshBanner() {
        assertEquals("success null", call("hideBanner", null));
        call("showBanner", args("adsId", "banner-unit"));
        AdView first = banners().get(0);
        LinearLayout container = (LinearLayout) first.getParent();
        assertEquals("success null", call("hideBanner", null));
        // hideBanner detaches the container and empties it, so the next show must build a new
        // AdView, which assertNotSame checks.
        assertNull(container.getParent());
        assertEquals(0, container.getChildCount());
        call("showBanner", args("adsId", "banner-unit"));
        assertEquals(1, banners().size());
        assertNotSame(first, banners().get(0));
    }

    @Test
    public void interstitialIsLoadedOnceItsLoadFinishesAndShows() {
        List<String> replies = new ArrayList<>();
        dart.send("admobnew", "loadInter", args("adsId", "inter-unit"), replies::add);
        dart.send("admobnew", "isInterLoaded", null, replies::add);
        DartSide.idle();
        // isInterLoaded is handled before the load finishes on the looper, so it still answers
        // false; the direct call afterwards sees true.
        assertEquals(List.of("success null", "success false"), replies);
        assertEquals("success true", call("isInterLoaded", null));
        assertEquals("success null", call("showInter", null));
        assertTrue(logged("Inter", "Ad Opened"));
    }

    @Test
    public void isInterLoadedIsFalseWithNoneAndAfterALoadWithNoAdsId() {
        assertEquals("success false", call("isInterLoaded", null));
        // With no adsId the load fails, which is logged under the Inter tag, and nothing becomes
        // loaded.
        call("loadInter", args());
        assertEquals("success false", call("isInterLoaded", null));
        assertTrue(logged("Inter", "Ad Failed To Load"));
    }

    @Test
    public void rewardedAdLoadsAndShowingItLogsTheReward() {
        assertEquals("success null", call("loadReward", args("adsId", "reward-unit")));
        assertEquals("success null", call("showReward", null));
        assertTrue(logged("Reward", "user earned reward"));
    }

    @Test
    public void loadNativeRepliesAtOnceAndUnknownMethodsAreNotImplemented() {
        assertEquals("success null", call("loadNative", null));
        // loadBanner is not a method the plugin handles, so it answers notImplemented.
        assertEquals("notImplemented", call("loadBanner", null));
    }

    @Test
    public void callsWithNoActivityAttachedAnswerNoActivity() {
        // Pausing, stopping and destroying the activity detaches it, so even getPlatformVersion
        // gets the no_activity error.
        dart.controller.pause().stop().destroy();
        assertEquals("error no_activity plugin requires a foreground activity", call("getPlatformVersion", null));
    }
}
