// Stand-in for the Media3 Transformer sample-exporter factory under a renamed package (outside
// code).
package app.delegate;

import android.content.Context;

import java.util.List;

import app.events.EventSink;
import app.media.MediaFormat;
import app.media.MediaOptions;

public interface ControllerFactory {
    RendererBase createController(Context context, MediaFormat trackOutputFormat, MediaOptions mediaOptions, MediaSourceHolder source, EventSink eventStream, List availableFormats, long presentationTimeUs, boolean isImage);
}
