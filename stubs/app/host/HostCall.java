// Stand-in for the car app library's HostDispatcher.HostCall with its recording callback, renamed
// (outside code).
package app.host;

import android.os.IInterface;

public interface HostCall {
    Object getHostInterface(IInterface host);

    void onStopRecording();
}
