// Stand-in for the Media3 Muxer interface under a renamed name (outside code).
package transformer;

import android.media.MediaCodec;

import common.MetadataEntry;
import common.TrackFormat;
import muxer.TrackToken;

import java.nio.ByteBuffer;

public interface SampleMuxer {
    TrackToken addTrack(TrackFormat format) throws MuxerException;

    void writeSampleData(TrackToken token, ByteBuffer buffer, MediaCodec.BufferInfo info) throws MuxerException;

    void addMetadataEntry(MetadataEntry entry);

    void close() throws MuxerException;
}
