/*
 * Native ad layout kinds; Dart passes the constant's exact name as "type".
 */
package appodeal.nativead

enum class NativeAdType {
    full,
    banner,
    wall,
    fixedBanner;
}
