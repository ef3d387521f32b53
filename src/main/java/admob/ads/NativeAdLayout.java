/*
 * Fills a Flutter platform view with native ads. The constructor inflates native_ad_view, finds
 * the placeholder column and starts one AdLoader request for adsNumber ads. The loader calls back
 * once per ad that loads. Each callback runs showAd, which inflates the full or banner layout,
 * binds the ad's assets and appends the view to placeholder, and then runs notifyDart on channel.
 * A failed request only sends the failure message. The fields are all set before loadAds runs, so
 * every callback can use them.
 */
package admob.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

/**
 * Loads adsNumber unified native ads and shows each one that loads under the previous ones in
 * fl_adplaceholder. Full and wall ads use ad_unified, banner and fixedBanner ads the smaller
 * ad_unified_banner. Every loaded ad and a failed load are reported to Dart with the widget id.
 */
class NativeAdLayout extends LinearLayout {

    private AdType adType;
    private String widgetId;
    private MethodChannel channel;
    private LinearLayout placeholder;

    NativeAdLayout(Context context, AdType adType, String widgetId, MethodChannel channel, String adUnitId, Integer adsNumber) {
        super(context);
        this.adType = adType;
        this.widgetId = widgetId;
        this.channel = channel;
        LayoutInflater.from(context).inflate(LayoutResources.native_ad_view, this);
        // placeholder must be found before loadAds, because showAd appends to it for every ad that
        // loads.
        placeholder = findViewById(IdResources.fl_adplaceholder);
        AdLoader adLoader = new AdLoader.Builder(context, adUnitId)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                        // The view is attached before Dart hears of the ad, so Dart's
                        // onNativeLoaded handler runs after the ad is already on screen.
                        showAd(ad);
                        notifyDart("onNativeLoaded");
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // No view is added on failure, and the message carries only widgetId,
                        // which is how Dart tells the widgets apart.
                        notifyDart("onNativeFailedToLoad");
                    }
                })
                .build();
        // One request asks for adsNumber ads, and the loaded listener fires once per delivered ad,
        // so showAd and notifyDart may each run several times.
        adLoader.loadAds(new AdRequest.Builder().build(), adsNumber);
    }

    private void notifyDart(String method) {
        HashMap<String, Object> args = new HashMap<>();
        args.put("widgetId", widgetId);
        // Each call builds a fresh one-key map, sent as {widgetId=w1} for widget w1.
        channel.invokeMethod(method, args);
    }

    private void showAd(UnifiedNativeAd ad) {
        // Any other adType, including null, takes the banner layout and its banner ids.
        boolean full = adType == AdType.full || adType == AdType.wall;
        // Inflating with placeholder but attachToRoot false gives the right layout params without
        // attaching the view. It is added only at the end, after setNativeAd.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(getContext()).inflate(
                full ? LayoutResources.ad_unified : LayoutResources.ad_unified_banner, placeholder, false);

        // Both layouts have these five, under different ids.
        TextView headline = adView.findViewById(full ? IdResources.ad_headline : IdResources.ad_headline_banner);
        Button callToAction = adView.findViewById(full ? IdResources.ad_call_to_action : IdResources.ad_call_to_action_banner);
        ImageView icon = adView.findViewById(full ? IdResources.ad_app_icon : IdResources.ad_icon_banner);
        RatingBar stars = adView.findViewById(full ? IdResources.ad_stars : IdResources.ad_stars_banner);
        TextView advertiser = adView.findViewById(full ? IdResources.ad_advertiser : IdResources.ad_advertiser_banner);
        headline.setText(ad.getHeadline());
        callToAction.setText(ad.getCallToAction());
        // Expects the ad to supply an icon and a star rating, because getIcon() and
        // getStarRating() are used without a null check.
        icon.setImageDrawable(ad.getIcon().getDrawable());
        stars.setRating(ad.getStarRating().floatValue());
        advertiser.setText(ad.getAdvertiser());
        // Registering each asset view tells the native ad view which child shows which asset, for
        // example so it can handle clicks on the call-to-action.
        adView.setHeadlineView(headline);
        adView.setCallToActionView(callToAction);
        adView.setIconView(icon);
        adView.setStarRatingView(stars);
        adView.setAdvertiserView(advertiser);

        // Body, price, store and media exist only in the full layout, so they are looked up only
        // in this branch.
        if (full) {
            TextView body = adView.findViewById(IdResources.ad_body);
            TextView price = adView.findViewById(IdResources.ad_price);
            TextView store = adView.findViewById(IdResources.ad_store);
            MediaView media = adView.findViewById(IdResources.ad_media);
            body.setText(ad.getBody());
            price.setText(ad.getPrice());
            store.setText(ad.getStore());
            adView.setBodyView(body);
            adView.setPriceView(price);
            adView.setStoreView(store);
            // No content is set on the media view here; it is filled from the ad once setNativeAd
            // runs below.
            adView.setMediaView(media);
        }

        // setNativeAd runs after every asset view is registered, so the ad is bound to the
        // complete set.
        adView.setNativeAd(ad);
        placeholder.addView(adView);
    }
}
