// Stand-in for the Media3 ExtractorsFactory, obfuscated name (outside code).
package o2;

import android.net.Uri;
import java.util.Map;

public interface n_2 {
    /** createExtractors(uri, responseHeaders) */
    k_2[] g(Uri uri, Map responseHeaders);
}
