/*
 * Shows six image buttons that each open a separate screen of sound clips, with a banner ad at the
 * bottom. Each redirect method makes every button unclickable before starting its target activity.
 * onResume makes them clickable again when this screen comes back to the front. The shared
 * theButtons array therefore has to be filled in onCreate before any click or resume can reach it.
 */
package com.gardatix.sam91.romanianaudiblememes;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ArtistsActivity extends AppCompatActivity {

    private AdView mAdView;
    /**
     * Holds the six buttons so the two helpers can loop over them; it is filled only in onCreate,
     * and the order does not matter to either helper.
     */
    private ImageButton[] theButtons;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artists);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Makes the hardware volume keys change media volume while this screen is in front,
        // instead of the ringer volume.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        //Display ad at bottom of screen
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                //Retry loading the ad after an internal error
                if (errorCode == AdRequest.ERROR_CODE_INTERNAL_ERROR) {
                    AdRequest adRequest = new AdRequest.Builder()
                            .build();
                    mAdView.loadAd(adRequest);
                }
            }
        });

        //Collect buttons and put them into array
        ImageButton gigi=findViewById(R.id.gigi);
        ImageButton nelson=findViewById(R.id.nelson);
        ImageButton ioanBecali=findViewById(R.id.ioanbecali);
        ImageButton vadimtudor=findViewById(R.id.vadimtudor);
        ImageButton satana=findViewById(R.id.satana);
        ImageButton folclor=findViewById(R.id.folclor);
        theButtons = new ImageButton[]{
                gigi,
                nelson,
                ioanBecali,
                vadimtudor,
                satana,
                folclor};

    }

    //This method reenables buttons in this activity which were set unclickable before starting another activity
    @Override
    protected void onResume(){
        // Also runs on first start, when the buttons are already clickable, and then leaves them
        // as they were.
        enableButtons(theButtons);
        super.onResume();
    }

    public void redirectToNelsonMemes (View view){
        Intent intent = new Intent(this, NelsonMemes.class);
        // Turning the buttons off before startActivity means a second tap made while the new
        // screen opens does nothing.
        deactivateButtons(theButtons);
        startActivity(intent);
    }

    public void redirectToGigiMemes (View view){
        Intent intent = new Intent(this, Gigi.class);
        deactivateButtons(theButtons);
        startActivity(intent);
    }

    public void redirectToIoanBecaliMemes (View view){
        Intent intent = new Intent(this, IoanBecali.class);
        deactivateButtons(theButtons);
        startActivity(intent);
    }

    public void redirectToVadimTudorMemes (View view){
        Intent intent = new Intent(this, VadimTudor.class);
        deactivateButtons(theButtons);
        startActivity(intent);
    }

    public void redirectToSatanaCartoonsMemes (View view){
        Intent intent = new Intent(this, SatanaCartoons.class);
        deactivateButtons(theButtons);
        startActivity(intent);
    }

    public void redirectToFolclorMemes (View view){
        Intent intent = new Intent(this, Folclor.class);
        deactivateButtons(theButtons);
        startActivity(intent);
    }

    //Method to set all the buttons given in the array state to unclickable
    private void deactivateButtons (ImageButton[] btnList){
        // Every entry must be non-null: findViewById returns null when the layout lacks the id,
        // and setClickable would then throw NullPointerException.
        for (int i = 0; i < btnList.length; i++) {
            btnList[i].setClickable(false);
        }
    }

    private void enableButtons (ImageButton[] btnList){
        for (int i = 0; i < btnList.length; i++) {
            btnList[i].setClickable(true);
        }
    }

}
