/*
 * Sets up the main screen. It inflates the view binding, fills a ViewPager with pages from
 * SectionsPagerAdapter, and ties the tab strip to that pager. It then starts the AppLovin SDK
 * through the shared MaxAdManager and creates an interstitial ad. Last, it adds a full-width
 * banner ad to the ad container and loads it.
 */
package com.classic.old.phone.ringtones.oldphoneringtones;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.applovin.mediation.ads.MaxAdView;
import com.classic.old.phone.ringtones.oldphoneringtones.databinding.ActivityMainBinding;
import com.classic.old.phone.ringtones.oldphoneringtones.main.SectionsPagerAdapter;
import com.google.android.material.tabs.TabLayout;

public class MainActivity extends AppCompatActivity {

    private ActivityMainBinding binding;

    MaxAdManager maxAdManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated before setContentView so that its views, such as viewPager
        // and tabs, are the ones shown on screen.
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        View root = binding.getRoot();
        setContentView(root);

        SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(this, getSupportFragmentManager());
        ViewPager viewPager = binding.viewPager;
        viewPager.setAdapter(sectionsPagerAdapter);
        TabLayout tabs = binding.tabs;
        // setupWithViewPager builds the tabs from the adapter's pages and keeps the selected tab
        // and the current page in step both ways.
        tabs.setupWithViewPager(viewPager);

        tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));

        // The manager is a lazy singleton, so every call returns the same instance. createAd
        // destroys any interstitial it already holds before making a new one.
        maxAdManager = MaxAdManager.getInstance();
        maxAdManager.initializeMaxSdk(this);
        maxAdManager.createAd(this,this);

        MaxAdView adView = new MaxAdView( getString(R.string.max_banner_id), this );
// Stretch to the width of the screen for banners to be fully functional
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
// Banner height from the dimension resource, in pixels.
        int heightPx = getResources().getDimensionPixelSize(R.dimen.banner_height);

        // The banner is given the container's full width and a fixed height taken from the
        // banner_height resource.
        adView.setLayoutParams( new FrameLayout.LayoutParams(width, heightPx) );
        ((ViewGroup) findViewById(R.id.ad_container)).addView(adView);
        // The banner is attached to the container before its load starts.
        adView.loadAd();

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
}
