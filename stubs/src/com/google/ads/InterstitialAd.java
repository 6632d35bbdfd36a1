package com.google.ads;

// Stand-in for the ad SDK's InterstitialAd: GotoWeb only declares a field of this type.
// No ad is fetched or shown.
public class InterstitialAd {
}
