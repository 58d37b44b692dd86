// Stand-in for a Media3 renderer, renamed (outside code): it keeps what it was built with.
package delegate;

import android.content.Context;

import data.SourceSettings;

public class RouteCallback extends RouteHandle {
    public final Context context;
    public final EventListener eventListener;
    public final CallbackHandler handler;
    public final SourceSettings settings;
    public final Object config;

    public RouteCallback(Context context, EventListener eventListener, CallbackHandler handler, SourceSettings settings, Object config) {
        this.context = context;
        this.eventListener = eventListener;
        this.handler = handler;
        this.settings = settings;
        this.config = config;
    }
}
