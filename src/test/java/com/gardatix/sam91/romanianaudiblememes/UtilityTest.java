/*
 * Checks the two Utility helpers. The ad counter is driven with CountingAd, whose loaded flag is
 * fixed at construction and whose load and show calls only add to counters. So each result can be
 * compared with the exact calls made. stopPlaying gets an array holding a playing player, a
 * prepared idle one and a null slot.
 */
package com.gardatix.sam91.romanianaudiblememes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class UtilityTest extends MediaHost {

    /** An interstitial whose loaded state the test sets, counting the loads and shows asked of it. */
    private static class CountingAd extends InterstitialAd {
        final boolean loaded;
        int loads;
        int shows;

        CountingAd(boolean loaded) {
            super(RuntimeEnvironment.getApplication());
            this.loaded = loaded;
        }

        @Override
        public boolean isLoaded() {
            return loaded;
        }

        @Override
        public void loadAd(AdRequest adRequest) {
            loads++;
        }

        @Override
        public void show() {
            shows++;
        }
    }

    @Test
    public void adCounterCountsToThreeThenShowsALoadedAdOrAsksForAnother() {
        CountingAd ad = new CountingAd(true);
        for (int count = 0; count < 3; count++) {
            // Counts 0, 1 and 2 return 1, 2 and 3, and call neither show nor load on the ad.
            assertEquals(count + 1, Utility.showAdAndResetCounter(count, ad));
        }
        assertEquals(0, ad.shows + ad.loads);
        // At 3 with a loaded ad, the ad is shown once and the counter resets to 0.
        assertEquals(0, Utility.showAdAndResetCounter(3, ad));
        assertEquals(1, ad.shows);

        CountingAd notLoaded = new CountingAd(false);
        // At 3 with no loaded ad, a new load is requested and the counter stays at 3, so the next
        // tap tries again.
        assertEquals(3, Utility.showAdAndResetCounter(3, notLoaded));
        assertEquals(1, notLoaded.loads);
    }

    @Test
    public void stopPlayingReleasesOnlyWhatPlays() {
        Context context = RuntimeEnvironment.getApplication();
        MediaPlayer playing = MediaPlayer.create(context, R.raw.gogu);
        playing.start();
        MediaPlayer idle = MediaPlayer.create(context, R.raw.nicusor);
        // The null slot checks that empty entries are skipped without error.
        MediaPlayer[] slots = {playing, idle, null};

        Utility.stopPlaying(slots);

        // Only the playing player is released and its slot set to null; the prepared one stays in
        // its slot untouched.
        assertNull(slots[0]);
        assertEquals(State.END, shadowOf(playing).getState());
        assertSame(idle, slots[1]);
        assertEquals(State.PREPARED, shadowOf(idle).getState());
        assertNull(slots[2]);
    }
}
