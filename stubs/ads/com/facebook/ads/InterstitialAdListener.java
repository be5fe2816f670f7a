// Stand-in for Facebook Audience Network (com.facebook.ads), which is not rebuilt here: what an
// interstitial reports.
package com.facebook.ads;

public interface InterstitialAdListener {
    void onInterstitialDismissed(Ad ad);

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);
}
