/*
 * Plays one of twelve short audio clips per button tap and, on a long press, offers to set the
 * clip as alarm or ringtone or to share it. A long press stores the pressed view id in itemTag,
 * and picking an option stores it in action. If storage permission is missing, a request goes out,
 * and onRequestPermissionsResult replays that same action for that same id once it is granted.
 * Each play method stops the players held in folclorMemes, starts a new one, stores it at its
 * fixed index and passes the tap counter to Utility for the interstitial ad. Playback is stopped
 * whenever the screen pauses or stops.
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

public class Folclor extends AppCompatActivity {

    // Declare all MediaPlayer objects
    MediaPlayer apaminerala;
    MediaPlayer bacristi;
    MediaPlayer basinica;
    MediaPlayer detacopabil;
    MediaPlayer extorsiune;
    MediaPlayer gogu;
    MediaPlayer iesiacasa;
    MediaPlayer mamcacat;
    MediaPlayer maustura;
    MediaPlayer nicusor;
    MediaPlayer pulili;
    MediaPlayer salveazacacatu;

    /**
     * View id of the button last long-pressed. It is set in onCreateContextMenu and read both when
     * an option is picked and after a permission grant. It is never cleared, so each new long
     * press replaces it.
     */
    int itemTag;
    /**
     * Tap count that goes through Utility.showAdAndResetCounter on every play; it starts at zero
     * for each new activity instance.
     */
    int clickedMemes;
    /**
     * Holds "alert", "ringtone" or "share" from the last option picked, so the permission callback
     * knows what to finish; it is null until the first pick.
     */
    String action;
    /**
     * Interstitial ad prepared once in onCreate and handed to Utility on every tap.
     */
    private InterstitialAd theAd;
    /**
     * Twelve slots, indexed 0 to 11 in the order of the play methods below; the lifecycle
     * callbacks stop whatever players these slots hold.
     */
    MediaPlayer[] folclorMemes;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folclor);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Volume keys adjust media volume on this screen, the stream the clips play on.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // Prepare ad here and store as member object
        theAd=Utility.prepareAd(theAd,this);

        // Put all the MediaPlayer objects in an array
        folclorMemes = new MediaPlayer[]{
                apaminerala,
                bacristi,
                basinica,
                detacopabil,
                extorsiune,
                gogu,
                iesiacasa,
                mamcacat,
                maustura,
                nicusor,
                pulili,
                salveazacacatu
        };

        Button folclorButton1=findViewById(R.id.apaminerala);
        Button folclorButton2=findViewById(R.id.bacristi);
        Button folclorButton3=findViewById(R.id.basinica);
        Button folclorButton4=findViewById(R.id.detacopabil);
        Button folclorButton5=findViewById(R.id.extorsiune);
        Button folclorButton6=findViewById(R.id.gogu);
        Button folclorButton7=findViewById(R.id.iesiacasa);
        Button folclorButton8=findViewById(R.id.mamcacat);
        Button folclorButton9=findViewById(R.id.maustura);
        Button folclorButton10=findViewById(R.id.nicusor);
        Button folclorButton11=findViewById(R.id.pulili);
        Button folclorButton12=findViewById(R.id.salveazacacatu);
        // Kept only locally: after colouring and context-menu registration the buttons are not
        // referenced again.
        final Button[] folklorButtonsArray= new Button[]{
                folclorButton1,
                folclorButton2,
                folclorButton3,
                folclorButton4,
                folclorButton5,
                folclorButton6,
                folclorButton7,
                folclorButton8,
                folclorButton9,
                folclorButton10,
                folclorButton11,
                folclorButton12
        };

        Utility.colorButtons(this, folklorButtonsArray);
        for (int i = 0; i < folklorButtonsArray.length; i++) {
            // Registration makes a long press on each button open the menu built in
            // onCreateContextMenu.
            registerForContextMenu(folklorButtonsArray[i]);
        }

    }

    //Stop playing any audio clip if active activity switches to background
    @Override
    protected void onStop() {
        Utility.stopPlaying(folclorMemes);
        super.onStop();
    }

    //Stop playing residual audio clip if app drops into background by alt-tab or overview-button
    @Override
    protected void onPause() {
        // onPause runs before onStop, so when the screen goes fully to the background stopPlaying
        // is called twice on the same array.
        Utility.stopPlaying(folclorMemes);
        super.onPause();
    }

    //Inflate context menu to handle long-clicks
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.item_options_menu, menu);
        // onContextItemSelected does not receive the pressed view, so this field is the only link
        // between the chosen option and the clip.
        itemTag = v.getId();
    }

    //Handle long clicks and trigger one of the specified methods depending on the option chosen
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Alarm flow: with storage permission and settings-write access, the clip is set at once.
        // Without storage permission, a request is sent and onRequestPermissionsResult finishes
        // the job. Without write access, the system settings page opens and nothing is set, so the
        // user has to pick the option again.
        if (id == R.id.alert) {
            action="alert";
            //Check for storage permission first, then for Settings.System.canWrite
            if (ContextCompat.checkSelfPermission(Folclor.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {

                // Should we show an explanation?
                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    Toast.makeText(this, R.string.storage_rationale, Toast.LENGTH_LONG).show();
                }
                // The permission is requested after any explanation.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        Utility.MY_PERMISSIONS_REQUEST_WRITE_STORAGE);
            }
            else {
                if (!Settings.System.canWrite(this)){
                    // The package URI opens this app's modify-system-settings page; coming back
                    // from it does not resume the alarm step.
                    startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.fromParts("package", getPackageName(), null)));
                }
                else {
                    // The separate ifs work as a lookup: view ids are distinct, so at most one
                    // matches, and each passes the same name twice. Example: long-pressing the
                    // gogu button gives satAsAlarm(this, "gogu", "gogu"). An id outside the twelve
                    // does nothing.
                    if(itemTag==R.id.apaminerala){
                        Utility.satAsAlarm(this, "apaminerala", "apaminerala");
                    }
                    if(itemTag==R.id.bacristi){
                        Utility.satAsAlarm(this,"bacristi","bacristi");
                    }
                    if(itemTag==R.id.basinica){
                        Utility.satAsAlarm(this,"basinica","basinica");
                    }
                    if(itemTag==R.id.detacopabil){
                        Utility.satAsAlarm(this,"detacopabil","detacopabil");
                    }
                    if(itemTag==R.id.extorsiune){
                        Utility.satAsAlarm(this,"extorsiune","extorsiune");
                    }
                    if(itemTag==R.id.gogu){
                        Utility.satAsAlarm(this,"gogu","gogu");
                    }
                    if(itemTag==R.id.iesiacasa){
                        Utility.satAsAlarm(this,"iesiacasa","iesiacasa");
                    }
                    if(itemTag==R.id.mamcacat){
                        Utility.satAsAlarm(this,"mamcacat","mamcacat");
                    }
                    if(itemTag==R.id.maustura){
                        Utility.satAsAlarm(this,"maustura","maustura");
                    }
                    if(itemTag==R.id.nicusor){
                        Utility.satAsAlarm(this,"nicusor","nicusor");
                    }
                    if(itemTag==R.id.pulili){
                        Utility.satAsAlarm(this,"pulili","pulili");
                    }
                    if(itemTag==R.id.salveazacacatu){
                        Utility.satAsAlarm(this,"salveazacacatu","salveazacacatu");
                    }
                }
            }



        } else if (id == R.id.ringtone) {
            // Same checks as the alarm branch, ending in satAsRingtone for the clip saved in
            // itemTag.
            action="ringtone";
            //Check for storage permission first, then for Settings.System.canWrite
            if (ContextCompat.checkSelfPermission(Folclor.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {

                // Should we show an explanation?
                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    Toast.makeText(this, R.string.storage_rationale, Toast.LENGTH_LONG).show();
                }
                // The permission is requested after any explanation.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        Utility.MY_PERMISSIONS_REQUEST_WRITE_STORAGE);
            }
            else {
                // Write access to system settings is a separate permission from storage and is
                // checked only after storage is granted.
                if (!Settings.System.canWrite(this)){
                    startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.fromParts("package", getPackageName(), null)));
                }
                else {
                    if(itemTag==R.id.apaminerala){
                        Utility.satAsRingtone(this, "apaminerala", "apaminerala");
                    }
                    if(itemTag==R.id.bacristi){
                        Utility.satAsRingtone(this,"bacristi","bacristi");
                    }
                    if(itemTag==R.id.basinica){
                        Utility.satAsRingtone(this,"basinica","basinica");
                    }
                    if(itemTag==R.id.detacopabil){
                        Utility.satAsRingtone(this,"detacopabil","detacopabil");
                    }
                    if(itemTag==R.id.extorsiune){
                        Utility.satAsRingtone(this,"extorsiune","extorsiune");
                    }
                    if(itemTag==R.id.gogu){
                        Utility.satAsRingtone(this,"gogu","gogu");
                    }
                    if(itemTag==R.id.iesiacasa){
                        Utility.satAsRingtone(this,"iesiacasa","iesiacasa");
                    }
                    if(itemTag==R.id.mamcacat){
                        Utility.satAsRingtone(this,"mamcacat","mamcacat");
                    }
                    if(itemTag==R.id.maustura){
                        Utility.satAsRingtone(this,"maustura","maustura");
                    }
                    if(itemTag==R.id.nicusor){
                        Utility.satAsRingtone(this,"nicusor","nicusor");
                    }
                    if(itemTag==R.id.pulili){
                        Utility.satAsRingtone(this,"pulili","pulili");
                    }
                    if(itemTag==R.id.salveazacacatu){
                        Utility.satAsRingtone(this,"salveazacacatu","salveazacacatu");
                    }
                }
            }


        } else if (id == R.id.share) {
            // Sharing needs only storage permission; no settings-write check is made before
            // Utility.shareAudio gets the clip name.
            action="share";
            if (ContextCompat.checkSelfPermission(Folclor.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {

                // Should we show an explanation?
                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    Toast.makeText(this, R.string.storage_rationale, Toast.LENGTH_LONG).show();
                }
                // The permission is requested after any explanation.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        Utility.MY_PERMISSIONS_REQUEST_WRITE_STORAGE);
            }
            else {
                // Same id-to-name lookup as above, but shareAudio takes the name just once.
                if(itemTag==R.id.apaminerala){
                    Utility.shareAudio(this, "apaminerala");
                }
                if(itemTag==R.id.bacristi){
                    Utility.shareAudio(this,"bacristi");
                }
                if(itemTag==R.id.basinica){
                    Utility.shareAudio(this,"basinica");
                }
                if(itemTag==R.id.detacopabil){
                    Utility.shareAudio(this,"detacopabil");
                }
                if(itemTag==R.id.extorsiune){
                    Utility.shareAudio(this,"extorsiune");
                }
                if(itemTag==R.id.gogu){
                    Utility.shareAudio(this,"gogu");
                }
                if(itemTag==R.id.iesiacasa){
                    Utility.shareAudio(this,"iesiacasa");
                }
                if(itemTag==R.id.mamcacat){
                    Utility.shareAudio(this,"mamcacat");
                }
                if(itemTag==R.id.maustura){
                    Utility.shareAudio(this,"maustura");
                }
                if(itemTag==R.id.nicusor){
                    Utility.shareAudio(this,"nicusor");
                }
                if(itemTag==R.id.pulili){
                    Utility.shareAudio(this,"pulili");
                }
                if(itemTag==R.id.salveazacacatu){
                    Utility.shareAudio(this,"salveazacacatu");
                }
            }
        }
        // The base result is returned for every option, including the ones handled above.
        return super.onContextItemSelected(item);
    }

    //Continue the chosen action once the storage permission has been granted
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        // Only the storage request code is handled; any other code passes through the switch with
        // nothing done.
        switch (requestCode) {
            case Utility.MY_PERMISSIONS_REQUEST_WRITE_STORAGE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // action is only ever assigned one of three string literals, and equal
                    // literals are the same interned object, so == matches them. Example: picking
                    // ringtone on nicusor, then granting storage, reaches satAsRingtone(this,
                    // "nicusor", "nicusor") here, provided write access is already on.
                    if(action=="ringtone"){
                        // Storage alone is not enough: without settings-write access the settings
                        // page opens and the ringtone is not set.
                        if (!Settings.System.canWrite(this)) {
                            startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.fromParts("package", getPackageName(), null)));
                        }
                        else {
                            if(itemTag==R.id.apaminerala){
                                Utility.satAsRingtone(this, "apaminerala", "apaminerala");
                            }
                            if(itemTag==R.id.bacristi){
                                Utility.satAsRingtone(this,"bacristi","bacristi");
                            }
                            if(itemTag==R.id.basinica){
                                Utility.satAsRingtone(this,"basinica","basinica");
                            }
                            if(itemTag==R.id.detacopabil){
                                Utility.satAsRingtone(this,"detacopabil","detacopabil");
                            }
                            if(itemTag==R.id.extorsiune){
                                Utility.satAsRingtone(this,"extorsiune","extorsiune");
                            }
                            if(itemTag==R.id.gogu){
                                Utility.satAsRingtone(this,"gogu","gogu");
                            }
                            if(itemTag==R.id.iesiacasa){
                                Utility.satAsRingtone(this,"iesiacasa","iesiacasa");
                            }
                            if(itemTag==R.id.mamcacat){
                                Utility.satAsRingtone(this,"mamcacat","mamcacat");
                            }
                            if(itemTag==R.id.maustura){
                                Utility.satAsRingtone(this,"maustura","maustura");
                            }
                            if(itemTag==R.id.nicusor){
                                Utility.satAsRingtone(this,"nicusor","nicusor");
                            }
                            if(itemTag==R.id.pulili){
                                Utility.satAsRingtone(this,"pulili","pulili");
                            }
                            if(itemTag==R.id.salveazacacatu){
                                Utility.satAsRingtone(this,"salveazacacatu","salveazacacatu");
                            }
                        }

                    }

                    // Mirrors the ringtone branch but finishes with satAsAlarm.
                    if(action=="alert"){
                        if (!Settings.System.canWrite(this)) {
                            startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.fromParts("package", getPackageName(), null)));
                        }
                        else {
                            if(itemTag==R.id.apaminerala){
                                Utility.satAsAlarm(this, "apaminerala", "apaminerala");
                            }
                            if(itemTag==R.id.bacristi){
                                Utility.satAsAlarm(this,"bacristi","bacristi");
                            }
                            if(itemTag==R.id.basinica){
                                Utility.satAsAlarm(this,"basinica","basinica");
                            }
                            if(itemTag==R.id.detacopabil){
                                Utility.satAsAlarm(this,"detacopabil","detacopabil");
                            }
                            if(itemTag==R.id.extorsiune){
                                Utility.satAsAlarm(this,"extorsiune","extorsiune");
                            }
                            if(itemTag==R.id.gogu){
                                Utility.satAsAlarm(this,"gogu","gogu");
                            }
                            if(itemTag==R.id.iesiacasa){
                                Utility.satAsAlarm(this,"iesiacasa","iesiacasa");
                            }
                            if(itemTag==R.id.mamcacat){
                                Utility.satAsAlarm(this,"mamcacat","mamcacat");
                            }
                            if(itemTag==R.id.maustura){
                                Utility.satAsAlarm(this,"maustura","maustura");
                            }
                            if(itemTag==R.id.nicusor){
                                Utility.satAsAlarm(this,"nicusor","nicusor");
                            }
                            if(itemTag==R.id.pulili){
                                Utility.satAsAlarm(this,"pulili","pulili");
                            }
                            if(itemTag==R.id.salveazacacatu){
                                Utility.satAsAlarm(this,"salveazacacatu","salveazacacatu");
                            }
                        }
                    }

                    // As in the menu handler, sharing skips the settings-write check.
                    if(action=="share"){
                        if(itemTag==R.id.apaminerala){
                            Utility.shareAudio(this, "apaminerala");
                        }
                        if(itemTag==R.id.bacristi){
                            Utility.shareAudio(this,"bacristi");
                        }
                        if(itemTag==R.id.basinica){
                            Utility.shareAudio(this,"basinica");
                        }
                        if(itemTag==R.id.detacopabil){
                            Utility.shareAudio(this,"detacopabil");
                        }
                        if(itemTag==R.id.extorsiune){
                            Utility.shareAudio(this,"extorsiune");
                        }
                        if(itemTag==R.id.gogu){
                            Utility.shareAudio(this,"gogu");
                        }
                        if(itemTag==R.id.iesiacasa){
                            Utility.shareAudio(this,"iesiacasa");
                        }
                        if(itemTag==R.id.mamcacat){
                            Utility.shareAudio(this,"mamcacat");
                        }
                        if(itemTag==R.id.maustura){
                            Utility.shareAudio(this,"maustura");
                        }
                        if(itemTag==R.id.nicusor){
                            Utility.shareAudio(this,"nicusor");
                        }
                        if(itemTag==R.id.pulili){
                            Utility.shareAudio(this,"pulili");
                        }
                        if(itemTag==R.id.salveazacacatu){
                            Utility.shareAudio(this,"salveazacacatu");
                        }
                    }

                }
                // Ends the storage case whatever the outcome, granted or not.
                return;
            }

        }
    }



    /**
     * Play handler for slot 0. It stops the players stored in the array, creates a fresh player
     * from the raw resource, starts it, updates the ad counter and stores the player in the slot.
     */
    public void apaminerala (View view){
        // Stopping comes before creating, so the previous clip is halted before the new one
        // starts.
        Utility.stopPlaying(this.folclorMemes);
        apaminerala=MediaPlayer.create(this, R.raw.apaminerala);
        apaminerala.start();
        //Show ad after certain number of clicks on memes
        clickedMemes=Utility.showAdAndResetCounter(clickedMemes,theAd);
        // Index 0 must match apaminerala's place in the array literal; otherwise stopPlaying would
        // never reach this player.
        folclorMemes[0]=apaminerala;
    }

    public void bacristi (View view){
        Utility.stopPlaying(this.folclorMemes);
        // A new player is created on every tap, even when the same button is tapped twice in a
        // row.
        bacristi=MediaPlayer.create(this, R.raw.bacristi);
        bacristi.start();
        //Show ad after certain number of clicks on memes
        clickedMemes=Utility.showAdAndResetCounter(clickedMemes,theAd);
        // Slot 1, the second entry of the array literal.
        folclorMemes[1]=bacristi;
    }

    public void basinica (View view){
        Utility.stopPlaying(this.folclorMemes);
        basinica=MediaPlayer.create(this, R.raw.basinica);
        basinica.start();
        //Show ad after certain number of clicks on memes
        clickedMemes=Utility.showAdAndResetCounter(clickedMemes,theAd);
        // Slot 2; the index alone ties this player to the lifecycle stops.
        folclorMemes[2]=basinica;
    }

    public void detacopabil (View view){
        Utility.stopPlaying(this.folclorMemes);
        detacopabil=MediaPlayer.create(this, R.raw.detacopabil);
        detacopabil.start();
        //Show ad after certain number of clicks on memes
        clickedMemes=Utility.showAdAndResetCounter(clickedMemes,theAd);
        // Slot 3, matching detacopabil's position in the array.
        folclorMemes[3]=detacopabil;
    }

    public void extorsiune (View view){
        Utility.stopPlaying(this.folclorMemes);
        extorsiune=MediaPlayer.create(this, R.raw.extorsiune);
        extorsiune.start();
        //Show ad after certain number of clicks on memes
        clickedMemes=Utility.showAdAndResetCounter(clickedMemes,theAd);
        // Slot 4, matching extorsiune's position in the array.
        folclorMemes[4]=extorsiune;
    }

    /**
     * Example: tapping gogu then nicusor stores a player in slot 5. The nicusor tap then reaches
     * slot 5 through stopPlaying before slot 9 gets the new player.
     */
    public void gogu (View view){
        Utility.stopPlaying(this.folclorMemes);
        gogu=MediaPlayer.create(this, R.raw.gogu);
        gogu.start();
        //Show ad after certain number of clicks on memes
        clickedMemes=Utility.showAdAndResetCounter(clickedMemes,theAd);
        folclorMemes[5]=gogu;
    }

    public void iesiacasa (View view){
        Utility.stopPlaying(this.folclorMemes);
        iesiacasa=MediaPlayer.create(this, R.raw.iesiacasa);
        iesiacasa.start();
        //Show ad after certain number of clicks on memes
        clickedMemes=Utility.showAdAndResetCounter(clickedMemes,theAd);
        // Slot 6, matching iesiacasa's position in the array.
        folclorMemes[6]=iesiacasa;
    }

    public void mamcacat (View view){
        Utility.stopPlaying(this.folclorMemes);
        mamcacat=MediaPlayer.create(this, R.raw.mamcacat);
        mamcacat.start();
        //Show ad after certain number of clicks on memes
        clickedMemes=Utility.showAdAndResetCounter(clickedMemes,theAd);
        // Slot 7, matching mamcacat's position in the array.
        folclorMemes[7]=mamcacat;
    }

    public void maustura (View view){
        Utility.stopPlaying(this.folclorMemes);
        maustura=MediaPlayer.create(this, R.raw.maustura);
        maustura.start();
        //Show ad after certain number of clicks on memes
        clickedMemes=Utility.showAdAndResetCounter(clickedMemes,theAd);
        // Slot 8, matching maustura's position in the array.
        folclorMemes[8]=maustura;
    }

    public void nicusor (View view){
        Utility.stopPlaying(this.folclorMemes);
        nicusor=MediaPlayer.create(this, R.raw.nicusor);
        nicusor.start();
        //Show ad after certain number of clicks on memes
        clickedMemes=Utility.showAdAndResetCounter(clickedMemes,theAd);
        // Slot 9, matching nicusor's position in the array.
        folclorMemes[9]=nicusor;
    }

    public void pulili (View view){
        Utility.stopPlaying(this.folclorMemes);
        pulili=MediaPlayer.create(this, R.raw.pulili);
        pulili.start();
        //Show ad after certain number of clicks on memes
        clickedMemes=Utility.showAdAndResetCounter(clickedMemes,theAd);
        // Slot 10, matching pulili's position in the array.
        folclorMemes[10]=pulili;
    }

    /**
     * Last clip, slot 11. Adding a clip means growing the array literal in onCreate, using index
     * 12, and adding matching ids to every lookup chain in the menu and permission handlers.
     */
    public void salveazacacatu (View view){
        Utility.stopPlaying(this.folclorMemes);
        salveazacacatu=MediaPlayer.create(this, R.raw.salveazacacatu);
        salveazacacatu.start();
        //Show ad after certain number of clicks on memes
        clickedMemes=Utility.showAdAndResetCounter(clickedMemes,theAd);
        folclorMemes[11]=salveazacacatu;
    }

}
