// Stand-in for the CameraX Recorder's locked pending state under a renamed name (outside code).
package app.dispatch3;

public class StateHolder {
    public final Object lock = new Object();
    public W6.ViewPortConfig pendingConfig;
    public I.Executor pendingExecutor;
}
