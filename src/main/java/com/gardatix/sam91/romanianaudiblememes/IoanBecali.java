/*
 * Plays seven sound clips from one screen and lets a long press export any of them as ringtone,
 * alarm sound or shared file. Each tap method stops whatever is playing through
 * Utility.stopPlaying, creates and starts a fresh MediaPlayer, stores it in ioanMemes so the next
 * stop can reach it, then advances the ad counter. A long press records the pressed button's id in
 * itemTag. The chosen menu item sets action and, once storage and settings write access are in
 * place, calls the matching Utility method with the clip's raw resource name. When storage access
 * must first be requested, onRequestPermissionsResult reads the saved action and itemTag to finish
 * the same job.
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

public class IoanBecali extends AppCompatActivity {

    /**
     * Taps since the last interstitial was shown. It starts at 0 and is kept in step by
     * Utility.showAdAndResetCounter, which shows an ad on the tap after it reaches 3.
     */
    int clickedMemes;
    /**
     * Latest player for each clip, null until its button is first tapped. stopPlaying clears the
     * array slot, not this field.
     */
    MediaPlayer hahalera;
    MediaPlayer destept;
    MediaPlayer fraier;
    MediaPlayer judecata;
    MediaPlayer sarac;
    MediaPlayer mafiot1;
    MediaPlayer mafiot2;
    /**
     * Slots that stopPlaying walks on every tap, pause and stop. Each play method writes its
     * player to a fixed index, so a clip's player can be stopped only once it has been stored
     * here.
     */
    MediaPlayer[] ioanMemes;
    /**
     * Id of the view whose context menu was opened last. The menu handlers and the permission
     * callback compare it with the button ids to pick a clip. It is 0 until a menu has been
     * opened.
     */
    int itemTag;
    /**
     * Pending menu action, one of "alert", "ringtone" or "share". It is set before any permission
     * request so the permission callback can resume that action.
     */
    String action;
    /**
     * Interstitial created and loading from onCreate on, shared with every tap through
     * showAdAndResetCounter.
     */
    private InterstitialAd theAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ioan_becali);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The volume keys adjust the music stream on this screen even between clips.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // prepareAd builds a new ad rather than filling the one passed in, so the returned object
        // must be stored.
        theAd = Utility.prepareAd(theAd, this);

        // The fields are all still null here, so this only makes an array of seven empty slots.
        // The play methods fill them by index later, and that index order is the one that counts:
        // hahalera 0, destept 1, sarac 2, fraier 3, judecata 4, mafiot1 5, mafiot2 6.
        ioanMemes = new MediaPlayer[]{hahalera, destept, fraier, judecata, sarac, mafiot1, mafiot2};

        Button IoanDestept     = findViewById(R.id.destept);
        Button IoanFraier      = findViewById(R.id.fraier);
        Button IoanHahalera    = findViewById(R.id.hahalera);
        Button IoanJudecata    = findViewById(R.id.judecata);
        Button IoanSarac       = findViewById(R.id.sarac);
        Button Mafiot1         = findViewById(R.id.mafiot1);
        Button Mafiot2         = findViewById(R.id.mafiot2);

        // Array order decides the colors. colorButtons cycles red, yellow, blue by position, so
        // hahalera, fraier and mafiot2 get red, destept and judecata yellow, and sarac and mafiot1
        // blue.
        Button[] ioanButtons = new Button[]{IoanHahalera, IoanDestept, IoanSarac, IoanFraier,
                IoanJudecata, Mafiot1, Mafiot2};

        Utility.colorButtons(this, ioanButtons);

        // Registering each button makes a long press open the context menu built in
        // onCreateContextMenu.
        for (int i = 0; i < ioanButtons.length; i++) {
            registerForContextMenu(ioanButtons[i]);
        }

    }

    @Override
    protected void onStop() {
        // onPause always runs before onStop and has already stopped playback by now. stopPlaying
        // skips slots that are null or not playing, so calling it again does nothing more.
        Utility.stopPlaying(ioanMemes);
        super.onStop();
    }

    @Override
    protected void onPause() {
        // Stops any clip still playing as soon as the activity leaves the foreground.
        Utility.stopPlaying(ioanMemes);
        super.onPause();
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.item_options_menu, menu);
        // One menu serves all seven buttons, so the pressed view's id is saved here for
        // onContextItemSelected and for a later permission callback.
        itemTag = v.getId();

    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Each action passes the same gate. Without WRITE_EXTERNAL_STORAGE it asks for that
        // permission and stops, leaving action and itemTag for onRequestPermissionsResult. With
        // it, ringtone and alarm also need permission to change system settings, while share does
        // not.
        switch (item.getItemId()) {
            case R.id.alert:
                // Set before the permission check so the callback knows which action to resume.
                action = "alert";
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        // Shown only when the system says a rationale is due; the request below
                        // runs either way.
                        Toast.makeText(this, R.string.storage_rationale, Toast.LENGTH_LONG).show();
                    }

                    // Returns at once; the answer arrives in onRequestPermissionsResult under this
                    // request code.
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, Utility.MY_PERMISSIONS_REQUEST_WRITE_STORAGE);
                }
                else {
                    // Writing the default alarm sound needs system-settings write access, which is
                    // granted on a settings screen rather than through a runtime dialog.
                    if (!Settings.System.canWrite(this)) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.fromParts("package", this.getPackageName(), null));
                        // Opens that screen for this package. startActivity gives no result back
                        // here, so the user picks the menu item again once access is granted.
                        startActivity(intent);
                    }
                    else {
                        // Each id is tested in turn. Since itemTag holds one id, at most one call
                        // runs, and none if it matches no button. The first argument names the
                        // copied file and its media title; the second picks the raw resource.
                        if(itemTag == R.id.destept){
                            Utility.satAsAlarm(this, "ioan_destept", "ioan_destept");
                        }
                        if(itemTag == R.id.fraier){
                            Utility.satAsAlarm(this, "ioan_fraier", "ioan_fraier");
                        }
                        if(itemTag == R.id.hahalera){
                            Utility.satAsAlarm(this, "ioan_hahalerajurnalist", "ioan_hahalerajurnalist");
                        }
                        if(itemTag == R.id.judecata){
                            Utility.satAsAlarm(this, "ioan_judecata", "ioan_judecata");
                        }
                        if(itemTag == R.id.sarac){
                            Utility.satAsAlarm(this, "ioan_sarac", "ioan_sarac");
                        }
                        if(itemTag == R.id.mafiot1){
                            Utility.satAsAlarm(this, "ioan_mafiot1", "ioan_mafiot1");
                        }
                        if(itemTag == R.id.mafiot2){
                            Utility.satAsAlarm(this, "ioan_mafiot2", "ioan_mafiot2");
                        }
                    }
                }
                break;

            case R.id.ringtone:
                // Same flow as the alarm case, ending in satAsRingtone instead.
                action = "ringtone";
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        Toast.makeText(this, R.string.storage_rationale, Toast.LENGTH_LONG).show();
                    }

                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, Utility.MY_PERMISSIONS_REQUEST_WRITE_STORAGE);
                }
                else {
                    if (!Settings.System.canWrite(this)) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.fromParts("package", this.getPackageName(), null));
                        startActivity(intent);
                    }
                    else {
                        if(itemTag == R.id.destept){
                            Utility.satAsRingtone(this, "ioan_destept", "ioan_destept");
                        }
                        if(itemTag == R.id.fraier){
                            Utility.satAsRingtone(this, "ioan_fraier", "ioan_fraier");
                        }
                        if(itemTag == R.id.hahalera){
                            Utility.satAsRingtone(this, "ioan_hahalerajurnalist", "ioan_hahalerajurnalist");
                        }
                        if(itemTag == R.id.judecata){
                            Utility.satAsRingtone(this, "ioan_judecata", "ioan_judecata");
                        }
                        if(itemTag == R.id.sarac){
                            Utility.satAsRingtone(this, "ioan_sarac", "ioan_sarac");
                        }
                        if(itemTag == R.id.mafiot1){
                            Utility.satAsRingtone(this, "ioan_mafiot1", "ioan_mafiot1");
                        }
                        if(itemTag == R.id.mafiot2){
                            Utility.satAsRingtone(this, "ioan_mafiot2", "ioan_mafiot2");
                        }
                    }
                }
                break;

            case R.id.share:
                // Sharing copies the clip and hands it to another app, so it needs only storage
                // access, not settings access.
                action = "share";
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        Toast.makeText(this, R.string.storage_rationale, Toast.LENGTH_LONG).show();
                    }

                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, Utility.MY_PERMISSIONS_REQUEST_WRITE_STORAGE);
                }
                else {
                    if (itemTag == R.id.destept) {
                        Utility.shareAudio(this, "ioan_destept");
                    }
                    if (itemTag == R.id.fraier) {
                        Utility.shareAudio(this, "ioan_fraier");
                    }
                    if (itemTag == R.id.hahalera) {
                        Utility.shareAudio(this, "ioan_hahalerajurnalist");
                    }
                    if (itemTag == R.id.judecata) {
                        Utility.shareAudio(this, "ioan_judecata");
                    }
                    if (itemTag == R.id.sarac) {
                        Utility.shareAudio(this, "ioan_sarac");
                    }
                    if (itemTag == R.id.mafiot1) {
                        Utility.shareAudio(this, "ioan_mafiot1");
                    }
                    if (itemTag == R.id.mafiot2) {
                        Utility.shareAudio(this, "ioan_mafiot2");
                    }
                }
                break;
            default:
                break;
        }
        // Every path ends here, after the work has been done or the needed access requested.
        return super.onContextItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            // Matches the code passed to requestPermissions in onContextItemSelected; other
            // request codes are ignored.
            case Utility.MY_PERMISSIONS_REQUEST_WRITE_STORAGE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // action still holds the literal assigned in onContextItemSelected, so these
                    // checks pick the action that was pending when permission was asked. On denial
                    // nothing runs and the user must choose again.
                    if(action == "ringtone"){
                        // Storage access alone is not enough for a ringtone. Without settings
                        // access the user is sent to the settings screen and must retry from the
                        // menu.
                        if (!Settings.System.canWrite(this)) {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.fromParts("package", this.getPackageName(), null));
                            startActivity(intent);
                        }
                        else {
                            if (itemTag == R.id.destept) {
                                Utility.satAsRingtone(this, "ioan_destept", "ioan_destept");
                            }
                            if (itemTag == R.id.fraier) {
                                Utility.satAsRingtone(this, "ioan_fraier", "ioan_fraier");
                            }
                            if (itemTag == R.id.hahalera) {
                                Utility.satAsRingtone(this, "ioan_hahalerajurnalist", "ioan_hahalerajurnalist");
                            }
                            if (itemTag == R.id.judecata) {
                                Utility.satAsRingtone(this, "ioan_judecata", "ioan_judecata");
                            }
                            if (itemTag == R.id.sarac) {
                                Utility.satAsRingtone(this, "ioan_sarac", "ioan_sarac");
                            }
                            if (itemTag == R.id.mafiot1) {
                                Utility.satAsRingtone(this, "ioan_mafiot1", "ioan_mafiot1");
                            }
                            if (itemTag == R.id.mafiot2) {
                                Utility.satAsRingtone(this, "ioan_mafiot2", "ioan_mafiot2");
                            }
                        }
                    }
                    // Same resume path, this time for the default alarm sound.
                    if(action == "alert"){
                        if (!Settings.System.canWrite(this)) {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.fromParts("package", this.getPackageName(), null));
                            startActivity(intent);
                        }
                        else {
                            if (itemTag == R.id.destept) {
                                Utility.satAsAlarm(this, "ioan_destept", "ioan_destept");
                            }
                            if (itemTag == R.id.fraier) {
                                Utility.satAsAlarm(this, "ioan_fraier", "ioan_fraier");
                            }
                            if (itemTag == R.id.hahalera) {
                                Utility.satAsAlarm(this, "ioan_hahalerajurnalist", "ioan_hahalerajurnalist");
                            }
                            if (itemTag == R.id.judecata) {
                                Utility.satAsAlarm(this, "ioan_judecata", "ioan_judecata");
                            }
                            if (itemTag == R.id.sarac) {
                                Utility.satAsAlarm(this, "ioan_sarac", "ioan_sarac");
                            }
                            if (itemTag == R.id.mafiot1) {
                                Utility.satAsAlarm(this, "ioan_mafiot1", "ioan_mafiot1");
                            }
                            if (itemTag == R.id.mafiot2) {
                                Utility.satAsAlarm(this, "ioan_mafiot2", "ioan_mafiot2");
                            }
                        }
                    }
                    // Share needs no settings access, so it runs straight away once storage is
                    // granted.
                    if(action == "share"){
                        if (itemTag == R.id.destept) {
                            Utility.shareAudio(this, "ioan_destept");
                        }
                        if (itemTag == R.id.fraier) {
                            Utility.shareAudio(this, "ioan_fraier");
                        }
                        if (itemTag == R.id.hahalera) {
                            Utility.shareAudio(this, "ioan_hahalerajurnalist");
                        }
                        if (itemTag == R.id.judecata) {
                            Utility.shareAudio(this, "ioan_judecata");
                        }
                        if (itemTag == R.id.sarac) {
                            Utility.shareAudio(this, "ioan_sarac");
                        }
                        if (itemTag == R.id.mafiot1) {
                            Utility.shareAudio(this, "ioan_mafiot1");
                        }
                        if (itemTag == R.id.mafiot2) {
                            Utility.shareAudio(this, "ioan_mafiot2");
                        }
                    }
                }
            }
        }
    }

    /**
     * Stops any playing clip first so only one plays at a time, then creates a new prepared player
     * for this clip and starts it. The player goes into slot 0, so stopPlaying reaches it on the
     * next tap or pause.
     */
    public void hahalera(View view){
        Utility.stopPlaying(ioanMemes);
        hahalera = MediaPlayer.create(this, R.raw.ioan_hahalerajurnalist);
        hahalera.start();
        // Counts this tap and may show the ad; see showAdAndResetCounter for the cycle of taps.
        clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);
        ioanMemes[0] = hahalera;
    }

    /**
     * Same steps as hahalera, with the player kept in slot 1.
     */
    public void destept(View view){
        Utility.stopPlaying(ioanMemes);
        destept = MediaPlayer.create(this, R.raw.ioan_destept);
        destept.start();
        clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);
        ioanMemes[1] = destept;
    }

    /**
     * Same steps as hahalera, with the player kept in slot 2.
     */
    public void sarac(View view){
        Utility.stopPlaying(ioanMemes);
        sarac = MediaPlayer.create(this, R.raw.ioan_sarac);
        sarac.start();
        clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);
        ioanMemes[2] = sarac;
    }

    /**
     * Same steps as hahalera, with the player kept in slot 3.
     */
    public void fraier(View view){
        Utility.stopPlaying(ioanMemes);
        fraier = MediaPlayer.create(this, R.raw.ioan_fraier);
        fraier.start();
        clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);
        ioanMemes[3] = fraier;
    }

    /**
     * Same steps as hahalera, with the player kept in slot 4.
     */
    public void judecata(View view){
        Utility.stopPlaying(ioanMemes);
        judecata = MediaPlayer.create(this, R.raw.ioan_judecata);
        judecata.start();
        clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);
        ioanMemes[4] = judecata;
    }

    /**
     * Same steps as hahalera, with the player kept in slot 5.
     */
    public void mafiot1(View view){
        Utility.stopPlaying(ioanMemes);
        mafiot1 = MediaPlayer.create(this, R.raw.ioan_mafiot1);
        mafiot1.start();
        clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);
        ioanMemes[5] = mafiot1;
    }

    /**
     * Same steps as hahalera, with the player kept in slot 6, the last slot of the seven.
     */
    public void mafiot2(View view){
        Utility.stopPlaying(ioanMemes);
        mafiot2 = MediaPlayer.create(this, R.raw.ioan_mafiot2);
        mafiot2.start();
        clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);
        ioanMemes[6] = mafiot2;
    }


}
