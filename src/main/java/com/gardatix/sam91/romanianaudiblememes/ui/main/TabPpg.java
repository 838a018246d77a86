/*
 * Plays one of six short sound clips per button tap in this tab, and offers each clip through a
 * long-press menu as ringtone, alarm or shared file. onCreateView builds the buttons and registers
 * them for context menus. It gives each one a click handler that hands every tracked player to
 * Utility.stopPlaying, creates a fresh MediaPlayer for its raw clip, starts it and records it in
 * ppgMemes. A long press stores the pressed button id in itemTag, and the chosen menu item stores
 * its kind in action before it either acts at once or requests storage permission first.
 * onRequestPermissionsResult reads both fields to finish the pending action, and the lifecycle
 * callbacks pass ppgMemes to Utility when the tab is left.
 */
package com.gardatix.sam91.romanianaudiblememes.ui.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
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

public class TabPpg extends Fragment {

    /**
     * One player per clip; each stays null until its button is first tapped and is replaced by a
     * new player on every tap.
     */
    MediaPlayer ambaut;
    MediaPlayer masa;
    MediaPlayer pisat;
    MediaPlayer radeti;
    MediaPlayer sperma;
    MediaPlayer taci;

    /**
     * Holds the players in button order, index 0 ambaut to 5 taci, so the Utility calls can take
     * all of them at once; the click handlers keep it in step with the fields above.
     */
    MediaPlayer [] ppgMemes;

    /**
     * Ad object from Utility.prepareAd, reassigned on each view creation and passed with the tap
     * counter on every clip tap.
     */
    private InterstitialAd theAd;
    /**
     * Tap count owned by this fragment; each tap replaces it with what
     * Utility.showAdAndResetCounter returns, so the counting rule lives there.
     */
    int clickedMemes;
    /**
     * Id of the button last long-pressed, set in onCreateContextMenu; it stays 0 until a menu has
     * been opened, which onRequestPermissionsResult checks.
     */
    int itemTag;
    /**
     * Kind of pending menu action, one of the literals ringtone, alert or share, kept across the
     * permission dialog so the result callback knows what to finish.
     */
    String action;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.tab_ppg, container, false);
        // prepareAd receives the current field and its return replaces it, so a second inflation
        // passes in the ad from the first.
        theAd = Utility.prepareAd(theAd, getActivity());

        // Java copies the references the fields hold right now, so on first inflation every slot
        // is null; reassigning a field later does not touch the array, which is why each handler
        // writes its new player back by index.
        ppgMemes = new MediaPlayer[]{ambaut, masa, pisat, radeti, sperma, taci};

        Button ambautButton = root.findViewById(R.id.ambaut);
        Button masaButton = root.findViewById(R.id.masa);
        Button pisatButton = root.findViewById(R.id.pisat);
        Button radetiButton = root.findViewById(R.id.radeti);
        Button spermaButton = root.findViewById(R.id.sperma);
        Button taciButton = root.findViewById(R.id.taci);

        // Order matches ppgMemes, so button i and player slot i refer to the same clip.
        Button[] memesButtons = new Button[] {ambautButton, masaButton, pisatButton, radetiButton, spermaButton, taciButton};

        Utility.colorButtons(getContext(), memesButtons);

        // Registration makes a long press call onCreateContextMenu with the pressed button as v.
        for (Button memeButton : memesButtons) {
            registerForContextMenu(memeButton);
        }

        ambautButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs before the new player exists, so the previous players, including this
                // button's old one in slot 0, are handed over; the new one is stored only after
                // start.
                Utility.stopPlaying(ppgMemes);
                ambaut = MediaPlayer.create(getContext(), R.raw.ppg_ambaut);
                ambaut.start();
                clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);
                // Without this write-back the array would keep the old or null reference, and
                // later stopPlaying calls would not receive the clip now playing.
                ppgMemes[0] = ambaut;
            }
        });

        masaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.stopPlaying(ppgMemes);
                masa = MediaPlayer.create(getContext(), R.raw.ppg_masa);
                masa.start();
                clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);
                // Slot 1 mirrors masa; the remaining handlers follow the same pattern with slots 2
                // to 5.
                ppgMemes[1] = masa;
            }
        });

        pisatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.stopPlaying(ppgMemes);
                pisat = MediaPlayer.create(getContext(), R.raw.ppg_pisat);
                pisat.start();
                clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);
                ppgMemes[2] = pisat;
            }
        });

        radetiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.stopPlaying(ppgMemes);
                radeti = MediaPlayer.create(getContext(), R.raw.ppg_radeti);
                radeti.start();
                clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);
                ppgMemes[3] = radeti;
            }
        });

        spermaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.stopPlaying(ppgMemes);
                sperma = MediaPlayer.create(getContext(), R.raw.ppg_sperma);
                sperma.start();
                clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);
                ppgMemes[4] = sperma;
            }
        });

        taciButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.stopPlaying(ppgMemes);
                taci = MediaPlayer.create(getContext(), R.raw.ppg_taci);
                taci.start();
                clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);
                ppgMemes[5] = taci;
            }
        });

        return root;
    }

    /**
     * Passes the players to Utility.stopPlaying ahead of the superclass call; onPause does the
     * same, so both steps of leaving the screen are covered.
     */
    @Override
    public void onStop() {
        Utility.stopPlaying(ppgMemes);
        super.onStop();
    }

    @Override
    public void onPause() {
        Utility.stopPlaying(ppgMemes);
        super.onPause();
    }

    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // setUserVisibleHint can arrive before onCreateView has run, while ppgMemes is still null;
        // the getView check skips the call until a view exists, and only a switch away from the
        // tab triggers it.
        if (!isVisibleToUser && getView() != null) {
            Utility.stopPlaying(ppgMemes);
        }
    }

    @Override
    public void onResume() {
        // Runs before super.onResume, giving Utility the whole array each time the fragment
        // returns to the foreground.
        Utility.ensureNullMediaPlayers(ppgMemes);
        super.onResume();
    }

    public boolean onContextItemSelected(MenuItem item) {
        // Context menu selections may reach other fragments of the activity too; the group id set
        // in onCreateContextMenu limits this one to its own items, and any other item falls
        // straight to super.
        if (item.getGroupId() == Utility.PPG_TAB_ID) {
            switch (item.getItemId()) {

                case Utility.MENU_OPTION_RINGTONE:
                    // Stored before the permission check because, if a request is made, the work
                    // resumes in onRequestPermissionsResult, which needs to know which action was
                    // picked.
                    action = "ringtone";
                    // Storage permission is checked first; when it is missing, nothing is set now
                    // and the request result drives the rest.
                    if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        // An explanation is shown first when one is due.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            Toast.makeText(getContext(), R.string.storage_rationale, Toast.LENGTH_LONG).show();
                        }
                        // 2701 must equal the code checked in onRequestPermissionsResult.
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, Utility.MY_PERMISSIONS_REQUEST_WRITE_STORAGE);

                    } else {
                        // Ringtone and alarm changes also need the separate write-settings grant;
                        // startActivity opens the system screen for this package and returns no
                        // result, so the user must pick the menu item again afterwards.
                        if (!Settings.System.canWrite(getContext())) {
                            startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri
                                    .fromParts("package", getContext().getPackageName(), null)));
                        } else {
                            // SET AS RINGTONE
                            if (itemTag == R.id.ambaut)
                                Utility.satAsRingtone(getContext(), "ppg_ambaut", "ppg_ambaut");
                            // Each test compares the long-pressed button id with one layout id and
                            // passes the matching raw clip name twice; for example, a long press
                            // on masa followed by Ringtone calls satAsRingtone with ppg_masa.
                            if (itemTag == R.id.masa)
                                Utility.satAsRingtone(getContext(), "ppg_masa", "ppg_masa");
                            if (itemTag == R.id.pisat)
                                Utility.satAsRingtone(getContext(), "ppg_pisat", "ppg_pisat");
                            if (itemTag == R.id.radeti)
                                Utility.satAsRingtone(getContext(), "ppg_radeti", "ppg_radeti");
                            if (itemTag == R.id.sperma)
                                Utility.satAsRingtone(getContext(), "ppg_sperma", "ppg_sperma");
                            if (itemTag == R.id.taci)
                                Utility.satAsRingtone(getContext(), "ppg_taci", "ppg_taci");
                        }
                    }

                    break;

                case Utility.MENU_OPTION_ALARM:
                    // The alarm branch follows the ringtone branch step for step but sets the
                    // alert action and calls Utility.satAsAlarm.
                    action = "alert";
                    if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        // An explanation is shown first when one is due.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            Toast.makeText(getContext(), R.string.storage_rationale, Toast.LENGTH_LONG).show();
                        }
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, Utility.MY_PERMISSIONS_REQUEST_WRITE_STORAGE);

                    } else {
                        if (!Settings.System.canWrite(getContext())) {
                            startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri
                                    .fromParts("package", getContext().getPackageName(), null)));
                        } else{
                            // SET AS ALARM
                            if (itemTag == R.id.ambaut)
                                Utility.satAsAlarm(getContext(), "ppg_ambaut", "ppg_ambaut");
                            if (itemTag == R.id.masa)
                                Utility.satAsAlarm(getContext(), "ppg_masa", "ppg_masa");
                            if (itemTag == R.id.pisat)
                                Utility.satAsAlarm(getContext(), "ppg_pisat", "ppg_pisat");
                            if (itemTag == R.id.radeti)
                                Utility.satAsAlarm(getContext(), "ppg_radeti", "ppg_radeti");
                            if (itemTag == R.id.sperma)
                                Utility.satAsAlarm(getContext(), "ppg_sperma", "ppg_sperma");
                            if (itemTag == R.id.taci)
                                Utility.satAsAlarm(getContext(), "ppg_taci", "ppg_taci");
                        }
                    }
                    break;

                case Utility.MENU_OPTION_SHARE:
                    // Sharing needs only the storage permission, so this branch has no
                    // write-settings check.
                    action = "share";
                    if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        // An explanation is shown first when one is due.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            Toast.makeText(getContext(), R.string.storage_rationale, Toast.LENGTH_LONG).show();
                        }
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, Utility.MY_PERMISSIONS_REQUEST_WRITE_STORAGE);

                    } else {
                        // SHARE RESOURCE
                        if (itemTag == R.id.ambaut)
                            Utility.shareAudio(getContext(), "ppg_ambaut");
                        if (itemTag == R.id.masa)
                            Utility.shareAudio(getContext(), "ppg_masa");
                        if (itemTag == R.id.pisat)
                            Utility.shareAudio(getContext(), "ppg_pisat");
                        if (itemTag == R.id.radeti)
                            Utility.shareAudio(getContext(), "ppg_radeti");
                        if (itemTag == R.id.sperma)
                            Utility.shareAudio(getContext(), "ppg_sperma");
                        if (itemTag == R.id.taci)
                            Utility.shareAudio(getContext(), "ppg_taci");
                    }
                    break;
            }
        }
        // Returns the superclass result for every item, handled or not.
        return super.onContextItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An itemTag above 0 means a long press has happened since creation; the request code ties
        // this callback to the storage requests made above.
        if(itemTag>0 && requestCode == Utility.MY_PERMISSIONS_REQUEST_WRITE_STORAGE){
            // An empty grantResults array comes back when the request is interrupted, so the
            // length test guards the index; a refusal ends here without any message.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                // action is compared with the same literals assigned in onContextItemSelected;
                // only one of the three tests can match, since action holds a single value.
                if (action == "ringtone"){
                    // Even with storage granted, the write-settings grant may still be missing, so
                    // this repeats the check from the menu path.
                    if (!Settings.System.canWrite(getContext())) {
                        startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri
                                .fromParts("package", getContext().getPackageName(), null)));
                    } else {
                        // SET AS RINGTONE
                        if (itemTag == R.id.ambaut)
                            Utility.satAsRingtone(getContext(), "ppg_ambaut", "ppg_ambaut");
                        if (itemTag == R.id.masa)
                            Utility.satAsRingtone(getContext(), "ppg_masa", "ppg_masa");
                        if (itemTag == R.id.pisat)
                            Utility.satAsRingtone(getContext(), "ppg_pisat", "ppg_pisat");
                        if (itemTag == R.id.radeti)
                            Utility.satAsRingtone(getContext(), "ppg_radeti", "ppg_radeti");
                        if (itemTag == R.id.sperma)
                            Utility.satAsRingtone(getContext(), "ppg_sperma", "ppg_sperma");
                        if (itemTag == R.id.taci)
                            Utility.satAsRingtone(getContext(), "ppg_taci", "ppg_taci");
                    }
                }

                if (action == "alert"){
                    if (!Settings.System.canWrite(getContext())) {
                        startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri
                                .fromParts("package", getContext().getPackageName(), null)));
                    } else {
                        if (itemTag == R.id.ambaut)
                            Utility.satAsAlarm(getContext(), "ppg_ambaut", "ppg_ambaut");
                        if (itemTag == R.id.masa)
                            Utility.satAsAlarm(getContext(), "ppg_masa", "ppg_masa");
                        if (itemTag == R.id.pisat)
                            Utility.satAsAlarm(getContext(), "ppg_pisat", "ppg_pisat");
                        if (itemTag == R.id.radeti)
                            Utility.satAsAlarm(getContext(), "ppg_radeti", "ppg_radeti");
                        if (itemTag == R.id.sperma)
                            Utility.satAsAlarm(getContext(), "ppg_sperma", "ppg_sperma");
                        if (itemTag == R.id.taci)
                            Utility.satAsAlarm(getContext(), "ppg_taci", "ppg_taci");
                    }
                }

                // Share again skips the write-settings check, matching the menu branch.
                if (action == "share"){
                    // SHARE RESOURCE
                    if (itemTag == R.id.ambaut)
                        Utility.shareAudio(getContext(), "ppg_ambaut");
                    if (itemTag == R.id.masa)
                        Utility.shareAudio(getContext(), "ppg_masa");
                    if (itemTag == R.id.pisat)
                        Utility.shareAudio(getContext(), "ppg_pisat");
                    if (itemTag == R.id.radeti)
                        Utility.shareAudio(getContext(), "ppg_radeti");
                    if (itemTag == R.id.sperma)
                        Utility.shareAudio(getContext(), "ppg_sperma");
                    if (itemTag == R.id.taci)
                        Utility.shareAudio(getContext(), "ppg_taci");
                }

            }
        }
    }

    /**
     * Called for each long press on a registered button; all three items share group PPG_TAB_ID
     * and order 0, so they appear in the order added.
     */
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        menu.add(Utility.PPG_TAB_ID, Utility.MENU_OPTION_RINGTONE, 0, "Seteaza ca Ringtone");
        menu.add(Utility.PPG_TAB_ID, Utility.MENU_OPTION_ALARM, 0, "Seteaza ca Alarma");
        menu.add(Utility.PPG_TAB_ID, Utility.MENU_OPTION_SHARE, 0, "Share");
        // Recording the id here lets the later menu and permission callbacks know which clip to
        // use, since the items added above carry no clip information.
        itemTag = v.getId();

    }
}
