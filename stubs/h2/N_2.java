// Stand-in for the Media3 ProgressiveMediaPeriod, obfuscated name (outside code): t are its
// sample queues, m its extractor holder (the app's DispatchHolder of kind 5).
package h2;

import app.callbacks.DispatchHolder;

public class N_2 {
    public T_2[] t = new T_2[0];
    public DispatchHolder m;
}
