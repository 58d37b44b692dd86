// Stand-in for the AndroidX Credentials Credential, obfuscated name (outside code): a the type, b
// the data.
package L4;

import android.os.Bundle;

public class c_2 {
    public final String a;
    public final Bundle b;

    public c_2(String type, Bundle data) {
        this.a = type;
        this.b = data;
    }
}
