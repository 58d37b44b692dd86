// Stand-in for the Google Mobile Ads link opener (outside code): opens the link in a browser.
package admenu;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class LinkOpener {
    public static void open(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (RuntimeException ignored) {
        }
    }
}
