/*
 * Plays short sound clips from a grid of buttons in one tab, and lets a long press set a clip as
 * ringtone or alarm, or share it. Each play listener passes the shared scoobyMemes array to
 * Utility.stopPlaying, creates and starts a new MediaPlayer, updates the ad counter and stores the
 * player back in its own slot. The lifecycle and visibility callbacks hand the same array to
 * Utility when the tab is paused, stopped or hidden. A long press stores the button id in itemTag
 * and a menu pick stores action; if storage permission must first be asked,
 * onRequestPermissionsResult finishes the stored choice.
 */
package com.gardatix.sam91.romanianaudiblememes.ui.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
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

/**
 * A Fragment shown as one tab; its fields carry state from one callback to the next, which works
 * because Android delivers these callbacks one at a time on the main thread.
 */
public class TabScooby extends Fragment {
    /**
     * One field per clip; each stays null until its button is first tapped, and is replaced by a
     * newly created player on every tap.
     */
    MediaPlayer aminchis, coaielepejos, daphne, facut, fulgera2, fulgera1, ineaca, mador, maduc, pula, stanca, gay, zdravana;
    /**
     * Shared list of players handed to Utility.stopPlaying and Utility.ensureNullMediaPlayers;
     * each listener writes its new player into a fixed slot so those helpers receive it.
     */
    MediaPlayer[] scoobyMemes;
    /**
     * Interstitial prepared on each view creation and passed to Utility.showAdAndResetCounter on
     * every tap.
     */
    private InterstitialAd theAd;
    /**
     * Tap count threaded through Utility.showAdAndResetCounter: the value passed in is replaced by
     * the value it returns, so the counting rule lives in Utility.
     */
    int clickedMemes;
    /**
     * View id of the button last long-pressed, set in onCreateContextMenu; it stays 0 until the
     * first long press, which onRequestPermissionsResult relies on to ignore results with no
     * pending choice.
     */
    int itemTag;

    /**
     * Pending menu choice, one of the literals "ringtone", "alert" or "share", kept so
     * onRequestPermissionsResult can finish it after the permission dialog; it is null until the
     * first menu pick.
     */
    String action;

    /**
     * Builds the view, prepares the ad, and gives every button its color, a context menu and a
     * play listener; the returned view is what getView() later reports, which setUserVisibleHint
     * depends on.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.tab_scooby, container, false);
        // The current theAd is passed in and the result stored back, so every new view creation
        // goes through Utility.prepareAd again.
        theAd = Utility.prepareAd(theAd,getActivity());
        // Built from the player fields as they are now, null on first creation or holding players
        // from an earlier view of this same fragment; the listeners overwrite the slots as clips
        // are tapped.
        scoobyMemes = new MediaPlayer[]{aminchis, coaielepejos, daphne, facut, fulgera1, fulgera2, ineaca, mador, maduc, pula, stanca, zdravana,gay};
        Button butonAminchis = v.findViewById(R.id.aminchis);
        Button butonCoaielejos = v.findViewById(R.id.coaielejos);
        Button butonDaphne = v.findViewById(R.id.daphne);
        Button butonFacut = v.findViewById(R.id.facut);
        Button butonFulgera1 = v.findViewById(R.id.fulgera1);
        Button butonFulgera2 = v.findViewById(R.id.fulgera2);
        Button butonIneaca = v.findViewById(R.id.ineaca);
        Button butonMador = v.findViewById(R.id.mador);
        Button butonMaduc = v.findViewById(R.id.maduc);
        Button butonPula = v.findViewById(R.id.scoobypula);
        Button butonStanca = v.findViewById(R.id.stanca);
        Button butonZdravana = v.findViewById(R.id.zdravana);
        Button butonGay = v.findViewById(R.id.gay);
        // This order only matters for coloring and menu registration; it is not the slot order of
        // scoobyMemes, where each listener writes to its own fixed index.
        Button[] butoaneScooby = new Button[]{butonMador, butonFulgera1, butonFulgera2, butonAminchis, butonDaphne, butonCoaielejos, butonFacut, butonIneaca, butonMaduc, butonPula, butonStanca, butonGay, butonZdravana};
        Utility.colorButtons(getContext(), butoaneScooby);
        // Registering each button makes a long press on it call onCreateContextMenu with that
        // button as the view, which is how itemTag learns which clip was chosen.
        for (int i = 0; i < butoaneScooby.length; i++) {
            registerForContextMenu(butoaneScooby[i]);
        }
        // Every listener follows the same four steps; handing the array to Utility.stopPlaying
        // comes first, and storing the new player comes last so the next call to that helper
        // receives it.
        butonAminchis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.stopPlaying(scoobyMemes);
                // MediaPlayer.create prepares the player from the raw resource before returning,
                // so start() can follow at once; a fresh player is built on every tap rather than
                // reusing the previous one.
                aminchis = MediaPlayer.create(getContext(), R.raw.scooby_aminchis);
                aminchis.start();
                // Example: if Utility returns 3 for this tap, the next tap passes 3 back in;
                // whether the ad shows is decided inside Utility.
                clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);
                // Slot 0 now holds this clip's player, so onPause, onStop and the next tap pass it
                // to Utility.stopPlaying.
                scoobyMemes[0] = aminchis;
            }
        });
        butonCoaielejos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.stopPlaying(scoobyMemes);
                coaielepejos = MediaPlayer.create(getContext(), R.raw.scooby_coaielepejos);
                coaielepejos.start();
                clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);
                scoobyMemes[1] = coaielepejos;
            }
        });
        butonDaphne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.stopPlaying(scoobyMemes);
                daphne = MediaPlayer.create(getContext(), R.raw.scooby_daphne);
                daphne.start();
                clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);
                scoobyMemes[2] = daphne;
            }
        });
        butonFacut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.stopPlaying(scoobyMemes);
                facut = MediaPlayer.create(getContext(), R.raw.scooby_facut);
                facut.start();
                clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);
                scoobyMemes[3] = facut;
            }
        });
        // The fulgera1 button plays the scooby_fulgera2 resource and stores it in slot 4; the
        // context-menu branches below map this id to the same resource.
        butonFulgera1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.stopPlaying(scoobyMemes);
                fulgera2 = MediaPlayer.create(getContext(), R.raw.scooby_fulgera2);
                fulgera2.start();
                clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);
                scoobyMemes[4] = fulgera2;
            }
        });
        // Likewise the fulgera2 button plays scooby_fulgera1 and keeps it in slot 5.
        butonFulgera2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.stopPlaying(scoobyMemes);
                fulgera1 = MediaPlayer.create(getContext(), R.raw.scooby_fulgera1);
                fulgera1.start();
                clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);
                scoobyMemes[5] = fulgera1;
            }
        });
        butonIneaca.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.stopPlaying(scoobyMemes);
                ineaca = MediaPlayer.create(getContext(), R.raw.scooby_ineaca);
                ineaca.start();
                clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);
                scoobyMemes[6] = ineaca;
            }
        });
        butonMador.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.stopPlaying(scoobyMemes);
                mador = MediaPlayer.create(getContext(), R.raw.scooby_mador);
                mador.start();
                clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);
                scoobyMemes[7] = mador;
            }
        });
        butonMaduc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.stopPlaying(scoobyMemes);
                maduc = MediaPlayer.create(getContext(), R.raw.scooby_maduc);
                maduc.start();
                clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);
                scoobyMemes[8] = maduc;
            }
        });
        butonPula.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.stopPlaying(scoobyMemes);
                pula = MediaPlayer.create(getContext(), R.raw.scooby_pula);
                pula.start();
                clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);
                scoobyMemes[9] = pula;
            }
        });
        butonStanca.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.stopPlaying(scoobyMemes);
                stanca = MediaPlayer.create(getContext(), R.raw.scooby_stanca);
                stanca.start();
                clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);
                scoobyMemes[10] = stanca;
            }
        });
        // The gay button writes slot 11 and the zdravana button slot 12, the reverse of their
        // positions in the initial array; each slot then holds the last player its button created.
        butonGay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.stopPlaying(scoobyMemes);
                gay = MediaPlayer.create(getContext(), R.raw.scooby_gay);
                gay.start();
                clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);
                scoobyMemes[11] = gay;
            }
        });
        butonZdravana.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.stopPlaying(scoobyMemes);
                zdravana = MediaPlayer.create(getContext(), R.raw.scooby_zdravana);
                zdravana.start();
                clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);
                scoobyMemes[12] = zdravana;
            }
        });
        // Returning v makes it the fragment's view, so getView() is non-null from here until the
        // view is destroyed.
        return v;
    }

    /**
     * Passes the array to Utility.stopPlaying before super, once the fragment is no longer
     * visible.
     */
    @Override

    public void onStop() {
        Utility.stopPlaying(scoobyMemes);
        super.onStop();
    }

    /**
     * Pausing, for example when another activity comes to the front, also hands the array to
     * Utility.stopPlaying.
     */
    @Override
    public void onPause() {
        Utility.stopPlaying(scoobyMemes);
        super.onPause();
    }

    /**
     * A pager calls this when the tab gains or loses focus, which can happen before onCreateView;
     * only the hidden case acts.
     */
    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (visible == false) {
            // With no view yet, scoobyMemes may not have been built and no play listener can have
            // run, so the call is skipped.
            if (getView() != null) {
                Utility.stopPlaying(scoobyMemes);
            }
        }
    }

    /**
     * Each time the fragment returns to the foreground the shared array goes through
     * Utility.ensureNullMediaPlayers before super runs.
     */
    @Override
    public void onResume() {
        Utility.ensureNullMediaPlayers(scoobyMemes);
        super.onResume();
    }

    /**
     * Handles the three entries added in onCreateContextMenu for the button whose id is in
     * itemTag.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Every fragment in the activity is offered each context item, so the group id keeps menus
        // opened in other tabs from acting here.
        if (item.getGroupId() == Utility.SCOOBY_TAB_ID) {
            // pressedButton holds the menu option id, not a button id; the clip itself comes from
            // itemTag.
            final int pressedButton = item.getItemId();
            switch (pressedButton) {
                case Utility.MENU_OPTION_RINGTONE: {
                    // Set before the permission check so onRequestPermissionsResult knows what to
                    // finish if a dialog is shown.
                    action = "ringtone";

                    // Without storage permission the work is deferred: the request is sent and
                    // onRequestPermissionsResult picks it up.
                    if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        // A rationale, when due, is shown before the request.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            Toast.makeText(getContext(), R.string.storage_rationale, Toast.LENGTH_LONG).show();
                        }
                        // The fragment's own requestPermissions routes the answer back to this
                        // fragment's onRequestPermissionsResult with this request code.
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, Utility.MY_PERMISSIONS_REQUEST_WRITE_STORAGE);
                    } else {
                        // Setting a ringtone also needs the separate write-settings grant, which
                        // only the user can give on a system screen.
                        if (!Settings.System.canWrite(getContext())) {
                            // The screen opens for this app's package; nothing is queued, so the
                            // user has to pick the menu entry again after granting.
                            startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.fromParts("package", getContext().getPackageName(), null)));
                        } else {

                            // Each id is tested on its own; only the one equal to itemTag calls
                            // Utility.satAsRingtone, with the raw resource name passed as both
                            // arguments.
                            if (itemTag == (R.id.aminchis))
                                Utility.satAsRingtone(getContext(), "scooby_aminchis", "scooby_aminchis");
                            if (itemTag == (R.id.coaielejos))
                                Utility.satAsRingtone(getContext(), "scooby_coaielepejos", "scooby_coaielepejos");
                            if (itemTag == (R.id.daphne))
                                Utility.satAsRingtone(getContext(), "scooby_daphne", "scooby_daphne");
                            if (itemTag == (R.id.facut))
                                Utility.satAsRingtone(getContext(), "scooby_facut", "scooby_facut");
                            // The fulgera1 id maps to scooby_fulgera2 and fulgera2 to
                            // scooby_fulgera1, matching what those buttons play.
                            if (itemTag == (R.id.fulgera1))
                                Utility.satAsRingtone(getContext(), "scooby_fulgera2", "scooby_fulgera2");
                            if (itemTag == (R.id.fulgera2))
                                Utility.satAsRingtone(getContext(), "scooby_fulgera1", "scooby_fulgera1");
                            if (itemTag == (R.id.ineaca))
                                Utility.satAsRingtone(getContext(), "scooby_ineaca", "scooby_ineaca");
                            if (itemTag == (R.id.mador))
                                Utility.satAsRingtone(getContext(), "scooby_mador", "scooby_mador");
                            if (itemTag == (R.id.maduc))
                                Utility.satAsRingtone(getContext(), "scooby_maduc", "scooby_maduc");
                            if (itemTag == (R.id.scoobypula))
                                Utility.satAsRingtone(getContext(), "scooby_pula", "scooby_pula");
                            if (itemTag == (R.id.stanca))
                                Utility.satAsRingtone(getContext(), "scooby_stanca", "scooby_stanca");
                            if (itemTag == (R.id.zdravana))
                                Utility.satAsRingtone(getContext(), "scooby_zdravana", "scooby_zdravana");
                            if (itemTag == (R.id.gay))
                                Utility.satAsRingtone(getContext(), "scooby_gay", "scooby_gay");
                        }
                    }
                    // Each case breaks out of the switch, and the method then reaches the super
                    // call at the end.
                    break;
                }
                case Utility.MENU_OPTION_ALARM: {
                    // The alarm path repeats the ringtone checks in the same order: storage
                    // permission, then write-settings, then Utility.satAsAlarm for the matched id.
                    action = "alert";
                    if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            Toast.makeText(getContext(), R.string.storage_rationale, Toast.LENGTH_LONG).show();
                        }
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, Utility.MY_PERMISSIONS_REQUEST_WRITE_STORAGE);
                    } else {
                        if (!Settings.System.canWrite(getContext())) {
                            startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.fromParts("package", getContext().getPackageName(), null)));
                        } else {

                            if (itemTag == (R.id.aminchis))
                                Utility.satAsAlarm(getContext(), "scooby_aminchis", "scooby_aminchis");
                            if (itemTag == (R.id.coaielejos))
                                Utility.satAsAlarm(getContext(), "scooby_coaielepejos", "scooby_coaielepejos");
                            if (itemTag == (R.id.daphne))
                                Utility.satAsAlarm(getContext(), "scooby_daphne", "scooby_daphne");
                            if (itemTag == (R.id.facut))
                                Utility.satAsAlarm(getContext(), "scooby_facut", "scooby_facut");
                            if (itemTag == (R.id.fulgera1))
                                Utility.satAsAlarm(getContext(), "scooby_fulgera2", "scooby_fulgera2");
                            if (itemTag == (R.id.fulgera2))
                                Utility.satAsAlarm(getContext(), "scooby_fulgera1", "scooby_fulgera1");
                            if (itemTag == (R.id.ineaca))
                                Utility.satAsAlarm(getContext(), "scooby_ineaca", "scooby_ineaca");
                            if (itemTag == (R.id.mador))
                                Utility.satAsAlarm(getContext(), "scooby_mador", "scooby_mador");
                            if (itemTag == (R.id.maduc))
                                Utility.satAsAlarm(getContext(), "scooby_maduc", "scooby_maduc");
                            if (itemTag == (R.id.scoobypula))
                                Utility.satAsAlarm(getContext(), "scooby_pula", "scooby_pula");
                            if (itemTag == (R.id.stanca))
                                Utility.satAsAlarm(getContext(), "scooby_stanca", "scooby_stanca");
                            if (itemTag == (R.id.zdravana))
                                Utility.satAsAlarm(getContext(), "scooby_zdravana", "scooby_zdravana");
                            if (itemTag == (R.id.gay))
                                Utility.satAsAlarm(getContext(), "scooby_gay", "scooby_gay");
                        }
                    }
                    break;
                }
                case Utility.MENU_OPTION_SHARE: {
                    // Sharing needs only the storage permission; unlike the other two entries it
                    // never checks Settings.System.canWrite.
                    action = "share";
                    if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            Toast.makeText(getContext(), R.string.storage_rationale, Toast.LENGTH_LONG).show();
                        }
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, Utility.MY_PERMISSIONS_REQUEST_WRITE_STORAGE);
                    } else {

                        // Utility.shareAudio receives just the resource name for the matched id.
                        if (itemTag == (R.id.aminchis)) Utility.shareAudio(getContext(), "scooby_aminchis");
                        if (itemTag == (R.id.coaielejos))
                            Utility.shareAudio(getContext(), "scooby_coaielepejos");
                        if (itemTag == (R.id.daphne)) Utility.shareAudio(getContext(), "scooby_daphne");
                        if (itemTag == (R.id.facut)) Utility.shareAudio(getContext(), "scooby_facut");
                        if (itemTag == (R.id.fulgera1))
                            Utility.shareAudio(getContext(), "scooby_fulgera2");
                        if (itemTag == (R.id.fulgera2))
                            Utility.shareAudio(getContext(), "scooby_fulgera1");
                        if (itemTag == (R.id.ineaca)) Utility.shareAudio(getContext(), "scooby_ineaca");
                        if (itemTag == (R.id.mador)) Utility.shareAudio(getContext(), "scooby_mador");
                        if (itemTag == (R.id.maduc)) Utility.shareAudio(getContext(), "scooby_maduc");
                        if (itemTag == (R.id.scoobypula))
                            Utility.shareAudio(getContext(), "scooby_pula");
                        if (itemTag == (R.id.stanca))
                            Utility.shareAudio(getContext(), "scooby_stanca");
                        if (itemTag == (R.id.zdravana))
                            Utility.shareAudio(getContext(), "scooby_zdravana");
                        if (itemTag == (R.id.gay))
                            Utility.shareAudio(getContext(), "scooby_gay");

                    }
                    break;
                }
            }

        }
        // The support Fragment's default returns false, so the item is still offered to other
        // fragments after this one has handled it, which is why the group check above is needed.
        return super.onContextItemSelected(item);
    }

    /**
     * Finishes the choice recorded in action and itemTag once the storage dialog closes, repeating
     * the granted path of onContextItemSelected.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // itemTag is still 0 if no long press happened in this fragment, so there is no choice to
        // finish.
        if (itemTag > 0) {
            // Only the request code sent from onContextItemSelected is handled; other codes fall
            // through with no effect.
            if (requestCode == Utility.MY_PERMISSIONS_REQUEST_WRITE_STORAGE) {
                // An interrupted dialog can deliver an empty grantResults, so the length is
                // checked before reading index 0; a denial leaves the choice unfinished.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission was just granted, finish the pending action
                    if (action == "ringtone") {
                        // Granting storage does not grant write-settings, so the ringtone path
                        // still checks it, as onContextItemSelected does.
                        if (!Settings.System.canWrite(getContext())) {
                            startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.fromParts("package", getContext().getPackageName(), null)));
                        } else {
                            if (itemTag == (R.id.aminchis))
                                Utility.satAsRingtone(getContext(), "scooby_aminchis", "scooby_aminchis");
                            if (itemTag == (R.id.coaielejos))
                                Utility.satAsRingtone(getContext(), "scooby_coaielepejos", "scooby_coaielepejos");
                            if (itemTag == (R.id.daphne))
                                Utility.satAsRingtone(getContext(), "scooby_daphne", "scooby_daphne");
                            if (itemTag == (R.id.facut))
                                Utility.satAsRingtone(getContext(), "scooby_facut", "scooby_facut");
                            if (itemTag == (R.id.fulgera1))
                                Utility.satAsRingtone(getContext(), "scooby_fulgera2", "scooby_fulgera2");
                            if (itemTag == (R.id.fulgera2))
                                Utility.satAsRingtone(getContext(), "scooby_fulgera1", "scooby_fulgera1");
                            if (itemTag == (R.id.ineaca))
                                Utility.satAsRingtone(getContext(), "scooby_ineaca", "scooby_ineaca");
                            if (itemTag == (R.id.mador))
                                Utility.satAsRingtone(getContext(), "scooby_mador", "scooby_mador");
                            if (itemTag == (R.id.maduc))
                                Utility.satAsRingtone(getContext(), "scooby_maduc", "scooby_maduc");
                            if (itemTag == (R.id.scoobypula))
                                Utility.satAsRingtone(getContext(), "scooby_pula", "scooby_pula");
                            if (itemTag == (R.id.stanca))
                                Utility.satAsRingtone(getContext(), "scooby_stanca", "scooby_stanca");
                            if (itemTag == (R.id.zdravana))
                                Utility.satAsRingtone(getContext(), "scooby_zdravana", "scooby_zdravana");
                            if (itemTag == (R.id.gay))
                                Utility.satAsRingtone(getContext(), "scooby_gay", "scooby_gay");
                        }
                    }
                    // action is compared by reference; it matches because it was assigned from a
                    // literal with the same text, and identical string literals in Java are one
                    // interned object.
                    if (action == "alert") {
                        if (!Settings.System.canWrite(getContext())) {
                            startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.fromParts("package", getContext().getPackageName(), null)));
                        } else {
                            if (itemTag == (R.id.aminchis))
                                Utility.satAsAlarm(getContext(), "scooby_aminchis", "scooby_aminchis");
                            if (itemTag == (R.id.coaielejos))
                                Utility.satAsAlarm(getContext(), "scooby_coaielepejos", "scooby_coaielepejos");
                            if (itemTag == (R.id.daphne))
                                Utility.satAsAlarm(getContext(), "scooby_daphne", "scooby_daphne");
                            if (itemTag == (R.id.facut))
                                Utility.satAsAlarm(getContext(), "scooby_facut", "scooby_facut");
                            if (itemTag == (R.id.fulgera1))
                                Utility.satAsAlarm(getContext(), "scooby_fulgera2", "scooby_fulgera2");
                            if (itemTag == (R.id.fulgera2))
                                Utility.satAsAlarm(getContext(), "scooby_fulgera1", "scooby_fulgera1");
                            if (itemTag == (R.id.ineaca))
                                Utility.satAsAlarm(getContext(), "scooby_ineaca", "scooby_ineaca");
                            if (itemTag == (R.id.mador))
                                Utility.satAsAlarm(getContext(), "scooby_mador", "scooby_mador");
                            if (itemTag == (R.id.maduc))
                                Utility.satAsAlarm(getContext(), "scooby_maduc", "scooby_maduc");
                            if (itemTag == (R.id.scoobypula))
                                Utility.satAsAlarm(getContext(), "scooby_pula", "scooby_pula");
                            if (itemTag == (R.id.stanca))
                                Utility.satAsAlarm(getContext(), "scooby_stanca", "scooby_stanca");
                            if (itemTag == (R.id.zdravana))
                                Utility.satAsAlarm(getContext(), "scooby_zdravana", "scooby_zdravana");
                            if (itemTag == (R.id.gay))
                                Utility.satAsAlarm(getContext(), "scooby_gay", "scooby_gay");
                        }
                    }
                    // Sharing again skips the write-settings check and goes straight to
                    // Utility.shareAudio.
                    if (action == "share") {
                        if (itemTag == (R.id.aminchis))
                            Utility.shareAudio(getContext(), "scooby_aminchis");
                        if (itemTag == (R.id.coaielejos))
                            Utility.shareAudio(getContext(), "scooby_coaielepejos");
                        if (itemTag == (R.id.daphne))
                            Utility.shareAudio(getContext(), "scooby_daphne");
                        if (itemTag == (R.id.facut))
                            Utility.shareAudio(getContext(), "scooby_facut");
                        if (itemTag == (R.id.fulgera1))
                            Utility.shareAudio(getContext(), "scooby_fulgera2");
                        if (itemTag == (R.id.fulgera2))
                            Utility.shareAudio(getContext(), "scooby_fulgera1");
                        if (itemTag == (R.id.ineaca))
                            Utility.shareAudio(getContext(), "scooby_ineaca");
                        if (itemTag == (R.id.mador))
                            Utility.shareAudio(getContext(), "scooby_mador");
                        if (itemTag == (R.id.maduc))
                            Utility.shareAudio(getContext(), "scooby_maduc");
                        if (itemTag == (R.id.scoobypula))
                            Utility.shareAudio(getContext(), "scooby_pula");
                        if (itemTag == (R.id.stanca))
                            Utility.shareAudio(getContext(), "scooby_stanca");
                        if (itemTag == (R.id.zdravana))
                            Utility.shareAudio(getContext(), "scooby_zdravana");
                        if (itemTag == (R.id.gay))
                            Utility.shareAudio(getContext(), "scooby_gay");
                    }
                }
            }
        }
    }

    /**
     * Runs on each long press of a registered button: adds the three entries under this tab's
     * group id and records which button was pressed.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        // The group id is what onContextItemSelected tests first, and each item id selects one
        // case of its switch.
        menu.add(Utility.SCOOBY_TAB_ID, Utility.MENU_OPTION_RINGTONE, 0, "Seteaza ca Ringtone");
        menu.add(Utility.SCOOBY_TAB_ID, Utility.MENU_OPTION_ALARM, 0, "Seteaza ca Alarma");
        menu.add(Utility.SCOOBY_TAB_ID, Utility.MENU_OPTION_SHARE, 0, "Share");
        // Recording the id here, before any entry is picked, is what lets both later callbacks
        // know the clip; a new long press overwrites it.
        itemTag = v.getId();
    }
}
