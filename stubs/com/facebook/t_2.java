// Stand-in for the Facebook SDK GraphRequestBatch, obfuscated name (outside code): d = the batch
// callbacks.
package com.facebook;

import java.util.ArrayList;

public class t_2 extends GraphRequestBatch {
    public final ArrayList<Object> d = new ArrayList<>();
}
