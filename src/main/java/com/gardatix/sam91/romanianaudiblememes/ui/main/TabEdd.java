/*
 * Shows a tab of eight sound buttons and lets each clip be played, set as ringtone or alarm, or
 * shared. A click stops the players held in eddMemes, creates and starts a fresh MediaPlayer for
 * that clip, passes the click counter through Utility.showAdAndResetCounter and stores the new
 * player in its eddMemes slot. The lifecycle callbacks hand eddMemes to Utility so playback stops
 * when the tab is paused, stopped or hidden. A long press runs onCreateContextMenu, which records
 * the button id in itemTag. Picking an option stores it in action and then either acts at once or
 * requests storage permission, and onRequestPermissionsResult replays the stored action for the
 * stored button once permission is granted.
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
 * One player field per clip, each null until its button is first clicked, plus the array that
 * Utility iterates to stop or reset them.
 */
public class TabEdd extends Fragment {
    MediaPlayer corpul;
    MediaPlayer cruda;
    MediaPlayer fata;
    MediaPlayer granita;
    MediaPlayer popo;
    MediaPlayer pula;
    MediaPlayer restaurant;
    MediaPlayer uda;
    /**
     * Slot order is corpul, cruda, fata, granita, popo, pula, restaurant, uda, matching the
     * buttons array and the fixed indices 0 to 7 that the click listeners write to.
     */
    MediaPlayer[] eddMemes;
    // number of meme clicks, passed to showAdAndResetCounter
    int clickedMemes;
    // interstitial ad
    private InterstitialAd theAd;

    /**
     * Inflates the tab, prepares the ad and builds the player array. It then wires all eight
     * buttons for clicks and long presses; nothing plays until a button is clicked.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.tab_edd, container, false);

        // The returned ad replaces the field, and every click listener passes it on to
        // showAdAndResetCounter.
        theAd = Utility.prepareAd(theAd, this.getActivity());

        // The array takes the current field values, which are null on a fresh fragment, so Utility
        // may receive null slots until each button has been clicked once.
        eddMemes = new MediaPlayer[] {corpul, cruda,fata,granita,popo,pula,restaurant,uda};

        Button corpulButton = rootView.findViewById(R.id.corpul);
        Button crudaButton = rootView.findViewById(R.id.cruda);
        Button fataButton = rootView.findViewById(R.id.fata);
        Button granitaButton = rootView.findViewById(R.id.granita);
        Button popoButton = rootView.findViewById(R.id.popo);
        // The pula button has the layout id aidepl, and every context-menu branch maps that id to
        // the edd_pula resource name.
        Button pulaButton = rootView.findViewById(R.id.aidepl);
        Button restaurantButton = rootView.findViewById(R.id.restaurant);
        Button udaButton = rootView.findViewById(R.id.uda);

        // Kept in the same order as eddMemes so index i of both arrays refers to the same clip.
        Button[] buttons = new Button[]{corpulButton,crudaButton,fataButton,granitaButton,popoButton,pulaButton,restaurantButton,udaButton};
        Utility.colorButtons(this.getContext(), buttons);

        // Registration makes a long press on any of these buttons call onCreateContextMenu, which
        // is what sets itemTag.
        for (int i=0; i < buttons.length; i++){
            this.registerForContextMenu(buttons[i]);
        }


        //attach onClick listener to each button

        corpulButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This runs before the new player exists, so the previous player for every slot,
                // this one included, is still in the array when Utility gets it.
                Utility.stopPlaying(eddMemes);

                // A new player is created on every click; the earlier one for this clip is
                // reachable only through its array slot until that slot is overwritten below.
                corpul = MediaPlayer.create(getContext(),R.raw.edd_corpul);
                corpul.start();
                // The counter goes in and the returned value replaces it, so whether and when it
                // goes back to a starting value is decided inside Utility.
                clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);
                // Storing the player after start lets later clicks and the lifecycle callbacks
                // reach the clip that is now playing.
                eddMemes[0] = corpul;
            }
        });

        crudaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.stopPlaying(eddMemes);

                cruda = MediaPlayer.create(getContext(),R.raw.edd_cruda);
                cruda.start();
                clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);
                // Index 1 matches cruda's position in both arrays; the other listeners follow the
                // same pattern with their own index.
                eddMemes[1] = cruda;

            }
        });

        fataButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.stopPlaying(eddMemes);

                fata = MediaPlayer.create(getContext(),R.raw.edd_fata);
                fata.start();
                clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);
                eddMemes[2] = fata;

            }
        });

        granitaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.stopPlaying(eddMemes);

                granita = MediaPlayer.create(getContext(),R.raw.edd_granita);
                granita.start();
                clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);
                eddMemes[3] = granita;

            }
        });

        popoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.stopPlaying(eddMemes);

                popo = MediaPlayer.create(getContext(),R.raw.edd_popo);
                popo.start();
                clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);
                eddMemes[4] = popo;

            }
        });



        pulaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.stopPlaying(eddMemes);

                pula = MediaPlayer.create(getContext(),R.raw.edd_pula);
                pula.start();
                clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);
                // Index 5 is the pula slot even though its button id is aidepl.
                eddMemes[5] = pula;

            }
        });

        restaurantButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.stopPlaying(eddMemes);

                restaurant = MediaPlayer.create(getContext(),R.raw.edd_restaurant);
                restaurant.start();
                clickedMemes = Utility.showAdAndResetCounter(clickedMemes, theAd);
                eddMemes[6] = restaurant;

            }
        });

        udaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.stopPlaying(eddMemes);

                uda = MediaPlayer.create(getContext(),R.raw.edd_uda);
                uda.start();
                clickedMemes = Utility.showAdAndResetCounter(clickedMemes,theAd);
                eddMemes[7] = uda;

            }
        });


        return rootView;
    }


    //Stop playback when the view goes to the stop state
    @Override
    public void onStop(){
        // Playback is stopped before the superclass handles the stop.
        Utility.stopPlaying(eddMemes);
        super.onStop();
    }

    //Stop playback when the activity goes to the pause state
    @Override
    public void onPause(){
        // Pausing also stops playback, so a clip does not keep playing while another screen covers
        // the tab.
        Utility.stopPlaying(eddMemes);
        super.onPause();
    }

    //Stop playback when the view is no longer visible to the
    //user
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The superclass call runs first so the fragment records the new hint whatever happens
        // next.
        super.setUserVisibleHint(isVisibleToUser);

        // The hint can arrive before onCreateView has run, when there is no view and eddMemes is
        // still null; the view check skips the stop in that case.
        if (!isVisibleToUser && getView() != null){
            Utility.stopPlaying(eddMemes);
        }
    }

    /**
     * Runs after onCreateView, so eddMemes is already built when it is handed to
     * Utility.ensureNullMediaPlayers before the superclass resumes.
     */
    @Override
    public void onResume(){
        Utility.ensureNullMediaPlayers(eddMemes);

        super.onResume();

    }

    /*

     ***********************************************************************************************
     ***********************CONTEXT MENU FUNCTIONS **** ****** ************************************

     ***********************************************************************************************

     */

    // Attributes used by the context menu
    String action;
    /**
     * itemTag holds the view id of the last long-pressed button and stays 0 until a context menu
     * has been built; action holds the option last chosen so the permission callback can repeat
     * it.
     */
    int itemTag;


    /**
     * Handles a chosen context-menu option. It needs itemTag to have been set by
     * onCreateContextMenu, and it writes action before any permission request so the later
     * callback knows which operation to repeat.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // This method is triggered every time we click on an item in a context menu"

        if (item.getGroupId() == Utility.EDD_TAB_ID){
            // Item ids are the Utility constants that onCreateContextMenu used when it added the
            // three entries.
            switch(item.getItemId()){
                case Utility.MENU_OPTION_RINGTONE:
                    // Set before the permission check so that, if a request is made,
                    // onRequestPermissionsResult can see it was the ringtone option.
                    action = "ringtone";
                    if (ContextCompat.checkSelfPermission(getContext()
                            , Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                        // The rationale toast is extra; the permission request below is made
                        // either way.
                        if(ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                            Toast.makeText(getContext(), R.string.storage_rationale, Toast.LENGTH_LONG).show();
                        }
                        //request permission
                        this.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, Utility.MY_PERMISSIONS_REQUEST_WRITE_STORAGE);
                    }else{

                        //first grant the permission to modify system settings
                        if (!Settings.System.canWrite(this.getContext())) {
                            // This opens the system screen where the user can let this package
                            // write settings, and nothing here sets the ringtone afterwards, so
                            // the user has to pick the option again.
                            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.fromParts("package", this.getContext().getPackageName(), null));
                            this.startActivity(intent);
                        } else{
                            // Button ids are distinct, so at most one of these checks matches; the
                            // same resource name is passed as both arguments.
                            if (itemTag == R.id.corpul){
                                Utility.satAsRingtone(this.getContext(), "edd_corpul","edd_corpul");
                            }
                            if (itemTag == R.id.cruda){
                                Utility.satAsRingtone(this.getContext(), "edd_cruda","edd_cruda");
                            }
                            if (itemTag == R.id.fata){
                                Utility.satAsRingtone(this.getContext(), "edd_fata","edd_fata");
                            }
                            if (itemTag == R.id.granita){
                                Utility.satAsRingtone(this.getContext(), "edd_granita","edd_granita");
                            }
                            if (itemTag == R.id.popo){
                                Utility.satAsRingtone(this.getContext(), "edd_popo","edd_popo");
                            }
                            // The aidepl button maps to the edd_pula resource.
                            if (itemTag == R.id.aidepl){
                                Utility.satAsRingtone(this.getContext(), "edd_pula","edd_pula");
                            }
                            if (itemTag == R.id.restaurant){
                                Utility.satAsRingtone(this.getContext(), "edd_restaurant","edd_restaurant");
                            }
                            if (itemTag == R.id.uda){
                                Utility.satAsRingtone(this.getContext(), "edd_uda","edd_uda");
                            }
                        }
                    } break;
                // Same flow as the ringtone case, with action set to alert so the permission
                // callback takes its alarm branch.
                case Utility.MENU_OPTION_ALARM:
                    action ="alert";
                    if (ContextCompat.checkSelfPermission(getContext()
                            , Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                        if(ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                            Toast.makeText(getContext(), R.string.storage_rationale, Toast.LENGTH_LONG).show();
                        }
                        //request permission
                        this.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, Utility.MY_PERMISSIONS_REQUEST_WRITE_STORAGE);
                    }else{
                        //first grant the permission to modify system settings
                        if (!Settings.System.canWrite(this.getContext())) {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.fromParts("package", this.getContext().getPackageName(), null));
                            this.startActivity(intent);
                        } else{
                            // Only the Utility call differs from the ringtone branch; the
                            // id-to-name mapping is the same.
                            if (itemTag == R.id.corpul){
                                Utility.satAsAlarm(this.getContext(), "edd_corpul", "edd_corpul");
                            }
                            if (itemTag == R.id.cruda){
                                Utility.satAsAlarm(this.getContext(), "edd_cruda", "edd_cruda");
                            }
                            if (itemTag == R.id.fata){
                                Utility.satAsAlarm(this.getContext(), "edd_fata", "edd_fata");
                            }
                            if (itemTag == R.id.granita){
                                Utility.satAsAlarm(this.getContext(), "edd_granita", "edd_granita");
                            }
                            if (itemTag == R.id.popo){
                                Utility.satAsAlarm(this.getContext(), "edd_popo","edd_popo");
                            }
                            if (itemTag == R.id.aidepl){
                                Utility.satAsAlarm(this.getContext(), "edd_pula","edd_pula");
                            }
                            if (itemTag == R.id.restaurant){
                                Utility.satAsAlarm(this.getContext(), "edd_restaurant","edd_restaurant");
                            }
                            if (itemTag == R.id.uda){
                                Utility.satAsAlarm(this.getContext(), "edd_uda","edd_uda");
                            }
                        }
                    }
                    break;
                // Sharing checks only the storage permission; it does not need the write-settings
                // screen.
                case Utility.MENU_OPTION_SHARE:
                    action = "share";
                    if (ContextCompat.checkSelfPermission(getContext()
                            , Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                        if(ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                            Toast.makeText(getContext(), R.string.storage_rationale, Toast.LENGTH_LONG).show();
                        }
                        //request permission
                        this.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, Utility.MY_PERMISSIONS_REQUEST_WRITE_STORAGE);
                    }else {
                        // Each id maps to the resource name of its clip, as in the other two
                        // options.
                        if (itemTag == R.id.corpul){
                            Utility.shareAudio(this.getContext(),"edd_corpul");
                        }
                        if (itemTag == R.id.cruda){
                            Utility.shareAudio(this.getContext(),"edd_cruda");
                        }
                        if (itemTag == R.id.fata){
                            Utility.shareAudio(this.getContext(),"edd_fata");
                        }
                        if (itemTag == R.id.granita){
                            Utility.shareAudio(this.getContext(),"edd_granita");
                        }
                        if (itemTag == R.id.popo){
                            Utility.shareAudio(this.getContext(),"edd_popo");
                        }
                        if (itemTag == R.id.aidepl){
                            Utility.shareAudio(this.getContext(),"edd_pula");
                        }
                        if (itemTag == R.id.restaurant){
                            Utility.shareAudio(this.getContext(),"edd_restaurant");
                        }
                        if (itemTag == R.id.uda){
                            Utility.shareAudio(this.getContext(),"edd_uda");
                        }
                    }
                    break;
            }
        }

        // The superclass result is returned for every item, handled here or not.
        return super.onContextItemSelected(item);
    }


    // On request permission result
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Only the storage request code made by onContextItemSelected is handled; any other code
        // is ignored.
        switch (requestCode) {
            case Utility.MY_PERMISSIONS_REQUEST_WRITE_STORAGE: {
                // grantResults can be empty when the request is cancelled, and itemTag above 0
                // means a context menu has recorded a button. Only the first result is read
                // because a single permission was requested.
                if (itemTag > 0 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // action is only ever assigned these string literals, and equal literals in
                    // Java are the same interned object, so the == checks match the value stored
                    // earlier.
                    if (action == "ringtone"){
                        //first grant the permission to modify system settings
                        if (!Settings.System.canWrite(this.getContext())) {
                            // As in onContextItemSelected, this opens the write-settings screen
                            // and the ringtone is not set on this pass.
                            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.fromParts("package", this.getContext().getPackageName(), null));
                            this.startActivity(intent);
                        } else{
                            if (itemTag == R.id.corpul){
                                Utility.satAsRingtone(this.getContext(), "edd_corpul","edd_corpul");
                            }
                            if (itemTag == R.id.cruda){
                                Utility.satAsRingtone(this.getContext(), "edd_cruda","edd_cruda");
                            }
                            if (itemTag == R.id.fata){
                                Utility.satAsRingtone(this.getContext(), "edd_fata","edd_fata");
                            }
                            if (itemTag == R.id.granita){
                                Utility.satAsRingtone(this.getContext(), "edd_granita","edd_granita");
                            }
                            if (itemTag == R.id.popo){
                                Utility.satAsRingtone(this.getContext(), "edd_popo","edd_popo");
                            }
                            if (itemTag == R.id.aidepl){
                                Utility.satAsRingtone(this.getContext(), "edd_pula","edd_pula");
                            }
                            if (itemTag == R.id.restaurant){
                                Utility.satAsRingtone(this.getContext(), "edd_restaurant","edd_restaurant");
                            }
                            if (itemTag == R.id.uda){
                                Utility.satAsRingtone(this.getContext(), "edd_uda","edd_uda");
                            }
                        }
                    }

                    // At most one of the three action branches runs, because action holds one
                    // value at a time.
                    if (action == "alert"){
                        //first grant the permission to modify system settings
                        if (!Settings.System.canWrite(this.getContext())) {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.fromParts("package", this.getContext().getPackageName(), null));
                            this.startActivity(intent);
                        } else{
                            // The mapping from button id to resource name is the same as in the
                            // alarm case of onContextItemSelected.
                            if (itemTag == R.id.corpul){
                                Utility.satAsAlarm(this.getContext(), "edd_corpul", "edd_corpul");
                            }
                            if (itemTag == R.id.cruda){
                                Utility.satAsAlarm(this.getContext(), "edd_cruda", "edd_cruda");
                            }
                            if (itemTag == R.id.fata){
                                Utility.satAsAlarm(this.getContext(), "edd_fata", "edd_fata");
                            }
                            if (itemTag == R.id.granita){
                                Utility.satAsAlarm(this.getContext(), "edd_granita","edd_granita");
                            }
                            if (itemTag == R.id.popo){
                                Utility.satAsAlarm(this.getContext(), "edd_popo","edd_popo");
                            }
                            if (itemTag == R.id.aidepl){
                                Utility.satAsAlarm(this.getContext(), "edd_pula","edd_pula");
                            }
                            if (itemTag == R.id.restaurant){
                                Utility.satAsAlarm(this.getContext(), "edd_restaurant","edd_restaurant");
                            }
                            if (itemTag == R.id.uda){
                                Utility.satAsAlarm(this.getContext(), "edd_uda","edd_uda");
                            }
                        }
                    }

                    // The share branch needs no write-settings permission, so it goes straight to
                    // Utility.shareAudio.
                    if (action == "share"){
                        if (itemTag == R.id.corpul){
                            Utility.shareAudio(this.getContext(),"edd_corpul");
                        }
                        if (itemTag == R.id.cruda){
                            Utility.shareAudio(this.getContext(),"edd_cruda");
                        }
                        if (itemTag == R.id.fata){
                            Utility.shareAudio(this.getContext(),"edd_fata");
                        }
                        if (itemTag == R.id.granita){
                            Utility.shareAudio(this.getContext(),"edd_granita");
                        }
                        if (itemTag == R.id.popo){
                            Utility.shareAudio(this.getContext(),"edd_popo");
                        }
                        if (itemTag == R.id.aidepl){
                            Utility.shareAudio(this.getContext(),"edd_pula");
                        }
                        if (itemTag == R.id.restaurant){
                            Utility.shareAudio(this.getContext(),"edd_restaurant");
                        }
                        if (itemTag == R.id.uda){
                            Utility.shareAudio(this.getContext(),"edd_uda");
                        }

                    }

                }}
        }
    }


    // Override onCreateContextMenu
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // set of options for each button
        // just one set of options passed to all buttons
        // The same three entries are added for every button. The button they act on is decided
        // only by itemTag.
        menu.add(Utility.EDD_TAB_ID, Utility.MENU_OPTION_RINGTONE, 0, "Seteaza ca Ringtone");
        // Each entry has order 0, so the menu shows them in the order added, and the item ids here
        // are the values the switch in onContextItemSelected matches.
        menu.add(Utility.EDD_TAB_ID, Utility.MENU_OPTION_ALARM, 0, "Seteaza ca Alarma");
        menu.add(Utility.EDD_TAB_ID, Utility.MENU_OPTION_SHARE, 0, "Share");

        // Remember the id of the button that was "long clicked";
        // as soon as a long press is detected this method is triggered
        itemTag = v.getId();
    }

}
