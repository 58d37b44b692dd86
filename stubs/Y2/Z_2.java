// Stand-in for the Media3 Transformer, obfuscated name (outside code). It keeps the edited item and
// output path it is handed; having no codecs, it writes the input media unchanged to the output
// path and reports completion (or the copy's failure) to the listeners in e.
package Y2;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import U6.mn;

public class Z_2 {
    /** Default maximum delay between muxer samples, in ms. */
    public static final long u = 10000L;

    /** The exports started in this process, oldest first: the record a device keeps of its jobs. */
    public static final java.util.List<Z_2> started = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Transformer.Listener */
    public interface Listener {
        default void onCompleted(Object composition, Object exportResult) {
        }

        default void onError(Object composition, Object exportResult, Exception exportException) {
        }
    }

    public final Context context;
    public final Y_2 request;
    public final long maxDelayBetweenSamplesMs;
    public final mn e;
    public final d_2 encoderFactory;
    public final Z1.v_2 videoFrameProcessorFactory;
    public final r_2 assetLoaderFactory;
    public final Object muxerFactory;
    public final Looper looper;
    public v_2 editedItem;
    public String outputPath;
    /** Export state (0 = idle), the pending muxer wrapper and asset loader, the progress holder, and
     *  the composition, output path, start time, muxer factory and component listener of a start. */
    public int t;
    public Object q;
    public Object p;
    public V1.o_2 o = new V1.o_2();
    public k_2 r;
    public String s;
    public long c;
    public app.maps.ActionDelegate i;
    public t_2 n;

    public Z_2(Context context, Y_2 request, long maxDelayBetweenSamplesMs, mn listeners, d_2 encoderFactory,
               Z1.v_2 videoFrameProcessorFactory, r_2 assetLoaderFactory, Object muxerFactory, Looper looper) {
        this.context = context;
        this.request = request;
        this.maxDelayBetweenSamplesMs = maxDelayBetweenSamplesMs;
        this.e = listeners;
        this.encoderFactory = encoderFactory;
        this.videoFrameProcessorFactory = videoFrameProcessorFactory;
        this.assetLoaderFactory = assetLoaderFactory;
        this.muxerFactory = muxerFactory;
        this.looper = looper;
        this.i = muxerFactory instanceof app.maps.ActionDelegate ? (app.maps.ActionDelegate) muxerFactory : null;
    }

    /** startInternal: having no codecs, this stand-in only keeps what the start is made of. */
    public void c(k_2 composition, P_2 muxerWrapper, t_2 componentListener, long startTimeMs) {
        this.r = composition;
        this.q = muxerWrapper;
        this.n = componentListener;
        this.c = startTimeMs;
        this.t = 1;
    }

    /** start */
    public void b(final v_2 item, final String path) {
        if (this.editedItem != null) {
            throw new IllegalStateException("There is already an export in progress.");
        }
        this.editedItem = item;
        this.outputPath = path;
        started.add(this);
        Exception failure = null;
        try {
            Uri uri = item.a == null || item.a.b == null ? null : item.a.b.a;
            if (uri == null || uri.getPath() == null) {
                throw new IOException("No local media for the edited item");
            }
            Files.copy(new File(uri.getPath()).toPath(), new File(path).toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (Exception exception) {
            failure = exception;
        }
        final Exception error = failure;
        e.c(-1, listener -> {
            if (listener instanceof Listener) {
                if (error == null) {
                    ((Listener) listener).onCompleted(item, path);
                } else {
                    ((Listener) listener).onError(item, path, error);
                }
            }
        });
        e.b();
    }
}
