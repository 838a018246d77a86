package com.gardatix.sam91.romanianaudiblememes;

import android.media.MediaPlayer;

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
}
