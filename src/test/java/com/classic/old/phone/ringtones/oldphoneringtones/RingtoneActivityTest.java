/*
 * Robolectric tests for RingtoneActivity against an in-memory media store provider registered
 * under the media store authority, so the activity's inserts land in its static rows map and its
 * writes land in files in the cache dir. Each test opens the screen with index 2, a title and raw
 * c3, and records every MediaPlayer created. The tests cover the play toggle and stop on leaving,
 * the three default sounds, the write-settings gate, setting a contact's ringtone and the contacts
 * permission request.
 */
package com.classic.old.phone.ringtones.oldphoneringtones;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RingtoneActivityTest {

    /**
     * Test stand-in for the phone's media store: keeps each inserted row and the bytes written to
     * it, and tells an audio type.
     */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Static so tests can read rows without the provider instance; onCreate clears it, so each
         * registration starts empty.
         */
        static final Map<Uri, ContentValues> rows = new HashMap<>();

        /**
         * Maps a row to its backing file by the row id: a row uri ending in /5 uses media5 in the
         * cache dir. openFile and the byte check both use it.
         */
        static File file(Context context, Uri uri) {
            return new File(context.getCacheDir(), "media" + uri.getLastPathSegment());
        }

        @Override
        public boolean onCreate() {
            rows.clear();
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Ids are the row count plus 1, so the first insert gets id 1 and the second gets 2.
            Uri row = ContentUris.withAppendedId(uri, rows.size() + 1);
            rows.put(row, values);
            return row;
        }

        @Override
        public String getType(Uri uri) {
            return "audio/x-wav";
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Opens the row's cache file in the requested mode; the write mode the activity's
            // output stream uses also creates the file.
            return ParcelFileDescriptor.open(file(getContext(), uri), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }
    }

    private final List<MediaPlayer> players = new ArrayList<>();
    private ActivityController<RingtoneActivity> controller;
    private RingtoneActivity activity;

    @Before
    public void open() {
        // Registered under MediaStore.AUTHORITY, so inserts into the external audio uri reach this
        // provider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // Launch intent shaped like a card's: index, title and raw id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RingtoneActivity.class)
                .putExtra("index", 2).putExtra("title", "Cell Phone Ringtone").putExtra("ringtone", R.raw.c3);
        controller = Robolectric.buildActivity(RingtoneActivity.class, intent).setup();
        activity = controller.get();
    }

    @Test
    public void showsTitleAndPlaysAndStops() {
        assertEquals("Cell Phone Ringtone", ((TextView) activity.findViewById(R.id.title)).getText());
        // The first click creates and starts a player for the raw id.
        activity.findViewById(R.id.myPlayPause).performClick();
        MediaPlayer player = players.get(players.size() - 1);
        assertTrue(player.isPlaying());
        assertEquals(DataSource.toDataSource("android.resource://" + activity.getPackageName() + "/" + R.raw.c3),
                shadowOf(player).getDataSource());
        assertEquals(R.drawable.card_pause, drawableOf(R.id.myPlayPause));
        // A second click releases the player (END) and restores the play icon.
        activity.findViewById(R.id.myPlayPause).performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertEquals(R.drawable.card_play, drawableOf(R.id.myPlayPause));

        // A third click starts a new player; pausing and stopping the activity must release it
        // through onStop.
        activity.findViewById(R.id.myPlayPause).performClick();
        controller.pause().stop();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(players.size() - 1)).getState());
    }

    @Test
    public void setsRingtoneNotificationAndAlarm() throws Exception {
        // Each pair holds a button id and the default type it should set; flags holds the column
        // expected on the entry, in the same order.
        int[][] buttons = {{R.id.myRingtone, RingtoneManager.TYPE_RINGTONE},
                {R.id.myNotification, RingtoneManager.TYPE_NOTIFICATION}, {R.id.myAlarm, RingtoneManager.TYPE_ALARM}};
        String[] flags = {MediaStore.Audio.Media.IS_RINGTONE, MediaStore.Audio.Media.IS_NOTIFICATION,
                MediaStore.Audio.Media.IS_ALARM};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i][0]).performClick();
            // The system setting now holds the inserted row's uri, which is also the key in the
            // provider's rows map.
            Uri uri = RingtoneManager.getActualDefaultRingtoneUri(activity, buttons[i][1]);
            ContentValues row = MediaStoreProvider.rows.get(uri);
            assertEquals("Cell Phone Ringtone", row.getAsString(MediaStore.MediaColumns.TITLE));
            assertTrue(row.getAsBoolean(flags[i]));
            // The row's file must equal the raw resource byte for byte, so the copy wrote the
            // whole sound.
            assertArrayEquals(rawBytes(R.raw.c3), Files.readAllBytes(MediaStoreProvider.file(activity, uri).toPath()));
        }
    }

    @Test
    public void withoutWriteSettingsAsksForItAndSetsNothing() {
        // Setting OP_WRITE_SETTINGS to errored makes Settings.System.canWrite return false.
        shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OP_WRITE_SETTINGS,
                Process.myUid(), activity.getPackageName(), AppOpsManager.MODE_ERRORED);
        activity.findViewById(R.id.myRingtone).performClick();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        // Nothing was stored, so the setting reads null.
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE));
    }

    @Test
    public void setsAContactsRingtone() {
        ShadowApplication application = shadowOf(activity.getApplication());
        // With both permissions already granted, the click goes straight to the picker.
        application.grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        activity.findViewById(R.id.myContact).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The pick result carries the contact uri ending in /7.
        Uri contact = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, 7);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(contact));
        // The update goes to the shadow resolver, which records it; the first recorded update must
        // target that contact and store a uri the media store provider inserted.
        ShadowContentResolver.UpdateStatement update = shadowOf(activity.getContentResolver()).getUpdateStatements().get(0);
        assertEquals(contact, update.getUri());
        Uri sound = Uri.parse(update.getContentValues().getAsString(ContactsContract.Contacts.CUSTOM_RINGTONE));
        assertTrue(MediaStoreProvider.rows.containsKey(sound));
    }

    @Test
    public void asksForContactsPermissionsBeforePicking() {
        // No contacts permission is held by default, so the click requests both.
        activity.findViewById(R.id.myContact).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS},
                request.requestedPermissions);
        // The shadow records the permission request as a started activity with
        // ACTION_REQUEST_PERMISSIONS.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS,
                shadowOf(activity).getNextStartedActivityForResult().intent.getAction());

        // Granting both and then delivering two grant results makes the count 2, so pickContact
        // runs again and starts the picker.
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(Intent.ACTION_PICK, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }

    /**
     * Reads the resource id the button's drawable was created from.
     */
    private int drawableOf(int id) {
        return shadowOf(((ImageButton) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Reads the whole raw resource for comparison with the copied file.
     */
    private byte[] rawBytes(int id) throws Exception {
        try (InputStream in = activity.getResources().openRawResource(id)) {
            return in.readAllBytes();
        }
    }
}
