// Stand-in for a bundled SDK's settings reader (System/Secure/Global), renamed (outside code).
package app.results;

import android.content.ContentResolver;

public interface ResultConsumer {
    String getString(ContentResolver resolver, String name);
}
