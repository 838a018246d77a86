/*
 * Plays seven short audio clips from raw resources, one per button, and lets a long-press on any
 * button set that clip as ringtone or alarm sound, or share it. Each play handler first passes the
 * shared gigiMemes array to Utility.stopPlaying, then creates and starts a fresh MediaPlayer, then
 * stores it in a fixed slot of that array, where the next play and the onPause and onStop
 * callbacks reach it. The long-press path records the pressed button's id in itemTag when the menu
 * opens, and onContextItemSelected acts on it. If storage permission is missing, the chosen action
 * is kept in action and replayed from onRequestPermissionsResult.
 */
package com.gardatix.sam91.romanianaudiblememes;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.ads.InterstitialAd;

public class Gigi extends AppCompatActivity {
    MediaPlayer rugat;
    MediaPlayer anchetatoare;
    MediaPlayer cuNoi;
    MediaPlayer avere;
    MediaPlayer sampions;
    MediaPlayer tikitaka;
    MediaPlayer tocana;
    /**
     * Holds the players that Utility.stopPlaying receives. It is filled by index as clips play:
     * cuNoi slot 0, rugat 1, anchetatoare 2, avere 3, sampions 4, tikitaka 5, tocana 6.
     */
    MediaPlayer[] gigiMemes;
    /**
     * Id of the button whose context menu was last opened. It is set in onCreateContextMenu and
     * read by both the menu callback and the permission callback, so it must be set before either
     * runs.
     */
    int itemTag;
    /**
     * Name of the pending menu action, "ringtone", "alert" or "share". It is kept so that
     * onRequestPermissionsResult can finish the request after the permission dialog answers.
     */
    String action;
    /**
     * Click counter threaded through Utility.showAdAndResetCounter; its return value replaces this
     * field on every play.
     */
    int clickedMemes;
    private InterstitialAd theAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gigi);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Makes the hardware volume keys adjust the music stream while this screen is in front.
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // theAd is still null here. Utility.prepareAd receives it with this activity, and its
        // return value becomes the ad that every play handler passes on.
        theAd = Utility.prepareAd(theAd, this);

        // Java copies the current references into the array, and all of them are null at this
        // point. Later assignments to the player fields therefore do not reach the array, so each
        // play handler writes its own slot directly.
        gigiMemes = new MediaPlayer[]{rugat, cuNoi, anchetatoare, avere, sampions, tikitaka, tocana};

        // This list only feeds the coloring and the context-menu registration below. Its order is
        // not tied to the slot order of gigiMemes.
        Button[] memesButtons = new Button[]{findViewById(R.id.rugat), findViewById(R.id.cunoi), findViewById(R.id.anchetatoare),
                findViewById(R.id.avere), findViewById(R.id.samionslig), findViewById(R.id.tikitaka),
                findViewById(R.id.tocana)};

        Utility.colorButtons(this, memesButtons);

        // Registering each button makes a long-press open the menu built in onCreateContextMenu.
        for (int i = 0; i < memesButtons.length; i++) {
            registerForContextMenu(memesButtons[i]);
        }
    }


    @Override
    protected void onStop() {
        Utility.stopPlaying(gigiMemes);
        super.onStop();
    }

    @Override
    protected void onPause() {
        // Runs on every pause, including when the permission dialog or the write-settings screen
        // comes to the front, so a playing clip is passed to Utility.stopPlaying at that point
        // too.
        Utility.stopPlaying(gigiMemes);
        super.onPause();
    }

    /**
     * Every registered button gets the same options menu. The only per-button state is v.getId(),
     * saved so that the later item callback knows which clip to use.
     */
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.item_options_menu, menu);
        itemTag = v.getId();
    }

    /**
     * Maps the chosen option to a clip through itemTag, and each case records action first so that
     * a permission request can be resumed later. Without storage permission it only requests it.
     * With the permission granted, ringtone and alert also need the system write-settings grant,
     * while share does not. Example: long-press the tocana button and pick ringtone with both
     * grants present; itemTag equals R.id.tocana, so Utility.satAsRingtone gets "gigi_tocana" for
     * both name arguments.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.ringtone:
                action = "ringtone";
                if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                    // A rationale is shown first when one is expected. The permission is
                    // requested either way.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        Toast.makeText(this, R.string.storage_rationale, Toast.LENGTH_LONG).show();
                    }
                    ActivityCompat.requestPermissions(this,
                            new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            Utility.MY_PERMISSIONS_REQUEST_WRITE_STORAGE);
                } else {
                    // Settings.System.canWrite reports whether this app may modify system
                    // settings. If it may not, the system screen for granting that to this package
                    // is opened and nothing is set. This class has no callback for returning from
                    // that screen, so the user has to choose the item again.
                    if (!Settings.System.canWrite(this)){
                        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                                Uri.fromParts("package", getPackageName(), null));
                        startActivity(intent);

                    } else {
                        // These checks are separate ifs rather than else-ifs, but itemTag holds
                        // one id, so at most one call runs. An id outside these seven does
                        // nothing. The samionslig button maps to the gigi_sampionslig resource
                        // name.
                        if (itemTag == R.id.rugat) {
                            Utility.satAsRingtone(this, "gigi_rugat", "gigi_rugat");
                        }
                        if (itemTag == R.id.cunoi) {
                            Utility.satAsRingtone(this, "gigi_cunoi", "gigi_cunoi");
                        }
                        if (itemTag == R.id.anchetatoare) {
                            Utility.satAsRingtone(this, "gigi_anchetatoare", "gigi_anchetatoare");
                        }
                        if (itemTag == R.id.avere) {
                            Utility.satAsRingtone(this, "gigi_avere", "gigi_avere");
                        }
                        if (itemTag == R.id.samionslig) {
                            Utility.satAsRingtone(this, "gigi_sampionslig", "gigi_sampionslig");
                        }
                        if (itemTag == R.id.tikitaka) {
                            Utility.satAsRingtone(this, "gigi_tikitaka", "gigi_tikitaka");
                        }
                        if (itemTag == R.id.tocana) {
                            Utility.satAsRingtone(this, "gigi_tocana", "gigi_tocana");
                        }
                    }
                }
                break;
            case R.id.alert:
                action = "alert";
                // Same flow as the ringtone case, but the clip goes to Utility.satAsAlarm.
                if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        Toast.makeText(this, R.string.storage_rationale, Toast.LENGTH_LONG).show();
                    }
                    ActivityCompat.requestPermissions(this,
                            new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            Utility.MY_PERMISSIONS_REQUEST_WRITE_STORAGE);
                } else {
                    if (!Settings.System.canWrite(this)){
                        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                                Uri.fromParts("package", getPackageName(), null));
                        startActivity(intent);

                    } else {
                        if (itemTag == R.id.rugat) {
                            Utility.satAsAlarm(this, "gigi_rugat", "gigi_rugat");
                        }
                        if (itemTag == R.id.cunoi) {
                            Utility.satAsAlarm(this, "gigi_cunoi", "gigi_cunoi");
                        }
                        if (itemTag == R.id.anchetatoare) {
                            Utility.satAsAlarm(this, "gigi_anchetatoare", "gigi_anchetatoare");
                        }
                        if (itemTag == R.id.avere) {
                            Utility.satAsAlarm(this, "gigi_avere", "gigi_avere");
                        }
                        if (itemTag == R.id.samionslig) {
                            Utility.satAsAlarm(this, "gigi_sampionslig", "gigi_sampionslig");
                        }
                        if (itemTag == R.id.tikitaka) {
                            Utility.satAsAlarm(this, "gigi_tikitaka", "gigi_tikitaka");
                        }
                        if (itemTag == R.id.tocana) {
                            Utility.satAsAlarm(this, "gigi_tocana", "gigi_tocana");
                        }
                    }
                }
                break;
            case R.id.share:
                action = "share";
                // Sharing needs only the storage permission, so the write-settings check is
                // skipped here.
                if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        Toast.makeText(this, R.string.storage_rationale, Toast.LENGTH_LONG).show();
                    }
                    ActivityCompat.requestPermissions(this,
                            new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            Utility.MY_PERMISSIONS_REQUEST_WRITE_STORAGE);
                } else {
                    if (itemTag == R.id.rugat) {
                        Utility.shareAudio(this, "gigi_rugat");
                    }
                    if (itemTag == R.id.cunoi) {
                        Utility.shareAudio(this, "gigi_cunoi");
                    }
                    if (itemTag == R.id.anchetatoare) {
                        Utility.shareAudio(this, "gigi_anchetatoare");
                    }
                    if (itemTag == R.id.avere) {
                        Utility.shareAudio(this, "gigi_avere");
                    }
                    if (itemTag == R.id.samionslig) {
                        Utility.shareAudio(this, "gigi_sampionslig");
                    }
                    if (itemTag == R.id.tikitaka) {
                        Utility.shareAudio(this, "gigi_tikitaka");
                    }
                    if (itemTag == R.id.tocana) {
                        Utility.shareAudio(this, "gigi_tocana");
                    }
                }
                break;
        }
        // The base implementation's result is returned for every item, including the three handled
        // above.
        return super.onContextItemSelected(item);
    }

    /**
     * Resumes the action saved in action once the storage request answers. grantResults is empty
     * when the request is interrupted, so the length check comes first, and a denial does nothing.
     * The ringtone and alert branches repeat the write-settings check because that grant is
     * separate from the storage permission. itemTag still holds the id from when the menu was
     * opened, so the same clip is used.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case Utility.MY_PERMISSIONS_REQUEST_WRITE_STORAGE: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (action == "ringtone") {
                        if (!Settings.System.canWrite(this)) {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                                    Uri.fromParts("package", getPackageName(), null));
                            startActivity(intent);
                        } else {
                            if (itemTag == R.id.rugat) {
                                Utility.satAsRingtone(this, "gigi_rugat", "gigi_rugat");
                            }
                            if (itemTag == R.id.cunoi) {
                                Utility.satAsRingtone(this, "gigi_cunoi", "gigi_cunoi");
                            }
                            if (itemTag == R.id.anchetatoare) {
                                Utility.satAsRingtone(this, "gigi_anchetatoare", "gigi_anchetatoare");
                            }
                            if (itemTag == R.id.avere) {
                                Utility.satAsRingtone(this, "gigi_avere", "gigi_avere");
                            }
                            if (itemTag == R.id.samionslig) {
                                Utility.satAsRingtone(this, "gigi_sampionslig", "gigi_sampionslig");
                            }
                            if (itemTag == R.id.tikitaka) {
                                Utility.satAsRingtone(this, "gigi_tikitaka", "gigi_tikitaka");
                            }
                            if (itemTag == R.id.tocana) {
                                Utility.satAsRingtone(this, "gigi_tocana", "gigi_tocana");
                            }
                        }
                    }
                    // Alarm path mirrors the ringtone branch above, calling Utility.satAsAlarm
                    // with the same resource-name mapping.
                    if (action == "alert") {
                        if (!Settings.System.canWrite(this)) {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                                    Uri.fromParts("package", getPackageName(), null));
                            startActivity(intent);
                        } else {
                            if (itemTag == R.id.rugat) {
                                Utility.satAsAlarm(this, "gigi_rugat", "gigi_rugat");
                            }
                            if (itemTag == R.id.cunoi) {
                                Utility.satAsAlarm(this, "gigi_cunoi", "gigi_cunoi");
                            }
                            if (itemTag == R.id.anchetatoare) {
                                Utility.satAsAlarm(this, "gigi_anchetatoare", "gigi_anchetatoare");
                            }
                            if (itemTag == R.id.avere) {
                                Utility.satAsAlarm(this, "gigi_avere", "gigi_avere");
                            }
                            if (itemTag == R.id.samionslig) {
                                Utility.satAsAlarm(this, "gigi_sampionslig", "gigi_sampionslig");
                            }
                            if (itemTag == R.id.tikitaka) {
                                Utility.satAsAlarm(this, "gigi_tikitaka", "gigi_tikitaka");
                            }
                            if (itemTag == R.id.tocana) {
                                Utility.satAsAlarm(this, "gigi_tocana", "gigi_tocana");
                            }
                        }
                    }
                    // Share runs straight after the grant, with no write-settings check, matching
                    // onContextItemSelected.
                    if (action == "share") {
                        if (itemTag == R.id.rugat) {
                            Utility.shareAudio(this, "gigi_rugat");
                        }
                        if (itemTag == R.id.cunoi) {
                            Utility.shareAudio(this, "gigi_cunoi");
                        }
                        if (itemTag == R.id.anchetatoare) {
                            Utility.shareAudio(this, "gigi_anchetatoare");
                        }
                        if (itemTag == R.id.avere) {
                            Utility.shareAudio(this, "gigi_avere");
                        }
                        if (itemTag == R.id.samionslig) {
                            Utility.shareAudio(this, "gigi_sampionslig");
                        }
                        if (itemTag == R.id.tikitaka) {
                            Utility.shareAudio(this, "gigi_tikitaka");
                        }
                        if (itemTag == R.id.tocana) {
                            Utility.shareAudio(this, "gigi_tocana");
                        }
                    }
                }
            }
            break;
        }
    }

    /**
     * Each play handler is public, returns void and takes a View, which is the signature Android
     * needs for an onClick handler named in a layout. The old players are passed to
     * Utility.stopPlaying before the new one is made. The new one is stored in slot 0 only
     * afterwards, so the call that stops earlier clips never receives the clip just started.
     */
    public void cuNoi(View view) {
        Utility.stopPlaying(gigiMemes);
        cuNoi = MediaPlayer.create(this, R.raw.gigi_cunoi);
        cuNoi.start();
        // The counter and the ad go to Utility.showAdAndResetCounter on every play, and its return
        // value replaces clickedMemes.
        clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);
        gigiMemes[0] = cuNoi;
    }

    /**
     * Same steps as cuNoi, storing the new player in slot 1.
     */
    public void rugat(View view) {
        Utility.stopPlaying(gigiMemes);
        rugat = MediaPlayer.create(this, R.raw.gigi_rugat);
        rugat.start();
        clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);
        gigiMemes[1] = rugat;
    }

    /**
     * Same steps, slot 2.
     */
    public void anchetatoare(View view) {
        Utility.stopPlaying(gigiMemes);
        anchetatoare = MediaPlayer.create(this, R.raw.gigi_anchetatoare);
        anchetatoare.start();
        clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);
        gigiMemes[2] = anchetatoare;
    }

    /**
     * Same steps, slot 3.
     */
    public void avere(View view) {
        Utility.stopPlaying(gigiMemes);
        avere = MediaPlayer.create(this, R.raw.gigi_avere);
        avere.start();
        clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);
        gigiMemes[3] = avere;
    }

    /**
     * Same steps, slot 4; the resource name carries the sampionslig spelling while the button id
     * is samionslig.
     */
    public void sampionsLig(View view) {
        Utility.stopPlaying(gigiMemes);
        sampions = MediaPlayer.create(this, R.raw.gigi_sampionslig);
        sampions.start();
        clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);
        gigiMemes[4] = sampions;
    }

    /**
     * Same steps, slot 5.
     */
    public void tikiTaka(View view) {
        Utility.stopPlaying(gigiMemes);
        tikitaka = MediaPlayer.create(this, R.raw.gigi_tikitaka);
        tikitaka.start();
        clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);
        gigiMemes[5] = tikitaka;
    }

    /**
     * Slot 6 is the last one; gigiMemes was sized seven in onCreate, so indices 0 to 6 are all in
     * range.
     */
    public void tocana(View view) {
        Utility.stopPlaying(gigiMemes);
        tocana = MediaPlayer.create(this, R.raw.gigi_tocana);
        tocana.start();
        clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);
        gigiMemes[6] = tocana;
    }
}
