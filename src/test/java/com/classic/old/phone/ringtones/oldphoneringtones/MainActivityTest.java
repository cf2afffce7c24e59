package com.classic.old.phone.ringtones.oldphoneringtones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Volume 1", tabs.getTabAt(0).getText());
        assertEquals("Volume 2", tabs.getTabAt(1).getText());
        assertEquals("Settings", tabs.getTabAt(2).getText());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.ad_container)).getChildCount());
        assertNotNull(MaxAdManager.getInstance().getAd());
    }
}
