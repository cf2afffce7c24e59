// Stand-in for the ad SDK's banner, an ad service that no registry here serves: loadAd shows a
// plain placeholder banner.
package com.applovin.mediation.ads;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class MaxAdView extends TextView {
    public MaxAdView(String adUnitId, Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public void loadAd() {
        setBackgroundColor(0xFFFFF176);
        setTextColor(0xFF000000);
        setText("Ad");
    }
}
