// Stand-in for the Media3 Transformer video sample exporter under a renamed package (outside
// code): it keeps what it was built with.
package app.delegate;

import android.content.Context;

import java.util.List;

import app.events.ConfigHolder;
import app.events.EventSink;
import app.media.MediaFormat;
import app.media.MediaOptions;

public class ControllerImpl extends RendererBase {
    public final long presentationTimeUs;
    public final MediaFormat format;
    public final MediaOptions options;
    public final MediaSourceHolder source;
    public final ConfigHolder config;
    public final EventSink events;
    public final Context context;
    public final List availableFormats;
    public final boolean isImage;

    /**
     * This stub only stores its arguments; the Media3 video sample exporter's constructor also
     * sets up its encoder and video processing.
     */
    public ControllerImpl(long presentationTimeUs, MediaFormat format, MediaOptions options, MediaSourceHolder source, ConfigHolder config, EventSink events, Context context, List availableFormats, boolean isImage) {
        this.presentationTimeUs = presentationTimeUs;
        this.format = format;
        this.options = options;
        this.source = source;
        this.config = config;
        this.events = events;
        this.context = context;
        this.availableFormats = availableFormats;
        this.isImage = isImage;
    }
}
