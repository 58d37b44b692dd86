// Stand-in for the Media3 DataSpec, renamed (outside code): the requested URI.
package app.ads;

import android.net.Uri;

public class SourceSpec {
    public final Uri uri;

    public SourceSpec(Uri uri) {
        this.uri = uri;
    }
}
