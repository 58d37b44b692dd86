// Stand-in for the ProfileInstaller DiagnosticsCallback, obfuscated name (outside code).
package d1;

import java.io.Serializable;

public interface f_2 {
    /** onResultReceived */
    void f(int code, Serializable data);

    /** onDiagnosticReceived */
    void h();
}
