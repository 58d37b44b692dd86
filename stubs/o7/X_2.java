// Stand-in for the Firebase measurement sGTM upload callback, obfuscated name (outside code).
package o7;

import java.io.IOException;

public interface X_2 {
    void a(int status, IOException error, byte[] body);
}
