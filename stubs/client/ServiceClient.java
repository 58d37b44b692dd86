// Stand-in for the Play services location client, renamed (outside code): it keeps listeners by key.
package client;

import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;

import listeners.ListenerKey;

public class ServiceClient {
    private final HashMap<ListenerKey, Object> listeners = new HashMap<>();

    public void addListener(ListenerKey key, Object listener) {
        listeners.put(key, listener);
    }

    public void removeListener(ListenerKey key, boolean removeFromService, TaskCompletionSource<Boolean> result) throws RemoteException {
        boolean removed = listeners.remove(key) != null;
        result.trySetResult(removed);
    }
}
