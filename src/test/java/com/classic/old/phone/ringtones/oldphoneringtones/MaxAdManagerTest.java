/*
 * Robolectric tests for the interstitial manager's reload and retry timing, run against the stub
 * interstitial on the paused main looper. Each test takes the shared manager instance, creates an
 * ad for a fresh bare activity and idles until the first load has reported, so the ad starts
 * ready. Time moves only through the looper, whose scheduled task times expose each retry delay.
 */
package com.classic.old.phone.ringtones.oldphoneringtones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;

import com.applovin.mediation.ads.MaxInterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MaxAdManagerTest {

    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
    private Activity activity;
    private MaxInterstitialAd ad;

    @Before
    public void createAd() {
        activity = Robolectric.buildActivity(Activity.class).get();
        // The same activity is passed as both arguments to createAd.
        MaxAdManager.getInstance().createAd(activity, activity);
        ad = MaxAdManager.getInstance().getAd();
        // The stub posts its load result, so idling delivers onAdLoaded before a test begins.
        looper.idle();
    }

    @Test
    public void reloadsAfterAnAdIsClosed() {
        ad.showAd();
        // The stub clears readiness as soon as the ad is shown; running the posted close callback
        // makes it ready again.
        assertFalse(ad.isReady());
        looper.idle();
        assertTrue(ad.isReady());
    }

    /** Seven shows fail before any ad is loaded again: their retries wait 2, 4, ... 64 and 64 s. */
    @Test
    public void retriesFailedShowsAfterACappedBackoff() {
        for (int i = 0; i < 8; i++) {
            ad.showAd();
        }
        looper.idle();
        long start = SystemClock.uptimeMillis();
        List<Long> retries = new ArrayList<>();
        // Steps from one scheduled task to the next, recording each delay in whole seconds from
        // start; a zero next-task time means the queue is empty and ends the loop.
        for (Duration next; !(next = looper.getNextScheduledTaskTime()).isZero(); ) {
            // A task due 4000 ms after start is recorded as 4.
            retries.add((next.toMillis() - start) / 1000);
            // Advances the clock exactly to the next task so that it runs; any further retry it
            // schedules is then found on the next pass.
            looper.idleFor(Duration.ofMillis(next.toMillis() - SystemClock.uptimeMillis()));
        }
        assertEquals(Arrays.asList(2L, 4L, 8L, 16L, 32L, 64L), retries);
    }

    /** A load that fails for want of a network is tried again after the backoff. */
    @Test
    public void retriesAFailedLoad() {
        ShadowConnectivityManager network = shadowOf(activity.getSystemService(ConnectivityManager.class));
        // With no active default network the stub's load fails, so the new ad is not ready.
        network.setDefaultNetworkActive(false);
        MaxAdManager.getInstance().createAd(activity, activity);
        looper.idle();
        assertFalse(MaxAdManager.getInstance().getAd().isReady());
        network.setDefaultNetworkActive(true);
        // Two seconds covers the first retry delay, and that load now finds a network.
        looper.idleFor(Duration.ofSeconds(2));
        assertTrue(MaxAdManager.getInstance().getAd().isReady());
    }
}
