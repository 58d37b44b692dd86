// Stand-in for the Media3 ExoPlayer implementation under a renamed package (outside code): it keeps
// its volume, the last audio-focus command and its track selection parameters.
package app.player;

import app.playerbase.CommandPlayer;
import app.tracks.TrackParameters;

public class ServiceHost extends CommandPlayer {
    public float volume = 1f;
    public int playerCommand = 1;
    public int commandReason;
    public TrackParameters trackParameters = TrackParameters.DEFAULT;

    public float getVolume() {
        return volume;
    }

    /** Applies an audio-focus command (-1 pause, 0 wait, 1 play) with the volume to play at. */
    public void setVolumeAndDuck(int playerCommand, int reason, float volume) {
        this.playerCommand = playerCommand;
        this.commandReason = reason;
        this.volume = volume;
    }

    public TrackParameters getTrackParameters() {
        return trackParameters;
    }

    public void setTrackParameters(TrackParameters parameters) {
        this.trackParameters = parameters;
    }
}
