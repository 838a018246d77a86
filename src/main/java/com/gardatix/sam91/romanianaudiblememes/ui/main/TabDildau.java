/*
 * Plays ten short sound clips from buttons and lets a long press set a clip as ringtone or alarm,
 * or share it. Each button handler passes the shared dildauMemes array to Utility.stopPlaying,
 * creates and starts a fresh MediaPlayer, then stores it in that button's fixed slot, so later
 * stop calls from the handlers and lifecycle methods reach the newest player. A long press records
 * the pressed view id in itemTag. The chosen menu item records its kind in action and either acts
 * at once or requests storage permission, and onRequestPermissionsResult repeats the same
 * id-to-sound dispatch once permission is granted.
 */
package com.gardatix.sam91.romanianaudiblememes.ui.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.ads.InterstitialAd;
import com.gardatix.sam91.romanianaudiblememes.R;
import com.gardatix.sam91.romanianaudiblememes.Utility;

public class TabDildau extends Fragment {
    /**
     * Built by Utility.prepareAd in onCreateView and handed to Utility.showAdAndResetCounter on
     * every click.
     */
    private InterstitialAd theAd;
    /**
     * Click count threaded through Utility.showAdAndResetCounter; each handler replaces it with
     * the returned value, so the helper alone decides when it resets.
     */
    int clickedMemes;
    /**
     * View id of the button whose context menu was last opened; it stays 0 until then, which
     * onRequestPermissionsResult relies on to ignore results that come before any long press.
     */
    int itemTag;
    /**
     * Menu choice kept across the permission request, one of "ringtone", "alert" or "share"; it is
     * set in onContextItemSelected and read back in onRequestPermissionsResult.
     */
    String action;

    /**
     * Latest player made by each button's handler; inside onCreateView these names are shadowed by
     * Button locals.
     */
    MediaPlayer bat;
    MediaPlayer capitanu;
    MediaPlayer fatadepl;
    MediaPlayer frate;
    MediaPlayer mata;
    MediaPlayer piata;
    MediaPlayer suje;
    MediaPlayer sura;
    MediaPlayer tataltau;
    MediaPlayer masele;

    /**
     * Slot order matches the click handlers, from index 0 for bat to index 9 for masele; each
     * handler overwrites its own slot with the player it just started.
     */
    MediaPlayer[] dildauMemes;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.tab_dildau, container, false);
        // The returned ad replaces the field, so theAd is set before any click handler can use it.
        theAd = Utility.prepareAd(theAd, getActivity());

        // Captures the current values of the player fields, which are null on a first creation;
        // the handlers fill the slots later, so the array, not the fields, is what the stop calls
        // see.
        dildauMemes = new MediaPlayer[]{bat, capitanu, fatadepl, frate, mata, piata, suje, sura, tataltau, masele};

        // These local Buttons shadow the MediaPlayer fields of the same names, which is why the
        // handlers reach the players through TabDildau.this.
        final Button bat = root.findViewById(R.id.bat);
        final Button capitanu = root.findViewById(R.id.capitanu);
        final Button fatadepl = root.findViewById(R.id.fatadepl);
        // The view id is fratele while the sound resource is dildau_frate; every dispatch block
        // below pairs them explicitly.
        final Button frate = root.findViewById(R.id.fratele);
        final Button mata = root.findViewById(R.id.mata);
        final Button piata = root.findViewById(R.id.piata);
        final Button suje = root.findViewById(R.id.suje);
        final Button sura = root.findViewById(R.id.sura);
        final Button tataltau = root.findViewById(R.id.tataltau);
        final Button masele = root.findViewById(R.id.masele);

        // Same button order as dildauMemes, though only colouring and context-menu registration
        // use this array.
        Button btnArray[] = new Button[]{bat, capitanu, fatadepl, frate, mata, piata, suje, sura, tataltau, masele};
        Utility.colorButtons(getContext(), btnArray);

        // Registering each button lets a long press open the menu built in onCreateContextMenu,
        // which records that button's id.
        for (int i = 0; i< btnArray.length; i++){
            registerForContextMenu(btnArray[i]);
        }

        bat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Called before the new player exists, so the helper still sees the previously
                // stored players; slot 0 is overwritten only at the end of the handler.
                Utility.stopPlaying(dildauMemes);
                // A new player is created on every click instead of reusing the old one;
                // MediaPlayer.create returns a prepared player, so start can follow directly.
                TabDildau.this.bat = MediaPlayer.create(getContext(), R.raw.dildau_bat);
                TabDildau.this.bat.start();
                // The counter passes through the ad helper on every click, and its returned value
                // becomes the new count.
                clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);
                // Storing the player in its slot is what lets the next click, onPause or onStop
                // reach it.
                dildauMemes[0] = TabDildau.this.bat;
            }
        });


        capitanu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.stopPlaying(dildauMemes);
                TabDildau.this.capitanu = MediaPlayer.create(getContext(), R.raw.dildau_capitanu);
                TabDildau.this.capitanu.start();
                clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);
                // Slot 1; each handler's index must match its button's position in the array
                // literal above, or the stop calls would not reach this player.
                dildauMemes[1] = TabDildau.this.capitanu;
            }
        });

        fatadepl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.stopPlaying(dildauMemes);
                TabDildau.this.fatadepl = MediaPlayer.create(getContext(), R.raw.dildau_fatadepl);
                TabDildau.this.fatadepl.start();
                clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);
                dildauMemes[2] = TabDildau.this.fatadepl;
            }
        });

        frate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.stopPlaying(dildauMemes);
                TabDildau.this.frate = MediaPlayer.create(getContext(), R.raw.dildau_frate);
                TabDildau.this.frate.start();
                clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);
                // Index 3 is the frate position in dildauMemes, even though the button's view id
                // is fratele.
                dildauMemes[3] = TabDildau.this.frate;
            }
        });

        mata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.stopPlaying(dildauMemes);
                TabDildau.this.mata = MediaPlayer.create(getContext(), R.raw.dildau_mata);
                TabDildau.this.mata.start();
                clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);
                dildauMemes[4] = TabDildau.this.mata;
            }
        });

        piata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.stopPlaying(dildauMemes);
                TabDildau.this.piata = MediaPlayer.create(getContext(), R.raw.dildau_piata);
                TabDildau.this.piata.start();
                clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);
                dildauMemes[5] = TabDildau.this.piata;
            }
        });

        suje.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.stopPlaying(dildauMemes);
                TabDildau.this.suje = MediaPlayer.create(getContext(), R.raw.dildau_suje);
                TabDildau.this.suje.start();
                clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);
                dildauMemes[6] = TabDildau.this.suje;
            }
        });

        sura.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.stopPlaying(dildauMemes);
                TabDildau.this.sura = MediaPlayer.create(getContext(), R.raw.dildau_sura);
                TabDildau.this.sura.start();
                clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);
                dildauMemes[7] = TabDildau.this.sura;
            }
        });

        tataltau.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.stopPlaying(dildauMemes);
                TabDildau.this.tataltau = MediaPlayer.create(getContext(), R.raw.dildau_tataltau);
                TabDildau.this.tataltau.start();
                clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);
                dildauMemes[8] = TabDildau.this.tataltau;
            }
        });

        masele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.stopPlaying(dildauMemes);
                TabDildau.this.masele = MediaPlayer.create(getContext(), R.raw.dildau_masele);
                TabDildau.this.masele.start();
                clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);
                // Last slot, index 9; the array has exactly ten entries, so adding a button means
                // growing both arrays and extending this index list together.
                dildauMemes[9] = TabDildau.this.masele;
            }
        });

        return root;
    }


    @Override
    public void onStop() {
        // Stops playback when the fragment stops, before the framework's own onStop runs.
        Utility.stopPlaying(dildauMemes);
        super.onStop();
    }

    @Override
    public void onPause() {
        // Also done in onPause, which comes before onStop, so audio halts as soon as the fragment
        // loses the foreground.
        Utility.stopPlaying(dildauMemes);
        super.onPause();
    }

    /**
     * Swiping the pager can hide this tab without pausing it, so this hook stops the clips when
     * the tab turns invisible. The getView check skips calls made before onCreateView, when
     * dildauMemes has not been built yet.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser && getView() != null){
            Utility.stopPlaying(dildauMemes);
        }
    }

    @Override
    public void onResume() {
        // Passes the array to Utility.ensureNullMediaPlayers before the framework resume;
        // dildauMemes already exists here because onCreateView runs before onResume.
        Utility.ensureNullMediaPlayers(dildauMemes);
        super.onResume();
    }

    /**
     * Builds the same three items for every button, tagged with this tab's group id, and stores
     * the pressed button's id in itemTag for the later selection or permission callback.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        menu.add(Utility.DILDAU_TAB_ID, Utility.MENU_OPTION_RINGTONE, 0, "Seteaza ca Ringtone");
        menu.add(Utility.DILDAU_TAB_ID, Utility.MENU_OPTION_ALARM, 0, "Seteaza ca Alarma");
        menu.add(Utility.DILDAU_TAB_ID, Utility.MENU_OPTION_SHARE, 0, "Share");
        itemTag = v.getId();
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Other pager fragments can receive the same context item callback, so the group id limits
        // handling to items this tab created. The method returns super's result in every case, so
        // the selection is not marked as handled here.
        if(item.getGroupId() == Utility.DILDAU_TAB_ID) {
            int itemId = item.getItemId();
            switch (itemId){
                case Utility.MENU_OPTION_RINGTONE:
                    // Stored so that onRequestPermissionsResult knows which action to finish if
                    // permission has to be asked for first.
                    action = "ringtone";
                    // Writing the sound needs storage permission first. Request code 2701 must
                    // match the one checked in onRequestPermissionsResult. When a rationale is
                    // due, it is shown before the request.
                    if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            Toast.makeText(getContext(), R.string.storage_rationale, Toast.LENGTH_LONG).show();
                        }
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, Utility.MY_PERMISSIONS_REQUEST_WRITE_STORAGE);
                    }else {
                        // Changing the system ringtone also needs the write-settings permission,
                        // which is granted on a system screen for this package. Once that screen
                        // opens, nothing else runs here, so the user must pick the menu item
                        // again.
                        if(!Settings.System.canWrite(getContext())){
                            startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.fromParts("package", getContext().getPackageName(), null)));
                        }else {


                            // itemTag holds the pressed button's view id, and each id maps to the
                            // raw sound name passed twice to Utility.satAsRingtone; for example, a
                            // long press on R.id.fratele sends dildau_frate.
                            if(itemTag ==R.id.bat){
                                Utility.satAsRingtone(getContext(), "dildau_bat", "dildau_bat");
                            }
                            if(itemTag ==R.id.capitanu){
                                Utility.satAsRingtone(getContext(), "dildau_capitanu", "dildau_capitanu");
                            }
                            if(itemTag ==R.id.fatadepl){
                                Utility.satAsRingtone(getContext(), "dildau_fatadepl", "dildau_fatadepl");
                            }
                            if(itemTag ==R.id.fratele){
                                Utility.satAsRingtone(getContext(), "dildau_frate", "dildau_frate");
                            }
                            if(itemTag ==R.id.mata){
                                Utility.satAsRingtone(getContext(), "dildau_mata", "dildau_mata");
                            }
                            if(itemTag ==R.id.piata){
                                Utility.satAsRingtone(getContext(), "dildau_piata", "dildau_piata");
                            }
                            if(itemTag ==R.id.suje){
                                Utility.satAsRingtone(getContext(), "dildau_suje", "dildau_suje");
                            }
                            if(itemTag ==R.id.sura){
                                Utility.satAsRingtone(getContext(), "dildau_sura", "dildau_sura");
                            }
                            if(itemTag ==R.id.tataltau){
                                Utility.satAsRingtone(getContext(), "dildau_tataltau", "dildau_tataltau");
                            }
                            if(itemTag ==R.id.masele){
                                Utility.satAsRingtone(getContext(), "dildau_masele", "dildau_masele");
                            }



                        }
                    }

                    break;
                case Utility.MENU_OPTION_ALARM:
                    // Stores "alert", the value onRequestPermissionsResult tests for, and then
                    // follows the ringtone checks step for step.
                    action = "alert";
                    if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            Toast.makeText(getContext(), R.string.storage_rationale, Toast.LENGTH_LONG).show();
                        }
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, Utility.MY_PERMISSIONS_REQUEST_WRITE_STORAGE);
                    }else {
                        // Same write-settings gate as the ringtone path; if it opens the settings
                        // screen, the alarm is not set on this pass.
                        if(!Settings.System.canWrite(getContext())){
                            startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.fromParts("package", getContext().getPackageName(), null)));
                        }else {


                            // Same id-to-name pairs as the ringtone block, passed to
                            // Utility.satAsAlarm instead.
                            if(itemTag ==R.id.bat){
                                Utility.satAsAlarm(getContext(), "dildau_bat", "dildau_bat");
                            }
                            if(itemTag ==R.id.capitanu){
                                Utility.satAsAlarm(getContext(), "dildau_capitanu", "dildau_capitanu");
                            }
                            if(itemTag ==R.id.fatadepl){
                                Utility.satAsAlarm(getContext(), "dildau_fatadepl", "dildau_fatadepl");
                            }
                            if(itemTag ==R.id.fratele){
                                Utility.satAsAlarm(getContext(), "dildau_frate", "dildau_frate");
                            }
                            if(itemTag ==R.id.mata){
                                Utility.satAsAlarm(getContext(), "dildau_mata", "dildau_mata");
                            }
                            if(itemTag ==R.id.piata){
                                Utility.satAsAlarm(getContext(), "dildau_piata", "dildau_piata");
                            }
                            if(itemTag ==R.id.suje){
                                Utility.satAsAlarm(getContext(), "dildau_suje", "dildau_suje");
                            }
                            if(itemTag ==R.id.sura){
                                Utility.satAsAlarm(getContext(), "dildau_sura", "dildau_sura");
                            }
                            if(itemTag ==R.id.tataltau){
                                Utility.satAsAlarm(getContext(), "dildau_tataltau", "dildau_tataltau");
                            }
                            if(itemTag ==R.id.masele){
                                Utility.satAsAlarm(getContext(), "dildau_masele", "dildau_masele");
                            }



                        }
                    }
                    break;
                case Utility.MENU_OPTION_SHARE:
                    // Sharing needs only storage permission; unlike the two other options, it
                    // skips the Settings.System.canWrite check.
                    action = "share";
                    if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            Toast.makeText(getContext(), R.string.storage_rationale, Toast.LENGTH_LONG).show();
                        }
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, Utility.MY_PERMISSIONS_REQUEST_WRITE_STORAGE);
                    }else {
                        // Only the sound name is passed here, one name per button id.
                        if(itemTag ==R.id.bat){
                            Utility.shareAudio(getContext(), "dildau_bat");
                        }
                        if(itemTag ==R.id.capitanu){
                            Utility.shareAudio(getContext(), "dildau_capitanu");
                        }
                        if(itemTag ==R.id.fatadepl){
                            Utility.shareAudio(getContext(), "dildau_fatadepl");
                        }
                        if(itemTag ==R.id.fratele){
                            Utility.shareAudio(getContext(), "dildau_frate");
                        }
                        if(itemTag ==R.id.mata){
                            Utility.shareAudio(getContext(), "dildau_mata");
                        }
                        if(itemTag ==R.id.piata){
                            Utility.shareAudio(getContext(), "dildau_piata");
                        }
                        if(itemTag ==R.id.suje){
                            Utility.shareAudio(getContext(), "dildau_suje");
                        }
                        if(itemTag ==R.id.sura){
                            Utility.shareAudio(getContext(), "dildau_sura");
                        }
                        if(itemTag ==R.id.tataltau){
                            Utility.shareAudio(getContext(), "dildau_tataltau");
                        }
                        if(itemTag ==R.id.masele){
                            Utility.shareAudio(getContext(), "dildau_masele");
                        }
                    }
                    break;
            }
        }
        return super.onContextItemSelected(item);
    }

      /**
       * Finishes the action chosen before the permission prompt, using action and itemTag as the
       * last context menu left them. Nothing happens when the prompt is refused, so the user must
       * choose the menu item again.
       */
      @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // itemTag is 0 until a context menu has been opened, so results that come before any long
        // press are ignored.
        if(itemTag > 0){
            // Reads only the first grant result, matching the single permission requested in
            // onContextItemSelected; an empty array, as comes with an interrupted request, fails
            // the length check.
            if (requestCode == Utility.MY_PERMISSIONS_REQUEST_WRITE_STORAGE && grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                // The == test matches because onContextItemSelected assigns these same string
                // literals, and Java interns equal literals.
                if(action == "ringtone"){

                    // Write-settings permission is checked again because the storage grant alone
                    // does not cover changing the ringtone; if it is missing, the system screen
                    // opens and the user must retry.
                    if(!Settings.System.canWrite(getContext())){
                        startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.fromParts("package", getContext().getPackageName(), null)));
                    }else {

                        // Same id-to-name dispatch as in onContextItemSelected; the two copies
                        // must stay in step when a button is added or renamed.
                        if(itemTag ==R.id.bat){
                            Utility.satAsRingtone(getContext(), "dildau_bat", "dildau_bat");
                        }
                        if(itemTag ==R.id.capitanu){
                            Utility.satAsRingtone(getContext(), "dildau_capitanu", "dildau_capitanu");
                        }
                        if(itemTag ==R.id.fatadepl){
                            Utility.satAsRingtone(getContext(), "dildau_fatadepl", "dildau_fatadepl");
                        }
                        if(itemTag ==R.id.fratele){
                            Utility.satAsRingtone(getContext(), "dildau_frate", "dildau_frate");
                        }
                        if(itemTag ==R.id.mata){
                            Utility.satAsRingtone(getContext(), "dildau_mata", "dildau_mata");
                        }
                        if(itemTag ==R.id.piata){
                            Utility.satAsRingtone(getContext(), "dildau_piata", "dildau_piata");
                        }
                        if(itemTag ==R.id.suje){
                            Utility.satAsRingtone(getContext(), "dildau_suje", "dildau_suje");
                        }
                        if(itemTag ==R.id.sura){
                            Utility.satAsRingtone(getContext(), "dildau_sura", "dildau_sura");
                        }
                        if(itemTag ==R.id.tataltau){
                            Utility.satAsRingtone(getContext(), "dildau_tataltau", "dildau_tataltau");
                        }
                        if(itemTag ==R.id.masele){
                            Utility.satAsRingtone(getContext(), "dildau_masele", "dildau_masele");
                        }



            }
        }
                // A separate if rather than an else-if, but at most one branch runs, since action
                // holds a single value.
                if(action == "alert"){
                    if(!Settings.System.canWrite(getContext())){
                        startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.fromParts("package", getContext().getPackageName(), null)));
                    }else {


                        // Alarm counterpart of the ringtone block above, with the same ten
                        // id-to-name pairs.
                        if(itemTag ==R.id.bat){
                            Utility.satAsAlarm(getContext(), "dildau_bat", "dildau_bat");
                        }
                        if(itemTag ==R.id.capitanu){
                            Utility.satAsAlarm(getContext(), "dildau_capitanu", "dildau_capitanu");
                        }
                        if(itemTag ==R.id.fatadepl){
                            Utility.satAsAlarm(getContext(), "dildau_fatadepl", "dildau_fatadepl");
                        }
                        if(itemTag ==R.id.fratele){
                            Utility.satAsAlarm(getContext(), "dildau_frate", "dildau_frate");
                        }
                        if(itemTag ==R.id.mata){
                            Utility.satAsAlarm(getContext(), "dildau_mata", "dildau_mata");
                        }
                        if(itemTag ==R.id.piata){
                            Utility.satAsAlarm(getContext(), "dildau_piata", "dildau_piata");
                        }
                        if(itemTag ==R.id.suje){
                            Utility.satAsAlarm(getContext(), "dildau_suje", "dildau_suje");
                        }
                        if(itemTag ==R.id.sura){
                            Utility.satAsAlarm(getContext(), "dildau_sura", "dildau_sura");
                        }
                        if(itemTag ==R.id.tataltau){
                            Utility.satAsAlarm(getContext(), "dildau_tataltau", "dildau_tataltau");
                        }
                        if(itemTag ==R.id.masele){
                            Utility.satAsAlarm(getContext(), "dildau_masele", "dildau_masele");
                        }



            }
        }
                // Share needs only the storage grant already checked above, so it runs straight
                // away without the write-settings gate.
                if(action == "share") {

                    // Same sound names as the ringtone and alarm paths; R.id.fratele again maps to
                    // dildau_frate.
                    if (itemTag == R.id.bat) {
                        Utility.shareAudio(getContext(), "dildau_bat");
                    }
                    if (itemTag == R.id.capitanu) {
                        Utility.shareAudio(getContext(), "dildau_capitanu");
                    }
                    if (itemTag == R.id.fatadepl) {
                        Utility.shareAudio(getContext(), "dildau_fatadepl");
                    }
                    if (itemTag == R.id.fratele) {
                        Utility.shareAudio(getContext(), "dildau_frate");
                    }
                    if (itemTag == R.id.mata) {
                        Utility.shareAudio(getContext(), "dildau_mata");
                    }
                    if (itemTag == R.id.piata) {
                        Utility.shareAudio(getContext(), "dildau_piata");
                    }
                    if (itemTag == R.id.suje) {
                        Utility.shareAudio(getContext(), "dildau_suje");
                    }
                    if (itemTag == R.id.sura) {
                        Utility.shareAudio(getContext(), "dildau_sura");
                    }
                    if (itemTag == R.id.tataltau) {
                        Utility.shareAudio(getContext(), "dildau_tataltau");
                    }
                    if (itemTag == R.id.masele) {
                        // Last of the ten pairs; a new button needs an entry here and in each of
                        // the five other dispatch blocks.
                        Utility.shareAudio(getContext(), "dildau_masele");
                    }
                }
            }
        }
    }

}
