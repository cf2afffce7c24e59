package com.classic.old.phone.ringtones.oldphoneringtones;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;

import java.util.concurrent.TimeUnit;

/**
 * Lazily created single instance. The null check in getInstance is not synchronized, so call it
 * only from the main thread.
 */
public class MaxAdManager {
    private static MaxAdManager maxManager;
    private MaxInterstitialAd maxinterstitialAd;
    /**
     * Counts load and display failures since the last successful load and drives the retry delay.
     */
    private int retryAttempt = 0;

    public static MaxAdManager getInstance(){
        if (maxManager == null){
            maxManager = new MaxAdManager();
        }
        return maxManager;
    }

    public void createAd(Context context,Activity activity){
        // Each call destroys and replaces the previous interstitial. The listener reads this field
        // rather than a captured instance, so reloads always act on the current ad.
        if (maxinterstitialAd != null) {
            maxinterstitialAd.destroy();
        }
        maxinterstitialAd = new MaxInterstitialAd(context.getString(R.string.max_interstital),activity);
        maxinterstitialAd.loadAd();
        maxinterstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                retryAttempt = 0;
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // Reload after dismissal so an ad is ready for the next show.
                maxinterstitialAd.loadAd();
            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                // A failed load is tried again with the same backoff as a failed show.
                onAdDisplayFailed(null, error);
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                // The delay in seconds is 2 to the power of retryAttempt, capped at 64. For
                // example, failure 1 waits 2 s, failure 3 waits 8 s, and failure 6 and later wait
                // 64 s.
                retryAttempt++;
                // Exponential backoff, capped at 2^6 seconds
                long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        maxinterstitialAd.loadAd();
                    }
                }, delayMillis);
            }

        });
    }

    public MaxInterstitialAd getAd(){
        return maxinterstitialAd;
    }

    public void initializeMaxSdk(Context context) {
        // The mediation provider is set before initializeSdk so the SDK starts with MAX mediation.
        AppLovinSdk.getInstance(context).setMediationProvider("max");
        // The completion callback is empty, so callers such as createAd do not wait for
        // initialization to finish.
        AppLovinSdk.initializeSdk(context, configuration -> {
        });
    }
}
