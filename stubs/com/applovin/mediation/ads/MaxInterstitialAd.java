// Stand-in for the ad SDK's interstitial, an ad service that no registry here serves. It stands for a
// service that fills every request while the device has a network: loadAd then makes the ad ready,
// and without one the load fails. showAd on a ready ad is shown and closed at once, showAd on an ad
// that is not ready fails, and a destroyed ad calls back no more. Each event is posted to the main
// thread, where the SDK calls back, and reaches the listener that is set when it runs there.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd implements MaxAd {
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private final ConnectivityManager connectivity;
    private MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        connectivity = activity.getSystemService(ConnectivityManager.class);
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd() {
        boolean loaded = connectivity.getActiveNetwork() != null;
        ready = loaded;
        mainThread.post(() -> {
            if (listener == null) return;
            if (loaded) {
                listener.onAdLoaded(this);
            } else {
                listener.onAdLoadFailed(adUnitId, new MaxError());
            }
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

    public void destroy() {
        ready = false;
        listener = null;
    }
}
