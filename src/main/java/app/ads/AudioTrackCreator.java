/*
 * Holds the fixed output parameters of one audio stream and builds a platform AudioTrack from
 * them, choosing the construction path by API level. The attributes provider and the session id
 * are supplied on each call. A track that does not reach the initialized state is released and
 * reported as AudioTrackException. Argument and unsupported-operation errors thrown by the
 * platform during construction are reported the same way.
 */
package app.ads;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;

public final class AudioTrackCreator {
    public final OutputProfile outputProfile;
    public final int streamKind;
    public final int offloadMode;
    public final int contentTypeCode;
    public final int sampleRate;
    public final int channelMask;
    public final int encoding;
    public final int bufferSize;
    public final ErrorListener errorReporter;

    public AudioTrackCreator(OutputProfile outputProfile, int streamKind, int offloadMode, int contentTypeCode, int sampleRate, int channelMask, int encoding, int bufferSize, ErrorListener errorListener) {
        this.outputProfile = outputProfile;
        this.streamKind = streamKind;
        this.offloadMode = offloadMode;
        this.contentTypeCode = contentTypeCode;
        this.sampleRate = sampleRate;
        this.channelMask = channelMask;
        this.encoding = encoding;
        this.bufferSize = bufferSize;
        this.errorReporter = errorListener;
    }

    public final AudioTrack createAudioTrack(AudioAttributesProvider audioAttributesProvider, int sessionId) throws AudioTrackException {
        int offloadMode = this.offloadMode;
        try {
            int sdkInt = AudioUtil.sdkInt;
            int encoding = this.encoding;
            int channelMask = this.channelMask;
            int sampleRate = this.sampleRate;
            // API 29 and up use the builder, which alone can request offloaded playback when
            // offloadMode is 1. Below 21, the legacy constructor uses stream type 3 (STREAM_MUSIC)
            // and passes the session id only when it is non-zero. Versions 21 to 28 use attributes
            // plus format. Every branch uses transfer mode 1 (MODE_STREAM).
            AudioTrack track = sdkInt >= 29 ? new AudioTrack.Builder().setAudioAttributes((AudioAttributes) audioAttributesProvider.getPlatformAttributes().attributes).setAudioFormat(AudioUtil.createAudioFormat(sampleRate, channelMask, encoding)).setTransferMode(1).setBufferSizeInBytes(this.bufferSize).setSessionId(sessionId).setOffloadedPlayback(offloadMode == 1).build() : sdkInt < 21 ? sessionId == 0 ? new AudioTrack(3, this.sampleRate, this.channelMask, this.encoding, this.bufferSize, 1) : new AudioTrack(3, this.sampleRate, this.channelMask, this.encoding, this.bufferSize, 1, sessionId) : new AudioTrack((AudioAttributes) audioAttributesProvider.getPlatformAttributes().attributes, AudioUtil.createAudioFormat(sampleRate, channelMask, encoding), this.bufferSize, 1, sessionId);
            int state = track.getState();
            // State 1 is AudioTrack.STATE_INITIALIZED; any other state means the native track was
            // not set up.
            if (state == 1) {
                return track;
            }
            try {
                // Releases the half-built track before throwing so its native resources are freed.
                // A failure while releasing is ignored, so the state error is what gets reported.
                track.release();
            } catch (Exception ignored) {
            }
            throw new AudioTrackException(state, this.sampleRate, this.channelMask, this.bufferSize, this.outputProfile, offloadMode == 1, null);
        } catch (UnsupportedOperationException | IllegalArgumentException e) {
            // Construction failures are reported with state 0 and the platform exception as the
            // cause.
            throw new AudioTrackException(0, this.sampleRate, this.channelMask, this.bufferSize, this.outputProfile, offloadMode == 1, e);
        }
    }
}
