// Stand-in for the Facebook SDK SessionEventsState, obfuscated name (outside code).
package com.facebook.appevents;

public class u_2 {
    public final java.util.List<f_2> b = new java.util.ArrayList<>();

    /** addEvent */
    public synchronized void a(f_2 event) {
        b.add(event);
    }
}
