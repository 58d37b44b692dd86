// Stand-in for an AppLovin SDK internal, obfuscated name (outside code): notes the thread it was
// told about and when.
package com.applovin.impl;

public class q5_2 {
    public Thread thread;
    public long timestamp;

    public static void a(q5_2 target, Thread thread, long timestamp) {
        target.thread = thread;
        target.timestamp = timestamp;
    }
}
