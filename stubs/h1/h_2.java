// Stand-in for the AndroidX Credentials CustomCredential, obfuscated name (outside code).
package h1;

import android.os.Bundle;

public class h_2 extends L4.c_2 {
    public h_2(String type, Bundle data) {
        super(type, data);
    }
}
