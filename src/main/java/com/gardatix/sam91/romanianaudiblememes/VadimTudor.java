/*
 * Plays short raw audio clips from twelve buttons and lets a long press on any of them save that
 * clip as an alarm sound or ringtone, or share it. Each button handler passes the shared player
 * array to Utility.stopPlaying, creates and starts a fresh MediaPlayer for its clip, and stores it
 * in the array so the pause and stop callbacks can hand it to Utility.stopPlaying too. The
 * long-press menu records the pressed button in itemTag, and choosing an entry records the wanted
 * job in action. The job then either runs at once or waits for the storage permission request,
 * whose callback reads action and itemTag back to finish the same job. Alarm and ringtone also
 * need permission to write system settings, and without it the user is sent to that settings
 * screen instead.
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

public class VadimTudor extends AppCompatActivity {

    //InterstitialAd va gestiona la aparicia anunturilor interstitiale
    private InterstitialAd theAd;
    //am nevoie de un int care sa primeasca valoarea tagului itemului selectat in meniul contextual
    int itemTag;
    //stringul care identifica actiunea care trebuie declansata dupa acordarea permisiunii
    String action;
    //contorul de click-uri care va fi actualizat de fiecare metoda a butoanelor
    int clickedMemes;
    //referintele pentru fiecarea MediaPlayer raportat la raw res
    MediaPlayer scoateti;
    MediaPlayer gaina;
    MediaPlayer mortiimatii;
    MediaPlayer miroase;
    MediaPlayer handicapat;
    MediaPlayer imbecil;
    MediaPlayer piticadrac;
    MediaPlayer piticanenoro;
    MediaPlayer pizdamasii;
    MediaPlayer proasto;
    MediaPlayer telefonu;
    MediaPlayer muie;
    //un vector cu toate obiectele de tip MediaPlayer
    MediaPlayer[] vadimMemes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass must run before setContentView and the view lookups below, as
        // AppCompatActivity sets up its window there.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vadim_tudor);
        //prin Toolbar definim bara de actiuni
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar can only be found after setContentView has inflated the layout; it then
        // stands in as the support action bar.
        setSupportActionBar(toolbar);
        //butoanele de volum controleaza volumul media
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);

        //pregatim anuntul interstitial
        theAd = Utility.prepareAd(theAd, this);

        //aici completam vectorul declarat mai sus, cu referintele fiecarei resurse create de MediaPlayer
        vadimMemes = new MediaPlayer[12];
        // No button has been tapped yet, so each slot starts as null. The handlers later overwrite
        // their own slot, and the index used here must stay the one each handler writes: scoateti
        // 0, gaina 1, mortiimatii 2, through muie 11.
        vadimMemes[0] = scoateti;
        vadimMemes[1] = gaina;
        vadimMemes[2] = mortiimatii;
        vadimMemes[3] = miroase;
        vadimMemes[4] = handicapat;
        vadimMemes[5] = imbecil;
        vadimMemes[6] = piticadrac;
        vadimMemes[7] = piticanenoro;
        vadimMemes[8] = pizdamasii;
        vadimMemes[9] = proasto;
        vadimMemes[10] = telefonu;
        vadimMemes[11] = muie;

        //luam referntele UI
        Button morti = findViewById(R.id.morti);
        // Each lookup relies on the ID existing in activity_vadim_tudor; the morti button's ID is
        // R.id.morti, while its player and raw resource use the name mortiimatii.
        Button gaina_button = findViewById(R.id.gaina);
        Button scoateti_button = findViewById(R.id.scoateti);
        Button miroase_button = findViewById(R.id.miroase);
        Button handicapat_button = findViewById(R.id.handicapat);
        Button imbecil_button = findViewById(R.id.imbecil);
        Button piticadrac_button = findViewById(R.id.piticadrac);
        Button piticanenoro_button = findViewById(R.id.piticanenoro);
        Button pizdamasii_button = findViewById(R.id.pizdamasii);
        Button proasto_button = findViewById(R.id.proasto);
        Button telefonu_button = findViewById(R.id.telefonu);
        Button muie_button = findViewById(R.id.muie);

        //creem o lista de referinte si le coloram prin Utility.colorButtons
        Button[] buticeLustruite = new Button[]{scoateti_button, gaina_button, morti, miroase_button, handicapat_button, imbecil_button, piticadrac_button, piticanenoro_button, pizdamasii_button, proasto_button, telefonu_button, muie_button};
        // The same twelve references go to Utility.colorButtons in one call, so a new button needs
        // to be added to this array as well as looked up above.
        Utility.colorButtons(this, buticeLustruite);

        //pentru fiecare buton inregistram meniul contextual
        for (int i = 0; i < buticeLustruite.length; i++) {
            // Registering makes a long press on the button call onCreateContextMenu with that
            // button as v, which is how itemTag learns which clip the menu is about.
            registerForContextMenu(buticeLustruite[i]);
        }
    }

    /**
     * Running before super.onStop keeps the player array handed to Utility.stopPlaying while the
     * activity is still fully in place.
     */
    @Override
    protected void onStop() {
        // sa se opreasca redarea daca se porneste alta activitate peste aceasta
        Utility.stopPlaying(vadimMemes);
        super.onStop();
    }

    /**
     * onPause is delivered before onStop, so when the activity leaves the screen the array is
     * passed to Utility.stopPlaying twice, first here and then in onStop.
     */
    @Override
    protected void onPause() {
        //oprim redarea si cand activitatea intra in pauza
        Utility.stopPlaying(vadimMemes);
        super.onPause();
    }

    /**
     * Every registered button shares one menu. The only per-button state is the ID kept in
     * itemTag, which stays set until the next long press replaces it.
     */
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        //inflatarea submeniurilor
        MenuInflater inflater = getMenuInflater();
        // The same resource is inflated for every button, so its entries must carry the IDs alert,
        // ringtone and share that onContextItemSelected switches on.
        inflater.inflate(R.menu.item_options_menu, menu);
        //punem in itemTag pe idul butonului care l-am inregistrat in onCreate, astfel va ramane de utilizat in metoda onContextItemSelected(MenuItem item) in functie de view selectat
        itemTag = v.getId();

    }

    /**
     * Handles a menu choice in three cases that share one shape: record the job in action, check
     * the storage permission, then either ask for it or run the job for the button in itemTag.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        int itemItemId = item.getItemId();

        switch (itemItemId) {
            case R.id.alert:
                // action is set before the permission check because, if a request is needed, the
                // answer arrives later in onRequestPermissionsResult, which uses this string to
                // know what to finish.
                action = "alert";
                //verificam dacaa avem permisiuneea de write la storage
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    //afisam o explicatie daca trebuie, apoi cerem permisiunea
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        // shouldShowRequestPermissionRationale is true after the user has refused
                        // the permission once, so the explanation toast appears then. The request
                        // is made in either case.
                        Toast.makeText(this, R.string.storage_rationale, Toast.LENGTH_LONG).show();
                    }
                    // 2701 has to match the case in onRequestPermissionsResult.
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, Utility.MY_PERMISSIONS_REQUEST_WRITE_STORAGE);
                } else {

                    //daca se poate edita setarile
                    if (!Settings.System.canWrite(this)) {
                        //daca nu avem voie sa scriem setarile de sistem, deschidem ecranul de permisiune
                        startActivity(new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS,
                                Uri.fromParts("package", getPackageName(), null)));

                    } else {
                        // eeeeeeee aici se salveaza ca alarma
                        if (itemTag == R.id.morti)
                            Utility.satAsAlarm(this, "vadim_mortiimatii", "vadim_mortiimatii");
                        // The chain tests itemTag against each button ID in turn. View IDs differ,
                        // so at most one call runs, and an ID matching none of them saves nothing.
                        // Each call passes the same raw resource name twice; for a long press on
                        // morti, itemTag equals R.id.morti and the call gets "vadim_mortiimatii",
                        // "vadim_mortiimatii".
                        if (itemTag == R.id.miroase)
                            Utility.satAsAlarm(this, "vadim_miroase", "vadim_miroase");
                        if (itemTag == R.id.gaina)
                            Utility.satAsAlarm(this, "vadim_gaina", "vadim_gaina");
                        if (itemTag == R.id.scoateti)
                            Utility.satAsAlarm(this, "vadim_scoateti", "vadim_scoateti");
                        if (itemTag == R.id.handicapat)
                            Utility.satAsAlarm(this, "vadim_handicapat", "vadim_handicapat");
                        if (itemTag == R.id.imbecil)
                            Utility.satAsAlarm(this, "vadim_imbecil", "vadim_imbecil");
                        if (itemTag == R.id.piticadrac)
                            Utility.satAsAlarm(this, "vadim_piticadrac", "vadim_piticadrac");
                        if (itemTag == R.id.piticanenoro)
                            Utility.satAsAlarm(this, "vadim_piticanenoro", "vadim_piticanenoro");
                        if (itemTag == R.id.pizdamasii)
                            Utility.satAsAlarm(this, "vadim_pizdamasii", "vadim_pizdamasii");
                        if (itemTag == R.id.proasto)
                            Utility.satAsAlarm(this, "vadim_proasto", "vadim_proasto");
                        if (itemTag == R.id.telefonu)
                            Utility.satAsAlarm(this, "vadim_telefonu", "vadim_telefonu");
                        if (itemTag == R.id.muie)
                            Utility.satAsAlarm(this, "vadim_muie", "vadim_muie");
                    }
                }

                // Without this break the switch would fall into the ringtone case and could save
                // the clip a second time as ringtone.
                break;
            // Mirrors the alert case step for step, with the same permission and settings checks,
            // but ends in Utility.satAsRingtone with the same name pairs.
            case R.id.ringtone:

                // Overwriting action here means that if the user opens another menu entry before
                // answering a pending request, the callback finishes whichever job was chosen
                // last.
                action = "ringtone";
                //verificam dacaa avem permisiuneea de write la storage
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    //afisam o explicatie daca trebuie, apoi cerem permisiunea
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        // Shown before the system dialog so the reason is on screen while the user
                        // decides.
                        Toast.makeText(this, R.string.storage_rationale, Toast.LENGTH_LONG).show();
                    }
                    // Uses the same request code as the other two cases; the callback tells them
                    // apart by action, not by code.
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, Utility.MY_PERMISSIONS_REQUEST_WRITE_STORAGE);
                } else {

                    //daca se poate edita setarile
                    if (!Settings.System.canWrite(this)) {
                        //daca nu avem voie sa scriem setarile de sistem, deschidem ecranul de permisiune
                        startActivity(new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS,
                                Uri.fromParts("package", getPackageName(), null)));

                    } else {
                        // eeeeeeee aici se sateaza in functie de ce a fost apelat clickul
                        if (itemTag == R.id.morti)
                            Utility.satAsRingtone(this, "vadim_mortiimatii", "vadim_mortiimatii");
                        // If a second button is added to the layout, it needs a branch here, in
                        // the alert chain and in the callback's matching chain, or long-press
                        // saves for it do nothing.
                        if (itemTag == R.id.miroase)
                            Utility.satAsRingtone(this, "vadim_miroase", "vadim_miroase");
                        if (itemTag == R.id.gaina)
                            Utility.satAsRingtone(this, "vadim_gaina", "vadim_gaina");
                        if (itemTag == R.id.scoateti)
                            Utility.satAsRingtone(this, "vadim_scoateti", "vadim_scoateti");
                        if (itemTag == R.id.handicapat)
                            Utility.satAsRingtone(this, "vadim_handicapat", "vadim_handicapat");
                        if (itemTag == R.id.imbecil)
                            Utility.satAsRingtone(this, "vadim_imbecil", "vadim_imbecil");
                        if (itemTag == R.id.piticadrac)
                            Utility.satAsRingtone(this, "vadim_piticadrac", "vadim_piticadrac");
                        if (itemTag == R.id.piticanenoro)
                            Utility.satAsRingtone(this, "vadim_piticanenoro", "vadim_piticanenoro");
                        if (itemTag == R.id.pizdamasii)
                            Utility.satAsRingtone(this, "vadim_pizdamasii", "vadim_pizdamasii");
                        if (itemTag == R.id.proasto)
                            Utility.satAsRingtone(this, "vadim_proasto", "vadim_proasto");
                        if (itemTag == R.id.telefonu)
                            Utility.satAsRingtone(this, "vadim_telefonu", "vadim_telefonu");
                        if (itemTag == R.id.muie)
                            Utility.satAsRingtone(this, "vadim_muie", "vadim_muie");
                    }
                }

                break;
            // Sharing is gated on the storage permission alone; unlike alert and ringtone, this
            // case does not check Settings.System.canWrite.
            case R.id.share:
                // Recorded so the permission callback can route to the share chain if the request
                // has to be made first.
                action = "share";
                //verificam dacaa avem permisiuneea de write la storage
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    //afisam o explicatie daca trebuie, apoi cerem permisiunea
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        Toast.makeText(this, R.string.storage_rationale, Toast.LENGTH_LONG).show();
                    }
                    // When this request is made, no share happens here; it happens only if the
                    // callback receives a grant.
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, Utility.MY_PERMISSIONS_REQUEST_WRITE_STORAGE);
                } else {
                    //eeeeeeee aicii se shareuieste in functie de ce a fost apelat clickul
                    if (itemTag == R.id.morti)
                        Utility.shareAudio(this, "vadim_mortiimatii");
                    // Only one name is passed for sharing, the raw resource name matching the
                    // button in itemTag, e.g. "vadim_miroase" for the miroase button.
                    if (itemTag == R.id.miroase) Utility.shareAudio(this, "vadim_miroase");
                    if (itemTag == R.id.gaina) Utility.shareAudio(this, "vadim_gaina");
                    if (itemTag == R.id.scoateti) Utility.shareAudio(this, "vadim_scoateti");
                    if (itemTag == R.id.handicapat) Utility.shareAudio(this, "vadim_handicapat");
                    if (itemTag == R.id.imbecil) Utility.shareAudio(this, "vadim_imbecil");
                    if (itemTag == R.id.piticadrac) Utility.shareAudio(this, "vadim_piticadrac");
                    if (itemTag == R.id.piticanenoro)
                        Utility.shareAudio(this, "vadim_piticanenoro");
                    if (itemTag == R.id.pizdamasii) Utility.shareAudio(this, "vadim_pizdamasii");
                    if (itemTag == R.id.proasto) Utility.shareAudio(this, "vadim_proasto");
                    if (itemTag == R.id.telefonu) Utility.shareAudio(this, "vadim_telefonu");
                    if (itemTag == R.id.muie) Utility.shareAudio(this, "vadim_muie");
                }
                // Last case; a menu item with any other ID skips the switch and goes straight to
                // the superclass.
                break;

        }

        // The superclass result is returned for every item, including the three handled above.
        return super.onContextItemSelected(item);
    }

    /**
     * Finishes the job that onContextItemSelected could not run for lack of storage permission,
     * using the action and itemTag fields it left behind.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Each request in this class uses Utility.MY_PERMISSIONS_REQUEST_WRITE_STORAGE, so the
        // single case below covers all three menu entries; any other code passes through with no
        // effect.
        switch (requestCode) {
            // This case label needs a compile-time constant, so the Utility field must stay a
            // constant int.
            case Utility.MY_PERMISSIONS_REQUEST_WRITE_STORAGE: {

                // An interrupted request delivers empty arrays, and a refusal delivers a denied
                // result; in both cases nothing runs and the user has to choose the menu entry
                // again.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //am cerut permisiuni de scriere la fiserele de stocare, dupace permisiunea a fost acordata se continua ce fuseseapasat
                    if (action == "ringtone") {
                        //se verifica inca odata setarile de sistem cu toate ca suntem aici
                        if (!Settings.System.canWrite(this)) {
                            // Even with storage granted, ringtone needs the system-settings
                            // permission. When it is missing, the user is sent to the settings
                            // screen for this package, and nothing in this class repeats the save
                            // afterwards.
                            startActivity(new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS,
                                    Uri.fromParts("package", getPackageName(), null)));
                        } else {
                            // Example: action "ringtone" with itemTag equal to R.id.piticadrac
                            // reaches only the call with "vadim_piticadrac" for both arguments.
                            if (itemTag == R.id.morti)
                                Utility.satAsRingtone(this, "vadim_mortiimatii", "vadim_mortiimatii");
                            if (itemTag == R.id.miroase)
                                Utility.satAsRingtone(this, "vadim_miroase", "vadim_miroase");
                            if (itemTag == R.id.gaina)
                                Utility.satAsRingtone(this, "vadim_gaina", "vadim_gaina");
                            if (itemTag == R.id.scoateti)
                                Utility.satAsRingtone(this, "vadim_scoateti", "vadim_scoateti");
                            if (itemTag == R.id.handicapat)
                                Utility.satAsRingtone(this, "vadim_handicapat", "vadim_handicapat");
                            if (itemTag == R.id.imbecil)
                                Utility.satAsRingtone(this, "vadim_imbecil", "vadim_imbecil");
                            if (itemTag == R.id.piticadrac)
                                Utility.satAsRingtone(this, "vadim_piticadrac", "vadim_piticadrac");
                            if (itemTag == R.id.piticanenoro)
                                Utility.satAsRingtone(this, "vadim_piticanenoro", "vadim_piticanenoro");
                            if (itemTag == R.id.pizdamasii)
                                Utility.satAsRingtone(this, "vadim_pizdamasii", "vadim_pizdamasii");
                            if (itemTag == R.id.proasto)
                                Utility.satAsRingtone(this, "vadim_proasto", "vadim_proasto");
                            if (itemTag == R.id.telefonu)
                                Utility.satAsRingtone(this, "vadim_telefonu", "vadim_telefonu");
                            if (itemTag == R.id.muie)
                                Utility.satAsRingtone(this, "vadim_muie", "vadim_muie");

                        }
                    }


                    // Same shape as the ringtone block above, ending in Utility.satAsAlarm; action
                    // holds one value at a time, so at most one of the three blocks runs.
                    if (action == "alert") {
                        // As in the menu handler, the settings check comes after the storage
                        // grant, so alarms need both permissions.
                        if (!Settings.System.canWrite(this)) {
                            // The Uri built from "package" and the package name makes the settings
                            // screen open on this app's entry.
                            startActivity(new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS,
                                    Uri.fromParts("package", getPackageName(), null)));
                        } else {
                            if (itemTag == R.id.morti)
                                Utility.satAsAlarm(this, "vadim_mortiimatii", "vadim_mortiimatii");
                            if (itemTag == R.id.miroase)
                                Utility.satAsAlarm(this, "vadim_miroase", "vadim_miroase");
                            if (itemTag == R.id.gaina)
                                Utility.satAsAlarm(this, "vadim_gaina", "vadim_gaina");
                            if (itemTag == R.id.scoateti)
                                Utility.satAsAlarm(this, "vadim_scoateti", "vadim_scoateti");
                            if (itemTag == R.id.handicapat)
                                Utility.satAsAlarm(this, "vadim_handicapat", "vadim_handicapat");
                            if (itemTag == R.id.imbecil)
                                Utility.satAsAlarm(this, "vadim_imbecil", "vadim_imbecil");
                            if (itemTag == R.id.piticadrac)
                                Utility.satAsAlarm(this, "vadim_piticadrac", "vadim_piticadrac");
                            if (itemTag == R.id.piticanenoro)
                                Utility.satAsAlarm(this, "vadim_piticanenoro", "vadim_piticanenoro");
                            if (itemTag == R.id.pizdamasii)
                                Utility.satAsAlarm(this, "vadim_pizdamasii", "vadim_pizdamasii");
                            if (itemTag == R.id.proasto)
                                Utility.satAsAlarm(this, "vadim_proasto", "vadim_proasto");
                            if (itemTag == R.id.telefonu)
                                Utility.satAsAlarm(this, "vadim_telefonu", "vadim_telefonu");
                            if (itemTag == R.id.muie)
                                Utility.satAsAlarm(this, "vadim_muie", "vadim_muie");

                        }
                    }

                    // Sharing needs no settings check here either, matching the share case in
                    // onContextItemSelected.
                    if (action == "share") {
                        // Runs only if the grant arrived after a share choice; itemTag still holds
                        // the button long-pressed before the request.
                        if (itemTag == R.id.morti)
                            Utility.shareAudio(this, "vadim_mortiimatii");
                        if (itemTag == R.id.miroase) Utility.shareAudio(this, "vadim_miroase");
                        if (itemTag == R.id.gaina) Utility.shareAudio(this, "vadim_gaina");
                        if (itemTag == R.id.scoateti) Utility.shareAudio(this, "vadim_scoateti");
                        if (itemTag == R.id.handicapat) Utility.shareAudio(this, "vadim_handicapat");
                        if (itemTag == R.id.imbecil) Utility.shareAudio(this, "vadim_imbecil");
                        if (itemTag == R.id.piticadrac) Utility.shareAudio(this, "vadim_piticadrac");
                        if (itemTag == R.id.piticanenoro)
                            Utility.shareAudio(this, "vadim_piticanenoro");
                        if (itemTag == R.id.pizdamasii) Utility.shareAudio(this, "vadim_pizdamasii");
                        if (itemTag == R.id.proasto) Utility.shareAudio(this, "vadim_proasto");
                        if (itemTag == R.id.telefonu) Utility.shareAudio(this, "vadim_telefonu");
                        if (itemTag == R.id.muie) Utility.shareAudio(this, "vadim_muie");
                    }

                }
                // Returning here ends handling for this request code; the switch has no other
                // case.
                return;
            }


        }
    }


    /**
     * Each button handler is public void with a single View parameter, the form Android requires
     * for a method named in a layout's onClick attribute. They all follow the same order: stop,
     * create, start, count, store.
     */
    public void scoateti(View view) {
        //opririi
        Utility.stopPlaying(vadimMemes);
        // A new player is created on every tap rather than reused, so the field always points to
        // the newest one for this clip.
        scoateti = MediaPlayer.create(this, R.raw.vadim_scoateti);
        //go
        scoateti.start();
        //actualizam contorul de click-uri si afisam anuntul cand e cazul
        clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);
        //setam in vadim memes ca sa se poata stop cand se minimizeaza activitatea
        vadimMemes[0] = scoateti;
    }

    /**
     * Same sequence as scoateti, for the gaina clip in slot 1.
     */
    public void gaina(View view) {
        Utility.stopPlaying(vadimMemes);
        gaina = MediaPlayer.create(this, R.raw.vadim_gaina);
        gaina.start();
        clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);
        // The slot written here must match the index given to gaina in onCreate, or the lifecycle
        // callbacks and the next tap would pass the wrong entry to Utility.stopPlaying.
        vadimMemes[1] = gaina;
    }

    /**
     * Handler for the morti button; its player lives in the mortiimatii field and slot 2, and it
     * plays the raw vadim_mortiimatii clip.
     */
    public void morti(View view) {
        Utility.stopPlaying(vadimMemes);
        mortiimatii = MediaPlayer.create(this, R.raw.vadim_mortiimatii);
        mortiimatii.start();
        // The returned value replaces clickedMemes, so the counter carried between taps is
        // whatever Utility.showAdAndResetCounter hands back, shared by all twelve handlers.
        clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);
        vadimMemes[2] = mortiimatii;
    }

    /**
     * Same sequence for miroase, slot 3.
     */
    public void miroase(View view) {
        Utility.stopPlaying(vadimMemes);
        miroase = MediaPlayer.create(this, R.raw.vadim_miroase);
        miroase.start();
        clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);
        vadimMemes[3] = miroase;
    }

    /**
     * Same sequence for handicapat, slot 4.
     */
    public void handicapat(View view) {
        Utility.stopPlaying(vadimMemes);
        handicapat = MediaPlayer.create(this, R.raw.vadim_handicapat);
        handicapat.start();
        clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);
        vadimMemes[4] = handicapat;
    }

    /**
     * Same sequence for imbecil, slot 5.
     */
    public void imbecil(View view) {
        Utility.stopPlaying(vadimMemes);
        imbecil = MediaPlayer.create(this, R.raw.vadim_imbecil);
        imbecil.start();
        clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);
        vadimMemes[5] = imbecil;
    }

    /**
     * Same sequence for piticadrac, slot 6.
     */
    public void piticadrac(View view) {
        Utility.stopPlaying(vadimMemes);
        piticadrac = MediaPlayer.create(this, R.raw.vadim_piticadrac);
        piticadrac.start();
        clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);
        vadimMemes[6] = piticadrac;
    }

    /**
     * Same sequence for piticanenoro, slot 7.
     */
    public void piticanenoro(View view) {
        Utility.stopPlaying(vadimMemes);
        piticanenoro = MediaPlayer.create(this, R.raw.vadim_piticanenoro);
        piticanenoro.start();
        clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);
        vadimMemes[7] = piticanenoro;
    }

    /**
     * Same sequence for pizdamasii, slot 8.
     */
    public void pizdamasii(View view) {
        Utility.stopPlaying(vadimMemes);
        pizdamasii = MediaPlayer.create(this, R.raw.vadim_pizdamasii);
        pizdamasii.start();
        clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);
        vadimMemes[8] = pizdamasii;
    }

    /**
     * Same sequence for proasto, slot 9.
     */
    public void proasto(View view) {
        Utility.stopPlaying(vadimMemes);
        proasto = MediaPlayer.create(this, R.raw.vadim_proasto);
        proasto.start();
        clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);
        vadimMemes[9] = proasto;
    }

    /**
     * Same sequence for telefonu, slot 10.
     */
    public void telefonu(View view) {
        Utility.stopPlaying(vadimMemes);
        telefonu = MediaPlayer.create(this, R.raw.vadim_telefonu);
        telefonu.start();
        clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);
        vadimMemes[10] = telefonu;
    }

    /**
     * Same sequence for muie, slot 11, the last index of the twelve-slot array.
     */
    public void muie(View view) {
        Utility.stopPlaying(vadimMemes);
        muie = MediaPlayer.create(this, R.raw.vadim_muie);
        muie.start();
        clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);
        // Storing after start means that, on the next tap of any button, this player is in the
        // array passed to Utility.stopPlaying.
        vadimMemes[11] = muie;
    }
}
