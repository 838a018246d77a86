/*
 * Static helpers shared by the sound screens: stopping and releasing players, exporting a raw clip
 * to external storage and registering it as the default ringtone or alarm, sharing a copy through
 * a FileProvider, coloring buttons, and running the interstitial ad with its tap counter. The
 * export and share helpers expect storage access to be granted already, and the ringtone and alarm
 * helpers also settings write access. IoanBecali checks both before calling them.
 */
package com.gardatix.sam91.romanianaudiblememes;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Utility {

    public static final int SCOOBY_TAB_ID = 0;
    public static final int DILDAU_TAB_ID = 1;
    public static final int EDD_TAB_ID = 2;
    public static final int PPG_TAB_ID = 3;
    public static final int MENU_OPTION_RINGTONE = 0;
    public static final int MENU_OPTION_ALARM = 1;
    public static final int MENU_OPTION_SHARE = 2;
    /**
     * Request code for the storage permission. IoanBecali passes it to requestPermissions and
     * matches it in onRequestPermissionsResult.
     */
    public static final int MY_PERMISSIONS_REQUEST_WRITE_STORAGE = 2701;


    /**
     * Pauses, rewinds, releases and clears each slot whose player is playing. Null slots and
     * players that are not playing are left as they are. Clearing a slot writes through to the
     * caller's array, so a released player is not touched again, and an empty array does nothing.
     */
    public static void stopPlaying(MediaPlayer[] memes){
        for(int i=0; i < memes.length; i++){
            if(memes[i] != null) {
                if (memes[i].isPlaying()) {
                    memes[i].pause();
                    memes[i].seekTo(0);
                    memes[i].release();
                    memes[i] = null;
                }
            }
        }
    }

    /**
     * Sets every slot to null without releasing or stopping the players it held.
     */
    public static void ensureNullMediaPlayers(MediaPlayer[] memes){
        for(int i=0; i < memes.length; i++){
            if(memes[i] != null) {
                    memes[i] = null;
            }
        }
    }

    /**
     * Copies the raw resource named resourceName to RomanianMemes/Audio/<fileName>.mp3 on external
     * storage. It registers that file in MediaStore as ringtone, notification, alarm and music,
     * and makes it the default ringtone. For example, ("ioan_fraier", "ioan_fraier") reads
     * raw/ioan_fraier and writes .../RomanianMemes/Audio/ioan_fraier.mp3; File collapses the
     * doubled slash.
     */
    public static void satAsRingtone(Context context, String fileName, String resourceName){

        File folder = new File(Environment.getExternalStorageDirectory(), "/RomanianMemes/Audio/");
        // mkdirs also creates any missing parent folders. If the folder cannot be made, opening
        // the output file below throws and the IOException is logged.
        if (!folder.exists()) {
            folder.mkdirs();
        }

        String audioSrcPath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/RomanianMemes/Audio/";
        File audioFile = new File(audioSrcPath+"/", fileName + ".mp3");
        // An android.resource URI addresses the raw resource by type and name, so the content
        // resolver can open it as an asset descriptor.
        Uri resourceUri = Uri.parse("android.resource://" + context.getPackageName() + "/raw/" + resourceName);
        ContentResolver contentResolver = context.getContentResolver();
        AssetFileDescriptor soundFile = null;
        try{
            soundFile = contentResolver.openAssetFileDescriptor(resourceUri, "r");
        }catch (FileNotFoundException e){

        }
        // Closing the input stream also closes the asset descriptor it came from.
        try (FileInputStream fis = soundFile.createInputStream();
             FileOutputStream fos = new FileOutputStream(audioFile)) {
            // Copies in 1 KB chunks until read returns -1. Each write uses the count actually
            // read, so the last partial chunk is written exactly. An IOException is logged, and
            // the rest of the method still runs with whatever was written.
            byte[] readData = new byte[1024];
            int i = fis.read(readData);

            while (i != -1)
            {
                fos.write(readData, 0, i);
                i = fis.read(readData);

            }

        } catch (IOException io)
        {

            Log.e("MYAPP", "exception: "+io.toString());
        }
        // Create a new ContentValues object to hold data about the new ringtone
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, audioFile.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, fileName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
        // Read after the streams are closed, so it records the bytes actually copied.
        values.put(MediaStore.MediaColumns.SIZE, audioFile.length());
        values.put(MediaStore.Audio.Media.ARTIST, context.getString(R.string.app_name));
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
        values.put(MediaStore.Audio.Media.IS_ALARM, true);
        values.put(MediaStore.Audio.Media.IS_MUSIC, true);

        // Get the ringtone's URI in MediaStore.Audio.Media
        Uri uri = MediaStore.Audio.Media.getContentUriForPath(audioFile.getAbsolutePath());
        // Removes any earlier row for the same path first, so exporting a clip again replaces its
        // entry instead of adding a second one.
        context.getContentResolver().delete(
                uri,
                MediaStore.MediaColumns.DATA+"=\""+audioFile.getAbsolutePath()+"\"",
                null
        );
        // insert returns the content URI of the new row, which becomes the default sound below.
        Uri newUri = context.getContentResolver().insert(uri,values);
        try {
            // Sets the default through RingtoneManager and also writes it directly into
            // Settings.System.RINGTONE. Any throwable from either step, including a null newUri,
            // shows the failure toast instead.
            RingtoneManager.setActualDefaultRingtoneUri(
                    context,
                    RingtoneManager.TYPE_RINGTONE,
                    newUri
            );
            Settings.System.putString(
                    context.getContentResolver(),
                    Settings.System.RINGTONE,
                    newUri.toString()
            );
            Toast.makeText(context,"Ringtone-ul a fost setat!", Toast.LENGTH_SHORT).show();
        } catch (Throwable t) {
            Toast.makeText(context,"Sunetul nu a putut fi setat!", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Same steps and same file path as satAsRingtone, but the result becomes the default alarm
     * sound via TYPE_ALARM and Settings.System.ALARM_ALERT. Both methods register the file for all
     * four uses, so the delete below also removes a row the other method made for that clip.
     */
    public static void satAsAlarm(Context context, String fileName, String resourceName){

        File folder = new File(Environment.getExternalStorageDirectory(), "/RomanianMemes/Audio/");
        if (!folder.exists()) {
            folder.mkdirs();
        }

        String audioSrcPath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/RomanianMemes/Audio/";
        File audioFile = new File(audioSrcPath+"/", fileName + ".mp3");
        Uri resourceUri = Uri.parse("android.resource://" + context.getPackageName() + "/raw/" + resourceName);
        ContentResolver contentResolver = context.getContentResolver();
        AssetFileDescriptor soundFile = null;
        try{
            soundFile = contentResolver.openAssetFileDescriptor(resourceUri, "r");
        }catch (FileNotFoundException e){

        }
        // Closing the input stream also closes the asset descriptor it came from.
        try (FileInputStream fis = soundFile.createInputStream();
             FileOutputStream fos = new FileOutputStream(audioFile)) {
            // Same 1 KB copy loop as in satAsRingtone, stopping when read returns -1.
            byte[] readData = new byte[1024];
            int i = fis.read(readData);

            while (i != -1)
            {
                fos.write(readData, 0, i);
                i = fis.read(readData);

            }

        } catch (IOException io)
        {

            Log.e("MYAPP", "exception: "+io.toString());
        }
        // Create a new ContentValues object to hold data about the new ringtone
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, audioFile.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, fileName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
        values.put(MediaStore.MediaColumns.SIZE, audioFile.length());
        values.put(MediaStore.Audio.Media.ARTIST, context.getString(R.string.app_name));
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
        values.put(MediaStore.Audio.Media.IS_ALARM, true);
        values.put(MediaStore.Audio.Media.IS_MUSIC, true);

        // Get the ringtone's URI in MediaStore.Audio.Media
        Uri uri = MediaStore.Audio.Media.getContentUriForPath(audioFile.getAbsolutePath());
        context.getContentResolver().delete(
                uri,
                MediaStore.MediaColumns.DATA+"=\""+audioFile.getAbsolutePath()+"\"",
                null
        );
        // The new row's URI is what both alarm settings below receive.
        Uri newUri = context.getContentResolver().insert(uri,values);
        try {
            RingtoneManager.setActualDefaultRingtoneUri(
                    context,
                    RingtoneManager.TYPE_ALARM,
                    newUri
            );
            Settings.System.putString(
                    context.getContentResolver(),
                    Settings.System.ALARM_ALERT,
                    newUri.toString()
            );
            Toast.makeText(context,"Sunetul implicit de alarma a fost setat!", Toast.LENGTH_SHORT).show();
        } catch (Throwable t) {
            Toast.makeText(context,"Sunetul nu a putut fi setat!", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Copies the raw resource whose name is fileName into RomanianMemes/Shared/<fileName>.mp3 and
     * opens a chooser to send it. getIdentifier resolves the name at run time, so the string must
     * match a raw resource name exactly.
     */
    public static void shareAudio(Context context, String fileName){

        File folder = new File(Environment.getExternalStorageDirectory(), "/RomanianMemes/Shared/");
        if (!folder.exists()) {
            folder.mkdirs();
        }

        File audioFile = new File(Environment.getExternalStorageDirectory(), "/RomanianMemes/Shared/"+fileName+".mp3");
        try (InputStream inputStream = context.getResources().openRawResource(context.getResources().getIdentifier(fileName, "raw", context.getPackageName()));
             FileOutputStream outputStream=new FileOutputStream(audioFile)) {
            byte buffer[] = new byte[1024];
            int length = 0;

            // Stops at the first read that returns 0 or -1, writing only the bytes read each time.
            while((length=inputStream.read(buffer)) > 0) {
                outputStream.write(buffer,0,length);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }


        Intent share = new Intent(Intent.ACTION_SEND);
        // FileProvider turns the file into a content URI under the authority named by
        // file_provider_authority. That authority must match the app's declared provider, and the
        // file must lie under a path that provider exposes.
        share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getString(R.string.file_provider_authority), audioFile));
        share.setType("audio/*");
        context.startActivity(Intent.createChooser(share, "Share sound"));
    }

    /**
     * Colors buttons in a repeating red, yellow, blue cycle by position. k counts 1, 2, 3 and
     * resets after blue, so five buttons come out red, yellow, blue, red, yellow.
     */
    public static void colorButtons(Context context, Button[] buttons){

        int k = 0;

        for(int i=0; i < buttons.length; i++){
            k++;
            switch (k){
                case 1:
                    buttons[i].setBackgroundColor(ContextCompat.getColor(context, R.color.red));
                    break;
                case 2:
                    buttons[i].setBackgroundColor(ContextCompat.getColor(context, R.color.yellow));
                    break;
                case 3:
                    buttons[i].setBackgroundColor(ContextCompat.getColor(context, R.color.blue));
                    k=0;
                    break;
            }
        }
    }

    /**
     * Ignores the incoming theAd and returns a newly created interstitial whose first load has
     * already started, so callers must keep the return value.
     */
    public static InterstitialAd prepareAd(InterstitialAd theAd, Activity activity){
        theAd = new InterstitialAd(activity);
        theAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/NNNNNNNNNN");
        AdRequest adRequest = new AdRequest.Builder().build();
        theAd.loadAd(adRequest);
        return theAd;
    }

    /**
     * Returns the new tap count. Below 3 it adds one, so three taps from 0 give 1, 2, 3. At 3 a
     * loaded ad is shown and the count resets to 0. Otherwise a new load starts and the count
     * stays at 3, so the next tap checks again.
     */
    public static int showAdAndResetCounter(int clickedMemes, InterstitialAd theAd){

        if (clickedMemes == 3) {
            if (theAd.isLoaded()) {
                theAd.show();
                clickedMemes = 0;
            }
            else{
                AdRequest adRequest = new AdRequest.Builder().build();
                theAd.loadAd(adRequest);
                theAd.show();
            }
        }
        else{
            clickedMemes++;
        }
        return clickedMemes;
    }

}
