/*
 * Drives the Pita_aswty ringtone list screen. Each test resets the AdConfig flags, builds the
 * activity through start(), then clicks row views or dialog options. It then checks what the
 * screen did to the media player, the copied files under external storage, the MediaStore and
 * RingtoneManager defaults, contacts, toasts and started activities. The helpers share the
 * controller and screen fields, so start() must run before row, click, option or nextStarted.
 * Every click is followed by idling the main looper, so posted work finishes before assertions
 * read state.
 */
package com.dradalor.meterasathi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.dradalor.meterasathi.Mata.AdConfig;
import com.dradalor.meterasathi.Pita.Pita_aswty;
import com.dradalor.meterasathi.Pita.Pita_ghuio;
import com.dradalor.meterasathi.Pita.Pita_hdvbf;
import com.dradalor.meterasathi.Pita.Pita_sndmn;

import host.DeviceStandIns;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class RingtonesTest {
    private Application app;
    private ActivityController<Pita_aswty> controller;
    private Pita_aswty screen;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // DeviceStandIns.install runs before any activity is built, so every screen in these tests
        // is created after it.
        DeviceStandIns.install(app);
        // AdConfig fields are static and survive between tests in one process, so both are reset
        // to 0. With extraOptionVisible 0 the extra dialog option is hidden, and with
        // homeScreenType 0 back opens Pita_sndmn, as the last test shows.
        AdConfig.extraOptionVisible = 0;
        AdConfig.homeScreenType = 0;
    }

    private void start() {
        // setup() runs create, start and resume, so the list adapter is filled before any test
        // reads it.
        controller = Robolectric.buildActivity(Pita_aswty.class).setup();
        screen = controller.get();
        idle();
    }

    private static void idle() {
        // Runs every task queued on the paused main looper; without it, work the screen posts
        // would not have happened when assertions run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View row(int i) {
        // getChildAt indexes the views currently laid out, so row numbers count from the first
        // laid-out row; the tests use only the top rows.
        return screen.ringListView.getChildAt(i);
    }

    private void click(int row, int view) {
        row(row).findViewById(view).performClick();
        idle();
    }

    /** Opens the options dialog of a row and clicks one of its option rows. */
    private void option(int row, int option) {
        // The row's settings icon builds screen.ringDialog, which must exist before the option
        // view is looked up inside it.
        click(row, R.id.myring_list_setting);
        screen.ringDialog.findViewById(option).performClick();
        idle();
    }

    private static DataSource raw(int resId) {
        // ShadowMediaPlayer keys media info and exceptions by data source, here the
        // android.resource URI of a raw resource in this package: the package name, a slash, then
        // the resource id.
        return DataSource.toDataSource("android.resource://" + "com.dradalor.meterasathi/" + resId);
    }

    private File copy(String name) {
        // Path of the copy expected when a tone is set: external storage, then
        // system/picx/<name>.mp3. For example, "Soft Chime" gives .../system/picx/Soft Chime.mp3.
        return new File(Environment.getExternalStorageDirectory(), "system/picx/" + name + ".mp3");
    }

    private Class<?> nextStarted() throws ClassNotFoundException {
        // Pops the oldest started intent not yet read and loads its component class, so assertions
        // compare classes. If nothing was started, the null intent makes this throw
        // NullPointerException.
        return Class.forName(shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    private int playingRows() {
        // Counts rows whose playing flag is set; the play test expects this to stay at 0 or 1.
        int n = 0;
        for (int i = 0; i < screen.ringList.size(); i++) {
            n += screen.ringList.get(i).playing ? 1 : 0;
        }
        return n;
    }

    @Test
    public void listsEachOpenableRingtoneWithNameAndDuration() {
        // Both entries must be registered before start(), since the list is built while the
        // activity is set up. ringtone_3 fails to open and ringtone_1 reports a duration of 23000
        // ms.
        ShadowMediaPlayer.addException(raw(R.raw.ringtone_3), new IOException("cannot open"));
        ShadowMediaPlayer.addMediaInfo(raw(R.raw.ringtone_1), new ShadowMediaPlayer.MediaInfo(23000, 0));
        start();

        // 17 rows are expected with ringtone_3 left out.
        assertEquals(17, screen.ringListView.getAdapter().getCount());
        assertEquals("Morning Bell", ((TextView) row(0).findViewById(R.id.myring_list_name)).getText().toString());
        // 23000 ms shows as minutes and seconds, 00:23.
        assertEquals("00:23", ((TextView) row(0).findViewById(R.id.myring_list_time)).getText().toString());
        assertEquals("Soft Chime", ((TextView) row(1).findViewById(R.id.myring_list_name)).getText().toString());
        // ringtone_3 ("Sunrise") cannot be opened: the next row is "River"
        assertEquals("River", ((TextView) row(2).findViewById(R.id.myring_list_name)).getText().toString());
    }

    @Test
    public void playLoopsOneRowUntilPlayedAgainOrLeft() {
        start();
        // Row 1 is expected to load R.raw.ringtone_2 and loop it, so row i plays raw resource
        // ringtone_(i+1).
        click(1, R.id.myring_list_play);
        MediaPlayer player = screen.mediaPlayer;
        assertTrue(player.isPlaying() && player.isLooping());
        assertEquals(R.raw.ringtone_2, shadowOf(player).getSourceResId());
        assertTrue(screen.ringList.get(1).playing);
        assertEquals(1, playingRows());

        // A second press on the same row releases the player, which ShadowMediaPlayer reports as
        // END, and clears the row's flag.
        click(1, R.id.myring_list_play);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertEquals(0, playingRows());

        click(0, R.id.myring_list_play);
        // screen.mediaPlayer is read again because the earlier player was released and a new one
        // is expected.
        player = screen.mediaPlayer;
        assertTrue(player.isPlaying());
        // Pausing the activity must also release a playing player and clear its row.
        controller.pause();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertEquals(0, playingRows());
    }

    @Test
    public void setsRingtoneNotificationAndAlarm() throws Exception {
        // The permission is granted before start(), so option clicks set the tone directly instead
        // of asking; the next test covers the asking path.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        start();
        // The arrays are parallel: index i pairs the option clicked on row i with its
        // RingtoneManager type, MediaStore flag column, toast and raw resource. Row 0 sets a
        // ringtone from Morning Bell, row 1 a notification from Soft Chime and row 2 an alarm from
        // Sunrise.
        int[] options = {R.id.ring_info_phone, R.id.ring_info_notifill, R.id.ring_info_alerm};
        int[] types = {RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_NOTIFICATION, RingtoneManager.TYPE_ALARM};
        String[] flags = {MediaStore.Audio.Media.IS_RINGTONE, MediaStore.Audio.Media.IS_NOTIFICATION,
                MediaStore.Audio.Media.IS_ALARM};
        int[] toasts = {R.string.ringi_info_setringtoast, R.string.ringi_info_setnotifitoast,
                R.string.ringi_info_setalarmtoast};
        int[] raws = {R.raw.ringtone_1, R.raw.ringtone_2, R.raw.ringtone_3};
        String[] names = {"Morning Bell", "Soft Chime", "Sunrise"};
        for (int i = 0; i < 3; i++) {
            option(i, options[i]);
            File file = copy(names[i]);
            try (InputStream in = app.getResources().openRawResource(raws[i])) {
                // The copy must match the raw resource byte for byte; names[i] is the failure
                // message.
                assertArrayEquals(names[i], in.readAllBytes(), Files.readAllBytes(file.toPath()));
            }
            // The type's default URI must lead to a MediaStore row whose DATA column is the copy's
            // absolute path.
            Uri chosen = RingtoneManager.getActualDefaultRingtoneUri(app, types[i]);
            try (Cursor row = app.getContentResolver().query(chosen, null, null, null, null)) {
                assertTrue(row.moveToFirst());
                assertEquals(file.getAbsolutePath(), row.getString(row.getColumnIndex(MediaStore.MediaColumns.DATA)));
            }
            int flagged = 0;
            // Sums the type's flag over every media row with that path, so duplicate rows pass as
            // long as one of them carries the flag.
            try (Cursor rows = app.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    new String[]{flags[i]}, MediaStore.MediaColumns.DATA + "=?", new String[]{file.getAbsolutePath()}, null)) {
                while (rows.moveToNext()) {
                    flagged += rows.getInt(0);
                }
            }
            assertTrue(flags[i], flagged > 0);
            // The toast is the tone name followed by the type's string resource.
            assertEquals(names[i] + app.getString(toasts[i]), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void withoutStoragePermissionAsksWithTheTypeAndReportsDenial() {
        start();
        int[] options = {R.id.ring_info_phone, R.id.ring_info_notifill, R.id.ring_info_alerm};
        int[] types = {RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_NOTIFICATION, RingtoneManager.TYPE_ALARM};
        for (int i = 0; i < 3; i++) {
            // Without WRITE_EXTERNAL_STORAGE, each option asks for it and uses the RingtoneManager
            // type as the request code. That lets the result callback know which default to set.
            option(0, options[i]);
            ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
            assertEquals(types[i], request.requestCode);
            assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
            // Nothing is set while the request is pending, and nothing after a denial.
            assertNull(RingtoneManager.getActualDefaultRingtoneUri(app, types[i]));
            screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[]{PackageManager.PERMISSION_DENIED});
            assertEquals("Authorization failed", ShadowToast.getTextOfLatestToast());
            assertNull(RingtoneManager.getActualDefaultRingtoneUri(app, types[i]));
        }
        // granted later: the same request code sets that type
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Only the result callback is called, with no new click, so the type comes from the
        // request code alone: TYPE_ALARM sets the alarm.
        screen.onRequestPermissionsResult(RingtoneManager.TYPE_ALARM,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_ALARM) != null);
    }

    @Test
    public void setsThePickedContactsRingtone() {
        // READ_CONTACTS is granted first, so the contact option opens the picker instead of
        // asking.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        ContentValues ann = new ContentValues();
        ann.put(ContactsContract.Contacts.DISPLAY_NAME, "Ann");
        // Inserts into the shadow contacts provider and keeps the new row's URI as the picked
        // result.
        Uri contact = app.getContentResolver().insert(ContactsContract.Contacts.CONTENT_URI, ann);
        start();
        // Row 1 is Soft Chime, whose copy becomes the contact's ringtone.
        option(1, R.id.ring_info_contactr);
        // receiveResult finds the request the screen started for this intent (or throws)
        Intent pick = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        // the picker is the last screen started: no copy of this one covers it
        assertEquals(Intent.ACTION_PICK, shadowOf(app).getNextStartedActivity().getAction());
        // Delivers RESULT_OK to the screen with the contact URI as data.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(contact));
        try (Cursor row = app.getContentResolver().query(contact, null, null, null, null)) {
            assertTrue(row.moveToFirst());
            // CUSTOM_RINGTONE must hold the absolute path of the copy.
            assertEquals(copy("Soft Chime").getAbsolutePath(),
                    row.getString(row.getColumnIndex(ContactsContract.Contacts.CUSTOM_RINGTONE)));
        }
        assertEquals("Soft Chime" + app.getString(R.string.ringi_info_setcontact_1), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void extraOptionAndBackFollowTheConfig() throws Exception {
        start();
        click(0, R.id.myring_list_setting);
        assertEquals(View.GONE, screen.ringDialog.findViewById(R.id.ring_info_contactr1).getVisibility());

        // The flag is read each time the dialog opens, so changing it between clicks takes effect
        // without restarting the screen.
        AdConfig.extraOptionVisible = 1;
        click(0, R.id.myring_list_setting);
        View extra = screen.ringDialog.findViewById(R.id.ring_info_contactr1);
        assertEquals(View.VISIBLE, extra.getVisibility());
        extra.performClick();
        assertEquals(Pita_ghuio.class, nextStarted());

        // Back opens the home screen chosen by homeScreenType: 0 gives Pita_sndmn and 1 gives
        // Pita_hdvbf.
        screen.onBackPressed();
        assertEquals(Pita_sndmn.class, nextStarted());
        AdConfig.homeScreenType = 1;
        screen.onBackPressed();
        assertEquals(Pita_hdvbf.class, nextStarted());
    }
}
