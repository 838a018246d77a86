/*
 * Tests the dialog that a long press on a clip button opens; its items are ringtone, alarm and
 * share at positions 0, 1 and 2. A chosen item copies the raw clip to RomanianMemes/Audio or
 * RomanianMemes/Shared on external storage. It then registers the copy with the media store and
 * sets the system sound, or starts a share chooser. All of this waits until storage permission and
 * write-settings access are in place. Tests set permission state through shadows before calling
 * choose. They read results back from the content resolver's inserts, Settings.System and the
 * latest toast.
 */
package com.gardatix.sam91.romanianaudiblememes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver.InsertStatement;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LongPressTest {

    /**
     * Package-visible for CartoonTabsTest; these three constants are the dialog item indexes
     * passed to clickOnItem.
     */
    static final int RINGTONE = 0;
    private static final int ALARM = 1;
    private static final int SHARE = 2;
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /**
     * Its shadow holds the granted permissions, and its content resolver records the inserts that
     * lastInsert reads.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void ringtoneCopiesTheClipRegistersItAndMakesItTheRingtone() throws IOException {
        shadowOf(app).grantPermissions(STORAGE);
        Folclor folclor = Robolectric.buildActivity(Folclor.class).setup().get();

        choose(folclor.findViewById(R.id.detacopabil), RINGTONE);

        File copy = stored("Audio", "detacopabil");
        // Byte-for-byte equality with the raw resource proves the copy is whole, not just that a
        // file exists.
        assertArrayEquals(clip(R.raw.detacopabil), Files.readAllBytes(copy.toPath()));
        InsertStatement entry = lastInsert();
        ContentValues values = entry.getContentValues();
        assertEquals(copy.getAbsolutePath(), values.getAsString(MediaStore.MediaColumns.DATA));
        assertEquals("detacopabil", values.getAsString(MediaStore.MediaColumns.TITLE));
        assertEquals("audio/mp3", values.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        // SIZE must equal the copied file's length on disk.
        assertEquals(copy.length(), (long) values.getAsLong(MediaStore.MediaColumns.SIZE));
        for (String flag : new String[]{MediaStore.Audio.Media.IS_RINGTONE, MediaStore.Audio.Media.IS_NOTIFICATION,
                MediaStore.Audio.Media.IS_ALARM, MediaStore.Audio.Media.IS_MUSIC}) {
            assertTrue(flag, values.getAsBoolean(flag));
        }
        // The ringtone setting holds the inserted row's URI; assertIsEntryOf checks that its table
        // part matches the insert target.
        assertIsEntryOf(entry, Settings.System.getString(app.getContentResolver(), Settings.System.RINGTONE));
        assertEquals("Ringtone-ul a fost setat!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void alarmInATabAsksForStorageThenSetsTheAlarmOnceGranted() throws IOException {
        SatanaCartoons cartoons = Robolectric.buildActivity(SatanaCartoons.class).setup().get();
        ViewPager pager = cartoons.findViewById(R.id.view_pager);
        // Index 3 is the Ppg tab, which holds taci; idling lets the fragment's view attach before
        // the lookup.
        pager.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();

        choose(cartoons.findViewById(R.id.taci), ALARM);
        PermissionsRequest request = shadowOf(cartoons).getLastRequestedPermission();
        assertArrayEquals(new String[]{STORAGE}, request.requestedPermissions);
        // Without the permission, storage is requested and nothing is copied yet.
        assertFalse(stored("Audio", "ppg_taci").exists());

        shadowOf(app).grantPermissions(STORAGE);
        // The pending alarm choice is carried out from this callback once the grant is reported.
        cartoons.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});

        assertArrayEquals(clip(R.raw.ppg_taci), Files.readAllBytes(stored("Audio", "ppg_taci").toPath()));
        assertIsEntryOf(lastInsert(), Settings.System.getString(app.getContentResolver(), Settings.System.ALARM_ALERT));
        assertEquals("Sunetul implicit de alarma a fost setat!", ShadowToast.getTextOfLatestToast());
    }

    /** The suite's only share: FileProvider keeps the first storage folder it sees for the whole run. */
    @Test
    public void shareOffersTheCopiedClipThroughTheFileProvider() throws IOException {
        shadowOf(app).grantPermissions(STORAGE);
        Folclor folclor = Robolectric.buildActivity(Folclor.class).setup().get();

        choose(folclor.findViewById(R.id.detacopabil), SHARE);

        assertArrayEquals(clip(R.raw.detacopabil), Files.readAllBytes(stored("Shared", "detacopabil").toPath()));
        // The share goes through a chooser that wraps an ACTION_SEND whose stream is the copied
        // file's content URI.
        Intent chooser = shadowOf(folclor).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("audio/*", send.getType());
        // The authority is the package name plus .fileprovider, and the shared segment stands for
        // the folder the copy was written to.
        assertEquals(Uri.parse("content://com.gardatix.sam91.romanianaudiblememes.fileprovider/shared/detacopabil.mp3"),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void storageRequestOnAScreenIsCodedAndAnEmptyOrDeniedAnswerDoesNothing() {
        Gigi gigi = Robolectric.buildActivity(Gigi.class).setup().get();

        choose(gigi.findViewById(R.id.rugat), RINGTONE);
        PermissionsRequest request = shadowOf(gigi).getLastRequestedPermission();
        // No permission was granted, so the choice asks for storage with the request code that
        // Utility defines.
        assertEquals(Utility.MY_PERMISSIONS_REQUEST_WRITE_STORAGE, request.requestCode);
        assertArrayEquals(new String[]{STORAGE}, request.requestedPermissions);
        // Drains the permission dialog's activity start, so the later null check sees only starts
        // caused by the answers below.
        shadowOf(gigi).getNextStartedActivity(); // the system's permission dialog

        // An empty results array, as delivered when a request is interrupted, and an explicit
        // denial are both sent; neither may copy, start anything or show a toast.
        gigi.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[0]);
        gigi.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});

        assertFalse(stored("Audio", "gigi_rugat").exists());
        assertNull(shadowOf(gigi).getNextStartedActivity());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onceDeniedEveryChoiceOnEveryScreenAndTabExplainsAndAsksForStorageAgain() {
        // With the rationale flag set, storage counts as earlier denied, which switches every
        // choice to the explain-and-ask path.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, true);
        Class<?>[] screens = {Gigi.class, NelsonMemes.class, IoanBecali.class, VadimTudor.class, Folclor.class};
        int[] clips = {R.id.rugat, R.id.bemiaibota, R.id.destept, R.id.morti, R.id.detacopabil};
        for (int i = 0; i < screens.length; i++) {
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class)).setup().get();
            assertEachChoiceExplainsAndAsks(screen, screen.findViewById(clips[i]));
        }
        SatanaCartoons cartoons = Robolectric.buildActivity(SatanaCartoons.class).setup().get();
        ViewPager pager = cartoons.findViewById(R.id.view_pager);
        int[] tabClips = {R.id.daphne, R.id.bat, R.id.cruda, R.id.taci};
        for (int tab = 0; tab < tabClips.length; tab++) {
            // Tabs 0 to 3 in order; each needs its fragment view attached before findViewById can
            // reach the button.
            pager.setCurrentItem(tab, false);
            shadowOf(Looper.getMainLooper()).idle();
            assertEachChoiceExplainsAndAsks(cartoons, cartoons.findViewById(tabClips[tab]));
        }
    }

    @Test
    public void withoutWriteSettingsAccessTheSystemScreenOpensAndNothingElse() {
        shadowOf(app).grantPermissions(STORAGE);
        // MODE_ERRORED makes the write-settings check fail while storage is granted, so only the
        // second requirement is tested.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        Gigi gigi = Robolectric.buildActivity(Gigi.class).setup().get();

        choose(gigi.findViewById(R.id.rugat), RINGTONE);

        Intent settings = shadowOf(gigi).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.getAction());
        assertEquals(Uri.fromParts("package", app.getPackageName(), null), settings.getData());
        // Nothing is copied and no toast shows, so the choice stops at the settings screen.
        assertFalse(stored("Audio", "gigi_rugat").exists());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    private void assertEachChoiceExplainsAndAsks(Activity host, View button) {
        for (int choice : new int[]{RINGTONE, ALARM, SHARE}) {
            // The toast count before the choice lets the check below require exactly one new toast
            // per choice.
            int toasts = ShadowToast.shownToastCount();
            choose(button, choice);
            Intent request = shadowOf(host).getNextStartedActivity();
            // The message names the button and item index, so a failure points at the exact case;
            // a null intent fails the check instead of throwing.
            assertEquals(button + " " + choice, PackageManager.ACTION_REQUEST_PERMISSIONS, request == null ? null : request.getAction());
            // Answers the request as cancelled, as a dismissed system dialog would, before the
            // next item is tried.
            shadowOf(host).receiveResult(request, Activity.RESULT_CANCELED, null);
            assertEquals(toasts + 1, ShadowToast.shownToastCount());
            assertEquals(app.getString(R.string.storage_rationale), ShadowToast.getTextOfLatestToast());
        }
    }

    static void choose(View button, int item) {
        // The long press must show a new dialog; if it does not, clickOnItem acts on whatever
        // dialog was shown last.
        button.performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    private static File stored(String folder, String name) {
        // For example, stored("Audio", "detacopabil") is the external storage folder plus
        // RomanianMemes/Audio/detacopabil.mp3.
        return new File(Environment.getExternalStorageDirectory(), "RomanianMemes/" + folder + "/" + name + ".mp3");
    }

    private byte[] clip(int raw) throws IOException {
        try (InputStream in = app.getResources().openRawResource(raw)) {
            return in.readAllBytes();
        }
    }

    private InsertStatement lastInsert() {
        List<InsertStatement> inserts = shadowOf(app.getContentResolver()).getInsertStatements();
        // Throws IndexOutOfBoundsException if nothing was inserted, which fails the test.
        return inserts.get(inserts.size() - 1);
    }

    private static void assertIsEntryOf(InsertStatement entry, String setting) {
        assertEquals(entry.getUri(), Uri.parse(setting.substring(0, setting.lastIndexOf('/'))));
    }
}
