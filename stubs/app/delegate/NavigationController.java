// Stand-in for a Media3 Muxer implementation under a renamed name (outside code): keeps the
// tracks, metadata and the number of samples written to each track.
package app.delegate;

import android.media.MediaCodec;

import common.MetadataEntry;
import common.TrackFormat;
import muxer.TrackToken;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public class NavigationController {
    public final ArrayList<TrackFormat> tracks = new ArrayList<>();
    public final ArrayList<Integer> sampleCounts = new ArrayList<>();
    public final ArrayList<MetadataEntry> metadata = new ArrayList<>();
    public boolean closed;

    public TrackToken addTrack(TrackFormat format) {
        tracks.add(format);
        sampleCounts.add(0);
        return new TrackToken(tracks.size() - 1);
    }

    public void writeSampleData(TrackToken token, ByteBuffer buffer, MediaCodec.BufferInfo info) {
        sampleCounts.set(token.index, sampleCounts.get(token.index) + 1);
    }

    public void addMetadataEntry(MetadataEntry entry) {
        metadata.add(entry);
    }

    public void close() {
        closed = true;
    }
}
