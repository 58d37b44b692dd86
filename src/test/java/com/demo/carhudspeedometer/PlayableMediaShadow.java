package com.demo.carhudspeedometer;

import android.media.MediaPlayer;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The host's media player plays whatever the app hands it (the alarm sound asset, the raw sounds,
 * the intro video) as a one-second clip, as a device would, unless a test says otherwise through
 * ShadowMediaPlayer's own provider. Registered for every test in robolectric.properties.
 */
@Implements(MediaPlayer.class)
public class PlayableMediaShadow extends ShadowMediaPlayer {
    @Override
    public void doSetDataSource(DataSource dataSource) {
        addMediaInfo(dataSource, new MediaInfo(1000, 0));
        super.doSetDataSource(dataSource);
    }
}
