/*
 * Names the native ad kinds; NativeAdView maps its "type" argument onto one by exact name.
 */
package admob.ads;

enum AdType {
    full,
    banner,
    wall,
    fixedBanner,
}
