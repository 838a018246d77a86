package com.gardatix.sam91.romanianaudiblememes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Before;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's setup for tests that play clips: Robolectric's MediaPlayer needs media info for each
 * data source, or MediaPlayer.create returns null. Every player the app creates is kept in order.
 */
public abstract class MediaHost {

    protected final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void registerMedia() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    protected MediaPlayer lastPlayer() {
        return players.get(players.size() - 1);
    }

    /** Taps every button under root: each tap must create one player, and it must be playing. */
    protected void assertEachButtonPlays(String where, View root) {
        for (Button button : buttons(root)) {
            int before = players.size();
            button.performClick();
            assertEquals(where + " " + button.getText(), before + 1, players.size());
            assertTrue(lastPlayer().isPlaying());
        }
    }

    private static List<Button> buttons(View view) {
        List<Button> found = new ArrayList<>();
        if (view instanceof Button) {
            found.add((Button) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(buttons(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }
}
