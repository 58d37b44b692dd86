// Stand-in for the Facebook SDK GraphRequestBatch (outside code): a list of requests and the
// handler their callbacks run on.
package com.facebook;

import android.os.Handler;

import java.util.ArrayList;

public class GraphRequestBatch extends ArrayList<Object> {
    public Handler callbackHandler;
}
