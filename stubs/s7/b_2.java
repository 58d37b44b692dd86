// Stand-in for the Google ID GoogleIdTokenCredential, obfuscated name (outside code): c is the ID
// token; n reads it from the credential data and refuses data without one.
package s7;

import android.os.Bundle;

public class b_2 {
    public static final String KEY_ID_TOKEN = "id_token";

    public final String c;

    public b_2(String idToken) {
        this.c = idToken;
    }

    /** createFrom(data) */
    public static b_2 n(Bundle data) {
        String idToken = data == null ? null : data.getString(KEY_ID_TOKEN);
        if (idToken == null) {
            throw new IllegalArgumentException("No ID token in the credential data");
        }
        return new b_2(idToken);
    }
}
