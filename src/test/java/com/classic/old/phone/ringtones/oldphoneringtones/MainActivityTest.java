/*
 * Robolectric tests that drive the main screen: tab titles and ads, the two forty-card lists, the
 * preview player across clicks, lifecycle and page changes, the card launch into RingtoneActivity
 * and the settings links. Each test starts from a fully set-up activity, and every MediaPlayer
 * created is recorded in players so checks can inspect the newest one. Several steps idle the main
 * looper, because the effects of clicks, ad callbacks and page changes are posted there and only
 * run then.
 */
package com.classic.old.phone.ringtones.oldphoneringtones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Filled in creation order by the create listener; lastPlayer reads its last element.
     */
    private final List<MediaPlayer> players = new ArrayList<>();
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        // Every data source reports a 60000 ms duration and no preparation delay, so players
        // created from raw ids can prepare and start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // setup takes the activity through create, start and resume and makes it visible.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @Test
    public void startsWithTabsBannerAndInterstitial() {
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Volume 1", tabs.getTabAt(0).getText());
        assertEquals("Volume 2", tabs.getTabAt(1).getText());
        assertEquals("Settings", tabs.getTabAt(2).getText());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.ad_container)).getChildCount());
        // The interstitial was created and loaded during startup; the stub reports it ready once
        // its load found a network.
        assertTrue(MaxAdManager.getInstance().getAd().isReady());
    }

    @Test
    public void volume1ListsItsFortyCards() {
        assertCards(list(Volume1.class), "Classic Phone Tune", "Old Phone Ringtone");
    }

    @Test
    public void volume2ListsItsFortyCards() {
        assertCards(list(Volume2.class), "Alarm Ringtone", "Stones Ringtone");
    }

    @Test
    public void previewPlaysSwitchesStopsAndPauses() {
        RecyclerView list = list(Volume1.class);
        ImageView icon = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.idPlayer);
        icon.performClick();
        // Checked before idling, so the icon switches to pause within the click itself.
        assertEquals(R.drawable.card_pause, shadowOf(icon.getDrawable()).getCreatedFromResId());
        shadowOf(Looper.getMainLooper()).idle();
        // Card 0 plays raw c1, checked through the data source of the newest player.
        assertPlaying(R.raw.c1);
        assertEquals(R.drawable.card_pause, playIcon(list, 0));
        // Starting card 1 replaces card 0's playback, and card 0's icon returns to play.
        play(list, 1);
        assertPlaying(R.raw.c2);
        assertEquals(R.drawable.card_play, playIcon(list, 0));
        assertEquals(R.drawable.card_pause, playIcon(list, 1));
        // A second click on the playing card stops it and shows play again.
        play(list, 1);
        assertFalse(lastPlayer().isPlaying());
        assertEquals(R.drawable.card_play, playIcon(list, 1));

        MediaPlayer stopped = lastPlayer();
        // Starting another card moves the previous, stopped player to its end state.
        play(list, 2);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(stopped).getState());
        // Pausing the activity pauses the newest player instead of releasing it; after resume, the
        // next play moves that paused player to its end state.
        controller.pause();
        MediaPlayer paused = lastPlayer();
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(paused).getState());
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
        play(list, 2);
        assertPlaying(R.raw.c3);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(paused).getState());
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Once the pager has settled on page 1, page 0's player is no longer playing and its icon
        // is back to play.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(lastPlayer().isPlaying());
        assertEquals(R.drawable.card_play, playIcon(list, 2));
        // Taking the activity down to destroy moves the last player to its end state.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(lastPlayer()).getState());
    }

    /**
     * A card opens RingtoneActivity at once, or on 2 of 5 draws after the interstitial closes:
     * clicks go on until both ways were seen.
     */
    @Test
    public void cardOpensRingtoneScreenDirectlyOrAfterTheAd() {
        // Volume1 position 1 and Volume2 position 0, each with the title and raw id its intent
        // must carry.
        assertOpens(list(Volume1.class), 1, "Business Phone", R.raw.c2);
        assertOpens(list(Volume2.class), 0, "Alarm Ringtone", R.raw.c41);
    }

    @Test
    public void settingsRateShareAndPrivacy() {
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(2);
        // Idling lets the pager attach the settings fragment before its view is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View settings = fragment(SettingFragment.class).getView();
        // The rate and share links both end in this store path built from the package name.
        String store = "details?id=" + activity.getPackageName();

        // Each click starts one activity, read back in order with getNextStartedActivity.
        settings.findViewById(R.id.idRateUs).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://" + store, rate.getDataString());

        settings.findViewById(R.id.idPrivacy).performClick();
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        // Only the scheme of the privacy link is checked.
        assertTrue(privacy.getDataString().startsWith("https://"));

        settings.findViewById(R.id.idShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps a plain-text share intent whose text ends with the store path.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("/store/apps/" + store));
    }

    /**
     * Clicks one card until both a direct launch and a launch after the ad have been seen. A click
     * that started nothing is waiting on the interstitial; idling runs its posted close callback,
     * which then starts the screen. Either way the intent must name RingtoneActivity and carry the
     * card's position as index, its title and its raw id.
     */
    private void assertOpens(RecyclerView list, int position, String title, int ringtone) {
        boolean direct = false;
        boolean afterAd = false;
        // At 2 of 5 draws, 200 clicks miss one of the two ways with a chance of at most (3/5)^200;
        // the loop stops early once both are seen.
        for (int i = 0; i < 200 && !(direct && afterAd); i++) {
            list.findViewHolderForAdapterPosition(position).itemView.performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null) {
                direct = true;
            } else {
                shadowOf(Looper.getMainLooper()).idle();
                intent = shadowOf(activity).getNextStartedActivity();
                afterAd = true;
            }
            assertEquals(RingtoneActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(position, intent.getIntExtra("index", -1));
            assertEquals(title, intent.getStringExtra("title"));
            assertEquals(ringtone, intent.getIntExtra("ringtone", 0));
        }
        assertTrue(direct && afterAd);
    }

    /**
     * Binds each of the 40 positions into a fresh holder built by the adapter itself, so cards off
     * screen are checked too. Each card's background must be a colour from the androidcolors
     * array, and the first and last titles must match.
     */
    private void assertCards(RecyclerView list, String first, String last) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter) list.getAdapter();
        assertEquals(40, adapter.getItemCount());
        List<Integer> colors = new ArrayList<>();
        for (int color : activity.getResources().getIntArray(R.array.androidcolors)) {
            colors.add(color);
        }
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            // A new holder for every position, so no binding carries over from an earlier card.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            titles.add(((TextView) holder.itemView.findViewById(R.id.idCardTitle)).getText().toString());
            assertTrue(colors.contains(((CardView) holder.itemView).getCardBackgroundColor().getDefaultColor()));
        }
        assertEquals(first, titles.get(0));
        assertEquals(last, titles.get(39));
    }

    /**
     * Clicks the card's player icon, then runs posted work so its effects have happened.
     */
    private void play(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.idPlayer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The shadow reports which drawable resource the icon was created from.
     */
    private int playIcon(RecyclerView list, int position) {
        ImageView icon = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.idPlayer);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    private MediaPlayer lastPlayer() {
        return players.get(players.size() - 1);
    }

    private void assertPlaying(int raw) {
        assertTrue(lastPlayer().isPlaying());
        assertEquals(DataSource.toDataSource("android.resource://" + activity.getPackageName() + "/" + raw),
                shadowOf(lastPlayer()).getDataSource());
    }

    private RecyclerView list(Class<? extends Fragment> page) {
        // The list is the first child of the fragment's root view.
        return (RecyclerView) ((ViewGroup) fragment(page).getView()).getChildAt(0);
    }

    private Fragment fragment(Class<? extends Fragment> page) {
        // Searches the fragments added so far; a page the pager has not created yet fails the
        // test.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError(page + " is not shown");
    }
}
