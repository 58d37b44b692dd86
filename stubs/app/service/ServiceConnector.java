// Stand-in for the Play Core service connection manager under a renamed package (outside code):
// it tracks the pending task sources and runs requests on its own handler thread.
package app.service;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import app.logging.Logger;

public class ServiceConnector {
    public final Object lock = new Object();
    public final Set pendingSources = new HashSet();
    public final AtomicInteger connectCount = new AtomicInteger();
    public final Logger logger;
    private Handler handler;

    public ServiceConnector(Logger logger) {
        this.logger = logger;
    }

    public Handler getHandler() {
        synchronized (lock) {
            if (handler == null) {
                HandlerThread thread = new HandlerThread("PlayCore-ServiceConnector");
                thread.start();
                handler = new Handler(thread.getLooper());
            }
            return handler;
        }
    }
}
