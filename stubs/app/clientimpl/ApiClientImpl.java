// Stand-in for Play services GoogleApiClientImpl, renamed (outside code): connecting makes a
// connection at once, runs the calls that waited for it and tells the connection callbacks.
package app.clientimpl;

import android.content.Context;
import android.os.Looper;

import app.clientconfig.ClientConfig;
import app.collection.CompactMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.locks.ReentrantLock;

public final class ApiClientImpl {
    public final Context context;
    public final ReentrantLock lock;
    public final Looper looper;
    public final ClientConfig config;
    public final Map clients;
    public final ArrayList connectionCallbacks;
    public final ArrayList failedListeners;
    public final Queue<ApiCall> pendingCalls = new LinkedList<>();
    public int autoManageId = -1;
    public Integer signInMode;
    public ClientConnection connection;

    /**
     * optionalFlags and clientCallbacks are dropped here, unlike Play services, which keeps them.
     */
    public ApiClientImpl(Context context, ReentrantLock lock, Looper looper, ClientConfig config, CompactMap optionalFlags,
                         ArrayList connectionCallbacks, ArrayList failedListeners, CompactMap clients, int signInMode,
                         ArrayList clientCallbacks) {
        this.context = context;
        this.lock = lock;
        this.looper = looper;
        this.config = config;
        this.clients = clients;
        this.connectionCallbacks = connectionCallbacks;
        this.failedListeners = failedListeners;
        this.signInMode = signInMode;
    }

    /** Mode 3 (sign-in required) when a client uses sign-in, else mode 1. */
    public static int selectSignInMode(Collection clients, boolean initial) {
        for (Object client : clients) {
            if (client instanceof app.api.ApiClientHandle && ((app.api.ApiClientHandle) client).usesSignIn()) return 3;
        }
        return 1;
    }

    public void initSignInMode(int mode) {
        signInMode = mode;
    }

    /**
     * Marks itself connected at once without connecting any client, and runs queued calls on the
     * calling thread. It calls h2(null) only on callbacks of type F6.m. Play services connects
     * asynchronously.
     */
    public void beginConnect() {
        if (connection != null) return;
        connection = new ClientConnection(this);
        ApiCall call;
        while ((call = pendingCalls.poll()) != null) connection.enqueue(call);
        for (Object callback : connectionCallbacks) {
            if (callback instanceof F6.m) ((F6.m) callback).h2(null);
        }
    }
}
