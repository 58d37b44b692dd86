// Stand-in for the AndroidX Credentials CredentialManagerCallback, obfuscated name (outside code).
package h1;

public interface c_2 {
    /** onError */
    void m(Object error);

    /** onResult */
    void n(Object result);
}
