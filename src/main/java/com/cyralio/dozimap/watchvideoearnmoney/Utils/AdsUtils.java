package com.cyralio.dozimap.watchvideoearnmoney.Utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;

import com.cyralio.dozimap.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Shows an interstitial ad before a screen opens.
 */
public class AdsUtils {

    /**
     * Shows the dialog while the ad loads, then the ad; the intent starts once the ad is closed,
     * or at once when no ad can be had.
     */
    public static void showInterstitialAd(final Activity activity, final Intent intent, final ProgressDialog dialog) {
        dialog.show();
        final InterstitialAd interstitialAd = new InterstitialAd(activity, activity.getString(R.string.fb_interstitial_id));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDismissed(Ad ad) {
                activity.startActivity(intent);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d("AdsUtils", "Interstitial ad failed: " + adError.getErrorMessage());
                dialog.dismiss();
                activity.startActivity(intent);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                dialog.dismiss();
                interstitialAd.show();
            }
        });
        interstitialAd.loadAd();
    }
}
