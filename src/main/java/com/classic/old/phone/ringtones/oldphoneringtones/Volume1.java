/*
 * Shows a single-column list of bundled ringtones, lets the user preview one at a time, and opens
 * a detail screen for a tapped row. Two parallel lists, titles and raw audio resource ids, are
 * filled in the same order, and each list model is built from its index so that a row position
 * selects both a title and a sound. One shared MediaPlayer plays previews, and playerIndex records
 * which row owns it. Lifecycle and visibility callbacks stop or pause it and clear the rows' play
 * flags. A detail tap sometimes shows an interstitial from the shared ad manager before
 * navigating.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.Random;

public class Volume1 extends Fragment {

    /**
     * Bundle key that newInstance writes the page number under.
     */
    public static final String VOLUME_1_PAGE = "VOLUME_1_PAGE";
    private RecyclerView recyclerView;
    private ArrayList<RingtoneModel> ringtoneModelArrayList;
    private ArrayList<String> ringtoneTitleList;
    private ArrayList<Integer> ringtoneList;
    private MediaPlayer mediaPlayer;
    private RingtoneAdapter ringtoneAdapter;
    MaxAdManager maxManager;
    /**
     * Row whose sound the shared player holds; it starts at row 0 before anything has played, and
     * onPause uses it to clear the right row's flag.
     */
    private int playerIndex =0;
    MaxInterstitialAd maxInterstitialAd;

    /**
     * The Bundle is filled but never attached to the fragment, so the returned instance carries no
     * arguments.
     */
    public static Volume1 newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(VOLUME_1_PAGE, page);
        Volume1 fragment = new Volume1();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_volume1, container, false);
        // A clickable root consumes touches on its own empty space, so they do not fall through to
        // views beneath the fragment.
        view.setClickable(true);
        view.setFocusable(true);

        intializeView(view);
        // The ad manager is read only when a row is clicked, so fetching it after the view is
        // built is early enough.
        maxManager = MaxAdManager.getInstance();
        return  view;
    }
    /**
     * Creates an idle player, fills the data lists, binds the adapter and wires both row
     * callbacks.
     */
    private void intializeView(View view){
        mediaPlayer = new MediaPlayer();

        // Both parallel lists must be filled before addModelToList, which reads sizes and titles
        // from them.
        addValueToNameList();
        addRingtoneToLIst();

        ringtoneModelArrayList = new ArrayList<>();
        addModelToList();

        recyclerView = view.findViewById(R.id.idRingtoneRV);

        // initializing our adapter class.
        ringtoneAdapter = new RingtoneAdapter(getContext(), ringtoneModelArrayList);

        // adding layout manager to our recycler view.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 1);
        recyclerView.setLayoutManager(manager);

        // setting adapter to our recycler view.
        recyclerView.setAdapter(ringtoneAdapter);

        Random random = new Random();

        ringtoneAdapter.setWhenPlayClickListener(listCardModel -> {
            playMedia(listCardModel.getRingtonePosition());
            // Redraws every row because playMedia may have cleared the play flag of any row, not
            // only the tapped one.
            ringtoneAdapter.notifyDataSetChanged();
        });
        ringtoneAdapter.setWhenClickListener(listCardModel -> {

            // nextInt(5) returns 0 to 4, and only 0 and 2 take the ad path, so about two taps in
            // five try to show an ad.
            int randomShow = random.nextInt(5);
            if (randomShow == 0 || randomShow == 2){
                showAdThenOpenRingtoneActivity(listCardModel.getRingtonePosition());
            }else{
                openRingtoneActivity(listCardModel.getRingtonePosition());
            }

        });
    }
    /**
     * Stops any preview first so it does not keep sounding behind the new screen, and clears the
     * opened row's flag. The position indexes both parallel lists and is sent with its title and
     * resource id under the keys index, title and ringtone.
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
        safedkStartActivity(this, intent);
    }
    private void showAdThenOpenRingtoneActivity(int position) {
        maxInterstitialAd = maxManager.getAd();
        // Without a ready ad the user is sent on at once. With one, navigation waits for
        // onAdHidden, or for onAdDisplayFailed when the ad cannot be shown.
        if (maxInterstitialAd.isReady()) {
            maxInterstitialAd.showAd();
            maxInterstitialAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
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
                public void onAdDisplayed(MaxAd ad) {
                }
                @Override
                public void onAdHidden(MaxAd ad) {
                    openRingtoneActivity(position);
                    // Loads the next ad only after this one is dismissed, so a later tap may find
                    // it ready.
                    maxInterstitialAd.loadAd();
                }
                @Override
                public void onAdClicked(MaxAd ad) {
                }
                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    openRingtoneActivity(position);
                }
            });
        }else {
            openRingtoneActivity(position);
        }
    }

    /**
     * Titles must stay in the same order as the resources in addRingtoneToLIst, because position i
     * pairs title i with resource i. Repeated titles such as Classic Ringtone are allowed, since
     * rows are told apart by index, not title.
     */
    private void addValueToNameList() {
        ringtoneTitleList = new ArrayList<>();
        ringtoneTitleList.add("Classic Phone Tune");
        ringtoneTitleList.add("Business Phone");
        ringtoneTitleList.add("Cell Phone Ringtone");
        ringtoneTitleList.add("Airplane Ringtone");
        ringtoneTitleList.add("Classic Handy Ringtone");
        ringtoneTitleList.add("Classical Digital Phone");
        ringtoneTitleList.add("Classic Bell Ringtone");
        ringtoneTitleList.add("Classic Ringtone");
        ringtoneTitleList.add("Cordless Phone Ringtone");
        ringtoneTitleList.add("Doctors Phone Ringtone");
        ringtoneTitleList.add("iPhone  Ringtone");
        ringtoneTitleList.add("Landline Phone Ringtone");
        ringtoneTitleList.add("Landline Phone Ringtone 2");
        ringtoneTitleList.add("Land Phone Ringtone");
        ringtoneTitleList.add("Matrix Phone Ringtone");
        ringtoneTitleList.add("Classic Ringtone");
        ringtoneTitleList.add("Classic Memories Ringtone");
        ringtoneTitleList.add("Uk Phone Ringtone");
        ringtoneTitleList.add("Very Old Telephone");
        ringtoneTitleList.add("Very Old Telephone 2");
        ringtoneTitleList.add("Standard Ringtone");
        ringtoneTitleList.add("Classic Ringtone");
        ringtoneTitleList.add("Classic Ringtone 2");
        ringtoneTitleList.add("Realme Orignal Ringtone");
        ringtoneTitleList.add("Polyphonic Ringtone");
        ringtoneTitleList.add("Phone Ringing");
        ringtoneTitleList.add("Phone Echo Ringtone");
        ringtoneTitleList.add("Old Home Phone Ringtone");
        ringtoneTitleList.add("Office Phone Ringtone");
        ringtoneTitleList.add("N 3315 Ringtone");
        ringtoneTitleList.add("Rococo Ringtone");
        ringtoneTitleList.add("Turkey Ringtone");
        ringtoneTitleList.add("Normal Telephone Ringtone");
        ringtoneTitleList.add("Samba Ringtone");
        ringtoneTitleList.add("Office Ringtone");
        ringtoneTitleList.add("Old Phone Real Ringtone");
        ringtoneTitleList.add("Classic Ringtone");
        ringtoneTitleList.add("Galaxy Ringtone");
        ringtoneTitleList.add("Siemens Old Phone Ringtone");
        ringtoneTitleList.add("Old Phone Ringtone");

    }
    /**
     * Forty resources, matching the forty titles, so index 0 plays c1 and index 39 plays c40.
     */
    private void addRingtoneToLIst() {
        ringtoneList = new ArrayList<>();
        ringtoneList.add(R.raw.c1);
        ringtoneList.add(R.raw.c2);
        ringtoneList.add(R.raw.c3);
        ringtoneList.add(R.raw.c4);
        ringtoneList.add(R.raw.c5);
        ringtoneList.add(R.raw.c6);
        ringtoneList.add(R.raw.c7);
        ringtoneList.add(R.raw.c8);
        ringtoneList.add(R.raw.c9);
        ringtoneList.add(R.raw.c10);
        ringtoneList.add(R.raw.c11);
        ringtoneList.add(R.raw.c12);
        ringtoneList.add(R.raw.c13);
        ringtoneList.add(R.raw.c14);
        ringtoneList.add(R.raw.c15);
        ringtoneList.add(R.raw.c16);
        ringtoneList.add(R.raw.c17);
        ringtoneList.add(R.raw.c18);
        ringtoneList.add(R.raw.c19);
        ringtoneList.add(R.raw.c20);
        ringtoneList.add(R.raw.c21);
        ringtoneList.add(R.raw.c22);
        ringtoneList.add(R.raw.c23);
        ringtoneList.add(R.raw.c24);
        ringtoneList.add(R.raw.c25);
        ringtoneList.add(R.raw.c26);
        ringtoneList.add(R.raw.c27);
        ringtoneList.add(R.raw.c28);
        ringtoneList.add(R.raw.c29);
        ringtoneList.add(R.raw.c30);
        ringtoneList.add(R.raw.c31);
        ringtoneList.add(R.raw.c32);
        ringtoneList.add(R.raw.c33);
        ringtoneList.add(R.raw.c34);
        ringtoneList.add(R.raw.c35);
        ringtoneList.add(R.raw.c36);
        ringtoneList.add(R.raw.c37);
        ringtoneList.add(R.raw.c38);
        ringtoneList.add(R.raw.c39);
        ringtoneList.add(R.raw.c40);

    }
    /**
     * Gives each model its list index, so a row's position maps back to both lists. The loop runs
     * to the resource list's size and reads the title list at the same index, so the title list
     * must be at least as long, or get throws.
     */
    private void addModelToList() {

        for (int i = 0; i < ringtoneList.size(); i++) {
            ringtoneModelArrayList.add(new RingtoneModel(i,ringtoneTitleList.get(i),false));
        }

    }

    /**
     * Empty override, so this fragment adds no menu items.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    /**
     * Toggles preview playback for one row and clears the play flag on every other row. A
     * different row while playing releases the old player and starts the new one. The same row
     * while playing stops it. The same row while stopped releases the player and creates a fresh
     * one. Anything else records the new row, releases the player and starts a new one. Example:
     * row 3 playing, tap row 5, so the player is released and R.raw.c6 starts.
     */
    private void playMedia(int index) {

        // Leaves the tapped row's flag alone, so the adapter or model decides its state; every
        // other row is marked stopped before the player switches.
        for (int i = 0; i < ringtoneModelArrayList.size(); i++) {
            if (i != index) {
                ringtoneModelArrayList.get(i).setPlayPause(false);
            }
        }

        if (playerIndex != index && mediaPlayer.isPlaying()) {
            playerIndex = index;
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = MediaPlayer.create(getContext(), ringtoneList.get(index));
            mediaPlayer.start();

        } else if (playerIndex == index && mediaPlayer.isPlaying()){

            mediaPlayer.stop();

        } else if (playerIndex == index && !mediaPlayer.isPlaying()){
            mediaPlayer.release();
            mediaPlayer = MediaPlayer.create(getContext(), ringtoneList.get(index));
            mediaPlayer.start();
        }else{
            playerIndex = index;
            mediaPlayer.release();
            mediaPlayer = MediaPlayer.create(getContext(), ringtoneList.get(index));
            mediaPlayer.start();
        }
    }

    @Override
    public void onResume() {
        // Clears every row's play flag when the page returns, so no row shows as playing after the
        // player was paused or stopped while away.
        super.onResume();
        if (ringtoneModelArrayList != null){
            for (int i = 0; i < ringtoneModelArrayList.size(); i++) {
                ringtoneModelArrayList.get(i).setPlayPause(false);
                ringtoneAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            // Pauses rather than stops. Because the row's flag is cleared, its next tap reaches
            // the same-row stopped branch of playMedia, which makes a fresh player and starts the
            // sound from the beginning.
            mediaPlayer.pause();
            ringtoneModelArrayList.get(playerIndex).setPlayPause(false);
            ringtoneAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The player was made with the view; the next view makes its own.
        mediaPlayer.release();
        mediaPlayer = null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Called when a pager page changes visibility, possibly before onCreateView has run, which
        // is why the player and the list are both checked for null.
        if (!isVisibleToUser) {
            // Fragment is not currently visible to the user, stop the MediaPlayer
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                // Stopped rather than paused; the next tap on the same row therefore makes a fresh
                // player through playMedia.
                mediaPlayer.stop();
                if (ringtoneModelArrayList != null){
                    for (int i = 0; i < ringtoneModelArrayList.size(); i++) {
                        ringtoneModelArrayList.get(i).setPlayPause(false);
                        ringtoneAdapter.notifyDataSetChanged();
                    }
                }
            }
        }

    }

    /**
     * Logs the call, then starts the activity from the given fragment; a null intent returns
     * without starting anything.
     */
    public static void safedkStartActivity(Volume1 fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/classic/old/phone/ringtones/oldphoneringtones/Volume1;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
