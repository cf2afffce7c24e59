// Stand-in for the ad SDK's interstitial, an ad service that no registry here serves. It stands for a
// service that fills every request: loadAd makes the ad ready, showAd on a ready ad is shown and
// closed at once, showAd on an ad that is not ready fails. Each event is posted to the main thread,
// where the SDK calls back, and reaches the listener that is set when it runs there.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd implements MaxAd {
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd() {
        ready = true;
        mainThread.post(() -> {
            if (listener != null) listener.onAdLoaded(this);
        });
    }

    public void showAd() {
        boolean shown = ready;
        ready = false;
        mainThread.post(() -> {
            if (listener == null) return;
            if (shown) {
                listener.onAdDisplayed(this);
                listener.onAdHidden(this);
            } else {
                listener.onAdDisplayFailed(this, new MaxError());
            }
        });
    }
}
