// Stand-in for the Media3 ImageAssetLoader under a renamed package (outside code): the decoded
// bitmap goes to its sample consumer on its executor; errors go to its listener.
package app.delegate;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.media.Wrapper;

public class RouteCallback extends Y2.M_2 {
    public int quality;
    public boolean gainmapEnabled;
    public Reporter reporter;
    public ExecutorService executor = Executors.newSingleThreadExecutor();

    public RouteCallback(Reporter reporter) {
        this.reporter = reporter;
    }

    /** AssetLoader.Listener: track added, or the export error. */
    public interface Reporter {
        void record(int trackType, Wrapper format);

        void report(Exception error);
    }
}
