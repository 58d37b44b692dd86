// Stand-in for a Facebook SDK batch callback, obfuscated name (outside code): a = the work it runs
// when the batch completes.
package com.facebook;

public class e_2 {
    public final Runnable a;

    public e_2(Runnable a) {
        this.a = a;
    }
}
