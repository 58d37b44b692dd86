// Stand-in for the emoji2 FontRequestEmojiCompatConfig.FontRequestMetadataLoader, obfuscated name
// (outside code): d is its lock, f the executor it loads on. This device has no emoji font, so a
// load reports failure.
package D1;

import java.util.concurrent.Executor;

public class r_2 implements j_2 {
    public final Object d = new Object();
    public Executor f;

    @Override
    public void a(P9.l loaderCallback) {
        loaderCallback.m(new RuntimeException("No emoji font is available on this device."));
    }
}
