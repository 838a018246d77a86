/*
 * Checks playback and button colours on the clip screens. Taps go through MediaHost, whose setup
 * records every player created. So lastPlayer is the player the newest tap made, and its shadow
 * gives the source resource and lifecycle state.
 */
package com.gardatix.sam91.romanianaudiblememes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.support.v4.content.ContextCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SoundScreensTest extends MediaHost {

    @Test
    public void aTapPlaysItsClipOneAtATimeUntilTheScreenIsLeft() {
        ActivityController<Gigi> controller = Robolectric.buildActivity(Gigi.class).setup();
        Gigi gigi = controller.get();

        gigi.findViewById(R.id.cunoi).performClick();
        MediaPlayer first = lastPlayer();
        assertEquals(R.raw.gigi_cunoi, shadowOf(first).getSourceResId());
        assertTrue(first.isPlaying());

        gigi.findViewById(R.id.tocana).performClick();
        MediaPlayer second = lastPlayer();
        assertEquals(R.raw.gigi_tocana, shadowOf(second).getSourceResId());
        // A new tap ends the previous player, so at most one clip plays at a time.
        assertEquals(State.END, shadowOf(first).getState());
        assertTrue(second.isPlaying());

        // Pausing the screen alone is enough to release the current player.
        controller.pause();
        assertEquals(State.END, shadowOf(second).getState());
    }

    @Test
    public void buttonsArePaintedRedYellowBlueInTheOrderTheCodeListsThem() {
        Gigi gigi = Robolectric.buildActivity(Gigi.class).setup().get();
        int[] inCodeOrder = {R.id.rugat, R.id.cunoi, R.id.anchetatoare, R.id.avere, R.id.samionslig, R.id.tikitaka, R.id.tocana};
        // The colours cycle red, yellow, blue along the listed order: item i gets colour i mod 3,
        // so the seventh button, index 6, is red again.
        int[] colors = {R.color.red, R.color.yellow, R.color.blue, R.color.red, R.color.yellow, R.color.blue, R.color.red};
        for (int i = 0; i < inCodeOrder.length; i++) {
            ColorDrawable background = (ColorDrawable) gigi.findViewById(inCodeOrder[i]).getBackground();
            assertEquals(ContextCompat.getColor(gigi, colors[i]), background.getColor());
        }
    }

    @Test
    public void everyClipButtonOnEveryScreenPlaysAClip() {
        for (Class<? extends Activity> screen : List.of(Gigi.class, NelsonMemes.class, IoanBecali.class, VadimTudor.class, Folclor.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            // Scanning from the content frame reaches every Button on the screen; each must create
            // exactly one playing player.
            assertEachButtonPlays(screen.getSimpleName(), activity.findViewById(android.R.id.content));
        }
    }

    @Test
    public void tapsCountTowardAnAdThatNeverLoadsSoTheCountStaysAtThree() {
        Gigi gigi = Robolectric.buildActivity(Gigi.class).setup().get();
        // The count goes 1, 2, 3; the fourth and fifth taps find no loaded ad, so it stays at 3
        // instead of resetting to 0.
        for (int tap = 0; tap < 5; tap++) {
            gigi.findViewById(R.id.avere).performClick();
        }
        // clickedMemes is read directly, so it must stay visible to this package.
        assertEquals(3, gigi.clickedMemes);
    }
}
