// Stand-in for Facebook Audience Network (com.facebook.ads), which is not rebuilt here: an
// interstitial that serves no ads. loadAd() reports "no fill" to the listener, posted on the main
// looper as the network's answer would come later.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onError(this, new AdError(1001, "No fill"));
            }
        });
    }

    /**
     * Nothing has loaded, so there is nothing to show.
     */
    public boolean show() {
        return false;
    }
}
