/*
 * Shows a screen of sixteen sound buttons. A tap passes the players held in nelsonMemes to
 * Utility.stopPlaying, plays that button's raw clip through a new MediaPlayer, and feeds a tap
 * counter to Utility's interstitial-ad helper. A long press opens a context menu to set the clip
 * as ringtone or alarm sound, or to share it, through Utility helpers keyed by the clip's resource
 * name. The pressed button id and the chosen action are kept in fields because the storage
 * permission answer arrives later in onRequestPermissionsResult, which repeats the same dispatch.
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

/**
 * Top level class for all Nelson's memes
 *
 */
public class NelsonMemes extends AppCompatActivity {
    /**
     * Holds "ringtone", "alert" or "share", set in onContextItemSelected before any permission
     * request. onRequestPermissionsResult reads it to finish the action the user picked. It stays
     * null until the first menu selection.
     */
    String action;
    /**
     * View id of the button whose context menu was opened last, written in onCreateContextMenu. It
     * is compared against the R.id values to choose the resource name, both when a menu item is
     * picked and later when a permission answer arrives.
     */
    int itemTag;
    /**
     * Built once in onCreate by Utility.prepareAd, then handed to Utility.showAdAndResetCounter on
     * every tap.
     */
    private InterstitialAd theAd;
    /**
     * Tap counter that starts at 0 as an int field. Each tap handler replaces it with the value
     * returned by Utility.showAdAndResetCounter, so that helper alone decides when it goes back
     * down.
     */
    int clickedMemes;

    // Memes:
    MediaPlayer parasutelor;
    MediaPlayer sugatore;
    MediaPlayer dintii;
    MediaPlayer cocosata;
    MediaPlayer catebote;
    MediaPlayer rade1;
    MediaPlayer bemiaibota;
    MediaPlayer manevra;
    MediaPlayer lianacaru;
    MediaPlayer maai;
    MediaPlayer sujemarpl;
    MediaPlayer sujemaibota;
    MediaPlayer sperii;
    MediaPlayer rotile;
    MediaPlayer haiaicea;
    MediaPlayer spariet;
    /**
     * Sixteen slots, one per clip. Each handler writes the slot matching the clip's position in
     * the array built in onCreate, for example parasute writes 0 and maai writes 15. If a slot
     * index is changed, that player is no longer reached by the stop calls.
     */
    MediaPlayer[] nelsonMemes; //used for stopping all memes if a new one is started or the activity is paused

    /**
     * Sets up the layout and toolbar, routes the volume keys to the music stream, prepares the ad
     * and the player array, colors the buttons, and registers every button for the long-press
     * menu.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nelson_memes);
        android.support.v7.widget.Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Set the app with the volume control on musics
        setVolumeControlStream (AudioManager.STREAM_MUSIC);

        // The returned instance is stored, and every later tap uses this field.
        theAd = Utility.prepareAd(theAd, NelsonMemes.this);

        // The fields read here have not been assigned yet, so the array starts as sixteen null
        // references. Later assignments to a field do not change the array, which is why each
        // handler also writes its own slot explicitly.
        nelsonMemes = new MediaPlayer[]{parasutelor, sugatore, bemiaibota, catebote, cocosata, dintii, manevra,
                                        rade1, lianacaru, rotile, sperii, sujemaibota, sujemarpl, haiaicea, spariet, maai};

        // These local Button variables shadow the MediaPlayer fields of the same names until
        // onCreate ends. The array on the line above was built before they were declared, so it
        // still read the fields.
        final Button bemiaibota = findViewById(R.id.bemiaibota);
        final Button catebote = findViewById(R.id.catebote);
        final Button cocosata = findViewById(R.id.cocosata);
        final Button dintii = findViewById(R.id.dintii);
        final Button parasute = findViewById(R.id.parasute);
        final Button sugatore = findViewById(R.id.sugatore);
        final Button manevra = findViewById(R.id.manevra);
        final Button rade1 = findViewById(R.id.rade1);
        final Button lianacaru = findViewById(R.id.lianacaru);
        final Button rotile = findViewById(R.id.rotile);
        final Button sperii = findViewById(R.id.sperii);
        final Button sujemaibota = findViewById(R.id.sujemaibota);
        final Button sujemarpl = findViewById(R.id.sujemarpl);
        final Button haiaicea = findViewById(R.id.haiaicea);
        final Button spariet = findViewById(R.id.spariet);
        final Button maai = findViewById(R.id.maai);
        // The order here differs from nelsonMemes and does not matter. This array is only used for
        // coloring and for context-menu registration.
        Button[] allMemesButtons = {sugatore, parasute,bemiaibota, catebote, cocosata, dintii, haiaicea, lianacaru,
                maai, manevra, rade1, rotile, spariet, sperii, sujemaibota, sujemarpl};

        //Request colorful button
        Utility.colorButtons(NelsonMemes.this, allMemesButtons);

        //Request context menu for all buttons
        for (int i = 0; i < allMemesButtons.length; i++){
            // After registration, a long press on the button calls onCreateContextMenu with that
            // button passed as v.
            registerForContextMenu(allMemesButtons[i]);
        }
    }
    /**
     * Stops the players again when the activity is no longer visible. onPause normally runs first,
     * so here the stop is repeated on players that were already asked to stop.
     */
    @Override
    protected void onStop() {
        Utility.stopPlaying(nelsonMemes);
        super.onStop();
    }

    /**
     * Silences any clip as soon as the activity loses the foreground, for example when a dialog or
     * another activity covers it.
     */
    @Override
    protected void onPause() {
        Utility.stopPlaying(nelsonMemes);
        super.onPause();
    }

    /**
     * The same three-entry menu is inflated for every button, so the only thing that tells the
     * buttons apart is the id saved below.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.item_options_menu, menu);
        // onContextItemSelected receives only the MenuItem, not the pressed view, so the button id
        // has to be saved here for it.
        itemTag = v.getId();
    }
    //Check what was the action selected on the meme button and act accordingly
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Each entry first needs storage permission. Without it, the code shows a rationale if
        // required, requests the permission, and leaves the rest to onRequestPermissionsResult.
        // With it, ringtone and alert also need the system write-settings permission, while share
        // goes straight to Utility.shareAudio.
        switch(item.getItemId()) {
            case R.id.ringtone:
                // The action is recorded before the permission check, so a request made below can
                // be completed with the same action in onRequestPermissionsResult.
                action = "ringtone";
                if (ContextCompat.checkSelfPermission(NelsonMemes.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {

                    // Explain first when a rationale has to be shown, then request
                    if (ActivityCompat.shouldShowRequestPermissionRationale(NelsonMemes.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        // The system asks for a rationale only after an earlier refusal. The toast
                        // is shown and then the request still goes out on the next line.
                        Toast.makeText(NelsonMemes.this, R.string.storage_rationale, Toast.LENGTH_LONG).show();
                    }
                    // This call returns at once. The user's answer arrives in
                    // onRequestPermissionsResult under this request code, with itemTag and action
                    // still set.
                    ActivityCompat.requestPermissions(NelsonMemes.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            Utility.MY_PERMISSIONS_REQUEST_WRITE_STORAGE);
                } else {
                    //Setting the ringtone needs the permission to write the system settings
                    if (!Settings.System.canWrite(this)) {
                        // Opens the system page where the user can allow this package to modify
                        // system settings. Nothing here resumes the action after that page closes,
                        // so the user has to pick the menu entry again.
                        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                                Uri.fromParts("package", getPackageName(), null));
                        startActivity(intent);
                    } else {
                        // The ids are distinct, so at most one of these checks matches, and its
                        // resource name is passed twice. For example, a long press on parasute
                        // gives "nelson_parasutelor", which is the same raw resource its tap
                        // handler plays.
                        if (itemTag == R.id.bemiaibota) {Utility.satAsRingtone(NelsonMemes.this, "nelson_bemiaibota", "nelson_bemiaibota");}
                        if (itemTag == R.id.catebote) {Utility.satAsRingtone(NelsonMemes.this, "nelson_catebote", "nelson_catebote");}
                        if (itemTag == R.id.cocosata) {Utility.satAsRingtone(NelsonMemes.this, "nelson_cocosata", "nelson_cocosata");}
                        if (itemTag == R.id.dintii) {Utility.satAsRingtone(NelsonMemes.this, "nelson_dintii", "nelson_dintii");}
                        if (itemTag == R.id.parasute) {Utility.satAsRingtone(NelsonMemes.this, "nelson_parasutelor", "nelson_parasutelor");}
                        if (itemTag == R.id.sugatore) {Utility.satAsRingtone(NelsonMemes.this, "nelson_sugatore", "nelson_sugatore");}
                        if (itemTag == R.id.maai) {Utility.satAsRingtone(NelsonMemes.this, "nelson_maai", "nelson_maai");}
                        if (itemTag == R.id.lianacaru) {Utility.satAsRingtone(NelsonMemes.this, "nelson_lianacaru", "nelson_lianacaru");}
                        if (itemTag == R.id.rade1) {Utility.satAsRingtone(NelsonMemes.this, "nelson_rade1", "nelson_rade1");}
                        if (itemTag == R.id.spariet) {Utility.satAsRingtone(NelsonMemes.this, "nelson_spariet", "nelson_spariet");}
                        if (itemTag == R.id.sperii) {Utility.satAsRingtone(NelsonMemes.this, "nelson_sperii", "nelson_sperii");}
                        if (itemTag == R.id.sujemaibota) {Utility.satAsRingtone(NelsonMemes.this, "nelson_sujemaibota", "nelson_sujemaibota");}
                        if (itemTag == R.id.sujemarpl) {Utility.satAsRingtone(NelsonMemes.this, "nelson_sujemarpl", "nelson_sujemarpl");}
                        if (itemTag == R.id.manevra) {Utility.satAsRingtone(NelsonMemes.this, "nelson_manevra", "nelson_manevra");}
                        if (itemTag == R.id.haiaicea) {Utility.satAsRingtone(NelsonMemes.this, "nelson_haiaiceaprostituata", "nelson_haiaiceaprostituata");}
                        if (itemTag == R.id.rotile) {Utility.satAsRingtone(NelsonMemes.this, "nelson_rotile", "nelson_rotile");}
                    }
                }
                break;
            // The same permission steps as the ringtone case, ending in Utility.satAsAlarm
            // instead.
            case R.id.alert:
                action = "alert";
                if (ContextCompat.checkSelfPermission(NelsonMemes.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {

                    // Explain first when a rationale has to be shown, then request
                    if (ActivityCompat.shouldShowRequestPermissionRationale(NelsonMemes.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        Toast.makeText(NelsonMemes.this, R.string.storage_rationale, Toast.LENGTH_LONG).show();
                    }
                    ActivityCompat.requestPermissions(NelsonMemes.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            Utility.MY_PERMISSIONS_REQUEST_WRITE_STORAGE);
                } else {
                    if (!Settings.System.canWrite(this)) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                                Uri.fromParts("package", getPackageName(), null));
                        startActivity(intent);
                    } else {
                        // Same id-to-resource mapping as the ringtone branch. Only the Utility
                        // call differs.
                        if (itemTag == R.id.bemiaibota) {Utility.satAsAlarm(NelsonMemes.this, "nelson_bemiaibota", "nelson_bemiaibota");}
                        if (itemTag == R.id.catebote) {Utility.satAsAlarm(NelsonMemes.this, "nelson_catebote", "nelson_catebote");}
                        if (itemTag == R.id.cocosata) {Utility.satAsAlarm(NelsonMemes.this, "nelson_cocosata", "nelson_cocosata");}
                        if (itemTag == R.id.dintii) {Utility.satAsAlarm(NelsonMemes.this, "nelson_dintii", "nelson_dintii");}
                        if (itemTag == R.id.parasute) {Utility.satAsAlarm(NelsonMemes.this, "nelson_parasutelor", "nelson_parasutelor");}
                        if (itemTag == R.id.sugatore) {Utility.satAsAlarm(NelsonMemes.this, "nelson_sugatore", "nelson_sugatore");}
                        if (itemTag == R.id.maai) {Utility.satAsAlarm(NelsonMemes.this, "nelson_maai", "nelson_maai");}
                        if (itemTag == R.id.lianacaru) {Utility.satAsAlarm(NelsonMemes.this, "nelson_lianacaru", "nelson_lianacaru");}
                        if (itemTag == R.id.rade1) {Utility.satAsAlarm(NelsonMemes.this, "nelson_rade1", "nelson_rade1");}
                        if (itemTag == R.id.spariet) {Utility.satAsAlarm(NelsonMemes.this, "nelson_spariet", "nelson_spariet");}
                        if (itemTag == R.id.sperii) {Utility.satAsAlarm(NelsonMemes.this, "nelson_sperii", "nelson_sperii");}
                        if (itemTag == R.id.sujemaibota) {Utility.satAsAlarm(NelsonMemes.this, "nelson_sujemaibota", "nelson_sujemaibota");}
                        if (itemTag == R.id.sujemarpl) {Utility.satAsAlarm(NelsonMemes.this, "nelson_sujemarpl", "nelson_sujemarpl");}
                        if (itemTag == R.id.manevra) {Utility.satAsAlarm(NelsonMemes.this, "nelson_manevra", "nelson_manevra");}
                        if (itemTag == R.id.haiaicea) {Utility.satAsAlarm(NelsonMemes.this, "nelson_haiaiceaprostituata", "nelson_haiaiceaprostituata");}
                        if (itemTag == R.id.rotile) {Utility.satAsAlarm(NelsonMemes.this, "nelson_rotile", "nelson_rotile");}
                    }
                }
                break;
            // Sharing checks only storage permission. There is no system write-settings check on
            // this path.
            case R.id.share:
                action = "share";
                if (ContextCompat.checkSelfPermission(NelsonMemes.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {

                    // Explain first when a rationale has to be shown, then request
                    if (ActivityCompat.shouldShowRequestPermissionRationale(NelsonMemes.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        Toast.makeText(NelsonMemes.this, R.string.storage_rationale, Toast.LENGTH_LONG).show();
                    }
                    ActivityCompat.requestPermissions(NelsonMemes.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            Utility.MY_PERMISSIONS_REQUEST_WRITE_STORAGE);
                } else {
                    // Only the resource name is passed here. The button-to-clip mapping is the
                    // same as in the two cases above.
                    if (itemTag == R.id.bemiaibota) {Utility.shareAudio(NelsonMemes.this, "nelson_bemiaibota");}
                    if (itemTag == R.id.catebote) {Utility.shareAudio(NelsonMemes.this, "nelson_catebote");}
                    if (itemTag == R.id.cocosata) {Utility.shareAudio(NelsonMemes.this, "nelson_cocosata");}
                    if (itemTag == R.id.dintii) {Utility.shareAudio(NelsonMemes.this, "nelson_dintii");}
                    if (itemTag == R.id.parasute) {Utility.shareAudio(NelsonMemes.this, "nelson_parasutelor");}
                    if (itemTag == R.id.sugatore) {Utility.shareAudio(NelsonMemes.this, "nelson_sugatore");}
                    if (itemTag == R.id.maai) {Utility.shareAudio(NelsonMemes.this, "nelson_maai");}
                    if (itemTag == R.id.lianacaru) {Utility.shareAudio(NelsonMemes.this, "nelson_lianacaru");}
                    if (itemTag == R.id.rade1) {Utility.shareAudio(NelsonMemes.this, "nelson_rade1");}
                    if (itemTag == R.id.spariet) {Utility.shareAudio(NelsonMemes.this, "nelson_spariet");}
                    if (itemTag == R.id.sperii) {Utility.shareAudio(NelsonMemes.this, "nelson_sperii");}
                    if (itemTag == R.id.sujemaibota) {Utility.shareAudio(NelsonMemes.this, "nelson_sujemaibota");}
                    if (itemTag == R.id.sujemarpl) {Utility.shareAudio(NelsonMemes.this, "nelson_sujemarpl");}
                    if (itemTag == R.id.manevra) {Utility.shareAudio(NelsonMemes.this, "nelson_manevra");}
                    if (itemTag == R.id.haiaicea) {Utility.shareAudio(NelsonMemes.this, "nelson_haiaiceaprostituata");}
                    if (itemTag == R.id.rotile) {Utility.shareAudio(NelsonMemes.this, "nelson_rotile");}
                }
                break;
            default:
        }
        return super.onContextItemSelected(item);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int grantResults[]) {
        // Only the storage request code sent from onContextItemSelected is handled. Any other
        // request code falls through and does nothing.
        switch (requestCode) {
            case Utility.MY_PERMISSIONS_REQUEST_WRITE_STORAGE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // This is reached only when the first result is a grant, so after a refusal or
                    // a cancelled dialog nothing further happens. The action value recorded
                    // earlier selects which of the three blocks below runs, and only one of them
                    // can match.
                    if(action == "ringtone") {
                        // Granting storage does not grant the system write-settings permission, so
                        // it is checked again here, the same way as in onContextItemSelected.
                        if (!Settings.System.canWrite(this)) {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                                    Uri.fromParts("package", getPackageName(), null));
                            startActivity(intent);
                        } else {
                            if (itemTag == R.id.bemiaibota) {Utility.satAsRingtone(NelsonMemes.this, "nelson_bemiaibota", "nelson_bemiaibota");}
                            if (itemTag == R.id.catebote) {Utility.satAsRingtone(NelsonMemes.this, "nelson_catebote", "nelson_catebote");}
                            if (itemTag == R.id.cocosata) {Utility.satAsRingtone(NelsonMemes.this, "nelson_cocosata", "nelson_cocosata");}
                            if (itemTag == R.id.dintii) {Utility.satAsRingtone(NelsonMemes.this, "nelson_dintii", "nelson_dintii");}
                            if (itemTag == R.id.parasute) {Utility.satAsRingtone(NelsonMemes.this, "nelson_parasutelor", "nelson_parasutelor");}
                            if (itemTag == R.id.sugatore) {Utility.satAsRingtone(NelsonMemes.this, "nelson_sugatore", "nelson_sugatore");}
                            if (itemTag == R.id.maai) {Utility.satAsRingtone(NelsonMemes.this, "nelson_maai", "nelson_maai");}
                            if (itemTag == R.id.lianacaru) {Utility.satAsRingtone(NelsonMemes.this, "nelson_lianacaru", "nelson_lianacaru");}
                            if (itemTag == R.id.rade1) {Utility.satAsRingtone(NelsonMemes.this, "nelson_rade1", "nelson_rade1");}
                            if (itemTag == R.id.spariet) {Utility.satAsRingtone(NelsonMemes.this, "nelson_spariet", "nelson_spariet");}
                            if (itemTag == R.id.sperii) {Utility.satAsRingtone(NelsonMemes.this, "nelson_sperii", "nelson_sperii");}
                            if (itemTag == R.id.sujemaibota) {Utility.satAsRingtone(NelsonMemes.this, "nelson_sujemaibota", "nelson_sujemaibota");}
                            if (itemTag == R.id.sujemarpl) {Utility.satAsRingtone(NelsonMemes.this, "nelson_sujemarpl", "nelson_sujemarpl");}
                            if (itemTag == R.id.manevra) {Utility.satAsRingtone(NelsonMemes.this, "nelson_manevra", "nelson_manevra");}
                            if (itemTag == R.id.haiaicea) {Utility.satAsRingtone(NelsonMemes.this, "nelson_haiaiceaprostituata", "nelson_haiaiceaprostituata");}
                            if (itemTag == R.id.rotile) {Utility.satAsRingtone(NelsonMemes.this, "nelson_rotile", "nelson_rotile");}
                        }
                    }
                    // The alarm branch repeats the alert path from onContextItemSelected, using
                    // the saved itemTag.
                    if(action == "alert") {
                        if (!Settings.System.canWrite(this)) {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                                    Uri.fromParts("package", getPackageName(), null));
                            startActivity(intent);
                        } else {
                            if (itemTag == R.id.bemiaibota) {Utility.satAsAlarm(NelsonMemes.this, "nelson_bemiaibota", "nelson_bemiaibota");}
                            if (itemTag == R.id.catebote) {Utility.satAsAlarm(NelsonMemes.this, "nelson_catebote", "nelson_catebote");}
                            if (itemTag == R.id.cocosata) {Utility.satAsAlarm(NelsonMemes.this, "nelson_cocosata", "nelson_cocosata");}
                            if (itemTag == R.id.dintii) {Utility.satAsAlarm(NelsonMemes.this, "nelson_dintii", "nelson_dintii");}
                            if (itemTag == R.id.parasute) {Utility.satAsAlarm(NelsonMemes.this, "nelson_parasutelor", "nelson_parasutelor");}
                            if (itemTag == R.id.sugatore) {Utility.satAsAlarm(NelsonMemes.this, "nelson_sugatore", "nelson_sugatore");}
                            if (itemTag == R.id.maai) {Utility.satAsAlarm(NelsonMemes.this, "nelson_maai", "nelson_maai");}
                            if (itemTag == R.id.lianacaru) {Utility.satAsAlarm(NelsonMemes.this, "nelson_lianacaru", "nelson_lianacaru");}
                            if (itemTag == R.id.rade1) {Utility.satAsAlarm(NelsonMemes.this, "nelson_rade1", "nelson_rade1");}
                            if (itemTag == R.id.spariet) {Utility.satAsAlarm(NelsonMemes.this, "nelson_spariet", "nelson_spariet");}
                            if (itemTag == R.id.sperii) {Utility.satAsAlarm(NelsonMemes.this, "nelson_sperii", "nelson_sperii");}
                            if (itemTag == R.id.sujemaibota) {Utility.satAsAlarm(NelsonMemes.this, "nelson_sujemaibota", "nelson_sujemaibota");}
                            if (itemTag == R.id.sujemarpl) {Utility.satAsAlarm(NelsonMemes.this, "nelson_sujemarpl", "nelson_sujemarpl");}
                            if (itemTag == R.id.manevra) {Utility.satAsAlarm(NelsonMemes.this, "nelson_manevra", "nelson_manevra");}
                            if (itemTag == R.id.haiaicea) {Utility.satAsAlarm(NelsonMemes.this, "nelson_haiaiceaprostituata", "nelson_haiaiceaprostituata");}
                            if (itemTag == R.id.rotile) {Utility.satAsAlarm(NelsonMemes.this, "nelson_rotile", "nelson_rotile");}
                        }
                    }
                    // Sharing resumes directly with no write-settings check, mirroring the share
                    // case above.
                    if(action == "share") {
                        if (itemTag == R.id.bemiaibota) {Utility.shareAudio(NelsonMemes.this, "nelson_bemiaibota");}
                        if (itemTag == R.id.catebote) {Utility.shareAudio(NelsonMemes.this, "nelson_catebote");}
                        if (itemTag == R.id.cocosata) {Utility.shareAudio(NelsonMemes.this, "nelson_cocosata");}
                        if (itemTag == R.id.dintii) {Utility.shareAudio(NelsonMemes.this, "nelson_dintii");}
                        if (itemTag == R.id.parasute) {Utility.shareAudio(NelsonMemes.this, "nelson_parasutelor");}
                        if (itemTag == R.id.sugatore) {Utility.shareAudio(NelsonMemes.this, "nelson_sugatore");}
                        if (itemTag == R.id.maai) {Utility.shareAudio(NelsonMemes.this, "nelson_maai");}
                        if (itemTag == R.id.lianacaru) {Utility.shareAudio(NelsonMemes.this, "nelson_lianacaru");}
                        if (itemTag == R.id.rade1) {Utility.shareAudio(NelsonMemes.this, "nelson_rade1");}
                        if (itemTag == R.id.spariet) {Utility.shareAudio(NelsonMemes.this, "nelson_spariet");}
                        if (itemTag == R.id.sperii) {Utility.shareAudio(NelsonMemes.this, "nelson_sperii");}
                        if (itemTag == R.id.sujemaibota) {Utility.shareAudio(NelsonMemes.this, "nelson_sujemaibota");}
                        if (itemTag == R.id.sujemarpl) {Utility.shareAudio(NelsonMemes.this, "nelson_sujemarpl");}
                        if (itemTag == R.id.manevra) {Utility.shareAudio(NelsonMemes.this, "nelson_manevra");}
                        if (itemTag == R.id.haiaicea) {Utility.shareAudio(NelsonMemes.this, "nelson_haiaiceaprostituata");}
                        if (itemTag == R.id.rotile) {Utility.shareAudio(NelsonMemes.this, "nelson_rotile");}
                    }
                }
            }
        }
    }

    /**
     * Every tap handler follows the same steps: stop the players in the array, create and start a
     * fresh player for its clip, update the ad counter, and store the player in its slot. The View
     * argument is not used.
     */
    public void parasute(View view) {
        // The stop runs before the slot is overwritten. Because of that, a clip still playing from
        // an earlier tap of this same button is reached and stopped instead of being replaced
        // unstopped.
        Utility.stopPlaying(nelsonMemes);
        parasutelor = MediaPlayer.create(NelsonMemes.this, R.raw.nelson_parasutelor);
        parasutelor.start();

        // The counter passed in is replaced by whatever the helper returns.
        clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);

        // Slot 0 matches parasutelor's position in the array built in onCreate.
        nelsonMemes[0] = parasutelor;
    }


    /**
     * Plays the nelson_sugatore clip and tracks it in slot 1.
     */
    public void sugatore(View view) {
        Utility.stopPlaying(nelsonMemes);
        sugatore = MediaPlayer.create(NelsonMemes.this, R.raw.nelson_sugatore);
        sugatore.start();

        clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);

        // Slot 1, the position of sugatore in the array built in onCreate.
        nelsonMemes[1] = sugatore;

    }

    /**
     * Plays the nelson_dintii clip. Its slot is 5, not its order among the handlers.
     */
    public void dintii(View view) {
        Utility.stopPlaying(nelsonMemes);
        dintii = MediaPlayer.create(NelsonMemes.this, R.raw.nelson_dintii);
        dintii.start();

        clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);

        // Slot 5 matches dintii's place in the onCreate array, after parasutelor, sugatore,
        // bemiaibota, catebote and cocosata.
        nelsonMemes[5] = dintii;
    }

    public void cocosata(View view) {
        Utility.stopPlaying(nelsonMemes);
        cocosata = MediaPlayer.create(NelsonMemes.this, R.raw.nelson_cocosata);
        cocosata.start();

        clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);

        // Slot 4, between catebote at 3 and dintii at 5.
        nelsonMemes[4] = cocosata;
    }

    public void catebote(View view) {
        Utility.stopPlaying(nelsonMemes);
        catebote = MediaPlayer.create(NelsonMemes.this, R.raw.nelson_catebote);
        catebote.start();

        clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);

        // Slot 3, catebote's position in the onCreate array.
        nelsonMemes[3] = catebote;
    }

    public void bemiaibota(View view) {
        Utility.stopPlaying(nelsonMemes);
        bemiaibota = MediaPlayer.create(NelsonMemes.this, R.raw.nelson_bemiaibota);
        bemiaibota.start();

        clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);

        // Slot 2, directly after sugatore in the onCreate array.
        nelsonMemes[2] = bemiaibota;
    }
    public void manevra(View view) {
        Utility.stopPlaying(nelsonMemes);
        manevra = MediaPlayer.create(NelsonMemes.this, R.raw.nelson_manevra);
        manevra.start();

        clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);

        // Slot 6 is manevra, the first entry after the five listed before it.
        nelsonMemes[6] = manevra;
    }

    public void rade1(View view) {
        Utility.stopPlaying(nelsonMemes);
        rade1 = MediaPlayer.create(NelsonMemes.this, R.raw.nelson_rade1);
        rade1.start();

        clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);

        // Slot 7, between manevra and lianacaru.
        nelsonMemes[7] = rade1;
    }

    public void lianacaru(View view) {
        Utility.stopPlaying(nelsonMemes);
        lianacaru = MediaPlayer.create(NelsonMemes.this, R.raw.nelson_lianacaru);
        lianacaru.start();

        clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);

        // Slot 8, lianacaru's position in the onCreate array.
        nelsonMemes[8] = lianacaru;
    }

    /**
     * Plays nelson_maai. Its player is tracked in the last slot.
     */
    public void maai(View view) {
        Utility.stopPlaying(nelsonMemes);
        maai = MediaPlayer.create(NelsonMemes.this, R.raw.nelson_maai);
        maai.start();

        clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);

        // Slot 15 is the final entry of the sixteen-slot array.
        nelsonMemes[15] = maai;
    }

    public void sujemarpl(View view) {
        Utility.stopPlaying(nelsonMemes);
        sujemarpl = MediaPlayer.create(NelsonMemes.this, R.raw.nelson_sujemarpl);
        sujemarpl.start();

        clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);

        // Slot 12, just after sujemaibota at 11.
        nelsonMemes[12] = sujemarpl;
    }

    /**
     * Plays nelson_sujemaibota even though the method name differs. It fills the sujemaibota field
     * and that clip's slot.
     */
    public void sujemarbota(View view) {
        Utility.stopPlaying(nelsonMemes);
        sujemaibota = MediaPlayer.create(NelsonMemes.this, R.raw.nelson_sujemaibota);
        sujemaibota.start();

        clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);

        // Slot 11 matches sujemaibota in the onCreate array.
        nelsonMemes[11] = sujemaibota;
    }

    public void spariet(View view) {
        Utility.stopPlaying(nelsonMemes);
        spariet = MediaPlayer.create(NelsonMemes.this, R.raw.nelson_spariet);
        spariet.start();

        clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);

        // Slot 14, the position just before maai.
        nelsonMemes[14] = spariet;
    }
    public void sperii(View view) {
        Utility.stopPlaying(nelsonMemes);
        sperii = MediaPlayer.create(NelsonMemes.this, R.raw.nelson_sperii);
        sperii.start();

        clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);

        // Slot 10, sperii's position in the onCreate array.
        nelsonMemes[10] = sperii;
    }

    public void rotile(View view) {
        Utility.stopPlaying(nelsonMemes);
        rotile = MediaPlayer.create(NelsonMemes.this, R.raw.nelson_rotile);
        rotile.start();

        clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);

        // Slot 9, between lianacaru and sperii.
        nelsonMemes[9] = rotile;
    }

    /**
     * Plays the nelson_haiaiceaprostituata clip, the same resource name its context-menu entries
     * use.
     */
    public void haiaicea(View view) {
        Utility.stopPlaying(nelsonMemes);
        haiaicea = MediaPlayer.create(NelsonMemes.this, R.raw.nelson_haiaiceaprostituata);
        haiaicea.start();

        clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);

        // Slot 13, haiaicea's position in the onCreate array.
        nelsonMemes[13] = haiaicea;
    }

}
