// Stand-in for AndroidX ContentInfoCompat.Builder's implementation interface under a renamed name
// (outside code).
package content;

import android.net.Uri;
import android.os.Bundle;

public interface ContentBuilder {
    void setExtras(Bundle extras);

    ContentPayload build();

    void setLinkUri(Uri uri);

    void setFlags(int flags);
}
