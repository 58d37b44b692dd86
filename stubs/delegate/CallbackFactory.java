// Stand-in for the Media3 RenderersFactory, renamed (outside code).
package delegate;

import android.os.Looper;

import app.ads.PlaybackConfig;

public interface CallbackFactory {
    RouteHandle createRenderer(EventListener eventListener, Looper looper, CallbackHandler handler, PlaybackConfig playbackConfig);
}
