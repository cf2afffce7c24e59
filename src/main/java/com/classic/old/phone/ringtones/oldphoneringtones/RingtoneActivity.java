/*
 * Plays one bundled raw sound and installs it as a system default sound or as one contact's
 * ringtone. onCreate reads the title and raw id from the launching intent into fields that every
 * later action shares, wires the five buttons and adds a banner ad. Play and stop share one
 * MediaPlayer field, which stopPlayer releases and clears, and onStop calls stopPlayer so leaving
 * the screen ends playback. The three default buttons and the contact result each copy the sound
 * into the audio media store through saveToMediaStore, then point a system setting or the contact
 * row at the new entry. Picking a contact first needs both contacts permissions, and a full grant
 * re-enters pickContact.
 */
package com.classic.old.phone.ringtones.oldphoneringtones;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.applovin.mediation.ads.MaxAdView;
import com.classic.old.phone.ringtones.oldphoneringtones.databinding.ActivityRingtoneBinding;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shows the ringtone chosen in Volume1 or Volume2 (extras "title" and "ringtone", a raw resource
 * id), plays it, and sets it as the phone's ringtone, notification or alarm sound, or as one
 * contact's ringtone.
 */
public class RingtoneActivity extends AppCompatActivity {

    /**
     * Request code shared by the permission request and the contact picker, so both callbacks are
     * tied to the contact flow.
     */
    private static final int PICK_CONTACT = 1;
    /**
     * Both permissions are asked for together, and onRequestPermissionsResult compares its grant
     * count with this array's length.
     */
    private static final String[] CONTACTS_PERMISSIONS =
            {Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS};

    private ActivityRingtoneBinding binding;
    /**
     * Null when nothing has been started or after a release; playPause and stopPlayer both treat
     * null as stopped.
     */
    private MediaPlayer mediaPlayer;
    private String title;
    /**
     * Raw resource id from the intent, or 0 when the extra is missing, because 0 is the default
     * passed to getIntExtra.
     */
    private int ringtone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRingtoneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        title = getIntent().getStringExtra("title");
        ringtone = getIntent().getIntExtra("ringtone", 0);
        binding.title.setText(title);

        // Each default button passes both the RingtoneManager type to set and the media store
        // column to flag, so the stored entry is marked for the same use it is installed for.
        binding.myPlayPause.setOnClickListener(v -> playPause());
        binding.myRingtone.setOnClickListener(v ->
                setAsDefault(RingtoneManager.TYPE_RINGTONE, MediaStore.Audio.Media.IS_RINGTONE));
        binding.myNotification.setOnClickListener(v ->
                setAsDefault(RingtoneManager.TYPE_NOTIFICATION, MediaStore.Audio.Media.IS_NOTIFICATION));
        binding.myAlarm.setOnClickListener(v ->
                setAsDefault(RingtoneManager.TYPE_ALARM, MediaStore.Audio.Media.IS_ALARM));
        binding.myContact.setOnClickListener(v -> pickContact());

        // Banner spans the full width at the banner_height dimension and is added to adContainer2
        // before loadAd is called.
        MaxAdView adView = new MaxAdView(getString(R.string.max_banner_id), this);
        adView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.banner_height)));
        binding.adContainer2.addView(adView);
        adView.loadAd();
    }

    /**
     * Toggles playback: a playing player is released, and otherwise a new player is created from
     * the raw id, started, and the icon switches to pause.
     */
    private void playPause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            stopPlayer();
        } else {
            mediaPlayer = MediaPlayer.create(this, ringtone);
            mediaPlayer.start();
            binding.myPlayPause.setImageResource(R.drawable.card_pause);
        }
    }

    /**
     * Releases rather than pauses, so the next play always builds a new player; the icon is reset
     * to play even when there was no player.
     */
    private void stopPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        binding.myPlayPause.setImageResource(R.drawable.card_play);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs whenever the screen is no longer visible, so a preview never keeps sounding behind
        // another screen.
        stopPlayer();
    }

    /**
     * Without the right to write system settings the user is sent to grant it, and nothing is set.
     */
    private void setAsDefault(int type, String kind) {
        // Settings.System.canWrite reflects the user's WRITE_SETTINGS grant, which
        // setActualDefaultRingtoneUri needs.
        if (!Settings.System.canWrite(this)) {
            startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                    Uri.parse("package:" + getPackageName())));
            return;
        }
        // Each click inserts a new media store entry, so setting the same sound twice leaves two
        // copies in the store.
        RingtoneManager.setActualDefaultRingtoneUri(this, type, saveToMediaStore(kind));
        Toast.makeText(this, R.string.sound_set, Toast.LENGTH_SHORT).show();
    }

    /**
     * Copies the raw sound into the audio media store, titled and flagged as kind, and returns its
     * entry. The file name keeps the raw file's extension, from which the store tells its type.
     */
    private Uri saveToMediaStore(String kind) {
        TypedValue file = new TypedValue();
        // With resolve set to true the value's string is the raw resource's file path, which is
        // read here only for its extension.
        getResources().getValue(ringtone, file, true);
        String name = file.string.toString();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.TITLE, title);
        // With title "Cell Phone Ringtone" and a path ending in ".wav", the display name becomes
        // "Cell Phone Ringtone.wav"; lastIndexOf keeps only the final extension.
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, title + name.substring(name.lastIndexOf('.')));
        // kind is the IS_RINGTONE, IS_NOTIFICATION or IS_ALARM column chosen by the caller, stored
        // as true.
        values.put(kind, true);
        ContentResolver resolver = getContentResolver();
        Uri uri = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        // Both streams are closed when the block ends, so the copied bytes are written out before
        // the entry's uri is returned.
        try (InputStream in = getResources().openRawResource(ringtone);
             OutputStream out = resolver.openOutputStream(uri)) {
            byte[] buffer = new byte[8192];
            // Copies in chunks of 8192 bytes until read returns no more data.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // The click and result callbacks cannot throw checked exceptions, so an I/O failure
            // surfaces as an unchecked one.
            throw new IllegalStateException(e);
        }
        return uri;
    }

    private void pickContact() {
        // If any one permission is missing, both are requested again and the method ends; the
        // picker starts only once each permission is held.
        for (String permission : CONTACTS_PERMISSIONS) {
            if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, CONTACTS_PERMISSIONS, PICK_CONTACT);
                return;
            }
        }
        startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), PICK_CONTACT);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Counts grants instead of matching names: two grants equal the array length and rerun
        // pickContact, while a denial, or an empty result from a cancelled request, leaves the
        // picker unstarted.
        int granted = 0;
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_GRANTED) {
                granted++;
            }
        }
        if (granted == CONTACTS_PERMISSIONS.length) {
            pickContact();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing result intent does nothing, and no media store copy is
        // made.
        if (requestCode == PICK_CONTACT && resultCode == RESULT_OK && data != null) {
            ContentValues values = new ContentValues();
            // The contact's custom ringtone column takes the new entry's uri as a string.
            values.put(ContactsContract.Contacts.CUSTOM_RINGTONE,
                    saveToMediaStore(MediaStore.Audio.Media.IS_RINGTONE).toString());
            // data.getData() is the picked contact's uri, updated directly with no selection.
            getContentResolver().update(data.getData(), values, null, null);
            Toast.makeText(this, R.string.sound_set, Toast.LENGTH_SHORT).show();
        }
    }
}
