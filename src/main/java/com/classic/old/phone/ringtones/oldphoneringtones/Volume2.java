/*
 * Shows a single-column list of forty bundled raw sounds, lets the user preview one at a time, and
 * opens RingtoneActivity for a chosen sound, sometimes after an interstitial ad. Three lists built
 * in onCreateView stay index-aligned: the titles, the raw resource ids, and the RingtoneModel rows
 * whose position and play flag drive the adapter. Play taps go through playMedia, which keeps a
 * single MediaPlayer and the playerIndex of the row it was made for, and clears the other rows'
 * flags. Card taps reach openRingtoneActivity either directly or through
 * showAdThenOpenRingtoneActivity, which holds the move back until the ad closes or fails to show.
 * Lifecycle and visibility callbacks pause or stop the player and reset the flags, and
 * onDestroyView releases it.
 */
package com.classic.old.phone.ringtones.oldphoneringtones;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import java.util.ArrayList;
import java.util.Random;

public class Volume2 extends Fragment {
    private RecyclerView recyclerView;
    private RingtoneAdapter ringtoneAdapter;
    private ArrayList<RingtoneModel> ringtoneModelArrayList;
    private ArrayList<String> ringtoneTitleList;
    private MediaPlayer mediaPlayer;
    /**
     * Row whose sound the current player was last created for; it starts at 0 even though nothing
     * has played yet.
     */
    private int playerIndex = 0;
    /**
     * Raw resource ids, matched by index with ringtoneTitleList and ringtoneModelArrayList.
     */
    private ArrayList<Integer> ringtoneList;
    MaxInterstitialAd maxInterstitialAd;
    MaxAdManager maxManager;
    /**
     * Bundle key under which newInstance stores the page number.
     */
    public static final String VOLUME_2_PAGE = "VOLUME_2_PAGE";

    public static Volume2 newInstance(int page) {
        Volume2 fragment = new Volume2();
        Bundle args = new Bundle();
        args.putInt(VOLUME_2_PAGE, page);
        return fragment;
    }

    /**
     * The framework recreates fragments through this no-argument constructor when it restores
     * saved state.
     */
    public Volume2() {
        // Required empty public constructor
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_volume2, container, false);
        // A clickable, focusable root takes touches on empty parts of the page, so they do not
        // reach views behind it.
        view.setClickable(true);
        view.setFocusable(true);
        intializeView(view);
        // The manager is only read inside card-click handlers, which can only run after this view
        // is returned.
        maxManager = MaxAdManager.getInstance();
        return view;
    }

    private void intializeView(View view) {
        // This first player has no data source and never plays; it only answers isPlaying until
        // playMedia replaces it.
        mediaPlayer = new MediaPlayer();
        addValueToNameList();
        addRingtoneToLIst();
        // The model list is built after both source lists because addModelToList reads them by
        // index.
        ringtoneModelArrayList = new ArrayList<>();
        addModelToList();
        recyclerView = view.findViewById(R.id.idRingtoneRV2);
        ringtoneAdapter = new RingtoneAdapter(getContext(), ringtoneModelArrayList);
        // A span count of 1 lays the cards out as a single column.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 1);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(ringtoneAdapter);
        Random random = new Random();

        ringtoneAdapter.setWhenPlayClickListener(listCardModel -> {
            playMedia(listCardModel.getRingtonePosition());
            // The whole list is redrawn because playMedia may have cleared the play flag on any
            // row, not only the tapped one.
            ringtoneAdapter.notifyDataSetChanged();
        });

        ringtoneAdapter.setWhenClickListener(listCardModel -> {
            // An ad is tried on two out of five random outcomes
            int randomNumber = random.nextInt(5);
            if (randomNumber == 0 || randomNumber == 2) {
                showAdThenOpenRingtoneActivity(listCardModel.getRingtonePosition());
            } else {
                openRingtoneActivity(listCardModel.getRingtonePosition());
            }
        });
    }

    /**
     * Stops any preview before leaving, then passes the row index, its title and its raw resource
     * id to RingtoneActivity under the keys index, title and ringtone.
     */
    private void openRingtoneActivity(int position) {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            ringtoneModelArrayList.get(position).setPlayPause(false);
            ringtoneAdapter.notifyDataSetChanged();
        }
        Bundle bundle = new Bundle();
        bundle.putInt("index", position);
        bundle.putString("title", ringtoneTitleList.get(position));
        bundle.putInt("ringtone", ringtoneList.get(position));
        Intent intent = new Intent(getActivity(), RingtoneActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void showAdThenOpenRingtoneActivity(int position) {
        // The manager hands out its current interstitial; if it is not loaded yet, the user goes
        // straight on at the else branch without waiting.
        maxInterstitialAd = maxManager.getAd();
        if (maxInterstitialAd.isReady()) {
            maxInterstitialAd.showAd();
            // The listener is set after showAd; moving on waits for onAdHidden, so the next screen
            // only opens once the ad is closed, or for onAdDisplayFailed if it cannot be shown.
            maxInterstitialAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {

                }

                @Override
                public void onAdDisplayed(MaxAd ad) {

                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    openRingtoneActivity(position);
                    // Once the shown ad is closed, the next one is loaded so a later tap can show
                    // it.
                    maxInterstitialAd.loadAd();
                }

                @Override
                public void onAdClicked(MaxAd ad) {

                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    // A new ad from the manager retries the load with its backoff, while an
                    // activity still holds this page.
                    if (getActivity() != null) {
                        maxManager.createAd(getContext(), getActivity());
                    }
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    // A failed display must still move the user on, or the tap would do nothing.
                    openRingtoneActivity(position);
                }
            });
        } else {
            openRingtoneActivity(position);
        }
    }

    /**
     * Holds forty titles in the same order as the forty ids in addRingtoneToLIst; adding, removing
     * or reordering an entry in one list needs the same change in the other.
     */
    private void addValueToNameList() {
        ringtoneTitleList = new ArrayList<>();
        ringtoneTitleList.add("Alarm Ringtone");
        ringtoneTitleList.add("Badinerie Ringtone");
        ringtoneTitleList.add("Beepzoid Old American Phone");
        ringtoneTitleList.add("Beepzoid Old Arubian Phone");
        ringtoneTitleList.add("Blackberry Classic Mobile Tone");
        ringtoneTitleList.add("Blackberry Classic");
        ringtoneTitleList.add("Cell Phone Ringtone");
        ringtoneTitleList.add("Mobile Phone Ringtone");
        ringtoneTitleList.add("Classic Loud Ringtone");
        ringtoneTitleList.add("Classic Ringtone");
        ringtoneTitleList.add("classic Ringtone");
        ringtoneTitleList.add("Classic Bell Ringtone");
        ringtoneTitleList.add("Digital Electronic Ringtone");
        ringtoneTitleList.add("Early 2000 Ringtone");
        ringtoneTitleList.add("Bell Ringtone");
        ringtoneTitleList.add("Handy Sound Ringtone");
        ringtoneTitleList.add("Liza Phone");
        ringtoneTitleList.add("Monophonic Ringtone");
        ringtoneTitleList.add("Sms Ringtone");
        ringtoneTitleList.add("Nice Simple Phone");
        ringtoneTitleList.add("Best Ringtone");
        ringtoneTitleList.add("Classic Ringtone");
        ringtoneTitleList.add("Classic Ringtone 2");
        ringtoneTitleList.add("Trim Phone Ringtone");
        ringtoneTitleList.add("Tring Tring Ringtone");
        ringtoneTitleList.add("Trin Trin Ringtone");
        ringtoneTitleList.add("Notification Tone");
        ringtoneTitleList.add("Classic Phone Ringtone");
        ringtoneTitleList.add("Realme Tune");
        ringtoneTitleList.add("Old Telephone Booth");
        ringtoneTitleList.add("Old Swedish Phone");
        ringtoneTitleList.add("Old Phone Ringtone 1");
        ringtoneTitleList.add("Old Phone Ringtone 2");
        ringtoneTitleList.add("Old Phone Ringtone 3");
        ringtoneTitleList.add("Classic Sms Ringtone)");
        ringtoneTitleList.add("Classic Sms Ringtone 2");
        ringtoneTitleList.add("Classic Tone");
        ringtoneTitleList.add("Old Classic Tone");
        ringtoneTitleList.add("Old Classic Tone 2");
        ringtoneTitleList.add("Stones Ringtone");
    }

    private void addRingtoneToLIst() {
        ringtoneList = new ArrayList<>();
        ringtoneList.add(R.raw.c41);
        ringtoneList.add(R.raw.c42);
        ringtoneList.add(R.raw.c43);
        ringtoneList.add(R.raw.c44);
        ringtoneList.add(R.raw.c45);
        ringtoneList.add(R.raw.c46);
        ringtoneList.add(R.raw.c47);
        ringtoneList.add(R.raw.c48);
        ringtoneList.add(R.raw.c49);
        ringtoneList.add(R.raw.c50);
        ringtoneList.add(R.raw.c51);
        ringtoneList.add(R.raw.c52);
        ringtoneList.add(R.raw.c53);
        ringtoneList.add(R.raw.c54);
        ringtoneList.add(R.raw.c55);
        ringtoneList.add(R.raw.c56);
        ringtoneList.add(R.raw.c57);
        ringtoneList.add(R.raw.c58);
        ringtoneList.add(R.raw.c59);
        ringtoneList.add(R.raw.c60);
        ringtoneList.add(R.raw.c61);
        ringtoneList.add(R.raw.c62);
        ringtoneList.add(R.raw.c63);
        ringtoneList.add(R.raw.c64);
        ringtoneList.add(R.raw.c65);
        ringtoneList.add(R.raw.c66);
        ringtoneList.add(R.raw.c67);
        ringtoneList.add(R.raw.c68);
        ringtoneList.add(R.raw.c69);
        ringtoneList.add(R.raw.c70);
        ringtoneList.add(R.raw.c71);
        ringtoneList.add(R.raw.c72);
        ringtoneList.add(R.raw.c73);
        ringtoneList.add(R.raw.c74);
        ringtoneList.add(R.raw.c75);
        ringtoneList.add(R.raw.c76);
        ringtoneList.add(R.raw.c77);
        ringtoneList.add(R.raw.c78);
        ringtoneList.add(R.raw.c79);
        ringtoneList.add(R.raw.c80);
    }

    private void addModelToList() {
        // The bound comes from ringtoneList, so ringtoneTitleList needs at least as many entries
        // or get(i) throws IndexOutOfBoundsException.
        for (int i = 0; i < ringtoneList.size(); i++) {
            // Each row stores its own index, which the click listeners later hand back as
            // getRingtonePosition.
            ringtoneModelArrayList.add(new RingtoneModel(i, ringtoneTitleList.get(i), false));
        }
    }

    /**
     * Toggles playback for one row. For example, with row 3 playing and row 7 tapped, the first
     * branch sets playerIndex to 7, releases the old player and starts row 7; tapping row 7 again
     * takes the stop branch, and a third tap takes the recreate branch for row 7. The tapped row's
     * own flag is not changed here.
     */
    private void playMedia(int ringtonePosition) {
        for (int i = 0; i < ringtoneModelArrayList.size(); i++) {
            if (i != ringtonePosition) {
                ringtoneModelArrayList.get(i).setPlayPause(false);
            }
        }
        // Another row is playing: the old player is stopped and released before a new one is made
        // for the tapped row.
        if (playerIndex != ringtonePosition && mediaPlayer.isPlaying()) {
            playerIndex = ringtonePosition;
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = MediaPlayer.create(getContext(), ringtoneList.get(ringtonePosition));
            mediaPlayer.start();
        } else {
            if (playerIndex == ringtonePosition && mediaPlayer.isPlaying()) {
                // The player is stopped but kept, and playerIndex is unchanged, so the next tap on
                // this row goes to the release-and-recreate branch below.
                mediaPlayer.stop();
            } else {
                // A stopped player cannot simply be started again, so it is released and a fresh
                // one is created; MediaPlayer.create returns it prepared. On the first tap on row 0
                // this branch runs, because playerIndex starts at 0 and the initial player never
                // plays.
                if (playerIndex == ringtonePosition && !mediaPlayer.isPlaying()) {
                    mediaPlayer.release();
                    mediaPlayer = MediaPlayer.create(getContext(), ringtoneList.get(ringtonePosition));
                    mediaPlayer.start();
                } else {
                    // Nothing is playing and a different row was tapped, so playerIndex moves to
                    // it before the new player is made.
                    playerIndex = ringtonePosition;
                    mediaPlayer.release();
                    mediaPlayer = MediaPlayer.create(getContext(), ringtoneList.get(ringtonePosition));
                    mediaPlayer.start();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is null only if no view has been built; otherwise every flag is cleared so that
        // no row shows as playing after the user returns.
        if (ringtoneModelArrayList != null) {
            for (int i = 0; i < ringtoneModelArrayList.size(); i++) {
                ringtoneModelArrayList.get(i).setPlayPause(false);
                ringtoneAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                // Pausing keeps the player and its position; the flag that is cleared belongs to
                // playerIndex, the row the player was made for.
                mediaPlayer.pause();
                ringtoneModelArrayList.get(playerIndex).setPlayPause(false);
                ringtoneAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The player was made with the view; the next view makes its own.
        mediaPlayer.release();
        // The null lets the checks in onPause and setUserVisibleHint skip the released player.
        mediaPlayer = null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only acts when the page is reported as hidden while a sound plays: playback stops and
        // every row's flag is cleared so the list matches the silent player.
        if (!isVisibleToUser && mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            if (ringtoneModelArrayList != null) {
                for (int i = 0; i < ringtoneModelArrayList.size(); i++) {
                    ringtoneModelArrayList.get(i).setPlayPause(false);
                    ringtoneAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
