/*
 * Creates native_ad_admob platform views with the creation params Dart would send. It counts the
 * UnifiedNativeAdView children that NativeAdLayout adds, checks which assets they show and checks
 * which messages reach Dart on admobnew.
 */
package com.alveto.skinforminecraft.mcpemaster.minecraftpe;

import static com.alveto.skinforminecraft.mcpemaster.minecraftpe.DartSide.args;
import static com.alveto.skinforminecraft.mcpemaster.minecraftpe.DartSide.findAll;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import admob.ads.IdResources;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NativeAdLayoutTest {
    private final DartSide dart = new DartSide();

    private List<UnifiedNativeAdView> ads(String type, String adsId, String adsNumber) {
        // adsNumber is passed as a string, such as "2". widgetId is always w1, so the Dart
        // messages can be compared exactly.
        View view = dart.createView("native_ad_admob", args("type", type, "widgetId", "w1", "adsId", adsId, "adsNumber", adsNumber));
        return findAll(view, UnifiedNativeAdView.class);
    }

    private static String text(View ad, int id) {
        return ((TextView) ad.findViewById(id)).getText().toString();
    }

    @Test
    public void bannerViewShowsEachLoadedAdAndTellsDart() {
        List<UnifiedNativeAdView> ads = ads("banner", "native-unit", "2");
        assertEquals(2, ads.size());
        assertTrue(text(ads.get(0), IdResources.ad_headline_banner).contains("native-unit"));
        // The two ads from one request differ, so each delivered ad gets its own view rather than
        // one ad being shown twice.
        assertNotEquals(text(ads.get(0), IdResources.ad_headline_banner), text(ads.get(1), IdResources.ad_headline_banner));
        assertEquals(List.of("admobnew onNativeLoaded {widgetId=w1}", "admobnew onNativeLoaded {widgetId=w1}"), dart.toDart);
    }

    @Test
    public void fullViewBindsEveryAsset() {
        View ad = ads("full", "native-unit", "1").get(0);
        for (int id : new int[] {IdResources.ad_headline, IdResources.ad_body, IdResources.ad_call_to_action,
                IdResources.ad_price, IdResources.ad_store, IdResources.ad_advertiser}) {
            // These six ids belong only to the full layout, so the full type must pick it.
            assertFalse(text(ad, id).isEmpty());
        }
        assertNotNull(((ImageView) ad.findViewById(IdResources.ad_app_icon)).getDrawable());
        // The media view has a drawable even though showAd sets no content on it, so setNativeAd
        // filled it.
        assertNotNull(((ImageView) ad.findViewById(IdResources.ad_media)).getDrawable());
        assertTrue(((RatingBar) ad.findViewById(IdResources.ad_stars)).getRating() > 0);
    }

    @Test
    public void emptyAdsIdTellsDartTheLoadFailed() {
        // An empty adsId shows no ads and sends exactly one failure message, which carries
        // widgetId.
        assertEquals(0, ads("wall", "", "1").size());
        assertEquals(List.of("admobnew onNativeFailedToLoad {widgetId=w1}"), dart.toDart);
    }

    @Test
    public void viewWithoutCreationParamsLoadsOneFullAd() {
        // With null creation params, exactly one ad view is shown.
        assertEquals(1, findAll(dart.createView("native_ad_admob", null), UnifiedNativeAdView.class).size());
    }

    @Test
    public void moreThanFiveAdsLoadFive() {
        // Asking for 8 ads yields 5, because one request delivers at most five; fixedBanner uses
        // the banner layout.
        assertEquals(5, ads("fixedBanner", "native-unit", "8").size());
    }
}
